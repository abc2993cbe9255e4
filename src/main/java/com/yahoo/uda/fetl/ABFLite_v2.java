/*
 * Holds one row of 74 columns (three longs, 63 byte arrays, seven String-keyed maps of byte arrays
 * and one list of such maps) as a Hadoop WritableComparable in Hive's lazy binary columnar format.
 * readFields or deserialize keep the raw columns and a lazy struct. Getters decode a column from
 * that struct into the per-instance RCStruct on demand, and public setters mark the column in a
 * bitset. serialize, and so write, splices only the marked columns from a fresh encoding of
 * RCStruct into the held raw columns. setValues loads a whole row and drops the held struct, and
 * one static serde, built by the first constructor, serves every instance.
 */
package com.yahoo.uda.fetl;

import com.yahoo.uda.fetl.io.mapred.JuteColumnarSerDe;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hive.serde2.SerDeException;
import org.apache.hadoop.hive.serde2.columnar.BytesRefArrayWritable;
import org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarSerDe;
import org.apache.hadoop.hive.serde2.columnar.LazyBinaryColumnarStruct;
import org.apache.hadoop.hive.serde2.lazy.ByteArrayRef;
import org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryArray;
import org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryFactory;
import org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspector;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorFactory;
import org.apache.hadoop.hive.serde2.objectinspector.ObjectInspectorUtils;
import org.apache.hadoop.hive.serde2.objectinspector.StructField;
import org.apache.hadoop.hive.serde2.objectinspector.StructObjectInspector;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfo;
import org.apache.hadoop.hive.serde2.typeinfo.TypeInfoUtils;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableFactories;
import org.apache.hadoop.io.WritableFactory;
import org.apache.hadoop.record.Buffer;

public class ABFLite_v2 extends JuteColumnarSerDe implements WritableComparable<ABFLite_v2>{
  
  /**
   * Each field is one column, and its place in declaration order is the index that the getters,
   * setters and setValues use: filterTag is 0, afcookie 3, yuid 65, clickinfo 66 and adinfo 73.
   * The constructor and getColumnCount build the reflection inspector from this class, so adding,
   * removing or reordering a field shifts every later index and changes the layout that the serde
   * encodes.
   */
  private static class RCStruct {
      public RCStruct() {
      }
      /**
       * The three long columns hold 0 when the source value is null, both in setValues and in the
       * LongWritable setters, so a missing value reads back as 0, the same as a stored 0.
       */
      long filterTag;
      long dhrTag;
      long transformErrorTag;
      /**
       * A null byte column means the value is absent; compareTo sorts it before any non-null
       * value, including a zero-length array.
       */
      ByteArrayRef afcookie;
      ByteArrayRef bcookie;
      ByteArrayRef bcookie_ts;
      ByteArrayRef birth_year;
      ByteArrayRef browser;
      ByteArrayRef calendar_day;
      ByteArrayRef connection_speed;
      ByteArrayRef content_type;
      ByteArrayRef count_in_metric;
      ByteArrayRef dns;
      ByteArrayRef dst_pty;
      ByteArrayRef dst_spaceid;
      ByteArrayRef dstpvid;
      ByteArrayRef esid;
      ByteArrayRef event_type;
      ByteArrayRef gender;
      ByteArrayRef hostname;
      ByteArrayRef inp_type;
      ByteArrayRef iucookie;
      ByteArrayRef logs_domain;
      ByteArrayRef match_ts;
      ByteArrayRef media;
      ByteArrayRef mobile_carrier;
      ByteArrayRef mobile_make;
      ByteArrayRef mobile_model;
      ByteArrayRef ms;
      ByteArrayRef os;
      ByteArrayRef page_load_time;
      ByteArrayRef page_size;
      ByteArrayRef pcookie;
      ByteArrayRef pvid;
      ByteArrayRef query_term;
      ByteArrayRef referrer;
      ByteArrayRef refurl;
      ByteArrayRef region;
      ByteArrayRef regweek;
      ByteArrayRef sample_id;
      ByteArrayRef search_term;
      ByteArrayRef sem_seo;
      ByteArrayRef server_code;
      ByteArrayRef spaceid;
      ByteArrayRef split;
      ByteArrayRef src_pty;
      ByteArrayRef src_spaceid;
      ByteArrayRef srcpvid;
      ByteArrayRef statuscode;
      ByteArrayRef tenure;
      ByteArrayRef timestamp;
      ByteArrayRef type;
      ByteArrayRef uni_referrer;
      ByteArrayRef uni_target_domain;
      ByteArrayRef unmatched_click;
      ByteArrayRef url;
      ByteArrayRef user_agent;
      ByteArrayRef valid;
      ByteArrayRef woeid_city;
      ByteArrayRef woeid_country;
      ByteArrayRef woeid_dma;
      ByteArrayRef woeid_state;
      ByteArrayRef woeid_zip;
      ByteArrayRef ydod;
      ByteArrayRef ydod_raw;
      ByteArrayRef yuid;
      /**
       * String-keyed map columns with byte values. Entries whose value is null are kept, and
       * compareTo sorts a null map before an empty one.
       */
      HashMap<String, ByteArrayRef> clickinfo;
      HashMap<String, ByteArrayRef> client_pgparams;
      HashMap<String, ByteArrayRef> cookiejar;
      HashMap<String, ByteArrayRef> demog;
      HashMap<String, ByteArrayRef> device_info;
      HashMap<String, ByteArrayRef> misc;
      HashMap<String, ByteArrayRef> pageparams;
      /**
       * A list of maps in which null elements keep their position, so the list size counts them.
       */
      ArrayList<HashMap<String, ByteArrayRef>> adinfo;
  };
  
  @Override
  public String getColumnNames() {
      // A fixed, comma-separated list of the 74 field names in RCStruct order. The constructor
      // does not read it and takes its names from the reflection inspector instead, so keeping
      // this string in step with RCStruct is done by hand.
      return "filterTag,dhrTag,transformErrorTag,afcookie,bcookie,bcookie_ts,birth_year,browser,calendar_day,connection_speed,content_type,count_in_metric,dns,dst_pty,dst_spaceid,dstpvid,esid,event_type,gender,hostname,inp_type,iucookie,logs_domain,match_ts,media,mobile_carrier,mobile_make,mobile_model,ms,os,page_load_time,page_size,pcookie,pvid,query_term,referrer,refurl,region,regweek,sample_id,search_term,sem_seo,server_code,spaceid,split,src_pty,src_spaceid,srcpvid,statuscode,tenure,timestamp,type,uni_referrer,uni_target_domain,unmatched_click,url,user_agent,valid,woeid_city,woeid_country,woeid_dma,woeid_state,woeid_zip,ydod,ydod_raw,yuid,clickinfo,client_pgparams,cookiejar,demog,device_info,misc,pageparams,adinfo";
  }

  @Override
  public String getColumnTypes() {
      // Types are written as the Java field types of RCStruct, one entry per name in
      // getColumnNames and in the same order. Like the names, this string is fixed and is not what
      // the serde is configured with.
      return "long,long,long,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,ArrayList<HashMap<String,ByteArrayRef>>";
  }
  
