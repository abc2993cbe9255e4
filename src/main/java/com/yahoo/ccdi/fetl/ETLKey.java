/*
 * Holds the bcookie buffer and long timestamp of an event key and moves them through Hadoop record
 * I/O. serialize writes bcookie and then timestamp. deserialize reads them back in that fixed
 * order, or, once setTypeFilter has supplied the writer's type info, in the filter's order through
 * the static filterFields mapping that setupRtiFields builds lazily. compareTo, equals and
 * hashCode use both fields, and the nested Comparator orders the serialized bytes without building
 * objects; it is registered with RecordComparator when the class loads.
 */
package com.yahoo.ccdi.fetl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.hadoop.record.Buffer;
import org.apache.hadoop.record.Record;
import org.apache.hadoop.record.RecordComparator;
import org.apache.hadoop.record.RecordInput;
import org.apache.hadoop.record.RecordOutput;
import org.apache.hadoop.record.Utils;
import org.apache.hadoop.record.meta.FieldTypeInfo;
import org.apache.hadoop.record.meta.RecordTypeInfo;
import org.apache.hadoop.record.meta.TypeID;

/**
 * Hadoop record key of an ETL event: the bcookie buffer and the event timestamp. It orders by
 * bcookie first, then by timestamp, so the events of one bcookie sort together.
 */
public class ETLKey extends Record {
  /**
   * Schema of the fields this class writes, in write order; bcookie is position 1 and timestamp
   * position 2, the codes that filterFields holds.
   */
  private static final RecordTypeInfo recordTypeInfo;
  /**
   * Writer's type info, shared by every instance; while it is null, deserialize reads the fixed
   * layout.
   */
  private static RecordTypeInfo filter;
  /**
   * For each filter field, the 1-based position of the matching field in recordTypeInfo, or 0 when
   * none matches; null until setupRtiFields runs after a new filter.
   */
  private static int[] filterFields;
  static {
    recordTypeInfo = new RecordTypeInfo("ETLKey");
    recordTypeInfo.addField("bcookie", TypeID.BufferTypeID);
    recordTypeInfo.addField("timestamp", TypeID.LongTypeID);
  }
  
