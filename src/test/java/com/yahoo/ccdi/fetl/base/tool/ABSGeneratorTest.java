package com.yahoo.ccdi.fetl.base.tool;

import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.base.metrics.OfflineMetrics;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ABSGeneratorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatedRecordsAreCountedByOfflineMetrics() throws Exception {
		File in = tmp.newFolder("in");
		Files.write(new File(in, "events.txt").toPath(), Arrays.asList(
			"bc1\b1000\bspaceid\u0006111\u0007server_code\u0006s1\u0007statuscode\u0006404",
			"bc2\b2000\bspaceid\u0006111\u0007server_code\u0006s2",
			"bc3\b3000\bserver_code\u0006s1"), StandardCharsets.UTF_8);
		String abs = new File(tmp.getRoot(), "abs").getPath();
		String metrics = new File(tmp.getRoot(), "metrics").getPath();

		ABSGenerator.main(new String[] {in.getPath(), abs});
		OfflineMetrics.main(new String[] {abs, metrics});

		assertEquals(Arrays.asList("111\tSTATUS_4XX_EVENTS=1,INTERNAL_IP_EVENTS=0,ROBOT_AGENT_EVENTS=0,"
			+ "NON_SPACEID_EVENTS=0,LOG_ERROR_EVENTS=0,TRANSFORM_ERROR_EVENTS=0,STATUS_5XX_EVENTS=0,"
			+ "VALID_EVENTS=2,INVALID_EVENTS=0,INVALID_BCOOKIE_EVENTS=0,INVALID_URL_EVENTS=0,"
			+ "APPS_EVENTS=0,TOTAL_EVENTS=2"),
			Files.readAllLines(new File(metrics, "SPACEID").toPath()));
		assertEquals(Arrays.asList("s1\tSTATUS_4XX_EVENTS=1,INTERNAL_IP_EVENTS=0,ROBOT_AGENT_EVENTS=0,"
			+ "NON_SPACEID_EVENTS=1,LOG_ERROR_EVENTS=0,TRANSFORM_ERROR_EVENTS=0,STATUS_5XX_EVENTS=0,"
			+ "VALID_EVENTS=2,INVALID_EVENTS=0,INVALID_BCOOKIE_EVENTS=0,INVALID_URL_EVENTS=0,"
			+ "APPS_EVENTS=0,TOTAL_EVENTS=2",
			"s2\tSTATUS_4XX_EVENTS=0,INTERNAL_IP_EVENTS=0,ROBOT_AGENT_EVENTS=0,"
			+ "NON_SPACEID_EVENTS=0,LOG_ERROR_EVENTS=0,TRANSFORM_ERROR_EVENTS=0,STATUS_5XX_EVENTS=0,"
			+ "VALID_EVENTS=1,INVALID_EVENTS=0,INVALID_BCOOKIE_EVENTS=0,INVALID_URL_EVENTS=0,"
			+ "APPS_EVENTS=0,TOTAL_EVENTS=1"),
			Files.readAllLines(new File(metrics, "SERVER_CODE").toPath()));
	}
}
