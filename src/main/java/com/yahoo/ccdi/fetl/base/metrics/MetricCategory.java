/*
 * Three output categories; each one's index becomes the map key's partition number and picks the
 * output file's name.
 */
package com.yahoo.ccdi.fetl.base.metrics;

public enum MetricCategory {
    SPACEID(0),
    SERVER_CODE(1),
    TRANSFORM_ERROR(2);  

    private final int index;
    
    private MetricCategory(int value) {
      this.index = value;
    }

    public int getIndex() {
      return this.index;
    }
}
