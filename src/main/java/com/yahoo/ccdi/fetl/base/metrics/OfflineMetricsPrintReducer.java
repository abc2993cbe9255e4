package com.yahoo.ccdi.fetl.base.metrics;

import com.yahoo.ccdi.fetl.base.MetricKey;
import com.yahoo.ccdi.fetl.base.MetricValue;

import java.io.IOException;
import java.util.Iterator;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;

/**
 *  Final reducer for the OfflineMetrics Job.
 *  This reducer sums up all the metrics and outputs the summarized metrics for each key,
 *  tagged with its category so that MetricMultipleOutputFormat writes them into files based on categories.
 *  The categories are defined in MetricCategory
 *
 * @param <K> Metrics Key
 */
@SuppressWarnings("rawtypes")
public class OfflineMetricsPrintReducer<K>  extends MapReduceBase implements Reducer<K,MetricValue,Text,Text>{
    
    static final Long longZero = new Long(0);
    /**
     * Shared static buffer, reset at the start of each reduce call; it assumes reduce calls in a
     * JVM do not overlap.
     */
    static long [] metrics = new long[MetricType.values().length];

 
    public void reduce(K key, Iterator<MetricValue> values, OutputCollector<Text,Text> output, Reporter reporter) throws IOException {
        
        MetricKey mKey = (MetricKey) key;
        Text textKey = new Text();
        Text textValue = new Text();
        // The key gets a '\001' and partition suffix so MetricMultipleOutputFormat can pick the
        // category file and then strip it.
        textKey.set(mKey.getName().toString("UTF-8") + '\001' + mKey.getPartition());

        for (int i=0; i< metrics.length; i++){
            metrics[i]=0;
        }

        while (values.hasNext()) {
            MetricValue value = values.next();
            for (int i=0; i< metrics.length; i++){
                // Types absent from a value count as zero.
                if (value.getMetricsMap().get(MetricType.values()[i].name()) != null)
                    metrics[i] += value.getMetricsMap().get(MetricType.values()[i].name());
            }
        }
        StringBuffer valStrBuf = new StringBuffer();
        // Every type is written in enum order, zeros included, e.g.
        // "STATUS_4XX_EVENTS=0,INTERNAL_IP_EVENTS=3,...".
        for (int i=0; i< metrics.length; i++){
            if (i > 0){
                valStrBuf.append(',');
            }
            valStrBuf.append(MetricType.values()[i].name());
            valStrBuf.append('=');
            valStrBuf.append(metrics[i]);
        }

        
        textValue.set(valStrBuf.toString());
        
        output.collect(textKey,textValue);

    }

}
