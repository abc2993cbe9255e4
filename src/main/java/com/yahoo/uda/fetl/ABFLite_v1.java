/*
 * Holds one record of 74 columns as a Hadoop writable, stored through Hive's lazy binary columnar
 * SerDe. The values live in a private struct. The constructor reads that struct by reflection once
 * to build an object inspector and a SerDe that all instances share. A row read by readFields or
 * deserialize is kept two ways: as its raw column bytes and as a lazy view of them. Each getter
 * decodes its own column from that view until the matching setter marks the column modified in a
 * bit set. serialize then writes only the marked columns over the read bytes, or encodes the whole
 * struct when no row has been read; setValues loads a row from a list, and compareTo orders rows
 * column by column.
 */
package com.yahoo.uda.fetl;

import com.yahoo.uda.fetl.io.mapred.JuteColumnarSerDe;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Implementing WritableComparable gives Hadoop a sortable writable: write and readFields move the
 * bytes, and compareTo gives the order. The static block further down registers how instances of
 * the class are created.
 */
public class ABFLite_v1 extends JuteColumnarSerDe implements WritableComparable<ABFLite_v1>  {

	@Override
	public String getColumnNames() {
		// The 74 names follow the field order of RCStruct and the index each getter uses, so
		// filterTag is column 0 and adinfo is column 73. A column added here needs the same
		// position in RCStruct, getColumnTypes, setValues and compareTo, and needs its own getter
		// and setter pair with that index.
		return "filterTag,dhrTag,transformErrorTag,afcookie,bcookie,bcookie_ts,birth_year,browser,calendar_day,connection_speed,content_type,count_in_metric,dns,dst_pty,dst_spaceid,dstpvid,esid,event_type,gender,hostname,inp_type,iucookie,logs_domain,match_ts,media,mobile_carrier,mobile_make,mobile_model,ms,os,page_load_time,page_size,pcookie,pvid,query_term,referrer,refurl,region,regweek,sample_id,search_term,sem_seo,server_code,spaceid,split,src_pty,src_spaceid,srcpvid,statuscode,tenure,timestamp,type,uni_referrer,uni_target_domain,unmatched_click,url,user_agent,valid,woeid_city,woeid_country,woeid_dma,woeid_state,woeid_zip,ydod,ydod_raw,yuid,clickinfo,client_pgparams,cookiejar,demog,device_info,misc,pageparams,adinfo";
	}

	/**
	 * The constructor and getColumnCount build a reflection object inspector from these fields,
	 * which lists them in declaration order. That order fixes the column number used by every
	 * getter, setter, setValues and compareTo, and the field names become the columns property
	 * given to the SerDe.
	 */
	@SuppressWarnings("unused")
	private static class RCStruct {
		/**
		 * The three long columns cannot hold null. A null LongWritable or a null Long becomes 0,
		 * so after reading, a stored null and a stored 0 look the same.
		 */
		long filterTag;
		long dhrTag;
		long transformErrorTag;
		/**
		 * Columns 3 through 65 are strings, and a null column value stays null in these fields.
		 */
		String afcookie;
		String bcookie;
		String bcookie_ts;
		String birth_year;
		String browser;
		String calendar_day;
		String connection_speed;
		String content_type;
		String count_in_metric;
		String dns;
		String dst_pty;
		String dst_spaceid;
		String dstpvid;
		String esid;
		String event_type;
		String gender;
		String hostname;
		String inp_type;
		String iucookie;
		String logs_domain;
		String match_ts;
		String media;
		String mobile_carrier;
		String mobile_make;
		String mobile_model;
		String ms;
		String os;
		String page_load_time;
		String page_size;
		String pcookie;
		String pvid;
		String query_term;
		String referrer;
		String refurl;
		String region;
		String regweek;
		String sample_id;
		String search_term;
		String sem_seo;
		String server_code;
		String spaceid;
		String split;
		String src_pty;
		String src_spaceid;
		String srcpvid;
		String statuscode;
		String tenure;
		String timestamp;
		String type;
		String uni_referrer;
		String uni_target_domain;
		String unmatched_click;
		String url;
		String user_agent;
		String valid;
		String woeid_city;
		String woeid_country;
		String woeid_dma;
		String woeid_state;
		String woeid_zip;
		String ydod;
		String ydod_raw;
		String yuid;
		/**
		 * Columns 66 through 72. Each decode fills a new HashMap, so a value held here is never
		 * the object the SerDe itself returned.
		 */
		HashMap<String,String> clickinfo;
		HashMap<String,String> client_pgparams;
		HashMap<String,String> cookiejar;
		HashMap<String,String> demog;
		HashMap<String,String> device_info;
		HashMap<String,String> misc;
		HashMap<String,String> pageparams;
		/**
		 * Column 73 is the only nested column: a list whose elements are string maps or null.
		 */
		ArrayList<HashMap<String,String>> adinfo;
	}

	@Override
	public String getColumnTypes() {
		// Gives the Java types of the RCStruct fields in the same order as getColumnNames: 3
		// longs, 63 Strings, 7 maps and one list. The two strings line up only by position, so a
		// column inserted in one must be inserted at the same place in the other.
		return "long,long,long,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,String,HashMap<String,String>,HashMap<String,String>,HashMap<String,String>,HashMap<String,String>,HashMap<String,String>,HashMap<String,String>,HashMap<String,String>,ArrayList<HashMap<String,String>>";
	}

