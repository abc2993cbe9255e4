/*
 * Calls each tag UDF through Hive's GenericUDFBridge with a Java long input, as Hive does. For
 * each bit of the tag enum, the returned map<string,boolean> must have one entry per enum
 * constant, with only that bit's key true. An input of zero gives all false, and every bit set
 * gives all true. The keys for the first and last bits are checked by name.
 */
package com.yahoo.uda.fetl.hive.udf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yahoo.ccdi.fetl.base.DHRTag;
import com.yahoo.ccdi.fetl.base.FilterTag;
import com.yahoo.ccdi.fetl.base.TransformErrorTag;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.hadoop.hive.ql.exec.UDF;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredJavaObject;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDF.DeferredObject;
import org.apache.hadoop.hive.ql.udf.generic.GenericUDFBridge;
import org.apache.hadoop.hive.serde2.objectinspector.MapObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.primitive.PrimitiveObjectInspectorFactory;
import org.junit.Test;

/**
 * The tag UDFs as Hive calls them, through its GenericUDFBridge.
 */
public class TagToMapTest {

	/** For each bit below bits, the one key that is true; and all false for no bit. */
	private static void assertOneKeyPerBit(Class<? extends UDF> udf, int bits, String firstKey, String lastKey)
			throws Exception {
		// Wraps the UDF class in the bridge; initialize with a Java Long inspector must return a
		// map inspector.
		GenericUDFBridge bridge = new GenericUDFBridge(udf.getSimpleName(), false, udf);
		MapObjectInspector map = (MapObjectInspector) bridge.initialize(
			new ObjectInspector[] {PrimitiveObjectInspectorFactory.javaLongObjectInspector});
		assertEquals("map<string,boolean>", map.getTypeName());
		Set<Object> trueKeys = new HashSet<Object>();
		// Bit -1 means an input of 0, and each other bit means 1L << bit.
		for (int bit = -1; bit < bits; bit++) {
			Map<?, ?> flags = map.getMap(bridge.evaluate(new DeferredObject[] {
				new DeferredJavaObject(bit < 0 ? 0L : 1L << bit)}));
			assertEquals(bits, flags.size());
			Set<Object> set = new HashSet<Object>();
			for (Map.Entry<?, ?> flag : flags.entrySet()) {
				if ((Boolean) flag.getValue()) {
					set.add(flag.getKey());
				}
			}
			// Exactly one key is true for a set bit, and none for zero.
			assertEquals(udf.getSimpleName() + " " + bit, bit < 0 ? 0 : 1, set.size());
			if (bit == 0 || bit == bits - 1) {
				assertEquals(bit == 0 ? firstKey : lastKey, set.iterator().next());
			}
			trueKeys.addAll(set);
		}
		// Each bit turned on a different key, so keys and bits pair one to one.
		assertEquals(bits, trueKeys.size());
		// (1L << bits) - 1 sets every bit; for example, with 3 bits it is 7.
		assertTrue(map.getMap(bridge.evaluate(new DeferredObject[] {new DeferredJavaObject((1L << bits) - 1)}))
			.values().stream().allMatch(Boolean.TRUE::equals));
	}

	@Test
	public void eachSetBitIsTrueUnderItsTag() throws Exception {
		assertOneKeyPerBit(DHRTagToMap.class, DHRTag.values().length, "ADS_OCTOPUS", "DHR_UNREGISTERED");
		assertOneKeyPerBit(FilterTagToMap.class, FilterTag.values().length, "INTERNAL_IP", "OFF_NETWORK");
		assertOneKeyPerBit(TransformErrorTagToMap.class, TransformErrorTag.values().length, "YUID_ERROR", "HTTPS_ERROR");
	}
}
