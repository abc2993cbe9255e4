/*
 * Runs Pig Latin against one local-mode PigServer that is started before the class and shut down
 * after it, so aliases registered by one call stay defined for later calls. Inputs come from
 * temporary text files written by file, or from folders written by EtlRecords. rows registers each
 * statement in order and reads back the tuples of the alias that the last statement defines.
 * assertRowFails captures the root log4j output to check that a UDF failing on a row fails the job
 * with the wrapped IOException.
 */
package com.yahoo.ccdi.fetl.pig;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.pig.ExecType;
import org.apache.pig.PigServer;
import org.apache.pig.data.Tuple;
import org.apache.pig.impl.logicalLayer.schema.Schema;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The loaders and UDFs as Pig itself runs them, in local mode.
 */
public class PigScriptsTest {

	/**
	 * Package prefix that is joined with a class name to give a UDF's full name inside a
	 * statement.
	 */
	static final String UDF = "com.yahoo.ccdi.fetl.pig.udf.";

	/**
	 * A class rule, so the files last for the whole class, as the shared server does.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static PigServer pig;

	@BeforeClass
	public static void startPig() throws Exception {
		pig = new PigServer(ExecType.LOCAL);
	}

	@AfterClass
	public static void stopPig() {
		pig.shutdown();
	}

	/**
	 * Writes each argument as one UTF-8 line in a new temporary file and returns its path for a
	 * LOAD; an empty argument becomes an empty line.
	 */
	private static String file(String... lines) throws IOException {
		File file = tmp.newFile();
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file.getPath();
	}

	/** Runs the statements and returns the rows of the last alias, as text. */
	private static List<String> rows(String... statements) throws IOException {
		for (String statement : statements) {
			pig.registerQuery(statement);
		}
		// The alias is the text before the first space, so the last statement must begin "alias =
		// ..."; for example "counts = FOREACH ..." gives "counts".
		String alias = statements[statements.length - 1].split(" ")[0];
		List<String> rows = new ArrayList<String>();
		// openIterator runs the job for that alias, and each tuple is kept in its printed form,
		// for example "(111,2,1,,)".
		for (Iterator<Tuple> it = pig.openIterator(alias); it.hasNext();) {
			rows.add(it.next().toString());
		}
		return rows;
	}

	/** The job fails on the row, and the log shows the UDF's wrapped IOException. */
	private static void assertRowFails(String... statements) {
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		// Attached before the job runs so that its error log lands in the writer, and removed in
		// finally so later tests do not write into it.
		Logger.getRootLogger().addAppender(appender);
		try {
			rows(statements);
			// Reaching this line means the job returned its rows without failing.
			fail();
		} catch (IOException e) {
			assertTrue(log.toString().contains("java.io.IOException: Caught exception processing input row"));
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}
	}

	@Test
	public void absLoaderGivesTheDocumentedTuple() throws Exception {
		ETLValue value = value(2, 1, 4, "spaceid", "111", "empty", "");
		value.getMapFields().put("pageparams", map("a", "1", "e", ""));
		value.getMapListFields().put("viewinfo", new ArrayList<>(Arrays.asList(map("x", "1"), map("y", "2"))));
		File dir = tmp.newFolder();
		EtlRecords.write(new File(dir, "abs"), key("bc1", 1000), value);

		// The empty-valued "empty" field and the pageparams entry e="" are both absent from the
		// tuple, while the other values keep their order.
		assertEquals(Arrays.asList("(bc1,1000,2,1,4,[spaceid#111],[pageparams#{a=1}],[viewinfo#{([x#1]),([y#2])}])"),
			rows("events = LOAD '" + dir + "' USING com.yahoo.ccdi.fetl.base.pig.ABSLoader();"));
	}

	@Test
	public void offlineMetricsLoaderReadsBothLayouts() throws Exception {
		// Two layouts: a key, a tab and comma-separated NAME=value pairs; or tab-separated fields
		// whose NAME=value fields fill the map. Keys that a line lacks project as empty fields.
		String metrics = file("111\tSTATUS_4XX_EVENTS=1,TOTAL_EVENTS=2", "other\tskipped\tA=3\tB=4");
		List<String> rows = rows("m = LOAD '" + metrics + "' USING com.yahoo.ccdi.fetl.pig.loader.OfflineMetricsLoader();",
			"counts = FOREACH m GENERATE $0, $1#'TOTAL_EVENTS', $1#'STATUS_4XX_EVENTS', $1#'A', $1#'B';");
		assertEquals(Arrays.asList("(111,2,1,,)", "(other,,,3,4)"), rows);
	}

