/*
 * Turns each ETL record into metric records: one under its spaceid, one under its server code, and
 * one for each transform error bit set. Each record is keyed by a name plus a category index.
 * Every emitted value holds the same per-event flags, each counted as one, built by collectMetrics
 * from the record's filter tag, DHR tag, status code, spaceid and transform error tag. A record
 * with an empty spaceid, an empty server code and a zero transform error tag emits nothing.
 */
package com.yahoo.ccdi.fetl.base.metrics;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.DHRTag;
import com.yahoo.ccdi.fetl.base.FilterTag;
import com.yahoo.ccdi.fetl.base.MetricKey;
import com.yahoo.ccdi.fetl.base.MetricValue;
import com.yahoo.ccdi.fetl.base.TransformErrorTag;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.record.Buffer;

public class OfflineMetricsMapper extends MapReduceBase implements Mapper {

    
    /**
     * Shared count of one, put into every metric map entry; later sums add these up.
     */
    static final Long longOne = new Long(1);

    public void configure(JobConf job) {
    }
    
    
    /**
     * The input key is ignored and the value must be an ETLValue. The three collectors run
     * independently, so one event can land in several categories.
     */
    public void map(Object key, Object value, OutputCollector output, Reporter reporter) throws IOException {
        ETLValue uValue = (ETLValue) value;
        collectSpaceidMetrics(uValue, output);
        collectServerCodeMetrics(uValue, output);
        collectTransformErrorMetrics(uValue, output);
    }
    
    
    
    public void collectSpaceidMetrics(ETLValue uValue, OutputCollector output) throws IOException {

        // Skipped when spaceid is missing or decodes to an empty UTF-8 string, so this category
        // never counts NON_SPACEID_EVENTS.
        if ((uValue.getSimpleFields().get("spaceid") != null && 
                 !uValue.getSimpleFields().get("spaceid").toString("UTF-8").isEmpty())) {
            MetricKey spaceidKey = new MetricKey();
            MetricValue spaceidValue = new MetricValue(new TreeMap<String, Long>());
            spaceidKey.setPartition(MetricCategory.SPACEID.getIndex());
            spaceidKey.setName(uValue.getSimpleFields().get("spaceid"));
            collectMetrics(spaceidValue, uValue);
            output.collect(spaceidKey, spaceidValue);
        }  
    }
    
    
    public void collectServerCodeMetrics(ETLValue uValue, OutputCollector output) throws IOException {

        if ((uValue.getSimpleFields().get("server_code") != null) &&
            (!uValue.getSimpleFields().get("server_code").toString("UTF-8").isEmpty())) {
            MetricKey serverCodeKey = new MetricKey();
            MetricValue serverCodeValue = new MetricValue(new TreeMap<String, Long>());
            serverCodeKey.setPartition(MetricCategory.SERVER_CODE.getIndex());
            serverCodeKey.setName(uValue.getSimpleFields().get("server_code"));
            collectMetrics(serverCodeValue, uValue);
            output.collect(serverCodeKey, serverCodeValue);
        }
    }
    
    
    
