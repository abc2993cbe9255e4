/*
 * Exercises every JuteColumnarSerDe row class in the same way. Each column's name and type, read
 * from the row, yield one value that tells the column apart. Values are compared after plain
 * normalizes them. assertRoundTrips checks the getters after setValues, after write and
 * readFields, after serialize and deserialize, and after setValues from the deserialized struct's
 * fields. The remaining tests check four things: setter edits reach the getters and columns but
 * not the source bytes; a Buffer gives only its counted bytes; compareTo is antisymmetric and
 * transitive; and rows order by long columns, then by text, with empty bytes read as null.
 */
package com.yahoo.uda.fetl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yahoo.uda.fetl.io.mapred.JuteColumnarSerDe;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.hive.serde2.columnar.BytesRefArrayWritable;
import org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarStruct;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.DataInputBuffer;
import org.apache.hadoop.io.DataOutputBuffer;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableFactories;
import org.apache.hadoop.record.Buffer;
import org.junit.Test;

/**
 * Each row class as a library user drives it: filled through setValues, written and read back,
 * serialized into columns and deserialized, and read through its getters.
 */
public class RowClassesTest {

	/** The column types, split at the commas outside angle brackets. */
	private static List<String> types(JuteColumnarSerDe row) {
		// For example, "long,HashMap<String,String>,ByteArrayRef" gives three entries, because
		// commas inside angle brackets do not split.
		List<String> types = new ArrayList<String>();
		int depth = 0;
		StringBuilder type = new StringBuilder();
		for (char c : row.getColumnTypes().toCharArray()) {
			// The depth counts open angle brackets, so a comma splits only at depth 0.
			depth += c == '<' ? 1 : c == '>' ? -1 : 0;
			if (c == ',' && depth == 0) {
				types.add(type.toString());
				type.setLength(0);
			} else {
				type.append(c);
			}
		}
		// Adds the last type, which no comma ends.
		types.add(type.toString());
		return types;
	}

	/** A text value in the column's plain Java form: String for String columns, else Buffer. */
	private static Object text(String type, String value) {
		// Columns of String, and maps or lists whose values are String, take Java Strings. Any
		// other column, such as ByteArrayRef, takes a Buffer of UTF-8 bytes.
		return type.contains("String,String") || type.equals("String") ? value
			: new Buffer(value.getBytes(StandardCharsets.UTF_8));
	}

