package com.yahoo.uda.fetl.io.mapred;

import java.util.List;

import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.columnar.BytesRefArrayWritable;
import org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarStruct;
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
}
