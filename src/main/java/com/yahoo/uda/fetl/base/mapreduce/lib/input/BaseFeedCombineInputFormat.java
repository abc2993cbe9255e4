/*
 * Builds input splits from a single list file per input directory: the list is read and the
 * distinct parent directories of the listed paths become the real inputs. Those directories are
 * joined into a comma-separated string and handed to CombineFileInputFormat with a 128 MiB maximum
 * split size. Chunks are read by BaseFeedCombineInputReader, which emits one record per chunk.
 */
package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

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

public class BaseFeedCombineInputFormat extends
		CombineFileInputFormat<LongWritable, Text> {

	static String UOW_COMMENT = "# UOW";
	final int SPLIT_SIZE = 1024 * 1024 * 128;
	final String DELIMS = "\01";

	/**
	 * Returns null only at end of stream when nothing was read; each byte becomes one char, and a
	 * blank line yields "".
	 */
	public String readLine(InputStream in) throws IOException {
		String line = null;
		int c = 0;
		while ((c = in.read()) != -1) {
			if (line == null)
				line = "";
			if (c == '\n')
				return line;
			line += (char) c;
		}
		return line;
	}

	/**
	 * An entry counts as present only when it equals val.
	 */
	private boolean listContains(ArrayList<String> myList, String val) {
		// Entries are trimmed before comparison, while val is compared as given.
		for (String str : myList) {
			if (str.trim().equals(val))
				return true;
		}
		return false;
	}

	/**
	 * Example: lines naming a/x, a/y, b/z and a/w give [a, b]; the parent directory is kept in
	 * first-seen order.
	 */
	public ArrayList<String> splitDirectoriesFromFile(Configuration conf,
			FileSystem fs, Path path) throws IOException {
		ArrayList<String> result = new ArrayList<String>();
		InputStream inputStream = fs.open(path);
		if (inputStream != null) {
			String inputLine = null;
			String lastDirectory = "";
			while ((inputLine = readLine(inputStream)) != null) {
				inputLine = inputLine.replaceAll("#.*$", "");
				inputLine = inputLine.trim();
				if (inputLine == null || inputLine.isEmpty())
					continue;

				String[] tokens = inputLine.split(DELIMS);
				String fileName = tokens[0].trim();
				Path filePath = new Path(fileName);
				Path directoryPath = filePath.getParent();
				// The lastDirectory check skips the list scan for runs of files in the same
				// directory; listContains catches a directory that reappears later.
				if (!directoryPath.toString().equals(lastDirectory)
						&& !listContains(result, directoryPath.toString())) {
					result.add(directoryPath.toString());
				}
				lastDirectory = directoryPath.toString();
			}
			inputStream.close();
		}
		return result;
	}

	@Override
	public List<InputSplit> getSplits(JobContext context) throws IOException {
		Configuration conf = context.getConfiguration();
		FileSystem fs = FileSystem.get(conf);
		String commaSeparatedPaths = "";
		int ii = 0;

		for (Path dir : getInputPaths(context)) {

			FileStatus[] fileStatus = fs.listStatus(dir);

			// Exactly one file is expected per input directory; otherwise a message goes to stderr
			// and that directory contributes nothing.
			if (fileStatus.length == 1) {
				FileStatus file = fileStatus[0];
				Path filePath = file.getPath();
				ArrayList<String> splitDirs = splitDirectoriesFromFile(conf,
						fs, filePath);
				for (int i = 0; i < splitDirs.size(); i++) {
					// ii counts directories across all inputs, so a comma is placed only between
					// entries.
					if (ii != 0)
						commaSeparatedPaths += ",";
					commaSeparatedPaths += splitDirs.get(i);
					ii++;
				}

			} else {
				System.err.println("not support multi input file");
			}
		}

		System.out.println("commaSeparatedPaths = " + commaSeparatedPaths);

		// If every directory was skipped, there is nothing to split.
		if (ii == 0)
			return new ArrayList<InputSplit>();
		Job job = Job.getInstance(conf);
		// FileInputFormat splits the string on commas, so each listed directory becomes its own
		// input path.
		FileInputFormat.setInputPaths(job, commaSeparatedPaths);

		// Splits combine up to 134217728 bytes of chunks.
		super.setMaxSplitSize(SPLIT_SIZE);
		List<InputSplit> results = super.getSplits(job);
		return results;
	}

	@Override
	public RecordReader<LongWritable, Text> createRecordReader(
			InputSplit split, TaskAttemptContext context) throws IOException {
		return new CombineFileRecordReader((CombineFileSplit) split, context,
				BaseFeedCombineInputReader.class);
	}

}
