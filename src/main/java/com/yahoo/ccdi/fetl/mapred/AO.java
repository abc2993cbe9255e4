/*
 * Configures and submits a job that turns sequence files of ETLKey/ETLValue records into
 * gzip-compressed text through AOMapper and AOReducer. The remaining command-line arguments give
 * the input path, the output path and an optional comma-separated field list, which reaches the
 * mapper as projection.fields. Map output is keyed by ETLKey and partitioned with
 * BcookiePartitioner. The reduce task count is the sum of three bucket settings.
 */
package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.base.mapred.lib.BcookiePartitioner;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.SequenceFileInputFormat;
import org.apache.hadoop.mapred.TextOutputFormat;
import org.apache.hadoop.util.GenericOptionsParser;

public class AO {
	
	/**
	 * At least two arguments must remain after Hadoop's generic options are stripped, because
	 * otherArgs[0] and otherArgs[1] are read unconditionally below.
	 */
	public static void main(String[] args) throws Exception {
		Configuration conf = new Configuration();
		String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
		// A third argument sets the projected field list; without one, or with an empty one, all
		// fields are projected.
		if (otherArgs.length >= 3) {
			if (otherArgs[2].length() > 0) {
				conf.set("projection.fields", otherArgs[2]);
			} else {
				conf.set("projection.fields", "all");
			}
		} else {
			conf.set("projection.fields", "all");
		}

		JobConf AOJob = new JobConf(conf, AO.class);
		AOJob.setJobName("AO");
		
		AOJob.set("mapred.job.queue.name", conf.get("mapred.job.queue.name"));
		AOJob.setMapperClass(AOMapper.class);		
		AOJob.setReducerClass(AOReducer.class);
		AOJob.setInputFormat(SequenceFileInputFormat.class);
		AOJob.setOutputFormat(TextOutputFormat.class);
		
		AOJob.setMapOutputKeyClass(ETLKey.class);
		AOJob.setMapOutputValueClass(Text.class);
		
		AOJob.setPartitionerClass(BcookiePartitioner.class);
		
		AOJob.setOutputKeyClass(NullWritable.class);
		AOJob.setOutputValueClass(Text.class);
	
		AOJob.setCompressMapOutput(true);
		
		AOJob.set("mapred.output.compress", "true");
		AOJob.set("mapred.output.compression.codec", "org.apache.hadoop.io.compress.GzipCodec");
		
		FileInputFormat.setInputPaths(AOJob, otherArgs[0]);
		FileOutputFormat.setOutputPath(AOJob, new Path(otherArgs[1]));
		
		// Each bucket count defaults to 1 and is written back into the job, so a defaulted value
		// is stored explicitly too.
		int zeroBuckets = conf.getInt("zero.bucket.num", 1);
		int errorBuckets = conf.getInt("error.bucket.num", 1);
		int numBuckets = conf.getInt("bucket.num", 1);
		AOJob.set("zero.bucket.num", Integer.toString(zeroBuckets));
		AOJob.set("error.bucket.num", Integer.toString(errorBuckets));
		AOJob.set("bucket.num", Integer.toString(numBuckets));
		AOJob.set("projection.fields", conf.get("projection.fields"));
		// The reducer count is the zero, regular and error buckets added together, so the defaults
		// give 3 and settings of 2, 10 and 1 give 13.
		AOJob.setNumReduceTasks(zeroBuckets+numBuckets+errorBuckets);
		
		JobClient.runJob(AOJob);	
	}
}
