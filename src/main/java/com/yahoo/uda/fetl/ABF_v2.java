/*
 * Holds one 80-column record that moves through Hadoop as a Writable and is stored in Hive's lazy
 * binary columnar form. Bytes read by readFields or deserialize are kept both raw and as a lazy
 * row. Each getter decodes its column from that row into the editable RCStruct, and each public
 * setter marks the column's bit in fieldsModified. serialize re-encodes the whole RCStruct, but
 * when a row is held it patches only the marked columns into the kept raw columns, so columns that
 * were never changed are written back as they were read. setValues fills the record from a list of
 * either Hadoop writables or plain Java values and drops any held row, after which serialize
 * encodes every column from the struct; the inspector, serde and column count are static and
 * shared by every instance.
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
import java.util.Iterator;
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

/**
 * Implements WritableComparable over itself, so write and readFields define the wire form and
 * compareTo(ABF_v2) defines the order. The factory registered in the static block lets
 * WritableFactories build instances by class.
 */
public class ABF_v2 extends JuteColumnarSerDe implements WritableComparable<ABF_v2>
 {
	
  /**
   * Each field is one column, and its position in the inspector built from this class is its
   * column index. The three long tags take 0 to 2, the single-value byte columns 3 to 70, the
   * string-keyed maps 71 to 77 and the lists of maps 78 and 79. Getters, setters, setValues and
   * compareTo all use these fixed indices, so adding, removing or moving a field shifts every
   * later column out of step with that code.
   */
  private static  class RCStruct {
    /**
     * Tags are primitive longs, so a missing value reads as 0 rather than null; the LongWritable
     * setters also turn a null writable into 0.
     */
    long filterTag;
    long dhrTag;
    long transformErrorTag;
    /**
     * Byte columns use null for a missing value. Whether an empty value arrives as null or as a
     * zero-length array depends on the path that set it: the Buffer path gives null, the
     * BytesWritable path gives an empty array.
     */
    ByteArrayRef afcookie;
    ByteArrayRef anonymizer_blob;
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
    ByteArrayRef ip;
    ByteArrayRef ipv6;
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
    ByteArrayRef port;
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
    ByteArrayRef tp_tags;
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
     * Each decode of a map column builds a fresh HashMap whose keys are Strings and whose values
     * are copied byte arrays.
     */
    HashMap<String,ByteArrayRef> clickinfo;
    HashMap<String,ByteArrayRef> client_pgparams;
    HashMap<String,ByteArrayRef> cookiejar;
    HashMap<String,ByteArrayRef> demog;
    HashMap<String,ByteArrayRef> device_info;
    HashMap<String,ByteArrayRef> misc;
    HashMap<String,ByteArrayRef> pageparams;
    /**
     * List columns keep element order and may hold null in place of a map at any index.
     */
    ArrayList<HashMap<String,ByteArrayRef>> adinfo;
    ArrayList<HashMap<String,ByteArrayRef>> viewinfo;
  }

/**
 * Returns a fixed string in RCStruct's field order; it is not derived from the class, so editing
 * RCStruct does not change it. The constructor builds the serde's own column names from the
 * inspector instead.
 */
public String getColumnNames() {return "filterTag,dhrTag,transformErrorTag,afcookie,anonymizer_blob,bcookie,bcookie_ts,birth_year,browser,calendar_day,connection_speed,content_type,count_in_metric,dns,dst_pty,dst_spaceid,dstpvid,esid,event_type,gender,hostname,inp_type,ip,ipv6,iucookie,logs_domain,match_ts,media,mobile_carrier,mobile_make,mobile_model,ms,os,page_load_time,page_size,pcookie,port,pvid,query_term,referrer,refurl,region,regweek,sample_id,search_term,sem_seo,server_code,spaceid,split,src_pty,src_spaceid,srcpvid,statuscode,tenure,timestamp,tp_tags,type,uni_referrer,uni_target_domain,unmatched_click,url,user_agent,valid,woeid_city,woeid_country,woeid_dma,woeid_state,woeid_zip,ydod,ydod_raw,yuid,clickinfo,client_pgparams,cookiejar,demog,device_info,misc,pageparams,adinfo,viewinfo";}
/**
 * Lists the Java-side type of each column, position for position with getColumnNames; like that
 * method it is a fixed string and does not feed the serde's columns.types property.
 */
public String getColumnTypes() { return "long,long,long,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,ArrayList<HashMap<String,ByteArrayRef>>,ArrayList<HashMap<String,ByteArrayRef>>";}

/**
 * Loads all 80 columns by position, so colValues needs at least 80 entries in RCStruct's order.
 * Only element 0 picks the branch: if it is a Writable, every entry is cast to the writable or
 * lazy type of its column; otherwise every entry is cast to a plain Java type. A value of the
 * wrong kind at any index throws ClassCastException partway through, leaving the earlier columns
 * already set.
 */
public void setValues(List<Object> colValues)
  {
    // With no held row every getter returns rcStruct directly and serialize encodes the whole
    // struct, since it only patches when deserializedList is non-null. The bits already set in
    // fieldsModified stay set until the next read clears them.
    deserializedList = null;

    // An empty list leaves isWritable false and so takes the second branch, where the first get(0)
    // throws IndexOutOfBoundsException. A null element 0 is not a Writable either, so it also
    // selects the second branch.
    boolean isWritable = false;
    if (colValues.size() > 0)
      if (colValues.get(0) instanceof Writable)
        isWritable = true;

    if (isWritable)
    {
	// The writable branch calls the package-private overloads, which store values without setting
	// any bit in fieldsModified. A null LongWritable becomes 0 and a null BytesWritable, map or
	// array becomes null.
	setFilterTag((LongWritable)colValues.get(0));
	setDhrTag((LongWritable)colValues.get(1));
	setTransformErrorTag((LongWritable)colValues.get(2));
	// Each BytesWritable is copied into a new array, so the stored value does not share the
	// writable's buffer; a writable of length 0 is kept as an empty array rather than null.
	setAfcookie((BytesWritable)colValues.get(3));
	setAnonymizer_blob((BytesWritable)colValues.get(4));
	setBcookie((BytesWritable)colValues.get(5));
	setBcookie_ts((BytesWritable)colValues.get(6));
	setBirth_year((BytesWritable)colValues.get(7));
	setBrowser((BytesWritable)colValues.get(8));
	setCalendar_day((BytesWritable)colValues.get(9));
	setConnection_speed((BytesWritable)colValues.get(10));
	setContent_type((BytesWritable)colValues.get(11));
	setCount_in_metric((BytesWritable)colValues.get(12));
	setDns((BytesWritable)colValues.get(13));
	setDst_pty((BytesWritable)colValues.get(14));
	setDst_spaceid((BytesWritable)colValues.get(15));
	setDstpvid((BytesWritable)colValues.get(16));
	setEsid((BytesWritable)colValues.get(17));
	setEvent_type((BytesWritable)colValues.get(18));
	setGender((BytesWritable)colValues.get(19));
	setHostname((BytesWritable)colValues.get(20));
	setInp_type((BytesWritable)colValues.get(21));
	setIp((BytesWritable)colValues.get(22));
	setIpv6((BytesWritable)colValues.get(23));
	setIucookie((BytesWritable)colValues.get(24));
	setLogs_domain((BytesWritable)colValues.get(25));
	setMatch_ts((BytesWritable)colValues.get(26));
	setMedia((BytesWritable)colValues.get(27));
	setMobile_carrier((BytesWritable)colValues.get(28));
	setMobile_make((BytesWritable)colValues.get(29));
	setMobile_model((BytesWritable)colValues.get(30));
	setMs((BytesWritable)colValues.get(31));
	setOs((BytesWritable)colValues.get(32));
	setPage_load_time((BytesWritable)colValues.get(33));
	setPage_size((BytesWritable)colValues.get(34));
	setPcookie((BytesWritable)colValues.get(35));
	setPort((BytesWritable)colValues.get(36));
	setPvid((BytesWritable)colValues.get(37));
	setQuery_term((BytesWritable)colValues.get(38));
	setReferrer((BytesWritable)colValues.get(39));
	setRefurl((BytesWritable)colValues.get(40));
	setRegion((BytesWritable)colValues.get(41));
	setRegweek((BytesWritable)colValues.get(42));
	setSample_id((BytesWritable)colValues.get(43));
	setSearch_term((BytesWritable)colValues.get(44));
	setSem_seo((BytesWritable)colValues.get(45));
	setServer_code((BytesWritable)colValues.get(46));
	setSpaceid((BytesWritable)colValues.get(47));
	setSplit((BytesWritable)colValues.get(48));
	setSrc_pty((BytesWritable)colValues.get(49));
	setSrc_spaceid((BytesWritable)colValues.get(50));
	setSrcpvid((BytesWritable)colValues.get(51));
	setStatuscode((BytesWritable)colValues.get(52));
	setTenure((BytesWritable)colValues.get(53));
	setTimestamp((BytesWritable)colValues.get(54));
	setTp_tags((BytesWritable)colValues.get(55));
	setType((BytesWritable)colValues.get(56));
	setUni_referrer((BytesWritable)colValues.get(57));
	setUni_target_domain((BytesWritable)colValues.get(58));
	setUnmatched_click((BytesWritable)colValues.get(59));
	setUrl((BytesWritable)colValues.get(60));
	setUser_agent((BytesWritable)colValues.get(61));
	setValid((BytesWritable)colValues.get(62));
	setWoeid_city((BytesWritable)colValues.get(63));
	setWoeid_country((BytesWritable)colValues.get(64));
	setWoeid_dma((BytesWritable)colValues.get(65));
	setWoeid_state((BytesWritable)colValues.get(66));
	setWoeid_zip((BytesWritable)colValues.get(67));
	setYdod((BytesWritable)colValues.get(68));
	setYdod_raw((BytesWritable)colValues.get(69));
	setYuid((BytesWritable)colValues.get(70));
	// Map columns here must be LazyBinaryMap, with Text keys and BytesWritable values; the two
	// list columns must be LazyBinaryArray whose non-null elements are themselves LazyBinaryMap.
	setClickinfo((LazyBinaryMap)colValues.get(71));
	setClient_pgparams((LazyBinaryMap)colValues.get(72));
	setCookiejar((LazyBinaryMap)colValues.get(73));
	setDemog((LazyBinaryMap)colValues.get(74));
	setDevice_info((LazyBinaryMap)colValues.get(75));
	setMisc((LazyBinaryMap)colValues.get(76));
	setPageparams((LazyBinaryMap)colValues.get(77));
	setAdinfo((LazyBinaryArray)colValues.get(78));
	setViewinfo((LazyBinaryArray)colValues.get(79));
    }
    else{
	// The plain branch uses the public setters, so each column's bit gets set even though the held
	// row was just dropped. A null entry becomes 0 for the tags; any other tag entry must be a
	// Long.
	setFilterTag(colValues.get(0)==null?0L:(Long)(colValues.get(0)));
	setDhrTag(colValues.get(1)==null?0L:(Long)(colValues.get(1)));
	setTransformErrorTag(colValues.get(2)==null?0L:(Long)(colValues.get(2)));
	// Byte entries must be Buffer. A null or zero-count Buffer is stored as null, so an empty
	// value does not survive this path; a Buffer with count 3 is stored as a 3-byte array copied
	// from its first 3 bytes.
	setAfcookie(colValues.get(3)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(3)))));
	setAnonymizer_blob(colValues.get(4)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(4)))));
	setBcookie(colValues.get(5)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(5)))));
	setBcookie_ts(colValues.get(6)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(6)))));
	setBirth_year(colValues.get(7)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(7)))));
	setBrowser(colValues.get(8)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(8)))));
	setCalendar_day(colValues.get(9)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(9)))));
	setConnection_speed(colValues.get(10)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(10)))));
	setContent_type(colValues.get(11)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(11)))));
	setCount_in_metric(colValues.get(12)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(12)))));
	setDns(colValues.get(13)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(13)))));
	setDst_pty(colValues.get(14)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(14)))));
	setDst_spaceid(colValues.get(15)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(15)))));
	setDstpvid(colValues.get(16)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(16)))));
	setEsid(colValues.get(17)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(17)))));
	setEvent_type(colValues.get(18)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(18)))));
	setGender(colValues.get(19)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(19)))));
	setHostname(colValues.get(20)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(20)))));
	setInp_type(colValues.get(21)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(21)))));
	setIp(colValues.get(22)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(22)))));
	setIpv6(colValues.get(23)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(23)))));
	setIucookie(colValues.get(24)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(24)))));
	setLogs_domain(colValues.get(25)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(25)))));
	setMatch_ts(colValues.get(26)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(26)))));
	setMedia(colValues.get(27)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(27)))));
	setMobile_carrier(colValues.get(28)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(28)))));
	setMobile_make(colValues.get(29)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(29)))));
	setMobile_model(colValues.get(30)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(30)))));
	setMs(colValues.get(31)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(31)))));
	setOs(colValues.get(32)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(32)))));
	setPage_load_time(colValues.get(33)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(33)))));
	setPage_size(colValues.get(34)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(34)))));
	setPcookie(colValues.get(35)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(35)))));
	setPort(colValues.get(36)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(36)))));
	setPvid(colValues.get(37)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(37)))));
	setQuery_term(colValues.get(38)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(38)))));
	setReferrer(colValues.get(39)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(39)))));
	setRefurl(colValues.get(40)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(40)))));
	setRegion(colValues.get(41)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(41)))));
	setRegweek(colValues.get(42)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(42)))));
	setSample_id(colValues.get(43)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(43)))));
	setSearch_term(colValues.get(44)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(44)))));
	setSem_seo(colValues.get(45)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(45)))));
	setServer_code(colValues.get(46)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(46)))));
	setSpaceid(colValues.get(47)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(47)))));
	setSplit(colValues.get(48)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(48)))));
	setSrc_pty(colValues.get(49)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(49)))));
	setSrc_spaceid(colValues.get(50)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(50)))));
	setSrcpvid(colValues.get(51)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(51)))));
	setStatuscode(colValues.get(52)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(52)))));
	setTenure(colValues.get(53)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(53)))));
	setTimestamp(colValues.get(54)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(54)))));
	setTp_tags(colValues.get(55)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(55)))));
	setType(colValues.get(56)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(56)))));
	setUni_referrer(colValues.get(57)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(57)))));
	setUni_target_domain(colValues.get(58)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(58)))));
	setUnmatched_click(colValues.get(59)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(59)))));
	setUrl(colValues.get(60)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(60)))));
	setUser_agent(colValues.get(61)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(61)))));
	setValid(colValues.get(62)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(62)))));
	setWoeid_city(colValues.get(63)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(63)))));
	setWoeid_country(colValues.get(64)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(64)))));
	setWoeid_dma(colValues.get(65)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(65)))));
	setWoeid_state(colValues.get(66)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(66)))));
	setWoeid_zip(colValues.get(67)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(67)))));
	setYdod(colValues.get(68)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(68)))));
	setYdod_raw(colValues.get(69)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(69)))));
	setYuid(colValues.get(70)==null?null:(Buffer2ByteArrayRef((Buffer)(colValues.get(70)))));
	// Map entries must be HashMap<String,Buffer>; the false argument picks the overload that
	// converts every Buffer value to a new ByteArrayRef. The generic cast is unchecked, so a map
	// holding other value types fails only inside the conversion loop, with a ClassCastException
	// on the value.
	setClickinfo(colValues.get(71)==null?null:((HashMap<String,Buffer>)(colValues.get(71))),false);
	setClient_pgparams(colValues.get(72)==null?null:((HashMap<String,Buffer>)(colValues.get(72))),false);
	setCookiejar(colValues.get(73)==null?null:((HashMap<String,Buffer>)(colValues.get(73))),false);
	setDemog(colValues.get(74)==null?null:((HashMap<String,Buffer>)(colValues.get(74))),false);
	setDevice_info(colValues.get(75)==null?null:((HashMap<String,Buffer>)(colValues.get(75))),false);
	setMisc(colValues.get(76)==null?null:((HashMap<String,Buffer>)(colValues.get(76))),false);
	setPageparams(colValues.get(77)==null?null:((HashMap<String,Buffer>)(colValues.get(77))),false);
	// List entries must be ArrayList of HashMap<String,Buffer>; each element map is converted like
	// the map columns, and a null element stays null at its index.
	setAdinfo(colValues.get(78)==null?null:((ArrayList<HashMap<String,Buffer>>)(colValues.get(78))),false);
	setViewinfo(colValues.get(79)==null?null:((ArrayList<HashMap<String,Buffer>>)(colValues.get(79))),false);
    }
  }


	/**
	 * Compares the 80 columns in index order and returns at the first column that differs, so
	 * column 0 is the most significant key and column 79 the least. Each side is read through its
	 * getter, so while a row is held both records decode every column the comparison reaches, on
	 * every call. Map and list columns follow the size-then-hash rule of their helpers, so only
	 * the sign of the result is meaningful.
	 */
	public int compareTo(ABF_v2 that) {
    int result = 0;

	long l_filterTag = this.getFilterTag();
	long r_filterTag = that.getFilterTag();
    // Uses comparisons instead of subtracting, since l - r on longs can overflow: Long.MIN_VALUE
    // against 1 would wrap to a positive difference and put the smaller tag last, while this line
    // yields -1.
    result = l_filterTag < r_filterTag ? -1 : (l_filterTag == r_filterTag ? 0 : 1);
    if (result != 0) {
      return result;
    }

	// Reached only when the filter tags are equal; each later column is a tie-break for all the
	// columns before it.
	long l_dhrTag = this.getDhrTag();
	long r_dhrTag = that.getDhrTag();
    result = l_dhrTag < r_dhrTag ? -1 : (l_dhrTag == r_dhrTag ? 0 : 1);
    if (result != 0) {
      return result;
    }

	long l_transformErrorTag = this.getTransformErrorTag();
	long r_transformErrorTag = that.getTransformErrorTag();
    result = l_transformErrorTag < r_transformErrorTag ? -1 : (l_transformErrorTag == r_transformErrorTag ? 0 : 1);
    if (result != 0) {
      return result;
    }

	// From here the byte columns compare through the ByteArrayRef helper: afcookie bytes {1,2}
	// against {1,3} differ at index 1 and return -1 before any later column is read, and a null
	// afcookie sorts before any non-null one.
	ByteArrayRef l_afcookie = this.getAfcookie();
	ByteArrayRef r_afcookie = that.getAfcookie();
    result = compareTo(l_afcookie,r_afcookie);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_anonymizer_blob = this.getAnonymizer_blob();
	ByteArrayRef r_anonymizer_blob = that.getAnonymizer_blob();
    result = compareTo(l_anonymizer_blob,r_anonymizer_blob);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_bcookie = this.getBcookie();
	ByteArrayRef r_bcookie = that.getBcookie();
    result = compareTo(l_bcookie,r_bcookie);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_bcookie_ts = this.getBcookie_ts();
	ByteArrayRef r_bcookie_ts = that.getBcookie_ts();
    result = compareTo(l_bcookie_ts,r_bcookie_ts);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_birth_year = this.getBirth_year();
	ByteArrayRef r_birth_year = that.getBirth_year();
    result = compareTo(l_birth_year,r_birth_year);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_browser = this.getBrowser();
	ByteArrayRef r_browser = that.getBrowser();
    result = compareTo(l_browser,r_browser);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_calendar_day = this.getCalendar_day();
	ByteArrayRef r_calendar_day = that.getCalendar_day();
    result = compareTo(l_calendar_day,r_calendar_day);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_connection_speed = this.getConnection_speed();
	ByteArrayRef r_connection_speed = that.getConnection_speed();
    result = compareTo(l_connection_speed,r_connection_speed);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_content_type = this.getContent_type();
	ByteArrayRef r_content_type = that.getContent_type();
    result = compareTo(l_content_type,r_content_type);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_count_in_metric = this.getCount_in_metric();
	ByteArrayRef r_count_in_metric = that.getCount_in_metric();
    result = compareTo(l_count_in_metric,r_count_in_metric);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_dns = this.getDns();
	ByteArrayRef r_dns = that.getDns();
    result = compareTo(l_dns,r_dns);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_dst_pty = this.getDst_pty();
	ByteArrayRef r_dst_pty = that.getDst_pty();
    result = compareTo(l_dst_pty,r_dst_pty);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_dst_spaceid = this.getDst_spaceid();
	ByteArrayRef r_dst_spaceid = that.getDst_spaceid();
    result = compareTo(l_dst_spaceid,r_dst_spaceid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_dstpvid = this.getDstpvid();
	ByteArrayRef r_dstpvid = that.getDstpvid();
    result = compareTo(l_dstpvid,r_dstpvid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_esid = this.getEsid();
	ByteArrayRef r_esid = that.getEsid();
    result = compareTo(l_esid,r_esid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_event_type = this.getEvent_type();
	ByteArrayRef r_event_type = that.getEvent_type();
    result = compareTo(l_event_type,r_event_type);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_gender = this.getGender();
	ByteArrayRef r_gender = that.getGender();
    result = compareTo(l_gender,r_gender);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_hostname = this.getHostname();
	ByteArrayRef r_hostname = that.getHostname();
    result = compareTo(l_hostname,r_hostname);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_inp_type = this.getInp_type();
	ByteArrayRef r_inp_type = that.getInp_type();
    result = compareTo(l_inp_type,r_inp_type);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_ip = this.getIp();
	ByteArrayRef r_ip = that.getIp();
    result = compareTo(l_ip,r_ip);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_ipv6 = this.getIpv6();
	ByteArrayRef r_ipv6 = that.getIpv6();
    result = compareTo(l_ipv6,r_ipv6);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_iucookie = this.getIucookie();
	ByteArrayRef r_iucookie = that.getIucookie();
    result = compareTo(l_iucookie,r_iucookie);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_logs_domain = this.getLogs_domain();
	ByteArrayRef r_logs_domain = that.getLogs_domain();
    result = compareTo(l_logs_domain,r_logs_domain);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_match_ts = this.getMatch_ts();
	ByteArrayRef r_match_ts = that.getMatch_ts();
    result = compareTo(l_match_ts,r_match_ts);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_media = this.getMedia();
	ByteArrayRef r_media = that.getMedia();
    result = compareTo(l_media,r_media);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_mobile_carrier = this.getMobile_carrier();
	ByteArrayRef r_mobile_carrier = that.getMobile_carrier();
    result = compareTo(l_mobile_carrier,r_mobile_carrier);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_mobile_make = this.getMobile_make();
	ByteArrayRef r_mobile_make = that.getMobile_make();
    result = compareTo(l_mobile_make,r_mobile_make);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_mobile_model = this.getMobile_model();
	ByteArrayRef r_mobile_model = that.getMobile_model();
    result = compareTo(l_mobile_model,r_mobile_model);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_ms = this.getMs();
	ByteArrayRef r_ms = that.getMs();
    result = compareTo(l_ms,r_ms);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_os = this.getOs();
	ByteArrayRef r_os = that.getOs();
    result = compareTo(l_os,r_os);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_page_load_time = this.getPage_load_time();
	ByteArrayRef r_page_load_time = that.getPage_load_time();
    result = compareTo(l_page_load_time,r_page_load_time);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_page_size = this.getPage_size();
	ByteArrayRef r_page_size = that.getPage_size();
    result = compareTo(l_page_size,r_page_size);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_pcookie = this.getPcookie();
	ByteArrayRef r_pcookie = that.getPcookie();
    result = compareTo(l_pcookie,r_pcookie);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_port = this.getPort();
	ByteArrayRef r_port = that.getPort();
    result = compareTo(l_port,r_port);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_pvid = this.getPvid();
	ByteArrayRef r_pvid = that.getPvid();
    result = compareTo(l_pvid,r_pvid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_query_term = this.getQuery_term();
	ByteArrayRef r_query_term = that.getQuery_term();
    result = compareTo(l_query_term,r_query_term);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_referrer = this.getReferrer();
	ByteArrayRef r_referrer = that.getReferrer();
    result = compareTo(l_referrer,r_referrer);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_refurl = this.getRefurl();
	ByteArrayRef r_refurl = that.getRefurl();
    result = compareTo(l_refurl,r_refurl);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_region = this.getRegion();
	ByteArrayRef r_region = that.getRegion();
    result = compareTo(l_region,r_region);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_regweek = this.getRegweek();
	ByteArrayRef r_regweek = that.getRegweek();
    result = compareTo(l_regweek,r_regweek);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_sample_id = this.getSample_id();
	ByteArrayRef r_sample_id = that.getSample_id();
    result = compareTo(l_sample_id,r_sample_id);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_search_term = this.getSearch_term();
	ByteArrayRef r_search_term = that.getSearch_term();
    result = compareTo(l_search_term,r_search_term);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_sem_seo = this.getSem_seo();
	ByteArrayRef r_sem_seo = that.getSem_seo();
    result = compareTo(l_sem_seo,r_sem_seo);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_server_code = this.getServer_code();
	ByteArrayRef r_server_code = that.getServer_code();
    result = compareTo(l_server_code,r_server_code);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_spaceid = this.getSpaceid();
	ByteArrayRef r_spaceid = that.getSpaceid();
    result = compareTo(l_spaceid,r_spaceid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_split = this.getSplit();
	ByteArrayRef r_split = that.getSplit();
    result = compareTo(l_split,r_split);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_src_pty = this.getSrc_pty();
	ByteArrayRef r_src_pty = that.getSrc_pty();
    result = compareTo(l_src_pty,r_src_pty);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_src_spaceid = this.getSrc_spaceid();
	ByteArrayRef r_src_spaceid = that.getSrc_spaceid();
    result = compareTo(l_src_spaceid,r_src_spaceid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_srcpvid = this.getSrcpvid();
	ByteArrayRef r_srcpvid = that.getSrcpvid();
    result = compareTo(l_srcpvid,r_srcpvid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_statuscode = this.getStatuscode();
	ByteArrayRef r_statuscode = that.getStatuscode();
    result = compareTo(l_statuscode,r_statuscode);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_tenure = this.getTenure();
	ByteArrayRef r_tenure = that.getTenure();
    result = compareTo(l_tenure,r_tenure);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_timestamp = this.getTimestamp();
	ByteArrayRef r_timestamp = that.getTimestamp();
    result = compareTo(l_timestamp,r_timestamp);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_tp_tags = this.getTp_tags();
	ByteArrayRef r_tp_tags = that.getTp_tags();
    result = compareTo(l_tp_tags,r_tp_tags);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_type = this.getType();
	ByteArrayRef r_type = that.getType();
    result = compareTo(l_type,r_type);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_uni_referrer = this.getUni_referrer();
	ByteArrayRef r_uni_referrer = that.getUni_referrer();
    result = compareTo(l_uni_referrer,r_uni_referrer);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_uni_target_domain = this.getUni_target_domain();
	ByteArrayRef r_uni_target_domain = that.getUni_target_domain();
    result = compareTo(l_uni_target_domain,r_uni_target_domain);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_unmatched_click = this.getUnmatched_click();
	ByteArrayRef r_unmatched_click = that.getUnmatched_click();
    result = compareTo(l_unmatched_click,r_unmatched_click);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_url = this.getUrl();
	ByteArrayRef r_url = that.getUrl();
    result = compareTo(l_url,r_url);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_user_agent = this.getUser_agent();
	ByteArrayRef r_user_agent = that.getUser_agent();
    result = compareTo(l_user_agent,r_user_agent);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_valid = this.getValid();
	ByteArrayRef r_valid = that.getValid();
    result = compareTo(l_valid,r_valid);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_woeid_city = this.getWoeid_city();
	ByteArrayRef r_woeid_city = that.getWoeid_city();
    result = compareTo(l_woeid_city,r_woeid_city);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_woeid_country = this.getWoeid_country();
	ByteArrayRef r_woeid_country = that.getWoeid_country();
    result = compareTo(l_woeid_country,r_woeid_country);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_woeid_dma = this.getWoeid_dma();
	ByteArrayRef r_woeid_dma = that.getWoeid_dma();
    result = compareTo(l_woeid_dma,r_woeid_dma);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_woeid_state = this.getWoeid_state();
	ByteArrayRef r_woeid_state = that.getWoeid_state();
    result = compareTo(l_woeid_state,r_woeid_state);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_woeid_zip = this.getWoeid_zip();
	ByteArrayRef r_woeid_zip = that.getWoeid_zip();
    result = compareTo(l_woeid_zip,r_woeid_zip);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_ydod = this.getYdod();
	ByteArrayRef r_ydod = that.getYdod();
    result = compareTo(l_ydod,r_ydod);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_ydod_raw = this.getYdod_raw();
	ByteArrayRef r_ydod_raw = that.getYdod_raw();
    result = compareTo(l_ydod_raw,r_ydod_raw);
    if (result != 0) {
      return result;
    }

	ByteArrayRef l_yuid = this.getYuid();
	ByteArrayRef r_yuid = that.getYuid();
    result = compareTo(l_yuid,r_yuid);
    if (result != 0) {
      return result;
    }

	// The map columns start here and are ordered first by entry count, so a clickinfo with 2
	// entries sorts before one with 5 whatever they contain, and a null map sorts before any map,
	// even an empty one.
	HashMap<String,ByteArrayRef> l_clickinfo = this.getClickinfo();
	HashMap<String,ByteArrayRef> r_clickinfo = that.getClickinfo();
    result = compareTo(l_clickinfo,r_clickinfo);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_client_pgparams = this.getClient_pgparams();
	HashMap<String,ByteArrayRef> r_client_pgparams = that.getClient_pgparams();
    result = compareTo(l_client_pgparams,r_client_pgparams);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_cookiejar = this.getCookiejar();
	HashMap<String,ByteArrayRef> r_cookiejar = that.getCookiejar();
    result = compareTo(l_cookiejar,r_cookiejar);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_demog = this.getDemog();
	HashMap<String,ByteArrayRef> r_demog = that.getDemog();
    result = compareTo(l_demog,r_demog);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_device_info = this.getDevice_info();
	HashMap<String,ByteArrayRef> r_device_info = that.getDevice_info();
    result = compareTo(l_device_info,r_device_info);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_misc = this.getMisc();
	HashMap<String,ByteArrayRef> r_misc = that.getMisc();
    result = compareTo(l_misc,r_misc);
    if (result != 0) {
      return result;
    }

	HashMap<String,ByteArrayRef> l_pageparams = this.getPageparams();
	HashMap<String,ByteArrayRef> r_pageparams = that.getPageparams();
    result = compareTo(l_pageparams,r_pageparams);
    if (result != 0) {
      return result;
    }

	// The two list columns come last, so their order decides only when every earlier column ties;
	// a list's element count is compared before anything else about it.
	ArrayList<HashMap<String,ByteArrayRef>> l_adinfo = this.getAdinfo();
	ArrayList<HashMap<String,ByteArrayRef>> r_adinfo = that.getAdinfo();
    result = compareTo(l_adinfo,r_adinfo);
    if (result != 0) {
      return result;
    }

	ArrayList<HashMap<String,ByteArrayRef>> l_viewinfo = this.getViewinfo();
	ArrayList<HashMap<String,ByteArrayRef>> r_viewinfo = that.getViewinfo();
    result = compareTo(l_viewinfo,r_viewinfo);
    if (result != 0) {
      return result;
    }

    // Reaching this return means all 80 columns compared equal, so result is 0.
    return result;
  }  // public int compareTo(ABF_v2 that)


 /**
  * While a deserialized row is held, each call decodes the column again into rcStruct, unless a
  * setter has stored a value since the row was read.
  */
 public long getFilterTag()  {
    // fieldsModified is consulted only when a row is held, and the constructor always creates it.
    // The field is cast to LongWritable and passed to the non-marking overload, so bit 0 stays
    // clear after the decode.
    if (deserializedList!=null && !fieldsModified.get(0)) {
    	setFilterTag((org.apache.hadoop.io.LongWritable)deserializedList.getField(0));	}
    // With no held row this is the value last stored by a setter or setValues, or 0 on a new
    // instance.
    return rcStruct.filterTag;
  }

  /**
   * Setting bit 0 stops getFilterTag from reading the held row and makes serialize copy column 0
   * from the newly encoded struct instead of the read bytes.
   */
  public void setFilterTag(long _t)  {
  if(fieldsModified!=null)fieldsModified.set(0);
      rcStruct.filterTag = _t;
  }
/**
 * Loads without setting bit 0, so the value still counts as read rather than changed; getFilterTag
 * and the writable branch of setValues use it. A null writable stores 0.
 */
void setFilterTag( LongWritable t)
  {
      rcStruct.filterTag = t==null?0:t.get();
  }



 /**
  * Reads column 1 like getFilterTag; once setDhrTag has run, column 1 keeps the set value until
  * the next readFields or deserialize clears the bits.
  */
 public long getDhrTag()  {
    if (deserializedList!=null && !fieldsModified.get(1)) {
    	setDhrTag((org.apache.hadoop.io.LongWritable)deserializedList.getField(1));	}
    return rcStruct.dhrTag;
  }

  /**
   * Marks column 1, so a held row's column 1 is replaced on the next serialize.
   */
  public void setDhrTag(long _t)  {
  if(fieldsModified!=null)fieldsModified.set(1);
      rcStruct.dhrTag = _t;
  }
/**
 * Non-marking load of column 1; a null writable gives 0.
 */
void setDhrTag( LongWritable t)
  {
      rcStruct.dhrTag = t==null?0:t.get();
  }



 /**
  * Column 2 is the last long tag; it is read and cached the same way as columns 0 and 1.
  */
 public long getTransformErrorTag()  {
    if (deserializedList!=null && !fieldsModified.get(2)) {
    	setTransformErrorTag((org.apache.hadoop.io.LongWritable)deserializedList.getField(2));	}
    return rcStruct.transformErrorTag;
  }

  /**
   * Marks column 2 for replacement on the next serialize of a held row.
   */
  public void setTransformErrorTag(long _t)  {
  if(fieldsModified!=null)fieldsModified.set(2);
      rcStruct.transformErrorTag = _t;
  }
/**
 * Non-marking load of column 2; a null writable gives 0.
 */
void setTransformErrorTag( LongWritable t)
  {
      rcStruct.transformErrorTag = t==null?0:t.get();
  }



 /**
  * Byte columns follow the same pattern as the tags. The getter decodes column 3 on each call
  * while a row is held and bit 3 is clear. The public setter marks bit 3, and the BytesWritable
  * setter loads without marking.
  */
 public ByteArrayRef getAfcookie()  {
    // Every decode allocates a new ByteArrayRef and array, so two calls on a held row return
    // different objects with equal contents, and edits to a returned array are lost on the next
    // call.
    if (deserializedList!=null && !fieldsModified.get(3)) {
    	setAfcookie((org.apache.hadoop.io.BytesWritable)deserializedList.getField(3));	}
    return rcStruct.afcookie;
  }

  /**
   * Stores the caller's reference itself, so later changes to that ByteArrayRef show up in this
   * record and in what serialize encodes.
   */
  public void setAfcookie(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(3);
      rcStruct.afcookie = _t;
  }
/**
 * A null writable stores null, while a writable with length 0 stores a ByteArrayRef over an empty
 * array, unlike the Buffer path where empty becomes null.
 */
void setAfcookie( BytesWritable t)
  {
      rcStruct.afcookie = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Reads column 4 and copies its bytes on each call while bit 4 is clear; after setAnonymizer_blob
  * it returns the stored reference instead.
  */
 public ByteArrayRef getAnonymizer_blob()  {
    if (deserializedList!=null && !fieldsModified.get(4)) {
    	setAnonymizer_blob((org.apache.hadoop.io.BytesWritable)deserializedList.getField(4));	}
    return rcStruct.anonymizer_blob;
  }

  public void setAnonymizer_blob(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(4);
      rcStruct.anonymizer_blob = _t;
  }
void setAnonymizer_blob( BytesWritable t)
  {
      rcStruct.anonymizer_blob = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 5; a null field in the held row gives null, which compareTo then sorts before
  * any non-null value.
  */
 public ByteArrayRef getBcookie()  {
    if (deserializedList!=null && !fieldsModified.get(5)) {
    	setBcookie((org.apache.hadoop.io.BytesWritable)deserializedList.getField(5));	}
    return rcStruct.bcookie;
  }

  /**
   * Sets bit 5, so after readFields followed by this call, serialize returns the read row with
   * only column 5 replaced.
   */
  public void setBcookie(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(5);
      rcStruct.bcookie = _t;
  }
/**
 * Used by getBcookie and setValues; it replaces rcStruct.bcookie without touching bit 5.
 */
void setBcookie( BytesWritable t)
  {
      rcStruct.bcookie = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getBcookie_ts()  {
    if (deserializedList!=null && !fieldsModified.get(6)) {
    	setBcookie_ts((org.apache.hadoop.io.BytesWritable)deserializedList.getField(6));	}
    return rcStruct.bcookie_ts;
  }

  public void setBcookie_ts(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(6);
      rcStruct.bcookie_ts = _t;
  }
void setBcookie_ts( BytesWritable t)
  {
      rcStruct.bcookie_ts = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 7 from the held row on each call while bit 7 is clear, returning a new copy each
  * time.
  */
 public ByteArrayRef getBirth_year()  {
    if (deserializedList!=null && !fieldsModified.get(7)) {
    	setBirth_year((org.apache.hadoop.io.BytesWritable)deserializedList.getField(7));	}
    return rcStruct.birth_year;
  }

  public void setBirth_year(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(7);
      rcStruct.birth_year = _t;
  }
void setBirth_year( BytesWritable t)
  {
      rcStruct.birth_year = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getBrowser()  {
    if (deserializedList!=null && !fieldsModified.get(8)) {
    	setBrowser((org.apache.hadoop.io.BytesWritable)deserializedList.getField(8));	}
    return rcStruct.browser;
  }

  public void setBrowser(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(8);
      rcStruct.browser = _t;
  }
void setBrowser( BytesWritable t)
  {
      rcStruct.browser = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getCalendar_day()  {
    if (deserializedList!=null && !fieldsModified.get(9)) {
    	setCalendar_day((org.apache.hadoop.io.BytesWritable)deserializedList.getField(9));	}
    return rcStruct.calendar_day;
  }

  public void setCalendar_day(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(9);
      rcStruct.calendar_day = _t;
  }
void setCalendar_day( BytesWritable t)
  {
      rcStruct.calendar_day = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getConnection_speed()  {
    if (deserializedList!=null && !fieldsModified.get(10)) {
    	setConnection_speed((org.apache.hadoop.io.BytesWritable)deserializedList.getField(10));	}
    return rcStruct.connection_speed;
  }

  public void setConnection_speed(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(10);
      rcStruct.connection_speed = _t;
  }
void setConnection_speed( BytesWritable t)
  {
      rcStruct.connection_speed = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getContent_type()  {
    if (deserializedList!=null && !fieldsModified.get(11)) {
    	setContent_type((org.apache.hadoop.io.BytesWritable)deserializedList.getField(11));	}
    return rcStruct.content_type;
  }

  public void setContent_type(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(11);
      rcStruct.content_type = _t;
  }
void setContent_type( BytesWritable t)
  {
      rcStruct.content_type = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getCount_in_metric()  {
    if (deserializedList!=null && !fieldsModified.get(12)) {
    	setCount_in_metric((org.apache.hadoop.io.BytesWritable)deserializedList.getField(12));	}
    return rcStruct.count_in_metric;
  }

  public void setCount_in_metric(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(12);
      rcStruct.count_in_metric = _t;
  }
void setCount_in_metric( BytesWritable t)
  {
      rcStruct.count_in_metric = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getDns()  {
    if (deserializedList!=null && !fieldsModified.get(13)) {
    	setDns((org.apache.hadoop.io.BytesWritable)deserializedList.getField(13));	}
    return rcStruct.dns;
  }

  public void setDns(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(13);
      rcStruct.dns = _t;
  }
void setDns( BytesWritable t)
  {
      rcStruct.dns = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getDst_pty()  {
    if (deserializedList!=null && !fieldsModified.get(14)) {
    	setDst_pty((org.apache.hadoop.io.BytesWritable)deserializedList.getField(14));	}
    return rcStruct.dst_pty;
  }

  public void setDst_pty(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(14);
      rcStruct.dst_pty = _t;
  }
void setDst_pty( BytesWritable t)
  {
      rcStruct.dst_pty = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getDst_spaceid()  {
    if (deserializedList!=null && !fieldsModified.get(15)) {
    	setDst_spaceid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(15));	}
    return rcStruct.dst_spaceid;
  }

  public void setDst_spaceid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(15);
      rcStruct.dst_spaceid = _t;
  }
void setDst_spaceid( BytesWritable t)
  {
      rcStruct.dst_spaceid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getDstpvid()  {
    if (deserializedList!=null && !fieldsModified.get(16)) {
    	setDstpvid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(16));	}
    return rcStruct.dstpvid;
  }

  public void setDstpvid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(16);
      rcStruct.dstpvid = _t;
  }
void setDstpvid( BytesWritable t)
  {
      rcStruct.dstpvid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getEsid()  {
    if (deserializedList!=null && !fieldsModified.get(17)) {
    	setEsid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(17));	}
    return rcStruct.esid;
  }

  public void setEsid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(17);
      rcStruct.esid = _t;
  }
void setEsid( BytesWritable t)
  {
      rcStruct.esid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getEvent_type()  {
    if (deserializedList!=null && !fieldsModified.get(18)) {
    	setEvent_type((org.apache.hadoop.io.BytesWritable)deserializedList.getField(18));	}
    return rcStruct.event_type;
  }

  public void setEvent_type(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(18);
      rcStruct.event_type = _t;
  }
void setEvent_type( BytesWritable t)
  {
      rcStruct.event_type = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getGender()  {
    if (deserializedList!=null && !fieldsModified.get(19)) {
    	setGender((org.apache.hadoop.io.BytesWritable)deserializedList.getField(19));	}
    return rcStruct.gender;
  }

  public void setGender(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(19);
      rcStruct.gender = _t;
  }
void setGender( BytesWritable t)
  {
      rcStruct.gender = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getHostname()  {
    if (deserializedList!=null && !fieldsModified.get(20)) {
    	setHostname((org.apache.hadoop.io.BytesWritable)deserializedList.getField(20));	}
    return rcStruct.hostname;
  }

  public void setHostname(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(20);
      rcStruct.hostname = _t;
  }
void setHostname( BytesWritable t)
  {
      rcStruct.hostname = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getInp_type()  {
    if (deserializedList!=null && !fieldsModified.get(21)) {
    	setInp_type((org.apache.hadoop.io.BytesWritable)deserializedList.getField(21));	}
    return rcStruct.inp_type;
  }

  public void setInp_type(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(21);
      rcStruct.inp_type = _t;
  }
void setInp_type( BytesWritable t)
  {
      rcStruct.inp_type = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 22 from the held row while bit 22 is clear; with no row it returns whatever was
  * last stored, null on a new instance.
  */
 public ByteArrayRef getIp()  {
    if (deserializedList!=null && !fieldsModified.get(22)) {
    	setIp((org.apache.hadoop.io.BytesWritable)deserializedList.getField(22));	}
    return rcStruct.ip;
  }

  /**
   * Sets bit 22, so serialize on a held row rewrites column 22 from rcStruct, including a null
   * stored here.
   */
  public void setIp(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(22);
      rcStruct.ip = _t;
  }
void setIp( BytesWritable t)
  {
      rcStruct.ip = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getIpv6()  {
    if (deserializedList!=null && !fieldsModified.get(23)) {
    	setIpv6((org.apache.hadoop.io.BytesWritable)deserializedList.getField(23));	}
    return rcStruct.ipv6;
  }

  public void setIpv6(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(23);
      rcStruct.ipv6 = _t;
  }
void setIpv6( BytesWritable t)
  {
      rcStruct.ipv6 = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getIucookie()  {
    if (deserializedList!=null && !fieldsModified.get(24)) {
    	setIucookie((org.apache.hadoop.io.BytesWritable)deserializedList.getField(24));	}
    return rcStruct.iucookie;
  }

  public void setIucookie(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(24);
      rcStruct.iucookie = _t;
  }
void setIucookie( BytesWritable t)
  {
      rcStruct.iucookie = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getLogs_domain()  {
    if (deserializedList!=null && !fieldsModified.get(25)) {
    	setLogs_domain((org.apache.hadoop.io.BytesWritable)deserializedList.getField(25));	}
    return rcStruct.logs_domain;
  }

  public void setLogs_domain(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(25);
      rcStruct.logs_domain = _t;
  }
void setLogs_domain( BytesWritable t)
  {
      rcStruct.logs_domain = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMatch_ts()  {
    if (deserializedList!=null && !fieldsModified.get(26)) {
    	setMatch_ts((org.apache.hadoop.io.BytesWritable)deserializedList.getField(26));	}
    return rcStruct.match_ts;
  }

  public void setMatch_ts(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(26);
      rcStruct.match_ts = _t;
  }
void setMatch_ts( BytesWritable t)
  {
      rcStruct.match_ts = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMedia()  {
    if (deserializedList!=null && !fieldsModified.get(27)) {
    	setMedia((org.apache.hadoop.io.BytesWritable)deserializedList.getField(27));	}
    return rcStruct.media;
  }

  public void setMedia(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(27);
      rcStruct.media = _t;
  }
void setMedia( BytesWritable t)
  {
      rcStruct.media = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMobile_carrier()  {
    if (deserializedList!=null && !fieldsModified.get(28)) {
    	setMobile_carrier((org.apache.hadoop.io.BytesWritable)deserializedList.getField(28));	}
    return rcStruct.mobile_carrier;
  }

  public void setMobile_carrier(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(28);
      rcStruct.mobile_carrier = _t;
  }
void setMobile_carrier( BytesWritable t)
  {
      rcStruct.mobile_carrier = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMobile_make()  {
    if (deserializedList!=null && !fieldsModified.get(29)) {
    	setMobile_make((org.apache.hadoop.io.BytesWritable)deserializedList.getField(29));	}
    return rcStruct.mobile_make;
  }

  public void setMobile_make(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(29);
      rcStruct.mobile_make = _t;
  }
void setMobile_make( BytesWritable t)
  {
      rcStruct.mobile_make = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMobile_model()  {
    if (deserializedList!=null && !fieldsModified.get(30)) {
    	setMobile_model((org.apache.hadoop.io.BytesWritable)deserializedList.getField(30));	}
    return rcStruct.mobile_model;
  }

  public void setMobile_model(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(30);
      rcStruct.mobile_model = _t;
  }
void setMobile_model( BytesWritable t)
  {
      rcStruct.mobile_model = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getMs()  {
    if (deserializedList!=null && !fieldsModified.get(31)) {
    	setMs((org.apache.hadoop.io.BytesWritable)deserializedList.getField(31));	}
    return rcStruct.ms;
  }

  public void setMs(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(31);
      rcStruct.ms = _t;
  }
void setMs( BytesWritable t)
  {
      rcStruct.ms = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getOs()  {
    if (deserializedList!=null && !fieldsModified.get(32)) {
    	setOs((org.apache.hadoop.io.BytesWritable)deserializedList.getField(32));	}
    return rcStruct.os;
  }

  public void setOs(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(32);
      rcStruct.os = _t;
  }
void setOs( BytesWritable t)
  {
      rcStruct.os = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getPage_load_time()  {
    if (deserializedList!=null && !fieldsModified.get(33)) {
    	setPage_load_time((org.apache.hadoop.io.BytesWritable)deserializedList.getField(33));	}
    return rcStruct.page_load_time;
  }

  public void setPage_load_time(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(33);
      rcStruct.page_load_time = _t;
  }
void setPage_load_time( BytesWritable t)
  {
      rcStruct.page_load_time = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getPage_size()  {
    if (deserializedList!=null && !fieldsModified.get(34)) {
    	setPage_size((org.apache.hadoop.io.BytesWritable)deserializedList.getField(34));	}
    return rcStruct.page_size;
  }

  public void setPage_size(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(34);
      rcStruct.page_size = _t;
  }
void setPage_size( BytesWritable t)
  {
      rcStruct.page_size = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getPcookie()  {
    if (deserializedList!=null && !fieldsModified.get(35)) {
    	setPcookie((org.apache.hadoop.io.BytesWritable)deserializedList.getField(35));	}
    return rcStruct.pcookie;
  }

  public void setPcookie(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(35);
      rcStruct.pcookie = _t;
  }
void setPcookie( BytesWritable t)
  {
      rcStruct.pcookie = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 36 as a BytesWritable like the other byte columns; the bytes are returned raw
  * and are not parsed as a number here.
  */
 public ByteArrayRef getPort()  {
    if (deserializedList!=null && !fieldsModified.get(36)) {
    	setPort((org.apache.hadoop.io.BytesWritable)deserializedList.getField(36));	}
    return rcStruct.port;
  }

  public void setPort(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(36);
      rcStruct.port = _t;
  }
void setPort( BytesWritable t)
  {
      rcStruct.port = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getPvid()  {
    if (deserializedList!=null && !fieldsModified.get(37)) {
    	setPvid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(37));	}
    return rcStruct.pvid;
  }

  public void setPvid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(37);
      rcStruct.pvid = _t;
  }
void setPvid( BytesWritable t)
  {
      rcStruct.pvid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getQuery_term()  {
    if (deserializedList!=null && !fieldsModified.get(38)) {
    	setQuery_term((org.apache.hadoop.io.BytesWritable)deserializedList.getField(38));	}
    return rcStruct.query_term;
  }

  public void setQuery_term(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(38);
      rcStruct.query_term = _t;
  }
void setQuery_term( BytesWritable t)
  {
      rcStruct.query_term = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getReferrer()  {
    if (deserializedList!=null && !fieldsModified.get(39)) {
    	setReferrer((org.apache.hadoop.io.BytesWritable)deserializedList.getField(39));	}
    return rcStruct.referrer;
  }

  public void setReferrer(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(39);
      rcStruct.referrer = _t;
  }
void setReferrer( BytesWritable t)
  {
      rcStruct.referrer = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getRefurl()  {
    if (deserializedList!=null && !fieldsModified.get(40)) {
    	setRefurl((org.apache.hadoop.io.BytesWritable)deserializedList.getField(40));	}
    return rcStruct.refurl;
  }

  public void setRefurl(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(40);
      rcStruct.refurl = _t;
  }
void setRefurl( BytesWritable t)
  {
      rcStruct.refurl = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getRegion()  {
    if (deserializedList!=null && !fieldsModified.get(41)) {
    	setRegion((org.apache.hadoop.io.BytesWritable)deserializedList.getField(41));	}
    return rcStruct.region;
  }

  public void setRegion(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(41);
      rcStruct.region = _t;
  }
void setRegion( BytesWritable t)
  {
      rcStruct.region = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getRegweek()  {
    if (deserializedList!=null && !fieldsModified.get(42)) {
    	setRegweek((org.apache.hadoop.io.BytesWritable)deserializedList.getField(42));	}
    return rcStruct.regweek;
  }

  public void setRegweek(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(42);
      rcStruct.regweek = _t;
  }
void setRegweek( BytesWritable t)
  {
      rcStruct.regweek = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSample_id()  {
    if (deserializedList!=null && !fieldsModified.get(43)) {
    	setSample_id((org.apache.hadoop.io.BytesWritable)deserializedList.getField(43));	}
    return rcStruct.sample_id;
  }

  public void setSample_id(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(43);
      rcStruct.sample_id = _t;
  }
void setSample_id( BytesWritable t)
  {
      rcStruct.sample_id = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSearch_term()  {
    if (deserializedList!=null && !fieldsModified.get(44)) {
    	setSearch_term((org.apache.hadoop.io.BytesWritable)deserializedList.getField(44));	}
    return rcStruct.search_term;
  }

  public void setSearch_term(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(44);
      rcStruct.search_term = _t;
  }
void setSearch_term( BytesWritable t)
  {
      rcStruct.search_term = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSem_seo()  {
    if (deserializedList!=null && !fieldsModified.get(45)) {
    	setSem_seo((org.apache.hadoop.io.BytesWritable)deserializedList.getField(45));	}
    return rcStruct.sem_seo;
  }

  public void setSem_seo(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(45);
      rcStruct.sem_seo = _t;
  }
void setSem_seo( BytesWritable t)
  {
      rcStruct.sem_seo = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getServer_code()  {
    if (deserializedList!=null && !fieldsModified.get(46)) {
    	setServer_code((org.apache.hadoop.io.BytesWritable)deserializedList.getField(46));	}
    return rcStruct.server_code;
  }

  public void setServer_code(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(46);
      rcStruct.server_code = _t;
  }
void setServer_code( BytesWritable t)
  {
      rcStruct.server_code = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSpaceid()  {
    if (deserializedList!=null && !fieldsModified.get(47)) {
    	setSpaceid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(47));	}
    return rcStruct.spaceid;
  }

  public void setSpaceid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(47);
      rcStruct.spaceid = _t;
  }
void setSpaceid( BytesWritable t)
  {
      rcStruct.spaceid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSplit()  {
    if (deserializedList!=null && !fieldsModified.get(48)) {
    	setSplit((org.apache.hadoop.io.BytesWritable)deserializedList.getField(48));	}
    return rcStruct.split;
  }

  public void setSplit(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(48);
      rcStruct.split = _t;
  }
void setSplit( BytesWritable t)
  {
      rcStruct.split = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSrc_pty()  {
    if (deserializedList!=null && !fieldsModified.get(49)) {
    	setSrc_pty((org.apache.hadoop.io.BytesWritable)deserializedList.getField(49));	}
    return rcStruct.src_pty;
  }

  public void setSrc_pty(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(49);
      rcStruct.src_pty = _t;
  }
void setSrc_pty( BytesWritable t)
  {
      rcStruct.src_pty = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSrc_spaceid()  {
    if (deserializedList!=null && !fieldsModified.get(50)) {
    	setSrc_spaceid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(50));	}
    return rcStruct.src_spaceid;
  }

  public void setSrc_spaceid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(50);
      rcStruct.src_spaceid = _t;
  }
void setSrc_spaceid( BytesWritable t)
  {
      rcStruct.src_spaceid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getSrcpvid()  {
    if (deserializedList!=null && !fieldsModified.get(51)) {
    	setSrcpvid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(51));	}
    return rcStruct.srcpvid;
  }

  public void setSrcpvid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(51);
      rcStruct.srcpvid = _t;
  }
void setSrcpvid( BytesWritable t)
  {
      rcStruct.srcpvid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getStatuscode()  {
    if (deserializedList!=null && !fieldsModified.get(52)) {
    	setStatuscode((org.apache.hadoop.io.BytesWritable)deserializedList.getField(52));	}
    return rcStruct.statuscode;
  }

  public void setStatuscode(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(52);
      rcStruct.statuscode = _t;
  }
void setStatuscode( BytesWritable t)
  {
      rcStruct.statuscode = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getTenure()  {
    if (deserializedList!=null && !fieldsModified.get(53)) {
    	setTenure((org.apache.hadoop.io.BytesWritable)deserializedList.getField(53));	}
    return rcStruct.tenure;
  }

  public void setTenure(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(53);
      rcStruct.tenure = _t;
  }
void setTenure( BytesWritable t)
  {
      rcStruct.tenure = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 54 as raw bytes; compareTo orders these bytes lexicographically, not by any
  * numeric value they may encode.
  */
 public ByteArrayRef getTimestamp()  {
    if (deserializedList!=null && !fieldsModified.get(54)) {
    	setTimestamp((org.apache.hadoop.io.BytesWritable)deserializedList.getField(54));	}
    return rcStruct.timestamp;
  }

  /**
   * Marks column 54; the stored reference is encoded as is by the next serialize.
   */
  public void setTimestamp(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(54);
      rcStruct.timestamp = _t;
  }
void setTimestamp( BytesWritable t)
  {
      rcStruct.timestamp = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getTp_tags()  {
    if (deserializedList!=null && !fieldsModified.get(55)) {
    	setTp_tags((org.apache.hadoop.io.BytesWritable)deserializedList.getField(55));	}
    return rcStruct.tp_tags;
  }

  public void setTp_tags(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(55);
      rcStruct.tp_tags = _t;
  }
void setTp_tags( BytesWritable t)
  {
      rcStruct.tp_tags = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getType()  {
    if (deserializedList!=null && !fieldsModified.get(56)) {
    	setType((org.apache.hadoop.io.BytesWritable)deserializedList.getField(56));	}
    return rcStruct.type;
  }

  public void setType(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(56);
      rcStruct.type = _t;
  }
void setType( BytesWritable t)
  {
      rcStruct.type = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getUni_referrer()  {
    if (deserializedList!=null && !fieldsModified.get(57)) {
    	setUni_referrer((org.apache.hadoop.io.BytesWritable)deserializedList.getField(57));	}
    return rcStruct.uni_referrer;
  }

  public void setUni_referrer(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(57);
      rcStruct.uni_referrer = _t;
  }
void setUni_referrer( BytesWritable t)
  {
      rcStruct.uni_referrer = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getUni_target_domain()  {
    if (deserializedList!=null && !fieldsModified.get(58)) {
    	setUni_target_domain((org.apache.hadoop.io.BytesWritable)deserializedList.getField(58));	}
    return rcStruct.uni_target_domain;
  }

  public void setUni_target_domain(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(58);
      rcStruct.uni_target_domain = _t;
  }
void setUni_target_domain( BytesWritable t)
  {
      rcStruct.uni_target_domain = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getUnmatched_click()  {
    if (deserializedList!=null && !fieldsModified.get(59)) {
    	setUnmatched_click((org.apache.hadoop.io.BytesWritable)deserializedList.getField(59));	}
    return rcStruct.unmatched_click;
  }

  public void setUnmatched_click(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(59);
      rcStruct.unmatched_click = _t;
  }
void setUnmatched_click( BytesWritable t)
  {
      rcStruct.unmatched_click = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 60 while bit 60 is clear; the copy made on each call has exactly the value's
  * length.
  */
 public ByteArrayRef getUrl()  {
    if (deserializedList!=null && !fieldsModified.get(60)) {
    	setUrl((org.apache.hadoop.io.BytesWritable)deserializedList.getField(60));	}
    return rcStruct.url;
  }

  public void setUrl(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(60);
      rcStruct.url = _t;
  }
void setUrl( BytesWritable t)
  {
      rcStruct.url = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getUser_agent()  {
    if (deserializedList!=null && !fieldsModified.get(61)) {
    	setUser_agent((org.apache.hadoop.io.BytesWritable)deserializedList.getField(61));	}
    return rcStruct.user_agent;
  }

  public void setUser_agent(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(61);
      rcStruct.user_agent = _t;
  }
void setUser_agent( BytesWritable t)
  {
      rcStruct.user_agent = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getValid()  {
    if (deserializedList!=null && !fieldsModified.get(62)) {
    	setValid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(62));	}
    return rcStruct.valid;
  }

  public void setValid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(62);
      rcStruct.valid = _t;
  }
void setValid( BytesWritable t)
  {
      rcStruct.valid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getWoeid_city()  {
    if (deserializedList!=null && !fieldsModified.get(63)) {
    	setWoeid_city((org.apache.hadoop.io.BytesWritable)deserializedList.getField(63));	}
    return rcStruct.woeid_city;
  }

  public void setWoeid_city(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(63);
      rcStruct.woeid_city = _t;
  }
void setWoeid_city( BytesWritable t)
  {
      rcStruct.woeid_city = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getWoeid_country()  {
    if (deserializedList!=null && !fieldsModified.get(64)) {
    	setWoeid_country((org.apache.hadoop.io.BytesWritable)deserializedList.getField(64));	}
    return rcStruct.woeid_country;
  }

  public void setWoeid_country(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(64);
      rcStruct.woeid_country = _t;
  }
void setWoeid_country( BytesWritable t)
  {
      rcStruct.woeid_country = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getWoeid_dma()  {
    if (deserializedList!=null && !fieldsModified.get(65)) {
    	setWoeid_dma((org.apache.hadoop.io.BytesWritable)deserializedList.getField(65));	}
    return rcStruct.woeid_dma;
  }

  public void setWoeid_dma(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(65);
      rcStruct.woeid_dma = _t;
  }
void setWoeid_dma( BytesWritable t)
  {
      rcStruct.woeid_dma = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getWoeid_state()  {
    if (deserializedList!=null && !fieldsModified.get(66)) {
    	setWoeid_state((org.apache.hadoop.io.BytesWritable)deserializedList.getField(66));	}
    return rcStruct.woeid_state;
  }

  public void setWoeid_state(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(66);
      rcStruct.woeid_state = _t;
  }
void setWoeid_state( BytesWritable t)
  {
      rcStruct.woeid_state = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getWoeid_zip()  {
    if (deserializedList!=null && !fieldsModified.get(67)) {
    	setWoeid_zip((org.apache.hadoop.io.BytesWritable)deserializedList.getField(67));	}
    return rcStruct.woeid_zip;
  }

  public void setWoeid_zip(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(67);
      rcStruct.woeid_zip = _t;
  }
void setWoeid_zip( BytesWritable t)
  {
      rcStruct.woeid_zip = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 68 as raw bytes, like every byte column from 3 to 70.
  */
 public ByteArrayRef getYdod()  {
    if (deserializedList!=null && !fieldsModified.get(68)) {
    	setYdod((org.apache.hadoop.io.BytesWritable)deserializedList.getField(68));	}
    return rcStruct.ydod;
  }

  public void setYdod(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(68);
      rcStruct.ydod = _t;
  }
void setYdod( BytesWritable t)
  {
      rcStruct.ydod = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 public ByteArrayRef getYdod_raw()  {
    if (deserializedList!=null && !fieldsModified.get(69)) {
    	setYdod_raw((org.apache.hadoop.io.BytesWritable)deserializedList.getField(69));	}
    return rcStruct.ydod_raw;
  }

  public void setYdod_raw(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(69);
      rcStruct.ydod_raw = _t;
  }
void setYdod_raw( BytesWritable t)
  {
      rcStruct.ydod_raw = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Column 70 is the last byte column; from index 71 the getters cast the field to LazyBinaryMap
  * instead of BytesWritable.
  */
 public ByteArrayRef getYuid()  {
    if (deserializedList!=null && !fieldsModified.get(70)) {
    	setYuid((org.apache.hadoop.io.BytesWritable)deserializedList.getField(70));	}
    return rcStruct.yuid;
  }

  /**
   * Marks column 70 and keeps the caller's reference.
   */
  public void setYuid(ByteArrayRef _t)  {
  if(fieldsModified!=null)fieldsModified.set(70);
      rcStruct.yuid = _t;
  }
/**
 * Non-marking load of column 70 used by getYuid and setValues.
 */
void setYuid( BytesWritable t)
  {
      rcStruct.yuid = t==null?null:BytesWritable2ByteArrayRef(t);
  }



 /**
  * Decodes column 71 by casting it to LazyBinaryMap and building a new HashMap, so each call on a
  * held row returns a fresh map. Changes made to that map are lost on the next call unless the map
  * is passed back through setClickinfo, which sets bit 71.
  */
 public HashMap<String,ByteArrayRef> getClickinfo()  {
    if (deserializedList!=null && !fieldsModified.get(71)) {
    	setClickinfo((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(71));	}
    return rcStruct.clickinfo;
  }

  /**
   * Keeps the caller's map itself, so later edits to it reach the record and the next serialize.
   */
  public void setClickinfo(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(71);
      rcStruct.clickinfo = _t;
  }

/**
 * Public overload for maps of Buffer values: it sets bit 71 and builds a new HashMap whose values
 * are copies, with null or zero-count Buffers stored as null. For example {a: 2-byte Buffer, b:
 * empty Buffer} becomes {a: 2-byte ref, b: null}; keys are kept as given, including a null key.
 */
public void setClickinfo( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(71);
      if(t==null)
        rcStruct.clickinfo = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.clickinfo = lazy_t;
      }
  }


/**
 * Package-private load from the lazy row, used by getClickinfo and setValues, that leaves bit 71
 * clear. Each key must be Text and becomes a String, each value must be BytesWritable and is
 * copied, and null keys and values stay null.
 */
void setClickinfo( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.clickinfo = null;
      else{
	// The entries are copied into a new HashMap of Strings and copied arrays, so the result holds
	// none of the lazy map's objects.
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.clickinfo = boxed_t;}
  }

 /**
  * Decodes column 72 into a new HashMap on each call while bit 72 is clear, the same way as
  * clickinfo.
  */
 public HashMap<String,ByteArrayRef> getClient_pgparams()  {
    if (deserializedList!=null && !fieldsModified.get(72)) {
    	setClient_pgparams((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(72));	}
    return rcStruct.client_pgparams;
  }

  /**
   * Marks column 72 and keeps the caller's map by reference.
   */
  public void setClient_pgparams(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(72);
      rcStruct.client_pgparams = _t;
  }

/**
 * Converts a Buffer-valued map for column 72 and sets bit 72; empty Buffer values become null.
 */
public void setClient_pgparams( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(72);
      if(t==null)
        rcStruct.client_pgparams = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.client_pgparams = lazy_t;
      }
  }


/**
 * Non-marking load of column 72 from a LazyBinaryMap; keys must be Text and values BytesWritable.
 */
void setClient_pgparams( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.client_pgparams = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.client_pgparams = boxed_t;}
  }

 /**
  * Decodes column 73 into a new HashMap on each call while bit 73 is clear.
  */
 public HashMap<String,ByteArrayRef> getCookiejar()  {
    if (deserializedList!=null && !fieldsModified.get(73)) {
    	setCookiejar((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(73));	}
    return rcStruct.cookiejar;
  }

  /**
   * Marks column 73 and stores the caller's map.
   */
  public void setCookiejar(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(73);
      rcStruct.cookiejar = _t;
  }

/**
 * Converts a Buffer-valued map for column 73 and sets bit 73; a null map stores null.
 */
public void setCookiejar( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(73);
      if(t==null)
        rcStruct.cookiejar = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.cookiejar = lazy_t;
      }
  }


/**
 * Non-marking load of column 73; an empty lazy map gives an empty HashMap, not null.
 */
void setCookiejar( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.cookiejar = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.cookiejar = boxed_t;}
  }

 /**
  * Decodes column 74 into a new HashMap on each call while bit 74 is clear.
  */
 public HashMap<String,ByteArrayRef> getDemog()  {
    if (deserializedList!=null && !fieldsModified.get(74)) {
    	setDemog((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(74));	}
    return rcStruct.demog;
  }

  /**
   * Marks column 74 and stores the caller's map.
   */
  public void setDemog(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(74);
      rcStruct.demog = _t;
  }

/**
 * Converts a Buffer-valued map for column 74 and sets bit 74.
 */
public void setDemog( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(74);
      if(t==null)
        rcStruct.demog = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.demog = lazy_t;
      }
  }


/**
 * Non-marking load of column 74 from the lazy row.
 */
void setDemog( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.demog = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.demog = boxed_t;}
  }

 /**
  * Decodes column 75 into a new HashMap on each call while bit 75 is clear.
  */
 public HashMap<String,ByteArrayRef> getDevice_info()  {
    if (deserializedList!=null && !fieldsModified.get(75)) {
    	setDevice_info((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(75));	}
    return rcStruct.device_info;
  }

  /**
   * Marks column 75 and stores the caller's map.
   */
  public void setDevice_info(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(75);
      rcStruct.device_info = _t;
  }

/**
 * Converts a Buffer-valued map for column 75 and sets bit 75.
 */
public void setDevice_info( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(75);
      if(t==null)
        rcStruct.device_info = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.device_info = lazy_t;
      }
  }


/**
 * Non-marking load of column 75 from the lazy row.
 */
void setDevice_info( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.device_info = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.device_info = boxed_t;}
  }

 /**
  * Decodes column 76 into a new HashMap on each call while bit 76 is clear.
  */
 public HashMap<String,ByteArrayRef> getMisc()  {
    if (deserializedList!=null && !fieldsModified.get(76)) {
    	setMisc((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(76));	}
    return rcStruct.misc;
  }

  /**
   * Marks column 76 and stores the caller's map.
   */
  public void setMisc(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(76);
      rcStruct.misc = _t;
  }

/**
 * Converts a Buffer-valued map for column 76 and sets bit 76.
 */
public void setMisc( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(76);
      if(t==null)
        rcStruct.misc = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.misc = lazy_t;
      }
  }


/**
 * Non-marking load of column 76 from the lazy row.
 */
void setMisc( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.misc = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.misc = boxed_t;}
  }

 /**
  * Column 77 is the last map column; the two columns after it are lists of maps.
  */
 public HashMap<String,ByteArrayRef> getPageparams()  {
    if (deserializedList!=null && !fieldsModified.get(77)) {
    	setPageparams((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryMap)deserializedList.getField(77));	}
    return rcStruct.pageparams;
  }

  /**
   * Marks column 77 and stores the caller's map.
   */
  public void setPageparams(HashMap<String,ByteArrayRef> _t)  {
  if(fieldsModified!=null)fieldsModified.set(77);
      rcStruct.pageparams = _t;
  }

/**
 * Converts a Buffer-valued map for column 77 and sets bit 77.
 */
public void setPageparams( HashMap<String,Buffer> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(77);
      if(t==null)
        rcStruct.pageparams = null;
      else {
       HashMap<String,ByteArrayRef> lazy_t = new HashMap<String,ByteArrayRef>();
       for(Entry<String,Buffer> e:t.entrySet()) 
          lazy_t.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
       rcStruct.pageparams = lazy_t;
      }
  }


/**
 * Non-marking load of column 77 from the lazy row.
 */
void setPageparams( LazyBinaryMap t)
  {
      if(t==null)
	rcStruct.pageparams = null;
      else{
	Map<Object,Object> lazy_t = t.getMap();
	HashMap<String,ByteArrayRef> boxed_t = new HashMap<String,ByteArrayRef>();
	for(Iterator<Map.Entry<Object,Object>> iter = lazy_t.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		boxed_t.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
      rcStruct.pageparams = boxed_t;}
  }

 /**
  * Decodes column 78 as a LazyBinaryArray into a new ArrayList of new HashMaps on every call while
  * bit 78 is clear, so edits to the returned list or its maps need setAdinfo to stick.
  */
 public ArrayList<HashMap<String,ByteArrayRef>> getAdinfo()  {
    if (deserializedList!=null && !fieldsModified.get(78)) {
    	setAdinfo((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryArray)deserializedList.getField(78));	}
    return rcStruct.adinfo;
  }

  /**
   * Marks column 78 and keeps the caller's list, whose element maps are likewise shared.
   */
  public void setAdinfo(ArrayList<HashMap<String,ByteArrayRef>> _t)  {
  if(fieldsModified!=null)fieldsModified.set(78);
      rcStruct.adinfo = _t;
  }

/**
 * Builds a new list of the same length; each null element stays null at its index and each map is
 * converted like the Buffer map setters. For example [{k: 3-byte Buffer}, null, {}] becomes [{k:
 * 3-byte ref}, null, {}].
 */
public void setAdinfo( ArrayList<HashMap<String,Buffer>> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(78);
    if(t==null)
	rcStruct.adinfo = null;
      else{
	HashMap<String,ByteArrayRef> boxed_t;
      	List<HashMap<String,Buffer>> lazy_t = (List<HashMap<String,Buffer>>)t;
      	ArrayList<HashMap<String,ByteArrayRef>> ret_t = new ArrayList<HashMap<String,ByteArrayRef>>();
		for(int i=0;i<lazy_t.size();i++){
			HashMap<String,Buffer> it = lazy_t.get(i);
			if(it==null)
				boxed_t=null;
			else{
		HashMap<String,ByteArrayRef> new_it = new HashMap<String,ByteArrayRef>();
		for(Entry<String,Buffer> e:it.entrySet()) 
          		new_it.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
			boxed_t = new_it;
			}
			// boxed_t is added for null items too, which keeps every element at its original
			// index.
			ret_t.add(boxed_t);
		}
        rcStruct.adinfo = ret_t;
      }
  }


/**
 * Loads column 78 without setting bit 78. Every non-null element must be a LazyBinaryMap, whose
 * Text keys and BytesWritable values are converted as in setClickinfo(LazyBinaryMap).
 */
void setAdinfo( LazyBinaryArray t)
  {
      if(t==null)
	rcStruct.adinfo = null;
      else{
	HashMap<String,ByteArrayRef> boxed_t;
      	List<Object> lazy_t = t.getList();
      	ArrayList<HashMap<String,ByteArrayRef>> ret_t = new ArrayList<HashMap<String,ByteArrayRef>>();
		for(int i=0;i<lazy_t.size();i++){
			Object item = lazy_t.get(i);
			if(item==null)
				boxed_t=null;
			else{
		// getMap is called once per element, so a list of n maps decodes n lazy maps in this loop.
		Map<Object,Object> item_m = ((LazyBinaryMap)item).getMap();
		HashMap<String,ByteArrayRef> new_it = new HashMap<String,ByteArrayRef>();
		for(Iterator<Map.Entry<Object,Object>> iter = item_m.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		new_it.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
		boxed_t = new_it;
			}
			// A null element of the lazy list is added as null, so the result has exactly
			// getList().size() entries.
			ret_t.add(boxed_t);
		}
        rcStruct.adinfo = ret_t;
      }
  }

 /**
  * Column 79 is the last column; it is decoded the same way as adinfo, into new objects on each
  * call.
  */
 public ArrayList<HashMap<String,ByteArrayRef>> getViewinfo()  {
    if (deserializedList!=null && !fieldsModified.get(79)) {
    	setViewinfo((org.apache.hadoop.hive.serde2.lazybinary.LazyBinaryArray)deserializedList.getField(79));	}
    return rcStruct.viewinfo;
  }

  /**
   * Marks column 79 and keeps the caller's list.
   */
  public void setViewinfo(ArrayList<HashMap<String,ByteArrayRef>> _t)  {
  if(fieldsModified!=null)fieldsModified.set(79);
      rcStruct.viewinfo = _t;
  }

/**
 * Converts a list of Buffer-valued maps for column 79 and sets bit 79; null elements are kept in
 * place.
 */
public void setViewinfo( ArrayList<HashMap<String,Buffer>> t,boolean temp)
  {
  if(fieldsModified!=null)fieldsModified.set(79);
    if(t==null)
	rcStruct.viewinfo = null;
      else{
	HashMap<String,ByteArrayRef> boxed_t;
      	List<HashMap<String,Buffer>> lazy_t = (List<HashMap<String,Buffer>>)t;
      	ArrayList<HashMap<String,ByteArrayRef>> ret_t = new ArrayList<HashMap<String,ByteArrayRef>>();
		for(int i=0;i<lazy_t.size();i++){
			HashMap<String,Buffer> it = lazy_t.get(i);
			if(it==null)
				boxed_t=null;
			else{
		HashMap<String,ByteArrayRef> new_it = new HashMap<String,ByteArrayRef>();
		for(Entry<String,Buffer> e:it.entrySet()) 
          		new_it.put(e.getKey()==null?null:e.getKey(),e.getValue()==null?null:Buffer2ByteArrayRef(e.getValue()));
			boxed_t = new_it;
			}
			ret_t.add(boxed_t);
		}
        rcStruct.viewinfo = ret_t;
      }
  }


/**
 * Non-marking load of column 79; each non-null element must be a LazyBinaryMap.
 */
void setViewinfo( LazyBinaryArray t)
  {
      if(t==null)
	rcStruct.viewinfo = null;
      else{
	HashMap<String,ByteArrayRef> boxed_t;
      	List<Object> lazy_t = t.getList();
      	ArrayList<HashMap<String,ByteArrayRef>> ret_t = new ArrayList<HashMap<String,ByteArrayRef>>();
		for(int i=0;i<lazy_t.size();i++){
			Object item = lazy_t.get(i);
			if(item==null)
				boxed_t=null;
			else{
		Map<Object,Object> item_m = ((LazyBinaryMap)item).getMap();
		HashMap<String,ByteArrayRef> new_it = new HashMap<String,ByteArrayRef>();
		for(Iterator<Map.Entry<Object,Object>> iter = item_m.entrySet().iterator();iter.hasNext();){
		Entry<Object,Object> e = iter.next();
		new_it.put(e.getKey()==null?null:Text2String(e.getKey()),e.getValue()==null?null:BytesWritable2ByteArrayRef((BytesWritable)e.getValue()));
	}
		boxed_t = new_it;
			}
			ret_t.add(boxed_t);
		}
        rcStruct.viewinfo = ret_t;
      }
  }


	/**
	 * Static converter in the other direction: passes the ByteArrayRef's whole data array to a new
	 * Buffer, and a null ref gives null.
	 */
	public static Buffer ByteArrayRef2Buffer(ByteArrayRef b){
		return b==null?null:new Buffer(b.getData());
	}

	/**
	 * Casts its argument to BytesWritable, so a value of another type throws ClassCastException.
	 * getBytes can return a backing array longer than the value, so only getLength bytes are
	 * copied into a new array sized by getSize, which gives the same count; a 5-byte value in an
	 * 8-byte buffer yields a 5-byte array.
	 */
	private ByteArrayRef BytesWritable2ByteArrayRef(Object t){
		if(t!=null){
				ByteArrayRef ret = new ByteArrayRef();
				byte[] origin_data = ((BytesWritable)t).getBytes();
				byte[] origin_bytes=new byte[((BytesWritable)t).getSize()];
				System.arraycopy(origin_data,0,origin_bytes,0,(((BytesWritable)t).getLength()));
				ret.setData(origin_bytes);
				return ret;
			}
		return null;
	}

	/**
	 * An empty Buffer becomes null, just like a null Buffer, so an empty value and a missing value
	 * are stored the same way. The counted bytes from get() are copied.
	 */
	private ByteArrayRef Buffer2ByteArrayRef(Buffer t){
		if(t!=null && t.getCount()>0){
				ByteArrayRef ret = new ByteArrayRef();
				// Buffer's array can be larger than its count, so copyOf truncates it: a Buffer
				// with capacity 16 holding 4 bytes yields a 4-byte array.
				ret.setData(Arrays.copyOf(t.get(), t.getCount()));
				return ret;
			}
		return null;
	}

	/**
	 * Casts to Text, so a map key of any other type throws ClassCastException; toString decodes
	 * the Text's bytes as UTF-8.
	 */
	private String Text2String(Object t){
		return ((Text) t).toString();
	}

	/**
	 * rcStruct is the editable copy of the record. deserializedList is the lazy row that getters
	 * read from. serializedData holds the raw columns from readFields or deserialize, which partial
	 * serialize reuses.
	 */
	RCStruct rcStruct=new RCStruct();
	LazyBinaryColumnarStruct deserializedList = null;
	/**
	 * Set by the public setters and cleared by readFields and deserialize; serialize reads it to
	 * choose which columns to replace in serializedData.
	 */
	BitSet fieldsModified;
	BytesRefArrayWritable serializedData = null;
  	/**
  	 * Reflection inspector over RCStruct in JAVA mode; serialize encodes rcStruct through it and
  	 * getObjectInspector returns it. It is shared by every instance and rebuilt by getColumnCount.
  	 */
  	static StructObjectInspector oi;
 	/**
 	 * Columnar lazy-binary inspector built from the same field names and types as oi.
 	 */
 	static ObjectInspector lazy_oi;
	/**
	 * Shared serde; a null value tells the constructor that the static setup has not yet run.
	 */
	static LazyBinaryColumnarSerDe serde;
	/**
	 * Number of fields the inspector finds in RCStruct, 80 for the fields above; it sizes each new
	 * fieldsModified.
	 */
	static int columnCount;

  /**
   * The inspector, serde and column count are static and are built only by the first instance,
   * when serde is still null. Every instance gets its own fieldsModified BitSet.
   */
  public ABF_v2() throws SerDeException {
if(serde==null){
  // JAVA options make the inspector read RCStruct's fields by reflection, so each of its fields
  // becomes one column.
  oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
  List<? extends StructField> l = this.oi.getAllStructFieldRefs();
  columnCount = l.size();

  Properties props = new Properties();
  // The serde gets its columns and columns.types properties from the inspector, so its schema
  // follows RCStruct's fields rather than the strings from getColumnNames and getColumnTypes.
  String cols=ObjectInspectorUtils.getFieldNames(oi);
  props.setProperty("columns",cols);
  String types=ObjectInspectorUtils.getFieldTypes(oi);
  props.setProperty("columns.types",types);

  ArrayList<String> lCols = new ArrayList<String>();
  ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();

  // Builds parallel name and TypeInfo lists, one entry per field, in the same order as the struct
  // field refs.
  for (int cIdx = 0; cIdx < l.size(); cIdx++) {
       lCols.add(l.get(cIdx).getFieldName());
       lTypes.add(TypeInfoUtils.getTypeInfoFromObjectInspector(l.get(cIdx).getFieldObjectInspector()));
  }

  lazy_oi= LazyBinaryFactory.createColumnarStructInspector(lCols,lTypes);
  serde = new LazyBinaryColumnarSerDe();
  // initialize reads the two properties set above; a SerDeException from it propagates out of the
  // constructor, and the factory in the static block then returns null.
  serde.initialize(new Configuration(),props);
}
  // Bit i marks column i as changed since the last read.
  fieldsModified = new BitSet(columnCount);
  }

  /**
   * With no held row it encodes the whole of rcStruct through oi. With a held row it also encodes
   * the whole struct, then copies only the columns whose bits are set into serializedData and
   * returns that, so columns never changed keep their read bytes even if rcStruct holds nothing
   * for them.
   */
  public BytesRefArrayWritable serialize() throws SerDeException {
 // serializedData is assigned by readFields and deserialize, whichever gave the row.
 BytesRefArrayWritable ret=serializedData;
    // The constructor always assigns fieldsModified, so this takes the full path exactly when no
    // row is held, as after construction or setValues.
    if(deserializedList==null || fieldsModified==null ) {
      ret = (BytesRefArrayWritable)serde.serialize(rcStruct,oi);
}
    else{

            // Example: after readFields and setBcookie, bit 5 is the only bit set, so only column
            // 5 of b is copied and the other 79 columns stay as read.
            BytesRefArrayWritable b = (BytesRefArrayWritable) serde.serialize(rcStruct,oi);

	    // ret is serializedData itself, so this writes into the held raw row; a second serialize
	    // returns the same object, already patched.
	    for(int i = fieldsModified.nextSetBit(0); i >= 0; i=fieldsModified.nextSetBit(i+1))
		ret.set(i, b.get(i));

     }
    return ret;
  }

  /**
   * Decodes columnar bytes into a lazy row and keeps it, so that getters read from it. The raw
   * bytes are kept for serialize.
   */
  public LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols) throws SerDeException
{
    serializedData = cols;
    // The returned struct is kept for the getters and also handed back, so a caller can read
    // columns from it directly.
    deserializedList = (LazyBinaryColumnarStruct) serde.deserialize(cols);
    // Clearing the bits makes every getter read the new row; without it, a column set before this
    // call would keep returning the old stored value and would overwrite the new row's column on
    // serialize.
    fieldsModified.clear();
    return deserializedList;
  }

  /**
   * Writes the columns that serialize gives, so a read row keeps the columns no getter touched.
   */
  public void write(DataOutput out) throws IOException
  {
BytesRefArrayWritable bytewritable=null;
    try{
    // serialize returns either the patched read row or a fresh encoding of the whole struct, and
    // that object is what is written.
    bytewritable = serialize();
    }
    catch (SerDeException e)
    {
    // The failure is printed and rethrown as IOException, since write can only throw IOException.
    System.err.println("SerDeExcep"+"SerDeException: "+e);
    throw new IOException(e);
    }
    // Writes in BytesRefArrayWritable's own format, which readFields reads back with the same
    // class.
    bytewritable.write(out);
  }

  /**
   * Reads into a new BytesRefArrayWritable on each call, so the previous row's raw columns are not
   * overwritten, then keeps it and its decoded row just as deserialize does.
   */
  public void readFields(DataInput in) throws IOException
  {
    BytesRefArrayWritable bytewritable= new BytesRefArrayWritable();
    bytewritable.readFields(in);
    try{
    // serializedData is assigned before decoding, so if deserialize throws, serializedData already
    // refers to the new bytes while deserializedList and the bits still belong to the previous
    // row.
    serializedData=bytewritable;
    deserializedList=(LazyBinaryColumnarStruct)serde.deserialize(bytewritable);
    fieldsModified.clear();
    }
    catch (SerDeException e)
    {
    System.err.println("SerDeExcep"+"SerDeException: "+e);
    throw new IOException(e);
    }
  }
/**
 * Orders null before any String and otherwise uses String.compareTo, so the result can be any int,
 * not just -1, 0 or 1: for "ab" and "ad" it is 'b' - 'd' = -2.
 */
private int compareTo(String l, String r) {
    if (l==null && r == null) {
      return 0;
    } else if (l==null) {
       return -1;
    } else if (r==null) {
       return 1;
    } else {
      return l.compareTo(r);
    }
  }


/**
 * Orders maps by entry count, then by their content hashes. This says nothing about key or value
 * order. Two different maps with equal size and equal hash compare as 0. A size of 3 against a
 * size of 1 returns 2, so callers must test only the sign.
 */
private int compareTo(Map l, Map r) {
    if (l==null && r == null) {
      return 0;
    } else if (l==null) {
       return -1;
    } else if (r==null) {
       return 1;
    } else {
       // Both sizes are non-negative ints, so their difference cannot overflow.
       int ret = l.size() - r.size();
       if (ret !=0) {
         return ret;
       } else {
         // Integer.compare is used here because subtracting two arbitrary int hashes can overflow
         // and flip the sign.
         return Integer.compare(contentHash(l), contentHash(r));
       }
    }
  }


/**
 * Orders lists the same way as maps: null first, then by size, then by their content hashes. Only
 * the sign of the result is meaningful.
 */
private int compareTo(List l, List r) {
    if (l==null && r == null) {
      return 0;
    } else if (l==null) {
       return -1;
    } else if (r==null) {
       return 1;
    } else {
       // For adinfo, a 2-element list sorts before a 3-element list whatever the maps inside
       // contain.
       int ret = l.size() - r.size();
       if (ret !=0) {
         return ret;
       } else {
         return Integer.compare(contentHash(l), contentHash(r));
       }
    }
  }



/**
 * Orders null first, then lexicographically over getData using Java's signed bytes, so 0x80 (-128)
 * sorts before 0x01; on a shared prefix the shorter array sorts first. Example: {1,2} vs {1,3}
 * breaks at index 1 and returns -1; {1,2} vs {1,2,0} matches both bytes and returns -1 on length.
 */
private int compareTo(ByteArrayRef l, ByteArrayRef r) {
if (l==null && r == null)
  return 0;
else if (l==null)
  return -1;
else if (r==null)
  return 1;

// The whole array is compared; ByteArrayRefs built by this class's converters hold arrays sized
// exactly to the value, so no offset or length is applied.
byte[] leftData=l.getData();
byte[] rightData=r.getData();
int min_len=leftData.length>rightData.length?rightData.length:leftData.length;

int i=0;
for(i=0;i<min_len;i++)
 if(leftData[i]!=rightData[i])
    break;
// i below min_len means a differing byte was found at i; otherwise one array is a prefix of the
// other and the lengths decide.
if(i<min_len)
 return leftData[i]<rightData[i]?-1:1;
else
 return leftData.length==rightData.length?0:(leftData.length<rightData.length?-1:1);
}

  static{
    // Registers a factory so WritableFactories can create records by class; a SerDeException from
    // the constructor is printed and the factory returns null instead of throwing, since
    // newInstance declares no checked exception.
    WritableFactories.setFactory
      (ABF_v2.class,
       new WritableFactory() {
         public Writable newInstance() { 
              try { 
                        return new ABF_v2();
                      }
                catch (SerDeException e) {
                    System.err.println("SerDeException: "+e);
                      }
                   return null;
                 }
       });
  }

/**
 * Builds a fresh reflection inspector over RCStruct and replaces the shared oi and columnCount
 * with it, so it works before any instance exists; the serde is left as it is.
 */
static public int getColumnCount() {
  oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
  List<? extends StructField> l = oi.getAllStructFieldRefs();
  columnCount = l.size();
  return columnCount;
}
  /**
   * Returns the shared reflection inspector over RCStruct, which is null until a constructor or
   * getColumnCount has built it.
   */
  public ObjectInspector getObjectInspector() {
    return oi;
  }
}
