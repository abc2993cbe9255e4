/*
 * Holds a sorted map from string names to long counts and moves it through Hadoop record I/O.
 * serialize writes the map as an entry count followed by string/long pairs, and deserialize reads
 * it back directly or, once a type filter is set, field by field in the filter's order, skipping
 * fields this type lacks. The filter and its field-index table are static, so every instance
 * shares them, and the table is rebuilt on the first filtered read after setTypeFilter. A static
 * block registers a raw-byte Comparator for ordering serialized values.
 */
package com.yahoo.ccdi.fetl.base;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.hadoop.record.Index;
import org.apache.hadoop.record.Record;
import org.apache.hadoop.record.RecordComparator;
import org.apache.hadoop.record.RecordInput;
import org.apache.hadoop.record.RecordOutput;
import org.apache.hadoop.record.Utils;
import org.apache.hadoop.record.meta.FieldTypeInfo;
import org.apache.hadoop.record.meta.MapTypeID;
import org.apache.hadoop.record.meta.RecordTypeInfo;
import org.apache.hadoop.record.meta.TypeID;

/**
 * Hadoop record value holding metric counts by metric name.
 */
public class MetricValue extends Record {
  /**
   * Describes the single metricsMap field; filtered reads match the filter's fields against it.
   */
  private static final RecordTypeInfo recordTypeInfo;
  private static RecordTypeInfo filter;
  /**
   * For each filter field, the 1-based position of the equal field in recordTypeInfo, or 0 when
   * none matches; null means not yet computed for the current filter.
   */
  private static int[] filterFields;
  static {
    recordTypeInfo = new RecordTypeInfo("MetricValue");
    recordTypeInfo.addField("metricsMap", new MapTypeID(TypeID.StringTypeID, TypeID.LongTypeID));
  }
  
