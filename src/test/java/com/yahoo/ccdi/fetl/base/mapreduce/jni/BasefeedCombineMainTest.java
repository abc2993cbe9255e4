package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yahoo.ccdi.fetl.EtlRecords;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.file.DataFileWriter;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hdfs.DFSTestUtil;
import org.apache.hadoop.hdfs.MiniDFSCluster;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BasefeedCombineMainTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static MiniDFSCluster cluster;
	static FileSystem fs;
	/** A folder holding the cluster's core-site.xml, first on the jobs' class path. */
	static String clusterConf;

	@BeforeClass
	public static void startCluster() throws Exception {
		Configuration conf = new Configuration();
		conf.set(MiniDFSCluster.HDFS_MINIDFS_BASEDIR, tmp.newFolder("hdfs").getPath());
		conf.setLong("dfs.namenode.fs-limits.min-block-size", 512);
		cluster = new MiniDFSCluster.Builder(conf).numDataNodes(1).build();
		fs = cluster.getFileSystem();
		Configuration site = new Configuration(false);
		site.set("fs.defaultFS", fs.getUri().toString());
		File dir = tmp.newFolder("conf");
		OutputStream out = new java.io.FileOutputStream(new File(dir, "core-site.xml"));
		site.writeXml(out);
		out.close();
		clusterConf = dir.getPath();
	}

	@AfterClass
	public static void stopCluster() {
		cluster.shutdown();
	}

	private static void write(String path, String text, long blockSize) throws Exception {
		OutputStream out = fs.create(new Path(path), true, 4096, (short) 1, blockSize);
		out.write(text.getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	private static List<String> records(String out) throws Exception {
		File local = new File(tmp.getRoot(), out);
		fs.copyToLocalFile(new Path(out), new Path(local.getPath()));
		return EtlRecords.records(local);
	}

	@Test
	public void avroRangesOverSmallBlocksGiveEveryRecordOnce() throws Exception {
		Schema schema = Schema.create(Schema.Type.STRING);
		DataFileWriter<CharSequence> writer = new DataFileWriter<CharSequence>(new GenericDatumWriter<CharSequence>(schema));
		writer.setSyncInterval(200);
		writer.create(schema, fs.create(new Path("/avro/dh/events.avro"), true, 4096, (short) 1, 1024));
		List<String> expected = new ArrayList<String>();
		for (int i = 100; i < 250; i++) {
			writer.append("bc" + i + "\b" + i + "\bspaceid\u0006s" + i);
			expected.add("events-m-00000 bc" + i + " " + i + " 0 spaceid = s" + i + ", , ");
		}
		writer.close();
		assertTrue(fs.getFileBlockLocations(fs.getFileStatus(new Path("/avro/dh/events.avro")), 0, 8192).length > 3);
		write("/avro/list/list", "# UOW a 1\n" + fs.getUri() + "/avro/dh/events.avro\n", 1 << 20);

		String log = BasefeedMainTest.run(0, clusterConf, BasefeedCombineMain.class.getName(),
			"-Dmapreduce.job.inputformat.class=com.yahoo.uda.fetl.base.mapreduce.lib.input.BaseFeedAvroCombineInputFormat",
			"-Dmapreduce.job.reduces=0", "/avro/list", "/avro/out");

		assertTrue(log.contains("splitStartOffset: 1024"));
		List<String> records = records("/avro/out");
		Collections.sort(records);
		assertEquals(expected, records);
	}

	@Test
	public void wholeFilesOfTheListedFolders() throws Exception {
		write("/whole/dh/one.dh", "bc1\b1\bspaceid\u0006s1\nbc2\b2\n", 1 << 20);
		write("/whole/dh/two.dh", "bc3\b3\bserver_code\u0006c3\n", 1 << 20);
		write("/whole/list/list", fs.getUri() + "/whole/dh/one.dh\u000112\n" + fs.getUri() + "/whole/dh/two.dh\n", 1 << 20);

		String log = BasefeedMainTest.run(0, clusterConf, BasefeedCombineMain.class.getName(),
			"-Dmapreduce.job.inputformat.class=com.yahoo.uda.fetl.base.mapreduce.lib.input.BaseFeedCombineInputFormat",
			"-Dmapreduce.job.reduces=0", "/whole/list", "/whole/out");

		assertTrue(log.contains("\tEVENTS_PROCESSED=3\n"));
		List<String> records = records("/whole/out");
		Collections.sort(records);
		assertEquals(java.util.Arrays.asList("one-m-00000 bc1 1 0 spaceid = s1, , ", "one-m-00000 bc2 2 0 , , ",
			"two-m-00000 bc3 3 0 server_code = c3, , "), records);
	}

	@Test
	public void anUnreadableHdfsFileCountsAsAnAccessErrorInBothDrivers() throws Exception {
		write("/bad/dh/bad.dh", "bc1\b1\bspaceid\u0006s1\nbc2\b2\bspaceid\u0006s2\n", 1 << 20);
		String block = "blk_" + DFSTestUtil.getFirstBlock(fs, new Path("/bad/dh/bad.dh")).getBlockId();
		for (File file : org.apache.commons.io.FileUtils.listFiles(new File(tmp.getRoot(), "hdfs"), null, true)) {
			if (file.getName().equals(block)) {
				java.nio.file.Files.write(file.toPath(), "BAD".getBytes(StandardCharsets.UTF_8), java.nio.file.StandardOpenOption.WRITE);
			}
		}
		write("/bad/list/list", "# UOW a 1\n" + fs.getUri() + "/bad/dh/bad.dh\n", 1 << 20);
		String[][] drivers = {{BasefeedMain.class.getName(), "BaseFeedInputFormat"},
			{BasefeedCombineMain.class.getName(), "BaseFeedCombineInputFormat"}};
		for (String[] driver : drivers) {
			String log = BasefeedMainTest.run(0, clusterConf, driver[0],
				"-Dmapreduce.job.inputformat.class=com.yahoo.uda.fetl.base.mapreduce.lib.input." + driver[1],
				"-Dmapreduce.job.reduces=0", "-Dbase.max.http.retries=0", "-Ddfs.client.max.block.acquire.failures=0",
				"/bad/list", "/bad/out-" + driver[1]);
			assertTrue(log, log.contains("\tCOMMON.ERROR_ACCESS_DH_FILES=1\n"));
		}
	}
}
