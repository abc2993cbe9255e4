/*
 * Builds and submits a Hadoop MapReduce job that runs the input path through BasefeedCombineMapper
 * and BasefeedReducer, and writes ETLKey/ETLValue records under the output path with
 * BaseMultipleSequenceFileAsBinaryOutputFormat. Generic Hadoop options are parsed into the
 * configuration first, which leaves the two paths as positional arguments. The input format is
 * read from configuration, and the exit code reports whether the job succeeded.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.mapreduce.lib.output.BaseMultipleSequenceFileAsBinaryOutputFormat;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.GenericOptionsParser;

/**
 * This map/reduce main program generates an intermediate file in Hadoop sequence file format. 
 *
 *
 */
public class BasefeedCombineMain {

	public static void main(String[] args) throws IOException, InterruptedException, ClassNotFoundException {		  

		Configuration conf = new Configuration();
		// This must run before the Job is built so that -D and similar options are already in
		// conf.
		String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
		if (otherArgs.length != 2) {
			System.err.println("Usage: BasefeedCombineMain <input path> <output path>");
			if (otherArgs.length > 0) {
				System.out.println("args[0] = " +  otherArgs[0]);
			}
			if (otherArgs.length > 1) {
				System.out.println("args[1] = " + otherArgs[1]);
			}
			// Any count other than two, such as three arguments, echoes at most the first two and
			// exits before a job exists.
			System.exit(-1);
		}

		Job basefeedJob = new Job(conf);
		basefeedJob.setJarByClass(BasefeedCombineMain.class);
		FileInputFormat.addInputPath(basefeedJob, new Path(otherArgs[0]));
		FileOutputFormat.setOutputPath(basefeedJob, new Path(otherArgs[1]));

		// Falls back to TextInputFormat when the property is unset; an unknown class name throws
		// ClassNotFoundException out of main.
		@SuppressWarnings("unchecked")
		Class<? extends InputFormat> inputFormatClass = 
		(Class<? extends InputFormat>)
		Class.forName(conf.get("mapreduce.job.inputformat.class",
		"org.apache.hadoop.mapreduce.lib.input.TextInputFormat"));
		basefeedJob.setInputFormatClass(inputFormatClass);
 
		basefeedJob.setMapperClass(BasefeedCombineMapper.class);
		basefeedJob.setReducerClass(BasefeedReducer.class);  

		basefeedJob.setOutputFormatClass(BaseMultipleSequenceFileAsBinaryOutputFormat.class);

		basefeedJob.setOutputKeyClass(ETLKey.class);
		basefeedJob.setOutputValueClass(ETLValue.class);

		// Blocks while printing progress, then exits with 0 on success and 1 on failure.
		System.exit(basefeedJob.waitForCompletion(true) ? 0 : 1);  
	}

}