	/**
	 * Loads a whole row from a list of 74 values in column order. It also drops any row read from
	 * bytes, so later getters return what is set here and serialize encodes the whole struct.
	 */
	@Override
	public void setValues(List<Object> colValues) {
		// With deserializedList null, no getter decodes the old row any more, and serialize takes
		// its full-struct path instead of patching serializedData.
		deserializedList = null;
		boolean isWritable = false;
		// Only the first element decides which form the whole list is read in. If it is a
		// Writable, all 74 values are cast to the writable types below, and a non-null element of
		// another form throws ClassCastException. An empty list takes the plain branch, where
		// get(0) throws IndexOutOfBoundsException.
		if(colValues.size() > 0) {
			if (colValues.get(0) instanceof Writable)
				isWritable = true;
		}

		if (isWritable) {
			// These package-private overloads convert without marking columns in fieldsModified.
			// While deserializedList is null, getters and serialize do not consult those bits.
			setFilterTag((LongWritable) colValues.get(0));
			setDhrTag((LongWritable) colValues.get(1));
			setTransformErrorTag((LongWritable) colValues.get(2));
			setAfcookie((Text) colValues.get(3));
			setBcookie((Text) colValues.get(4));
			setBcookie_ts((Text) colValues.get(5));
			setBirth_year((Text) colValues.get(6));
			setBrowser((Text) colValues.get(7));
			setCalendar_day((Text) colValues.get(8));
			setConnection_speed((Text) colValues.get(9));
			setContent_type((Text) colValues.get(10));
			setCount_in_metric((Text) colValues.get(11));
			setDns((Text) colValues.get(12));
			setDst_pty((Text) colValues.get(13));
			setDst_spaceid((Text) colValues.get(14));
			setDstpvid((Text) colValues.get(15));
			setEsid((Text) colValues.get(16));
			setEvent_type((Text) colValues.get(17));
			setGender((Text) colValues.get(18));
			setHostname((Text) colValues.get(19));
			setInp_type((Text) colValues.get(20));
			setIucookie((Text) colValues.get(21));
			setLogs_domain((Text) colValues.get(22));
			setMatch_ts((Text) colValues.get(23));
			setMedia((Text) colValues.get(24));
			setMobile_carrier((Text) colValues.get(25));
			setMobile_make((Text) colValues.get(26));
			setMobile_model((Text) colValues.get(27));
			setMs((Text) colValues.get(28));
			setOs((Text) colValues.get(29));
			setPage_load_time((Text) colValues.get(30));
			setPage_size((Text) colValues.get(31));
			setPcookie((Text) colValues.get(32));
			setPvid((Text) colValues.get(33));
			setQuery_term((Text) colValues.get(34));
			setReferrer((Text) colValues.get(35));
			setRefurl((Text) colValues.get(36));
			setRegion((Text) colValues.get(37));
			setRegweek((Text) colValues.get(38));
			setSample_id((Text) colValues.get(39));
			setSearch_term((Text) colValues.get(40));
			setSem_seo((Text) colValues.get(41));
			setServer_code((Text) colValues.get(42));
			setSpaceid((Text) colValues.get(43));
			setSplit((Text) colValues.get(44));
			setSrc_pty((Text) colValues.get(45));
			setSrc_spaceid((Text) colValues.get(46));
			setSrcpvid((Text) colValues.get(47));
			setStatuscode((Text) colValues.get(48));
			setTenure((Text) colValues.get(49));
			setTimestamp((Text) colValues.get(50));
			setType((Text) colValues.get(51));
			setUni_referrer((Text) colValues.get(52));
			setUni_target_domain((Text) colValues.get(53));
			setUnmatched_click((Text) colValues.get(54));
			setUrl((Text) colValues.get(55));
			setUser_agent((Text) colValues.get(56));
			setValid((Text) colValues.get(57));
			setWoeid_city((Text) colValues.get(58));
			setWoeid_country((Text) colValues.get(59));
			setWoeid_dma((Text) colValues.get(60));
			setWoeid_state((Text) colValues.get(61));
			setWoeid_zip((Text) colValues.get(62));
			setYdod((Text) colValues.get(63));
			setYdod_raw((Text) colValues.get(64));
			setYuid((Text) colValues.get(65));
			// Map columns arrive as LazyBinaryMap and are copied into new HashMaps of Strings.
			// Column 73 arrives as a LazyBinaryArray whose elements are such maps.
			setClickinfo((LazyBinaryMap) colValues.get(66));
			setClient_pgparams((LazyBinaryMap) colValues.get(67));
			setCookiejar((LazyBinaryMap) colValues.get(68));
			setDemog((LazyBinaryMap) colValues.get(69));
			setDevice_info((LazyBinaryMap) colValues.get(70));
			setMisc((LazyBinaryMap) colValues.get(71));
			setPageparams((LazyBinaryMap) colValues.get(72));
			setAdinfo((LazyBinaryArray) colValues.get(73));
		} else {
			// This branch uses the public setters, which mark every column in fieldsModified. The
			// bits stay set until the next deserialize or readFields clears them. A null Long
			// becomes 0 here because the long fields cannot hold null.
			setFilterTag(colValues.get(0) == null ? 0 : (Long) colValues.get(0));
			setDhrTag(colValues.get(1) == null ? 0 : (Long) colValues.get(1));
			setTransformErrorTag(colValues.get(2) == null ? 0 : (Long) colValues.get(2));
			// The null test before each cast only makes the null explicit; casting null to String
			// already gives null.
			setAfcookie(colValues.get(3) == null ? null : (String) colValues.get(3));
			setBcookie(colValues.get(4) == null ? null : (String) colValues.get(4));
			setBcookie_ts(colValues.get(5) == null ? null : (String) colValues.get(5));
			setBirth_year(colValues.get(6) == null ? null : (String) colValues.get(6));
			setBrowser(colValues.get(7) == null ? null : (String) colValues.get(7));
			setCalendar_day(colValues.get(8) == null ? null : (String) colValues.get(8));
			setConnection_speed(colValues.get(9) == null ? null : (String) colValues.get(9));
			setContent_type(colValues.get(10) == null ? null : (String) colValues.get(10));
			setCount_in_metric(colValues.get(11) == null ? null : (String) colValues.get(11));
			setDns(colValues.get(12) == null ? null : (String) colValues.get(12));
			setDst_pty(colValues.get(13) == null ? null : (String) colValues.get(13));
			setDst_spaceid(colValues.get(14) == null ? null : (String) colValues.get(14));
			setDstpvid(colValues.get(15) == null ? null : (String) colValues.get(15));
			setEsid(colValues.get(16) == null ? null : (String) colValues.get(16));
			setEvent_type(colValues.get(17) == null ? null : (String) colValues.get(17));
			setGender(colValues.get(18) == null ? null : (String) colValues.get(18));
			setHostname(colValues.get(19) == null ? null : (String) colValues.get(19));
			setInp_type(colValues.get(20) == null ? null : (String) colValues.get(20));
			setIucookie(colValues.get(21) == null ? null : (String) colValues.get(21));
			setLogs_domain(colValues.get(22) == null ? null : (String) colValues.get(22));
			setMatch_ts(colValues.get(23) == null ? null : (String) colValues.get(23));
			setMedia(colValues.get(24) == null ? null : (String) colValues.get(24));
			setMobile_carrier(colValues.get(25) == null ? null : (String) colValues.get(25));
			setMobile_make(colValues.get(26) == null ? null : (String) colValues.get(26));
			setMobile_model(colValues.get(27) == null ? null : (String) colValues.get(27));
			setMs(colValues.get(28) == null ? null : (String) colValues.get(28));
			setOs(colValues.get(29) == null ? null : (String) colValues.get(29));
			setPage_load_time(colValues.get(30) == null ? null : (String) colValues.get(30));
			setPage_size(colValues.get(31) == null ? null : (String) colValues.get(31));
			setPcookie(colValues.get(32) == null ? null : (String) colValues.get(32));
			setPvid(colValues.get(33) == null ? null : (String) colValues.get(33));
			setQuery_term(colValues.get(34) == null ? null : (String) colValues.get(34));
			setReferrer(colValues.get(35) == null ? null : (String) colValues.get(35));
			setRefurl(colValues.get(36) == null ? null : (String) colValues.get(36));
			setRegion(colValues.get(37) == null ? null : (String) colValues.get(37));
			setRegweek(colValues.get(38) == null ? null : (String) colValues.get(38));
			setSample_id(colValues.get(39) == null ? null : (String) colValues.get(39));
			setSearch_term(colValues.get(40) == null ? null : (String) colValues.get(40));
			setSem_seo(colValues.get(41) == null ? null : (String) colValues.get(41));
			setServer_code(colValues.get(42) == null ? null : (String) colValues.get(42));
			setSpaceid(colValues.get(43) == null ? null : (String) colValues.get(43));
			setSplit(colValues.get(44) == null ? null : (String) colValues.get(44));
			setSrc_pty(colValues.get(45) == null ? null : (String) colValues.get(45));
			setSrc_spaceid(colValues.get(46) == null ? null : (String) colValues.get(46));
			setSrcpvid(colValues.get(47) == null ? null : (String) colValues.get(47));
			setStatuscode(colValues.get(48) == null ? null : (String) colValues.get(48));
			setTenure(colValues.get(49) == null ? null : (String) colValues.get(49));
			setTimestamp(colValues.get(50) == null ? null : (String) colValues.get(50));
			setType(colValues.get(51) == null ? null : (String) colValues.get(51));
			setUni_referrer(colValues.get(52) == null ? null : (String) colValues.get(52));
			setUni_target_domain(colValues.get(53) == null ? null : (String) colValues.get(53));
			setUnmatched_click(colValues.get(54) == null ? null : (String) colValues.get(54));
			setUrl(colValues.get(55) == null ? null : (String) colValues.get(55));
			setUser_agent(colValues.get(56) == null ? null : (String) colValues.get(56));
			setValid(colValues.get(57) == null ? null : (String) colValues.get(57));
			setWoeid_city(colValues.get(58) == null ? null : (String) colValues.get(58));
			setWoeid_country(colValues.get(59) == null ? null : (String) colValues.get(59));
			setWoeid_dma(colValues.get(60) == null ? null : (String) colValues.get(60));
			setWoeid_state(colValues.get(61) == null ? null : (String) colValues.get(61));
			setWoeid_zip(colValues.get(62) == null ? null : (String) colValues.get(62));
			setYdod(colValues.get(63) == null ? null : (String) colValues.get(63));
			setYdod_raw(colValues.get(64) == null ? null : (String) colValues.get(64));
			setYuid(colValues.get(65) == null ? null : (String) colValues.get(65));
			// The cast checks only that the value is a HashMap; its key and value types are not
			// checked here. A map holding other types is stored as given and fails only when its
			// entries are later used as Strings.
			setClickinfo(colValues.get(66) == null ? null : (HashMap<String,String>) colValues.get(66));
			setClient_pgparams(colValues.get(67) == null ? null : (HashMap<String,String>) colValues.get(67));
			setCookiejar(colValues.get(68) == null ? null : (HashMap<String,String>) colValues.get(68));
			setDemog(colValues.get(69) == null ? null : (HashMap<String,String>) colValues.get(69));
			setDevice_info(colValues.get(70) == null ? null : (HashMap<String,String>) colValues.get(70));
			setMisc(colValues.get(71) == null ? null : (HashMap<String,String>) colValues.get(71));
			setPageparams(colValues.get(72) == null ? null : (HashMap<String,String>) colValues.get(72));
			// For adinfo the runtime check covers only ArrayList, so the type of each element is
			// also left unchecked.
			setAdinfo(colValues.get(73) == null ? null : (ArrayList<HashMap<String,String>>) colValues.get(73));
		}
	}

