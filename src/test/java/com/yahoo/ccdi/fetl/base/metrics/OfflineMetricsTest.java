package com.yahoo.ccdi.fetl.base.metrics;

import static com.yahoo.ccdi.fetl.EtlRecords.key;
import static com.yahoo.ccdi.fetl.EtlRecords.value;
import static org.junit.Assert.assertEquals;

import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.EtlRecords;
import com.yahoo.ccdi.fetl.base.DHRTag;
import com.yahoo.ccdi.fetl.base.FilterTag;
import com.yahoo.ccdi.fetl.base.MetricKey;
import com.yahoo.ccdi.fetl.base.MetricValue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.record.Buffer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OfflineMetricsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String counts(int... values) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			result.append(i == 0 ? "" : ",").append(MetricType.values()[i].name()).append('=').append(values[i]);
		}
		return result.toString();
	}

	@Test
	public void writesOneFilePerCategory() throws Exception {
		File in = tmp.newFolder("in");
		EtlRecords.write(new File(in, "abs"),
			key("bc1", 1), value(1, 0, 1L | 1L << 40, "spaceid", "111", "server_code", "s1"),
			key("bc2", 2), value(0, 0, 1L, "spaceid", "111"),
			key("bc3", 3), value(0, 0, 0, "server_code", "s1", "statuscode", "500"));
		File out = new File(tmp.getRoot(), "out");

		OfflineMetrics.main(new String[] {in.getPath(), out.getPath(), "metrics"});

		assertEquals(Arrays.asList("111\t" + counts(0, 1, 0, 0, 0, 2, 0, 2, 0, 0, 0, 0, 2)),
			Files.readAllLines(new File(out, "SPACEID").toPath()));
		assertEquals(Arrays.asList("s1\t" + counts(0, 1, 0, 1, 0, 1, 1, 2, 0, 0, 0, 0, 2)),
			Files.readAllLines(new File(out, "SERVER_CODE").toPath()));
		assertEquals(Arrays.asList("IPV6_ERROR\t" + counts(0, 1, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1),
			"YUID_ERROR\t" + counts(0, 1, 0, 0, 0, 2, 0, 2, 0, 0, 0, 0, 2)),
			Files.readAllLines(new File(out, "TRANSFORM_ERROR").toPath()));
	}

	@Test
	public void mapperSetsOneFlagPerConditionAndOneRecordPerErrorBit() throws Exception {
		OfflineMetricsMapper mapper = new OfflineMetricsMapper();
		long filter = 1 << FilterTag.INTERNAL_IP.getIndex() | 1 << FilterTag.ROBOT_AGENT.getIndex()
			| 1 << FilterTag.INVALID_EVENT.getIndex() | 1 << FilterTag.INVALID_BCOOKIE.getIndex()
			| 1 << FilterTag.INVALID_URL.getIndex() | 1 << FilterTag.LOG_ERROR.getIndex();
		MetricValue metrics = new MetricValue(new TreeMap<String, Long>());
		mapper.collectMetrics(metrics, value(filter, 1 << DHRTag.APPS_DOMAIN.getIndex(), 4, "statuscode", "404"));
		assertEquals(Arrays.asList("APPS_EVENTS", "INTERNAL_IP_EVENTS", "INVALID_BCOOKIE_EVENTS",
			"INVALID_EVENTS", "INVALID_URL_EVENTS", "LOG_ERROR_EVENTS", "NON_SPACEID_EVENTS",
			"ROBOT_AGENT_EVENTS", "STATUS_4XX_EVENTS", "TOTAL_EVENTS", "TRANSFORM_ERROR_EVENTS"),
			new ArrayList<String>(metrics.getMetricsMap().keySet()));
		metrics = new MetricValue(new TreeMap<String, Long>());
		mapper.collectMetrics(metrics, value(1 << FilterTag.ROBOT_AGENT.getIndex() | 1 << FilterTag.YWS.getIndex(),
			0, 0, "spaceid", "1", "statuscode", ""));
		assertEquals(Arrays.asList("TOTAL_EVENTS", "VALID_EVENTS"), new ArrayList<String>(metrics.getMetricsMap().keySet()));

		final List<String> keys = new ArrayList<String>();
		ETLValue errors = value(0, 0, 1L << 2 | 1L << 56);
		mapper.map(key("bc", 1), errors, new OutputCollector<MetricKey, MetricValue>() {
			public void collect(MetricKey k, MetricValue v) throws java.io.IOException {
				keys.add(k.getName().toString("UTF-8") + "/" + k.getPartition() + "/" + v.getMetricsMap().get("TOTAL_EVENTS"));
			}
		}, null);
		assertEquals(Arrays.asList("SPACEID_ERROR/2/1", "HTTPS_ERROR/2/1"), keys);
	}

	@Test
	public void rawComparatorAgreesWithCompareTo() throws Exception {
		MetricKey[] keys = {new MetricKey(new Buffer("a".getBytes()), 0), new MetricKey(new Buffer("b".getBytes()), 0),
			new MetricKey(new Buffer("ab".getBytes()), 0), new MetricKey(new Buffer("a".getBytes()), 2),
			new MetricKey(new Buffer("".getBytes()), 1), new MetricKey(new Buffer("a".getBytes()), 0)};
		MetricKey.Comparator comparator = new MetricKey.Comparator();
		for (MetricKey k1 : keys) {
			for (MetricKey k2 : keys) {
				byte[] b1 = bytes(k1);
				byte[] b2 = bytes(k2);
				assertEquals(k1 + " " + k2, Integer.signum(k1.compareTo(k2)),
					Integer.signum(comparator.compare(b1, 0, b1.length, b2, 0, b2.length)));
			}
		}
	}

	private static byte[] bytes(MetricKey key) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		key.write(new DataOutputStream(out));
		return out.toByteArray();
	}

	@Test
	public void outputFileIsNamedAfterTheCategory() {
		MetricMultipleOutputFormat format = new MetricMultipleOutputFormat();
		String[] names = {"SPACEID", "SERVER_CODE", "TRANSFORM_ERROR"};
		for (int i = 0; i < names.length; i++) {
			Text key = new Text("name\u0001" + i);
			assertEquals(names[i], format.generateFileNameForKeyValue(key, new Text(), "part-00000"));
			assertEquals("name", key.toString());
		}
	}
}
