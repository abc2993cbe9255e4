/*
 * Holds a Hadoop record key made of a byte buffer name and an int partition, with serialization,
 * ordering, equality and hashing over both fields in that order. Static state is shared by all
 * instances: the type info built in the static initializer, and an optional type filter. When a
 * filter is set, deserialize follows the filter's field layout, reading name and partition where
 * they match and skipping other fields. The static initializer also registers a comparator for
 * serialized keys with RecordComparator.
 */
package com.yahoo.ccdi.fetl.base;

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

public class MetricKey extends Record
{
  /**
   * Lists this record's fields in serialized order; setupRtiFields matches filter fields against
   * it.
   */
  private static final RecordTypeInfo recordTypeInfo = new RecordTypeInfo(
    "MetricKey");
  /**
   * The filter describes the layout of incoming data, and filterFields caches where each filter
   * field falls in this record.
   */
  private static RecordTypeInfo filter = null;
  private static int[] filterFields = null;
  private Buffer name;
  private int partition;

  public MetricKey() {
  }

  public MetricKey(Buffer name, int partition) {
    this.name = name;
    this.partition = partition;
  }

  public static RecordTypeInfo getTypeInfo() {
    return recordTypeInfo;
  }

  /**
   * A null argument is ignored, so the filter cannot be cleared here; the cache reset makes
   * setupRtiFields rebuild it on the next filtered read.
   */
  public static void setTypeFilter(RecordTypeInfo rti)
  {
    if (null == rti) return;
    filter = rti;
    filterFields = null;
  }
  // Maps each filter field to its 1-based position in this record, 0 when absent.
  private static void setupRtiFields() {
    // The cache is built lazily once per filter; later calls return immediately until
    // setTypeFilter clears it.
    if (null == filter) return;
    if (null != filterFields) return;
    filterFields = new int[filter.getFieldTypeInfos().size()];
    for (int i = 0; i < filterFields.length; ++i) {
      filterFields[i] = 0;
    }
    Iterator filterIt = filter.getFieldTypeInfos().iterator();
    for (int i = 0; filterIt.hasNext(); ++i) {
      FieldTypeInfo tInfo = (FieldTypeInfo)filterIt.next();
      Iterator j = recordTypeInfo.getFieldTypeInfos().iterator();
      // Positions start at 1 so 0 can mark a field this record lacks; a filter of [partition,
      // other] yields {2, 0}.
      for (int j1 = 1; j.hasNext(); ++j1) {
        FieldTypeInfo rtiInfo = (FieldTypeInfo)j.next();
        if (rtiInfo.equals(tInfo)) {
          filterFields[i] = j1;
          break;
        }
      }
    }
  }
  public Buffer getName() {
    return this.name;
  }
  public void setName(Buffer m_) {
    this.name = m_;
  }
  public int getPartition() {
    return this.partition;
  }
  public void setPartition(int m_) {
    this.partition = m_;
  }

  /**
   * Writes name before partition, the order deserializeWithoutFilter reads and the raw comparator
   * expects.
   */
  public void serialize(RecordOutput a_, String tag) throws IOException { a_.startRecord(this, tag);
    a_.writeBuffer(this.name, "name");
    a_.writeInt(this.partition, "partition");
    a_.endRecord(this, tag); }

  private void deserializeWithoutFilter(RecordInput a_, String tag)
    throws IOException
  {
    a_.startRecord(tag);
    this.name = a_.readBuffer("name");
    this.partition = a_.readInt("partition");
    a_.endRecord(tag);
  }

  public void deserialize(RecordInput a_, String tag) throws IOException
  {
    if (null == filter) {
      deserializeWithoutFilter(a_, tag);
      return;
    }
    a_.startRecord(tag);
    setupRtiFields();
    // Fields are visited in the filter's stream order; with filterFields {2, 0} partition is read,
    // the second field is skipped, and name keeps its earlier value.
    for (int idx = 0; idx < filter.getFieldTypeInfos().size(); ++idx)
      if (1 == filterFields[idx])
        this.name = a_.readBuffer("name");
      else if (2 == filterFields[idx])
        this.partition = a_.readInt("partition");
      else {
        ArrayList typeInfos = (ArrayList) filter.getFieldTypeInfos();
        // Skipping by the field's ID and type consumes its bytes so the next field is read from
        // the right position.
        org.apache.hadoop.record.meta.Utils.skip(a_, ((FieldTypeInfo)typeInfos
          .get(idx)).getFieldID(), ((FieldTypeInfo)typeInfos.get(idx))
          .getTypeID());
      }
    a_.endRecord(tag);
  }

