package com.yahoo.ccdi.fetl.base.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

	@Test
	public void downloadsEveryListedFileAndGoesOnPastAFailure() throws Exception {
		final byte[] first = "first DH file\n".getBytes(StandardCharsets.UTF_8);
		final byte[] second = new byte[5000];
		Arrays.fill(second, (byte) 7);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				byte[] body = query.startsWith("f=logs/a.dh") ? first : query.startsWith("f=b.dh") ? second : null;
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
		File list = tmp.newFile("list");
		Files.write(list.toPath(), Arrays.asList("# UOW 1",
			base + "f=logs/a.dh&sig=1\u00014096",
			base + "f=missing.dh&sig=2\u00014096",
			base + "f=b.dh&sig=3\u00011024"), StandardCharsets.UTF_8);
		File download = tmp.newFolder("download");
		File out = new File(tmp.getRoot(), "out");
		try {
			DHFileCopy.main(new String[] {"dhcopy.input.path=" + list, "dhcopy.output.path=" + out,
				"dhcopy.download.path=" + download});
		} finally {
			server.stop(0);
		}

		assertArrayEquals(first, Files.readAllBytes(new File(download, "logs_a.dh").toPath()));
		assertArrayEquals(second, Files.readAllBytes(new File(download, "b.dh").toPath()));
		assertFalse(new File(download, "missing.dh").exists());
		List<String> lines = new ArrayList<String>();
		for (File part : out.listFiles()) {
			if (part.getName().startsWith("part-")) {
				lines.addAll(Files.readAllLines(part.toPath()));
			}
		}
		Collections.sort(lines);
		assertEquals(Arrays.asList("# UOW 1", download + "/b.dh", download + "/logs_a.dh"), lines);
	}
}
