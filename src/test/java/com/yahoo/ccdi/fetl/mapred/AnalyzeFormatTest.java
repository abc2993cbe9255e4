/*
 * Runs AnalyzeFormat.main twice over the same two records. With only the in and out paths, it
 * dumps every record. With projection.fields, projection.bcookie=bc1 and a trailing "1", it
 * outputs only bc1's line. Each line gives the bcookie, the timestamp and the three tags, then
 * spaceid, the map fields and the map-list fields.
 */
package com.yahoo.ccdi.fetl.mapred;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.lines;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnalyzeFormatTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void dumpsAllFieldsOrTheProjectedOnesOfOneBcookie() throws Exception {
		// The first three value arguments print as FilterTag, DhrTag and TransformErrorTag. So
		// this record shows DhrTag = 1, and bc2's record shows FilterTag = 4 and TransformErrorTag
		// = 8.
		ETLValue first = value(0, 1, 0, "spaceid", "111");
		first.getMapFields().put("pageparams", map("a", "1", "b", "2"));
		first.getMapListFields().put("viewinfo", new java.util.ArrayList<>(Arrays.asList(map("x", "1"), map("y", "2"))));
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"), key("bc1", 1000), first,
			key("bc2", 2000), value(4, 0, 8, "spaceid", "222"));
		File all = new File(tmp.getRoot(), "all");
		File projected = new File(tmp.getRoot(), "projected");

		AnalyzeFormat.main(new String[] {in.getPath(), all.getPath()});
		AnalyzeFormat.main(new String[] {"-Dprojection.fields=spaceid,pageparams,viewinfo",
			"-Dprojection.bcookie=bc1", in.getPath(), projected.getPath(), "1"});

		// bc2 has no map or map-list fields, so its line ends with two empty slots: ", , ".
		assertEquals(Arrays.asList(
			"Bcookie = bc1, TimeStamp = 1000, \tDhrTag = 1, FilterTag = 0, TransformErrorTag = 0, "
				+ "spaceid = 111, pageparams = {a=1, b=2}, viewinfo = [{x=1}, {y=2}]",
			"Bcookie = bc2, TimeStamp = 2000, \tDhrTag = 0, FilterTag = 4, TransformErrorTag = 8, "
				+ "spaceid = 222, , "), lines(all));
		// The projected line matches bc1's full line because the projection names every field that
		// bc1 carries.
		assertEquals(Arrays.asList(
			"Bcookie = bc1, TimeStamp = 1000, \tDhrTag = 1, FilterTag = 0, TransformErrorTag = 0, "
				+ "spaceid = 111, pageparams = {a=1, b=2}, viewinfo = [{x=1}, {y=2}]"), lines(projected));
	}
}
