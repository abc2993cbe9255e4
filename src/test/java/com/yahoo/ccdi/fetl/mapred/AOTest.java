package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.lines;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AOTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void keepsUnfilteredAdEventsProjectedAsGzipText() throws Exception {
		ETLValue view = value(0, 1, 0, "spaceid", "111", "type", "x");
		view.getMapFields().put("pageparams", map("a", "1", "b", "2"));
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"),
			key("0123456789abc", 1000), view,
			key("0123456789abc", 2000), value(1 << 7, 1, 0, "spaceid", "222", "type", "x", "statuscode", "302"),
			key("vvvvvvvvvvvvv", 3000), value(1 << 1, 1, 0, "spaceid", "333"),
			key("vvvvvvvvvvvvv", 4000), value(0, 2, 0, "spaceid", "444"),
			key("short", 5000), value(0, 1, 0, "type", "x"));
		File out = new File(tmp.getRoot(), "out");

		AO.main(new String[] {"-Dbucket.num=2", in.getPath(), out.getPath(),
			"bcookie,timestamp,spaceid,type,pageparams"});

		List<String> lines = lines(out);
		Collections.sort(lines);
		assertEquals(Arrays.asList(
			"0123456789abc\u00011000\u0001111\u0001p\u0001a\u00031\u0004b\u00032",
			"0123456789abc\u00012000\u0001222\u0001c\u0001"), lines);
		assertTrue(new File(out, "part-00001.gz").exists());
	}

	@Test
	public void anEmptyFieldListProjectsEveryField() throws Exception {
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"), key("0123456789abc", 1000), value(0, 1, 0, "spaceid", "111"));
		File out = new File(tmp.getRoot(), "out");

		AO.main(new String[] {in.getPath(), out.getPath(), ""});

		assertEquals(Arrays.asList("0123456789abc\u00011000\u0001111"), lines(out));
	}
}
