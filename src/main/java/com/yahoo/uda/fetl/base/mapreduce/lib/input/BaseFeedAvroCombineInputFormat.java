/*
 * Builds input splits from list files: each file found in the job's input directories is read line
 * by line, and the first field of each non-comment line is taken as the path of a data file. Those
 * data files are handed to CombineFileInputFormat with a 128 MiB maximum split size. The resulting
 * splits are then reorganized by BaseSplitAlgorithm. Each chunk of a split is read by a
 * BaseFeedCombineInputReader.
 */
package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.CombineFileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.CombineFileRecordReader;
import org.apache.hadoop.mapreduce.lib.input.CombineFileSplit;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;

public class BaseFeedAvroCombineInputFormat extends
		CombineFileInputFormat<LongWritable, Text> {

	static String UOW_COMMENT = "# UOW";
	/**
	 * 1024 * 1024 * 128 = 134217728 bytes, the upper bound for one combined split.
	 */
	final int SPLIT_SIZE = 1024 * 1024 * 128;
	/**
	 * Fields in a list line are separated by the \01 character; only the first field, the path, is
	 * used.
	 */
	final String DELIMS = "\01";
	private static final Log logger = LogFactory
			.getLog(BaseFeedCombineInputReader.class);

	/**
	 * Returns null only at end of stream when no byte was read, so a blank line gives "" rather
	 * than null; a last line without a trailing newline is still returned.
	 */
	public String readLine(InputStream in) throws IOException {
		String line = null;
		int c = 0;
		while ((c = in.read()) != -1) {
			if (line == null)
				line = "";
			if (c == '\n')
				return line;
			// Each byte becomes one char, with no charset decoding.
			line += (char) c;
		}
		return line;
	}

	public ArrayList<Path> splitFilesFromListFile(Configuration conf,
			FileSystem fs, Path path) throws IOException {
		ArrayList<Path> inputPaths = new ArrayList<Path>();
		InputStream inputStream = fs.open(path);
		if (inputStream != null) {
			String inputLine = null;
			while ((inputLine = readLine(inputStream)) != null) {
				// Everything from the first '#' to the end of the line is removed, so whole-line
				// and trailing comments are both ignored.
				inputLine = inputLine.replaceAll("#.*$", "");
				inputLine = inputLine.trim();
				if (inputLine == null || inputLine.isEmpty())
					continue;

				String[] tokens = inputLine.split(DELIMS);
				String fileName = tokens[0].trim();
				Path filePath = new Path(fileName);
				inputPaths.add(filePath);
			}
			inputStream.close();
		}
		return inputPaths;
	}

	/**
	 * Example: one split with chunks of 10 and 20 bytes and another with 5 gives 35; any split
	 * that is not a CombineFileSplit makes the cast throw ClassCastException.
	 */
	public static long calculateTotalSplitsSize(List<InputSplit> fileSplits) {
		long totalSize = 0;
		for (InputSplit inSplit : fileSplits) {
			CombineFileSplit split = (CombineFileSplit) inSplit;
			for (int i = 0; i < split.getNumPaths(); i++) {
				totalSize += split.getLength(i);
			}
		}
		return totalSize;
	}

	@Override
	public List<InputSplit> getSplits(JobContext context) throws IOException {
		Configuration conf = context.getConfiguration();
		FileSystem fs = FileSystem.get(conf);
		ArrayList<Path> inputPaths = new ArrayList<Path>();

		// Every entry listed under each input directory is opened and parsed as a list file.
		for (Path dir : getInputPaths(context)) {
			FileStatus[] fileStatus = fs.listStatus(dir);
			for (FileStatus file : fileStatus) {
				Path filePath = file.getPath();
				inputPaths.addAll(splitFilesFromListFile(conf, fs, filePath));
			}
		}

		List<InputSplit> emptyList = new ArrayList<InputSplit>();

		// With no listed files the method returns at once and the parent is never asked for
		// splits.
		if (inputPaths == null || inputPaths.size() == 0)
			return emptyList;

		// A fresh Job carries the listed data files as input paths, so the parent computes splits
		// from them rather than from the context's directories.
		Job job = Job.getInstance(conf);
		FileInputFormat.setInputPaths(job,
				inputPaths.toArray(new Path[inputPaths.size()]));

		super.setMaxSplitSize(SPLIT_SIZE);
		List<InputSplit> results = super.getSplits(job);
		BaseSplitAlgorithm optimizeAlgo = new BaseSplitAlgorithm(conf);
		// Only the reorganized list is returned.
		List<InputSplit> newResults = optimizeAlgo.reorg(results);
		boolean debug = false;
		if (debug == true) {
			long origSize = calculateTotalSplitsSize(results);
			long newSize = calculateTotalSplitsSize(newResults);
			System.out.println("origSize = " + origSize);
			System.out.println("newSize = " + newSize);
		}

		return newResults;
	}

	@Override
	public RecordReader<LongWritable, Text> createRecordReader(
			InputSplit split, TaskAttemptContext context) throws IOException {
		// CombineFileRecordReader builds one BaseFeedCombineInputReader for each chunk of the
		// split.
		return new CombineFileRecordReader((CombineFileSplit) split, context,
				BaseFeedCombineInputReader.class);
	}

}
