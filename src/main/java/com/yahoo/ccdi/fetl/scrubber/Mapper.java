/*
 * Scrubs ETL records in a map-only job: map counts each record, uses the filter-tag bits and the
 * dns field to decide whether to drop it, and otherwise anonymizes it before writing it out.
 * filter returns true for records to drop. modify runs only on kept records and rewrites network
 * fields in place, removes the location fields and clears the filter tag. The counters and the
 * shared constant Buffers are static and shared by every call.
 */
package com.yahoo.ccdi.fetl.scrubber;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.ccdi.fetl.base.FilterTag;

import java.io.IOException;

import org.apache.hadoop.record.Buffer;

public class Mapper extends org.apache.hadoop.mapreduce.Mapper<ETLKey, ETLValue, ETLKey, ETLValue> {

	/**
	 * Counter names within GROUP; each input record increments INPUT and then exactly one of BAD
	 * or OUTPUT, so INPUT equals BAD plus OUTPUT.
	 */
	public static final String INPUT = "INPUT";
	public static final String BAD = "BAD";
	public static final String OUTPUT = "OUTPUT";
	public static final String GROUP = "SCRUBBER";

	public static final String STATE = "woeid_state";
	public static final String CITY = "woeid_city";
	public static final String COUNTRY = "woeid_country";
	public static final String DMA = "woeid_dma";
	public static final String ZIP = "woeid_zip";
	public static final String BLOB = "anonymizer_blob";
	public static final String SPEED = "connection_speed";

	public static final String PORT = "port";
	public static final String IPV6 = "ipv6";
	public static final String IP = "ip";
	public static final String DI = "device_info";
	public static final String CARRIER = "carrier";

	public static final String DNS = "dns";

	/**
	 * The same Buffer instances go into every kept record, so they must never be modified in
	 * place.
	 */
	public static final Buffer ZERO = new Buffer("0".getBytes());
	public static final Buffer COLON_COLON = new Buffer("::".getBytes());
	public static final Buffer EIGHT_ZEROES = new Buffer("00000000".getBytes());
	public static final Buffer UNKNOWN = new Buffer("UNKNOWN".getBytes());
	public static final Buffer GEO = new Buffer("geo.beacon.example".getBytes());

	/**
	 * Each mask has one bit set at the FilterTag's index; for example, index 3 gives 8.
	 */
	public static final int INTERNAL_IP_BIT = 1 << FilterTag.INTERNAL_IP.getIndex();
	public static final int ROBOT_AGENT_BIT = 1 << FilterTag.ROBOT_AGENT.getIndex();
	public static final int LOG_ERROR_BIT = 1 << FilterTag.LOG_ERROR.getIndex();
	public static final int INVALID_BCOOKIE_BIT = 1 << FilterTag.INVALID_BCOOKIE.getIndex();
	public static final int INVALID_URL_BIT = 1 << FilterTag.INVALID_URL.getIndex();
	public static final int YWS_BIT = 1 << FilterTag.YWS.getIndex();

	@Override
	public void map(ETLKey key, ETLValue value, Context context) throws IOException, InterruptedException {
		context.getCounter(GROUP, INPUT).increment(1L);

		if (filter(key, value)) {
			context.getCounter(GROUP, BAD).increment(1L);
		} else {
			modify(key, value);
			context.write(key, value);
			context.getCounter(GROUP, OUTPUT).increment(1L);
		}
	}

	/**
	 * Example: a tag with only the internal-IP and robot bits set is dropped at the second check,
	 * and adding the YWS bit lets it reach the later checks.
	 */
	protected boolean filter(ETLKey key, ETLValue value) {
		long tag = value.getFilterTag();
		// A record is dropped when its internal-IP bit is clear.
		if ((tag & INTERNAL_IP_BIT) == 0)
			return true;
		if ((tag & ROBOT_AGENT_BIT) != 0 && (tag & YWS_BIT) == 0)
			return true;
		if ((tag & LOG_ERROR_BIT) != 0)
			return true;
		if ((tag & INVALID_BCOOKIE_BIT) != 0)
			return true;
		if ((tag & INVALID_URL_BIT) != 0)
			return true;
		// This is the only path that keeps a record: no rejecting bit may be set and the dns field
		// must equal GEO.
		if (value.getSimpleFields().containsKey(DNS) && value.getSimpleFields().get(DNS).equals(GEO))
			return false;
		return true;
	}

	protected void modify(ETLKey key, ETLValue value) {
		value.getSimpleFields().put(PORT, ZERO);
		value.getSimpleFields().put(IPV6, COLON_COLON);
		value.getSimpleFields().put(IP, EIGHT_ZEROES);
		// The carrier entry is replaced only when a device_info map already exists; no map is
		// created.
		if (value.getMapFields().containsKey(DI)) {
			value.getMapFields().get(DI).put(CARRIER, UNKNOWN);
		}
		value.getSimpleFields().remove(STATE);
		value.getSimpleFields().remove(CITY);
		value.getSimpleFields().remove(COUNTRY);
		value.getSimpleFields().remove(DMA);
		value.getSimpleFields().remove(ZIP);
		value.getSimpleFields().remove(BLOB);
		value.getSimpleFields().remove(SPEED);
		// Clearing the tag leaves no filter bits on the output records.
		value.setFilterTag(0L);
	}
}
