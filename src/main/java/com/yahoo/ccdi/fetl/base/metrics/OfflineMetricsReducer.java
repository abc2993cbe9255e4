/*
 * Sums the metric maps for one key and serves as the job's combiner. Each incoming map may hold
 * any subset of MetricType names, while the output map holds all of them, with zero for types
 * never seen.
 */
package com.yahoo.ccdi.fetl.base.metrics;

import com.yahoo.ccdi.fetl.base.MetricValue;

import java.io.IOException;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;

/**
 *  Reducer (and combiner) for the OfflineMetrics Job.
 *  This reducer simply sums up all the metrics for each key. 
 *
 * @param <K> Metrics Key
 */
@SuppressWarnings("rawtypes")
public class OfflineMetricsReducer<K>  extends MapReduceBase implements Reducer<K,MetricValue,K,MetricValue>{
    
    static final Long longZero = new Long(0);
    /**
     * Shared scratch array with one slot for each MetricType position; it is zeroed at the start
     * of every reduce call so sums from a previous key do not carry over.
     */
    static long [] metrics = new long[MetricType.values().length];

 
    public void reduce(K key, Iterator<MetricValue> values, OutputCollector<K,MetricValue> output, Reporter reporter) throws IOException {
        
        for (int i=0; i< metrics.length; i++){
            metrics[i]=0;
        }

        MetricValue outputValue = new MetricValue(new TreeMap<String, Long>());

        while (values.hasNext()) {
            MetricValue value = values.next();
            for (int i=0; i< metrics.length; i++){
                if (value.getMetricsMap().get(MetricType.values()[i].name()) != null)
                    metrics[i] += value.getMetricsMap().get(MetricType.values()[i].name());
            }
        }

        // Example: inputs {TOTAL_EVENTS=1, VALID_EVENTS=1} and {TOTAL_EVENTS=1} give
        // TOTAL_EVENTS=2, VALID_EVENTS=1 and every other type 0.
        for (int i=0; i< metrics.length; i++){
            outputValue.getMetricsMap().put(MetricType.values()[i].name(), new Long(metrics[i]));
        }
        
        output.collect(key,outputValue);

    }

}
