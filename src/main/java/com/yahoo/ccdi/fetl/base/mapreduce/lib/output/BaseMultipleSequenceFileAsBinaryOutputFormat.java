/*
 * Returns a record writer that opens one SequenceFile per partition name on first use in the
 * task's work folder, then appends each already serialized key/value pair as raw bytes. The
 * writers map and the one reusable value wrapper are shared by every write of that writer, and
 * close closes each file it opened.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.lib.output;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.io.SequenceFile.CompressionType;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.DefaultCodec;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;
import org.apache.hadoop.mapreduce.lib.output.SequenceFileAsBinaryOutputFormat;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Writes serialized key/value pairs into one SequenceFile per partition. The partition is read
 * from mapreduce.output.fileoutputformat.outputpartition at each write, so the mapper sets it
 * before it writes; the files are named after it and hold the job's output key and value classes.
 */
public class BaseMultipleSequenceFileAsBinaryOutputFormat extends SequenceFileAsBinaryOutputFormat {

	public static final String OUTPUT_PARTITION = "mapreduce.output.fileoutputformat.outputpartition";

	@Override
	public RecordWriter<BytesWritable, BytesWritable> getRecordWriter(final TaskAttemptContext context)
			throws IOException {
		final Configuration conf = context.getConfiguration();
		// Files go under the committer's work path, so they reach the output folder only when the
		// task commits.
		final Path workPath = ((FileOutputCommitter) getOutputCommitter(context)).getWorkPath();
		final Map<String, SequenceFile.Writer> writers = new HashMap<String, SequenceFile.Writer>();
		final WritableValueBytes valueBytes = new WritableValueBytes();

		return new RecordWriter<BytesWritable, BytesWritable>() {

			public void write(BytesWritable bkey, BytesWritable bvalue) throws IOException {
				// With no partition set, records go to a file named from "part".
				String partition = conf.get(OUTPUT_PARTITION, "part");
				SequenceFile.Writer out = writers.get(partition);
				// On a partition's first record the compression settings are read from the job and
				// its file is created; later records reuse that writer.
				if (out == null) {
					CompressionType compressionType = CompressionType.NONE;
					CompressionCodec codec = null;
					if (getCompressOutput(context)) {
						compressionType = getOutputCompressionType(context);
						codec = ReflectionUtils.newInstance(
							getOutputCompressorClass(context, DefaultCodec.class), conf);
					}
					// getUniqueFile adds the task type and number, so partition "events" in map
					// task 0 becomes events-m-00000.
					Path file = new Path(workPath, getUniqueFile(context, partition, ""));
					out = SequenceFile.createWriter(file.getFileSystem(conf), conf, file,
						getSequenceFileOutputKeyClass(context),
						getSequenceFileOutputValueClass(context), compressionType, codec, context);
					writers.put(partition, out);
				}
				// appendRaw takes ValueBytes, so bvalue is wrapped for this one append, and the
				// wrapper is reset to null afterwards so it holds no reference to it.
				valueBytes.reset(bvalue);
				// Only getLength bytes are written, since a BytesWritable's backing array can be
				// longer than its content.
				out.appendRaw(bkey.getBytes(), 0, bkey.getLength(), valueBytes);
				valueBytes.reset(null);
			}

			public void close(TaskAttemptContext context) throws IOException {
				// An exception from one close stops the loop, leaving later writers open.
				for (SequenceFile.Writer out : writers.values()) {
					out.close();
				}
			}
		};
	}
}