	/**
	 * Loads one line per bit holding 1 << i, plus an empty line. The UDF must return one field per
	 * bit, name field namedBit, and set only field i on row i; the empty line gives all zeros.
	 */
	private static void assertDecodes(String udf, String type, int bits, int namedBit, String name) throws Exception {
		String[] lines = new String[bits + 1];
		for (int i = 0; i < bits; i++) {
			lines[i] = Long.toString(1L << i);
		}
		lines[bits] = "";
		// Lower-cased UDF name, for example "decodedhrtags", with "t" or "w" prefixed, so each
		// decoder gets its own aliases on the shared server.
		String alias = udf.toLowerCase();
		List<String> rows = rows("t" + alias + " = LOAD '" + file(lines) + "' AS (tag:" + type + ");",
			alias + " = FOREACH t" + alias + " GENERATE " + UDF + udf + "(tag) AS flags;");
		// Field 0 is the tuple the UDF returns, and its inner schema holds one field per bit.
		Schema flags = pig.dumpSchema(alias).getField(0).schema;
		assertEquals(bits, flags.size());
		assertEquals(name, flags.getField(namedBit).alias);
		for (int row = 0; row <= bits; row++) {
			char[] expected = new char[bits];
			Arrays.fill(expected, '0');
			if (row < bits) {
				expected[row] = '1';
			}
			// The regex puts a comma after every character but the last: with 3 bits, row 1 gives
			// "010", then "0,1,0", then "((0,1,0))".
			assertEquals(udf + " " + row, "((" + new String(expected).replaceAll("(.)(?!$)", "$1,") + "))", rows.get(row));
		}
		// The same UDF fed a chararray instead of a number must fail the job.
		assertRowFails("w" + alias + " = LOAD '" + file("1") + "' AS (tag:chararray);",
			"f" + alias + " = FOREACH w" + alias + " GENERATE " + UDF + udf + "(tag);");
	}

	@Test
	public void tagDecodersSetOneFieldPerBit() throws Exception {
		// For example, DecodeDhrTags must give 12 fields, with field 11 named dhr_unregistered.
		assertDecodes("DecodeDhrTags", "int", 12, 11, "dhr_unregistered");
		assertDecodes("DecodeFilterTags", "int", 16, 7, "ad_click");
		assertDecodes("DecodeTransformErrorTags", "long", 57, 40, "ipv6_error");
	}

	@Test
	public void statusCodeDecodesItsClass() throws Exception {
		// 404 gives (1,0), 503 gives (0,1), and both 200 and the empty line give (0,0).
		assertEquals(Arrays.asList("((1,0))", "((0,1))", "((0,0))", "((0,0))"),
			rows("s = LOAD '" + file("404", "503", "200", "") + "' AS (status:chararray);",
				"d = FOREACH s GENERATE " + UDF + "DecodeStatusCode(status);"));
		// The same value loaded as an int fails the job.
		assertRowFails("si = LOAD '" + file("404") + "' AS (status:int);",
			"di = FOREACH si GENERATE " + UDF + "DecodeStatusCode(status);");
	}

	@Test
	public void subStringCapsTheEnd() throws Exception {
		// On "abcdefg": (2, 5) gives "cde", an end of 99 is capped to the length and gives
		// "cdefg", and no bounds gives the whole word.
		assertEquals(Arrays.asList("(cde,cdefg,abcdefg)"),
			rows("w = LOAD '" + file("abcdefg") + "' AS (word:chararray);",
				"sub = FOREACH w GENERATE " + UDF + "SubString(word, 2, 5) AS a, " + UDF + "SubString(word, 2, 99) AS b, "
					+ UDF + "SubString(word) AS c;"));
		// A start past the end fails; this reuses alias w, registered by the call above.
		assertRowFails("bad = FOREACH w GENERATE " + UDF + "SubString(word, 5, 2);");
	}

	@Test
	public void bcookiePartitionBuckets() throws Exception {
		// Inputs: empty, too short, 13 characters with a non-hex 'w', upper-case non-hex, then
		// four strings led by 0, 4, 8 and C, the last one 14 characters long.
		String bcookies = file("", "short", "0123456789abw", "WWWWWWWWWWWWW", "0000000000000", "4000000000000",
			"8000000000000", "C000000000000x");
		// With 4 buckets, empty gives 0, the three invalid values give 5, and the leading digit
		// picks 1 to 4.
		assertEquals(Arrays.asList("(0)", "(5)", "(5)", "(5)", "(1)", "(2)", "(3)", "(4)"),
			rows("b = LOAD '" + bcookies + "' AS (bcookie:chararray);",
				"p = FOREACH b GENERATE " + UDF + "BcookiePartition(bcookie, 4);"));
		// With no count the buckets run to 512: the leading digits 0, 4, 8 and C give 1, 129, 257
		// and 385, and invalid values give 513. This reuses alias b.
		assertEquals(Arrays.asList("(0)", "(513)", "(513)", "(513)", "(1)", "(129)", "(257)", "(385)"),
			rows("p512 = FOREACH b GENERATE " + UDF + "BcookiePartition(bcookie);"));
	}
}
