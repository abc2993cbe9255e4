package com.yahoo.ccdi.fetl.base.mapred.lib;

import java.io.IOException;

import org.apache.hadoop.mapreduce.Reducer;

/**
 * Reducer that writes every value under its key unchanged.
 */
public class IdentityReducer<K, V> extends Reducer<K, V, K, V> {

	@Override
	protected void reduce(K key, Iterable<V> values, Context context)
			throws IOException, InterruptedException {
		// Each value gives one output pair, so a key with n values is written n times.
		for (V value : values) {
			context.write(key, value);
		}
	}
}
