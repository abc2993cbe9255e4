/*
 * Hive UDF that expands a long filter bit field into a map from sixteen FilterTag names to
 * booleans, so queries can test one filter reason by key. For each name, the input is ANDed with a
 * single bit shifted by that constant's getIndex(), and the entry is true when the result is
 * positive.
 */
package com.yahoo.uda.fetl.hive.udf;

import com.yahoo.ccdi.fetl.base.FilterTag;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.hive.ql.udf.UDFType;

/**
 * Marks the function as deterministic and stateless, so Hive may assume equal inputs give equal
 * outputs, for example evaluating it once for a constant argument.
 */
@UDFType(deterministic = true, stateful = false)
public final class FilterTagToMap extends UDF {
	    
    
    /**
     * Returns a fresh map on each call, holding the same sixteen literal keys for every input.
     * Example: for input 5 (binary 101), index 2 gives mask 4 and 5 & 4 = 4, so true; index 1
     * gives 5 & 2 = 0, so false.
     */
    public HashMap<String, Boolean> evaluate(long filterTag){
    	HashMap<String,Boolean> returnValue = new HashMap<String,Boolean>();
    	
    	returnValue.put("INTERNAL_IP", (0L < (filterTag & (1 << FilterTag.INTERNAL_IP.getIndex()))));
    	returnValue.put("ROBOT_AGENT", (0L < (filterTag & (1 << FilterTag.ROBOT_AGENT.getIndex()))));
    	returnValue.put("LOG_ERROR", (0L < (filterTag & (1 << FilterTag.LOG_ERROR.getIndex()))));
    	returnValue.put("INVALID_BCOOKIE", (0L < (filterTag & (1 << FilterTag.INVALID_BCOOKIE.getIndex()))));
    	returnValue.put("INVALID_URL", (0L < (filterTag & (1 << FilterTag.INVALID_URL.getIndex()))));
    	returnValue.put("YWS", (0L < (filterTag & (1 << FilterTag.YWS.getIndex()))));
    	returnValue.put("INVALID_EVENT", (0L < (filterTag & (1 << FilterTag.INVALID_EVENT.getIndex()))));
    	returnValue.put("AD_CLICK", (0L < (filterTag & (1 << FilterTag.AD_CLICK.getIndex()))));
    	returnValue.put("TP_ROBOT", (0L < (filterTag & (1 << FilterTag.TP_ROBOT.getIndex()))));
    	returnValue.put("THRESHOLD_ROBOT", (0L < (filterTag & (1 << FilterTag.THRESHOLD_ROBOT.getIndex()))));
    	returnValue.put("UNMATCHED_CLICKS", (0L < (filterTag & (1 << FilterTag.UNMATCHED_CLICKS.getIndex()))));
    	returnValue.put("HOST_BLACKLISTED", (0L < (filterTag & (1 << FilterTag.HOST_BLACKLISTED.getIndex()))));
    	returnValue.put("SPACEID_BLACKLISTED", (0L < (filterTag & (1 << FilterTag.SPACEID_BLACKLISTED.getIndex()))));
    	returnValue.put("URL_SEARCH_TERM", (0L < (filterTag & (1 << FilterTag.URL_SEARCH_TERM.getIndex()))));
    	returnValue.put("YUID_BLACKLISTED", (0L < (filterTag &(1 << FilterTag.YUID_BLACKLISTED.getIndex()))));
    	returnValue.put("OFF_NETWORK", (0L < (filterTag & (1 << FilterTag.OFF_NETWORK.getIndex()))));
    	
    	return returnValue;

    }
}
