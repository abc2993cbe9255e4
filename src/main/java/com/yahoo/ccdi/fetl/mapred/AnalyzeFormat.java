/*
 * Submits a job that runs AnalysisMapper over sequence files and writes its readable text lines,
 * passing them through IdentityReducer when reducers are requested.
 */
package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.base.mapred.lib.IdentityReducer;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.SequenceFileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.output.TextOutputFormat;
import org.apache.hadoop.util.GenericOptionsParser;

public class AnalyzeFormat {

	public static String [] projectionFields;
	
	public static void main(String[] args) throws Exception {
		Configuration conf = new Configuration();
		String[] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
		
		Job analyzeJob = new Job(conf, "analyzeJob");
		
		analyzeJob.setJarByClass(AnalyzeFormat.class);
		analyzeJob.setMapperClass(AnalysisMapper.class);
		analyzeJob.setReducerClass(IdentityReducer.class);
		analyzeJob.setInputFormatClass(SequenceFileInputFormat.class);
		analyzeJob.setOutputFormatClass(TextOutputFormat.class);
		
		analyzeJob.setMapOutputKeyClass(Text.class);
		analyzeJob.setMapOutputValueClass(Text.class);
		
		analyzeJob.setOutputKeyClass(Text.class);
		analyzeJob.setOutputValueClass(Text.class);
		
		// At least two arguments are needed: the input path, then the output directory.
		FileInputFormat.setInputPaths(analyzeJob, otherArgs[0]);
		FileOutputFormat.setOutputPath(analyzeJob, new Path(otherArgs[1]));
	
		// Only exactly three arguments set a reducer count, which is parsed from the third.
		// Otherwise zero reducers make the job map-only, so mapper output is written directly and
		// unsorted. A non-numeric third argument throws NumberFormatException.
		if (otherArgs.length == 3) {
			analyzeJob.setNumReduceTasks(Integer.parseInt(otherArgs[2]));
		} else {
			analyzeJob.setNumReduceTasks(0);
		}
		
		analyzeJob.waitForCompletion(true);
	}
}