    /**
     * Example: a tag of 5 (binary 101) emits two records, named by the TransformErrorTag constants
     * at positions 0 and 2, each with a full copy of the event's flags.
     */
    public void collectTransformErrorMetrics(ETLValue uValue, OutputCollector output) throws IOException {

        long transformErrors = uValue.getTransformErrorTag();
        if (transformErrors != 0 ) {
            MetricKey transformErrorKey = new MetricKey();
            // The key object is reused across the loop; only its name changes for each set bit.
            transformErrorKey.setPartition(MetricCategory.TRANSFORM_ERROR.getIndex());
            
            // one record per transform error bit set in the tag
            for ( int i=0; i < TransformErrorTag.values().length; i++){
                // 1l keeps the shift in long arithmetic, matching the long tag.
                if ((transformErrors &  (1l << i)) != 0){
                    transformErrorKey.setName(new Buffer(TransformErrorTag.values()[i].name().getBytes()));
                    MetricValue transformErrorValue = new MetricValue(new TreeMap<String, Long>());
                    collectMetrics(transformErrorValue, uValue);
                    output.collect(transformErrorKey, transformErrorValue);
                }
            }  
        }
    }
    
    
    /**
     * Fills the map with flags set to one. A flag that does not apply is left absent rather than
     * stored as zero, and the reducers treat an absent flag as zero.
     */
    public void collectMetrics(MetricValue metricValue, ETLValue uValue) throws UnsupportedEncodingException {

        metricValue.getMetricsMap().put(MetricType.TOTAL_EVENTS.name(), longOne);

        if ((uValue.getFilterTag() & (1 << FilterTag.INTERNAL_IP.getIndex())) != 0)
            metricValue.getMetricsMap().put(MetricType.INTERNAL_IP_EVENTS.name(), longOne);

        if ((uValue.getFilterTag() & (1 << FilterTag.INVALID_BCOOKIE.getIndex())) != 0)
            metricValue.getMetricsMap().put(MetricType.INVALID_BCOOKIE_EVENTS.name(), longOne);

        // Exactly one of INVALID_EVENTS and VALID_EVENTS is set for each event, so for any key
        // their sums add up to TOTAL_EVENTS.
        if ((uValue.getFilterTag() & (1 << FilterTag.INVALID_EVENT.getIndex())) != 0) {
            metricValue.getMetricsMap().put(MetricType.INVALID_EVENTS.name(), longOne);
        } else {
            metricValue.getMetricsMap().put(MetricType.VALID_EVENTS.name(), longOne);
        }

        if ((uValue.getFilterTag() & (1 << FilterTag.INVALID_URL.getIndex())) != 0)
            metricValue.getMetricsMap().put(MetricType.INVALID_URL_EVENTS.name(), longOne);

        if ((uValue.getDhrTag() & (1 << DHRTag.APPS_DOMAIN.getIndex())) != 0)
            metricValue.getMetricsMap().put(MetricType.APPS_EVENTS.name(), longOne);

        // A robot agent is counted only when the YWS bit is clear.
        if ((uValue.getFilterTag() & (1 << FilterTag.ROBOT_AGENT.getIndex())) != 0 &&
                (uValue.getFilterTag() & (1 << FilterTag.YWS.getIndex())) == 0)
            metricValue.getMetricsMap().put(MetricType.ROBOT_AGENT_EVENTS.name(), longOne);

        // Only the first character of the status code matters: 404 counts as 4xx, 503 as 5xx, and
        // an empty code counts as neither.
        if ((uValue.getSimpleFields().get("statuscode") != null) &&
                (uValue.getSimpleFields().get("statuscode").toString("UTF-8").length() != 0) &&
                uValue.getSimpleFields().get("statuscode").toString("UTF-8").charAt(0) == '4')
            metricValue.getMetricsMap().put(MetricType.STATUS_4XX_EVENTS.name(), longOne);

        if ((uValue.getSimpleFields().get("statuscode") != null) &&
                (uValue.getSimpleFields().get("statuscode").toString("UTF-8").length() != 0) &&
                uValue.getSimpleFields().get("statuscode").toString("UTF-8").charAt(0) == '5')
            metricValue.getMetricsMap().put(MetricType.STATUS_5XX_EVENTS.name(), longOne);

        // Mirrors the spaceid check in collectSpaceidMetrics, so this flag can appear only in
        // server code and transform error records.
        if ((uValue.getSimpleFields().get("spaceid") == null) ||
                (uValue.getSimpleFields().get("spaceid").toString("UTF-8").equals("")))
            metricValue.getMetricsMap().put(MetricType.NON_SPACEID_EVENTS.name(), longOne);

        if ((uValue.getFilterTag() & (1 << FilterTag.LOG_ERROR.getIndex())) != 0)
            metricValue.getMetricsMap().put(MetricType.LOG_ERROR_EVENTS.name(), longOne);
        
        // Any nonzero transform error tag counts once here, no matter how many bits are set.
        if (uValue.getTransformErrorTag() != 0)
            metricValue.getMetricsMap().put(MetricType.TRANSFORM_ERROR_EVENTS.name(), longOne);
    }
}
