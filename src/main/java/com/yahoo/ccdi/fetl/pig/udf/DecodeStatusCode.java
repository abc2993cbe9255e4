/*
 * Classifies a status string by its first character into a two-field tuple of 0/1 integers: the
 * first flag marks a leading '4', the second a leading '5', and outputSchema names the two fields
 * in that order.
 */
package com.yahoo.ccdi.fetl.pig.udf;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataType;
import org.apache.pig.data.Tuple;
import org.apache.pig.data.TupleFactory;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.apache.pig.impl.util.WrappedIOException;

/**
 * Decode a status code to failure type
 *
 */
public class DecodeStatusCode extends EvalFunc<Tuple>{
        
    /**
     * Decode a status code and then save the returned failure in
     * the tuple
     */
    public Tuple exec(Tuple input) throws IOException{
        try{
        	// Defaulting to a single space guarantees charAt(0) below has a character to read; a
        	// null input, an empty tuple, a null field or an empty string all become " " and
        	// produce (0, 0).
        	String status = " ";
        	
        	if (input != null && input.size() > 0) {
                // A first field that is not a String fails this cast and is rethrown wrapped in an
                // IOException.
                status = (String)input.get(0);
                if (status == null || status.length()==0){
                	status = " ";
                }

        	}
        	
        	// Only the first character is examined: "404" yields (1, 0), "503" yields (0, 1),
        	// "200" yields (0, 0), and a lone "4" also counts as 4xx.
        	Tuple output = TupleFactory.getInstance().newTuple(2);
        	
        	// set to 1 if status is in the range
        	output.set(0, new Integer(status.charAt(0)=='4' ? 1 : 0));
        	output.set(1, new Integer(status.charAt(0)=='5' ? 1 : 0));
        	
            return output;
        }catch (Exception e){
            throw WrappedIOException.wrap("Caught exception processing input row", e);
        }
    }
    
    /**
     * Return the schema
     */
    public Schema outputSchema(Schema input) {
        try{
        	Schema tupleSchema = new Schema();
        	
        	tupleSchema.add(new Schema.FieldSchema("status_4xx", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("status_5xx", DataType.INTEGER));
        	
            return tupleSchema;
        }catch (Exception e){
            // A failure here yields null rather than an exception, leaving the caller without a
            // schema.
            return null;
        }
    }
}
