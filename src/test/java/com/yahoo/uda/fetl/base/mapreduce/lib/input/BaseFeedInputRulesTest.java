package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.lib.input.CombineFileSplit;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseFeedInputRulesTest {

	static final long MB = 1024 * 1024;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void uowFilterKeepsTheListedNumbersAndRanges() throws Exception {
		File list = tmp.newFile("list");
		Files.write(list.toPath(), Arrays.asList("# UOW a 1", "f1", "# UOW a 2", "f2", "# UOW a 5", "f5",
			"# UOW a 7", "f7", "# UOW a 9", "f9"), StandardCharsets.UTF_8);
		Configuration conf = new Configuration();
		FileSystem fs = FileSystem.getLocal(conf);
		BaseFeedInputFormat format = new BaseFeedInputFormat();
		String[][] cases = {
			{null, "# UOW a 1\nf1", "# UOW a 2\nf2", "# UOW a 5\nf5", "# UOW a 7\nf7", "# UOW a 9\nf9"},
			{"1-2,7", "# UOW a 1\nf1", "# UOW a 2\nf2", "# UOW a 7\nf7"},
			{"9", "# UOW a 9\nf9"},
			{"3-4", ""},
		};
		for (String[] c : cases) {
			if (c[0] != null) {
				conf.set("basefeed.input.uow", c[0]);
			}
			assertEquals(c[0], Arrays.asList(c).subList(1, c.length),
				format.splitLinesFromFile(conf, fs, new Path(list.getPath())));
		}
	}

	@Test
	public void splitUowGroupsFilesUpTo128Mb() {
		BaseFeedSimpleCombineInputFormat format = new BaseFeedSimpleCombineInputFormat();
		String small = "# UOW a 1\nf1\u0001" + 10 * MB + "\nf2\u0001" + 20 * MB;
		assertEquals(Arrays.asList(small), format.splitUow(small));
		assertEquals(Arrays.asList(
			"# UOW a 1-big-0\nbig\u0001" + 300 * MB + "\u00010\u0001" + 128 * MB + "\n",
			"# UOW a 1-big-1\nbig\u0001" + 300 * MB + "\u0001" + 128 * MB + "\u0001" + 128 * MB + "\n",
			"# UOW a 1-small-2\nf1\u0001" + 100 * MB + "\u00010\u0001" + 100 * MB + "\n",
			"# UOW a 1-small-3\nf2\u0001" + 30 * MB + "\u00010\u0001" + 30 * MB + "\n"
				+ "big\u0001" + 300 * MB + "\u0001" + 256 * MB + "\u0001" + 44 * MB + "\n"),
			format.splitUow("# UOW a 1\nf1\u0001" + 100 * MB + "\n# comment\nbig\u0001" + 300 * MB
				+ "\nf2\u0001" + 30 * MB));
	}

	@Test
	public void reorgPacksPiecesLargestFirstIntoGroupsOfAtMost128Mb() throws Exception {
		long[] sizes = {100 * MB, 40 * MB, 20 * MB, 120 * MB, 5 * MB, 3 * MB, 60 * MB, 1};
		Path[] paths = new Path[sizes.length];
		for (int i = 0; i < sizes.length; i++) {
			paths[i] = new Path(tmp.newFile("f" + i).getPath());
		}
		List<InputSplit> splits = new ArrayList<InputSplit>();
		splits.add(new CombineFileSplit(Arrays.copyOfRange(paths, 0, 4), new long[4], Arrays.copyOfRange(sizes, 0, 4), new String[0]));
		splits.add(new CombineFileSplit(Arrays.copyOfRange(paths, 4, 8), new long[4], Arrays.copyOfRange(sizes, 4, 8), new String[0]));

		List<InputSplit> groups = new BaseSplitAlgorithm(new Configuration()).reorg(splits);

		List<String> pieces = new ArrayList<String>();
		List<String> expected = new ArrayList<String>();
		for (int i = 0; i < sizes.length; i++) {
			expected.add(paths[i].getName());
		}
		for (InputSplit group : groups) {
			CombineFileSplit split = (CombineFileSplit) group;
			assertTrue(split.getLength() <= 128 * MB);
			for (int i = 0; i < split.getNumPaths(); i++) {
				pieces.add(split.getPath(i).getName());
			}
		}
		Collections.sort(pieces);
		assertEquals(expected, pieces);
		// the size classes are drained from the largest down, each from its last piece
		assertEquals(Arrays.asList("f3", "f0 f2", "f6 f1 f4 f7 f5"), Arrays.asList(names(groups.get(0)),
			names(groups.get(1)), names(groups.get(2))));
	}

	private static String names(InputSplit group) {
		CombineFileSplit split = (CombineFileSplit) group;
		StringBuilder names = new StringBuilder();
		for (Path path : split.getPaths()) {
			names.append(names.length() > 0 ? " " : "").append(path.getName());
		}
		return names.toString();
	}

	@Test
	public void combineFormatsKeepEveryListedFolderAndFile() throws Exception {
		File list = tmp.newFile("dirs");
		Files.write(list.toPath(), Arrays.asList("/d/dir10/a", "/d/dir1/b", "/d/dir10/c"), StandardCharsets.UTF_8);
		Configuration conf = new Configuration();
		assertEquals(Arrays.asList("/d/dir10", "/d/dir1"), new BaseFeedCombineInputFormat()
			.splitDirectoriesFromFile(conf, FileSystem.getLocal(conf), new Path(list.getPath())));

		File lists = tmp.newFolder("lists");
		List<String> expected = new ArrayList<String>();
		for (String name : new String[] {"one", "two"}) {
			File dh = tmp.newFile(name + ".dh");
			Files.write(dh.toPath(), Arrays.asList("event"), StandardCharsets.UTF_8);
			Files.write(new File(lists, name).toPath(), Arrays.asList("# UOW a 1", dh.getPath()), StandardCharsets.UTF_8);
			expected.add(name + ".dh");
		}
		org.apache.hadoop.mapreduce.Job job = org.apache.hadoop.mapreduce.Job.getInstance(conf);
		org.apache.hadoop.mapreduce.lib.input.FileInputFormat.addInputPath(job, new Path(lists.getPath()));
		List<String> pieces = new ArrayList<String>();
		for (InputSplit split : new BaseFeedAvroCombineInputFormat().getSplits(job)) {
			pieces.addAll(Arrays.asList(names(split).split(" ")));
		}
		Collections.sort(pieces);
		assertEquals(expected, pieces);
	}

	@Test
	public void readerSkipsCommentsAndLeavesThemOutOfProgress() throws Exception {
		BaseFeedInputSplit split = new BaseFeedInputSplit(new FileSplit(new Path("/list"), 0, 1, new String[0]), "");
		split.setFileNamesForUnitTest("# UOW a 1\nfirst\n# note\nsecond");
		BaseFeedInputReader reader = new BaseFeedInputReader();
		reader.initialize(split, null);
		assertTrue(reader.nextKeyValue());
		assertEquals(1, reader.getCurrentKey().get());
		assertEquals("first", reader.getCurrentValue().toString());
		assertEquals(1f / 3, reader.getProgress(), 1e-6);
		assertTrue(reader.nextKeyValue());
		assertEquals(3, reader.getCurrentKey().get());
		assertEquals("second", reader.getCurrentValue().toString());
		assertEquals(1f, reader.getProgress(), 1e-6);
		assertFalse(reader.nextKeyValue());
	}
}