	private static HashMap<String, Object> map(String type, int column, int entry) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Column 3, entry 1 gives {k3=v3.1, x=y1}: the first key is unique to the column, and the
		// values are unique to the entry.
		map.put("k" + column, text(type, "v" + column + "." + entry));
		map.put("x", text(type, "y" + entry));
		return map;
	}

	/** One value of every column, in the plain Java form, each telling its column apart. */
	private static List<Object> javaValues(List<String> types) {
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < types.size(); i++) {
			String type = types.get(i);
			if (type.equals("long")) {
				// Column 2, for example, gets 1002.
				values.add(Long.valueOf(1000 + i));
			} else if (type.startsWith("HashMap")) {
				values.add(map(type, i, 0));
			} else if (type.startsWith("ArrayList")) {
				// List columns get two maps, with entries 0 and 1, so element order is also
				// checked.
				values.add(new ArrayList<Object>(Arrays.asList(map(type, i, 0), map(type, i, 1))));
			} else {
				// Any other column gets text, for example "c5" in column 5.
				values.add(text(type, "c" + i));
			}
		}
		return values;
	}

	/** A value with its bytes as text, so that the forms of one value compare equal. */
	private static Object plain(Object value) {
		if (value instanceof ByteArrayRef) {
			return new String(((ByteArrayRef) value).getData(), StandardCharsets.UTF_8);
		} else if (value instanceof Buffer) {
			// Only the first getCount bytes, since a Buffer's backing array can be longer than its
			// content.
			return new String(((Buffer) value).get(), 0, ((Buffer) value).getCount(), StandardCharsets.UTF_8);
		} else if (value instanceof Map) {
			// A TreeMap of normalized keys, so maps with the same entries compare equal whatever
			// their class or order.
			Map<Object, Object> map = new TreeMap<Object, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(plain(entry.getKey()), plain(entry.getValue()));
			}
			return map;
		} else if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object element : (List<?>) value) {
				list.add(plain(element));
			}
			return list;
		}
		// Longs, Strings and null pass through unchanged.
		return value;
	}

	private static List<Object> getters(JuteColumnarSerDe row) throws Exception {
		List<Object> values = new ArrayList<Object>();
		for (String column : row.getColumnNames().split(",")) {
			// The getter name comes from the column name, for example "abc" gives "getAbc"; every
			// column must have such a public no-argument getter.
			String getter = "get" + Character.toUpperCase(column.charAt(0)) + column.substring(1);
			values.add(plain(row.getClass().getMethod(getter).invoke(row)));
		}
		return values;
	}

	private static JuteColumnarSerDe newRow(Class<? extends Writable> type) {
		// Creates rows through Hadoop's WritableFactories, the same path framework code takes.
		return (JuteColumnarSerDe) WritableFactories.newInstance(type);
	}

	private static void assertRoundTrips(Class<? extends Writable> type) throws Exception {
		JuteColumnarSerDe row = newRow(type);
		List<String> types = types(row);
		// Every column name must have a type.
		assertEquals(row.getColumnNames().split(",").length, types.size());
		List<Object> values = javaValues(types);
		row.setValues(values);
		// Computed once from the input values; every later stage must give this same list.
		Object expected = plain(values);
		assertEquals(expected, getters(row));

		DataOutputBuffer out = new DataOutputBuffer();
		((Writable) row).write(out);
		DataInputBuffer in = new DataInputBuffer();
		// Reset to the written length only, because the output buffer's array can be longer.
		in.reset(out.getData(), out.getLength());
		JuteColumnarSerDe read = newRow(type);
		((Writable) read).readFields(in);
		assertEquals(expected, getters(read));

		BytesRefArrayWritable columns = row.serialize();
		JuteColumnarSerDe deserialized = newRow(type);
		LazyBinaryColumnarStruct struct = deserialized.deserialize(columns);
		assertEquals(expected, getters(deserialized));

		JuteColumnarSerDe fromWritables = newRow(type);
		// The struct's field objects, in their serialized-side forms, fed back through setValues
		// must give the same getters.
		fromWritables.setValues(new ArrayList<Object>(struct.getFieldsAsList()));
		assertEquals(expected, getters(fromWritables));
	}

	@Test
	public void abfV1() throws Exception {
		assertRoundTrips(ABF_v1.class);
	}

	@Test
	public void abfV2() throws Exception {
		assertRoundTrips(ABF_v2.class);
	}

	@Test
	public void abfLiteV1() throws Exception {
		assertRoundTrips(ABFLite_v1.class);
	}

	@Test
	public void abfLiteV2() throws Exception {
		assertRoundTrips(ABFLite_v2.class);
	}

	@Test
	public void sessionV1() throws Exception {
		assertRoundTrips(Session_v1.class);
	}

	@Test
	public void tumblrV1() throws Exception {
		assertRoundTrips(Tumblr_v1.class);
	}

	private static final List<Class<? extends Writable>> ROW_CLASSES = Arrays.<Class<? extends Writable>>asList(
		ABF_v1.class, ABF_v2.class, ABFLite_v1.class, ABFLite_v2.class, Session_v1.class, Tumblr_v1.class);

	private static byte[] written(JuteColumnarSerDe row) throws Exception {
		DataOutputBuffer out = new DataOutputBuffer();
		((Writable) row).write(out);
		// A copy trimmed to the written length, so later readers see only the row's bytes.
		return Arrays.copyOf(out.getData(), out.getLength());
	}

	private static JuteColumnarSerDe read(Class<? extends Writable> type, byte[] bytes) throws Exception {
		JuteColumnarSerDe row = newRow(type);
		DataInputBuffer in = new DataInputBuffer();
		in.reset(bytes, bytes.length);
		((Writable) row).readFields(in);
		return row;
	}

	private static BytesRefArrayWritable columns(byte[] bytes) throws Exception {
		BytesRefArrayWritable columns = new BytesRefArrayWritable();
		DataInputBuffer in = new DataInputBuffer();
		in.reset(bytes, bytes.length);
		// Fed with bytes from a row's write, so write must produce the serialized-column layout.
		columns.readFields(in);
		return columns;
	}

	/** The getters of a fresh row that deserializes the given row's serialized columns. */
	private static List<Object> reserialized(Class<? extends Writable> type, JuteColumnarSerDe row) throws Exception {
		JuteColumnarSerDe copy = newRow(type);
		// Serializes the row and deserializes the result into a new row, so an edit shows here
		// only if it reached the columns.
		copy.deserialize(row.serialize());
		return getters(copy);
	}

	@Test
	public void editsOfReadRowsReachTheGettersAndTheColumnsAndStayWithTheirRow() throws Exception {
		for (Class<? extends Writable> type : ROW_CLASSES) {
			JuteColumnarSerDe source = newRow(type);
			List<String> types = types(source);
			List<Object> values = javaValues(types);
			source.setValues(values);
			byte[] bytes = written(source);
			List<Object> expected = (List<Object>) plain(values);
			// The column right after the last long; with no long, lastIndexOf gives -1 and this
			// picks column 0.
			int text = types.lastIndexOf("long") + 1;
			String column = source.getColumnNames().split(",")[text];
			String setter = "set" + Character.toUpperCase(column.charAt(0)) + column.substring(1);
			// The expected list after the edit, in which only that one column changes.
			List<Object> edited = new ArrayList<Object>(expected);
			edited.set(text, "edited");
			// The setter takes a String for String columns and otherwise a ByteArrayRef holding
			// the UTF-8 bytes of "edited".
			Object value = types.get(text).equals("String") ? "edited" : new ByteArrayRef();
			if (value instanceof ByteArrayRef) {
				((ByteArrayRef) value).setData("edited".getBytes(StandardCharsets.UTF_8));
			}
			String name = type.getSimpleName();

			JuteColumnarSerDe row = read(type, bytes);
			// Rewriting an unedited read row must give back the original values.
			assertEquals(name, expected, getters(read(type, written(row))));
			// getMethod with value's class needs a setter declared exactly on String or
			// ByteArrayRef.
			type.getMethod(setter, value.getClass()).invoke(row, value);
			assertEquals(name, edited, getters(row));
			assertEquals(name, edited, reserialized(type, row));
			// Reading the original bytes into the same row must bring back the original values.
			// This shows the edit did not change those bytes.
			DataInputBuffer again = new DataInputBuffer();
			again.reset(bytes, bytes.length);
			((Writable) row).readFields(again);
			assertEquals(name, expected, reserialized(type, row));

			// The same edit on a row deserialized from columns must also reach its serialized
			// output.
			JuteColumnarSerDe deserialized = newRow(type);
			deserialized.deserialize(columns(bytes));
			type.getMethod(setter, value.getClass()).invoke(deserialized, value);
			assertEquals(name, edited, reserialized(type, deserialized));
		}
	}

	@Test
	public void aBufferGivesOnlyItsCountedBytes() throws Exception {
		for (Class<? extends Writable> type : ROW_CLASSES) {
			JuteColumnarSerDe row = newRow(type);
			List<String> types = types(row);
			// Classes without a ByteArrayRef column are skipped.
			int text = types.indexOf("ByteArrayRef");
			if (text < 0) {
				continue;
			}
			List<Object> values = javaValues(types);
			// 16 bytes of capacity with a count of 1 after the copy, so the getter must give "c"
			// with no trailing zero bytes.
			Buffer buffer = new Buffer(new byte[16]);
			buffer.copy("c".getBytes(StandardCharsets.UTF_8), 0, 1);
			values.set(text, buffer);
			row.setValues(values);
			assertEquals(type.getSimpleName(), "c", getters(row).get(text));
		}
	}

	@Test
	public void rowsDifferingInAMapOrderConsistently() throws Exception {
		// A fixed seed, so the random keys are the same on every run.
		java.util.Random random = new java.util.Random(7);
		for (Class<? extends Writable> type : ROW_CLASSES) {
			List<String> types = types(newRow(type));
			int column = -1;
			// Picks the first HashMap column, and the loop stops once one is found.
			for (int i = 0; i < types.size() && column < 0; i++) {
				column = types.get(i).startsWith("HashMap") ? i : -1;
			}
			List<JuteColumnarSerDe> rows = new ArrayList<JuteColumnarSerDe>();
			for (int i = 0; i < 12; i++) {
				List<Object> values = javaValues(types);
				HashMap<String, Object> map = new HashMap<String, Object>();
				// Each row holds a one-entry map with a random key, so the rows differ only in
				// that column.
				map.put("k" + random.nextInt(), text(types.get(column), "v" + i));
				values.set(column, map);
				JuteColumnarSerDe row = newRow(type);
				row.setValues(values);
				rows.add(row);
			}
			String name = type.getSimpleName();
			JuteColumnarSerDe same = newRow(type);
			same.setValues(javaValues(types));
			JuteColumnarSerDe other = newRow(type);
			other.setValues(javaValues(types));
			// Two rows built from identical values compare as 0.
			assertEquals(name, 0, compare(same, other));
			for (JuteColumnarSerDe a : rows) {
				for (JuteColumnarSerDe b : rows) {
					// Antisymmetry for every pair, including a row with itself, where 0 equals -0.
					assertEquals(name, -compare(b, a), compare(a, b));
					for (JuteColumnarSerDe c : rows) {
						// Transitivity across every triple of rows.
						if (compare(a, b) < 0 && compare(b, c) < 0) {
							assertEquals(name, -1, compare(a, c));
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a row with the given column set to text or null and, if the first column is a long,
	 * sets it to tag.
	 */
	private static JuteColumnarSerDe row(Class<? extends Writable> type, int column, Object value, long tag) {
		JuteColumnarSerDe row = newRow(type);
		List<String> types = types(row);
		List<Object> values = javaValues(types);
		// null stays null; anything else is converted to the column's Java form.
		values.set(column, value == null ? null : text(types.get(column), (String) value));
		if (types.get(0).equals("long")) {
			values.set(0, tag);
		}
		row.setValues(values);
		return row;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compare(JuteColumnarSerDe left, JuteColumnarSerDe right) {
		// Reduced to -1, 0 or 1, so the tests can compare exact values.
		return Integer.signum(((Comparable) left).compareTo(right));
	}

	@Test
	public void rowsOrderByLongsThenFieldsAndTurnEmptyBytesIntoNull() throws Exception {
		for (Class<? extends Writable> type : Arrays.<Class<? extends Writable>>asList(ABF_v1.class, ABF_v2.class,
				ABFLite_v1.class, ABFLite_v2.class, Session_v1.class, Tumblr_v1.class)) {
			List<String> types = types(newRow(type));
			// When text > 0, at least one long column comes before the text column.
			int text = types.lastIndexOf("long") + 1;
			String name = type.getSimpleName();
			if (text > 0) {
				// The tags 1 and 2 decide the order before the text does, so "z" sorts first.
				assertEquals(name, -1, compare(row(type, text, "z", 1), row(type, text, "a", 2)));
			}
			// With equal tags, a null text sorts before any value, in both argument orders.
			assertEquals(name, -1, compare(row(type, text, null, 1), row(type, text, "a", 1)));
			assertEquals(name, 1, compare(row(type, text, "a", 1), row(type, text, null, 1)));
			// A prefix sorts before the longer text, yet "b" sorts after "abc", so bytes are
			// compared before lengths.
			assertEquals(name, -1, compare(row(type, text, "ab", 1), row(type, text, "abc", 1)));
			assertEquals(name, 1, compare(row(type, text, "b", 1), row(type, text, "abc", 1)));
			if (types.get(text).equals("ByteArrayRef")) {
				// In ByteArrayRef columns, empty text reads back as null through the getter.
				assertNull(name, getters(row(type, text, "", 1)).get(text));
			}
		}
	}
}
