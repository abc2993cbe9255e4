/*
 * Carries three long tags and three string-keyed maps of buffers (plain, map of maps, and map of
 * lists of maps) through Hadoop record I/O. serialize writes the tags and then each map as a count
 * followed by its entries. deserializeWithoutFilter reads that layout back; once setTypeFilter is
 * called, deserialize instead reads in the writer's field order using the static filterFields
 * mapping that setupRtiFields builds lazily. compareTo and the nested Comparator order values by
 * the tags and then by the keys of each map, and the Comparator is registered with
 * RecordComparator when the class loads.
 */
package com.yahoo.ccdi.fetl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.hadoop.record.Buffer;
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
import org.apache.hadoop.record.meta.VectorTypeID;

/**
 * Hadoop record value of an ETL event: the filter, DHR and transform error tag bits, then the
 * simple fields, the map fields and the list-of-map fields by name.
 */
public class ETLValue extends Record {
  /**
   * Schema in write order; positions 1 to 6 are filterTag, dhrTag, transformErrorTag,
   * simpleFields, mapFields and mapListFields, the codes deserialize switches on.
   */
  private static final RecordTypeInfo recordTypeInfo;
  /**
   * Writer's type info, shared by all instances; while it is null, the fixed layout is read.
   */
  private static RecordTypeInfo filter;
  /**
   * Per filter field, the matching 1-based position in recordTypeInfo, or 0 when there is no
   * match; null until setupRtiFields runs after setTypeFilter.
   */
  private static int[] filterFields;
  static {
    recordTypeInfo = new RecordTypeInfo("ETLValue");
    recordTypeInfo.addField("filterTag", TypeID.LongTypeID);
    recordTypeInfo.addField("dhrTag", TypeID.LongTypeID);
    recordTypeInfo.addField("transformErrorTag", TypeID.LongTypeID);
    recordTypeInfo.addField("simpleFields", new MapTypeID(TypeID.StringTypeID, TypeID.BufferTypeID));
    recordTypeInfo.addField("mapFields", new MapTypeID(TypeID.StringTypeID, new MapTypeID(TypeID.StringTypeID, TypeID.BufferTypeID)));
    recordTypeInfo.addField("mapListFields", new MapTypeID(TypeID.StringTypeID, new VectorTypeID(new MapTypeID(TypeID.StringTypeID, TypeID.BufferTypeID))));
  }
  
