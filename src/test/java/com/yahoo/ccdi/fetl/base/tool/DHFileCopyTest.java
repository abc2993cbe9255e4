package com.yahoo.ccdi.fetl.base.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DHFileCopyTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static final byte[] FIRST = "first DH file\n".getBytes(StandardCharsets.UTF_8);
	static final byte[] SECOND = new byte[5000];

	/** Serves logs/a.dh and b.dh on 127.0.0.1, 404 for any other f=, while it copies the list. */
	private void copy(File download, File out, String... entries) throws Exception {
		Arrays.fill(SECOND, (byte) 7);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				byte[] body = query.startsWith("f=logs/a.dh") ? FIRST : query.startsWith("f=b.dh") ? SECOND : null;
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/dh?";
		List<String> lines = new ArrayList<String>();
		for (String entry : entries) {
			lines.add(entry.startsWith("#") ? entry : base + entry);
		}
		File list = tmp.newFile("list");
		Files.write(list.toPath(), lines, StandardCharsets.UTF_8);
		try {
			DHFileCopy.main(new String[] {"dhcopy.input.path=" + list, "dhcopy.output.path=" + out,
				"dhcopy.download.path=" + download});
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void downloadsEveryListedFile() throws Exception {
		File download = tmp.newFolder("download");
		File out = new File(tmp.getRoot(), "out");
		copy(download, out, "# UOW 1", "f=logs/a.dh&sig=1\u00014096", "f=b.dh&sig=3\u00011024");

		assertArrayEquals(FIRST, Files.readAllBytes(new File(download, "logs_a.dh").toPath()));
		assertArrayEquals(SECOND, Files.readAllBytes(new File(download, "b.dh").toPath()));
		List<String> lines = new ArrayList<String>();
		for (File part : out.listFiles()) {
			if (part.getName().startsWith("part-")) {
				lines.addAll(Files.readAllLines(part.toPath()));
			}
		}
		Collections.sort(lines);
		assertEquals(Arrays.asList("# UOW 1", download + "/b.dh", download + "/logs_a.dh"), lines);
	}

	@Test
	public void aFailedDownloadFailsTheJobAfterTheOthers() throws Exception {
		File download = tmp.newFolder("download");
		try {
			copy(download, new File(tmp.getRoot(), "out"), "f=missing.dh&sig=2\u00014096", "f=b.dh&sig=3\u00011024");
			fail("missing.dh was not copied");
		} catch (IOException expected) {
		}
		assertArrayEquals(SECOND, Files.readAllBytes(new File(download, "b.dh").toPath()));
		assertFalse(new File(download, "missing.dh").exists());
	}
}
