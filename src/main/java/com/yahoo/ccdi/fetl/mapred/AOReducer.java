/*
 * Drops every event of any bcookie that has more than ao.bcookie.limit events, and writes the rest
 * as text lines with a null key. ETLKey also carries a timestamp, so one bcookie can span many
 * reduce calls. Its values are buffered in kList and vList across those calls and flushed only
 * when a call arrives for a different bcookie, or in close for the last one. lastBcookie,
 * bcookieCount and isRobot carry this grouping state between calls, so all keys of one bcookie
 * must reach the same task in consecutive calls.
 */
package com.yahoo.ccdi.fetl.mapred;

import com.yahoo.ccdi.fetl.ETLKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reducer;
import org.apache.hadoop.mapred.Reporter;

public class AOReducer extends MapReduceBase implements Reducer {

	private static final String PROC_NAME = "AOReducer";
	
	private int ROBOT_THRESHHOLD;
	private String currentBcookie = null;
	private String lastBcookie = null;
	private int bcookieCount = 0;
	/**
	 * It is kept from reduce because close receives no collector, and close flushes the final
	 * bcookie through it.
	 */
	private OutputCollector out = null;
	private boolean isRobot = false;
	private Reporter cacheReporter = null;
	private ArrayList<ETLKey> kList;
	private ArrayList<Text> vList;
	private long outputEvents = 0;
	private long behavioralRobotEvents = 0;
	public enum AOReducerCounter {
	    BEHAVIORAL_ROBOT_EVENTS, OUTPUT_EVENTS
	}
	
	public void configure (JobConf job) {
		kList = new ArrayList<ETLKey>();
		vList = new ArrayList<Text>();
		bcookieCount = 0;
		ROBOT_THRESHHOLD = job.getInt("ao.bcookie.limit", 2000000000);
	}

	public void reduce(Object key, Iterator values,
			OutputCollector output, Reporter reporter) throws IOException {
		try{ 
			if (out == null) {
				out = output;
			}
			cacheReporter = reporter;
			ETLKey tmpKey = (ETLKey)key;
			ETLKey uKey = (ETLKey)tmpKey.clone();
			currentBcookie = uKey.getBcookie().toString("UTF-8");
			// Events with an empty bcookie skip the robot check and are written at once.
			// lastBcookie is left unchanged, so they don't end a pending group.
			if (currentBcookie.equals("")) {
				while (values.hasNext()) {
					reporter.incrCounter(AOReducerCounter.OUTPUT_EVENTS, 1);
					output.collect(NullWritable.get(), values.next());
				}
				return;
			} else {
				if (lastBcookie != null && !lastBcookie.equals(currentBcookie)) {
					if (!isRobot) {
						Iterator kItr = kList.iterator();
						Iterator vItr = vList.iterator();
						while (kItr.hasNext() && vItr.hasNext()) {
							reporter.incrCounter(AOReducerCounter.OUTPUT_EVENTS, 1);
							kItr.next();
							output.collect(NullWritable.get(), vItr.next());
						}
					}
					kList.clear();
					vList.clear();
					bcookieCount = 0;
					isRobot = false;
				}
				while (!isRobot && values.hasNext()) {
					bcookieCount++;
					// With a limit of 3, the fourth value trips this check. The rest of the call
					// is drained, and the count goes to BEHAVIORAL_ROBOT_EVENTS; for example, five
					// values in the call add 5.
					if (bcookieCount > ROBOT_THRESHHOLD) {
						values.next();
						while(values.hasNext()) {
							bcookieCount++;
							values.next();
						}
						reporter.incrCounter(AOReducerCounter.BEHAVIORAL_ROBOT_EVENTS, bcookieCount);
						kList.clear();
						vList.clear();
						bcookieCount = 0;
						isRobot = true;
						break;
					} else {
						Text tmpValue = (Text)values.next();
						kList.add(uKey);
						vList.add(new Text(tmpValue));
					}
				}
				// Later calls for a bcookie already marked as a robot skip buffering and count
				// each value here until the bcookie changes.
				if (isRobot) {
					while (values.hasNext()) {
						reporter.incrCounter(AOReducerCounter.BEHAVIORAL_ROBOT_EVENTS, 1);
						values.next();
					}
				}
				lastBcookie = currentBcookie;
			}	
		} catch (Exception e) {
			System.out.println("Unhandled exception " + e.getMessage());
			throw new IOException(e);
		}
	}
	
	public void close() throws IOException {
		try {
			Iterator kItr = kList.iterator();
			Iterator vItr = vList.iterator();
			while (kItr.hasNext() && vItr.hasNext()) {
				cacheReporter.incrCounter(AOReducerCounter.OUTPUT_EVENTS, 1);
				out.collect(NullWritable.get(), vItr.next());
			}
		} catch (IOException e) {
			System.err.println("Unhandled exception in reducer close");
			throw e;
		}
	}
}
