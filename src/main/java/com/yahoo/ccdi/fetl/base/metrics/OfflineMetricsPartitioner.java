package com.yahoo.ccdi.fetl.base.metrics;

import com.yahoo.ccdi.fetl.base.MetricKey;

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Partitioner;

/**
 * Partition used to route the categories of keys to the reducers.
 * The only categories considered are defined in MetricCategory.
 * The partition id in the MetricKey is used modulo the number of reducers used
 *
 * @param <K> Metrics key
 * @param <V> metrics value 
 */
@SuppressWarnings("rawtypes")
public class OfflineMetricsPartitioner<K,V> implements Partitioner<K,V> {
    public void configure(JobConf job){
    }
    
    /**
     * With one reducer per MetricCategory this puts each category on its own reducer; a partition
     * id of at least the reducer count would wrap onto another category.
     */
    public int getPartition(K key, V value, int numReduceTasks ) {
        MetricKey mKey = (MetricKey) key;
        return mKey.getPartition() % numReduceTasks;
    }

}