  /**
   * Expects at least 74 values indexed like RCStruct. The kind of the first value picks the branch
   * for the whole list, so the list must be all Hadoop writables (LongWritable, BytesWritable,
   * LazyBinaryMap, LazyBinaryArray) or all plain values (Long, Buffer, HashMap of Buffer,
   * ArrayList of such maps). A mix throws ClassCastException at the first mismatch, after the
   * earlier columns are already replaced. Because the held struct is dropped first, later getters
   * return exactly what this call stored, and serialize() encodes every column from rcStruct
   * instead of patching old bytes.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setValues(List<Object> colValues) {
      //invalidate cached field values because new values are loaded
      deserializedList = null;

      // An empty list, or a null first value, takes the plain branch. With an empty list, the
      // first get(0) there throws IndexOutOfBoundsException before anything is set.
      boolean isWritable = false;
      if (colValues.size() > 0 && colValues.get(0) instanceof Writable) {
          isWritable = true;
      }
      
      // Writable values go through the package-private setters, which leave fieldsModified
      // untouched. With the struct already dropped, the getters do not consult the bits and
      // serialize() takes its full-encoding path, so no bits are needed here.
      if (isWritable) {
          // A null LongWritable stores 0 and a null BytesWritable stores a null ref. A non-null
          // BytesWritable is copied, so the caller may reuse it after this call without changing
          // this row.
          setFilterTag((LongWritable)colValues.get(0));
          setDhrTag((LongWritable)colValues.get(1));
          setTransformErrorTag((LongWritable)colValues.get(2));
          setAfcookie((BytesWritable)colValues.get(3));
          setBcookie((BytesWritable)colValues.get(4));
          setBcookie_ts((BytesWritable)colValues.get(5));
          setBirth_year((BytesWritable)colValues.get(6));
          setBrowser((BytesWritable)colValues.get(7));
          setCalendar_day((BytesWritable)colValues.get(8));
          setConnection_speed((BytesWritable)colValues.get(9));
          setContent_type((BytesWritable)colValues.get(10));
          setCount_in_metric((BytesWritable)colValues.get(11));
          setDns((BytesWritable)colValues.get(12));
          setDst_pty((BytesWritable)colValues.get(13));
          setDst_spaceid((BytesWritable)colValues.get(14));
          setDstpvid((BytesWritable)colValues.get(15));
          setEsid((BytesWritable)colValues.get(16));
          setEvent_type((BytesWritable)colValues.get(17));
          setGender((BytesWritable)colValues.get(18));
          setHostname((BytesWritable)colValues.get(19));
          setInp_type((BytesWritable)colValues.get(20));
          setIucookie((BytesWritable)colValues.get(21));
          setLogs_domain((BytesWritable)colValues.get(22));
          setMatch_ts((BytesWritable)colValues.get(23));
          setMedia((BytesWritable)colValues.get(24));
          setMobile_carrier((BytesWritable)colValues.get(25));
          setMobile_make((BytesWritable)colValues.get(26));
          setMobile_model((BytesWritable)colValues.get(27));
          setMs((BytesWritable)colValues.get(28));
          setOs((BytesWritable)colValues.get(29));
          setPage_load_time((BytesWritable)colValues.get(30));
          setPage_size((BytesWritable)colValues.get(31));
          setPcookie((BytesWritable)colValues.get(32));
          setPvid((BytesWritable)colValues.get(33));
          setQuery_term((BytesWritable)colValues.get(34));
          setReferrer((BytesWritable)colValues.get(35));
          setRefurl((BytesWritable)colValues.get(36));
          setRegion((BytesWritable)colValues.get(37));
          setRegweek((BytesWritable)colValues.get(38));
          setSample_id((BytesWritable)colValues.get(39));
          setSearch_term((BytesWritable)colValues.get(40));
          setSem_seo((BytesWritable)colValues.get(41));
          setServer_code((BytesWritable)colValues.get(42));
          setSpaceid((BytesWritable)colValues.get(43));
          setSplit((BytesWritable)colValues.get(44));
          setSrc_pty((BytesWritable)colValues.get(45));
          setSrc_spaceid((BytesWritable)colValues.get(46));
          setSrcpvid((BytesWritable)colValues.get(47));
          setStatuscode((BytesWritable)colValues.get(48));
          setTenure((BytesWritable)colValues.get(49));
          setTimestamp((BytesWritable)colValues.get(50));
          setType((BytesWritable)colValues.get(51));
          setUni_referrer((BytesWritable)colValues.get(52));
          setUni_target_domain((BytesWritable)colValues.get(53));
          setUnmatched_click((BytesWritable)colValues.get(54));
          setUrl((BytesWritable)colValues.get(55));
          setUser_agent((BytesWritable)colValues.get(56));
          setValid((BytesWritable)colValues.get(57));
          setWoeid_city((BytesWritable)colValues.get(58));
          setWoeid_country((BytesWritable)colValues.get(59));
          setWoeid_dma((BytesWritable)colValues.get(60));
          setWoeid_state((BytesWritable)colValues.get(61));
          setWoeid_zip((BytesWritable)colValues.get(62));
          setYdod((BytesWritable)colValues.get(63));
          setYdod_raw((BytesWritable)colValues.get(64));
          setYuid((BytesWritable)colValues.get(65));
          // Each LazyBinaryMap is decoded at once into a new HashMap with new String keys and
          // copied byte values, so the columns no longer depend on the lazy object.
          setClickinfo((LazyBinaryMap)colValues.get(66));
          setClient_pgparams((LazyBinaryMap)colValues.get(67));
          setCookiejar((LazyBinaryMap)colValues.get(68));
          setDemog((LazyBinaryMap)colValues.get(69));
          setDevice_info((LazyBinaryMap)colValues.get(70));
          setMisc((LazyBinaryMap)colValues.get(71));
          setPageparams((LazyBinaryMap)colValues.get(72));
          // Each list element must be a LazyBinaryMap or null; a null element stays a null entry
          // at the same index.
          setAdinfo((LazyBinaryArray)colValues.get(73));
      } else {
          // A null Long becomes 0L before the unboxing cast could throw NullPointerException.
          // These public setters also set each column's bit, which has no effect while
          // deserializedList is null, and the next readFields or deserialize clears it.
          setFilterTag(colValues.get(0) == null ? 0L : (Long)colValues.get(0));
          setDhrTag(colValues.get(1) == null ? 0L : (Long)colValues.get(1));
          setTransformErrorTag(colValues.get(2) == null ? 0L : (Long)colValues.get(2));
          // A Buffer with a count of 0 ends as a null column here, whereas an empty BytesWritable
          // in the writable branch gives a zero-length array. The same empty value therefore
          // compares differently depending on which branch loaded it.
          setAfcookie(colValues.get(3) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(3)));
          setBcookie(colValues.get(4) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(4)));
          setBcookie_ts(colValues.get(5) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(5)));
          setBirth_year(colValues.get(6) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(6)));
          setBrowser(colValues.get(7) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(7)));
          setCalendar_day(colValues.get(8) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(8)));
          setConnection_speed(colValues.get(9) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(9)));
          setContent_type(colValues.get(10) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(10)));
          setCount_in_metric(colValues.get(11) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(11)));
          setDns(colValues.get(12) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(12)));
          setDst_pty(colValues.get(13) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(13)));
          setDst_spaceid(colValues.get(14) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(14)));
          setDstpvid(colValues.get(15) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(15)));
          setEsid(colValues.get(16) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(16)));
          setEvent_type(colValues.get(17) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(17)));
          setGender(colValues.get(18) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(18)));
          setHostname(colValues.get(19) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(19)));
          setInp_type(colValues.get(20) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(20)));
          setIucookie(colValues.get(21) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(21)));
          setLogs_domain(colValues.get(22) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(22)));
          setMatch_ts(colValues.get(23) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(23)));
          setMedia(colValues.get(24) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(24)));
          setMobile_carrier(colValues.get(25) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(25)));
          setMobile_make(colValues.get(26) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(26)));
          setMobile_model(colValues.get(27) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(27)));
          setMs(colValues.get(28) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(28)));
          setOs(colValues.get(29) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(29)));
          setPage_load_time(colValues.get(30) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(30)));
          setPage_size(colValues.get(31) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(31)));
          setPcookie(colValues.get(32) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(32)));
          setPvid(colValues.get(33) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(33)));
          setQuery_term(colValues.get(34) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(34)));
          setReferrer(colValues.get(35) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(35)));
          setRefurl(colValues.get(36) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(36)));
          setRegion(colValues.get(37) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(37)));
          setRegweek(colValues.get(38) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(38)));
          setSample_id(colValues.get(39) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(39)));
          setSearch_term(colValues.get(40) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(40)));
          setSem_seo(colValues.get(41) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(41)));
          setServer_code(colValues.get(42) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(42)));
          setSpaceid(colValues.get(43) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(43)));
          setSplit(colValues.get(44) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(44)));
          setSrc_pty(colValues.get(45) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(45)));
          setSrc_spaceid(colValues.get(46) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(46)));
          setSrcpvid(colValues.get(47) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(47)));
          setStatuscode(colValues.get(48) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(48)));
          setTenure(colValues.get(49) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(49)));
          setTimestamp(colValues.get(50) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(50)));
          setType(colValues.get(51) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(51)));
          setUni_referrer(colValues.get(52) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(52)));
          setUni_target_domain(colValues.get(53) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(53)));
          setUnmatched_click(colValues.get(54) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(54)));
          setUrl(colValues.get(55) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(55)));
          setUser_agent(colValues.get(56) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(56)));
          setValid(colValues.get(57) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(57)));
          setWoeid_city(colValues.get(58) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(58)));
          setWoeid_country(colValues.get(59) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(59)));
          setWoeid_dma(colValues.get(60) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(60)));
          setWoeid_state(colValues.get(61) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(61)));
          setWoeid_zip(colValues.get(62) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(62)));
          setYdod(colValues.get(63) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(63)));
          setYdod_raw(colValues.get(64) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(64)));
          setYuid(colValues.get(65) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(65)));
          // The trailing false selects the Buffer overload. Both HashMap parameter types erase to
          // plain HashMap, so the extra boolean is what lets the two setters share a name. The
          // cast is unchecked, so a map holding values that are not Buffers fails only inside the
          // setter's loop.
          setClickinfo(colValues.get(66) == null ? null : (HashMap<String, Buffer>)colValues.get(66), false);
          setClient_pgparams(colValues.get(67) == null ? null : (HashMap<String, Buffer>)colValues.get(67), false);
          setCookiejar(colValues.get(68) == null ? null : (HashMap<String, Buffer>)colValues.get(68), false);
          setDemog(colValues.get(69) == null ? null : (HashMap<String, Buffer>)colValues.get(69), false);
          setDevice_info(colValues.get(70) == null ? null : (HashMap<String, Buffer>)colValues.get(70), false);
          setMisc(colValues.get(71) == null ? null : (HashMap<String, Buffer>)colValues.get(71), false);
          setPageparams(colValues.get(72) == null ? null : (HashMap<String, Buffer>)colValues.get(72), false);
          // Each inner map is converted entry by entry, and null inner maps are kept as null
          // entries.
          setAdinfo(colValues.get(73) == null ? null : (ArrayList<HashMap<String, Buffer>>)colValues.get(73), false);
      }
  }
  
  /**
   * Orders records field by field in RCStruct order, and the first difference decides. The longs
   * compare numerically. Byte columns compare by signed bytes and then by length. Maps and lists
   * compare by size and then by a hash of their contents, so two different maps of the same size
   * can compare as equal or in an order unrelated to their contents.
   */
  public int compareTo(ABFLite_v2 that) {
      // The getters run on both rows. For rows filled by readFields, columns are decoded pairwise
      // only up to the first difference, and later columns stay undecoded in that call.
      int result = 0;
    {
      // Explicit comparisons are used rather than left - right, which would overflow and give the
      // wrong sign for values far apart, such as Long.MIN_VALUE against 1.
      long left = this.getFilterTag(), right = that.getFilterTag();
      result = (left < right) ? -1 : (left == right) ? 0 : 1;
    }
    if (result != 0) {
      return result;
    }
    {
      // compareTo reads this column second, so it decides only between rows with equal filterTag
      // values.
      long left = this.getDhrTag(), right = that.getDhrTag();
      result = (left < right) ? -1 : (left == right) ? 0 : 1;
    }
    if (result != 0) {
      return result;
    }
    {
      // This is the third and last long column; the byte columns are reached only when all three
      // long tags are equal.
      long left = this.getTransformErrorTag(), right = that.getTransformErrorTag();
      result = (left < right) ? -1 : (left == right) ? 0 : 1;
    }
    if (result != 0) {
      return result;
    }
    {
      // Byte columns go through compareTo(ByteArrayRef, ByteArrayRef), where null sorts first and
      // bytes compare as signed values. For example, a null afcookie on this row against a
      // one-byte afcookie on that row gives -1 without reading any further column, and {9} sorts
      // after {1, 0}.
      ByteArrayRef left = this.getAfcookie();
      ByteArrayRef right = that.getAfcookie();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getBcookie();
      ByteArrayRef right = that.getBcookie();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getBcookie_ts();
      ByteArrayRef right = that.getBcookie_ts();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getBirth_year();
      ByteArrayRef right = that.getBirth_year();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getBrowser();
      ByteArrayRef right = that.getBrowser();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getCalendar_day();
      ByteArrayRef right = that.getCalendar_day();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getConnection_speed();
      ByteArrayRef right = that.getConnection_speed();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getContent_type();
      ByteArrayRef right = that.getContent_type();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getCount_in_metric();
      ByteArrayRef right = that.getCount_in_metric();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getDns();
      ByteArrayRef right = that.getDns();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getDst_pty();
      ByteArrayRef right = that.getDst_pty();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getDst_spaceid();
      ByteArrayRef right = that.getDst_spaceid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getDstpvid();
      ByteArrayRef right = that.getDstpvid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getEsid();
      ByteArrayRef right = that.getEsid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getEvent_type();
      ByteArrayRef right = that.getEvent_type();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getGender();
      ByteArrayRef right = that.getGender();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getHostname();
      ByteArrayRef right = that.getHostname();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getInp_type();
      ByteArrayRef right = that.getInp_type();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getIucookie();
      ByteArrayRef right = that.getIucookie();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getLogs_domain();
      ByteArrayRef right = that.getLogs_domain();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMatch_ts();
      ByteArrayRef right = that.getMatch_ts();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMedia();
      ByteArrayRef right = that.getMedia();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMobile_carrier();
      ByteArrayRef right = that.getMobile_carrier();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMobile_make();
      ByteArrayRef right = that.getMobile_make();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMobile_model();
      ByteArrayRef right = that.getMobile_model();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getMs();
      ByteArrayRef right = that.getMs();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getOs();
      ByteArrayRef right = that.getOs();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getPage_load_time();
      ByteArrayRef right = that.getPage_load_time();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getPage_size();
      ByteArrayRef right = that.getPage_size();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getPcookie();
      ByteArrayRef right = that.getPcookie();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getPvid();
      ByteArrayRef right = that.getPvid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getQuery_term();
      ByteArrayRef right = that.getQuery_term();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getReferrer();
      ByteArrayRef right = that.getReferrer();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getRefurl();
      ByteArrayRef right = that.getRefurl();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getRegion();
      ByteArrayRef right = that.getRegion();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getRegweek();
      ByteArrayRef right = that.getRegweek();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSample_id();
      ByteArrayRef right = that.getSample_id();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSearch_term();
      ByteArrayRef right = that.getSearch_term();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSem_seo();
      ByteArrayRef right = that.getSem_seo();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getServer_code();
      ByteArrayRef right = that.getServer_code();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSpaceid();
      ByteArrayRef right = that.getSpaceid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSplit();
      ByteArrayRef right = that.getSplit();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSrc_pty();
      ByteArrayRef right = that.getSrc_pty();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSrc_spaceid();
      ByteArrayRef right = that.getSrc_spaceid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getSrcpvid();
      ByteArrayRef right = that.getSrcpvid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getStatuscode();
      ByteArrayRef right = that.getStatuscode();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getTenure();
      ByteArrayRef right = that.getTenure();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getTimestamp();
      ByteArrayRef right = that.getTimestamp();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getType();
      ByteArrayRef right = that.getType();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getUni_referrer();
      ByteArrayRef right = that.getUni_referrer();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getUni_target_domain();
      ByteArrayRef right = that.getUni_target_domain();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getUnmatched_click();
      ByteArrayRef right = that.getUnmatched_click();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getUrl();
      ByteArrayRef right = that.getUrl();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getUser_agent();
      ByteArrayRef right = that.getUser_agent();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getValid();
      ByteArrayRef right = that.getValid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getWoeid_city();
      ByteArrayRef right = that.getWoeid_city();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getWoeid_country();
      ByteArrayRef right = that.getWoeid_country();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getWoeid_dma();
      ByteArrayRef right = that.getWoeid_dma();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getWoeid_state();
      ByteArrayRef right = that.getWoeid_state();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getWoeid_zip();
      ByteArrayRef right = that.getWoeid_zip();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getYdod();
      ByteArrayRef right = that.getYdod();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getYdod_raw();
      ByteArrayRef right = that.getYdod_raw();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      ByteArrayRef left = this.getYuid();
      ByteArrayRef right = that.getYuid();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      // Map columns compare by size and then by content hash. Equal sizes with different contents
      // can still give 0 here, and in that case the later columns decide.
      HashMap<String, ByteArrayRef> left = this.getClickinfo();
      HashMap<String, ByteArrayRef> right = that.getClickinfo();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getClient_pgparams();
      HashMap<String, ByteArrayRef> right = that.getClient_pgparams();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getCookiejar();
      HashMap<String, ByteArrayRef> right = that.getCookiejar();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getDemog();
      HashMap<String, ByteArrayRef> right = that.getDemog();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getDevice_info();
      HashMap<String, ByteArrayRef> right = that.getDevice_info();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getMisc();
      HashMap<String, ByteArrayRef> right = that.getMisc();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      HashMap<String, ByteArrayRef> left = this.getPageparams();
      HashMap<String, ByteArrayRef> right = that.getPageparams();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    {
      // The list column is the last tie-breaker and uses the same size-then-hash rule, with null
      // lists first.
      ArrayList<HashMap<String, ByteArrayRef>> left = this.getAdinfo();
      ArrayList<HashMap<String, ByteArrayRef>> right = that.getAdinfo();
      result = compareTo(left, right);
    }
    if (result != 0) {
      return result;
    }
    // Reached only when all 74 columns compare equal, so result is 0 here.
    return result;
  
  }
  
  /**
   * Every getter follows this pattern. While a deserialized struct is held, each call re-reads the
   * column from it and overwrites the cached rcStruct value, unless a public setter has set the
   * column since the struct was read. The conversion also runs again on every such call, and for
   * byte columns each call allocates a new copy.
   */
  public long getFilterTag() {
      // The constructor always creates fieldsModified, so it is never null here. A set bit means
      // the caller's value in rcStruct wins over the held struct.
      if (deserializedList != null && !fieldsModified.get(0)) {
          setFilterTag((LongWritable)deserializedList.getField(0));
      }
      // Without a held struct, this is whatever setValues or a setter stored last, or 0 on a new
      // instance.
      return rcStruct.filterTag;
  }
  
  /**
   * Marks column 0 so that serialize() replaces its held bytes. For example, after readFields,
   * setFilterTag(7) followed by write(out) emits 7 in column 0 and every unmarked column as
   * originally read.
   */
  public void setFilterTag(long filterTag) {
      if (fieldsModified != null) {
          fieldsModified.set(0);
      }
      this.rcStruct.filterTag = filterTag;
  }
  
  /**
   * Sets no bit, because it caches a decoded value for the getter and loads values for setValues,
   * and neither of those should count as a change. A null writable means the cell is null and
   * stores 0.
   */
  void setFilterTag(LongWritable writable) {
      this.rcStruct.filterTag = writable == null ? 0 : writable.get();
  }
  
  public long getDhrTag() {
      if (deserializedList != null && !fieldsModified.get(1)) {
          setDhrTag((LongWritable)deserializedList.getField(1));
      }
      return rcStruct.dhrTag;
  }
  
  /**
   * Setting the same value that was read still marks the column, so serialize() re-encodes it from
   * rcStruct. Marking never compares the old and new values.
   */
  public void setDhrTag(long dhrTag) {
      if (fieldsModified != null) {
          fieldsModified.set(1);
      }
      this.rcStruct.dhrTag = dhrTag;
  }
  
  void setDhrTag(LongWritable writable) {
      this.rcStruct.dhrTag = writable == null ? 0 : writable.get();
  }
  
  public long getTransformErrorTag() {
      if (deserializedList != null && !fieldsModified.get(2)) {
          setTransformErrorTag((LongWritable)deserializedList.getField(2));
      }
      return rcStruct.transformErrorTag;
  }
  
  public void setTransformErrorTag(long transformErrorTag) {
      if (fieldsModified != null) {
          fieldsModified.set(2);
      }
      this.rcStruct.transformErrorTag = transformErrorTag;
  }
  
  void setTransformErrorTag(LongWritable writable) {
      this.rcStruct.transformErrorTag = writable == null ? 0 : writable.get();
  }
  
  /**
   * While a struct is held and bit 3 is clear, each call returns a fresh copy of column 3. Two
   * calls therefore give different ref objects with equal data, and edits to a returned array are
   * lost on the next call unless the ref is passed back through setAfcookie.
   */
  public ByteArrayRef getAfcookie() {
      if (deserializedList != null && !fieldsModified.get(3)) {
          setAfcookie((BytesWritable)deserializedList.getField(3));
      }
      return rcStruct.afcookie;
  }
  
  /**
   * Stores the caller's ref itself, not a copy, so changing its array before serialize() changes
   * what is written for column 3.
   */
  public void setAfcookie(ByteArrayRef afcookie) {
      if (fieldsModified != null) {
          fieldsModified.set(3);
      }
      this.rcStruct.afcookie = afcookie;
  }
  
  /**
   * Copies the writable's valid bytes, so later changes to the writable's buffer do not reach this
   * column.
   */
  void setAfcookie(BytesWritable writable) {
      this.rcStruct.afcookie = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * A value set before readFields does not survive it. readFields clears bit 4, so the next
   * getBcookie() replaces the earlier value with the new row's column.
   */
  public ByteArrayRef getBcookie() {
      if (deserializedList != null && !fieldsModified.get(4)) {
          setBcookie((BytesWritable)deserializedList.getField(4));
      }
      return rcStruct.bcookie;
  }
  
  /**
   * Passing null marks the column as well, so serialize() writes column 4 as null even when the
   * held bytes had a value.
   */
  public void setBcookie(ByteArrayRef bcookie) {
      if (fieldsModified != null) {
          fieldsModified.set(4);
      }
      this.rcStruct.bcookie = bcookie;
  }
  
  void setBcookie(BytesWritable writable) {
      this.rcStruct.bcookie = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getBcookie_ts() {
      if (deserializedList != null && !fieldsModified.get(5)) {
          setBcookie_ts((BytesWritable)deserializedList.getField(5));
      }
      return rcStruct.bcookie_ts;
  }
  
  /**
   * Marks column 5 even when rcStruct already holds the same bytes, so serialize() re-encodes the
   * column instead of copying it from the held raw columns.
   */
  public void setBcookie_ts(ByteArrayRef bcookie_ts) {
      if (fieldsModified != null) {
          fieldsModified.set(5);
      }
      this.rcStruct.bcookie_ts = bcookie_ts;
  }
  
  void setBcookie_ts(BytesWritable writable) {
      this.rcStruct.bcookie_ts = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Nothing in this class interprets these bytes, so compareTo orders column 6 bytewise, like
   * every other byte column.
   */
  public ByteArrayRef getBirth_year() {
      if (deserializedList != null && !fieldsModified.get(6)) {
          setBirth_year((BytesWritable)deserializedList.getField(6));
      }
      return rcStruct.birth_year;
  }
  
  public void setBirth_year(ByteArrayRef birth_year) {
      if (fieldsModified != null) {
          fieldsModified.set(6);
      }
      this.rcStruct.birth_year = birth_year;
  }
  
  void setBirth_year(BytesWritable writable) {
      this.rcStruct.birth_year = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Once setBrowser has marked column 7, this returns the stored ref directly without touching the
   * held struct, until readFields or deserialize clears the bit.
   */
  public ByteArrayRef getBrowser() {
      if (deserializedList != null && !fieldsModified.get(7)) {
          setBrowser((BytesWritable)deserializedList.getField(7));
      }
      return rcStruct.browser;
  }
  
  public void setBrowser(ByteArrayRef browser) {
      if (fieldsModified != null) {
          fieldsModified.set(7);
      }
      this.rcStruct.browser = browser;
  }
  
  void setBrowser(BytesWritable writable) {
      this.rcStruct.browser = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * A null cell in the struct stays null here, while an empty stored value comes back as a
   * zero-length array, not null.
   */
  public ByteArrayRef getCalendar_day() {
      if (deserializedList != null && !fieldsModified.get(8)) {
          setCalendar_day((BytesWritable)deserializedList.getField(8));
      }
      return rcStruct.calendar_day;
  }
  
  public void setCalendar_day(ByteArrayRef calendar_day) {
      if (fieldsModified != null) {
          fieldsModified.set(8);
      }
      this.rcStruct.calendar_day = calendar_day;
  }
  
  void setCalendar_day(BytesWritable writable) {
      this.rcStruct.calendar_day = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getConnection_speed() {
      if (deserializedList != null && !fieldsModified.get(9)) {
          setConnection_speed((BytesWritable)deserializedList.getField(9));
      }
      return rcStruct.connection_speed;
  }
  
  public void setConnection_speed(ByteArrayRef connection_speed) {
      if (fieldsModified != null) {
          fieldsModified.set(9);
      }
      this.rcStruct.connection_speed = connection_speed;
  }
  
  void setConnection_speed(BytesWritable writable) {
      this.rcStruct.connection_speed = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getContent_type() {
      if (deserializedList != null && !fieldsModified.get(10)) {
          setContent_type((BytesWritable)deserializedList.getField(10));
      }
      return rcStruct.content_type;
  }
  
  public void setContent_type(ByteArrayRef content_type) {
      if (fieldsModified != null) {
          fieldsModified.set(10);
      }
      this.rcStruct.content_type = content_type;
  }
  
  void setContent_type(BytesWritable writable) {
      this.rcStruct.content_type = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Only bit 11 is tested, and a getter never sets bits. Repeated reads cost one decode each but
   * never change what serialize() writes for this column.
   */
  public ByteArrayRef getCount_in_metric() {
      if (deserializedList != null && !fieldsModified.get(11)) {
          setCount_in_metric((BytesWritable)deserializedList.getField(11));
      }
      return rcStruct.count_in_metric;
  }
  
  public void setCount_in_metric(ByteArrayRef count_in_metric) {
      if (fieldsModified != null) {
          fieldsModified.set(11);
      }
      this.rcStruct.count_in_metric = count_in_metric;
  }
  
  void setCount_in_metric(BytesWritable writable) {
      this.rcStruct.count_in_metric = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getDns() {
      if (deserializedList != null && !fieldsModified.get(12)) {
          setDns((BytesWritable)deserializedList.getField(12));
      }
      return rcStruct.dns;
  }
  
  public void setDns(ByteArrayRef dns) {
      if (fieldsModified != null) {
          fieldsModified.set(12);
      }
      this.rcStruct.dns = dns;
  }
  
  void setDns(BytesWritable writable) {
      this.rcStruct.dns = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getDst_pty() {
      if (deserializedList != null && !fieldsModified.get(13)) {
          setDst_pty((BytesWritable)deserializedList.getField(13));
      }
      return rcStruct.dst_pty;
  }
  
  public void setDst_pty(ByteArrayRef dst_pty) {
      if (fieldsModified != null) {
          fieldsModified.set(13);
      }
      this.rcStruct.dst_pty = dst_pty;
  }
  
  void setDst_pty(BytesWritable writable) {
      this.rcStruct.dst_pty = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * After setValues has dropped the struct, this returns the ref that setValues stored, which is
   * null when the source Buffer had a count of 0.
   */
  public ByteArrayRef getDst_spaceid() {
      if (deserializedList != null && !fieldsModified.get(14)) {
          setDst_spaceid((BytesWritable)deserializedList.getField(14));
      }
      return rcStruct.dst_spaceid;
  }
  
  public void setDst_spaceid(ByteArrayRef dst_spaceid) {
      if (fieldsModified != null) {
          fieldsModified.set(14);
      }
      this.rcStruct.dst_spaceid = dst_spaceid;
  }
  
  void setDst_spaceid(BytesWritable writable) {
      this.rcStruct.dst_spaceid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getDstpvid() {
      if (deserializedList != null && !fieldsModified.get(15)) {
          setDstpvid((BytesWritable)deserializedList.getField(15));
      }
      return rcStruct.dstpvid;
  }
  
  public void setDstpvid(ByteArrayRef dstpvid) {
      if (fieldsModified != null) {
          fieldsModified.set(15);
      }
      this.rcStruct.dstpvid = dstpvid;
  }
  
  void setDstpvid(BytesWritable writable) {
      this.rcStruct.dstpvid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getEsid() {
      if (deserializedList != null && !fieldsModified.get(16)) {
          setEsid((BytesWritable)deserializedList.getField(16));
      }
      return rcStruct.esid;
  }
  
  public void setEsid(ByteArrayRef esid) {
      if (fieldsModified != null) {
          fieldsModified.set(16);
      }
      this.rcStruct.esid = esid;
  }
  
  void setEsid(BytesWritable writable) {
      this.rcStruct.esid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Because the getter writes its decoded copy into rcStruct, calling it, for example from
   * compareTo, overwrites any unmarked value previously placed in rcStruct.event_type by the
   * package-private setter.
   */
  public ByteArrayRef getEvent_type() {
      if (deserializedList != null && !fieldsModified.get(17)) {
          setEvent_type((BytesWritable)deserializedList.getField(17));
      }
      return rcStruct.event_type;
  }
  
  public void setEvent_type(ByteArrayRef event_type) {
      if (fieldsModified != null) {
          fieldsModified.set(17);
      }
      this.rcStruct.event_type = event_type;
  }
  
  void setEvent_type(BytesWritable writable) {
      this.rcStruct.event_type = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getGender() {
      if (deserializedList != null && !fieldsModified.get(18)) {
          setGender((BytesWritable)deserializedList.getField(18));
      }
      return rcStruct.gender;
  }
  
  public void setGender(ByteArrayRef gender) {
      if (fieldsModified != null) {
          fieldsModified.set(18);
      }
      this.rcStruct.gender = gender;
  }
  
  void setGender(BytesWritable writable) {
      this.rcStruct.gender = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getHostname() {
      if (deserializedList != null && !fieldsModified.get(19)) {
          setHostname((BytesWritable)deserializedList.getField(19));
      }
      return rcStruct.hostname;
  }
  
  public void setHostname(ByteArrayRef hostname) {
      if (fieldsModified != null) {
          fieldsModified.set(19);
      }
      this.rcStruct.hostname = hostname;
  }
  
  void setHostname(BytesWritable writable) {
      this.rcStruct.hostname = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * The returned ref shares no array with the held raw columns, so editing it cannot change
   * serializedData; only a call to setInp_type followed by serialize() does.
   */
  public ByteArrayRef getInp_type() {
      if (deserializedList != null && !fieldsModified.get(20)) {
          setInp_type((BytesWritable)deserializedList.getField(20));
      }
      return rcStruct.inp_type;
  }
  
  public void setInp_type(ByteArrayRef inp_type) {
      if (fieldsModified != null) {
          fieldsModified.set(20);
      }
      this.rcStruct.inp_type = inp_type;
  }
  
  void setInp_type(BytesWritable writable) {
      this.rcStruct.inp_type = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getIucookie() {
      if (deserializedList != null && !fieldsModified.get(21)) {
          setIucookie((BytesWritable)deserializedList.getField(21));
      }
      return rcStruct.iucookie;
  }
  
  /**
   * For an in-place edit: take the ref from getIucookie(), change its array, then pass it here.
   * The bit is set, and serialize() writes the edited bytes for column 21.
   */
  public void setIucookie(ByteArrayRef iucookie) {
      if (fieldsModified != null) {
          fieldsModified.set(21);
      }
      this.rcStruct.iucookie = iucookie;
  }
  
  void setIucookie(BytesWritable writable) {
      this.rcStruct.iucookie = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getLogs_domain() {
      if (deserializedList != null && !fieldsModified.get(22)) {
          setLogs_domain((BytesWritable)deserializedList.getField(22));
      }
      return rcStruct.logs_domain;
  }
  
  public void setLogs_domain(ByteArrayRef logs_domain) {
      if (fieldsModified != null) {
          fieldsModified.set(22);
      }
      this.rcStruct.logs_domain = logs_domain;
  }
  
  /**
   * Called by getLogs_domain and by setValues. A null writable leaves rcStruct.logs_domain null,
   * and no bit is touched.
   */
  void setLogs_domain(BytesWritable writable) {
      this.rcStruct.logs_domain = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getMatch_ts() {
      if (deserializedList != null && !fieldsModified.get(23)) {
          setMatch_ts((BytesWritable)deserializedList.getField(23));
      }
      return rcStruct.match_ts;
  }
  
  public void setMatch_ts(ByteArrayRef match_ts) {
      if (fieldsModified != null) {
          fieldsModified.set(23);
      }
      this.rcStruct.match_ts = match_ts;
  }
  
  void setMatch_ts(BytesWritable writable) {
      this.rcStruct.match_ts = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * compareTo reaches column 24 only when the three tags and all twenty-one earlier byte columns
   * tie.
   */
  public ByteArrayRef getMedia() {
      if (deserializedList != null && !fieldsModified.get(24)) {
          setMedia((BytesWritable)deserializedList.getField(24));
      }
      return rcStruct.media;
  }
  
  public void setMedia(ByteArrayRef media) {
      if (fieldsModified != null) {
          fieldsModified.set(24);
      }
      this.rcStruct.media = media;
  }
  
  void setMedia(BytesWritable writable) {
      this.rcStruct.media = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getMobile_carrier() {
      if (deserializedList != null && !fieldsModified.get(25)) {
          setMobile_carrier((BytesWritable)deserializedList.getField(25));
      }
      return rcStruct.mobile_carrier;
  }
  
  public void setMobile_carrier(ByteArrayRef mobile_carrier) {
      if (fieldsModified != null) {
          fieldsModified.set(25);
      }
      this.rcStruct.mobile_carrier = mobile_carrier;
  }
  
  void setMobile_carrier(BytesWritable writable) {
      this.rcStruct.mobile_carrier = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getMobile_make() {
      if (deserializedList != null && !fieldsModified.get(26)) {
          setMobile_make((BytesWritable)deserializedList.getField(26));
      }
      return rcStruct.mobile_make;
  }
  
  public void setMobile_make(ByteArrayRef mobile_make) {
      if (fieldsModified != null) {
          fieldsModified.set(26);
      }
      this.rcStruct.mobile_make = mobile_make;
  }
  
  void setMobile_make(BytesWritable writable) {
      this.rcStruct.mobile_make = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getMobile_model() {
      if (deserializedList != null && !fieldsModified.get(27)) {
          setMobile_model((BytesWritable)deserializedList.getField(27));
      }
      return rcStruct.mobile_model;
  }
  
  public void setMobile_model(ByteArrayRef mobile_model) {
      if (fieldsModified != null) {
          fieldsModified.set(27);
      }
      this.rcStruct.mobile_model = mobile_model;
  }
  
  void setMobile_model(BytesWritable writable) {
      this.rcStruct.mobile_model = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * While the struct is held, a row whose column 28 was null yields null here on every call, so
   * callers must check for null before reading the data.
   */
  public ByteArrayRef getMs() {
      if (deserializedList != null && !fieldsModified.get(28)) {
          setMs((BytesWritable)deserializedList.getField(28));
      }
      return rcStruct.ms;
  }
  
  public void setMs(ByteArrayRef ms) {
      if (fieldsModified != null) {
          fieldsModified.set(28);
      }
      this.rcStruct.ms = ms;
  }
  
  void setMs(BytesWritable writable) {
      this.rcStruct.ms = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getOs() {
      if (deserializedList != null && !fieldsModified.get(29)) {
          setOs((BytesWritable)deserializedList.getField(29));
      }
      return rcStruct.os;
  }
  
  public void setOs(ByteArrayRef os) {
      if (fieldsModified != null) {
          fieldsModified.set(29);
      }
      this.rcStruct.os = os;
  }
  
  void setOs(BytesWritable writable) {
      this.rcStruct.os = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getPage_load_time() {
      if (deserializedList != null && !fieldsModified.get(30)) {
          setPage_load_time((BytesWritable)deserializedList.getField(30));
      }
      return rcStruct.page_load_time;
  }
  
  /**
   * Marks column 30. serialize() still encodes all 74 columns to produce the new bytes, then keeps
   * only this one and any other marked columns.
   */
  public void setPage_load_time(ByteArrayRef page_load_time) {
      if (fieldsModified != null) {
          fieldsModified.set(30);
      }
      this.rcStruct.page_load_time = page_load_time;
  }
  
  void setPage_load_time(BytesWritable writable) {
      this.rcStruct.page_load_time = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getPage_size() {
      if (deserializedList != null && !fieldsModified.get(31)) {
          setPage_size((BytesWritable)deserializedList.getField(31));
      }
      return rcStruct.page_size;
  }
  
  public void setPage_size(ByteArrayRef page_size) {
      if (fieldsModified != null) {
          fieldsModified.set(31);
      }
      this.rcStruct.page_size = page_size;
  }
  
  void setPage_size(BytesWritable writable) {
      this.rcStruct.page_size = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getPcookie() {
      if (deserializedList != null && !fieldsModified.get(32)) {
          setPcookie((BytesWritable)deserializedList.getField(32));
      }
      return rcStruct.pcookie;
  }
  
  public void setPcookie(ByteArrayRef pcookie) {
      if (fieldsModified != null) {
          fieldsModified.set(32);
      }
      this.rcStruct.pcookie = pcookie;
  }
  
  void setPcookie(BytesWritable writable) {
      this.rcStruct.pcookie = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * If setPvid has not been called since the last readFields, the value comes from the held row;
   * otherwise the setter's value is returned, even if the held row changes under deserialize
   * later, because deserialize clears the bit.
   */
  public ByteArrayRef getPvid() {
      if (deserializedList != null && !fieldsModified.get(33)) {
          setPvid((BytesWritable)deserializedList.getField(33));
      }
      return rcStruct.pvid;
  }
  
  public void setPvid(ByteArrayRef pvid) {
      if (fieldsModified != null) {
          fieldsModified.set(33);
      }
      this.rcStruct.pvid = pvid;
  }
  
  void setPvid(BytesWritable writable) {
      this.rcStruct.pvid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getQuery_term() {
      if (deserializedList != null && !fieldsModified.get(34)) {
          setQuery_term((BytesWritable)deserializedList.getField(34));
      }
      return rcStruct.query_term;
  }
  
  public void setQuery_term(ByteArrayRef query_term) {
      if (fieldsModified != null) {
          fieldsModified.set(34);
      }
      this.rcStruct.query_term = query_term;
  }
  
  void setQuery_term(BytesWritable writable) {
      this.rcStruct.query_term = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getReferrer() {
      if (deserializedList != null && !fieldsModified.get(35)) {
          setReferrer((BytesWritable)deserializedList.getField(35));
      }
      return rcStruct.referrer;
  }
  
  public void setReferrer(ByteArrayRef referrer) {
      if (fieldsModified != null) {
          fieldsModified.set(35);
      }
      this.rcStruct.referrer = referrer;
  }
  
  void setReferrer(BytesWritable writable) {
      this.rcStruct.referrer = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getRefurl() {
      if (deserializedList != null && !fieldsModified.get(36)) {
          setRefurl((BytesWritable)deserializedList.getField(36));
      }
      return rcStruct.refurl;
  }
  
  /**
   * The ref may hold an array of any length, including zero; a zero-length array is written as an
   * empty value, not as null.
   */
  public void setRefurl(ByteArrayRef refurl) {
      if (fieldsModified != null) {
          fieldsModified.set(36);
      }
      this.rcStruct.refurl = refurl;
  }
  
  void setRefurl(BytesWritable writable) {
      this.rcStruct.refurl = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Each call after readFields allocates a new array the size of column 37; in a loop, keep the
   * result instead of calling again.
   */
  public ByteArrayRef getRegion() {
      if (deserializedList != null && !fieldsModified.get(37)) {
          setRegion((BytesWritable)deserializedList.getField(37));
      }
      return rcStruct.region;
  }
  
  public void setRegion(ByteArrayRef region) {
      if (fieldsModified != null) {
          fieldsModified.set(37);
      }
      this.rcStruct.region = region;
  }
  
  /**
   * A non-null writable is copied with BytesWritable2ByteArrayRef, so the ref's array has exactly
   * the writable's length.
   */
  void setRegion(BytesWritable writable) {
      this.rcStruct.region = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getRegweek() {
      if (deserializedList != null && !fieldsModified.get(38)) {
          setRegweek((BytesWritable)deserializedList.getField(38));
      }
      return rcStruct.regweek;
  }
  
  public void setRegweek(ByteArrayRef regweek) {
      if (fieldsModified != null) {
          fieldsModified.set(38);
      }
      this.rcStruct.regweek = regweek;
  }
  
  void setRegweek(BytesWritable writable) {
      this.rcStruct.regweek = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSample_id() {
      if (deserializedList != null && !fieldsModified.get(39)) {
          setSample_id((BytesWritable)deserializedList.getField(39));
      }
      return rcStruct.sample_id;
  }
  
  public void setSample_id(ByteArrayRef sample_id) {
      if (fieldsModified != null) {
          fieldsModified.set(39);
      }
      this.rcStruct.sample_id = sample_id;
  }
  
  void setSample_id(BytesWritable writable) {
      this.rcStruct.sample_id = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSearch_term() {
      if (deserializedList != null && !fieldsModified.get(40)) {
          setSearch_term((BytesWritable)deserializedList.getField(40));
      }
      return rcStruct.search_term;
  }
  
  public void setSearch_term(ByteArrayRef search_term) {
      if (fieldsModified != null) {
          fieldsModified.set(40);
      }
      this.rcStruct.search_term = search_term;
  }
  
  void setSearch_term(BytesWritable writable) {
      this.rcStruct.search_term = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSem_seo() {
      if (deserializedList != null && !fieldsModified.get(41)) {
          setSem_seo((BytesWritable)deserializedList.getField(41));
      }
      return rcStruct.sem_seo;
  }
  
  public void setSem_seo(ByteArrayRef sem_seo) {
      if (fieldsModified != null) {
          fieldsModified.set(41);
      }
      this.rcStruct.sem_seo = sem_seo;
  }
  
  void setSem_seo(BytesWritable writable) {
      this.rcStruct.sem_seo = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getServer_code() {
      if (deserializedList != null && !fieldsModified.get(42)) {
          setServer_code((BytesWritable)deserializedList.getField(42));
      }
      return rcStruct.server_code;
  }
  
  public void setServer_code(ByteArrayRef server_code) {
      if (fieldsModified != null) {
          fieldsModified.set(42);
      }
      this.rcStruct.server_code = server_code;
  }
  
  void setServer_code(BytesWritable writable) {
      this.rcStruct.server_code = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * The getters for columns 43 through 47 follow the same rule as the others: decode on each call
   * while the bit is clear, cached value once a setter has marked it.
   */
  public ByteArrayRef getSpaceid() {
      if (deserializedList != null && !fieldsModified.get(43)) {
          setSpaceid((BytesWritable)deserializedList.getField(43));
      }
      return rcStruct.spaceid;
  }
  
  public void setSpaceid(ByteArrayRef spaceid) {
      if (fieldsModified != null) {
          fieldsModified.set(43);
      }
      this.rcStruct.spaceid = spaceid;
  }
  
  void setSpaceid(BytesWritable writable) {
      this.rcStruct.spaceid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSplit() {
      if (deserializedList != null && !fieldsModified.get(44)) {
          setSplit((BytesWritable)deserializedList.getField(44));
      }
      return rcStruct.split;
  }
  
  public void setSplit(ByteArrayRef split) {
      if (fieldsModified != null) {
          fieldsModified.set(44);
      }
      this.rcStruct.split = split;
  }
  
  void setSplit(BytesWritable writable) {
      this.rcStruct.split = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSrc_pty() {
      if (deserializedList != null && !fieldsModified.get(45)) {
          setSrc_pty((BytesWritable)deserializedList.getField(45));
      }
      return rcStruct.src_pty;
  }
  
  public void setSrc_pty(ByteArrayRef src_pty) {
      if (fieldsModified != null) {
          fieldsModified.set(45);
      }
      this.rcStruct.src_pty = src_pty;
  }
  
  void setSrc_pty(BytesWritable writable) {
      this.rcStruct.src_pty = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSrc_spaceid() {
      if (deserializedList != null && !fieldsModified.get(46)) {
          setSrc_spaceid((BytesWritable)deserializedList.getField(46));
      }
      return rcStruct.src_spaceid;
  }
  
  public void setSrc_spaceid(ByteArrayRef src_spaceid) {
      if (fieldsModified != null) {
          fieldsModified.set(46);
      }
      this.rcStruct.src_spaceid = src_spaceid;
  }
  
  void setSrc_spaceid(BytesWritable writable) {
      this.rcStruct.src_spaceid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getSrcpvid() {
      if (deserializedList != null && !fieldsModified.get(47)) {
          setSrcpvid((BytesWritable)deserializedList.getField(47));
      }
      return rcStruct.srcpvid;
  }
  
  /**
   * Storing a ref taken from another row's getSrcpvid() is safe against that row's later reads,
   * because getters hand out copies, but it is still shared with whoever else holds that same ref.
   */
  public void setSrcpvid(ByteArrayRef srcpvid) {
      if (fieldsModified != null) {
          fieldsModified.set(47);
      }
      this.rcStruct.srcpvid = srcpvid;
  }
  
  void setSrcpvid(BytesWritable writable) {
      this.rcStruct.srcpvid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getStatuscode() {
      if (deserializedList != null && !fieldsModified.get(48)) {
          setStatuscode((BytesWritable)deserializedList.getField(48));
      }
      return rcStruct.statuscode;
  }
  
  public void setStatuscode(ByteArrayRef statuscode) {
      if (fieldsModified != null) {
          fieldsModified.set(48);
      }
      this.rcStruct.statuscode = statuscode;
  }
  
  void setStatuscode(BytesWritable writable) {
      this.rcStruct.statuscode = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * A decode on every call means that code reading column 49 many times per row pays for that many
   * copies.
   */
  public ByteArrayRef getTenure() {
      if (deserializedList != null && !fieldsModified.get(49)) {
          setTenure((BytesWritable)deserializedList.getField(49));
      }
      return rcStruct.tenure;
  }
  
  public void setTenure(ByteArrayRef tenure) {
      if (fieldsModified != null) {
          fieldsModified.set(49);
      }
      this.rcStruct.tenure = tenure;
  }
  
  void setTenure(BytesWritable writable) {
      this.rcStruct.tenure = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Compared as raw signed bytes by compareTo, so its order is bytewise and not by any value the
   * bytes may encode.
   */
  public ByteArrayRef getTimestamp() {
      if (deserializedList != null && !fieldsModified.get(50)) {
          setTimestamp((BytesWritable)deserializedList.getField(50));
      }
      return rcStruct.timestamp;
  }
  
  public void setTimestamp(ByteArrayRef timestamp) {
      if (fieldsModified != null) {
          fieldsModified.set(50);
      }
      this.rcStruct.timestamp = timestamp;
  }
  
  void setTimestamp(BytesWritable writable) {
      this.rcStruct.timestamp = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getType() {
      if (deserializedList != null && !fieldsModified.get(51)) {
          setType((BytesWritable)deserializedList.getField(51));
      }
      return rcStruct.type;
  }
  
  public void setType(ByteArrayRef type) {
      if (fieldsModified != null) {
          fieldsModified.set(51);
      }
      this.rcStruct.type = type;
  }
  
  void setType(BytesWritable writable) {
      this.rcStruct.type = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getUni_referrer() {
      if (deserializedList != null && !fieldsModified.get(52)) {
          setUni_referrer((BytesWritable)deserializedList.getField(52));
      }
      return rcStruct.uni_referrer;
  }
  
  public void setUni_referrer(ByteArrayRef uni_referrer) {
      if (fieldsModified != null) {
          fieldsModified.set(52);
      }
      this.rcStruct.uni_referrer = uni_referrer;
  }
  
  void setUni_referrer(BytesWritable writable) {
      this.rcStruct.uni_referrer = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getUni_target_domain() {
      if (deserializedList != null && !fieldsModified.get(53)) {
          setUni_target_domain((BytesWritable)deserializedList.getField(53));
      }
      return rcStruct.uni_target_domain;
  }
  
  public void setUni_target_domain(ByteArrayRef uni_target_domain) {
      if (fieldsModified != null) {
          fieldsModified.set(53);
      }
      this.rcStruct.uni_target_domain = uni_target_domain;
  }
  
  void setUni_target_domain(BytesWritable writable) {
      this.rcStruct.uni_target_domain = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getUnmatched_click() {
      if (deserializedList != null && !fieldsModified.get(54)) {
          setUnmatched_click((BytesWritable)deserializedList.getField(54));
      }
      return rcStruct.unmatched_click;
  }
  
  public void setUnmatched_click(ByteArrayRef unmatched_click) {
      if (fieldsModified != null) {
          fieldsModified.set(54);
      }
      this.rcStruct.unmatched_click = unmatched_click;
  }
  
  void setUnmatched_click(BytesWritable writable) {
      this.rcStruct.unmatched_click = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * After readFields, a caller that only reads columns and never sets any leaves all bits clear,
   * so write(out) emits the held bytes unchanged for every column, this one included.
   */
  public ByteArrayRef getUrl() {
      if (deserializedList != null && !fieldsModified.get(55)) {
          setUrl((BytesWritable)deserializedList.getField(55));
      }
      return rcStruct.url;
  }
  
  /**
   * Marks column 55; the mark lasts until the next readFields or deserialize, so a second write()
   * re-encodes this column again with whatever rcStruct.url holds then.
   */
  public void setUrl(ByteArrayRef url) {
      if (fieldsModified != null) {
          fieldsModified.set(55);
      }
      this.rcStruct.url = url;
  }
  
  void setUrl(BytesWritable writable) {
      this.rcStruct.url = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Returns null both for a null cell and, after setValues with a zero-count Buffer, for an empty
   * source value.
   */
  public ByteArrayRef getUser_agent() {
      if (deserializedList != null && !fieldsModified.get(56)) {
          setUser_agent((BytesWritable)deserializedList.getField(56));
      }
      return rcStruct.user_agent;
  }
  
  public void setUser_agent(ByteArrayRef user_agent) {
      if (fieldsModified != null) {
          fieldsModified.set(56);
      }
      this.rcStruct.user_agent = user_agent;
  }
  
  void setUser_agent(BytesWritable writable) {
      this.rcStruct.user_agent = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getValid() {
      if (deserializedList != null && !fieldsModified.get(57)) {
          setValid((BytesWritable)deserializedList.getField(57));
      }
      return rcStruct.valid;
  }
  
  public void setValid(ByteArrayRef valid) {
      if (fieldsModified != null) {
          fieldsModified.set(57);
      }
      this.rcStruct.valid = valid;
  }
  
  void setValid(BytesWritable writable) {
      this.rcStruct.valid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getWoeid_city() {
      if (deserializedList != null && !fieldsModified.get(58)) {
          setWoeid_city((BytesWritable)deserializedList.getField(58));
      }
      return rcStruct.woeid_city;
  }
  
  public void setWoeid_city(ByteArrayRef woeid_city) {
      if (fieldsModified != null) {
          fieldsModified.set(58);
      }
      this.rcStruct.woeid_city = woeid_city;
  }
  
  void setWoeid_city(BytesWritable writable) {
      this.rcStruct.woeid_city = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * Like the other getters, this returns the rcStruct field after any refresh, so a value set
   * through setWoeid_country is what callers and compareTo see.
   */
  public ByteArrayRef getWoeid_country() {
      if (deserializedList != null && !fieldsModified.get(59)) {
          setWoeid_country((BytesWritable)deserializedList.getField(59));
      }
      return rcStruct.woeid_country;
  }
  
  public void setWoeid_country(ByteArrayRef woeid_country) {
      if (fieldsModified != null) {
          fieldsModified.set(59);
      }
      this.rcStruct.woeid_country = woeid_country;
  }
  
  void setWoeid_country(BytesWritable writable) {
      this.rcStruct.woeid_country = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getWoeid_dma() {
      if (deserializedList != null && !fieldsModified.get(60)) {
          setWoeid_dma((BytesWritable)deserializedList.getField(60));
      }
      return rcStruct.woeid_dma;
  }
  
  public void setWoeid_dma(ByteArrayRef woeid_dma) {
      if (fieldsModified != null) {
          fieldsModified.set(60);
      }
      this.rcStruct.woeid_dma = woeid_dma;
  }
  
  void setWoeid_dma(BytesWritable writable) {
      this.rcStruct.woeid_dma = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getWoeid_state() {
      if (deserializedList != null && !fieldsModified.get(61)) {
          setWoeid_state((BytesWritable)deserializedList.getField(61));
      }
      return rcStruct.woeid_state;
  }
  
  public void setWoeid_state(ByteArrayRef woeid_state) {
      if (fieldsModified != null) {
          fieldsModified.set(61);
      }
      this.rcStruct.woeid_state = woeid_state;
  }
  
  void setWoeid_state(BytesWritable writable) {
      this.rcStruct.woeid_state = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getWoeid_zip() {
      if (deserializedList != null && !fieldsModified.get(62)) {
          setWoeid_zip((BytesWritable)deserializedList.getField(62));
      }
      return rcStruct.woeid_zip;
  }
  
  public void setWoeid_zip(ByteArrayRef woeid_zip) {
      if (fieldsModified != null) {
          fieldsModified.set(62);
      }
      this.rcStruct.woeid_zip = woeid_zip;
  }
  
  void setWoeid_zip(BytesWritable writable) {
      this.rcStruct.woeid_zip = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * The held struct is consulted only while deserializedList is non-null; after setValues this
   * returns rcStruct.ydod directly, with no decoding.
   */
  public ByteArrayRef getYdod() {
      if (deserializedList != null && !fieldsModified.get(63)) {
          setYdod((BytesWritable)deserializedList.getField(63));
      }
      return rcStruct.ydod;
  }
  
  public void setYdod(ByteArrayRef ydod) {
      if (fieldsModified != null) {
          fieldsModified.set(63);
      }
      this.rcStruct.ydod = ydod;
  }
  
  void setYdod(BytesWritable writable) {
      this.rcStruct.ydod = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  public ByteArrayRef getYdod_raw() {
      if (deserializedList != null && !fieldsModified.get(64)) {
          setYdod_raw((BytesWritable)deserializedList.getField(64));
      }
      return rcStruct.ydod_raw;
  }
  
  public void setYdod_raw(ByteArrayRef ydod_raw) {
      if (fieldsModified != null) {
          fieldsModified.set(64);
      }
      this.rcStruct.ydod_raw = ydod_raw;
  }
  
  void setYdod_raw(BytesWritable writable) {
      this.rcStruct.ydod_raw = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * yuid is the last byte column; the map columns that follow in compareTo are reached only when
   * all 63 byte columns tie.
   */
  public ByteArrayRef getYuid() {
      if (deserializedList != null && !fieldsModified.get(65)) {
          setYuid((BytesWritable)deserializedList.getField(65));
      }
      return rcStruct.yuid;
  }
  
  /**
   * Stores the ref without copying and marks column 65, so a caller that keeps the ref and changes
   * its array before write() changes what is written.
   */
  public void setYuid(ByteArrayRef yuid) {
      if (fieldsModified != null) {
          fieldsModified.set(65);
      }
      this.rcStruct.yuid = yuid;
  }
  
  /**
   * The null check keeps a null cell as a null ref rather than an empty one.
   */
  void setYuid(BytesWritable writable) {
      this.rcStruct.yuid = writable == null ? null : BytesWritable2ByteArrayRef(writable);
  }
  
  /**
   * While the struct is held and bit 66 is clear, every call builds a new HashMap from the lazy
   * map, with String keys and copied byte values. A put into the returned map is lost on the next
   * call unless the map is passed back through setClickinfo, which marks column 66.
   */
  public HashMap<String, ByteArrayRef> getClickinfo() {
      if (deserializedList != null && !fieldsModified.get(66)) {
          setClickinfo((LazyBinaryMap)deserializedList.getField(66));
      }
      return rcStruct.clickinfo;
  }
  
  /**
   * Stores the caller's map itself, so entries added or removed before serialize() are written.
   */
  public void setClickinfo(HashMap<String, ByteArrayRef> clickinfo) {
      if (fieldsModified != null) {
          fieldsModified.set(66);
      }
      this.rcStruct.clickinfo = clickinfo;
  }
  
  /**
   * Keys are kept as given, and each non-null Buffer value is copied, with a zero-count Buffer
   * becoming a null value; null values stay as null entries. For example, {"a": a 2-byte Buffer,
   * "b": an empty Buffer} becomes {"a": a 2-byte ref, "b": null}.
   */
  public void setClickinfo(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(66);
      }
      if (writable == null) {
          this.rcStruct.clickinfo = null;
      } else {
          // A new map is built, so later changes to the caller's map do not reach rcStruct.
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.clickinfo = resultMap;
      }
  }
  
  /**
   * Decodes the whole lazy map at once. Text2String and BytesWritable2ByteArrayRef cast each key
   * to Text and each value to BytesWritable, so any other runtime type throws ClassCastException.
   */
  void setClickinfo(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.clickinfo = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          // resultMap is a HashMap, so its iteration order follows hashing and not the stored
          // entry order; a marked column is re-encoded in this map's order.
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              // A null key stays a null key, which a HashMap allows once, and a null value stays a
              // null entry.
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.clickinfo = resultMap;
      }
  }
  
  /**
   * Rebuilt on each call while the bit is clear, so two calls return equal but distinct maps; ==
   * between them is false.
   */
  public HashMap<String, ByteArrayRef> getClient_pgparams() {
      if (deserializedList != null && !fieldsModified.get(67)) {
          setClient_pgparams((LazyBinaryMap)deserializedList.getField(67));
      }
      return rcStruct.client_pgparams;
  }
  
  public void setClient_pgparams(HashMap<String, ByteArrayRef> client_pgparams) {
      if (fieldsModified != null) {
          fieldsModified.set(67);
      }
      this.rcStruct.client_pgparams = client_pgparams;
  }
  
  /**
   * Sets bit 67 before converting, so even a null argument marks the column and serialize() writes
   * it as null.
   */
  public void setClient_pgparams(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(67);
      }
      if (writable == null) {
          this.rcStruct.client_pgparams = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.client_pgparams = resultMap;
      }
  }
  
  /**
   * Called by the getter and by setValues, neither of which marks the column.
   */
  void setClient_pgparams(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.client_pgparams = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.client_pgparams = resultMap;
      }
  }
  
  /**
   * A new HashMap per call; mutate a copy and pass it to setCookiejar to make the change stick.
   */
  public HashMap<String, ByteArrayRef> getCookiejar() {
      if (deserializedList != null && !fieldsModified.get(68)) {
          setCookiejar((LazyBinaryMap)deserializedList.getField(68));
      }
      return rcStruct.cookiejar;
  }
  
  public void setCookiejar(HashMap<String, ByteArrayRef> cookiejar) {
      if (fieldsModified != null) {
          fieldsModified.set(68);
      }
      this.rcStruct.cookiejar = cookiejar;
  }
  
  /**
   * An empty input map gives an empty, non-null map, which compareTo sorts after a null cookiejar.
   */
  public void setCookiejar(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(68);
      }
      if (writable == null) {
          this.rcStruct.cookiejar = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.cookiejar = resultMap;
      }
  }
  
  void setCookiejar(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.cookiejar = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.cookiejar = resultMap;
      }
  }
  
  /**
   * compareTo reads this map only after clickinfo, client_pgparams and cookiejar tie, by size and
   * then by hash.
   */
  public HashMap<String, ByteArrayRef> getDemog() {
      if (deserializedList != null && !fieldsModified.get(69)) {
          setDemog((LazyBinaryMap)deserializedList.getField(69));
      }
      return rcStruct.demog;
  }
  
  public void setDemog(HashMap<String, ByteArrayRef> demog) {
      if (fieldsModified != null) {
          fieldsModified.set(69);
      }
      this.rcStruct.demog = demog;
  }
  
  /**
   * Values are copied with Arrays.copyOf, so the caller's Buffers can be refilled after this call
   * without changing the row.
   */
  public void setDemog(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(69);
      }
      if (writable == null) {
          this.rcStruct.demog = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.demog = resultMap;
      }
  }
  
  /**
   * The lazy map is read in full even if the caller needs one key.
   */
  void setDemog(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.demog = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.demog = resultMap;
      }
  }
  
  /**
   * After setValues, returns the converted map that setValues built, not a new one, because no
   * struct is held.
   */
  public HashMap<String, ByteArrayRef> getDevice_info() {
      if (deserializedList != null && !fieldsModified.get(70)) {
          setDevice_info((LazyBinaryMap)deserializedList.getField(70));
      }
      return rcStruct.device_info;
  }
  
  public void setDevice_info(HashMap<String, ByteArrayRef> device_info) {
      if (fieldsModified != null) {
          fieldsModified.set(70);
      }
      this.rcStruct.device_info = device_info;
  }
  
  /**
   * The result map is allocated with the default capacity, whatever the input size is.
   */
  public void setDevice_info(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(70);
      }
      if (writable == null) {
          this.rcStruct.device_info = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.device_info = resultMap;
      }
  }
  
  void setDevice_info(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.device_info = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.device_info = resultMap;
      }
  }
  
  /**
   * The same decode-per-call rule as the other map getters, reading column 71.
   */
  public HashMap<String, ByteArrayRef> getMisc() {
      if (deserializedList != null && !fieldsModified.get(71)) {
          setMisc((LazyBinaryMap)deserializedList.getField(71));
      }
      return rcStruct.misc;
  }
  
  public void setMisc(HashMap<String, ByteArrayRef> misc) {
      if (fieldsModified != null) {
          fieldsModified.set(71);
      }
      this.rcStruct.misc = misc;
  }
  
  /**
   * Null keys in the Buffer map are carried over as null keys; null Buffers become null values.
   */
  public void setMisc(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(71);
      }
      if (writable == null) {
          this.rcStruct.misc = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.misc = resultMap;
      }
  }
  
  void setMisc(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.misc = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.misc = resultMap;
      }
  }
  
  /**
   * The last map column, 72; pageparams ties pass on to adinfo in compareTo.
   */
  public HashMap<String, ByteArrayRef> getPageparams() {
      if (deserializedList != null && !fieldsModified.get(72)) {
          setPageparams((LazyBinaryMap)deserializedList.getField(72));
      }
      return rcStruct.pageparams;
  }
  
  public void setPageparams(HashMap<String, ByteArrayRef> pageparams) {
      if (fieldsModified != null) {
          fieldsModified.set(72);
      }
      this.rcStruct.pageparams = pageparams;
  }
  
  public void setPageparams(HashMap<String, Buffer> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(72);
      }
      if (writable == null) {
          this.rcStruct.pageparams = null;
      } else {
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<String, Buffer> e: writable.entrySet()) {
              resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                      (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
          }
          this.rcStruct.pageparams = resultMap;
      }
  }
  
  /**
   * Each entry's key must be a Text and its value a BytesWritable, as in every LazyBinaryMap
   * setter here.
   */
  void setPageparams(LazyBinaryMap writable) {
      if (writable == null) {
          this.rcStruct.pageparams = null;
      } else {
          Map<Object, Object> inputMap = writable.getMap();
          HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
          for (Entry<Object, Object> e: inputMap.entrySet()) {
              resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                       (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
          }
          this.rcStruct.pageparams = resultMap;
      }
  }
  
  /**
   * Builds a new list of new maps on each call while bit 73 is clear, so changes to the returned
   * list or its maps are kept only by passing the list to setAdinfo.
   */
  public ArrayList<HashMap<String, ByteArrayRef>> getAdinfo() {
      if (deserializedList != null && !fieldsModified.get(73)) {
          setAdinfo((LazyBinaryArray)deserializedList.getField(73));
      }
      return rcStruct.adinfo;
  }
  
  /**
   * Stores the caller's list itself, including any maps inside it, without copying.
   */
  public void setAdinfo(ArrayList<HashMap<String, ByteArrayRef>> adinfo) {
      if (fieldsModified != null) {
          fieldsModified.set(73);
      }
      this.rcStruct.adinfo = adinfo;
  }
  
  /**
   * Builds a new list of new maps, and null maps become null elements at the same index. For
   * example, [{"k": a 3-byte Buffer}, null] becomes a two-element list whose first map holds a
   * 3-byte copy and whose second element is null.
   */
  public void setAdinfo(ArrayList<HashMap<String, Buffer>> writable, boolean dummy) {
      if (fieldsModified != null) {
          fieldsModified.set(73);
      }
      if (writable == null) {
          this.rcStruct.adinfo = null;
      } else {
          List<HashMap<String, Buffer>> inputList = (List<HashMap<String, Buffer>>)writable;
          ArrayList<HashMap<String, ByteArrayRef>> resultList = new ArrayList<HashMap<String, ByteArrayRef>>();
          // Positions are preserved one to one, so index i in the result corresponds to index i in
          // the input.
          for (int i = 0; i < inputList.size(); i++) {
              HashMap<String, Buffer> item = inputList.get(i);
              HashMap<String, ByteArrayRef> newItem;
              if (item == null) {
                  newItem = null;
              } else {
                  HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
                  for (Entry<String, Buffer> e: item.entrySet()) {
                      resultMap.put(          (e.getKey() == null ? null : ( e.getKey()          ) ),
                                              (e.getValue() == null ? null : ( Buffer2ByteArrayRef(e.getValue()          ) ) ) );
                  }
                  newItem = resultMap;
              }
              resultList.add(newItem);
          }
          this.rcStruct.adinfo = resultList;
      }
  }
  
  /**
   * Each non-null element is cast to LazyBinaryMap and decoded with the same Text-key,
   * BytesWritable-value rule as the map columns.
   */
  void setAdinfo(LazyBinaryArray writable) {
      if (writable == null) {
          this.rcStruct.adinfo = null;
      } else {
          List<Object> inputList = writable.getList();
          ArrayList<HashMap<String, ByteArrayRef>> resultList = new ArrayList<HashMap<String, ByteArrayRef>>();
          for (int i = 0; i < inputList.size(); i++) {
              Object item = inputList.get(i);
              HashMap<String, ByteArrayRef> newItem;
              if (item == null) {
                  newItem = null;
              } else {
                  // An element that is not a LazyBinaryMap throws ClassCastException, and the list
                  // built so far is not stored.
                  Map<Object, Object> inputMap = ((LazyBinaryMap)item).getMap();
                  HashMap<String, ByteArrayRef> resultMap = new HashMap<String, ByteArrayRef>();
                  for (Entry<Object, Object> e: inputMap.entrySet()) {
                      resultMap.put(           (e.getKey() == null ? null : ( Text2String (e.getKey())          ) ),
                                               (e.getValue() == null ? null : ( BytesWritable2ByteArrayRef(e.getValue())     ) ) );
                  }
                  newItem = resultMap;
              }
              resultList.add(newItem);
          }
          this.rcStruct.adinfo = resultList;
      }
  }
  
  /**
   * Goes the other way from Buffer2ByteArrayRef. A null ref gives null, while a ref holding a
   * zero-length array gives a non-null Buffer, so an empty value does not come back unchanged
   * after passing through both helpers.
   */
  public static Buffer ByteArrayRef2Buffer(final ByteArrayRef byteArrayRef){
      return byteArrayRef == null ? null : new Buffer(byteArrayRef.getData());
  }

  /**
   * Takes Object so that lazy map values can be passed without a cast at the call site. A non-null
   * argument that is not a BytesWritable throws ClassCastException.
   */
  private ByteArrayRef BytesWritable2ByteArrayRef(final Object writable){
      if(writable !=null ){
          ByteArrayRef ba = new ByteArrayRef();
          BytesWritable bytesWritable = (BytesWritable) writable;
          // getSize and getLength both give the number of valid bytes, so the new array has
          // exactly that length even when the backing array has spare capacity. For example, a
          // length of 5 in a 16-byte buffer gives a 5-byte array.
          int size = bytesWritable.getSize();
          byte[] copiedBytes = new byte[size];
          // The copy detaches the ref from the writable, so later changes to the writable's buffer
          // do not reach it.
          System.arraycopy(bytesWritable.getBytes(), 0, copiedBytes, 0, bytesWritable.getLength());
          ba.setData(copiedBytes);
          return ba;
      }else{
          return null;
      }
  }
         
  /**
   * Copies the counted bytes of buffer.get(). A Buffer with a count of 0 gives null.
   */
  private ByteArrayRef Buffer2ByteArrayRef(final Buffer buffer){
      if(buffer != null && buffer.getCount() > 0){
          ByteArrayRef byteArrayRef = new ByteArrayRef();
          // Arrays.copyOf trims to count, so bytes past count in the Buffer's backing array are
          // dropped. For example, a count of 3 in an 8-byte array gives a 3-byte ref.
          byteArrayRef.setData(Arrays.copyOf(buffer.get(), buffer.getCount()));
          return byteArrayRef;
      }else{
          return null;
      }
  }
  
  /**
   * A key that is not a Text throws ClassCastException; the String is decoded from the Text's
   * UTF-8 bytes.
   */
  private String Text2String(final Object input) {
      return ((Text)input).toString();
  }
    

  /**
   * One RCStruct per instance, reused across every record read into it. Values from an earlier
   * record stay in fields that have not been read until a getter or setter replaces them, which is
   * why getters re-read whenever a struct is held and the bit is clear.
   */
  RCStruct rcStruct = new RCStruct();
  /**
   * Non-null from a readFields or deserialize until the next setValues. While it is set, getters
   * decode from it and serialize() patches serializedData instead of encoding from scratch.
   */
  LazyBinaryColumnarStruct deserializedList = null;
  /**
   * Bit i means column i was changed through a public setter since the bits were last cleared,
   * which readFields and deserialize do. serialize() reads the bits and never clears them.
   */
  BitSet fieldsModified; 
  /**
   * Holds the raw columns from the last readFields or deserialize. serialize() patches this object
   * in place.
   */
  BytesRefArrayWritable serializedData = null;
  /**
   * Shared by every instance and reassigned by both the first constructor and each getColumnCount
   * call. It describes RCStruct's Java fields and is the inspector that serialize() passes to the
   * serde.
   */
  static StructObjectInspector oi;
  /**
   * Built by the first constructor from the same field names and types as the serde's properties.
   */
  static ObjectInspector lazy_oi;
  /**
   * Non-null after the first successful construction; the constructor tests it to decide whether
   * the shared setup has run.
   */
  static LazyBinaryColumnarSerDe serde;
  /**
   * The number of RCStruct fields, 74 for this class; used to size each instance's bitset.
   */
  static int columnCount;

  static {
    // Registers a factory so that Hadoop code creating instances through WritableFactories gets a
    // new ABFLite_v2. A SerDeException from the constructor is printed and null is returned, so
    // that caller receives null rather than an exception.
    WritableFactories.setFactory(ABFLite_v2.class,
                                 new WritableFactory() {
                                   public Writable newInstance() { 
                                    try {
                                      return new ABFLite_v2();
                                     } catch (org.apache.hadoop.hive.serde2.SerDeException e) {
                                       System.err.println("SerDeException: " + e); 
                                       return null;
                                     }
                                   }  
                                 });
  }
 
  /**
   * Can be called before any instance exists. It rebuilds the reflection inspector on every call
   * and overwrites the shared oi and columnCount, which also makes getObjectInspector() non-null
   * without constructing an object.
   */
  public static int getColumnCount() {
      oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(
          RCStruct.class,
          ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
      List<? extends StructField> structFields = oi.getAllStructFieldRefs();
      columnCount = structFields.size();
      return columnCount;
  }

  /**
   * Returns the shared static inspector, which is null until the first constructor or
   * getColumnCount has run.
   */
  public ObjectInspector getObjectInspector() {
    return oi;
  }


  /**
   * The first construction in the JVM builds the shared inspector, the column names and types, the
   * lazy inspector and the serde. Later constructions skip all of this because serde is already
   * set. Each construction gets its own bitset.
   */
  public ABFLite_v2() throws SerDeException {
      if (serde == null) {
          oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(
              RCStruct.class,
              ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
          List<? extends StructField> structFields = oi.getAllStructFieldRefs();
          columnCount = structFields.size();
          // The serde is configured from the inspector's field names and type names, not from
          // getColumnNames or getColumnTypes.
          Properties props = new Properties();
            
          // getFieldNames and getFieldTypes give the comma-separated lists set under the columns
          // and columns.types properties.
          String cols = ObjectInspectorUtils.getFieldNames(oi);
          props.setProperty("columns", cols);
          props.setProperty("columns.types", ObjectInspectorUtils.getFieldTypes(oi));
          ArrayList<String> lCols = new ArrayList<String>();
          ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();
          // lCols and lTypes carry the same fields as a name list and a TypeInfo list, the form
          // that createColumnarStructInspector takes.
          for (int i = 0; i < structFields.size(); i++) {
              lCols.add(structFields.get(i).getFieldName());
              lTypes.add(TypeInfoUtils.getTypeInfoFromObjectInspector(structFields.get(i).getFieldObjectInspector()));
          }

          lazy_oi = LazyBinaryFactory.createColumnarStructInspector(lCols, lTypes);
          serde = new LazyBinaryColumnarSerDe();
          // A fresh Configuration is passed, so no job configuration reaches the serde.
          serde.initialize(new Configuration(), props);
      }
      // Sized from the shared columnCount. Each instance has its own bits, so marks on one row
      // never affect another.
      fieldsModified = new BitSet(columnCount);
  }


  /**
   * Has two paths. With a held struct, the whole rcStruct is encoded and only the marked columns
   * are copied into the held raw columns, so unmarked columns keep their original bytes even
   * though rcStruct may hold stale or undecoded values for them. Without a held struct, the fresh
   * encoding of rcStruct is returned whole.
   */
  public BytesRefArrayWritable serialize() throws SerDeException {
      if (deserializedList != null && fieldsModified != null) {
          // This is the same object given to deserialize or built in readFields, so the patch
          // below changes it in place, and any other reference to it sees the new columns too.
          BytesRefArrayWritable serializedBytes = this.serializedData;
          // All 74 columns are encoded here even if only one bit is set.
          BytesRefArrayWritable updateBytesRefArrayWritable = (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
          
          // Walks the set bits in ascending order. For example, bits {1, 55} replace column 1 and
          // column 55 and leave the other 72 columns as read. The bits are not cleared, so calling
          // serialize() again copies the same columns again.
          for (int i = fieldsModified.nextSetBit(0); i >= 0; i = fieldsModified.nextSetBit(i+1)) {
              serializedBytes.set(i, updateBytesRefArrayWritable.get(i));
          }
          // Returns the patched held object, not the serde's output.
          return serializedBytes;
      }
      else
          return (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
  }

  /**
   * Holds the lazy struct so that the getters read from it, and the cols for a later serialize().
   */
  public LazyBinaryColumnarStruct deserialize(final BytesRefArrayWritable cols) throws SerDeException {
      // serializedData is stored before decoding. If the serde throws, it already points at cols
      // while deserializedList and the bits still belong to the previous row.
      this.serializedData = cols;
      this.deserializedList = (LazyBinaryColumnarStruct) serde.deserialize(cols);
      // Clearing after decoding makes every getter read from the new row. A bit left over from the
      // previous row would hide that column's new value behind the old rcStruct entry.
      this.fieldsModified.clear();
      return this.deserializedList;
   }

  /**
   * Write the object to out.
   * 
   * @param out
   *            output stream
   */
  @SuppressWarnings("deprecation")
  public void write(DataOutput out) throws IOException {
      BytesRefArrayWritable byteRefArrayWritable = null;
      try {
          // serialize() may return the held object after patching it, so writing it also writes
          // every unmarked column exactly as it was read.
          byteRefArrayWritable = serialize();
      } catch (SerDeException e) {
          // The exception is printed and then wrapped, so callers of write see an IOException that
          // carries it as the cause.
          System.err.println("SerDeExcepSerDeException: " + e);
          throw new IOException(e);
      }
      // BytesRefArrayWritable writes its own framing, which readFields reads back through a new
      // BytesRefArrayWritable.
      byteRefArrayWritable.write(out);
  }

  /**
   * Read the object from in.
   * 
   * @param in
   *            input stream
   */
  public void readFields(DataInput in) throws IOException {
     // A new holder on each call, so the object that a later serialize() patches belongs to this
     // record only and never to a previous one.
     BytesRefArrayWritable byteRefArrayWritable = new BytesRefArrayWritable();
     // If this read throws, nothing in the instance has changed yet.
     byteRefArrayWritable.readFields(in);

     try {
         // The order is the same as in deserialize: raw bytes, then the lazy struct, then clearing
         // the bits.
         this.serializedData = byteRefArrayWritable;
         this.deserializedList = (LazyBinaryColumnarStruct)serde.deserialize(byteRefArrayWritable);
         this.fieldsModified.clear();
     } catch (SerDeException e) {
         System.err.println("SerDeExcepSerDeException: " + e);
         throw new IOException(e);
     }
  }
  
  /**
   * Nulls sort first, then String.compareTo orders by UTF-16 code units. For example, "B" sorts
   * before "a" because 66 is less than 97.
   */
  private int compareTo(String l, String r) {
      if ((l == null) && (r == null))
          return 0;
      else if(l == null)
          return -1;
      else if(r == null)
          return 1;
      else
          return l.compareTo(r);
  }
  
  /**
   * Differing sizes decide first; for example, sizes 3 and 5 give -2. Equal sizes fall back to the
   * order of the content hashes.
   */
  private int compareTo(Map l, Map r) {
      if ((l == null) && (r == null))
          return 0;
      else if(l == null)
          return -1;
      else if(r == null)
          return 1;
      else {
          // Sizes are never negative, so the subtraction cannot overflow. The result can be any
          // int, and only its sign carries meaning.
          int diff = l.size() - r.size();
          if (diff != 0)
              return diff;
          // Two maps with equal content hashes give 0 even if their entries differ.
          return Integer.compare(contentHash(l), contentHash(r));
      }
  }
  
  /**
   * Same rule as the Map overload: null first, then the size difference, then content hashes. For
   * example, lists of sizes 4 and 1 give 3, and two lists of size 2 are ordered by their hashes
   * alone.
   */
  private int compareTo(List l, List r) {
      if ((l == null) && (r == null))
          return 0;
      else if(l == null)
          return -1;
      else if(r == null)
          return 1;
      else {
          int diff = l.size() - r.size();
          if (diff != 0)
              return diff;
          return Integer.compare(contentHash(l), contentHash(r));
      }
  }
  
  /**
   * Lexicographic over signed bytes, then shorter first. {1, 2} against {1, 2, 3} gives -1, and a
   * byte of -128 sorts before a byte of 1, so bytes with the high bit set come before bytes from 0
   * to 127.
   */
  private int compareTo(ByteArrayRef l, ByteArrayRef r) {
      if ((l == null) && (r == null))
          return 0;
      else if(l == null)
          return -1;
      else if(r == null)
          return 1;
      else {
          byte a[] = l.getData();
          byte b[] = r.getData();
          // Only the common prefix is scanned; the lengths decide only when that prefix is equal.
          int min_len = (a.length > b.length)?b.length:a.length;
          int i;
          // i stops at the first differing position or at min_len.
          for(i=0; i<min_len; i++) {
              if(a[i]!=b[i]) {
                  break;
              }
          }
          if(i<min_len) {
              // Returns exactly -1 or 1, unlike the map and list overloads. For example, a = {5,
              // 7} and b = {5, 3} stop at i = 1 and give 1.
              return a[i]<b[i]?-1:1;
          } else {
              // With an equal prefix, equal lengths give 0; otherwise the shorter array sorts
              // first, so {} comes before {0}.
              return a.length==b.length?0:(a.length<b.length?-1:1);
          }
      }
  }

}