  private Buffer bcookie;
  private long timestamp;
  /**
   * Leaves bcookie null, so it must be set before compareTo, equals, hashCode or clone, which all
   * dereference it.
   */
  public ETLKey() { }
  public ETLKey(
    final Buffer bcookie,
    final long timestamp) {
    this.bcookie = bcookie;
    this.timestamp = timestamp;
  }
  public static RecordTypeInfo getTypeInfo() {
    return recordTypeInfo;
  }
  /**
   * Null is ignored, so a filter cannot be cleared here; nulling filterFields makes the next
   * deserialize rebuild the mapping for the new filter.
   */
  public static void setTypeFilter(RecordTypeInfo rti) {
    if (null == rti) return;
    filter = rti;
    filterFields = null;
  }
  /**
   * Compares each filter field with each field of recordTypeInfo through FieldTypeInfo.equals; a
   * filter listing timestamp, then an unknown field, then bcookie yields {2, 0, 1}.
   */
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
  public Buffer getBcookie() {
    return bcookie;
  }
  public void setBcookie(final Buffer bcookie) {
    this.bcookie=bcookie;
  }
  public long getTimestamp() {
    return timestamp;
  }
  public void setTimestamp(final long timestamp) {
    this.timestamp=timestamp;
  }
  public void serialize(final RecordOutput a_, final String tag)
  throws IOException {
    a_.startRecord(this,tag);
    a_.writeBuffer(bcookie,"bcookie");
    a_.writeLong(timestamp,"timestamp");
    a_.endRecord(this,tag);
  }
  private void deserializeWithoutFilter(final RecordInput a_, final String tag)
  throws IOException {
    a_.startRecord(tag);
    bcookie=a_.readBuffer("bcookie");
    timestamp=a_.readLong("timestamp");
    a_.endRecord(tag);
  }
  public void deserialize(final RecordInput a_, final String tag)
  throws IOException {
    if (null == filter) {
      deserializeWithoutFilter(a_, tag);
      return;
    }
    // if we're here, we need to read based on version info
    a_.startRecord(tag);
    setupRtiFields();
    // Reads in the writer's order: matched positions fill their field and unmatched ones are
    // skipped by type, so the stream stays aligned; a field absent from the filter keeps the value
    // this instance already held.
    for (int i=0; i<filter.getFieldTypeInfos().size(); i++) {
      if (1 == filterFields[i]) {
        bcookie=a_.readBuffer("bcookie");
      }
      else if (2 == filterFields[i]) {
        timestamp=a_.readLong("timestamp");
      }
      else {
        ArrayList<FieldTypeInfo> typeInfos = (ArrayList<FieldTypeInfo>)(filter.getFieldTypeInfos());
        org.apache.hadoop.record.meta.Utils.skip(a_, typeInfos.get(i).getFieldID(), typeInfos.get(i).getTypeID());
      }
    }
    a_.endRecord(tag);
  }
  /**
   * Orders by bcookie through Buffer.compareTo first, then by timestamp numerically, so all keys
   * of one bcookie sit together in time order.
   */
  public int compareTo (final Object peer_) throws ClassCastException {
    if (!(peer_ instanceof ETLKey)) {
      throw new ClassCastException("Comparing different types of records.");
    }
    ETLKey peer = (ETLKey) peer_;
    int ret = 0;
    ret = bcookie.compareTo(peer.bcookie);
    if (ret != 0) return ret;
    ret = (timestamp == peer.timestamp)? 0 :((timestamp<peer.timestamp)?-1:1);
    if (ret != 0) return ret;
    return ret;
  }
  public boolean equals(final Object peer_) {
    if (!(peer_ instanceof ETLKey)) {
      return false;
    }
    if (peer_ == this) {
      return true;
    }
    ETLKey peer = (ETLKey) peer_;
    boolean ret = false;
    ret = bcookie.equals(peer.bcookie);
    if (!ret) return ret;
    ret = (timestamp==peer.timestamp);
    if (!ret) return ret;
    return ret;
  }
  /**
   * Gives the copy its own Buffer object through Buffer.clone instead of sharing this key's
   * reference.
   */
  public Object clone() throws CloneNotSupportedException {
    ETLKey other = new ETLKey();
    other.bcookie = (Buffer) this.bcookie.clone();
    other.timestamp = this.timestamp;
    return other;
  }
  /**
   * Seed 17, multiplier 37; the long is folded by XORing its high half into its low half, so
   * timestamp 0x100000002 contributes 2 ^ 1 = 3.
   */
  public int hashCode() {
    int result = 17;
    int ret;
    ret = bcookie.hashCode();
    result = 37*result + ret;
    ret = (int) (timestamp^(timestamp>>>32));
    result = 37*result + ret;
    return result;
  }
  public static String signature() {
    return "LETLKey(Bl)";
  }
  public static class Comparator extends RecordComparator {
    public Comparator() {
      super(ETLKey.class);
    }
    /**
     * Steps over one serialized key: the bcookie as a vint length plus that many bytes, then the
     * timestamp vlong. Returns the negated byte count, so a 3-byte bcookie with a 1-byte length
     * and a 1-byte timestamp gives -5.
     */
    static public int slurpRaw(byte[] b, int s, int l) {
      try {
        int os = s;
        {
          int i = Utils.readVInt(b, s);
          int z = Utils.getVIntSize(i);
          s += z+i; l -= (z+i);
        }
        {
          long i = Utils.readVLong(b, s);
          int z = Utils.getVIntSize(i);
          s+=z; l-=z;
        }
        return (os - s);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    /**
     * Returns -1 when the first key sorts before the second, 0 when it sorts after, and the
     * negated bytes read from b1 when both fields match. At least two bytes are always read, so
     * that last value is -2 or lower.
     */
    static public int compareRaw(byte[] b1, int s1, int l1,
                                   byte[] b2, int s2, int l2) {
      try {
        int os1 = s1;
        {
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
          long i1 = Utils.readVLong(b1, s1);
          long i2 = Utils.readVLong(b2, s2);
          if (i1 != i2) {
            return ((i1-i2) < 0) ? -1 : 0;
          }
          int z1 = Utils.getVIntSize(i1);
          int z2 = Utils.getVIntSize(i2);
          s1+=z1; s2+=z2; l1-=z1; l2-=z2;
        }
        return (os1 - s1);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    public int compare(byte[] b1, int s1, int l1,
                         byte[] b2, int s2, int l2) {
      int ret = compareRaw(b1,s1,l1,b2,s2,l2);
      // Turns compareRaw's codes into the usual sign: -1 stays -1, 0 becomes 1, and any other
      // value means equal.
      return (ret == -1)? -1 : ((ret==0)? 1 : 0);}
  }
  
  static {
    // Registers the raw comparator once the class initializes, so lookups of a comparator for
    // ETLKey compare serialized bytes directly.
    RecordComparator.define(ETLKey.class, new Comparator());
  }
}
