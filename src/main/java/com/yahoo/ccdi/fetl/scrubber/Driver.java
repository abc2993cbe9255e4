/*
 * Runs a map-only Hadoop job that reads sequence files of ETLKey/ETLValue pairs, passes each
 * record through the scrubber Mapper and writes the surviving records as gzip block-compressed
 * sequence files. run builds the Job from the configuration, forces the compression and
 * speculation settings, and then resolves the "input" globs and the "output" path. Either property
 * missing stops the launch with a RuntimeException before the job is submitted. The process exit
 * status is 0 when the job succeeds and 1 otherwise.
 */
package com.yahoo.ccdi.fetl.scrubber;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;

import java.util.ArrayList;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.SequenceFileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.SequenceFileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

public class Driver extends Configured implements Tool {

	public static void main(String[] args) throws Exception {
		// ToolRunner parses generic options such as -Dinput=... and -Doutput=... into the
		// configuration before run is called.
		int result = ToolRunner.run(new Driver(), args);
		System.exit(result);
	}

	@Override
	public int run(String[] other_args) throws Exception {

		Configuration conf = this.getConf();

		Job job = new Job(conf);
		job.setJarByClass(Driver.class);

		// These values are set after the user's options are loaded, so they replace anything the
		// user passed for the same keys.
		setDefaultParams(job);

		configureInputOutput(job);

		// With zero reducers the mapper's output goes straight to the output format, with no
		// shuffle or sort.
		job.setNumReduceTasks(0);

		// The name falls back to "scrubber" only when mapreduce.job.name is unset.
		job.setJobName(conf.get("mapreduce.job.name", "scrubber"));

		job.setMapperClass(Mapper.class);

		job.setInputFormatClass(SequenceFileInputFormat.class);
		job.setOutputFormatClass(SequenceFileOutputFormat.class);

		job.setMapOutputKeyClass(ETLKey.class);
		job.setMapOutputValueClass(ETLValue.class);
		job.setOutputKeyClass(ETLKey.class);
		job.setOutputValueClass(ETLValue.class);

		boolean success = job.waitForCompletion(true);
		return success ? 0 : 1;
	}

	private void setDefaultParams(Job job) {
		Configuration conf = job.getConfiguration();

		conf.set("mapreduce.output.fileoutputformat.compress", "true");
		conf.set("mapreduce.output.fileoutputformat.compress.type", "BLOCK");
		conf.set("mapreduce.output.fileoutputformat.compress.codec", "org.apache.hadoop.io.compress.GzipCodec");

		conf.set("mapreduce.map.speculative", "true");
		conf.set("mapreduce.reduce.speculative", "true");
	}

	private void configureInputOutput(Job job) throws Exception {

		Configuration conf = job.getConfiguration();

		// input
		String[] inputs = conf.getStrings("input");
		// getStrings splits the property on commas, so -Dinput=a,b yields two patterns; an absent
		// property yields null.
		if (inputs == null) {
			String err = "Please provide input folder using syntax -Dinput=.. ";
			throw new RuntimeException(err);
		}

		FileSystem hdfs = FileSystem.get(conf);

		ArrayList<Path> inputPaths = new ArrayList<Path>();
		for (String input : inputs) {
			// Each pattern is expanded as a glob; a wildcard that matches nothing gives an empty
			// array and adds no paths without raising an error.
			FileStatus[] inputFileStatus = hdfs.globStatus(new Path(input));
			// A path without wildcards that does not exist gives null.
			if (inputFileStatus == null) {
				String err = "Input folder does not exists " + input;
				throw new RuntimeException(err);
			}
			for (int i = 0; i < inputFileStatus.length; i++) {
				Path p = inputFileStatus[i].getPath();
				inputPaths.add(p);
				if (!hdfs.exists(p)) {
					String err = "Input folder does not exists " + p.toString();
					throw new RuntimeException(err);
				}
			}
		}

		Path[] paths = new Path[inputPaths.size()];
		for (int i = 0; i < inputPaths.size(); i++) {
			paths[i] = inputPaths.get(i);
		}
		FileInputFormat.setInputPaths(job, paths);

		// output
		String output = conf.get("output");
		// An empty value is rejected just like a missing one.
		if (output == null || output.isEmpty()) {
			String err = "Please provide output folder using syntax -Doutput=.. ";
			throw new RuntimeException(err);
		}

		FileOutputFormat.setOutputPath(job, new Path(output));
	}
}