  private TreeMap<String,Long> metricsMap;
  public MetricValue() { }
  public MetricValue(
    final TreeMap<String,Long> metricsMap) {
    this.metricsMap = metricsMap;
  }
  public static RecordTypeInfo getTypeInfo() {
    return recordTypeInfo;
  }
  /**
   * A null argument keeps the current filter; clearing filterFields makes the next filtered read
   * rebuild the table for the new filter.
   */
  public static void setTypeFilter(RecordTypeInfo rti) {
    if (null == rti) return;
    filter = rti;
    filterFields = null;
  }
  private static void setupRtiFields()
  {
    if (null == filter) return;
    // we may already have done this
    if (null != filterFields) return;
    int i, j;
    filterFields = new int [filter.getFieldTypeInfos().size()];
    for (i=0; i<filterFields.length; i++) {
      filterFields[i] = 0;
    }
    Iterator<FieldTypeInfo> itFilter = filter.getFieldTypeInfos().iterator();
    i=0;
    while (itFilter.hasNext()) {
      FieldTypeInfo tInfoFilter = itFilter.next();
      Iterator<FieldTypeInfo> it = recordTypeInfo.getFieldTypeInfos().iterator();
      // Positions start at 1 so that 0 can mean no match; with only metricsMap here, a match
      // always gives 1.
      j=1;
      while (it.hasNext()) {
        FieldTypeInfo tInfo = it.next();
        if (tInfo.equals(tInfoFilter)) {
          filterFields[i] = j;
          break;
        }
        j++;
      }
      i++;
    }
  }
  /**
   * Returns the live map, so changes made through it show in this record.
   */
  public TreeMap<String,Long> getMetricsMap() {
    return metricsMap;
  }
  public void setMetricsMap(final TreeMap<String,Long> metricsMap) {
    this.metricsMap=metricsMap;
  }
  /**
   * metricsMap must not be null, and no value in it may be null, since entries are read and
   * unboxed to long; entries go out in key order.
   */
  public void serialize(final RecordOutput a_, final String tag)
  throws IOException {
    a_.startRecord(this,tag);
    {
      a_.startMap(metricsMap,"metricsMap");
      Set<Map.Entry<String,Long>> es1 = metricsMap.entrySet();
      for(Iterator<Map.Entry<String,Long>> midx1 = es1.iterator(); midx1.hasNext();) {
        Map.Entry<String,Long> me1 = midx1.next();
        String k1 = me1.getKey();
        long v1 = me1.getValue();
        a_.writeString(k1,"k1");
        a_.writeLong(v1,"v1");
      }
      a_.endMap(metricsMap,"metricsMap");
    }
    a_.endRecord(this,tag);
  }
  private void deserializeWithoutFilter(final RecordInput a_, final String tag)
  throws IOException {
    a_.startRecord(tag);
    {
      Index midx1 = a_.startMap("metricsMap");
      // A fresh map replaces the old one, so a reused instance keeps nothing from an earlier read;
      // a repeated key keeps its last value.
      metricsMap=new TreeMap<String,Long>();
      for (; !midx1.done(); midx1.incr()) {
        String k1;
        k1=a_.readString("k1");
        long v1;
        v1=a_.readLong("v1");
        metricsMap.put(k1,v1);
      }
      a_.endMap("metricsMap");
    }
    a_.endRecord(tag);
  }
  public void deserialize(final RecordInput a_, final String tag)
  throws IOException {
    // Without a filter the input is read as this type's own layout.
    if (null == filter) {
      deserializeWithoutFilter(a_, tag);
      return;
    }
    // if we're here, we need to read based on version info
    a_.startRecord(tag);
    // Builds filterFields once per filter; later calls return at once.
    setupRtiFields();
    for (int i=0; i<filter.getFieldTypeInfos().size(); i++) {
      // 1 marks metricsMap; any other field in the writer's layout is consumed by its type so the
      // next field starts at the right byte.
      if (1 == filterFields[i]) {
        {
          Index midx1 = a_.startMap("metricsMap");
          metricsMap=new TreeMap<String,Long>();
          for (; !midx1.done(); midx1.incr()) {
            String k1;
            k1=a_.readString("k1");
            long v1;
            v1=a_.readLong("v1");
            metricsMap.put(k1,v1);
          }
          a_.endMap("metricsMap");
        }
      }
      else {
        ArrayList<FieldTypeInfo> typeInfos = (ArrayList<FieldTypeInfo>)(filter.getFieldTypeInfos());
        org.apache.hadoop.record.meta.Utils.skip(a_, typeInfos.get(i).getFieldID(), typeInfos.get(i).getTypeID());
      }
    }
    a_.endRecord(tag);
  }
  /**
   * Compares keys pairwise in sorted order, then map sizes; counts are not looked at. Example:
   * keys {a,b} against {a,c} give "b".compareTo("c") = -1, and {a} against {a,b} give 1 - 2 = -1.
   */
  public int compareTo (final Object peer_) throws ClassCastException {
    if (!(peer_ instanceof MetricValue)) {
      throw new ClassCastException("Comparing different types of records.");
    }
    MetricValue peer = (MetricValue) peer_;
    int ret = 0;
    {
      Set<String> set10 = metricsMap.keySet();
      Set<String> set20 = peer.metricsMap.keySet();
      Iterator<String> miter10 = set10.iterator();
      Iterator<String> miter20 = set20.iterator();
      for(; miter10.hasNext() && miter20.hasNext();) {
        String k10 = miter10.next();
        String k20 = miter20.next();
        ret = k10.compareTo(k20);
        if (ret != 0) { return ret; }
      }
      ret = (set10.size() - set20.size());
    }
    if (ret != 0) return ret;
    return ret;
  }
  public boolean equals(final Object peer_) {
    if (!(peer_ instanceof MetricValue)) {
      return false;
    }
    if (peer_ == this) {
      return true;
    }
    MetricValue peer = (MetricValue) peer_;
    boolean ret = false;
    // TreeMap equality checks both keys and counts.
    ret = metricsMap.equals(peer.metricsMap);
    if (!ret) return ret;
    return ret;
  }
  public Object clone() throws CloneNotSupportedException {
    MetricValue other = new MetricValue();
    // The TreeMap clone is shallow, but String keys and Long values are immutable, so the copy
    // shares nothing that can change.
    other.metricsMap = (TreeMap<String,Long>) this.metricsMap.clone();
    return other;
  }
  public int hashCode() {
    int result = 17;
    int ret;
    ret = metricsMap.hashCode();
    // Example: an empty map hashes to 0, giving 37 * 17 = 629.
    result = 37*result + ret;
    return result;
  }
  public static String signature() {
    return "LMetricValue({sl})";
  }
  public static class Comparator extends RecordComparator {
    public Comparator() {
      super(MetricValue.class);
    }
    /**
     * Walks one serialized map starting at s: a vint entry count, then per entry a vint key length
     * with that many key bytes, and a vlong count.
     */
    static public int slurpRaw(byte[] b, int s, int l) {
      try {
        int os = s;
        {
          int mi1 = Utils.readVInt(b, s);
          int mz1 = Utils.getVIntSize(mi1);
          s+=mz1; l-=mz1;
          for (int midx1 = 0; midx1 < mi1; midx1++) {{
              int i = Utils.readVInt(b, s);
              int z = Utils.getVIntSize(i);
              // Steps over the length prefix and the key bytes together.
              s+=(z+i); l-= (z+i);
            }
            {
              long i = Utils.readVLong(b, s);
              int z = Utils.getVIntSize(i);
              s+=z; l-=z;
            }
          }
        }
        return (os - s);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    /**
     * Reads both entry counts, then walks entries side by side up to the shorter map, comparing
     * key bytes; counts are read only to step past them.
     */
    static public int compareRaw(byte[] b1, int s1, int l1,
                                   byte[] b2, int s2, int l2) {
      try {
        int os1 = s1;
        {
          int mi11 = Utils.readVInt(b1, s1);
          int mi21 = Utils.readVInt(b2, s2);
          int mz11 = Utils.getVIntSize(mi11);
          int mz21 = Utils.getVIntSize(mi21);
          s1+=mz11; s2+=mz21; l1-=mz11; l2-=mz21;
          for (int midx1 = 0; midx1 < mi11 && midx1 < mi21; midx1++) {{
              int i1 = Utils.readVInt(b1, s1);
              int i2 = Utils.readVInt(b2, s2);
              int z1 = Utils.getVIntSize(i1);
              int z2 = Utils.getVIntSize(i2);
              s1+=z1; s2+=z2; l1-=z1; l2-=z2;
              int r1 = Utils.compareBytes(b1,s1,i1,b2,s2,i2);
              if (r1 != 0) { return (r1<0)?-1:0; }
              s1+=i1; s2+=i2; l1-=i1; l1-=i2;
            }
            {
              long i = Utils.readVLong(b1, s1);
              int z = Utils.getVIntSize(i);
              s1+=z; l1-=z;
            }
            {
              long i = Utils.readVLong(b2, s2);
              int z = Utils.getVIntSize(i);
              s2+=z; l2-=z;
            }
          }
          if (mi11 != mi21) { return (mi11<mi21)?-1:0; }
        }
        return (os1 - s1);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    public int compare(byte[] b1, int s1, int l1,
                         byte[] b2, int s2, int l2) {
      int ret = compareRaw(b1,s1,l1,b2,s2,l2);
      return (ret == -1)? -1 : ((ret==0)? 1 : 0);}
  }
  
  static {
    // Registers the comparator so sorting of serialized MetricValue bytes uses it instead of
    // deserializing each record.
    RecordComparator.define(MetricValue.class, new Comparator());
  }
}
