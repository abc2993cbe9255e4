/*
 * Hive UDF that expands a long bit field into a map from twelve DHRTag names to booleans. Each
 * entry masks the input with a one-bit value shifted by that constant's getIndex(), and stores
 * true when the masked value is positive.
 */
package com.yahoo.uda.fetl.hive.udf;

import com.yahoo.ccdi.fetl.base.DHRTag;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class DHRTagToMap extends UDF {
		    
    /**
     * Returns a new map on each call; keys are string literals, so renaming a DHRTag constant does
     * not change its key. Example: for input 6 (binary 110), index 1 gives mask 2 and 6 & 2 = 2,
     * so true; index 0 gives 6 & 1 = 0, so false.
     */
    public HashMap<String, Boolean> evaluate(long dhrTag){
    	HashMap<String,Boolean> returnValue = new HashMap<String,Boolean>(); 
    	
    	returnValue.put("ADS_OCTOPUS", (0L < (dhrTag & (1 << DHRTag.ADS_OCTOPUS.getIndex()))));
    	returnValue.put("LINK_OCTOPUS", (0L < (dhrTag & (1 << DHRTag.LINK_OCTOPUS.getIndex()))));
    	returnValue.put("YAPACHE_SCHEMA", (0L < (dhrTag & (1 << DHRTag.YAPACHE_SCHEMA.getIndex()))));
    	returnValue.put("PCLICK", (0L < (dhrTag & (1 << DHRTag.PCLICK.getIndex()))));
    	returnValue.put("OVERTURE_PARTNER", (0L < (dhrTag & (1 << DHRTag.OVERTURE_PARTNER.getIndex()))));
    	returnValue.put("OVERTURE_CLICK", (0L < (dhrTag & (1 << DHRTag.OVERTURE_CLICK.getIndex()))));
    	returnValue.put("OVERTURE_BEACON", (0L < (dhrTag & (1 << DHRTag.OVERTURE_BEACON.getIndex()))));
    	returnValue.put("APPS_DOMAIN", (0L < (dhrTag & (1 << DHRTag.APPS_DOMAIN.getIndex()))));
    	returnValue.put("ADS_OCTOPUS_NO_DHR", (0L < (dhrTag & (1 << DHRTag.ADS_OCTOPUS_NO_DHR.getIndex()))));
    	returnValue.put("LINK_OCTOPUS_NO_DHR", (0L < (dhrTag & (1 << DHRTag.LINK_OCTOPUS_NO_DHR.getIndex()))));
    	returnValue.put("APPS_DOMAIN_NO_DHR", (0L < (dhrTag & (1 << DHRTag.APPS_DOMAIN_NO_DHR.getIndex()))));
    	returnValue.put("DHR_UNREGISTERED", (0L < (dhrTag & (1 << DHRTag.DHR_UNREGISTERED.getIndex()))));
    	
    	
    	return returnValue;

    }
}
