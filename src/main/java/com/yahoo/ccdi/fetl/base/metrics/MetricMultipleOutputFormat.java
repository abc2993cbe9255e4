package com.yahoo.ccdi.fetl.base.metrics;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.lib.MultipleTextOutputFormat;

/**
 * Extension of MultipleTextOutputFormat for Metrics
 * The keys are split based on the '\u0001' character and the second part (integer)
 * running from 0 to MetricCategory.values().length - 1 is used to separate the key into 
 * categories
 */
public class MetricMultipleOutputFormat extends MultipleTextOutputFormat<Text, Text> {
  
  protected String generateFileNameForKeyValue(Text key, Text value, String name) {
      String[] keySplit = key.toString().split("\u0001");
      String keyName = keySplit[0];
      int keyPartition = Integer.parseInt(keySplit[1]);
      key.set(keyName);
      return MetricCategory.values()[keyPartition].name();
  }

}
