/*
 * Defines sixteen filter tags, each storing an explicit int index from 0 to 15 in declaration
 * order, which getIndex returns instead of ordinal().
 */
package com.yahoo.ccdi.fetl.base;

public enum FilterTag {
	INTERNAL_IP(0),
	ROBOT_AGENT(1),
	LOG_ERROR(2),
	INVALID_BCOOKIE(3),
	INVALID_URL(4),
	YWS(5),
	INVALID_EVENT(6),
	AD_CLICK(7),
	TP_ROBOT(8),
	THRESHOLD_ROBOT(9),
	UNMATCHED_CLICKS(10),
	HOST_BLACKLISTED(11),
	SPACEID_BLACKLISTED(12),
	URL_SEARCH_TERM(13),
	YUID_BLACKLISTED(14),
	OFF_NETWORK(15);
	
	private final int index;
	
	private FilterTag(int i) {
		index = i;
	}
	
	public int getIndex() {
		return index;
	}
	
}
