package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;
import com.yahoo.ccdi.fetl.base.FilterTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.junit.Test;

public class AOMapperTest {

	static final long A = 1;
	static final long L = 2;
	static final int AD_CLICK = 1 << FilterTag.AD_CLICK.getIndex();

	private final AOMapper mapper = new AOMapper();

	private List<String> map(String fields, ETLValue value) throws Exception {
		JobConf job = new JobConf();
		job.set("projection.fields", fields);
		mapper.configure(job);
		final List<String> out = new ArrayList<String>();
		mapper.map(key("bc", 1), value, new OutputCollector<Object, Object>() {
			public void collect(Object k, Object v) {
				out.add(v.toString());
			}
		}, Reporter.NULL);
		return out;
	}

	@Test
	public void dropsFilteredNonAdEmptySpaceidAndErrorStatusRecords() throws Exception {
		for (FilterTag tag : new FilterTag[] {FilterTag.ROBOT_AGENT, FilterTag.INTERNAL_IP,
				FilterTag.LOG_ERROR, FilterTag.INVALID_BCOOKIE, FilterTag.INVALID_URL, FilterTag.INVALID_EVENT}) {
			assertEquals(tag.name(), Collections.emptyList(),
				map("spaceid", value(1 << tag.getIndex(), A, 0, "spaceid", "1")));
		}
		assertEquals(Collections.emptyList(), map("spaceid", value(0, L, 0, "spaceid", "1")));
		assertEquals(Collections.emptyList(), map("spaceid", value(0, A, 0, "spaceid", "")));
		assertEquals(Collections.emptyList(), map("spaceid", value(0, A, 0)));
		for (String status : new String[] {"404", "503", "302"}) {
			assertEquals(status, Collections.emptyList(),
				map("spaceid", value(0, A, 0, "spaceid", "1", "statuscode", status)));
		}
		assertEquals(Arrays.asList("1\u0001"), map("spaceid,statuscode",
			value(AD_CLICK, A, 0, "spaceid", "1", "statuscode", "302")));
		assertEquals(Arrays.asList("bc\u00011\u0001p"), map("bcookie,timestamp,type",
			value(1 << FilterTag.YWS.getIndex(), A, 0, "spaceid", "1", "type", "x")));
	}

	@Test
	public void keepsQueryTermByReferrer() throws Exception {
		String[][] cases = {
			// referrer, refurl, query term written
			{"", "", "q"},
			{"search.example.com", "", "q"},
			{"search.yahoo.com/x", "", "q"},
			{"search.bid.yahoo.com", "", ""},
			{"search.yahoo.co.jp", "", ""},
			{"www.example.com", "", "q"},
			{"shopping.yahoo.com", "http://shopping.yahoo.com/search?p=q", "q"},
			{"shopping.yahoo.com", "http://shopping.yahoo.com/item", ""},
			{"news.yahoo.com", "", ""},
		};
		for (String[] c : cases) {
			assertEquals(c[0] + " " + c[1], Arrays.asList("1\u0001" + c[2]), map("spaceid,query_term",
				value(0, A, 0, "spaceid", "1", "query_term", "q", "referrer", c[0], "refurl", c[1])));
		}
	}

	@Test
	public void allProjectsKeyThenTheRecordsOwnFields() throws Exception {
		ETLValue value = value(0, A, 0, "spaceid", "1", "type", "x");
		value.getMapFields().put("pageparams", EtlRecords.map("a", "1"));
		assertEquals(Arrays.asList("bc\u00011\u00011\u0001p\u0001a\u00031"), map("all", value));
	}
}
