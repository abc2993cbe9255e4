/*
 * Configures and runs a Hadoop MapReduce job that uses BasefeedMapper and BasefeedReducer and
 * writes ETLKey/ETLValue output through BaseMultipleSequenceFileAsBinaryOutputFormat. Hadoop
 * generic options go into the configuration, and the two remaining arguments give the input and
 * output paths. The input format class can be set in configuration, and the process exit code
 * shows the job result.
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
public class BasefeedMain {

	public static void main(String[] args) throws IOException, InterruptedException, ClassNotFoundException {		  

		Configuration conf = new Configuration();
		// Parsing has to come before the Job is created so that options given on the command line
		// reach the job's configuration.
		String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
		if (otherArgs.length != 2) {
			System.err.println("Usage: BasefeedMain <input path> <output path>");
			if (otherArgs.length > 0) {
				System.out.println("args[0] = " +  otherArgs[0]);
			}
			if (otherArgs.length > 1) {
				System.out.println("args[1] = " + otherArgs[1]);
			}
			// A wrong argument count ends the run with -1 after printing usage and up to two of
			// the leftover arguments.
			System.exit(-1);
		}

		Job basefeedJob = new Job(conf);
		basefeedJob.setJarByClass(BasefeedMain.class);
		FileInputFormat.addInputPath(basefeedJob, new Path(otherArgs[0]));
		FileOutputFormat.setOutputPath(basefeedJob, new Path(otherArgs[1]));

		// Without mapreduce.job.inputformat.class this resolves to TextInputFormat; a bad name
		// fails main with ClassNotFoundException.
		@SuppressWarnings("unchecked")
		Class<? extends InputFormat> inputFormatClass = 
		(Class<? extends InputFormat>)
		Class.forName(conf.get("mapreduce.job.inputformat.class",
		"org.apache.hadoop.mapreduce.lib.input.TextInputFormat"));
		basefeedJob.setInputFormatClass(inputFormatClass);
 
		basefeedJob.setMapperClass(BasefeedMapper.class);
		basefeedJob.setReducerClass(BasefeedReducer.class);  

		basefeedJob.setOutputFormatClass(BaseMultipleSequenceFileAsBinaryOutputFormat.class);

		basefeedJob.setOutputKeyClass(ETLKey.class);
		basefeedJob.setOutputValueClass(ETLValue.class);

		// Waits for the job with verbose progress; 0 means success, 1 failure.
		System.exit(basefeedJob.waitForCompletion(true) ? 0 : 1);  
	}

}
