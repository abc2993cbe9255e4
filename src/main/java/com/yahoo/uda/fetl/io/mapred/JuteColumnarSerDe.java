package com.yahoo.uda.fetl.io.mapred;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.columnar.BytesRefArrayWritable;
import org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarStruct;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;

/**
 * Base of the columnar row types: each row names its columns and their types, takes its values
 * as a list, and converts itself to and from the columns of a LazyBinaryColumnarSerDe.
 */
public abstract class JuteColumnarSerDe {

	public abstract String getColumnNames();

	public abstract String getColumnTypes();

	public abstract void setValues(List<Object> colValues);

	public abstract ObjectInspector getObjectInspector();

	public abstract BytesRefArrayWritable serialize() throws SerDeException;

	public abstract LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols)
			throws SerDeException;

	/**
	 * A hash of a column value's contents, for the rows' map and list order: ByteArrayRef keeps
	 * Object's identity hash, so its bytes are hashed.
	 */
	protected static int contentHash(Object o) {
		// Null hashes to 0.
		int hash = 0;
		if (o instanceof ByteArrayRef) {
			hash = Arrays.hashCode(((ByteArrayRef) o).getData());
		} else if (o instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
				// The entry hashes are summed, so equal maps hash the same whatever their
				// iteration order.
				hash += contentHash(entry.getKey()) ^ contentHash(entry.getValue());
			}
		} else if (o instanceof List) {
			for (Object element : (List<?>) o) {
				// The elements are combined in order, so [a, b] and [b, a] usually hash
				// differently.
				hash = 31 * hash + contentHash(element);
			}
		} else if (o != null) {
			hash = o.hashCode();
		}
		return hash;
	}
}
