/*
 * Tests AOReducer by calling reduce and close directly. A bcookie's records reach the collector
 * only after a reduce call for a different bcookie arrives, or when close runs. A bcookie whose
 * records go over ao.bcookie.limit is dropped whole. The second test shows that a failing write is
 * thrown by the call that flushes the records, not by the call that buffered them.
 */
package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.junit.Test;

public class AOReducerTest {

	@Test
	public void dropsABcookieOverTheLimitWholeAndFlushesTheOthers() throws Exception {
		JobConf job = new JobConf();
		// With a limit of 2, "human" keeps its two records. "robot" has three records (r1 and r2
		// in one call, r3 in the next), so it is discarded.
		job.setInt("ao.bcookie.limit", 2);
		AOReducer reducer = new AOReducer();
		reducer.configure(job);
		final List<String> out = new ArrayList<String>();
		OutputCollector<Object, Object> collector = new OutputCollector<Object, Object>() {
			public void collect(Object k, Object v) {
				out.add(v.toString());
			}
		};
		// Each bcookie's keys are passed one after another, in the order a sorted reduce input
		// would deliver them.
		reducer.reduce(key("human", 1), texts("h1"), collector, Reporter.NULL);
		reducer.reduce(key("human", 2), texts("h2"), collector, Reporter.NULL);
		// Nothing has been written yet, because the human records are held until another bcookie
		// shows up.
		assertEquals(new ArrayList<String>(), out);
		reducer.reduce(key("robot", 1), texts("r1", "r2"), collector, Reporter.NULL);
		assertEquals(Arrays.asList("h1", "h2"), out);
		reducer.reduce(key("robot", 2), texts("r3"), collector, Reporter.NULL);
		// A record with an empty bcookie is still emitted, after the dropped robot group.
		reducer.reduce(key("", 3), texts("e1"), collector, Reporter.NULL);
		reducer.reduce(key("last", 4), texts("l1"), collector, Reporter.NULL);
		reducer.reduce(key("last", 5), texts("l2"), collector, Reporter.NULL);
		// Only close flushes the final bcookie, "last".
		reducer.close();
		assertEquals(Arrays.asList("h1", "h2", "e1", "l1", "l2"), out);
	}

	@Test
	public void aFailedWriteFailsTheReduceAndTheClose() throws Exception {
		AOReducer reducer = new AOReducer();
		reducer.configure(new JobConf());
		OutputCollector<Object, Object> failing = new OutputCollector<Object, Object>() {
			public void collect(Object k, Object v) throws java.io.IOException {
				throw new java.io.IOException("disk full");
			}
		};
		// This call does not throw, because f1 is only buffered at this point.
		reducer.reduce(key("first", 1), texts("f1"), failing, Reporter.NULL);
		try {
			reducer.reduce(key("second", 2), texts("s1"), failing, Reporter.NULL);
			org.junit.Assert.fail("the first bcookie's write failed");
		} catch (java.io.IOException expected) {
		}
		try {
			reducer.close();
			org.junit.Assert.fail("the last bcookie's write failed");
		} catch (Exception expected) {
		}
	}

	private static java.util.Iterator<Text> texts(String... values) {
		List<Text> texts = new ArrayList<Text>();
		for (String value : values) {
			texts.add(new Text(value));
		}
		return texts.iterator();
	}
}
