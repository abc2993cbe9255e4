/*
 * Hive UDF that expands a long transform-error bit field into a map from 57 TransformErrorTag
 * names to booleans, so queries can test single transform errors by key. Hive calls evaluate for
 * each row. Each entry masks the input with the bit at that constant's getIndex() and records
 * whether the masked value is positive. Keys are fixed string literals, so every returned map
 * holds the same 57 keys whatever the input, with false wherever the bit is clear.
 */
package com.yahoo.uda.fetl.hive.udf;

import com.yahoo.ccdi.fetl.base.TransformErrorTag;

import java.util.HashMap;

import org.apache.hadoop.hive.ql.exec.UDF;

public final class TransformErrorTagToMap extends UDF {
	    
    /**
     * Builds a fresh map on each call and fills it one entry at a time. Each put is independent of
     * the others, so the order of these lines does not change the result, and two constants
     * sharing an index would both report that same bit. Example: for input 5 (binary 101), a
     * constant with index 2 gets mask 4 and 5 & 4 = 4, so true; one with index 1 gets mask 2 and 5
     * & 2 = 0, so false.
     */
    public HashMap<String, Boolean> evaluate(long transformErrorTag){
    	HashMap<String,Boolean> returnValue = new HashMap<String,Boolean>(); 
    	
    	
    	// The shift starts from 1L, so the mask is computed in 64-bit long arithmetic and the
    	// index picks a bit of the long input. The entry is true only when the AND leaves a value
    	// above zero.
    	returnValue.put("YUID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.YUID_ERROR.getIndex()))));
    	returnValue.put("MEDIA_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MEDIA_ERROR.getIndex()))));
    	returnValue.put("SPACEID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.SPACEID_ERROR.getIndex()))));
    	returnValue.put("OS_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.OS_ERROR.getIndex()))));
    	returnValue.put("BROWSER_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.BROWSER_ERROR.getIndex()))));
    	returnValue.put("PAGE_PARAMS_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.PAGE_PARAMS_ERROR.getIndex()))));
    	returnValue.put("CLICK_INFO_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.CLICK_INFO_ERROR.getIndex()))));
    	returnValue.put("VIEW_INFO_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.VIEW_INFO_ERROR.getIndex()))));
    	returnValue.put("PVID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.PVID_ERROR.getIndex()))));
    	returnValue.put("REFERRER_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.REFERRER_ERROR.getIndex()))));
    	returnValue.put("REFURL_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.REFURL_ERROR.getIndex()))));
    	returnValue.put("QUERY_TERM_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.QUERY_TERM_ERROR.getIndex()))));
    	returnValue.put("MS_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MS_ERROR.getIndex()))));
    	returnValue.put("DEMOG_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.DEMOG_ERROR.getIndex()))));
    	returnValue.put("ADINFO_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.ADINFO_ERROR.getIndex()))));
    	returnValue.put("TYPE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.TYPE_ERROR.getIndex()))));
    	returnValue.put("MISC_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MISC_ERROR.getIndex()))));
    	returnValue.put("SEARCH_TERM_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.SEARCH_TERM_ERROR.getIndex()))));
    	returnValue.put("MATCH_TS_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MATCH_TS_ERROR.getIndex()))));
    	// The five WOEID keys each test their own index, so a single row can flag any combination
    	// of them at once.
    	returnValue.put("WOEID_STATE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.WOEID_STATE_ERROR.getIndex()))));
    	returnValue.put("WOEID_CITY_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.WOEID_CITY_ERROR.getIndex()))));
    	returnValue.put("WOEID_COUNTRY_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.WOEID_COUNTRY_ERROR.getIndex()))));
    	returnValue.put("WOEID_DMA_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.WOEID_DMA_ERROR.getIndex()))));
    	returnValue.put("WOEID_ZIP_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.WOEID_ZIP_ERROR.getIndex()))));
    	returnValue.put("CONNECTION_SPEED_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.CONNECTION_SPEED_ERROR.getIndex()))));
    	returnValue.put("ANON_BLOB_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.ANON_BLOB_ERROR.getIndex()))));
    	returnValue.put("SEM_SEO_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.SEM_SEO_ERROR.getIndex()))));
    	returnValue.put("YDOD_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.YDOD_ERROR.getIndex()))));
    	returnValue.put("GENDER_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.GENDER_ERROR.getIndex()))));
    	returnValue.put("BIRTH_YEAR_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.BIRTH_YEAR_ERROR.getIndex()))));
    	// The two BCOOKIE keys are separate bits; one can be true while the other is false for the
    	// same input.
    	returnValue.put("BCOOKIE_TIMESTAMP_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.BCOOKIE_TIMESTAMP_ERROR.getIndex()))));
    	returnValue.put("BCOOKIE_ESID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.BCOOKIE_ESID_ERROR.getIndex()))));
    	returnValue.put("MOBILE_MAKE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MOBILE_MAKE_ERROR.getIndex()))));
    	returnValue.put("MOBILE_MODEL_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MOBILE_MODEL_ERROR.getIndex()))));
    	returnValue.put("MOBILE_CARRIER_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.MOBILE_CARRIER_ERROR.getIndex()))));
    	returnValue.put("COOKIE_JAR_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.COOKIE_JAR_ERROR.getIndex()))));
    	returnValue.put("BEACONID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.BEACONID_ERROR.getIndex()))));
    	returnValue.put("TENURE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.TENURE_ERROR.getIndex()))));
    	returnValue.put("DEVICE_INFO_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.DEVICE_INFO_ERROR.getIndex()))));
    	returnValue.put("IP_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.IP_ERROR.getIndex()))));
    	returnValue.put("IPV6_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.IPV6_ERROR.getIndex()))));
    	returnValue.put("YDOD_RAW_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.YDOD_RAW_ERROR.getIndex()))));
    	// The cookie-related keys here and below each read their own constant's index, so adding
    	// or moving a constant in TransformErrorTag changes which bit a key reads without changing
    	// the key text.
    	returnValue.put("PCOOKIE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.PCOOKIE_ERROR.getIndex()))));
    	returnValue.put("AFCOOKIE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.AFCOOKIE_ERROR.getIndex()))));
    	returnValue.put("REGWEEK_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.REGWEEK_ERROR.getIndex()))));
    	returnValue.put("STATUSCODE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.STATUSCODE_ERROR.getIndex()))));
    	returnValue.put("CONTENT_TYPE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.CONTENT_TYPE_ERROR.getIndex()))));
    	returnValue.put("IUCOOKIE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.IUCOOKIE_ERROR.getIndex()))));
    	returnValue.put("USER_AGENT_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.USER_AGENT_ERROR.getIndex()))));
    	returnValue.put("SAMPLE_ID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.SAMPLE_ID_ERROR.getIndex()))));
    	returnValue.put("PAGE_LOAD_TIME_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.PAGE_LOAD_TIME_ERROR.getIndex()))));
    	returnValue.put("PAGE_SIZE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.PAGE_SIZE_ERROR.getIndex()))));
    	returnValue.put("TIMEZONE_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.TIMEZONE_ERROR.getIndex()))));
    	returnValue.put("YRID_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.YRID_ERROR.getIndex()))));
    	returnValue.put("COOKIE_COUNT_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.COOKIE_COUNT_ERROR.getIndex()))));
    	returnValue.put("DEVICE_LOC_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.DEVICE_LOC_ERROR.getIndex()))));
    	// A flag appears in the map only if it has a line here; a TransformErrorTag constant with
    	// no put line never shows up as a key.
    	returnValue.put("HTTPS_ERROR", (0L < (transformErrorTag & (1L << TransformErrorTag.HTTPS_ERROR.getIndex()))));

    	// Hive turns the returned HashMap into a map<string,boolean> value; the map's iteration
    	// order is not fixed, so callers should look entries up by key.
    	return returnValue;

    }
}
