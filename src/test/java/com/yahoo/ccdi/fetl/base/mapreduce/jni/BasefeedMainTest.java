package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasefeedMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Runs a driver's main in a JVM of its own, as the README starts it: in the folder that holds
	 * homey.jar, with extra class path entries first. Returns what it printed.
	 */
	static String run(int expectedExit, String classPathFirst, String... mainAndArgs) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("java", "-cp",
			classPathFirst + File.pathSeparator + System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(mainAndArgs));
		File log = File.createTempFile("job", ".log");
		Process process = new ProcessBuilder(command).directory(new File(System.getProperty("user.dir")))
			.redirectErrorStream(true).redirectOutput(log).start();
		int exit = process.waitFor();
		String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
		log.delete();
		assertEquals(output, expectedExit, exit);
		return output;
	}

	@Test
	public void transformsListedDhFilesIntoPartitions() throws Exception {
		File dh = tmp.newFolder("dh");
		Files.write(new File(dh, "first.dh").toPath(), Arrays.asList(
			"bc1\b1000\bspaceid\u0006111\u0007type\u0006x\bpageparams\u0006a\u00031\u0004b\u00032"
				+ "\bviewinfo\u0006x\u00031\u0002y\u00032",
			"no timestamp",
			"bc2\b2000\bspaceid\u0006222"), StandardCharsets.UTF_8);
		final byte[] second = "bc3\b3000\bspaceid\u0006333\n".getBytes(StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				boolean found = exchange.getRequestURI().getPath().equals("/second.dh");
				exchange.sendResponseHeaders(found ? 200 : 404, found ? second.length : -1);
				if (found) {
					OutputStream out = exchange.getResponseBody();
					out.write(second);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		File list = tmp.newFolder("list");
		Files.write(new File(list, "list").toPath(), Arrays.asList("# UOW a 1", new File(dh, "first.dh").getPath(),
			"# UOW a 2", url + "/second.dh\u000126", "# UOW a 3", url + "/missing.dh"), StandardCharsets.UTF_8);
		File out = new File(tmp.getRoot(), "out");
		String log;
		try {
			log = run(0, "", BasefeedMain.class.getName(),
				"-Dmapreduce.job.inputformat.class=com.yahoo.uda.fetl.base.mapreduce.lib.input.BaseFeedInputFormat",
				"-Dmapreduce.job.reduces=0", "-Dbase.max.http.retries=1", list.getPath(), out.getPath());
		} finally {
			server.stop(0);
		}

		assertEquals(Arrays.asList(
			"first-m-00000 bc1 1000 0 spaceid = 111, type = x, pageparams = {a=1, b=2}, viewinfo = [{x=1}, {y=2}]",
			"first-m-00000 bc2 2000 0 spaceid = 222, , ",
			"second-m-00001 bc3 3000 0 spaceid = 333, , "), EtlRecords.records(out));
		for (String counter : new String[] {"EVENTS_READ=4", "EVENTS_PROCESSED=3", "EVENTS_SKIPPED=1",
				"ERROR_FILES=0", "COMMON.ERROR_ACCESS_DH_FILES=1"}) {
			assertTrue(counter, log.contains("\t" + counter + "\n"));
		}
	}

	@Test
	public void withoutAnInputFormatEachListLineIsADhFile() throws Exception {
		File dh = tmp.newFile("plain.dh");
		Files.write(dh.toPath(), Arrays.asList("bc1\b1000\bspaceid\u0006111"), StandardCharsets.UTF_8);
		File list = tmp.newFolder("list");
		Files.write(new File(list, "list").toPath(), Arrays.asList("# UOW a 1", dh.getPath()), StandardCharsets.UTF_8);
		for (Class<?> driver : new Class<?>[] {BasefeedMain.class, BasefeedCombineMain.class}) {
			File out = new File(tmp.getRoot(), driver.getSimpleName());
			run(0, "", driver.getName(), "-Dmapreduce.job.reduces=0", list.getPath(), out.getPath());
			assertEquals(Arrays.asList("plain-m-00000 bc1 1000 0 spaceid = 111, , "), EtlRecords.records(out));
		}
	}
}