	/**
	 * Orders rows column by column in getColumnNames order and returns at the first column that
	 * differs. Each side is read through its getter, so on rows read from bytes every column
	 * reached is decoded again, including a fresh HashMap for each map column compared.
	 */
	@Override
	public int compareTo(ABFLite_v1 that) {
		int result = 0;
		{
			long left = getFilterTag();
			long right = that.getFilterTag();
			// Longs are compared with branches that give -1, 0 or 1, because the difference of two
			// longs can overflow and does not fit the int result. For example, filterTag 5 against
			// 9 gives -1, and the method returns at once.
			result = left < right ? -1 : (left == right ? 0 : 1);
			if (result != 0) { return result; }
		}
		{
			long left = getDhrTag();
			long right = that.getDhrTag();
			result = left < right ? -1 : (left == right ? 0 : 1);
			if (result != 0) { return result; }
		}
		{
			long left = getTransformErrorTag();
			long right = that.getTransformErrorTag();
			result = left < right ? -1 : (left == right ? 0 : 1);
			if (result != 0) { return result; }
		}
		{
			String left = getAfcookie();
			String right = that.getAfcookie();
			// String columns use the private helper, which places null before any string. A row
			// with afcookie null therefore sorts before one whose afcookie is "a".
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getBcookie();
			String right = that.getBcookie();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getBcookie_ts();
			String right = that.getBcookie_ts();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getBirth_year();
			String right = that.getBirth_year();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getBrowser();
			String right = that.getBrowser();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getCalendar_day();
			String right = that.getCalendar_day();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getConnection_speed();
			String right = that.getConnection_speed();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getContent_type();
			String right = that.getContent_type();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getCount_in_metric();
			String right = that.getCount_in_metric();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getDns();
			String right = that.getDns();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getDst_pty();
			String right = that.getDst_pty();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getDst_spaceid();
			String right = that.getDst_spaceid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getDstpvid();
			String right = that.getDstpvid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getEsid();
			String right = that.getEsid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getEvent_type();
			String right = that.getEvent_type();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getGender();
			String right = that.getGender();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getHostname();
			String right = that.getHostname();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getInp_type();
			String right = that.getInp_type();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getIucookie();
			String right = that.getIucookie();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getLogs_domain();
			String right = that.getLogs_domain();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMatch_ts();
			String right = that.getMatch_ts();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMedia();
			String right = that.getMedia();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMobile_carrier();
			String right = that.getMobile_carrier();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMobile_make();
			String right = that.getMobile_make();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMobile_model();
			String right = that.getMobile_model();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getMs();
			String right = that.getMs();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getOs();
			String right = that.getOs();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getPage_load_time();
			String right = that.getPage_load_time();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getPage_size();
			String right = that.getPage_size();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getPcookie();
			String right = that.getPcookie();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getPvid();
			String right = that.getPvid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getQuery_term();
			String right = that.getQuery_term();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getReferrer();
			String right = that.getReferrer();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getRefurl();
			String right = that.getRefurl();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getRegion();
			String right = that.getRegion();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getRegweek();
			String right = that.getRegweek();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSample_id();
			String right = that.getSample_id();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSearch_term();
			String right = that.getSearch_term();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSem_seo();
			String right = that.getSem_seo();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getServer_code();
			String right = that.getServer_code();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSpaceid();
			String right = that.getSpaceid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSplit();
			String right = that.getSplit();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSrc_pty();
			String right = that.getSrc_pty();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSrc_spaceid();
			String right = that.getSrc_spaceid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getSrcpvid();
			String right = that.getSrcpvid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getStatuscode();
			String right = that.getStatuscode();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getTenure();
			String right = that.getTenure();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getTimestamp();
			String right = that.getTimestamp();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getType();
			String right = that.getType();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getUni_referrer();
			String right = that.getUni_referrer();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getUni_target_domain();
			String right = that.getUni_target_domain();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getUnmatched_click();
			String right = that.getUnmatched_click();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getUrl();
			String right = that.getUrl();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getUser_agent();
			String right = that.getUser_agent();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getValid();
			String right = that.getValid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getWoeid_city();
			String right = that.getWoeid_city();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getWoeid_country();
			String right = that.getWoeid_country();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getWoeid_dma();
			String right = that.getWoeid_dma();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getWoeid_state();
			String right = that.getWoeid_state();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getWoeid_zip();
			String right = that.getWoeid_zip();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getYdod();
			String right = that.getYdod();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getYdod_raw();
			String right = that.getYdod_raw();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			String left = getYuid();
			String right = that.getYuid();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getClickinfo();
			HashMap<String,String> right = that.getClickinfo();
			// From here on the order is approximate. Rows that tie on all 66 earlier columns fall
			// to the map helper, where a 2-entry clickinfo sorts after any 1-entry clickinfo
			// whatever their contents.
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getClient_pgparams();
			HashMap<String,String> right = that.getClient_pgparams();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getCookiejar();
			HashMap<String,String> right = that.getCookiejar();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getDemog();
			HashMap<String,String> right = that.getDemog();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getDevice_info();
			HashMap<String,String> right = that.getDevice_info();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getMisc();
			HashMap<String,String> right = that.getMisc();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			HashMap<String,String> left = getPageparams();
			HashMap<String,String> right = that.getPageparams();
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		{
			ArrayList<HashMap<String,String>> left = getAdinfo();
			ArrayList<HashMap<String,String>> right = that.getAdinfo();
			// adinfo is the last key. A tie here makes the method return 0 even for lists of equal
			// size and hash code that hold different maps.
			result = compareTo(left, right);
			if (result != 0) { return result; }
		}
		// This line is reached only when all 74 columns tie, so result is 0 here.
		return result;
	}

	/**
	 * Every getter works the same way. While deserializedList is set, it decodes its column again
	 * on every call and overwrites the rcStruct field, unless the public setter has set the column
	 * since the row was read.
	 */
	public long getFilterTag()
	{
		if (deserializedList != null && !fieldsModified.get(0)) {
			// Decoding goes through the package-private overload rather than the public setter,
			// which leaves bit 0 clear. Using the public setter here would make serialize rewrite
			// a column that was only read.
			setFilterTag((LongWritable) deserializedList.getField(0));
		}
		return rcStruct.filterTag;
	}

	/**
	 * Setting bit 0 has two effects: getFilterTag returns this value instead of the row's, and
	 * serialize copies column 0 from a fresh encoding of rcStruct into the read bytes.
	 */
	public void setFilterTag(long filterTag)
	{
		// The bit stays set until deserialize or readFields clears the whole set for the next row.
		if (fieldsModified != null) {
			fieldsModified.set(0);
		}
		rcStruct.filterTag = filterTag;
	}

	void setFilterTag(LongWritable writable) {
		// A null LongWritable, which is how the lazy struct gives a null column, is stored as 0.
		rcStruct.filterTag = writable == null ? 0 : writable.get();
	}

	public long getDhrTag()
	{
		// Column 1 uses the same index in getField and in fieldsModified; the two numbers must
		// match the column's position in getColumnNames.
		if (deserializedList != null && !fieldsModified.get(1)) {
			setDhrTag((LongWritable) deserializedList.getField(1));
		}
		return rcStruct.dhrTag;
	}

	public void setDhrTag(long dhrTag)
	{
		if (fieldsModified != null) {
			fieldsModified.set(1);
		}
		rcStruct.dhrTag = dhrTag;
	}

	void setDhrTag(LongWritable writable) {
		rcStruct.dhrTag = writable == null ? 0 : writable.get();
	}

	public long getTransformErrorTag()
	{
		// Column 2 is the last long column; string columns start at index 3.
		if (deserializedList != null && !fieldsModified.get(2)) {
			setTransformErrorTag((LongWritable) deserializedList.getField(2));
		}
		return rcStruct.transformErrorTag;
	}

	public void setTransformErrorTag(long transformErrorTag)
	{
		if (fieldsModified != null) {
			fieldsModified.set(2);
		}
		rcStruct.transformErrorTag = transformErrorTag;
	}

	void setTransformErrorTag(LongWritable writable) {
		rcStruct.transformErrorTag = writable == null ? 0 : writable.get();
	}

	public String getAfcookie()
	{
		// Each decode builds a new String from Text.toString, so two calls return equal but
		// distinct objects while the column is unmodified.
		if (deserializedList != null && !fieldsModified.get(3)) {
			setAfcookie((Text) deserializedList.getField(3));
		}
		return rcStruct.afcookie;
	}

	/**
	 * Stores the given reference, and null is accepted. Because bit 3 is set, a null here is
	 * written as a null column by serialize instead of keeping the read value.
	 */
	public void setAfcookie(String afcookie)
	{
		if (fieldsModified != null) {
			fieldsModified.set(3);
		}
		rcStruct.afcookie = afcookie;
	}

	void setAfcookie(Text writable) {
		// A null Text stays null. This overload does not touch fieldsModified, so it is fit for
		// getters and for the writable branch of setValues.
		rcStruct.afcookie = writable == null ? null : writable.toString();
	}

	public String getBcookie()
	{
		// Column 4; this is the index a setBcookie call marks for serialize to patch.
		if (deserializedList != null && !fieldsModified.get(4)) {
			setBcookie((Text) deserializedList.getField(4));
		}
		return rcStruct.bcookie;
	}

	public void setBcookie(String bcookie)
	{
		if (fieldsModified != null) {
			fieldsModified.set(4);
		}
		rcStruct.bcookie = bcookie;
	}

	void setBcookie(Text writable) {
		rcStruct.bcookie = writable == null ? null : writable.toString();
	}

	public String getBcookie_ts()
	{
		if (deserializedList != null && !fieldsModified.get(5)) {
			setBcookie_ts((Text) deserializedList.getField(5));
		}
		return rcStruct.bcookie_ts;
	}

	public void setBcookie_ts(String bcookie_ts)
	{
		if (fieldsModified != null) {
			fieldsModified.set(5);
		}
		rcStruct.bcookie_ts = bcookie_ts;
	}

	void setBcookie_ts(Text writable) {
		rcStruct.bcookie_ts = writable == null ? null : writable.toString();
	}

	public String getBirth_year()
	{
		// birth_year is held as a String, so compareTo orders it character by character rather
		// than by number.
		if (deserializedList != null && !fieldsModified.get(6)) {
			setBirth_year((Text) deserializedList.getField(6));
		}
		return rcStruct.birth_year;
	}

	public void setBirth_year(String birth_year)
	{
		if (fieldsModified != null) {
			fieldsModified.set(6);
		}
		rcStruct.birth_year = birth_year;
	}

	void setBirth_year(Text writable) {
		rcStruct.birth_year = writable == null ? null : writable.toString();
	}

	public String getBrowser()
	{
		if (deserializedList != null && !fieldsModified.get(7)) {
			setBrowser((Text) deserializedList.getField(7));
		}
		return rcStruct.browser;
	}

	public void setBrowser(String browser)
	{
		if (fieldsModified != null) {
			fieldsModified.set(7);
		}
		rcStruct.browser = browser;
	}

	void setBrowser(Text writable) {
		rcStruct.browser = writable == null ? null : writable.toString();
	}

	public String getCalendar_day()
	{
		if (deserializedList != null && !fieldsModified.get(8)) {
			setCalendar_day((Text) deserializedList.getField(8));
		}
		return rcStruct.calendar_day;
	}

	public void setCalendar_day(String calendar_day)
	{
		if (fieldsModified != null) {
			fieldsModified.set(8);
		}
		rcStruct.calendar_day = calendar_day;
	}

	void setCalendar_day(Text writable) {
		rcStruct.calendar_day = writable == null ? null : writable.toString();
	}

	public String getConnection_speed()
	{
		if (deserializedList != null && !fieldsModified.get(9)) {
			setConnection_speed((Text) deserializedList.getField(9));
		}
		return rcStruct.connection_speed;
	}

	public void setConnection_speed(String connection_speed)
	{
		if (fieldsModified != null) {
			fieldsModified.set(9);
		}
		rcStruct.connection_speed = connection_speed;
	}

	void setConnection_speed(Text writable) {
		rcStruct.connection_speed = writable == null ? null : writable.toString();
	}

	public String getContent_type()
	{
		if (deserializedList != null && !fieldsModified.get(10)) {
			setContent_type((Text) deserializedList.getField(10));
		}
		return rcStruct.content_type;
	}

	public void setContent_type(String content_type)
	{
		if (fieldsModified != null) {
			fieldsModified.set(10);
		}
		rcStruct.content_type = content_type;
	}

	void setContent_type(Text writable) {
		rcStruct.content_type = writable == null ? null : writable.toString();
	}

	public String getCount_in_metric()
	{
		if (deserializedList != null && !fieldsModified.get(11)) {
			setCount_in_metric((Text) deserializedList.getField(11));
		}
		return rcStruct.count_in_metric;
	}

	public void setCount_in_metric(String count_in_metric)
	{
		if (fieldsModified != null) {
			fieldsModified.set(11);
		}
		rcStruct.count_in_metric = count_in_metric;
	}

	void setCount_in_metric(Text writable) {
		rcStruct.count_in_metric = writable == null ? null : writable.toString();
	}

	public String getDns()
	{
		// Column 12, decoded from the same lazy struct slot whose bytes stay in serializedData
		// unless setDns marks it.
		if (deserializedList != null && !fieldsModified.get(12)) {
			setDns((Text) deserializedList.getField(12));
		}
		return rcStruct.dns;
	}

	public void setDns(String dns)
	{
		if (fieldsModified != null) {
			fieldsModified.set(12);
		}
		rcStruct.dns = dns;
	}

	void setDns(Text writable) {
		rcStruct.dns = writable == null ? null : writable.toString();
	}

	public String getDst_pty()
	{
		if (deserializedList != null && !fieldsModified.get(13)) {
			setDst_pty((Text) deserializedList.getField(13));
		}
		return rcStruct.dst_pty;
	}

	public void setDst_pty(String dst_pty)
	{
		if (fieldsModified != null) {
			fieldsModified.set(13);
		}
		rcStruct.dst_pty = dst_pty;
	}

	void setDst_pty(Text writable) {
		rcStruct.dst_pty = writable == null ? null : writable.toString();
	}

	public String getDst_spaceid()
	{
		if (deserializedList != null && !fieldsModified.get(14)) {
			setDst_spaceid((Text) deserializedList.getField(14));
		}
		return rcStruct.dst_spaceid;
	}

	public void setDst_spaceid(String dst_spaceid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(14);
		}
		rcStruct.dst_spaceid = dst_spaceid;
	}

