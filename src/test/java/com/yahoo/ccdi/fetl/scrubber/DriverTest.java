/*
 * Runs the scrubber Driver through ToolRunner on two local EtlRecords files. It then checks three
 * things: the counters in the captured log, that the output is Gzip-compressed, and the only
 * record kept, with its scrubbed fields. A second test checks the RuntimeException message main
 * throws for a missing input, a missing output or an input folder that does not exist.
 */
package com.yahoo.ccdi.fetl.scrubber;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.map;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.io.StringWriter;
import java.util.Arrays;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.util.ToolRunner;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DriverTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void keepsInternalGeoBeaconRecordsWithTheirAddressesBlanked() throws Exception {
		// The only record expected in the output. The other three differ from it in the first
		// value or in dns, and they make up BAD=3.
		ETLValue kept = value(1 | 1 << 7, 1, 0, "dns", "geo.beacon.example", "ip", "0a000001", "port", "8080",
			"ipv6", "fe80::1", "woeid_city", "12", "woeid_zip", "9", "anonymizer_blob", "x",
			"connection_speed", "dsl", "spaceid", "111");
		// Of device_info, only carrier is expected to change.
		kept.getMapFields().put("device_info", map("carrier", "acme", "os", "linux"));
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "part-1"),
			key("bc1", 1), kept,
			key("bc2", 2), value(0, 0, 0, "dns", "geo.beacon.example"),
			key("bc3", 3), value(1, 0, 0, "dns", "www.example.com"));
		// A second part file, so that input takes a comma-separated list of paths.
		EtlRecords.write(new File(in, "part-2"), key("bc4", 4), value(1 | 1 << 2, 0, 0, "dns", "geo.beacon.example"));
		String out = new File(tmp.getRoot(), "out").getPath();
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getRootLogger().addAppender(appender);
		try {
			// ToolRunner turns the -D options into configuration entries before Driver runs.
			assertEquals(0, ToolRunner.run(new Driver(), new String[] {"-Dinput=" + in + "/part-1," + in + "/part-2",
				"-Doutput=" + out}));
		} finally {
			Logger.getRootLogger().removeAppender(appender);
		}

		// Each counter must appear on its own line after a tab: the SCRUBBER group, then BAD,
		// INPUT and OUTPUT.
		for (String counter : new String[] {"SCRUBBER", "BAD=3", "INPUT=4", "OUTPUT=1"}) {
			assertTrue(counter, log.toString().contains("\t" + counter + "\n"));
		}
		Configuration conf = new Configuration();
		File part = new File(out, "part-m-00000");
		assertEquals("org.apache.hadoop.io.compress.GzipCodec", new SequenceFile.Reader(FileSystem.getLocal(conf),
			new Path(part.getPath()), conf).getCompressionCodec().getClass().getName());
		// In the kept record, ip, ipv6 and port become zero forms. The woeid, anonymizer and
		// connection_speed fields are gone, and carrier becomes UNKNOWN while os and spaceid stay.
		assertEquals(Arrays.asList("part-m-00000 bc1 1 0 dns = geo.beacon.example, ip = 00000000, ipv6 = ::, port = 0, "
			+ "spaceid = 111, device_info = {carrier=UNKNOWN, os=linux}, "), EtlRecords.records(new File(out)));
	}

	@Test
	public void needsInputAndOutput() throws Exception {
		// A path under the temporary root that is never created.
		String missing = new File(tmp.getRoot(), "missing").getPath();
		String[][] cases = {{"-Doutput=" + tmp.getRoot()}, {"-Dinput=" + tmp.getRoot()},
			{"-Dinput=" + missing, "-Doutput=" + tmp.getRoot()}};
		String[] messages = {"Please provide input folder using syntax -Dinput=.. ",
			"Please provide output folder using syntax -Doutput=.. ", "Input folder does not exists " + missing};
		// Each case pairs with the message at the same index: no input, no output, then an input
		// folder that is missing.
		for (int i = 0; i < cases.length; i++) {
			try {
				Driver.main(cases[i]);
				fail();
			} catch (RuntimeException e) {
				assertEquals(messages[i], e.getMessage());
			}
		}
	}
}
