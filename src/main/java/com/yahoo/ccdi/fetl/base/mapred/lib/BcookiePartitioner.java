package com.yahoo.ccdi.fetl.base.mapred.lib;

import com.yahoo.ccdi.fetl.ETLKey;

import java.io.UnsupportedEncodingException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Partitioner;

/**
 * Sends all records of one bcookie to one reducer. The reducers are laid out as zero.bucket.num
 * zero buckets, then bucket.num buckets, then error.bucket.num error buckets. An empty bcookie goes
 * to the zero bucket, a bcookie shorter than 13 characters or not base-32 in them to the error
 * bucket, and the others are spread over the buckets by the value of their first 13 base-32 digits.
 */
public class BcookiePartitioner implements Partitioner<ETLKey, Text> {

	private static final int BCOOKIE_BOUND = 13;
	private static final int BASE = 32;

	private int zeroBuckets;
	private int numBuckets;

	public void configure(JobConf job) {
		zeroBuckets = job.getInt("zero.bucket.num", 1);
		numBuckets = job.getInt("bucket.num", 1);
	}

	public int getPartition(ETLKey key, Text value, int numPartitions) {
		String bcookie;
		try {
			bcookie = key.getBcookie().toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		if (bcookie.isEmpty()) {
			return 0;
		}
		// The 13 digits hold 65 bits: the top 64 of them are kept, as an unsigned long.
		long val = 0;
		int i = 0;
		for (; i < BCOOKIE_BOUND && i < bcookie.length(); i++) {
			char c = bcookie.charAt(i);
			// Limited to ASCII because Character.digit also accepts non-ASCII digit characters. In
			// radix 32 the digits are 0-9 and a-v, in either case.
			int d = (c < 128) ? Character.digit(c, BASE) : -1;
			if (d == -1) {
				break;
			}
			// Twelve digits give 60 bits, and the 13th adds only its top 4 bits, for 64 bits in
			// all.
			val = (i < BCOOKIE_BOUND - 1) ? val * BASE + d : (val << 4) | (d >> 1);
		}
		int partition;
		// The loop stopped early, either because the bcookie has fewer than 13 characters or
		// because it hit a non-digit.
		if (i != BCOOKIE_BOUND) {
			partition = zeroBuckets + numBuckets;
		} else {
			// val>>>1 is a non-negative 63-bit value. With 4 buckets the divisor is 2^61, so the
			// quotient is 0 to 3.
			partition = zeroBuckets + (int) ((val >>> 1) / (Long.MAX_VALUE / numBuckets + 1));
		}
		// Wraps if the job has fewer reducers than this layout.
		return partition % numPartitions;
	}
}
