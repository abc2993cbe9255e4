/*
 * Expands one long whose bits mark transform error tags into a tuple of 57 integer flags, one per
 * tag, each 1 when that tag's bit is set and 0 otherwise. Each mask constant is 1L shifted left by
 * its tag's index from TransformErrorTag. exec tests the incoming long against the masks in a
 * fixed order and writes the results into positions 0 to 56. outputSchema names those same 57
 * positions in the same order, so the two methods must change together: a new tag needs a mask, an
 * output.set at the next position, a schema field at the matching place and a larger
 * NUMBER_FIELDS. A missing or null input decodes as 0, giving all-zero flags.
 */
package com.yahoo.ccdi.fetl.pig.udf;

import com.yahoo.ccdi.fetl.base.TransformErrorTag;

import java.io.IOException;

import org.apache.pig.EvalFunc;
import org.apache.pig.data.DataType;
import org.apache.pig.data.Tuple;
import org.apache.pig.data.TupleFactory;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.apache.pig.impl.util.WrappedIOException;

/**
 * UDF for decoding tag bit encoded attributes.
 * Given a single long integer with bits set, this UDF converts the bit settings into a tuple column with values that represent
 * each tag's boolean setting.
 *
 * Input:  { (50), a bit encoded long integer where each bit setting identifies a transform error tag for a record }
 * Output: { tuple( ....) }
 *
 */

public class DecodeTransformErrorTags extends EvalFunc<Tuple> { 

    /**
     * The shift base is a long literal so that indices 32 to 63 reach the upper half of the word;
     * with an int 1, Java would shift within 32 bits and the mask would land back in the low bits.
     * Java also uses only the low six bits of a long shift distance, so two tags get distinct
     * masks only when their indices differ within 0 to 63.
     */
    private static final long SET_BIT = 1L;
    private static final long UNSET_BIT = 0L;

