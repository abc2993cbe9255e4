/*
 * Turns one integer of packed filter-tag flags into a 16-field tuple of 0/1 integers, one per
 * FilterTag, for use as a Pig eval function. Each flag's mask is built once from that tag's index.
 * exec tests the input value against every mask in a fixed order. outputSchema names the same 16
 * fields in that same order, so Pig scripts can refer to them by name. The two methods share only
 * the static masks and that field order, so moving or adding a position in one requires the same
 * change in the other.
 */
package com.yahoo.ccdi.fetl.pig.udf;

import com.yahoo.ccdi.fetl.base.FilterTag;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataType;
import org.apache.pig.data.Tuple;
import org.apache.pig.data.TupleFactory;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.apache.pig.impl.util.WrappedIOException;

/**
 * Decode filter tags into components
 *
 */
public class DecodeFilterTags extends EvalFunc<Tuple>{
    /**
     * Each mask is a single bit at the position given by the tag's index, so a tag value with
     * several flags set carries several of these bits at once; all masks are computed once when
     * the class loads.
     */
    private static final int INTERNAL_IP_BIT = 1 << FilterTag.INTERNAL_IP.getIndex();
    private static final int ROBOT_AGENT_BIT = 1 << FilterTag.ROBOT_AGENT.getIndex();
    private static final int LOG_ERROR_BIT = 1 << FilterTag.LOG_ERROR.getIndex();
    private static final int INVALID_BCOOKIE_BIT = 1 << FilterTag.INVALID_BCOOKIE.getIndex();
    private static final int INVALID_URL_BIT = 1 << FilterTag.INVALID_URL.getIndex();
    private static final int YWS_BIT = 1 << FilterTag.YWS.getIndex();
    private static final int INVALID_EVENT_BIT = 1 << FilterTag.INVALID_EVENT.getIndex();
    private static final int AD_CLICK_BIT = 1 << FilterTag.AD_CLICK.getIndex();
    private static final int TP_ROBOT_BIT = 1 << FilterTag.TP_ROBOT.getIndex();
    private static final int THRESHOLD_ROBOT_BIT = 1 << FilterTag.THRESHOLD_ROBOT.getIndex();
    private static final int UNMATCHED_CLICKS_BIT = 1 << FilterTag.UNMATCHED_CLICKS.getIndex();
    private static final int HOST_BLACKLISTED_BIT = 1 << FilterTag.HOST_BLACKLISTED.getIndex();
    private static final int SPACEID_BLACKLISTED_BIT = 1 << FilterTag.SPACEID_BLACKLISTED.getIndex();
    private static final int URL_SEARCH_TERM_BIT = 1 << FilterTag.URL_SEARCH_TERM.getIndex();
    private static final int YUID_BLACKLISTED_BIT = 1 << FilterTag.YUID_BLACKLISTED.getIndex();
    private static final int OFF_NETWORK_BIT = 1 << FilterTag.OFF_NETWORK.getIndex();
    
    /**
     * Must match the number of positions filled in exec and the number of fields declared in
     * outputSchema.
     */
    private static final int NUMBER_FIELDS = 16;
    
    /**
     * Decode a tag using bitwise operations
     */
    public Tuple exec(Tuple input) throws IOException{
        // Declared outside the try so the error message can report it; it stays 0 when the input
        // is null or empty or its first field is null, which yields a tuple of all zeros rather
        // than an error.
        int tag = 0;
        try{
        	if (input != null && input.size() > 0 && input.get(0) != null) {
        		// The first field must be an Integer; any other type fails this cast, and the
        		// wrapped error then still reports tag=[0] because the assignment never happened.
        		Integer tagInteger = (Integer)input.get(0);
        		tag = tagInteger.intValue();
        	}
        	
        	// Positions 0 to 15 follow the mask declaration order and line up with the fields of
        	// outputSchema. Example: a tag equal to ROBOT_AGENT_BIT | AD_CLICK_BIT gives 1 at
        	// positions 1 and 7 and 0 at every other position; any bits outside the sixteen masks
        	// are ignored.
        	Tuple output = TupleFactory.getInstance().newTuple(NUMBER_FIELDS);
        	output.set(0, new Integer((tag & INTERNAL_IP_BIT) != 0 ? 1 : 0));
        	output.set(1, new Integer((tag & ROBOT_AGENT_BIT) != 0 ? 1 : 0));
        	output.set(2, new Integer((tag & LOG_ERROR_BIT) != 0 ? 1 : 0));
        	output.set(3, new Integer((tag & INVALID_BCOOKIE_BIT) != 0 ? 1 : 0));
        	output.set(4, new Integer((tag & INVALID_URL_BIT) != 0 ? 1 : 0));
        	output.set(5, new Integer((tag & YWS_BIT) != 0 ? 1 : 0));
        	output.set(6, new Integer((tag & INVALID_EVENT_BIT) != 0 ? 1 : 0));
        	output.set(7, new Integer((tag & AD_CLICK_BIT) != 0 ? 1 : 0));
        	output.set(8, new Integer((tag & TP_ROBOT_BIT) != 0 ? 1 : 0));
        	output.set(9, new Integer((tag & THRESHOLD_ROBOT_BIT) != 0 ? 1 : 0));
        	output.set(10, new Integer((tag & UNMATCHED_CLICKS_BIT) != 0 ? 1 : 0));
        	output.set(11, new Integer((tag & HOST_BLACKLISTED_BIT) != 0 ? 1 : 0));
        	output.set(12, new Integer((tag & SPACEID_BLACKLISTED_BIT) != 0 ? 1 : 0));
        	output.set(13, new Integer((tag & URL_SEARCH_TERM_BIT) != 0 ? 1 : 0));
        	output.set(14, new Integer((tag & YUID_BLACKLISTED_BIT) != 0 ? 1 : 0));
        	output.set(15, new Integer((tag & OFF_NETWORK_BIT) != 0 ? 1 : 0));
        	
            return output;
        }catch(Exception e){
            // Any failure, including a bad cast, reaches the caller as an IOException that keeps
            // the original exception as its cause.
            throw WrappedIOException.wrap("Caught exception processing input row tag=[" + tag +"] ", e);
        }
    }
    
    /**
     * Return the schema
     */
    public Schema outputSchema(Schema input) {
        try{
        	// The nth field named here describes the value exec sets at position n; every field is
        	// INTEGER because exec stores only 0 or 1 as Integer.
        	Schema tupleSchema = new Schema();
        	
        	tupleSchema.add(new Schema.FieldSchema("internal_ip", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("robot_agent", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("log_error", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("invalid_bcookie",  DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("invalid_url", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("yws", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("invalid_event", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("ad_click", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("tp_robot", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("threshold_robot", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("unmatched_click", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("host_blacklisted", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("spaceid_blacklisted", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("url_search_term", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("yuid_blacklisted", DataType.INTEGER));
        	tupleSchema.add(new Schema.FieldSchema("off_network", DataType.INTEGER));
        	
            return tupleSchema;
        }catch (Exception e){
            // On failure the method returns null instead of throwing, so the caller gets no schema
            // for the result.
            return null;
        }
    }
}
