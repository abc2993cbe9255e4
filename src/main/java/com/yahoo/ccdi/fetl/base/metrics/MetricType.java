/*
 * Counters kept for each metric key; the reducers walk values() in declaration order, so each
 * index here equals its position, and the constant names are the keys used in every metric value's
 * map.
 */
package com.yahoo.ccdi.fetl.base.metrics;

public enum MetricType {
    STATUS_4XX_EVENTS(0),
    INTERNAL_IP_EVENTS(1),
    ROBOT_AGENT_EVENTS(2),
    NON_SPACEID_EVENTS(3),
    LOG_ERROR_EVENTS(4),
    TRANSFORM_ERROR_EVENTS(5),
    STATUS_5XX_EVENTS(6),
    VALID_EVENTS(7),
    INVALID_EVENTS(8),
    INVALID_BCOOKIE_EVENTS(9),
    INVALID_URL_EVENTS(10),
    APPS_EVENTS(11),
    TOTAL_EVENTS(12);
    
    private final int index;
    
    private MetricType(int value) {
      this.index = value;
    }

    public int getIndex() {
      return this.index;
    }
}
