/*
 * Checks that one zero bucket, four buckets and six partitions send empty bcookies to 0, short or
 * invalid ones to 5, and valid ones to 1 through 4.
 */
package com.yahoo.ccdi.fetl.base.mapred.lib;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static org.junit.Assert.assertEquals;

import org.apache.hadoop.mapred.JobConf;
import org.junit.Test;

public class BcookiePartitionerTest {

	@Test
	public void bucketsByBcookie() {
		JobConf job = new JobConf();
		job.setInt("zero.bucket.num", 1);
		job.setInt("bucket.num", 4);
		job.setInt("error.bucket.num", 1);
		BcookiePartitioner partitioner = new BcookiePartitioner();
		partitioner.configure(job);
		String[] bcookies = {"", "0123", "0123456789abw", "0000000000000", "7vvvvvvvvvvvvzz",
			"8000000000000", "G000000000000", "vvvvvvvvvvvvv"};
		// Example: "8000000000000" keeps top bits 2^61, and 2^61 / (Long.MAX_VALUE / 4 + 1) = 1,
		// so 1 + 1 = 2.
		int[] partitions = {0, 5, 5, 1, 1, 2, 3, 4};
		for (int i = 0; i < bcookies.length; i++) {
			assertEquals(bcookies[i], partitions[i], partitioner.getPartition(key(bcookies[i], 1), null, 6));
		}
	}
}