  private long filterTag;
  private long dhrTag;
  private long transformErrorTag;
  /**
   * Being TreeMaps, these iterate in sorted key order, which fixes the serialized entry order and
   * the order compareTo walks.
   */
  private TreeMap<String,Buffer> simpleFields;
  private TreeMap<String,TreeMap<String,Buffer>> mapFields;
  private TreeMap<String,ArrayList<TreeMap<String,Buffer>>> mapListFields;
  /**
   * Leaves every map null; the setters or deserialize must fill them before serialize, compareTo,
   * equals, hashCode or clone, which all call methods on them.
   */
  public ETLValue() { }
  /**
   * Keeps the given maps by reference, so later changes made by the caller show through this
   * value.
   */
  public ETLValue(
    final long filterTag,
    final long dhrTag,
    final long transformErrorTag,
    final TreeMap<String,Buffer> simpleFields,
    final TreeMap<String,TreeMap<String,Buffer>> mapFields,
    final TreeMap<String,ArrayList<TreeMap<String,Buffer>>> mapListFields) {
    this.filterTag = filterTag;
    this.dhrTag = dhrTag;
    this.transformErrorTag = transformErrorTag;
    this.simpleFields = simpleFields;
    this.mapFields = mapFields;
    this.mapListFields = mapListFields;
  }
  public static RecordTypeInfo getTypeInfo() {
    return recordTypeInfo;
  }
  /**
   * Null is ignored; nulling filterFields makes the next deserialize rebuild the mapping for this
   * filter.
   */
  public static void setTypeFilter(RecordTypeInfo rti) {
    if (null == rti) return;
    filter = rti;
    filterFields = null;
  }
  /**
   * Matches each filter field against recordTypeInfo with FieldTypeInfo.equals and records the
   * 1-based position, or 0 when nothing matches. A filter holding dhrTag, filterTag and an unknown
   * long yields {2, 1, 0}.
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
  public long getFilterTag() {
    return filterTag;
  }
  public void setFilterTag(final long filterTag) {
    this.filterTag=filterTag;
  }
  public long getDhrTag() {
    return dhrTag;
  }
  public void setDhrTag(final long dhrTag) {
    this.dhrTag=dhrTag;
  }
  public long getTransformErrorTag() {
    return transformErrorTag;
  }
  public void setTransformErrorTag(final long transformErrorTag) {
    this.transformErrorTag=transformErrorTag;
  }
  /**
   * Returns the live map rather than a copy, so changes made through it alter this value.
   */
  public TreeMap<String,Buffer> getSimpleFields() {
    return simpleFields;
  }
  public void setSimpleFields(final TreeMap<String,Buffer> simpleFields) {
    this.simpleFields=simpleFields;
  }
  public TreeMap<String,TreeMap<String,Buffer>> getMapFields() {
    return mapFields;
  }
  public void setMapFields(final TreeMap<String,TreeMap<String,Buffer>> mapFields) {
    this.mapFields=mapFields;
  }
  public TreeMap<String,ArrayList<TreeMap<String,Buffer>>> getMapListFields() {
    return mapListFields;
  }
  public void setMapListFields(final TreeMap<String,ArrayList<TreeMap<String,Buffer>>> mapListFields) {
    this.mapListFields=mapListFields;
  }
  /**
   * Writes the tags, then each map as startMap, its key and value pairs, and endMap. The order and
   * nesting must mirror deserializeWithoutFilter exactly, because the reader takes fields back in
   * the same sequence.
   */
  public void serialize(final RecordOutput a_, final String tag)
  throws IOException {
    a_.startRecord(this,tag);
    a_.writeLong(filterTag,"filterTag");
    a_.writeLong(dhrTag,"dhrTag");
    a_.writeLong(transformErrorTag,"transformErrorTag");
    {
      a_.startMap(simpleFields,"simpleFields");
      // Entries go out in the TreeMap's sorted key order, which the raw comparator relies on when
      // it compares keys pairwise.
      Set<Map.Entry<String,Buffer>> es1 = simpleFields.entrySet();
      for(Iterator<Map.Entry<String,Buffer>> midx1 = es1.iterator(); midx1.hasNext();) {
        Map.Entry<String,Buffer> me1 = midx1.next();
        String k1 = me1.getKey();
        Buffer v1 = me1.getValue();
        a_.writeString(k1,"k1");
        a_.writeBuffer(v1,"v1");
      }
      a_.endMap(simpleFields,"simpleFields");
    }
    {
      a_.startMap(mapFields,"mapFields");
      Set<Map.Entry<String,TreeMap<String,Buffer>>> es1 = mapFields.entrySet();
      for(Iterator<Map.Entry<String,TreeMap<String,Buffer>>> midx1 = es1.iterator(); midx1.hasNext();) {
        Map.Entry<String,TreeMap<String,Buffer>> me1 = midx1.next();
        String k1 = me1.getKey();
        TreeMap<String,Buffer> v1 = me1.getValue();
        a_.writeString(k1,"k1");
        {
          a_.startMap(v1,"v1");
          Set<Map.Entry<String,Buffer>> es2 = v1.entrySet();
          for(Iterator<Map.Entry<String,Buffer>> midx2 = es2.iterator(); midx2.hasNext();) {
            Map.Entry<String,Buffer> me2 = midx2.next();
            String k2 = me2.getKey();
            Buffer v2 = me2.getValue();
            a_.writeString(k2,"k2");
            a_.writeBuffer(v2,"v2");
          }
          a_.endMap(v1,"v1");
        }
      }
      a_.endMap(mapFields,"mapFields");
    }
    {
      a_.startMap(mapListFields,"mapListFields");
      Set<Map.Entry<String,ArrayList<TreeMap<String,Buffer>>>> es1 = mapListFields.entrySet();
      for(Iterator<Map.Entry<String,ArrayList<TreeMap<String,Buffer>>>> midx1 = es1.iterator(); midx1.hasNext();) {
        Map.Entry<String,ArrayList<TreeMap<String,Buffer>>> me1 = midx1.next();
        String k1 = me1.getKey();
        ArrayList<TreeMap<String,Buffer>> v1 = me1.getValue();
        a_.writeString(k1,"k1");
        {
          // Each list value is written as a vector whose elements are themselves string-to-buffer
          // maps.
          a_.startVector(v1,"v1");
          int len1 = v1.size();
          for(int vidx1 = 0; vidx1<len1; vidx1++) {
            TreeMap<String,Buffer> e1 = v1.get(vidx1);
            {
              a_.startMap(e1,"e1");
              Set<Map.Entry<String,Buffer>> es2 = e1.entrySet();
              for(Iterator<Map.Entry<String,Buffer>> midx2 = es2.iterator(); midx2.hasNext();) {
                Map.Entry<String,Buffer> me2 = midx2.next();
                String k2 = me2.getKey();
                Buffer v2 = me2.getValue();
                a_.writeString(k2,"k2");
                a_.writeBuffer(v2,"v2");
              }
              a_.endMap(e1,"e1");
            }
          }
          a_.endVector(v1,"v1");
        }
      }
      a_.endMap(mapListFields,"mapListFields");
    }
    a_.endRecord(this,tag);
  }
  /**
   * Reads the fixed layout serialize writes. Every map is replaced by a new TreeMap, so maps
   * handed out earlier by the getters are not changed by a later read.
   */
  private void deserializeWithoutFilter(final RecordInput a_, final String tag)
  throws IOException {
    a_.startRecord(tag);
    filterTag=a_.readLong("filterTag");
    dhrTag=a_.readLong("dhrTag");
    transformErrorTag=a_.readLong("transformErrorTag");
    {
      Index midx1 = a_.startMap("simpleFields");
      simpleFields=new TreeMap<String,Buffer>();
      // The Index from startMap counts down the entries still to read; each pass takes one key and
      // one buffer, and a key that repeats in the input overwrites its earlier entry.
      for (; !midx1.done(); midx1.incr()) {
        String k1;
        k1=a_.readString("k1");
        Buffer v1;
        v1=a_.readBuffer("v1");
        simpleFields.put(k1,v1);
      }
      a_.endMap("simpleFields");
    }
    {
      Index midx1 = a_.startMap("mapFields");
      mapFields=new TreeMap<String,TreeMap<String,Buffer>>();
      for (; !midx1.done(); midx1.incr()) {
        String k1;
        k1=a_.readString("k1");
        TreeMap<String,Buffer> v1;
        {
          Index midx2 = a_.startMap("v1");
          v1=new TreeMap<String,Buffer>();
          for (; !midx2.done(); midx2.incr()) {
            String k2;
            k2=a_.readString("k2");
            Buffer v2;
            v2=a_.readBuffer("v2");
            v1.put(k2,v2);
          }
          a_.endMap("v1");
        }
        mapFields.put(k1,v1);
      }
      a_.endMap("mapFields");
    }
    {
      Index midx1 = a_.startMap("mapListFields");
      mapListFields=new TreeMap<String,ArrayList<TreeMap<String,Buffer>>>();
      for (; !midx1.done(); midx1.incr()) {
        String k1;
        k1=a_.readString("k1");
        ArrayList<TreeMap<String,Buffer>> v1;
        {
          // Elements are appended in stream order, so list positions survive the round trip.
          Index vidx1 = a_.startVector("v1");
          v1=new ArrayList<TreeMap<String,Buffer>>();
          for (; !vidx1.done(); vidx1.incr()) {
            TreeMap<String,Buffer> e1;
            {
              Index midx2 = a_.startMap("e1");
              e1=new TreeMap<String,Buffer>();
              for (; !midx2.done(); midx2.incr()) {
                String k2;
                k2=a_.readString("k2");
                Buffer v2;
                v2=a_.readBuffer("v2");
                e1.put(k2,v2);
              }
              a_.endMap("e1");
            }
            v1.add(e1);
          }
          a_.endVector("v1");
        }
        mapListFields.put(k1,v1);
      }
      a_.endMap("mapListFields");
    }
    a_.endRecord(tag);
  }
  /**
   * With a filter set, walks the writer's fields in order and dispatches on the filterFields code
   * for each one. Fields this class has but the filter lacks are not touched and keep whatever the
   * instance held before.
   */
  public void deserialize(final RecordInput a_, final String tag)
  throws IOException {
    if (null == filter) {
      deserializeWithoutFilter(a_, tag);
      return;
    }
    // if we're here, we need to read based on version info
    a_.startRecord(tag);
    // Must run before the loop, which indexes filterFields by filter position.
    setupRtiFields();
    for (int i=0; i<filter.getFieldTypeInfos().size(); i++) {
      if (1 == filterFields[i]) {
        filterTag=a_.readLong("filterTag");
      }
      else if (2 == filterFields[i]) {
        dhrTag=a_.readLong("dhrTag");
      }
      else if (3 == filterFields[i]) {
        transformErrorTag=a_.readLong("transformErrorTag");
      }
      else if (4 == filterFields[i]) {
        {
          Index midx1 = a_.startMap("simpleFields");
          simpleFields=new TreeMap<String,Buffer>();
          for (; !midx1.done(); midx1.incr()) {
            String k1;
            k1=a_.readString("k1");
            Buffer v1;
            v1=a_.readBuffer("v1");
            simpleFields.put(k1,v1);
          }
          a_.endMap("simpleFields");
        }
      }
      else if (5 == filterFields[i]) {
        {
          Index midx1 = a_.startMap("mapFields");
          mapFields=new TreeMap<String,TreeMap<String,Buffer>>();
          for (; !midx1.done(); midx1.incr()) {
            String k1;
            k1=a_.readString("k1");
            TreeMap<String,Buffer> v1;
            {
              Index midx2 = a_.startMap("v1");
              v1=new TreeMap<String,Buffer>();
              for (; !midx2.done(); midx2.incr()) {
                String k2;
                k2=a_.readString("k2");
                Buffer v2;
                v2=a_.readBuffer("v2");
                v1.put(k2,v2);
              }
              a_.endMap("v1");
            }
            mapFields.put(k1,v1);
          }
          a_.endMap("mapFields");
        }
      }
      else if (6 == filterFields[i]) {
        {
          Index midx1 = a_.startMap("mapListFields");
          mapListFields=new TreeMap<String,ArrayList<TreeMap<String,Buffer>>>();
          for (; !midx1.done(); midx1.incr()) {
            String k1;
            k1=a_.readString("k1");
            ArrayList<TreeMap<String,Buffer>> v1;
            {
              Index vidx1 = a_.startVector("v1");
              v1=new ArrayList<TreeMap<String,Buffer>>();
              for (; !vidx1.done(); vidx1.incr()) {
                TreeMap<String,Buffer> e1;
                {
                  Index midx2 = a_.startMap("e1");
                  e1=new TreeMap<String,Buffer>();
                  for (; !midx2.done(); midx2.incr()) {
                    String k2;
                    k2=a_.readString("k2");
                    Buffer v2;
                    v2=a_.readBuffer("v2");
                    e1.put(k2,v2);
                  }
                  a_.endMap("e1");
                }
                v1.add(e1);
              }
              a_.endVector("v1");
            }
            mapListFields.put(k1,v1);
          }
          a_.endMap("mapListFields");
        }
      }
      else {
        // Code 0 means the writer has a field this class does not know; its bytes are consumed by
        // declared type and dropped, so the fields after it are still read from the right place.
        ArrayList<FieldTypeInfo> typeInfos = (ArrayList<FieldTypeInfo>)(filter.getFieldTypeInfos());
        org.apache.hadoop.record.meta.Utils.skip(a_, typeInfos.get(i).getFieldID(), typeInfos.get(i).getTypeID());
      }
    }
    a_.endRecord(tag);
  }
  /**
   * Orders by the three tags numerically, then by each map in turn. A map is compared by walking
   * both sorted key sets in step and returning the first differing key comparison; when one key
   * set is a prefix of the other, the smaller map comes first. {a, b} against {a, c} is decided by
   * "b".compareTo("c"), and {a} against {a, b} gives 1 - 2 = -1. Map values play no part here.
   */
  public int compareTo (final Object peer_) throws ClassCastException {
    if (!(peer_ instanceof ETLValue)) {
      throw new ClassCastException("Comparing different types of records.");
    }
    ETLValue peer = (ETLValue) peer_;
    int ret = 0;
    ret = (filterTag == peer.filterTag)? 0 :((filterTag<peer.filterTag)?-1:1);
    if (ret != 0) return ret;
    ret = (dhrTag == peer.dhrTag)? 0 :((dhrTag<peer.dhrTag)?-1:1);
    if (ret != 0) return ret;
    ret = (transformErrorTag == peer.transformErrorTag)? 0 :((transformErrorTag<peer.transformErrorTag)?-1:1);
    if (ret != 0) return ret;
    {
      Set<String> set10 = simpleFields.keySet();
      Set<String> set20 = peer.simpleFields.keySet();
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
    {
      Set<String> set10 = mapFields.keySet();
      Set<String> set20 = peer.mapFields.keySet();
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
    {
      Set<String> set10 = mapListFields.keySet();
      Set<String> set20 = peer.mapListFields.keySet();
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
  /**
   * Unlike compareTo, compares whole maps with TreeMap.equals, so both keys and values must match.
   */
  public boolean equals(final Object peer_) {
    if (!(peer_ instanceof ETLValue)) {
      return false;
    }
    if (peer_ == this) {
      return true;
    }
    ETLValue peer = (ETLValue) peer_;
    boolean ret = false;
    ret = (filterTag==peer.filterTag);
    if (!ret) return ret;
    ret = (dhrTag==peer.dhrTag);
    if (!ret) return ret;
    ret = (transformErrorTag==peer.transformErrorTag);
    if (!ret) return ret;
    ret = simpleFields.equals(peer.simpleFields);
    if (!ret) return ret;
    ret = mapFields.equals(peer.mapFields);
    if (!ret) return ret;
    ret = mapListFields.equals(peer.mapListFields);
    if (!ret) return ret;
    return ret;
  }
  /**
   * TreeMap.clone is shallow: the copy gets its own top-level maps but shares their inner maps,
   * lists and Buffers with this value.
   */
  public Object clone() throws CloneNotSupportedException {
    ETLValue other = new ETLValue();
    other.filterTag = this.filterTag;
    other.dhrTag = this.dhrTag;
    other.transformErrorTag = this.transformErrorTag;
    other.simpleFields = (TreeMap<String,Buffer>) this.simpleFields.clone();
    other.mapFields = (TreeMap<String,TreeMap<String,Buffer>>) this.mapFields.clone();
    other.mapListFields = (TreeMap<String,ArrayList<TreeMap<String,Buffer>>>) this.mapListFields.clone();
    return other;
  }
  /**
   * Seed 17 and multiplier 37 over all six fields; each long is folded by XORing its high 32 bits
   * into its low 32 bits, so 0x0000000300000005 contributes 3 ^ 5 = 6.
   */
  public int hashCode() {
    int result = 17;
    int ret;
    ret = (int) (filterTag^(filterTag>>>32));
    result = 37*result + ret;
    ret = (int) (dhrTag^(dhrTag>>>32));
    result = 37*result + ret;
    ret = (int) (transformErrorTag^(transformErrorTag>>>32));
    result = 37*result + ret;
    ret = simpleFields.hashCode();
    result = 37*result + ret;
    ret = mapFields.hashCode();
    result = 37*result + ret;
    ret = mapListFields.hashCode();
    result = 37*result + ret;
    return result;
  }
  /**
   * Signature in Hadoop record notation: three longs (l), a string-to-buffer map ({sB}), a map of
   * such maps, and a map of vectors ([ ]) of such maps.
   */
  public static String signature() {
    return "LETLValue(lll{sB}{s{sB}}{s[{sB}]})";
  }
  public static class Comparator extends RecordComparator {
    public Comparator() {
      super(ETLValue.class);
    }
    /**
     * Steps over one serialized value without building it and returns the negated byte count. The
     * tags are vlongs; each map begins with a vint entry count, and every string key or buffer is
     * a vint length followed by that many bytes.
     */
    static public int slurpRaw(byte[] b, int s, int l) {
      try {
        int os = s;
        {
          long i = Utils.readVLong(b, s);
          int z = Utils.getVIntSize(i);
          s+=z; l-=z;
        }
        {
          long i = Utils.readVLong(b, s);
          int z = Utils.getVIntSize(i);
          s+=z; l-=z;
        }
        {
          long i = Utils.readVLong(b, s);
          int z = Utils.getVIntSize(i);
          s+=z; l-=z;
        }
        {
          int mi1 = Utils.readVInt(b, s);
          int mz1 = Utils.getVIntSize(mi1);
          s+=mz1; l-=mz1;
          // Each entry skips its length-prefixed key and then its length-prefixed buffer.
          for (int midx1 = 0; midx1 < mi1; midx1++) {{
              int i = Utils.readVInt(b, s);
              int z = Utils.getVIntSize(i);
              s+=(z+i); l-= (z+i);
            }
            {
              int i = Utils.readVInt(b, s);
              int z = Utils.getVIntSize(i);
              s += z+i; l -= (z+i);
            }
          }
        }
        {
          int mi1 = Utils.readVInt(b, s);
          int mz1 = Utils.getVIntSize(mi1);
          s+=mz1; l-=mz1;
          for (int midx1 = 0; midx1 < mi1; midx1++) {{
              int i = Utils.readVInt(b, s);
              int z = Utils.getVIntSize(i);
              s+=(z+i); l-= (z+i);
            }
            {
              // The inner map of a mapFields entry has its own count, followed by its key and
              // buffer pairs.
              int mi2 = Utils.readVInt(b, s);
              int mz2 = Utils.getVIntSize(mi2);
              s+=mz2; l-=mz2;
              for (int midx2 = 0; midx2 < mi2; midx2++) {{
                  int i = Utils.readVInt(b, s);
                  int z = Utils.getVIntSize(i);
                  s+=(z+i); l-= (z+i);
                }
                {
                  int i = Utils.readVInt(b, s);
                  int z = Utils.getVIntSize(i);
                  s += z+i; l -= (z+i);
                }
              }
            }
          }
        }
        {
          int mi1 = Utils.readVInt(b, s);
          int mz1 = Utils.getVIntSize(mi1);
          s+=mz1; l-=mz1;
          for (int midx1 = 0; midx1 < mi1; midx1++) {{
              int i = Utils.readVInt(b, s);
              int z = Utils.getVIntSize(i);
              s+=(z+i); l-= (z+i);
            }
            {
              // A mapListFields value is a vint element count, and each element is a counted map
              // of key and buffer pairs.
              int vi1 = Utils.readVInt(b, s);
              int vz1 = Utils.getVIntSize(vi1);
              s+=vz1; l-=vz1;
              for (int vidx1 = 0; vidx1 < vi1; vidx1++){
                int mi2 = Utils.readVInt(b, s);
                int mz2 = Utils.getVIntSize(mi2);
                s+=mz2; l-=mz2;
                for (int midx2 = 0; midx2 < mi2; midx2++) {{
                    int i = Utils.readVInt(b, s);
                    int z = Utils.getVIntSize(i);
                    s+=(z+i); l-= (z+i);
                  }
                  {
                    int i = Utils.readVInt(b, s);
                    int z = Utils.getVIntSize(i);
                    s += z+i; l -= (z+i);
                  }
                }
              }
            }
          }
        }
        return (os - s);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    /**
     * Raw counterpart of compareTo: the tags are compared as vlongs, then each map's keys are
     * compared as bytes while its values are skipped. Returns -1 when the first value sorts first,
     * 0 when it sorts after, and otherwise the negated bytes read from b1.
     */
    static public int compareRaw(byte[] b1, int s1, int l1,
                                   byte[] b2, int s2, int l2) {
      try {
        int os1 = s1;
        {
          long i1 = Utils.readVLong(b1, s1);
          long i2 = Utils.readVLong(b2, s2);
          if (i1 != i2) {
            // Only the sign of the difference is used: -1 when the first sorts before, 0 when it
            // sorts after.
            return ((i1-i2) < 0) ? -1 : 0;
          }
          int z1 = Utils.getVIntSize(i1);
          int z2 = Utils.getVIntSize(i2);
          s1+=z1; s2+=z2; l1-=z1; l2-=z2;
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
        {
          // Both entry counts are read first, because the loop only walks the entries the two maps
          // have in common.
          int mi11 = Utils.readVInt(b1, s1);
          int mi21 = Utils.readVInt(b2, s2);
          int mz11 = Utils.getVIntSize(mi11);
          int mz21 = Utils.getVIntSize(mi21);
          s1+=mz11; s2+=mz21; l1-=mz11; l2-=mz21;
          // Keys are compared pairwise; the values are then skipped separately on each side,
          // because their encoded lengths can differ.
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
              int i = Utils.readVInt(b1, s1);
              int z = Utils.getVIntSize(i);
              s1 += z+i; l1 -= (z+i);
            }
            {
              int i = Utils.readVInt(b2, s2);
              int z = Utils.getVIntSize(i);
              s2 += z+i; l2 -= (z+i);
            }
          }
          // After a common run of equal keys, the map with fewer entries sorts first, matching the
          // size difference that compareTo uses.
          if (mi11 != mi21) { return (mi11<mi21)?-1:0; }
        }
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
              // Skips the first input's inner map by its own counts; the next block does the same
              // for the second input.
              int mi2 = Utils.readVInt(b1, s1);
              int mz2 = Utils.getVIntSize(mi2);
              s1+=mz2; l1-=mz2;
              for (int midx2 = 0; midx2 < mi2; midx2++) {{
                  int i = Utils.readVInt(b1, s1);
                  int z = Utils.getVIntSize(i);
                  s1+=(z+i); l1-= (z+i);
                }
                {
                  int i = Utils.readVInt(b1, s1);
                  int z = Utils.getVIntSize(i);
                  s1 += z+i; l1 -= (z+i);
                }
              }
            }
            {
              int mi2 = Utils.readVInt(b2, s2);
              int mz2 = Utils.getVIntSize(mi2);
              s2+=mz2; l2-=mz2;
              for (int midx2 = 0; midx2 < mi2; midx2++) {{
                  int i = Utils.readVInt(b2, s2);
                  int z = Utils.getVIntSize(i);
                  s2+=(z+i); l2-= (z+i);
                }
                {
                  int i = Utils.readVInt(b2, s2);
                  int z = Utils.getVIntSize(i);
                  s2 += z+i; l2 -= (z+i);
                }
              }
            }
          }
          if (mi11 != mi21) { return (mi11<mi21)?-1:0; }
        }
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
              // Skips the first input's list of maps element by element; the block after it does
              // the same for the second input.
              int vi1 = Utils.readVInt(b1, s1);
              int vz1 = Utils.getVIntSize(vi1);
              s1+=vz1; l1-=vz1;
              for (int vidx1 = 0; vidx1 < vi1; vidx1++){
                int mi2 = Utils.readVInt(b1, s1);
                int mz2 = Utils.getVIntSize(mi2);
                s1+=mz2; l1-=mz2;
                for (int midx2 = 0; midx2 < mi2; midx2++) {{
                    int i = Utils.readVInt(b1, s1);
                    int z = Utils.getVIntSize(i);
                    s1+=(z+i); l1-= (z+i);
                  }
                  {
                    int i = Utils.readVInt(b1, s1);
                    int z = Utils.getVIntSize(i);
                    s1 += z+i; l1 -= (z+i);
                  }
                }
              }
            }
            {
              int vi1 = Utils.readVInt(b2, s2);
              int vz1 = Utils.getVIntSize(vi1);
              s2+=vz1; l2-=vz1;
              for (int vidx1 = 0; vidx1 < vi1; vidx1++){
                int mi2 = Utils.readVInt(b2, s2);
                int mz2 = Utils.getVIntSize(mi2);
                s2+=mz2; l2-=mz2;
                for (int midx2 = 0; midx2 < mi2; midx2++) {{
                    int i = Utils.readVInt(b2, s2);
                    int z = Utils.getVIntSize(i);
                    s2+=(z+i); l2-= (z+i);
                  }
                  {
                    int i = Utils.readVInt(b2, s2);
                    int z = Utils.getVIntSize(i);
                    s2 += z+i; l2 -= (z+i);
                  }
                }
              }
            }
          }
          if (mi11 != mi21) { return (mi11<mi21)?-1:0; }
        }
        // Reached only when every tag and compared key matched. At least six bytes are read (three
        // tags and three counts), so this is -6 or lower and never collides with -1 or 0.
        return (os1 - s1);
      } catch(IOException e) {
        throw new RuntimeException(e);
      }
    }
    public int compare(byte[] b1, int s1, int l1,
                         byte[] b2, int s2, int l2) {
      int ret = compareRaw(b1,s1,l1,b2,s2,l2);
      // Maps compareRaw's codes to the usual sign: -1 stays -1, 0 becomes 1, and any other value
      // means equal.
      return (ret == -1)? -1 : ((ret==0)? 1 : 0);}
  }
  
  static {
    // Registers the raw comparator once the class initializes, so sorts that look one up for
    // ETLValue compare serialized bytes directly.
    RecordComparator.define(ETLValue.class, new Comparator());
  }
}