  /**
   * Orders by name first and uses partition only to break ties; a null name throws
   * NullPointerException.
   */
  public int compareTo(Object peer_) throws ClassCastException
  {
    if (!(peer_ instanceof MetricKey)) {
      throw new ClassCastException("Comparing different types of records.");
    }
    MetricKey peer = (MetricKey)peer_;
    int ret = 0;
    ret = this.name.compareTo(peer.name); if (ret != 0) return ret; 
    // Comparing instead of subtracting avoids overflow, as with Integer.MIN_VALUE against 1.
    ret = (this.partition == peer.partition) ? 0 : ((this.partition < peer.partition) ? -1 : 1); 
    return ret;
  }

  public boolean equals(Object peer_)
  {
    // Null fails the instanceof test and returns false before any field is read.
    if (!(peer_ instanceof MetricKey)) {
      return false;
    }
    if (peer_ == this) {
      return true;
    }
    MetricKey peer = (MetricKey)peer_;
    boolean ret = false;
    ret = this.name.equals(peer.name); if (!ret) return ret; 
    ret = this.partition == peer.partition; if (!ret) return ret; 
    return ret;
  }

  public Object clone() throws CloneNotSupportedException
  {
    MetricKey other = new MetricKey();
    // The copy's name comes from Buffer.clone rather than sharing this key's reference.
    other.name = ((Buffer)this.name.clone());
    other.partition = this.partition;
    return other;
  }

  public int hashCode()
  {
    int result = 17;
    // Uses the same fields as equals, so equal keys hash alike; partition 3 and name hash h give
    // 37*(37*17+h)+3 = 23276+37h.
    int ret = this.name.hashCode(); result = 37 * result + ret;
    ret = this.partition; result = 37 * result + ret;
    return result;
  }
  public static String signature() {
    // Lists the buffer and int fields in declaration order.
    return "LMetricKey(Bi)";
  }

  static
  {
    // Fields are added in serialized order so their 1-based positions, name 1 and partition 2,
    // match the branches in deserialize.
    recordTypeInfo.addField("name", TypeID.BufferTypeID);
    recordTypeInfo.addField("partition", TypeID.IntTypeID);

    RecordComparator.define(MetricKey.class, new Comparator());
  }

  public static class Comparator extends RecordComparator
  {
    public Comparator()
    {
      super(MetricKey.class);
    }

    static public int slurpRaw(byte[] b, int s, int l) {
      try {
        int os = s;

        // A serialized name is a vint length followed by that many bytes, so the cursor moves past
        // both before the partition vint is read.
        int i = Utils.readVInt(b, s); int z = Utils.getVIntSize(i); s += z + i; l -= z + i;

        i = Utils.readVInt(b, s); z = Utils.getVIntSize(i); s += z; l -= z;
        return os - s;
      } catch (IOException e) {
        throw new RuntimeException(e); }
    }
    static public int compareRaw(byte[] b1, int s1, int l1, byte[] b2, int s2, int l2) {
      try {
        int os1 = s1;

        // Both names are length-prefixed, so the lengths are read first and the bytes that follow
        // are compared with compareBytes.
        int i1 = Utils.readVInt(b1, s1);
        int i2 = Utils.readVInt(b2, s2);

        int z1 = Utils.getVIntSize(i1);
        int z2 = Utils.getVIntSize(i2);

        s1 += z1; s2 += z2; l1 -= z1; l2 -= z2;
        int r1 = Utils.compareBytes(b1, s1, i1, b2, s2, i2);

        if (r1 != 0) {
          return r1 < 0 ? -1 : 0; }
        s1 += i1; s2 += i2; l1 -= i1; l1 -= i2;

        // Partitions are stored as vints, so they are decoded and compared as values rather than
        // as bytes.
        i1 = Utils.readVInt(b1, s1);
        i2 = Utils.readVInt(b2, s2);

        if (i1 != i2) {
          return i1 - i2 < 0 ? -1 : 0; }

        z1 = Utils.getVIntSize(i1);
        z2 = Utils.getVIntSize(i2);

        s1 += z1; s2 += z2; l1 -= z1; l2 -= z2;
        return os1 - s1;
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
    }

    public int compare(byte[] b1, int s1, int l1, byte[] b2, int s2, int l2)
    {
      int ret = compareRaw(b1, s1, l1, b2, s2, l2);
      return ret == -1 ? -1 : (ret == 0) ? 1 : 0;
    }
  }
}
