/*
 * Configures and runs one MapReduce job that reads sequence files of ETL records and writes event
 * counts for each key, split by metric category. The mapper emits a key for each category an event
 * falls into, and the combiner sums counts locally. The partitioner sends each category to its own
 * reducer, and the final reducer formats the sums as text for the output format to file by
 * category. Arguments are input path, output path and an optional job name.
 */
package com.yahoo.ccdi.fetl.base.metrics;

import com.yahoo.ccdi.fetl.base.MetricKey;
import com.yahoo.ccdi.fetl.base.MetricValue;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.SequenceFileInputFormat;
import org.apache.hadoop.util.GenericOptionsParser;

public class OfflineMetrics {


     public static void main(String[] args) throws Exception {
         
         
         Configuration conf = new Configuration();
         String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
     
         JobConf offlineMetricsJob = new JobConf(OfflineMetrics.class);
         String jobName = "Base_Feed_Offline_Metrics";
         // A third argument overrides the default job name; fewer than two arguments fail when the
         // paths are read below.
         if (otherArgs.length >= 3) {
             jobName = otherArgs[2];
         }
         
         offlineMetricsJob.setJobName(jobName);
     
         offlineMetricsJob.set("mapred.job.queue.name", conf.get("mapred.job.queue.name"));
         offlineMetricsJob.setMapperClass(OfflineMetricsMapper.class);
         offlineMetricsJob.setReducerClass(OfflineMetricsPrintReducer.class);
         offlineMetricsJob.setPartitionerClass(OfflineMetricsPartitioner.class);
         // The combiner is the summing reducer, so partial sums keep the MetricKey and MetricValue
         // types that the final reducer expects.
         offlineMetricsJob.setCombinerClass(OfflineMetricsReducer.class);
     
         offlineMetricsJob.setInputFormat(SequenceFileInputFormat.class);
         offlineMetricsJob.setOutputFormat(MetricMultipleOutputFormat.class);
         
     
         offlineMetricsJob.setMapOutputKeyClass(MetricKey.class);
         offlineMetricsJob.setMapOutputValueClass(MetricValue.class);
         
         offlineMetricsJob.setOutputKeyClass(Text.class);
         offlineMetricsJob.setOutputValueClass(Text.class);
         
         // one reducer per metric category
         offlineMetricsJob.setNumReduceTasks(MetricCategory.values().length);
     
     
         FileInputFormat.setInputPaths(offlineMetricsJob, new Path(otherArgs[0]));
         FileOutputFormat.setOutputPath(offlineMetricsJob, new Path(otherArgs[1]));
         
         offlineMetricsJob.set("mapred.map.tasks.speculative.execution","true");
         offlineMetricsJob.set("mapred.reduce.tasks.speculative.execution","true");
         offlineMetricsJob.set("mapreduce.job.acl-view-job","*");
         // Record skipping begins after two failed task attempts, narrowing a bad map range to at
         // most ten records.
         offlineMetricsJob.set("mapreduce.task.skip.start.attempts","2");
         offlineMetricsJob.set("mapreduce.map.skip.maxrecords","10");
         
         JobClient.runJob(offlineMetricsJob);
     }
}
