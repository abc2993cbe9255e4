package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import java.io.IOException;

import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.mapreduce.Reducer;

/**
 * Reducer of the base feed jobs: it passes the serialized ETL key/value pairs through.
 */
public class BasefeedReducer extends Reducer<BytesWritable, BytesWritable, BytesWritable, BytesWritable> {

	@Override
	protected void reduce(BytesWritable key, Iterable<BytesWritable> values, Context context)
			throws IOException, InterruptedException {
		// Each value is written under its key, so a key with several values is written several
		// times.
		for (BytesWritable value : values) {
			context.write(key, value);
		}
	}
}