    // map transform error tags to bit locations
    static final long YUID_ERROR_BIT = SET_BIT << TransformErrorTag.YUID_ERROR.getIndex();
    /**
     * Each mask is computed once when the class loads, from getIndex(). It is that index, not
     * where the constant is declared or which output position reads it, that decides which bit is
     * tested.
     */
    static final long MEDIA_ERROR_BIT = SET_BIT << TransformErrorTag.MEDIA_ERROR.getIndex();
    static final long SPACEID_ERROR_BIT = SET_BIT << TransformErrorTag.SPACEID_ERROR.getIndex();
    static final long OS_ERROR_BIT = SET_BIT << TransformErrorTag.OS_ERROR.getIndex();
    static final long BROWSER_ERROR_BIT = SET_BIT << TransformErrorTag.BROWSER_ERROR.getIndex();
    static final long PAGE_PARAMS_ERROR_BIT = SET_BIT << TransformErrorTag.PAGE_PARAMS_ERROR.getIndex();
    static final long CLICK_INFO_ERROR_BIT = SET_BIT << TransformErrorTag.CLICK_INFO_ERROR.getIndex();
    static final long VIEW_INFO_ERROR_BIT = SET_BIT << TransformErrorTag.VIEW_INFO_ERROR.getIndex();
    static final long PVID_ERROR_BIT = SET_BIT << TransformErrorTag.PVID_ERROR.getIndex();
    static final long REFERRER_ERROR_BIT = SET_BIT << TransformErrorTag.REFERRER_ERROR.getIndex();
    static final long REFURL_ERROR_BIT = SET_BIT << TransformErrorTag.REFURL_ERROR.getIndex();
    static final long QUERY_TERM_ERROR_BIT = SET_BIT << TransformErrorTag.QUERY_TERM_ERROR.getIndex();
    static final long MS_ERROR_BIT = SET_BIT << TransformErrorTag.MS_ERROR.getIndex();
    static final long DEMOG_ERROR_BIT = SET_BIT << TransformErrorTag.DEMOG_ERROR.getIndex();
    static final long ADINFO_ERROR_BIT = SET_BIT << TransformErrorTag.ADINFO_ERROR.getIndex();
    static final long TYPE_ERROR_BIT = SET_BIT << TransformErrorTag.TYPE_ERROR.getIndex();
    static final long MISC_ERROR_BIT = SET_BIT << TransformErrorTag.MISC_ERROR.getIndex();
    static final long SEARCH_TERM_ERROR_BIT = SET_BIT << TransformErrorTag.SEARCH_TERM_ERROR.getIndex();
    static final long MATCH_TS_ERROR_BIT = SET_BIT << TransformErrorTag.MATCH_TS_ERROR.getIndex();
    static final long WOEID_STATE_ERROR_BIT = SET_BIT << TransformErrorTag.WOEID_STATE_ERROR.getIndex();
    static final long WOEID_CITY_ERROR_BIT = SET_BIT << TransformErrorTag.WOEID_CITY_ERROR.getIndex();
    static final long WOEID_COUNTRY_ERROR_BIT = SET_BIT << TransformErrorTag.WOEID_COUNTRY_ERROR.getIndex();
    static final long WOEID_DMA_ERROR_BIT = SET_BIT << TransformErrorTag.WOEID_DMA_ERROR.getIndex();
    static final long WOEID_ZIP_ERROR_BIT = SET_BIT << TransformErrorTag.WOEID_ZIP_ERROR.getIndex();
    static final long CONNECTION_SPEED_ERROR_BIT = SET_BIT << TransformErrorTag.CONNECTION_SPEED_ERROR.getIndex();
    static final long ANON_BLOB_ERROR_BIT = SET_BIT << TransformErrorTag.ANON_BLOB_ERROR.getIndex();
    static final long SEM_SEO_ERROR_BIT = SET_BIT << TransformErrorTag.SEM_SEO_ERROR.getIndex();
    static final long YDOD_ERROR_BIT = SET_BIT << TransformErrorTag.YDOD_ERROR.getIndex();
    static final long GENDER_ERROR_BIT = SET_BIT << TransformErrorTag.GENDER_ERROR.getIndex();
    static final long BIRTH_YEAR_ERROR_BIT = SET_BIT << TransformErrorTag.BIRTH_YEAR_ERROR.getIndex();
    static final long BCOOKIE_TIMESTAMP_ERROR_BIT = SET_BIT << TransformErrorTag.BCOOKIE_TIMESTAMP_ERROR.getIndex();
    static final long BCOOKIE_ESID_ERROR_BIT = SET_BIT << TransformErrorTag.BCOOKIE_ESID_ERROR.getIndex();
    static final long MOBILE_MAKE_ERROR_BIT = SET_BIT << TransformErrorTag.MOBILE_MAKE_ERROR.getIndex();
    static final long MOBILE_MODEL_ERROR_BIT = SET_BIT << TransformErrorTag.MOBILE_MODEL_ERROR.getIndex();
    static final long MOBILE_CARRIER_ERROR_BIT = SET_BIT << TransformErrorTag.MOBILE_CARRIER_ERROR.getIndex();
    static final long COOKIE_JAR_ERROR_BIT = SET_BIT << TransformErrorTag.COOKIE_JAR_ERROR.getIndex();
    static final long BEACONID_ERROR_BIT = SET_BIT << TransformErrorTag.BEACONID_ERROR.getIndex();
    static final long TENURE_ERROR_BIT = SET_BIT << TransformErrorTag.TENURE_ERROR.getIndex();
    static final long DEVICE_INFO_ERROR_BIT = SET_BIT << TransformErrorTag.DEVICE_INFO_ERROR.getIndex();
    static final long IP_ERROR_BIT = SET_BIT << TransformErrorTag.IP_ERROR.getIndex();
    static final long IPV6_ERROR_BIT = SET_BIT << TransformErrorTag.IPV6_ERROR.getIndex();
    static final long YDOD_RAW_ERROR_BIT = SET_BIT << TransformErrorTag.YDOD_RAW_ERROR.getIndex();
    static final long PCOOKIE_ERROR_BIT = SET_BIT << TransformErrorTag.PCOOKIE_ERROR.getIndex();
    static final long AFCOOKIE_ERROR_BIT = SET_BIT << TransformErrorTag.AFCOOKIE_ERROR.getIndex();
    static final long REGWEEK_ERROR_BIT = SET_BIT << TransformErrorTag.REGWEEK_ERROR.getIndex();
    static final long STATUSCODE_ERROR_BIT = SET_BIT << TransformErrorTag.STATUSCODE_ERROR.getIndex();
    static final long CONTENT_TYPE_ERROR_BIT = SET_BIT << TransformErrorTag.CONTENT_TYPE_ERROR.getIndex();
    static final long IUCOOKIE_ERROR_BIT = SET_BIT << TransformErrorTag.IUCOOKIE_ERROR.getIndex();
    static final long USER_AGENT_ERROR_BIT = SET_BIT << TransformErrorTag.USER_AGENT_ERROR.getIndex();
    static final long SAMPLE_ID_ERROR_BIT = SET_BIT << TransformErrorTag.SAMPLE_ID_ERROR.getIndex();
    static final long PAGE_LOAD_TIME_ERROR_BIT = SET_BIT << TransformErrorTag.PAGE_LOAD_TIME_ERROR.getIndex();
    static final long PAGE_SIZE_ERROR_BIT = SET_BIT << TransformErrorTag.PAGE_SIZE_ERROR.getIndex();
    static final long TIMEZONE_ERROR_BIT = SET_BIT << TransformErrorTag.TIMEZONE_ERROR.getIndex();
    static final long YRID_ERROR_BIT = SET_BIT << TransformErrorTag.YRID_ERROR.getIndex();
    static final long COOKIE_COUNT_ERROR_BIT = SET_BIT << TransformErrorTag.COOKIE_COUNT_ERROR.getIndex();
    static final long DEVICE_LOC_ERROR_BIT = SET_BIT << TransformErrorTag.DEVICE_LOC_ERROR.getIndex();
    static final long HTTPS_ERROR_BIT = SET_BIT << TransformErrorTag.HTTPS_ERROR.getIndex();

