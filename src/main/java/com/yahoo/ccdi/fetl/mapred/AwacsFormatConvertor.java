/*
 * Configures and submits the AWACS text-conversion job. Its inputs are input and output paths, an
 * optional field list and an optional fourth argument, which is stored as dhr.filter.tag. Unlike
 * the AO driver, it sets no job name and compresses the final output only on request. It also
 * carries the speculative-execution settings through from the configuration. The reducer count
 * again is the sum of the three bucket settings.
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

/**
 * Driver for the AWACS conversion job; it is set up like the AO job but runs AwacsFormatMapper, with
 * the AO job's AOReducer.
 */
public class AwacsFormatConvertor {

	public static String [] projectionFields;
	
	public static void main(String[] args) throws Exception {
		Configuration conf = new Configuration();
		String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
		
		JobConf awacsConvertorJob = new JobConf(conf, AwacsFormatConvertor.class);

		awacsConvertorJob.set("mapred.job.queue.name", conf.get("mapred.job.queue.name"));
	
		awacsConvertorJob.setMapperClass(AwacsFormatMapper.class);		
		awacsConvertorJob.setReducerClass(AOReducer.class);
		awacsConvertorJob.setInputFormat(SequenceFileInputFormat.class);
		awacsConvertorJob.setOutputFormat(TextOutputFormat.class);
		
		awacsConvertorJob.setMapOutputKeyClass(ETLKey.class);
		awacsConvertorJob.setMapOutputValueClass(Text.class);
		
		awacsConvertorJob.setPartitionerClass(BcookiePartitioner.class);
		
		awacsConvertorJob.setOutputKeyClass(NullWritable.class);
		awacsConvertorJob.setOutputValueClass(Text.class);
	
		awacsConvertorJob.setCompressMapOutput(true);
		
		// With fewer than three arguments, or an empty third one, all fields are projected.
		if (otherArgs.length >= 3) {
			if (otherArgs[2].length() > 0) {
				awacsConvertorJob.set("projection.fields", otherArgs[2]);
			} else {
				awacsConvertorJob.set("projection.fields", "all");
			}
		} else {
			awacsConvertorJob.set("projection.fields", "all");
		}
		// The fourth argument is stored only when given. With three or fewer arguments,
		// dhr.filter.tag keeps whatever the configuration already holds.
		if (otherArgs.length >= 4) {
			awacsConvertorJob.set("dhr.filter.tag", otherArgs[3]);
		}
		
		// Output is gzip-compressed only when mapred.output.compress is exactly true. Any other
		// value, or none, leaves the job's compression setting as it came from the configuration.
		if (conf.get("mapred.output.compress") != null && conf.get("mapred.output.compress").equals("true"))
			{
			awacsConvertorJob.set("mapred.output.compress", "true");
			awacsConvertorJob.set("mapred.output.compression.codec", "org.apache.hadoop.io.compress.GzipCodec");
			}
		// Both speculative-execution settings default to true when the configuration has no value.
		awacsConvertorJob.set("mapred.map.tasks.speculative.execution",conf.get("mapred.map.tasks.speculative.execution","true"));
		awacsConvertorJob.set("mapred.reduce.tasks.speculative.execution",conf.get("mapred.reduce.tasks.speculative.execution","true"));
		
		FileInputFormat.setInputPaths(awacsConvertorJob, otherArgs[0]);
		FileOutputFormat.setOutputPath(awacsConvertorJob, new Path(otherArgs[1]));
	
		// Each bucket count defaults to 1, so with defaults the job gets 3 reducers, and
		// bucket.num 20 with the other two at 1 gives 22.
		int zeroBuckets = conf.getInt("zero.bucket.num", 1);
		int errorBuckets = conf.getInt("error.bucket.num", 1);
		int numBuckets = conf.getInt("bucket.num", 1);
		awacsConvertorJob.set("zero.bucket.num", Integer.toString(zeroBuckets));
		awacsConvertorJob.set("error.bucket.num", Integer.toString(errorBuckets));
		awacsConvertorJob.set("bucket.num", Integer.toString(numBuckets));
		awacsConvertorJob.setNumReduceTasks(zeroBuckets+numBuckets+errorBuckets);
		
		JobClient.runJob(awacsConvertorJob);
		
	}
}
