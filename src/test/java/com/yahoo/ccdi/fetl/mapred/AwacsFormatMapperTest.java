package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.FilterTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.junit.Test;

public class AwacsFormatMapperTest {

	static final long A = 1;
	static final long L = 2;
	static final int ROBOT = 1 << FilterTag.ROBOT_AGENT.getIndex();
	static final int YWS = 1 << FilterTag.YWS.getIndex();

	private List<String> mapped(String tags, String fields, ETLValue value) throws Exception {
		JobConf job = new JobConf();
		job.set("projection.fields", fields);
		job.set("dhr.filter.tag", tags);
		AwacsFormatMapper mapper = new AwacsFormatMapper();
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
	public void dropsByTagFilterSpaceidAndStatus() throws Exception {
		List<String> none = Collections.emptyList();
		assertEquals(none, mapped("A", "spaceid", value(0, L, 0, "spaceid", "1")));
		for (FilterTag tag : new FilterTag[] {FilterTag.INTERNAL_IP, FilterTag.LOG_ERROR,
				FilterTag.INVALID_BCOOKIE, FilterTag.INVALID_URL, FilterTag.INVALID_EVENT}) {
			assertEquals(tag.name(), none, mapped("A,L", "spaceid", value(1 << tag.getIndex(), A | L, 0, "spaceid", "1")));
		}
		// a robot agent survives only as a YWS link
		assertEquals(none, mapped("A", "spaceid", value(ROBOT | YWS, A, 0, "spaceid", "1")));
		assertEquals(none, mapped("L", "spaceid", value(ROBOT, L, 0, "spaceid", "1")));
		assertEquals(Arrays.asList("1"), mapped("L", "spaceid", value(ROBOT | YWS, L, 0, "spaceid", "1")));
		// without a spaceid, A drops and L keeps a record with pageparams or viewinfo
		assertEquals(none, mapped("A", "spaceid", value(0, A, 0, "spaceid", "")));
		assertEquals(none, mapped("L", "spaceid", value(0, L, 0)));
		ETLValue withParams = value(0, L, 0);
		withParams.getMapFields().put("pageparams", map("p", "1"));
		assertEquals(Arrays.asList("p\u00031"), mapped("L", "pageparams", withParams));
		assertEquals(none, mapped("L", "spaceid", value(0, L, 0, "spaceid", "1", "statuscode", "404")));
		assertEquals(none, mapped("L", "spaceid", value(0, L, 0, "spaceid", "1", "statuscode", "500")));
		assertEquals(none, mapped("A", "spaceid", value(0, A, 0, "spaceid", "1", "statuscode", "302")));
		assertEquals(Arrays.asList("1"), mapped("L", "spaceid", value(0, L, 0, "spaceid", "1", "statuscode", "302")));
	}

	@Test
	public void typeAndQueryTermFollowTheKeptTags() throws Exception {
		ETLValue click = value(1 << FilterTag.AD_CLICK.getIndex(), A | L, 0, "spaceid", "1", "type", "t",
			"query_term", "q", "referrer", "search.bid.yahoo.com");
		assertEquals(Arrays.asList("c\u0001"), mapped("A", "type,query_term", click));
		assertEquals(Arrays.asList("t\u0001q"), mapped("L", "type,query_term", click));
		assertEquals(Arrays.asList("c\u0001q"), mapped("A,L", "type,query_term", click));
		String[][] cases = {
			// referrer, refurl, query term written when only A is kept
			{"", "", "q"},
			{"search.example.com", "", "q"},
			{"search.yahoo.com", "", "q"},
			{"search.yahoo.co.jp", "", ""},
			{"www.example.com", "", "q"},
			{"shopping.yahoo.com", "http://shopping.yahoo.com/search", "q"},
			{"shopping.yahoo.com", "http://search.example.com/shopping.yahoo.com", ""},
			{"news.yahoo.com", "", ""},
		};
		for (String[] c : cases) {
			assertEquals(c[0] + " " + c[1], Arrays.asList(c[2]), mapped("A", "query_term",
				value(0, A, 0, "spaceid", "1", "query_term", "q", "referrer", c[0], "refurl", c[1])));
		}
	}
}
