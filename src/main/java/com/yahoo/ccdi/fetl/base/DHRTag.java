/*
 * Defines twelve tags, each storing an explicit int index from 0 to 11 in declaration order, which
 * getIndex returns.
 */
package com.yahoo.ccdi.fetl.base;

public enum DHRTag {
	ADS_OCTOPUS(0), 
	LINK_OCTOPUS(1), 
	YAPACHE_SCHEMA(2), 
	PCLICK(3),
	OVERTURE_PARTNER(4),
	OVERTURE_CLICK(5),
	OVERTURE_BEACON(6),
	APPS_DOMAIN(7),
	ADS_OCTOPUS_NO_DHR(8),
	LINK_OCTOPUS_NO_DHR(9),
	APPS_DOMAIN_NO_DHR(10),
	DHR_UNREGISTERED(11)
	;
	private final int index;
	private DHRTag(int i) {
		index = i;
	}
	public int getIndex() {
		return index;
	}
}