    /**
     * Width of the output tuple. It has to equal the highest position written in exec plus one (56
     * + 1) and also the number of fields added in outputSchema, which is 57 as well.
     */
    static final int NUMBER_FIELDS = 57;

    /**
     * Decodes the first field of input into 57 flags. That field has to be a Long or null; any
     * other type, such as an Integer, fails the cast and is rethrown as an IOException by the
     * catch below.
     */
    @Override
    public Tuple exec(Tuple input) throws IOException {
        // Starts at 0 so that a null input, an empty tuple or a null first field yields 57 zeros
        // instead of an error. It is declared outside the try so the catch message can report it.
        long tag = 0;

        try{
            // size() is checked before get(0) so an empty tuple falls back to 0 instead of failing
            // on the index. Only the first field is read; any further fields are ignored.
            if (input != null && input.size() > 0 && input.get(0) != null) {
                // Unboxed to a primitive long so the mask tests below are plain bit arithmetic. A
                // negative value is accepted and simply means bit 63 is set.
                tag = ((Long)input.get(0)).longValue();
            }

            // The tuple is created at full width up front because every position is filled with
            // set(index, value), which writes into a slot that must already exist.
            Tuple output = TupleFactory.getInstance().newTuple( NUMBER_FIELDS ); 

            // Each flag is tested with != 0 rather than > 0, because a mask at index 63 is
            // Long.MIN_VALUE, and tag & mask is then negative when that bit is set. Example: tag
            // 10 (binary 1010) gives 1 at every position whose tag has index 1 or 3 and 0
            // everywhere else. Tag -1 sets every flag to 1.
            output.set(0,  new Integer( (tag & DecodeTransformErrorTags.YUID_ERROR_BIT) != 0 ? 1 : 0  ) );
            output.set(1,  new Integer( (tag & DecodeTransformErrorTags.MEDIA_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(2,  new Integer( (tag & DecodeTransformErrorTags.SPACEID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(3,  new Integer( (tag & DecodeTransformErrorTags.OS_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(4,  new Integer( (tag & DecodeTransformErrorTags.BROWSER_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(5,  new Integer( (tag & DecodeTransformErrorTags.PAGE_PARAMS_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(6,  new Integer( (tag & DecodeTransformErrorTags.CLICK_INFO_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(7,  new Integer( (tag & DecodeTransformErrorTags.VIEW_INFO_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(8,  new Integer( (tag & DecodeTransformErrorTags.PVID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(9,  new Integer( (tag & DecodeTransformErrorTags.REFERRER_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(10, new Integer( (tag & DecodeTransformErrorTags.REFURL_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(11, new Integer( (tag & DecodeTransformErrorTags.QUERY_TERM_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(12, new Integer( (tag & DecodeTransformErrorTags.MS_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(13, new Integer( (tag & DecodeTransformErrorTags.DEMOG_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(14, new Integer( (tag & DecodeTransformErrorTags.ADINFO_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(15, new Integer( (tag & DecodeTransformErrorTags.TYPE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(16, new Integer( (tag & DecodeTransformErrorTags.MISC_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(17, new Integer( (tag & DecodeTransformErrorTags.SEARCH_TERM_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(18, new Integer( (tag & DecodeTransformErrorTags.MATCH_TS_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(19, new Integer( (tag & DecodeTransformErrorTags.WOEID_STATE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(20, new Integer( (tag & DecodeTransformErrorTags.WOEID_CITY_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(21, new Integer( (tag & DecodeTransformErrorTags.WOEID_COUNTRY_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(22, new Integer( (tag & DecodeTransformErrorTags.WOEID_DMA_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(23, new Integer( (tag & DecodeTransformErrorTags.WOEID_ZIP_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(24, new Integer( (tag & DecodeTransformErrorTags.CONNECTION_SPEED_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(25, new Integer( (tag & DecodeTransformErrorTags.ANON_BLOB_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(26, new Integer( (tag & DecodeTransformErrorTags.SEM_SEO_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(27, new Integer( (tag & DecodeTransformErrorTags.YDOD_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(28, new Integer( (tag & DecodeTransformErrorTags.GENDER_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(29, new Integer( (tag & DecodeTransformErrorTags.BIRTH_YEAR_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(30, new Integer( (tag & DecodeTransformErrorTags.BCOOKIE_TIMESTAMP_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(31, new Integer( (tag & DecodeTransformErrorTags.BCOOKIE_ESID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(32, new Integer( (tag & DecodeTransformErrorTags.MOBILE_MAKE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(33, new Integer( (tag & DecodeTransformErrorTags.MOBILE_MODEL_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(34, new Integer( (tag & DecodeTransformErrorTags.MOBILE_CARRIER_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(35, new Integer( (tag & DecodeTransformErrorTags.COOKIE_JAR_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(36, new Integer( (tag & DecodeTransformErrorTags.BEACONID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(37, new Integer( (tag & DecodeTransformErrorTags.TENURE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(38, new Integer( (tag & DecodeTransformErrorTags.DEVICE_INFO_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(39, new Integer( (tag & DecodeTransformErrorTags.IP_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(40, new Integer( (tag & DecodeTransformErrorTags.IPV6_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(41, new Integer( (tag & DecodeTransformErrorTags.YDOD_RAW_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(42, new Integer( (tag & DecodeTransformErrorTags.PCOOKIE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(43, new Integer( (tag & DecodeTransformErrorTags.AFCOOKIE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(44, new Integer( (tag & DecodeTransformErrorTags.REGWEEK_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(45, new Integer( (tag & DecodeTransformErrorTags.STATUSCODE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(46, new Integer( (tag & DecodeTransformErrorTags.CONTENT_TYPE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(47, new Integer( (tag & DecodeTransformErrorTags.IUCOOKIE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(48, new Integer( (tag & DecodeTransformErrorTags.USER_AGENT_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(49, new Integer( (tag & DecodeTransformErrorTags.SAMPLE_ID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(50, new Integer( (tag & DecodeTransformErrorTags.PAGE_LOAD_TIME_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(51, new Integer( (tag & DecodeTransformErrorTags.PAGE_SIZE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(52, new Integer( (tag & DecodeTransformErrorTags.TIMEZONE_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(53, new Integer( (tag & DecodeTransformErrorTags.YRID_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(54, new Integer( (tag & DecodeTransformErrorTags.COOKIE_COUNT_ERROR_BIT) != 0 ? 1 : 0 ) );
            output.set(55, new Integer( (tag & DecodeTransformErrorTags.DEVICE_LOC_ERROR_BIT) != 0 ? 1 : 0 ) );
            // Last position. A new tag goes at 57, and NUMBER_FIELDS must be raised to match or
            // the set call fails.
            output.set(56, new Integer( (tag & DecodeTransformErrorTags.HTTPS_ERROR_BIT) != 0 ? 1 : 0 ) );

            return output;
        }catch(Exception e){
            // Any failure, including a ClassCastException from the Long cast or an index error
            // from set, is wrapped as an IOException. The tag shown in the message is still 0 when
            // the cast itself failed, since the assignment never completed.
            throw WrappedIOException.wrap("Caught exception processing input row tag=["+tag+"] ", e);
        }
    }

    /**
     * Declares the layout of exec's result as 57 INTEGER fields. Only their order ties each field
     * to a position in exec, because several names differ from the constants: ad_info_error pairs
     * with ADINFO_ERROR_BIT at position 14, device_make_error with MOBILE_MAKE_ERROR_BIT at 32 and
     * carrier_error with MOBILE_CARRIER_ERROR_BIT at 34. The input schema is not consulted.
     */
    public Schema outputSchema(Schema input){ 
        try{
            Schema tupleSchema = new Schema();
            // Position 0, filled in exec from YUID_ERROR_BIT; each following add takes the next
            // position.
            tupleSchema.add(new Schema.FieldSchema("yuid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("media_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("spaceid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("os_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("browser_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("page_params_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("click_info_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("view_info_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("pvid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("referrer_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("refurl_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("query_term_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ms_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("demog_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ad_info_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("type_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("misc_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("search_term_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("match_ts_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("woeid_state_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("woeid_city_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("woeid_country_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("woeid_dma_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("woeid_zip_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("conn_speed_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("anon_blob_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("sem_seo_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ydod_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("gender_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("birth_year_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("bcookie_ts_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("bcookie_esid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("device_make_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("device_model_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("carrier_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("cookie_jar_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("beaconid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("tenure_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("device_info_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ip_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ipv6_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("ydod_raw_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("pcookie_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("afcookie_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("regweek_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("statuscode_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("content_type_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("iucookie_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("user_agent_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("sample_id_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("page_load_time_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("page_size_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("timezone_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("yrid_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("cookie_count_error", DataType.INTEGER));
            tupleSchema.add(new Schema.FieldSchema("device_loc_error", DataType.INTEGER));
            // Position 56, matching output.set(56, ...) for HTTPS_ERROR_BIT.
            tupleSchema.add(new Schema.FieldSchema("https_error", DataType.INTEGER));

            return tupleSchema;

        } catch (Exception e){
            // On any exception, null is returned instead of a partly built schema.
            return null;
        }
    }

}
