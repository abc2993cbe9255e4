/*
 * Turns an integer DHR tag bitmask into a Pig tuple of twelve 0/1 integer flags, one for each
 * DHRTag bit. exec tests the tag against the precomputed masks, and outputSchema gives the twelve
 * positions their names in the same order.
 */
package com.yahoo.ccdi.fetl.pig.udf;

import com.yahoo.ccdi.fetl.base.DHRTag;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataType;
import org.apache.pig.data.Tuple;
import org.apache.pig.data.TupleFactory;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.apache.pig.impl.util.WrappedIOException;

/**
 * Decodes DHR tag by setting the bits from the DHRTag enumeration.
 *
 */
public class DecodeDhrTags extends EvalFunc<Tuple> {

    /**
     * Each mask is 1 shifted left by the enum's index, so a flag reads as set when the tag has
     * that bit; for an index of 2 the mask is 4, and a tag of 6 (bits 1 and 2) sets that flag.
     */
    private static final int ADS_OCTOPUS_BIT =
	    1 << DHRTag.ADS_OCTOPUS.getIndex();
    private static final int LINK_OCTOPUS_BIT =
	    1 << DHRTag.LINK_OCTOPUS.getIndex();
    private static final int YAPACHE_SCHEMA_BIT =
	    1 << DHRTag.YAPACHE_SCHEMA.getIndex();
    private static final int PCLICK_BIT = 1 << DHRTag.PCLICK.getIndex();
    private static final int OVERTURE_PARTNER_BIT =
	    1 << DHRTag.OVERTURE_PARTNER.getIndex();
    private static final int OVERTURE_CLICK_BIT =
	    1 << DHRTag.OVERTURE_CLICK.getIndex();
    private static final int OVERTURE_BEACON_BIT =
	    1 << DHRTag.OVERTURE_BEACON.getIndex();
    private static final int APPS_DOMAIN_BIT =
	    1 << DHRTag.APPS_DOMAIN.getIndex();
    private static final int ADS_OCTOPUS_NO_DHR_BIT =
	    1 << DHRTag.ADS_OCTOPUS_NO_DHR.getIndex();
    private static final int LINK_OCTOPUS_NO_DHR_BIT =
	    1 << DHRTag.LINK_OCTOPUS_NO_DHR.getIndex();
    private static final int APPS_DOMAIN_NO_DHR_BIT =
	    1 << DHRTag.APPS_DOMAIN_NO_DHR.getIndex();
    private static final int DHR_UNREGISTERED_BIT =
	    1 << DHRTag.DHR_UNREGISTERED.getIndex();
    
    /**
     * Must equal the number of output.set calls below and the number of fields added in
     * outputSchema.
     */
    private static final int OUTPUT_FIELDS = 12;

	@Override
	public Tuple exec(Tuple input) throws IOException {
		// Stays 0 when the input is null, empty or has a null first field, so every flag in the
		// result is then 0.
		int tag = 0;

		try {
			if (input != null  &&  input.size() > 0  &&  input.get(0) != null) {
				// The first field is cast to Integer, so any other type throws here; the catch
				// below rethrows it wrapped as an IOException.
				Integer tagInteger = (Integer) input.get(0);
				tag = tagInteger.intValue();
			}

			Tuple output = TupleFactory.getInstance().newTuple(OUTPUT_FIELDS);

			// Position i here must hold the same bit as the i-th field named in outputSchema, or
			// the names would label the wrong flags.
			output.set(0, new Integer((tag & ADS_OCTOPUS_BIT) != 0 ? 1 : 0));
			output.set(1, new Integer((tag & LINK_OCTOPUS_BIT) != 0 ? 1 : 0));
			output.set(2, new Integer((tag & YAPACHE_SCHEMA_BIT) != 0 ? 1 : 0));
			output.set(3, new Integer((tag & PCLICK_BIT) != 0 ? 1 : 0));
			output.set(4, new Integer((tag & OVERTURE_PARTNER_BIT) != 0 ? 1 : 0));
			output.set(5, new Integer((tag & OVERTURE_CLICK_BIT) != 0 ? 1 : 0));
			output.set(6, new Integer((tag & OVERTURE_BEACON_BIT) != 0 ? 1 : 0));
			output.set(7, new Integer((tag & APPS_DOMAIN_BIT) != 0 ? 1 : 0));
			output.set(8, new Integer((tag & ADS_OCTOPUS_NO_DHR_BIT) != 0 ? 1 : 0));
			output.set(9, new Integer((tag & LINK_OCTOPUS_NO_DHR_BIT) != 0 ? 1 : 0));
			output.set(10,new Integer((tag & APPS_DOMAIN_NO_DHR_BIT) != 0 ? 1 : 0));
			output.set(11,new Integer((tag & DHR_UNREGISTERED_BIT) != 0 ? 1 : 0));

			return output;
		} catch (Exception e) {
			throw WrappedIOException.wrap("Caught exception processing input row", e);
		}
	}

	@Override
	public Schema outputSchema(Schema input) {
		try {
			// Twelve integer fields, added in the same order that exec fills positions 0 to 11.
			Schema tupleSchema = new Schema();
			tupleSchema.add(new Schema.FieldSchema("ads_octopus", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("link_octopus", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("yapache_schema", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("pclick", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("overture_partner", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("overture_click", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("overture_beacon", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("apps_domain", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("ads_octopus_no_dhr", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("link_octopus_no_dhr", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("apps_domain_no_dhr", DataType.INTEGER));
			tupleSchema.add(new Schema.FieldSchema("dhr_unregistered", DataType.INTEGER));

			return tupleSchema;
		} catch (Exception e) {
			// Any failure while building the schema returns null instead of throwing.
			return null;
		}
	}
}
