package com.yahoo.ccdi.fetl.util;

import com.yahoo.ccdi.fetl.base.tool.ABSGenerator.ABSGenMapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.record.Buffer;

/**
 * Turns the map and list-map fields of an ETL value into text: the AWACS form that ABSGenerator
 * reads back, and a readable "name = value" form for dumps.
 */
public class FieldSerializer {

	/**
	 * Writes key MAP_KEY_VALUE value pairs joined by MAP_KVP, the inverse of
	 * ABSGenMapper's deserializeMapFromAwacs.
	 */
	public static String serializeMapAwacs(TreeMap<String, Buffer> map)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, Buffer> entry : map.entrySet()) {
			// Puts the delimiter before every entry except the first. An empty map gives "".
			if (result.length() > 0) {
				result.append(ABSGenMapper.AWACS_MAP_KVP_DELIMITER);
			}
			// Values are decoded as UTF-8 and the keys come out in sorted order.
			result.append(entry.getKey()).append(ABSGenMapper.AWACS_MAP_KEY_VALUE_DELIMITER)
				.append(entry.getValue().toString("UTF-8"));
		}
		return result.toString();
	}

	/**
	 * Joins the maps of the list with AWACS_LISTMAP_MAP_KVP_DELIMITER, the inverse of
	 * ABSGenMapper's deserializeListMapFromAwacs.
	 */
	public static String serializeListMapAwacs(ArrayList<TreeMap<String, Buffer>> listMap)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < listMap.size(); i++) {
			// An empty list gives "", and so does a list holding one empty map.
			if (i != 0) {
				result.append(ABSGenMapper.AWACS_LISTMAP_MAP_KVP_DELIMITER);
			}
			result.append(serializeMapAwacs(listMap.get(i)));
		}
		return result.toString();
	}

	/**
	 * Readable form of one map: {key=value, key=value}.
	 */
	public static String serializeMap(TreeMap<String, Buffer> map)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder("{");
		for (Map.Entry<String, Buffer> entry : map.entrySet()) {
			// The builder starts with "{", so a length over 1 means an entry has already been
			// written. Two entries give {a=1, b=2}.
			if (result.length() > 1) {
				result.append(", ");
			}
			result.append(entry.getKey()).append('=').append(entry.getValue().toString("UTF-8"));
		}
		return result.append('}').toString();
	}

	/**
	 * Readable form of a list of maps: [{...}, {...}].
	 */
	public static String serializeListMap(ArrayList<TreeMap<String, Buffer>> listMap)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder("[");
		for (int i = 0; i < listMap.size(); i++) {
			if (i != 0) {
				result.append(", ");
			}
			result.append(serializeMap(listMap.get(i)));
		}
		return result.append(']').toString();
	}

	/**
	 * The simple fields as "name = value" joined by ", ".
	 */
	public static String mapToString(TreeMap<String, Buffer> map)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, Buffer> entry : map.entrySet()) {
			// For example, "server_code = c3, spaceid = s1", in key order.
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(entry.getKey()).append(" = ").append(entry.getValue().toString("UTF-8"));
		}
		return result.toString();
	}

	/**
	 * The map fields as "name = {key=value, ...}" joined by ", ".
	 */
	public static String mapOfMapToString(TreeMap<String, TreeMap<String, Buffer>> mapOfMap)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, TreeMap<String, Buffer>> entry : mapOfMap.entrySet()) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(entry.getKey()).append(" = ").append(serializeMap(entry.getValue()));
		}
		return result.toString();
	}

	/**
	 * The list-map fields as "name = [{key=value, ...}, ...]" joined by ", ".
	 */
	public static String listMapToString(TreeMap<String, ArrayList<TreeMap<String, Buffer>>> listMaps)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, ArrayList<TreeMap<String, Buffer>>> entry : listMaps.entrySet()) {
			if (result.length() > 0) {
				result.append(", ");
			}
			result.append(entry.getKey()).append(" = ").append(serializeListMap(entry.getValue()));
		}
		return result.toString();
	}
}
