package com.yahoo.ccdi.fetl;

import com.yahoo.ccdi.fetl.util.FieldSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.record.Buffer;

/**
 * Test helper: builds ETL records, writes them as a SequenceFile, and reads job output back.
 */
public class EtlRecords {

	public static ETLKey key(String bcookie, long timestamp) {
		// The bcookie is stored as its UTF-8 bytes.
		return new ETLKey(new Buffer(bcookie.getBytes(StandardCharsets.UTF_8)), timestamp);
	}

	/** A value with the given tags and simple fields given as name, value pairs. */
	public static ETLValue value(long filterTag, long dhrTag, long transformErrorTag, String... fields) {
		// The map fields and list-map fields start empty.
		ETLValue value = new ETLValue(filterTag, dhrTag, transformErrorTag, map(fields),
			new TreeMap<String, TreeMap<String, Buffer>>(),
			new TreeMap<String, ArrayList<TreeMap<String, Buffer>>>());
		return value;
	}

	public static TreeMap<String, Buffer> map(String... fields) {
		TreeMap<String, Buffer> map = new TreeMap<String, Buffer>();
		// Takes the fields as name, value pairs. An odd count throws on the last name.
		for (int i = 0; i < fields.length; i += 2) {
			map.put(fields[i], new Buffer(fields[i + 1].getBytes(StandardCharsets.UTF_8)));
		}
		return map;
	}

	/** Writes key, value, key, value ... into one SequenceFile. */
	public static void write(File file, Object... records) throws IOException {
		Configuration conf = new Configuration();
		SequenceFile.Writer writer = SequenceFile.createWriter(FileSystem.getLocal(conf), conf,
			new Path(file.getPath()), ETLKey.class, ETLValue.class);
		// The arguments alternate key, value, key, value.
		for (int i = 0; i < records.length; i += 2) {
			writer.append(records[i], records[i + 1]);
		}
		writer.close();
	}

	/**
	 * Every record of the ETL SequenceFiles in a job's output folder, one line each:
	 * "file bcookie timestamp filterTag simple fields, map fields, list-map fields".
	 */
	public static List<String> records(File dir) throws IOException {
		Configuration conf = new Configuration();
		List<String> records = new ArrayList<String>();
		File[] files = dir.listFiles();
		// Sorted by name so the record order is the same from run to run.
		Arrays.sort(files);
		for (File file : files) {
			// Skips marker and checksum files such as _SUCCESS and .crc.
			if (file.getName().startsWith("_") || file.getName().startsWith(".")) {
				continue;
			}
			SequenceFile.Reader reader = new SequenceFile.Reader(FileSystem.getLocal(conf), new Path(file.getPath()), conf);
			ETLKey key = new ETLKey();
			ETLValue value = new ETLValue();
			while (reader.next(key, value)) {
				// With no map or list-map fields, a record reads like "one-m-00000 bc1 1 0 spaceid
				// = s1, , ".
				records.add(file.getName() + " " + key.getBcookie().toString("UTF-8") + " " + key.getTimestamp() + " "
					+ value.getFilterTag() + " " + FieldSerializer.mapToString(value.getSimpleFields()) + ", "
					+ FieldSerializer.mapOfMapToString(value.getMapFields()) + ", "
					+ FieldSerializer.listMapToString(value.getMapListFields()));
			}
			reader.close();
		}
		return records;
	}

	/** The lines of every part file in a job's output folder, gzip or plain, in file order. */
	public static List<String> lines(File dir) throws IOException {
		List<String> lines = new ArrayList<String>();
		File[] files = dir.listFiles();
		Arrays.sort(files);
		for (File file : files) {
			// Only part- files are read. The ones ending in .gz are decompressed.
			if (!file.getName().startsWith("part-")) {
				continue;
			}
			InputStream in = new FileInputStream(file);
			if (file.getName().endsWith(".gz")) {
				in = new GZIPInputStream(in);
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
			reader.close();
		}
		return lines;
	}
}