	void setDst_spaceid(Text writable) {
		rcStruct.dst_spaceid = writable == null ? null : writable.toString();
	}

	public String getDstpvid()
	{
		if (deserializedList != null && !fieldsModified.get(15)) {
			setDstpvid((Text) deserializedList.getField(15));
		}
		return rcStruct.dstpvid;
	}

	public void setDstpvid(String dstpvid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(15);
		}
		rcStruct.dstpvid = dstpvid;
	}

	void setDstpvid(Text writable) {
		rcStruct.dstpvid = writable == null ? null : writable.toString();
	}

	public String getEsid()
	{
		if (deserializedList != null && !fieldsModified.get(16)) {
			setEsid((Text) deserializedList.getField(16));
		}
		return rcStruct.esid;
	}

	public void setEsid(String esid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(16);
		}
		rcStruct.esid = esid;
	}

	void setEsid(Text writable) {
		rcStruct.esid = writable == null ? null : writable.toString();
	}

	public String getEvent_type()
	{
		if (deserializedList != null && !fieldsModified.get(17)) {
			setEvent_type((Text) deserializedList.getField(17));
		}
		return rcStruct.event_type;
	}

	public void setEvent_type(String event_type)
	{
		if (fieldsModified != null) {
			fieldsModified.set(17);
		}
		rcStruct.event_type = event_type;
	}

	void setEvent_type(Text writable) {
		rcStruct.event_type = writable == null ? null : writable.toString();
	}

	public String getGender()
	{
		if (deserializedList != null && !fieldsModified.get(18)) {
			setGender((Text) deserializedList.getField(18));
		}
		return rcStruct.gender;
	}

	public void setGender(String gender)
	{
		if (fieldsModified != null) {
			fieldsModified.set(18);
		}
		rcStruct.gender = gender;
	}

	void setGender(Text writable) {
		rcStruct.gender = writable == null ? null : writable.toString();
	}

	public String getHostname()
	{
		// Column 19; the Text-to-String conversion on each call costs one decode of the column's
		// bytes.
		if (deserializedList != null && !fieldsModified.get(19)) {
			setHostname((Text) deserializedList.getField(19));
		}
		return rcStruct.hostname;
	}

	public void setHostname(String hostname)
	{
		if (fieldsModified != null) {
			fieldsModified.set(19);
		}
		rcStruct.hostname = hostname;
	}

	void setHostname(Text writable) {
		rcStruct.hostname = writable == null ? null : writable.toString();
	}

	public String getInp_type()
	{
		if (deserializedList != null && !fieldsModified.get(20)) {
			setInp_type((Text) deserializedList.getField(20));
		}
		return rcStruct.inp_type;
	}

	public void setInp_type(String inp_type)
	{
		if (fieldsModified != null) {
			fieldsModified.set(20);
		}
		rcStruct.inp_type = inp_type;
	}

	void setInp_type(Text writable) {
		rcStruct.inp_type = writable == null ? null : writable.toString();
	}

	public String getIucookie()
	{
		if (deserializedList != null && !fieldsModified.get(21)) {
			setIucookie((Text) deserializedList.getField(21));
		}
		return rcStruct.iucookie;
	}

	public void setIucookie(String iucookie)
	{
		if (fieldsModified != null) {
			fieldsModified.set(21);
		}
		rcStruct.iucookie = iucookie;
	}

	void setIucookie(Text writable) {
		rcStruct.iucookie = writable == null ? null : writable.toString();
	}

	public String getLogs_domain()
	{
		if (deserializedList != null && !fieldsModified.get(22)) {
			setLogs_domain((Text) deserializedList.getField(22));
		}
		return rcStruct.logs_domain;
	}

	public void setLogs_domain(String logs_domain)
	{
		if (fieldsModified != null) {
			fieldsModified.set(22);
		}
		rcStruct.logs_domain = logs_domain;
	}

	void setLogs_domain(Text writable) {
		rcStruct.logs_domain = writable == null ? null : writable.toString();
	}

	public String getMatch_ts()
	{
		if (deserializedList != null && !fieldsModified.get(23)) {
			setMatch_ts((Text) deserializedList.getField(23));
		}
		return rcStruct.match_ts;
	}

	public void setMatch_ts(String match_ts)
	{
		if (fieldsModified != null) {
			fieldsModified.set(23);
		}
		rcStruct.match_ts = match_ts;
	}

	void setMatch_ts(Text writable) {
		rcStruct.match_ts = writable == null ? null : writable.toString();
	}

	public String getMedia()
	{
		if (deserializedList != null && !fieldsModified.get(24)) {
			setMedia((Text) deserializedList.getField(24));
		}
		return rcStruct.media;
	}

	public void setMedia(String media)
	{
		if (fieldsModified != null) {
			fieldsModified.set(24);
		}
		rcStruct.media = media;
	}

	void setMedia(Text writable) {
		rcStruct.media = writable == null ? null : writable.toString();
	}

	public String getMobile_carrier()
	{
		if (deserializedList != null && !fieldsModified.get(25)) {
			setMobile_carrier((Text) deserializedList.getField(25));
		}
		return rcStruct.mobile_carrier;
	}

	public void setMobile_carrier(String mobile_carrier)
	{
		if (fieldsModified != null) {
			fieldsModified.set(25);
		}
		rcStruct.mobile_carrier = mobile_carrier;
	}

	void setMobile_carrier(Text writable) {
		rcStruct.mobile_carrier = writable == null ? null : writable.toString();
	}

	public String getMobile_make()
	{
		if (deserializedList != null && !fieldsModified.get(26)) {
			setMobile_make((Text) deserializedList.getField(26));
		}
		return rcStruct.mobile_make;
	}

	public void setMobile_make(String mobile_make)
	{
		if (fieldsModified != null) {
			fieldsModified.set(26);
		}
		rcStruct.mobile_make = mobile_make;
	}

	void setMobile_make(Text writable) {
		rcStruct.mobile_make = writable == null ? null : writable.toString();
	}

	public String getMobile_model()
	{
		if (deserializedList != null && !fieldsModified.get(27)) {
			setMobile_model((Text) deserializedList.getField(27));
		}
		return rcStruct.mobile_model;
	}

	public void setMobile_model(String mobile_model)
	{
		if (fieldsModified != null) {
			fieldsModified.set(27);
		}
		rcStruct.mobile_model = mobile_model;
	}

	void setMobile_model(Text writable) {
		rcStruct.mobile_model = writable == null ? null : writable.toString();
	}

	public String getMs()
	{
		// Column 28; the name is used exactly as it appears in getColumnNames and RCStruct.
		if (deserializedList != null && !fieldsModified.get(28)) {
			setMs((Text) deserializedList.getField(28));
		}
		return rcStruct.ms;
	}

	public void setMs(String ms)
	{
		if (fieldsModified != null) {
			fieldsModified.set(28);
		}
		rcStruct.ms = ms;
	}

	void setMs(Text writable) {
		rcStruct.ms = writable == null ? null : writable.toString();
	}

	public String getOs()
	{
		if (deserializedList != null && !fieldsModified.get(29)) {
			setOs((Text) deserializedList.getField(29));
		}
		return rcStruct.os;
	}

	public void setOs(String os)
	{
		if (fieldsModified != null) {
			fieldsModified.set(29);
		}
		rcStruct.os = os;
	}

	void setOs(Text writable) {
		rcStruct.os = writable == null ? null : writable.toString();
	}

	public String getPage_load_time()
	{
		// page_load_time is a string column, so numeric-looking values compare by characters in
		// compareTo: "100" sorts before "20" because '1' is less than '2'.
		if (deserializedList != null && !fieldsModified.get(30)) {
			setPage_load_time((Text) deserializedList.getField(30));
		}
		return rcStruct.page_load_time;
	}

	public void setPage_load_time(String page_load_time)
	{
		if (fieldsModified != null) {
			fieldsModified.set(30);
		}
		rcStruct.page_load_time = page_load_time;
	}

	void setPage_load_time(Text writable) {
		rcStruct.page_load_time = writable == null ? null : writable.toString();
	}

	public String getPage_size()
	{
		if (deserializedList != null && !fieldsModified.get(31)) {
			setPage_size((Text) deserializedList.getField(31));
		}
		return rcStruct.page_size;
	}

	public void setPage_size(String page_size)
	{
		if (fieldsModified != null) {
			fieldsModified.set(31);
		}
		rcStruct.page_size = page_size;
	}

	void setPage_size(Text writable) {
		rcStruct.page_size = writable == null ? null : writable.toString();
	}

	public String getPcookie()
	{
		if (deserializedList != null && !fieldsModified.get(32)) {
			setPcookie((Text) deserializedList.getField(32));
		}
		return rcStruct.pcookie;
	}

	public void setPcookie(String pcookie)
	{
		if (fieldsModified != null) {
			fieldsModified.set(32);
		}
		rcStruct.pcookie = pcookie;
	}

	void setPcookie(Text writable) {
		rcStruct.pcookie = writable == null ? null : writable.toString();
	}

	public String getPvid()
	{
		// Column 33; like every string getter, it returns null when the stored column is null.
		if (deserializedList != null && !fieldsModified.get(33)) {
			setPvid((Text) deserializedList.getField(33));
		}
		return rcStruct.pvid;
	}

	public void setPvid(String pvid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(33);
		}
		rcStruct.pvid = pvid;
	}

	void setPvid(Text writable) {
		rcStruct.pvid = writable == null ? null : writable.toString();
	}

	public String getQuery_term()
	{
		if (deserializedList != null && !fieldsModified.get(34)) {
			setQuery_term((Text) deserializedList.getField(34));
		}
		return rcStruct.query_term;
	}

	public void setQuery_term(String query_term)
	{
		if (fieldsModified != null) {
			fieldsModified.set(34);
		}
		rcStruct.query_term = query_term;
	}

	void setQuery_term(Text writable) {
		rcStruct.query_term = writable == null ? null : writable.toString();
	}

	public String getReferrer()
	{
		if (deserializedList != null && !fieldsModified.get(35)) {
			setReferrer((Text) deserializedList.getField(35));
		}
		return rcStruct.referrer;
	}

	public void setReferrer(String referrer)
	{
		if (fieldsModified != null) {
			fieldsModified.set(35);
		}
		rcStruct.referrer = referrer;
	}

	void setReferrer(Text writable) {
		rcStruct.referrer = writable == null ? null : writable.toString();
	}

	public String getRefurl()
	{
		if (deserializedList != null && !fieldsModified.get(36)) {
			setRefurl((Text) deserializedList.getField(36));
		}
		return rcStruct.refurl;
	}

	public void setRefurl(String refurl)
	{
		if (fieldsModified != null) {
			fieldsModified.set(36);
		}
		rcStruct.refurl = refurl;
	}

	void setRefurl(Text writable) {
		rcStruct.refurl = writable == null ? null : writable.toString();
	}

	public String getRegion()
	{
		if (deserializedList != null && !fieldsModified.get(37)) {
			setRegion((Text) deserializedList.getField(37));
		}
		return rcStruct.region;
	}

	public void setRegion(String region)
	{
		if (fieldsModified != null) {
			fieldsModified.set(37);
		}
		rcStruct.region = region;
	}

	void setRegion(Text writable) {
		rcStruct.region = writable == null ? null : writable.toString();
	}

	public String getRegweek()
	{
		if (deserializedList != null && !fieldsModified.get(38)) {
			setRegweek((Text) deserializedList.getField(38));
		}
		return rcStruct.regweek;
	}

	public void setRegweek(String regweek)
	{
		if (fieldsModified != null) {
			fieldsModified.set(38);
		}
		rcStruct.regweek = regweek;
	}

	void setRegweek(Text writable) {
		rcStruct.regweek = writable == null ? null : writable.toString();
	}

	public String getSample_id()
	{
		if (deserializedList != null && !fieldsModified.get(39)) {
			setSample_id((Text) deserializedList.getField(39));
		}
		return rcStruct.sample_id;
	}

	public void setSample_id(String sample_id)
	{
		if (fieldsModified != null) {
			fieldsModified.set(39);
		}
		rcStruct.sample_id = sample_id;
	}

	void setSample_id(Text writable) {
		rcStruct.sample_id = writable == null ? null : writable.toString();
	}

	public String getSearch_term()
	{
		if (deserializedList != null && !fieldsModified.get(40)) {
			setSearch_term((Text) deserializedList.getField(40));
		}
		return rcStruct.search_term;
	}

	public void setSearch_term(String search_term)
	{
		if (fieldsModified != null) {
			fieldsModified.set(40);
		}
		rcStruct.search_term = search_term;
	}

	void setSearch_term(Text writable) {
		rcStruct.search_term = writable == null ? null : writable.toString();
	}

	public String getSem_seo()
	{
		if (deserializedList != null && !fieldsModified.get(41)) {
			setSem_seo((Text) deserializedList.getField(41));
		}
		return rcStruct.sem_seo;
	}

	public void setSem_seo(String sem_seo)
	{
		if (fieldsModified != null) {
			fieldsModified.set(41);
		}
		rcStruct.sem_seo = sem_seo;
	}

	void setSem_seo(Text writable) {
		rcStruct.sem_seo = writable == null ? null : writable.toString();
	}

	public String getServer_code()
	{
		if (deserializedList != null && !fieldsModified.get(42)) {
			setServer_code((Text) deserializedList.getField(42));
		}
		return rcStruct.server_code;
	}

	public void setServer_code(String server_code)
	{
		if (fieldsModified != null) {
			fieldsModified.set(42);
		}
		rcStruct.server_code = server_code;
	}

	void setServer_code(Text writable) {
		rcStruct.server_code = writable == null ? null : writable.toString();
	}

	public String getSpaceid()
	{
		// Column 43. The order of string columns in compareTo follows this index, so spaceid is
		// compared only after 40 other string columns tie.
		if (deserializedList != null && !fieldsModified.get(43)) {
			setSpaceid((Text) deserializedList.getField(43));
		}
		return rcStruct.spaceid;
	}

	public void setSpaceid(String spaceid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(43);
		}
		rcStruct.spaceid = spaceid;
	}

	void setSpaceid(Text writable) {
		rcStruct.spaceid = writable == null ? null : writable.toString();
	}

	public String getSplit()
	{
		if (deserializedList != null && !fieldsModified.get(44)) {
			setSplit((Text) deserializedList.getField(44));
		}
		return rcStruct.split;
	}

	public void setSplit(String split)
	{
		if (fieldsModified != null) {
			fieldsModified.set(44);
		}
		rcStruct.split = split;
	}

	void setSplit(Text writable) {
		rcStruct.split = writable == null ? null : writable.toString();
	}

	public String getSrc_pty()
	{
		if (deserializedList != null && !fieldsModified.get(45)) {
			setSrc_pty((Text) deserializedList.getField(45));
		}
		return rcStruct.src_pty;
	}

	public void setSrc_pty(String src_pty)
	{
		if (fieldsModified != null) {
			fieldsModified.set(45);
		}
		rcStruct.src_pty = src_pty;
	}

	void setSrc_pty(Text writable) {
		rcStruct.src_pty = writable == null ? null : writable.toString();
	}

	public String getSrc_spaceid()
	{
		if (deserializedList != null && !fieldsModified.get(46)) {
			setSrc_spaceid((Text) deserializedList.getField(46));
		}
		return rcStruct.src_spaceid;
	}

	public void setSrc_spaceid(String src_spaceid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(46);
		}
		rcStruct.src_spaceid = src_spaceid;
	}

	void setSrc_spaceid(Text writable) {
		rcStruct.src_spaceid = writable == null ? null : writable.toString();
	}

	public String getSrcpvid()
	{
		if (deserializedList != null && !fieldsModified.get(47)) {
			setSrcpvid((Text) deserializedList.getField(47));
		}
		return rcStruct.srcpvid;
	}

	public void setSrcpvid(String srcpvid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(47);
		}
		rcStruct.srcpvid = srcpvid;
	}

	void setSrcpvid(Text writable) {
		rcStruct.srcpvid = writable == null ? null : writable.toString();
	}

	public String getStatuscode()
	{
		if (deserializedList != null && !fieldsModified.get(48)) {
			setStatuscode((Text) deserializedList.getField(48));
		}
		return rcStruct.statuscode;
	}

	public void setStatuscode(String statuscode)
	{
		if (fieldsModified != null) {
			fieldsModified.set(48);
		}
		rcStruct.statuscode = statuscode;
	}

	void setStatuscode(Text writable) {
		rcStruct.statuscode = writable == null ? null : writable.toString();
	}

	public String getTenure()
	{
		if (deserializedList != null && !fieldsModified.get(49)) {
			setTenure((Text) deserializedList.getField(49));
		}
		return rcStruct.tenure;
	}

	public void setTenure(String tenure)
	{
		if (fieldsModified != null) {
			fieldsModified.set(49);
		}
		rcStruct.tenure = tenure;
	}

	void setTenure(Text writable) {
		rcStruct.tenure = writable == null ? null : writable.toString();
	}

	public String getTimestamp()
	{
		// Column 50 is kept as a String, so compareTo orders timestamps by characters: "9" sorts
		// after "10" because '9' is greater than '1'.
		if (deserializedList != null && !fieldsModified.get(50)) {
			setTimestamp((Text) deserializedList.getField(50));
		}
		return rcStruct.timestamp;
	}

	public void setTimestamp(String timestamp)
	{
		if (fieldsModified != null) {
			fieldsModified.set(50);
		}
		rcStruct.timestamp = timestamp;
	}

	void setTimestamp(Text writable) {
		rcStruct.timestamp = writable == null ? null : writable.toString();
	}

	public String getType()
	{
		if (deserializedList != null && !fieldsModified.get(51)) {
			setType((Text) deserializedList.getField(51));
		}
		return rcStruct.type;
	}

	public void setType(String type)
	{
		if (fieldsModified != null) {
			fieldsModified.set(51);
		}
		rcStruct.type = type;
	}

	void setType(Text writable) {
		rcStruct.type = writable == null ? null : writable.toString();
	}

	public String getUni_referrer()
	{
		if (deserializedList != null && !fieldsModified.get(52)) {
			setUni_referrer((Text) deserializedList.getField(52));
		}
		return rcStruct.uni_referrer;
	}

	public void setUni_referrer(String uni_referrer)
	{
		if (fieldsModified != null) {
			fieldsModified.set(52);
		}
		rcStruct.uni_referrer = uni_referrer;
	}

	void setUni_referrer(Text writable) {
		rcStruct.uni_referrer = writable == null ? null : writable.toString();
	}

	public String getUni_target_domain()
	{
		if (deserializedList != null && !fieldsModified.get(53)) {
			setUni_target_domain((Text) deserializedList.getField(53));
		}
		return rcStruct.uni_target_domain;
	}

	public void setUni_target_domain(String uni_target_domain)
	{
		if (fieldsModified != null) {
			fieldsModified.set(53);
		}
		rcStruct.uni_target_domain = uni_target_domain;
	}

	void setUni_target_domain(Text writable) {
		rcStruct.uni_target_domain = writable == null ? null : writable.toString();
	}

	public String getUnmatched_click()
	{
		if (deserializedList != null && !fieldsModified.get(54)) {
			setUnmatched_click((Text) deserializedList.getField(54));
		}
		return rcStruct.unmatched_click;
	}

	public void setUnmatched_click(String unmatched_click)
	{
		if (fieldsModified != null) {
			fieldsModified.set(54);
		}
		rcStruct.unmatched_click = unmatched_click;
	}

	void setUnmatched_click(Text writable) {
		rcStruct.unmatched_click = writable == null ? null : writable.toString();
	}

	public String getUrl()
	{
		// Column 55; a value set through setUrl survives until the next deserialize or readFields,
		// which clears the bit.
		if (deserializedList != null && !fieldsModified.get(55)) {
			setUrl((Text) deserializedList.getField(55));
		}
		return rcStruct.url;
	}

	public void setUrl(String url)
	{
		if (fieldsModified != null) {
			fieldsModified.set(55);
		}
		rcStruct.url = url;
	}

	void setUrl(Text writable) {
		rcStruct.url = writable == null ? null : writable.toString();
	}

	public String getUser_agent()
	{
		if (deserializedList != null && !fieldsModified.get(56)) {
			setUser_agent((Text) deserializedList.getField(56));
		}
		return rcStruct.user_agent;
	}

	public void setUser_agent(String user_agent)
	{
		if (fieldsModified != null) {
			fieldsModified.set(56);
		}
		rcStruct.user_agent = user_agent;
	}

	void setUser_agent(Text writable) {
		rcStruct.user_agent = writable == null ? null : writable.toString();
	}

	public String getValid()
	{
		if (deserializedList != null && !fieldsModified.get(57)) {
			setValid((Text) deserializedList.getField(57));
		}
		return rcStruct.valid;
	}

	public void setValid(String valid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(57);
		}
		rcStruct.valid = valid;
	}

	void setValid(Text writable) {
		rcStruct.valid = writable == null ? null : writable.toString();
	}

	public String getWoeid_city()
	{
		// Column 58, the first of five string columns whose names start with woeid, at indexes 58
		// to 62.
		if (deserializedList != null && !fieldsModified.get(58)) {
			setWoeid_city((Text) deserializedList.getField(58));
		}
		return rcStruct.woeid_city;
	}

	public void setWoeid_city(String woeid_city)
	{
		if (fieldsModified != null) {
			fieldsModified.set(58);
		}
		rcStruct.woeid_city = woeid_city;
	}

	void setWoeid_city(Text writable) {
		rcStruct.woeid_city = writable == null ? null : writable.toString();
	}

	public String getWoeid_country()
	{
		if (deserializedList != null && !fieldsModified.get(59)) {
			setWoeid_country((Text) deserializedList.getField(59));
		}
		return rcStruct.woeid_country;
	}

	public void setWoeid_country(String woeid_country)
	{
		if (fieldsModified != null) {
			fieldsModified.set(59);
		}
		rcStruct.woeid_country = woeid_country;
	}

	void setWoeid_country(Text writable) {
		rcStruct.woeid_country = writable == null ? null : writable.toString();
	}

	public String getWoeid_dma()
	{
		if (deserializedList != null && !fieldsModified.get(60)) {
			setWoeid_dma((Text) deserializedList.getField(60));
		}
		return rcStruct.woeid_dma;
	}

	public void setWoeid_dma(String woeid_dma)
	{
		if (fieldsModified != null) {
			fieldsModified.set(60);
		}
		rcStruct.woeid_dma = woeid_dma;
	}

	void setWoeid_dma(Text writable) {
		rcStruct.woeid_dma = writable == null ? null : writable.toString();
	}

	public String getWoeid_state()
	{
		if (deserializedList != null && !fieldsModified.get(61)) {
			setWoeid_state((Text) deserializedList.getField(61));
		}
		return rcStruct.woeid_state;
	}

	public void setWoeid_state(String woeid_state)
	{
		if (fieldsModified != null) {
			fieldsModified.set(61);
		}
		rcStruct.woeid_state = woeid_state;
	}

	void setWoeid_state(Text writable) {
		rcStruct.woeid_state = writable == null ? null : writable.toString();
	}

	public String getWoeid_zip()
	{
		if (deserializedList != null && !fieldsModified.get(62)) {
			setWoeid_zip((Text) deserializedList.getField(62));
		}
		return rcStruct.woeid_zip;
	}

	public void setWoeid_zip(String woeid_zip)
	{
		if (fieldsModified != null) {
			fieldsModified.set(62);
		}
		rcStruct.woeid_zip = woeid_zip;
	}

	void setWoeid_zip(Text writable) {
		rcStruct.woeid_zip = writable == null ? null : writable.toString();
	}

	public String getYdod()
	{
		if (deserializedList != null && !fieldsModified.get(63)) {
			setYdod((Text) deserializedList.getField(63));
		}
		return rcStruct.ydod;
	}

	public void setYdod(String ydod)
	{
		if (fieldsModified != null) {
			fieldsModified.set(63);
		}
		rcStruct.ydod = ydod;
	}

	void setYdod(Text writable) {
		rcStruct.ydod = writable == null ? null : writable.toString();
	}

	public String getYdod_raw()
	{
		if (deserializedList != null && !fieldsModified.get(64)) {
			setYdod_raw((Text) deserializedList.getField(64));
		}
		return rcStruct.ydod_raw;
	}

	public void setYdod_raw(String ydod_raw)
	{
		if (fieldsModified != null) {
			fieldsModified.set(64);
		}
		rcStruct.ydod_raw = ydod_raw;
	}

	void setYdod_raw(Text writable) {
		rcStruct.ydod_raw = writable == null ? null : writable.toString();
	}

	public String getYuid()
	{
		// Column 65 is the last string column; the map columns start at 66.
		if (deserializedList != null && !fieldsModified.get(65)) {
			setYuid((Text) deserializedList.getField(65));
		}
		return rcStruct.yuid;
	}

	public void setYuid(String yuid)
	{
		if (fieldsModified != null) {
			fieldsModified.set(65);
		}
		rcStruct.yuid = yuid;
	}

	void setYuid(Text writable) {
		rcStruct.yuid = writable == null ? null : writable.toString();
	}

	public HashMap<String,String> getClickinfo()
	{
		// Each decode returns a new HashMap, so changes made to the returned map are lost on the
		// next call and are not written by serialize. To keep a change, pass the changed map to
		// setClickinfo.
		if (deserializedList != null && !fieldsModified.get(66)) {
			setClickinfo((LazyBinaryMap) deserializedList.getField(66));
		}
		return rcStruct.clickinfo;
	}

	/**
	 * Stores the caller's map reference itself, so later changes to that map show in the getter
	 * and in the next serialize.
	 */
	public void setClickinfo(HashMap<String,String> clickinfo)
	{
		if (fieldsModified != null) {
			fieldsModified.set(66);
		}
		rcStruct.clickinfo = clickinfo;
	}

	/**
	 * Copies the lazy map into a new HashMap, converting each Text key and value to a String and
	 * keeping nulls. For example, a stored entry with Text "a" mapped to Text "1" becomes "a"
	 * mapped to "1".
	 */
	void setClickinfo(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.clickinfo = null;
		} else {
			// getMap yields every stored entry, so the work of each getter call grows with the
			// number of entries in the column.
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				// Keys and values are cast to Text, the lazy binary form of string fields. A null
				// key is kept because HashMap accepts one null key.
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			// The field is replaced only after the copy is complete, so a cast failure in the loop
			// leaves the previous map in place.
			rcStruct.clickinfo = resultMap;
		}
	}

	public HashMap<String,String> getClient_pgparams()
	{
		// Column 67; like the other map getters, it gives a fresh copy on each call while the
		// column is unmodified.
		if (deserializedList != null && !fieldsModified.get(67)) {
			setClient_pgparams((LazyBinaryMap) deserializedList.getField(67));
		}
		return rcStruct.client_pgparams;
	}

	public void setClient_pgparams(HashMap<String,String> client_pgparams)
	{
		if (fieldsModified != null) {
			fieldsModified.set(67);
		}
		rcStruct.client_pgparams = client_pgparams;
	}

	/**
	 * Same conversion as setClickinfo(LazyBinaryMap), applied to column 67.
	 */
	void setClient_pgparams(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.client_pgparams = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.client_pgparams = resultMap;
		}
	}

	public HashMap<String,String> getCookiejar()
	{
		if (deserializedList != null && !fieldsModified.get(68)) {
			setCookiejar((LazyBinaryMap) deserializedList.getField(68));
		}
		return rcStruct.cookiejar;
	}

	public void setCookiejar(HashMap<String,String> cookiejar)
	{
		if (fieldsModified != null) {
			fieldsModified.set(68);
		}
		rcStruct.cookiejar = cookiejar;
	}

	/**
	 * Same conversion for column 68; a null lazy map gives a null field, not an empty map.
	 */
	void setCookiejar(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.cookiejar = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.cookiejar = resultMap;
		}
	}

	public HashMap<String,String> getDemog()
	{
		if (deserializedList != null && !fieldsModified.get(69)) {
			setDemog((LazyBinaryMap) deserializedList.getField(69));
		}
		return rcStruct.demog;
	}

	public void setDemog(HashMap<String,String> demog)
	{
		if (fieldsModified != null) {
			fieldsModified.set(69);
		}
		rcStruct.demog = demog;
	}

	/**
	 * Same conversion for column 69.
	 */
	void setDemog(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.demog = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.demog = resultMap;
		}
	}

	public HashMap<String,String> getDevice_info()
	{
		if (deserializedList != null && !fieldsModified.get(70)) {
			setDevice_info((LazyBinaryMap) deserializedList.getField(70));
		}
		return rcStruct.device_info;
	}

	public void setDevice_info(HashMap<String,String> device_info)
	{
		if (fieldsModified != null) {
			fieldsModified.set(70);
		}
		rcStruct.device_info = device_info;
	}

	/**
	 * Same conversion for column 70.
	 */
	void setDevice_info(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.device_info = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.device_info = resultMap;
		}
	}

	public HashMap<String,String> getMisc()
	{
		if (deserializedList != null && !fieldsModified.get(71)) {
			setMisc((LazyBinaryMap) deserializedList.getField(71));
		}
		return rcStruct.misc;
	}

	public void setMisc(HashMap<String,String> misc)
	{
		if (fieldsModified != null) {
			fieldsModified.set(71);
		}
		rcStruct.misc = misc;
	}

	/**
	 * Same conversion for column 71.
	 */
	void setMisc(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.misc = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.misc = resultMap;
		}
	}

	public HashMap<String,String> getPageparams()
	{
		if (deserializedList != null && !fieldsModified.get(72)) {
			setPageparams((LazyBinaryMap) deserializedList.getField(72));
		}
		return rcStruct.pageparams;
	}

	public void setPageparams(HashMap<String,String> pageparams)
	{
		if (fieldsModified != null) {
			fieldsModified.set(72);
		}
		rcStruct.pageparams = pageparams;
	}

	/**
	 * Same conversion for column 72, the last map column.
	 */
	void setPageparams(LazyBinaryMap writable) {
		if (writable == null) {
			rcStruct.pageparams = null;
		} else {
			Map<Object,Object> inputMap = writable.getMap();
			HashMap<String,String> resultMap = new HashMap<String,String>();
        	for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
				resultMap.put(
					e.getKey() == null ? null : ((Text) e.getKey()).toString(),
					e.getValue() == null ? null : ((Text) e.getValue()).toString()
				);
        	}
			rcStruct.pageparams = resultMap;
		}
	}

	public ArrayList<HashMap<String,String>> getAdinfo()
	{
		// Each call while column 73 is unmodified rebuilds the whole list and every map inside it.
		if (deserializedList != null && !fieldsModified.get(73)) {
			setAdinfo((LazyBinaryArray) deserializedList.getField(73));
		}
		return rcStruct.adinfo;
	}

	/**
	 * Stores the given list reference; changes to the list or its maps after this call are seen by
	 * serialize.
	 */
	public void setAdinfo(ArrayList<HashMap<String,String>> adinfo)
	{
		if (fieldsModified != null) {
			fieldsModified.set(73);
		}
		rcStruct.adinfo = adinfo;
	}

	/**
	 * Converts element by element, keeping order and null elements. For example, a stored list of
	 * one map and one null becomes a two-element ArrayList whose second entry is null.
	 */
	void setAdinfo(LazyBinaryArray writable) {
		if (writable == null) {
			rcStruct.adinfo = null;
		} else {
			// getList yields the decoded elements in stored order, so index i of the result
			// matches element i of the column.
			List<Object> inputList = writable.getList();
			ArrayList<HashMap<String,String>> resultList = new ArrayList<HashMap<String,String>>();
			for (int i=0; i<inputList.size(); i++) {
				Object item = inputList.get(i);
				HashMap<String,String> newItem;
				if (item == null) {
					newItem = null;
				} else {
					// Each non-null element is cast to LazyBinaryMap, the lazy form of a map
					// inside a list, and its Text entries are copied exactly as in the map
					// converters.
					Map<Object,Object> inputMap = ((LazyBinaryMap)item).getMap();
					HashMap<String,String> resultMap = new HashMap<String,String>();
        			for (Map.Entry<Object, Object> e : inputMap.entrySet()) {
						resultMap.put(
							e.getKey() == null ? null : ((Text) e.getKey()).toString(),
							e.getValue() == null ? null : ((Text) e.getValue()).toString()
						);
        			}
					newItem = resultMap;
				}
				// null elements are added too, so the result size always equals inputList.size().
				resultList.add(newItem);
			}
			// The field is assigned only once the whole list is built; a failure partway leaves
			// the previous list in place.
			rcStruct.adinfo = resultList;
		}
	}
	
	/**
	 * Wraps the ref's byte array in a record Buffer; a null ref gives null.
	 */
	public static Buffer ByteArrayRef2Buffer(ByteArrayRef byteArrayRef) {
		return byteArrayRef == null ? null : new Buffer(byteArrayRef.getData());
	}
	
	@SuppressWarnings("unused")
	private ByteArrayRef BytesWritable2ByteArrayRef(Object writable) {
		// Copies the writable's valid bytes into a new array sized by getSize, so the ref does not
		// share the writable's backing array, which can be longer than the valid length.
		if (writable != null) {
			ByteArrayRef ba = new ByteArrayRef();
			BytesWritable bytesWritable = (BytesWritable) writable;
			byte[] copiedBytes = new byte[bytesWritable.getSize()];
			System.arraycopy(bytesWritable.getBytes(), 0, copiedBytes, 0,
					bytesWritable.getLength());
			ba.setData(copiedBytes);
			return ba;
		} else {
			return null;
		}
	}
	
	@SuppressWarnings("unused")
	private ByteArrayRef Buffer2ByteArrayRef(Buffer buffer) {
		// A null Buffer and an empty one both give null. Otherwise the ref takes the array
		// returned by buffer.get().
		if (buffer != null && buffer.getCount()>0) {
			ByteArrayRef byteArrayRef = new ByteArrayRef();
			byteArrayRef.setData(buffer.get());
			return byteArrayRef;
		} else { 
			return null;
		}
	}
	
	@SuppressWarnings("unused")
	private String Text2String(Object input) {
		// A non-Text input throws ClassCastException, and a null input throws
		// NullPointerException.
		return ((Text)input).toString();
	}
	
	/**
	 * Holds the current values. For a row read from bytes, only the columns fetched through a
	 * getter or set through a setter are current; the rest keep what the struct held before.
	 * serialize copies only the marked columns, so those older values are not written.
	 */
	RCStruct rcStruct;
	/**
	 * Non-null while a row read from bytes is active. It switches every getter to decoding, and
	 * serialize to patching serializedData.
	 */
	LazyBinaryColumnarStruct deserializedList = null;
	/**
	 * Bit i stands for column i, in getColumnNames order.
	 */
	BitSet fieldsModified;
	/**
	 * The raw columns of the active row. serialize writes modified columns into this same object
	 * and returns it.
	 */
	BytesRefArrayWritable serializedData = null;
    

	/**
	 * A reflection inspector over RCStruct with Java options; serialize reads rcStruct through it,
	 * and getObjectInspector returns it.
	 */
	static StructObjectInspector oi;
	/**
	 * A columnar struct inspector over the same field names and types, built once by the first
	 * constructor call.
	 */
	static ObjectInspector lazy_oi;

	/**
	 * Shared by all instances. While it is null, the constructor knows the shared statics are
	 * still unbuilt.
	 */
	static LazyBinaryColumnarSerDe serde;
	/**
	 * Equals the number of RCStruct fields, 74, and sizes each instance's BitSet.
	 */
	static int columnCount;
	public static int getColumnCount() {
		// Rebuilds the reflection inspector on every call and overwrites the shared oi and
		// columnCount before returning the count.
		oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
		List<? extends StructField> structFields = oi.getAllStructFieldRefs();
		columnCount = structFields.size();
		return columnCount;
	}

	static {
		// Registers a factory so that WritableFactories.newInstance can create this class. A
		// SerDeException from the constructor is printed, and the factory returns null instead of
		// throwing.
		WritableFactories.setFactory(ABFLite_v1.class, new WritableFactory() {
			@Override
			public Writable newInstance() {
				try {
					return new ABFLite_v1();
				} catch (SerDeException e) {
					System.err.println("SerDeException: " + e);
					return null;
				}
			}
		});
	}

	@Override
	public ObjectInspector getObjectInspector() {
		// Returns the static reflection inspector. It is null until the first constructor call or
		// a getColumnCount call has built it.
		return oi;
	}

	/**
	 * The static object inspector and the SerDe are built only by the first instance, because
	 * every later one finds serde already set. Each instance gets its own BitSet.
	 */
	public ABFLite_v1() throws SerDeException {
		// Each instance has its own struct, starting with 0 in the long fields and null in all
		// others.
		rcStruct = new RCStruct();
		if (serde == null) {
			// The same reflected inspector yields the column count, the property strings and the
			// per-field types below, so all of them follow one field order.
			oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
			List<? extends StructField> structFields = oi.getAllStructFieldRefs();
			columnCount = structFields.size();
			// Column names and types are taken from the reflected RCStruct layout.
			Properties props = new Properties();
			
			// getFieldNames joins the field names with commas, giving the same 74 names as
			// getColumnNames.
			String cols = ObjectInspectorUtils.getFieldNames(oi);
			props.setProperty("columns", cols);
			
			props.setProperty("columns.types",
			        ObjectInspectorUtils.getFieldTypes(oi));
			
			ArrayList<String> lCols = new ArrayList<String>();
			
			ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();
			// Names and TypeInfos are collected in field order. Each TypeInfo comes from the
			// field's Java inspector, so a long field becomes bigint and a HashMap of Strings
			// becomes map<string,string>.
			for (int i=0; i<structFields.size(); i++) {
				lCols.add(structFields.get(i).getFieldName());
				lTypes.add(TypeInfoUtils.getTypeInfoFromObjectInspector(structFields.get(i).getFieldObjectInspector()));
			}
			lazy_oi=LazyBinaryFactory.createColumnarStructInspector(lCols, lTypes);
			serde = new LazyBinaryColumnarSerDe();
			// initialize reads the columns and columns.types properties set above, with a fresh
			// Configuration holding the default settings.
			serde.initialize(new Configuration(), props);
		}
		// One bit per column. A set bit marks a column to take from rcStruct instead of from
		// the bytes read in by readFields or deserialize.
		fieldsModified=new BitSet(columnCount);
	}

	
	@Override
	public BytesRefArrayWritable serialize() throws SerDeException {
		// With no active row, the whole of rcStruct is encoded. This covers new instances and rows
		// loaded by setValues.
		if (deserializedList == null || fieldsModified == null) {
			BytesRefArrayWritable result = (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
			return result;
		} else {
			// Only the modified columns are replaced in the previously read data.
			BytesRefArrayWritable serializedBytes = serializedData;
			// The whole struct is encoded, and only the marked columns are taken from the result.
			// For example, with bits 4 and 66 set, columns 4 and 66 of the read row are replaced,
			// and the other 72 keep their read bytes.
			BytesRefArrayWritable updateBytesRefArrayWritable = (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
			for (int i=fieldsModified.nextSetBit(0); i>=0; i=fieldsModified.nextSetBit(i+1)) {
				// set puts the new column reference into the read array. This changes the object
				// that was given to deserialize, or read by readFields, and not a copy of it.
				serializedBytes.set(i, updateBytesRefArrayWritable.get(i));
			}
			// The returned object is serializedData itself, so a later deserialize or readFields
			// replaces it rather than changing it.
			return serializedBytes;
		}
	}
	

	@Override
	public LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols)
			throws SerDeException {
		// Replaces the lazy view and the bytes that serialize patches.
		serializedData = cols;
		// The cast relies on the lazy binary columnar SerDe returning its columnar struct for
		// these bytes.
		deserializedList = (LazyBinaryColumnarStruct) serde.deserialize(cols);
		// Clearing the bits makes every getter decode from the new row and drops the marks made on
		// the previous one.
		fieldsModified.clear();
		return deserializedList;
	}

	/**
	 * Writes what serialize gives, so a read row keeps the columns never fetched through a getter.
	 */
	public void write(DataOutput out) throws IOException {
		  BytesRefArrayWritable byteRefArrayWritable=null;
		try {
			// For a read row this patches serializedData in place, so writing a row changes the
			// array later returned by serialize for the same row.
			byteRefArrayWritable = serialize();
		} catch (SerDeException e) {
			System.err.println("SerDeExcepSerDeException: " + e);
			// The error is printed to standard error and then rethrown wrapped in IOException, as
			// write's signature needs.
			throw new IOException(e);
		}
		// BytesRefArrayWritable writes its column count and then each column's bytes, which
		// readFields reads back in the same form.
		byteRefArrayWritable.write(out);
	}

	public void readFields(DataInput in) throws IOException {
		// A new array is read on every call, so the previous row's array, which serialize may have
		// handed to a caller, is not reused.
		BytesRefArrayWritable byteRefArrayWritable=new BytesRefArrayWritable();
		byteRefArrayWritable.readFields(in);
		try {
			serializedData=byteRefArrayWritable;
			// Same steps as deserialize: keep the raw bytes, build the lazy view, and clear the
			// bits so getters decode the new row.
			deserializedList=(LazyBinaryColumnarStruct)serde.deserialize(byteRefArrayWritable);
			fieldsModified.clear();
		} catch (SerDeException e) {
			System.err.println("SerDeExcepSerDeException: " + e);
			throw new IOException(e);
		}
	}
	
	/**
	 * Null sorts first. Two non-null strings use String.compareTo, which compares UTF-16 code
	 * units, so "B" sorts before "a".
	 */
	private int compareTo(String l, String r) {
	    if (l == null && r == null) {
	      return 0;
	    }
	    if (l == null) {
	      return -1;
	    }
	    if (r == null) {
	      return 1;
	    }
	    return l.compareTo(r);
	}
	/**
	 * Null sorts first. Maps of equal size are ordered by their hash codes, so different maps with
	 * the same hash compare as equal.
	 */
	private int compareTo(Map l, Map r) {
	    if (l == null && r == null) {
	      return 0;
	    }
	    if (l == null) {
	      return -1;
	    }
	    if (r == null) {
	      return 1;
	    }
	    // approximate compare: by size, then by hash code
	    int diff = l.size() - r.size();
	    // Sizes are non-negative ints, so the difference cannot overflow. A 3-entry map against a
	    // 1-entry map returns 2, not 1, so callers may test only the sign.
	    if (diff != 0) {
	    	return diff;
	    }
	    // Integer.compare is used instead of subtraction because two hash codes can differ by more
	    // than the int range.
	    return Integer.compare(l.hashCode(), r.hashCode());
	}
	
	/**
	 * Same approximate rule as for maps: size first, then the hash code, with the same collision
	 * behaviour.
	 */
	private int compareTo(List l, List r) {
	    if (l == null && r == null) {
	      return 0;
	    }
	    if (l == null) {
	      return -1;
	    }
	    if (r == null) {
	      return 1;
	    }
	    
	    // approximate compare: by size, then by hash code
	    int diff = l.size() - r.size();
	    // For example, a list of 2 maps against a list of 5 returns -3.
	    if (diff != 0) {
	    	return diff;
	    }
	    // List hash codes depend on element order, so the same maps in another order will usually
	    // compare as unequal here.
	    return Integer.compare(l.hashCode(), r.hashCode());
	}
	
	/**
	 * Null sorts first. Two arrays are compared byte by byte as signed values, and when one is a
	 * prefix of the other, the shorter one sorts first.
	 */
	private int compareTo(ByteArrayRef l, ByteArrayRef r) {
	    if (l == null && r == null) {
	      return 0;
	    }
	    if (l == null) {
	      return -1;
	    }
	    if (r == null) {
	      return 1;
	    }
	    
	    byte[] a = l.getData();
	    byte[] b = r.getData();
	    // Only the common length is scanned; the remaining bytes of the longer array settle the
	    // result at the last line.
	    int min_len = a.length > b.length ? b.length : a.length;
	    int i;
	    // The empty loop body leaves i at the first differing index, or at min_len when the common
	    // prefix matches.
	    for(i=0; i<min_len && a[i] == b[i]; i++);
	    if (i<min_len) {
	    	// Bytes are signed, so for example 0x80 (-128) sorts before 0x05: comparing {1,-128}
	    	// with {1,5} gives -1.
	    	return a[i] < b[i] ? -1 : 1;
	    }
	    // Equal prefixes fall back to length: {1,2} against {1,2,3} gives -1, and arrays of equal
	    // length and content give 0.
	    return a.length == b.length ? 0 : (a.length < b.length ? -1 : 1);
	}
}
