/*
 * Turns one chunk of a CombineFileSplit into exactly one record describing it, rather than reading
 * the chunk's contents. The key is the chunk's index, and the value joins four fields with the \01
 * character: the file path, the file's total length, the chunk offset and the chunk length. The
 * file length is fetched from the file system when the record is built, so initialize must run
 * before nextKeyValue.
 */
package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.CombineFileSplit;

public class BaseFeedCombineInputReader extends
		RecordReader<LongWritable, Text> {

	private CombineFileSplit split;
	private boolean finished = false;
	private int index;
	private TaskAttemptContext context;
	final String DELIMS = "\01";
	FileSystem hdfs;

	LongWritable key = new LongWritable();
	Text value = new Text();
	private static final Log logger = LogFactory
			.getLog(BaseFeedCombineInputReader.class);

	/**
	 * CombineFileRecordReader creates readers reflectively with exactly this (CombineFileSplit,
	 * TaskAttemptContext, Integer) signature.
	 */
	public BaseFeedCombineInputReader(CombineFileSplit split,
			TaskAttemptContext context, Integer index) {
		this.split = split;
		this.context = context;
		this.index = index;
	}

	@Override
	public void initialize(InputSplit split, TaskAttemptContext context)
			throws IOException, InterruptedException {
		hdfs = FileSystem.get(context.getConfiguration());
		this.split = (CombineFileSplit) split;
	}

	@Override
	public boolean nextKeyValue() throws IOException, InterruptedException {
		// After the single record, every later call returns false.
		if (finished)
			return false;

		// single record: path, file length, offset and length of this chunk
		key.set(index);
		// Example: chunk 2 of /d/f, with a 300-byte file, offset 128 and length 172, gives key 2
		// and value /d/f, 300, 128, 172 joined by \01.
		value.set(split.getPath(index).toString() + DELIMS
				+ hdfs.getFileStatus(split.getPath(index)).getLen() + DELIMS
				+ split.getOffset(index) + DELIMS + split.getLength(index));

		finished = true;
		return true;
	}

	@Override
	public LongWritable getCurrentKey() throws IOException, InterruptedException {
		return key;
	}

	@Override
	public Text getCurrentValue() throws IOException, InterruptedException {
		return value;
	}

	@Override
	public synchronized void close() throws IOException {
	}

	@Override
	public float getProgress() throws IOException, InterruptedException {
		// Always reports complete, since there is at most one record.
		return 1.0f;
	}
}
