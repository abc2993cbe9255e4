/*
 * Holds one row of 63 columns and converts it between Hive's lazy binary columnar format and plain
 * Java values, as a Hadoop WritableComparable. readFields or deserialize keep the raw column array
 * and a lazy struct over it. Each getter then converts its column from that struct into the
 * private RCStruct, until a public setter marks the column modified. serialize encodes RCStruct
 * through one static LazyBinaryColumnarSerDe shared by all instances; after a load, it copies only
 * the modified columns over the raw ones. setValues fills the row from either writable or Java
 * values, and compareTo orders rows column by column.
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
 * The hard-coded column indexes used throughout (getField(i), fieldsModified bit i,
 * colValues.get(i)) line up with the order of RCStruct's fields and of getColumnNames. Inserting
 * or reordering a field shifts every index after it, so all of them must move together.
 */
public class Tumblr_v1 extends JuteColumnarSerDe implements
		WritableComparable<Tumblr_v1> {

	/**
	 * Plain holder for one row's values. The static object inspector is built by reflection over
	 * these fields, so their names and types define the columns the serde reads and writes. Byte
	 * columns are held as ByteArrayRef, string-keyed maps as HashMap and lists of such maps as
	 * ArrayList. Every reference field may be null.
	 */
	private static class RCStruct {

		/**
		 * Column 0 is a primitive long, so a null writable or a null Long input is stored as 0 and
		 * cannot be told apart from a real 0.
		 */
		long filterTag;

		/**
		 * Column 1, with the same null-to-0 rule as column 0.
		 */
		long transformErrorTag;

		/**
		 * Columns 2 through 55 hold bytes. Null means the column had no value; for Java input it
		 * can also mean the input Buffer was empty.
		 */
		ByteArrayRef afcookie;

		ByteArrayRef anonymizer_blob;

		ByteArrayRef bcookie;

		ByteArrayRef bcookie_ts;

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

		ByteArrayRef hostname;

		ByteArrayRef inp_type;

		ByteArrayRef ip;

		ByteArrayRef ipv6;

		ByteArrayRef iucookie;

		ByteArrayRef match_ts;

		ByteArrayRef media;

		ByteArrayRef ms;

		ByteArrayRef os;

		ByteArrayRef page_load_time;

		ByteArrayRef page_size;

		ByteArrayRef pcookie;

		ByteArrayRef port;

		ByteArrayRef query_term;

		ByteArrayRef referrer;

		ByteArrayRef refurl;

		ByteArrayRef regweek;

		ByteArrayRef sample_id;

		ByteArrayRef search_term;

		ByteArrayRef sem_seo;

		ByteArrayRef split;

		ByteArrayRef src_pty;

		ByteArrayRef src_spaceid;

		ByteArrayRef srcpvid;

		ByteArrayRef statuscode;

		ByteArrayRef tenure;

		ByteArrayRef timestamp;

		ByteArrayRef uni_referrer;

		ByteArrayRef uni_target_domain;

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

		/**
		 * Columns 56 to 60 map string keys to byte values. Both the lazy path and the Buffer path
		 * build a new HashMap rather than keep the input map.
		 */
		HashMap<String, ByteArrayRef> clickinfo;

		HashMap<String, ByteArrayRef> cookiejar;

		HashMap<String, ByteArrayRef> demog;

		HashMap<String, ByteArrayRef> device_info;

		HashMap<String, ByteArrayRef> pageparams;

		/**
		 * Columns 61 and 62 are lists of such maps. A null list element stays null in the
		 * converted list.
		 */
		ArrayList<HashMap<String, ByteArrayRef>> adinfo;

		ArrayList<HashMap<String, ByteArrayRef>> viewinfo;

	}

	/**
	 * Returns the 63 column names in RCStruct order, comma separated with no spaces. The positions
	 * must match the indexes used by the getters and by setValues.
	 */
	public String getColumnNames() {
		return "filterTag,transformErrorTag,afcookie,anonymizer_blob,bcookie,bcookie_ts,browser,calendar_day,connection_speed,content_type,count_in_metric,dns,dst_pty,dst_spaceid,dstpvid,esid,event_type,hostname,inp_type,ip,ipv6,iucookie,match_ts,media,ms,os,page_load_time,page_size,pcookie,port,query_term,referrer,refurl,regweek,sample_id,search_term,sem_seo,split,src_pty,src_spaceid,srcpvid,statuscode,tenure,timestamp,uni_referrer,uni_target_domain,url,user_agent,valid,woeid_city,woeid_country,woeid_dma,woeid_state,woeid_zip,ydod,ydod_raw,clickinfo,cookiejar,demog,device_info,pageparams,adinfo,viewinfo";
	}

	/**
	 * Lists Java class names position by position with getColumnNames. This string is separate
	 * from the Hive type names the constructor passes to the serde.
	 */
	public String getColumnTypes() {
		return "long,long,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,ArrayList<HashMap<String,ByteArrayRef>>,ArrayList<HashMap<String,ByteArrayRef>>";
	}

	/**
	 * Loads a whole row from colValues, which needs at least 63 entries in column order. Setting
	 * deserializedList to null first detaches the instance from any previously read row. Getters
	 * then return RCStruct values directly, and serialize encodes the entire struct instead of
	 * patching old columns.
	 */
	public void setValues(List<Object> colValues) {
		deserializedList = null;
		boolean isWritable = false;
		// Only the first element decides how the whole list is read. An empty list takes the else
		// branch, where get(0) throws IndexOutOfBoundsException.
		if (colValues.size() > 0 && colValues.get(0) instanceof Writable) {
			isWritable = true;
		}
		if (isWritable) {
			// Writable branch: these package-level overloads convert without setting modified
			// bits, which is enough because deserializedList is now null. The casts expect
			// LongWritable for columns 0 and 1, BytesWritable for 2 to 55, LazyBinaryMap for 56 to
			// 60 and LazyBinaryArray for 61 and 62. Any other type throws ClassCastException.
			setFilterTag((LongWritable) colValues.get(0));
			setTransformErrorTag((LongWritable) colValues.get(1));
			setAfcookie((BytesWritable) colValues.get(2));
			setAnonymizer_blob((BytesWritable) colValues.get(3));
			setBcookie((BytesWritable) colValues.get(4));
			setBcookie_ts((BytesWritable) colValues.get(5));
			setBrowser((BytesWritable) colValues.get(6));
			setCalendar_day((BytesWritable) colValues.get(7));
			setConnection_speed((BytesWritable) colValues.get(8));
			setContent_type((BytesWritable) colValues.get(9));
			setCount_in_metric((BytesWritable) colValues.get(10));
			setDns((BytesWritable) colValues.get(11));
			setDst_pty((BytesWritable) colValues.get(12));
			setDst_spaceid((BytesWritable) colValues.get(13));
			setDstpvid((BytesWritable) colValues.get(14));
			setEsid((BytesWritable) colValues.get(15));
			setEvent_type((BytesWritable) colValues.get(16));
			setHostname((BytesWritable) colValues.get(17));
			setInp_type((BytesWritable) colValues.get(18));
			setIp((BytesWritable) colValues.get(19));
			setIpv6((BytesWritable) colValues.get(20));
			setIucookie((BytesWritable) colValues.get(21));
			setMatch_ts((BytesWritable) colValues.get(22));
			setMedia((BytesWritable) colValues.get(23));
			setMs((BytesWritable) colValues.get(24));
			setOs((BytesWritable) colValues.get(25));
			setPage_load_time((BytesWritable) colValues.get(26));
			setPage_size((BytesWritable) colValues.get(27));
			setPcookie((BytesWritable) colValues.get(28));
			setPort((BytesWritable) colValues.get(29));
			setQuery_term((BytesWritable) colValues.get(30));
			setReferrer((BytesWritable) colValues.get(31));
			setRefurl((BytesWritable) colValues.get(32));
			setRegweek((BytesWritable) colValues.get(33));
			setSample_id((BytesWritable) colValues.get(34));
			setSearch_term((BytesWritable) colValues.get(35));
			setSem_seo((BytesWritable) colValues.get(36));
			setSplit((BytesWritable) colValues.get(37));
			setSrc_pty((BytesWritable) colValues.get(38));
			setSrc_spaceid((BytesWritable) colValues.get(39));
			setSrcpvid((BytesWritable) colValues.get(40));
			setStatuscode((BytesWritable) colValues.get(41));
			setTenure((BytesWritable) colValues.get(42));
			setTimestamp((BytesWritable) colValues.get(43));
			setUni_referrer((BytesWritable) colValues.get(44));
			setUni_target_domain((BytesWritable) colValues.get(45));
			setUrl((BytesWritable) colValues.get(46));
			setUser_agent((BytesWritable) colValues.get(47));
			setValid((BytesWritable) colValues.get(48));
			setWoeid_city((BytesWritable) colValues.get(49));
			setWoeid_country((BytesWritable) colValues.get(50));
			setWoeid_dma((BytesWritable) colValues.get(51));
			setWoeid_state((BytesWritable) colValues.get(52));
			setWoeid_zip((BytesWritable) colValues.get(53));
			setYdod((BytesWritable) colValues.get(54));
			setYdod_raw((BytesWritable) colValues.get(55));
			setClickinfo((LazyBinaryMap) colValues.get(56));
			setCookiejar((LazyBinaryMap) colValues.get(57));
			setDemog((LazyBinaryMap) colValues.get(58));
			setDevice_info((LazyBinaryMap) colValues.get(59));
			setPageparams((LazyBinaryMap) colValues.get(60));
			setAdinfo((LazyBinaryArray) colValues.get(61));
			setViewinfo((LazyBinaryArray) colValues.get(62));

		} else {
			// Java branch: a null Long becomes 0, and the unboxing happens only on a non-null
			// value.
			setFilterTag((Long) colValues.get(0) == null ? 0 : (long) ((Long) colValues
					.get(0)));
			setTransformErrorTag((Long) colValues.get(1) == null ? 0
					: (long) ((Long) colValues.get(1)));
			// Byte columns arrive as record Buffers. A null stays null, and an empty Buffer also
			// becomes null through Buffer2ByteArrayRef.
			setAfcookie(colValues.get(2) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(2)));
			setAnonymizer_blob(colValues.get(3) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(3)));
			setBcookie(colValues.get(4) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(4)));
			setBcookie_ts(colValues.get(5) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(5)));
			setBrowser(colValues.get(6) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(6)));
			setCalendar_day(colValues.get(7) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(7)));
			setConnection_speed(colValues.get(8) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(8)));
			setContent_type(colValues.get(9) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(9)));
			setCount_in_metric(colValues.get(10) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(10)));
			setDns(colValues.get(11) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(11)));
			setDst_pty(colValues.get(12) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(12)));
			setDst_spaceid(colValues.get(13) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(13)));
			setDstpvid(colValues.get(14) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(14)));
			setEsid(colValues.get(15) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(15)));
			setEvent_type(colValues.get(16) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(16)));
			setHostname(colValues.get(17) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(17)));
			setInp_type(colValues.get(18) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(18)));
			setIp(colValues.get(19) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(19)));
			setIpv6(colValues.get(20) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(20)));
			setIucookie(colValues.get(21) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(21)));
			setMatch_ts(colValues.get(22) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(22)));
			setMedia(colValues.get(23) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(23)));
			setMs(colValues.get(24) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(24)));
			setOs(colValues.get(25) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(25)));
			setPage_load_time(colValues.get(26) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(26)));
			setPage_size(colValues.get(27) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(27)));
			setPcookie(colValues.get(28) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(28)));
			setPort(colValues.get(29) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(29)));
			setQuery_term(colValues.get(30) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(30)));
			setReferrer(colValues.get(31) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(31)));
			setRefurl(colValues.get(32) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(32)));
			setRegweek(colValues.get(33) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(33)));
			setSample_id(colValues.get(34) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(34)));
			setSearch_term(colValues.get(35) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(35)));
			setSem_seo(colValues.get(36) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(36)));
			setSplit(colValues.get(37) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(37)));
			setSrc_pty(colValues.get(38) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(38)));
			setSrc_spaceid(colValues.get(39) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(39)));
			setSrcpvid(colValues.get(40) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(40)));
			setStatuscode(colValues.get(41) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(41)));
			setTenure(colValues.get(42) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(42)));
			setTimestamp(colValues.get(43) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(43)));
			setUni_referrer(colValues.get(44) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(44)));
			setUni_target_domain(colValues.get(45) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(45)));
			setUrl(colValues.get(46) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(46)));
			setUser_agent(colValues.get(47) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(47)));
			setValid(colValues.get(48) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(48)));
			setWoeid_city(colValues.get(49) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(49)));
			setWoeid_country(colValues.get(50) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(50)));
			setWoeid_dma(colValues.get(51) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(51)));
			setWoeid_state(colValues.get(52) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(52)));
			setWoeid_zip(colValues.get(53) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(53)));
			setYdod(colValues.get(54) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(54)));
			setYdod_raw(colValues.get(55) == null ? null
					: Buffer2ByteArrayRef((Buffer) colValues.get(55)));
			// Map columns use the overloads that take a boolean, which convert each Buffer value.
			// The cast is unchecked, so a wrong value type surfaces as ClassCastException only
			// when that entry is converted.
			setClickinfo(colValues.get(56) == null ? null
					: (HashMap<String, Buffer>) colValues.get(56), false);
			setCookiejar(colValues.get(57) == null ? null
					: (HashMap<String, Buffer>) colValues.get(57), false);
			setDemog(colValues.get(58) == null ? null
					: (HashMap<String, Buffer>) colValues.get(58), false);
			setDevice_info(colValues.get(59) == null ? null
					: (HashMap<String, Buffer>) colValues.get(59), false);
			setPageparams(colValues.get(60) == null ? null
					: (HashMap<String, Buffer>) colValues.get(60), false);
			// List columns follow the same rule, converting every map inside the list.
			setAdinfo(colValues.get(61) == null ? null
					: (ArrayList<HashMap<String, Buffer>>) colValues.get(61),
					false);
			setViewinfo(colValues.get(62) == null ? null
					: (ArrayList<HashMap<String, Buffer>>) colValues.get(62),
					false);

		}
	}

	/**
	 * Orders rows lexicographically by column in RCStruct order and returns at the first column
	 * that differs. Each getter call may first reconvert its column from the lazy struct, so a
	 * comparison can rebuild up to 63 values per side. Long columns give -1, 0 or 1; map and list
	 * columns can return a larger size difference.
	 */
	public int compareTo(Tumblr_v1 that) {
		int result = 0;
		{
			long l = this.getFilterTag();
			long r = that.getFilterTag();
			// Uses an explicit three-way test rather than subtraction. For example, Long.MIN_VALUE
			// minus 1 would overflow to a positive number and reverse the order.
			result = (l < r) ? -1 : ((l == r) ? 0 : 1);
		}
		if (result != 0) {
			return result;
		}
		{
			long l = this.getTransformErrorTag();
			long r = that.getTransformErrorTag();
			result = (l < r) ? -1 : ((l == r) ? 0 : 1);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getAfcookie();
			ByteArrayRef r = that.getAfcookie();
			// Byte columns go through compareTo(ByteArrayRef, ByteArrayRef), where a null sorts
			// before any value, including an empty one.
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getAnonymizer_blob();
			ByteArrayRef r = that.getAnonymizer_blob();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getBcookie();
			ByteArrayRef r = that.getBcookie();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getBcookie_ts();
			ByteArrayRef r = that.getBcookie_ts();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getBrowser();
			ByteArrayRef r = that.getBrowser();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getCalendar_day();
			ByteArrayRef r = that.getCalendar_day();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getConnection_speed();
			ByteArrayRef r = that.getConnection_speed();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getContent_type();
			ByteArrayRef r = that.getContent_type();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getCount_in_metric();
			ByteArrayRef r = that.getCount_in_metric();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getDns();
			ByteArrayRef r = that.getDns();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getDst_pty();
			ByteArrayRef r = that.getDst_pty();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getDst_spaceid();
			ByteArrayRef r = that.getDst_spaceid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getDstpvid();
			ByteArrayRef r = that.getDstpvid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getEsid();
			ByteArrayRef r = that.getEsid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getEvent_type();
			ByteArrayRef r = that.getEvent_type();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getHostname();
			ByteArrayRef r = that.getHostname();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getInp_type();
			ByteArrayRef r = that.getInp_type();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getIp();
			ByteArrayRef r = that.getIp();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getIpv6();
			ByteArrayRef r = that.getIpv6();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getIucookie();
			ByteArrayRef r = that.getIucookie();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getMatch_ts();
			ByteArrayRef r = that.getMatch_ts();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getMedia();
			ByteArrayRef r = that.getMedia();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getMs();
			ByteArrayRef r = that.getMs();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getOs();
			ByteArrayRef r = that.getOs();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getPage_load_time();
			ByteArrayRef r = that.getPage_load_time();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getPage_size();
			ByteArrayRef r = that.getPage_size();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getPcookie();
			ByteArrayRef r = that.getPcookie();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getPort();
			ByteArrayRef r = that.getPort();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getQuery_term();
			ByteArrayRef r = that.getQuery_term();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getReferrer();
			ByteArrayRef r = that.getReferrer();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getRefurl();
			ByteArrayRef r = that.getRefurl();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getRegweek();
			ByteArrayRef r = that.getRegweek();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSample_id();
			ByteArrayRef r = that.getSample_id();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSearch_term();
			ByteArrayRef r = that.getSearch_term();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSem_seo();
			ByteArrayRef r = that.getSem_seo();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSplit();
			ByteArrayRef r = that.getSplit();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSrc_pty();
			ByteArrayRef r = that.getSrc_pty();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSrc_spaceid();
			ByteArrayRef r = that.getSrc_spaceid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getSrcpvid();
			ByteArrayRef r = that.getSrcpvid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getStatuscode();
			ByteArrayRef r = that.getStatuscode();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getTenure();
			ByteArrayRef r = that.getTenure();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getTimestamp();
			ByteArrayRef r = that.getTimestamp();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getUni_referrer();
			ByteArrayRef r = that.getUni_referrer();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getUni_target_domain();
			ByteArrayRef r = that.getUni_target_domain();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getUrl();
			ByteArrayRef r = that.getUrl();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getUser_agent();
			ByteArrayRef r = that.getUser_agent();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getValid();
			ByteArrayRef r = that.getValid();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getWoeid_city();
			ByteArrayRef r = that.getWoeid_city();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getWoeid_country();
			ByteArrayRef r = that.getWoeid_country();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getWoeid_dma();
			ByteArrayRef r = that.getWoeid_dma();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getWoeid_state();
			ByteArrayRef r = that.getWoeid_state();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getWoeid_zip();
			ByteArrayRef r = that.getWoeid_zip();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getYdod();
			ByteArrayRef r = that.getYdod();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ByteArrayRef l = this.getYdod_raw();
			ByteArrayRef r = that.getYdod_raw();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			// Map and list fields compare by size, then by content hash. Two unequal
			// collections with the same size and hash compare as 0.
			HashMap<String, ByteArrayRef> l = this.getClickinfo();
			HashMap<String, ByteArrayRef> r = that.getClickinfo();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			HashMap<String, ByteArrayRef> l = this.getCookiejar();
			HashMap<String, ByteArrayRef> r = that.getCookiejar();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			HashMap<String, ByteArrayRef> l = this.getDemog();
			HashMap<String, ByteArrayRef> r = that.getDemog();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			HashMap<String, ByteArrayRef> l = this.getDevice_info();
			HashMap<String, ByteArrayRef> r = that.getDevice_info();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			HashMap<String, ByteArrayRef> l = this.getPageparams();
			HashMap<String, ByteArrayRef> r = that.getPageparams();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ArrayList<HashMap<String, ByteArrayRef>> l = this.getAdinfo();
			ArrayList<HashMap<String, ByteArrayRef>> r = that.getAdinfo();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		{
			ArrayList<HashMap<String, ByteArrayRef>> l = this.getViewinfo();
			ArrayList<HashMap<String, ByteArrayRef>> r = that.getViewinfo();
			result = compareTo(l, r);
		}
		if (result != 0) {
			return result;
		}
		// Here result is the outcome of the last column, so 0 means all 63 columns compared equal.
		return result;
	}

	/**
	 * Each call re-reads column 0 from the deserialized row, unless setFilterTag(long) has set it
	 * since that row was read.
	 */
	public long getFilterTag() {
		if (deserializedList != null && !fieldsModified.get(0)) {
			setFilterTag((LongWritable) deserializedList
					.getField(0));
		}
		// With no loaded row, or after setFilterTag(long) has run, the stored field is returned
		// unchanged.
		return rcStruct.filterTag;
	}

	/**
	 * Setting bit 0 makes getFilterTag return this value instead of rereading the loaded row. It
	 * also makes serialize copy column 0 over the loaded bytes.
	 */
	public void setFilterTag(long _filterTag) {
		if (fieldsModified != null) {
			fieldsModified.set(0);
		}
		rcStruct.filterTag = _filterTag;
	}

	/**
	 * Package-level overload used while loading. It leaves the modified bit clear, so rereading
	 * from the lazy struct does not count as a change. A null writable stores 0.
	 */
	void setFilterTag(LongWritable writable) {
		rcStruct.filterTag = (writable == null) ? 0 : writable.get();
	}

	public long getTransformErrorTag() {
		if (deserializedList != null && !fieldsModified.get(1)) {
			setTransformErrorTag((LongWritable) deserializedList
					.getField(1));
		}
		return rcStruct.transformErrorTag;
	}

	public void setTransformErrorTag(long _transformErrorTag) {
		if (fieldsModified != null) {
			fieldsModified.set(1);
		}
		rcStruct.transformErrorTag = _transformErrorTag;
	}

	void setTransformErrorTag(LongWritable writable) {
		rcStruct.transformErrorTag = (writable == null) ? 0 : writable.get();
	}

	/**
	 * Each call builds a new ByteArrayRef from a fresh copy of column 2's bytes, so two calls
	 * return different objects. Edits to a returned array are dropped by the next call unless the
	 * array is passed back through setAfcookie.
	 */
	public ByteArrayRef getAfcookie() {
		if (deserializedList != null && !fieldsModified.get(2)) {
			setAfcookie((BytesWritable) deserializedList
					.getField(2));
		}
		return rcStruct.afcookie;
	}

	/**
	 * Keeps the given reference without copying and marks column 2. Later edits to that array are
	 * seen by serialize.
	 */
	public void setAfcookie(ByteArrayRef _afcookie) {
		if (fieldsModified != null) {
			fieldsModified.set(2);
		}
		rcStruct.afcookie = _afcookie;
	}

	/**
	 * Casts the lazy field to BytesWritable and copies its valid bytes; a null column stays null.
	 */
	void setAfcookie(BytesWritable writable) {
		rcStruct.afcookie = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getAnonymizer_blob() {
		if (deserializedList != null && !fieldsModified.get(3)) {
			setAnonymizer_blob((BytesWritable) deserializedList
					.getField(3));
		}
		return rcStruct.anonymizer_blob;
	}

	public void setAnonymizer_blob(ByteArrayRef _anonymizer_blob) {
		if (fieldsModified != null) {
			fieldsModified.set(3);
		}
		rcStruct.anonymizer_blob = _anonymizer_blob;
	}

	void setAnonymizer_blob(BytesWritable writable) {
		rcStruct.anonymizer_blob = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 4. While a row is loaded and bit 4 is clear, this call overwrites any value placed in
	 * rcStruct.bcookie by the package-level setter.
	 */
	public ByteArrayRef getBcookie() {
		if (deserializedList != null && !fieldsModified.get(4)) {
			setBcookie((BytesWritable) deserializedList
					.getField(4));
		}
		return rcStruct.bcookie;
	}

	/**
	 * Passing null still marks column 4, so serialize writes a null column over the loaded bytes.
	 */
	public void setBcookie(ByteArrayRef _bcookie) {
		if (fieldsModified != null) {
			fieldsModified.set(4);
		}
		rcStruct.bcookie = _bcookie;
	}

	void setBcookie(BytesWritable writable) {
		rcStruct.bcookie = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getBcookie_ts() {
		if (deserializedList != null && !fieldsModified.get(5)) {
			setBcookie_ts((BytesWritable) deserializedList
					.getField(5));
		}
		return rcStruct.bcookie_ts;
	}

	public void setBcookie_ts(ByteArrayRef _bcookie_ts) {
		if (fieldsModified != null) {
			fieldsModified.set(5);
		}
		rcStruct.bcookie_ts = _bcookie_ts;
	}

	void setBcookie_ts(BytesWritable writable) {
		rcStruct.bcookie_ts = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getBrowser() {
		if (deserializedList != null && !fieldsModified.get(6)) {
			setBrowser((BytesWritable) deserializedList
					.getField(6));
		}
		return rcStruct.browser;
	}

	public void setBrowser(ByteArrayRef _browser) {
		if (fieldsModified != null) {
			fieldsModified.set(6);
		}
		rcStruct.browser = _browser;
	}

	void setBrowser(BytesWritable writable) {
		rcStruct.browser = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getCalendar_day() {
		if (deserializedList != null && !fieldsModified.get(7)) {
			setCalendar_day((BytesWritable) deserializedList
					.getField(7));
		}
		return rcStruct.calendar_day;
	}

	public void setCalendar_day(ByteArrayRef _calendar_day) {
		if (fieldsModified != null) {
			fieldsModified.set(7);
		}
		rcStruct.calendar_day = _calendar_day;
	}

	void setCalendar_day(BytesWritable writable) {
		rcStruct.calendar_day = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getConnection_speed() {
		if (deserializedList != null && !fieldsModified.get(8)) {
			setConnection_speed((BytesWritable) deserializedList
					.getField(8));
		}
		return rcStruct.connection_speed;
	}

	public void setConnection_speed(ByteArrayRef _connection_speed) {
		if (fieldsModified != null) {
			fieldsModified.set(8);
		}
		rcStruct.connection_speed = _connection_speed;
	}

	void setConnection_speed(BytesWritable writable) {
		rcStruct.connection_speed = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getContent_type() {
		if (deserializedList != null && !fieldsModified.get(9)) {
			setContent_type((BytesWritable) deserializedList
					.getField(9));
		}
		return rcStruct.content_type;
	}

	public void setContent_type(ByteArrayRef _content_type) {
		if (fieldsModified != null) {
			fieldsModified.set(9);
		}
		rcStruct.content_type = _content_type;
	}

	void setContent_type(BytesWritable writable) {
		rcStruct.content_type = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getCount_in_metric() {
		if (deserializedList != null && !fieldsModified.get(10)) {
			setCount_in_metric((BytesWritable) deserializedList
					.getField(10));
		}
		return rcStruct.count_in_metric;
	}

	public void setCount_in_metric(ByteArrayRef _count_in_metric) {
		if (fieldsModified != null) {
			fieldsModified.set(10);
		}
		rcStruct.count_in_metric = _count_in_metric;
	}

	void setCount_in_metric(BytesWritable writable) {
		rcStruct.count_in_metric = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 11. The lazy field is cast to BytesWritable, so a serde layout that gives another
	 * type for this column fails here with ClassCastException.
	 */
	public ByteArrayRef getDns() {
		if (deserializedList != null && !fieldsModified.get(11)) {
			setDns((BytesWritable) deserializedList.getField(11));
		}
		return rcStruct.dns;
	}

	public void setDns(ByteArrayRef _dns) {
		if (fieldsModified != null) {
			fieldsModified.set(11);
		}
		rcStruct.dns = _dns;
	}

	void setDns(BytesWritable writable) {
		rcStruct.dns = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getDst_pty() {
		if (deserializedList != null && !fieldsModified.get(12)) {
			setDst_pty((BytesWritable) deserializedList
					.getField(12));
		}
		return rcStruct.dst_pty;
	}

	public void setDst_pty(ByteArrayRef _dst_pty) {
		if (fieldsModified != null) {
			fieldsModified.set(12);
		}
		rcStruct.dst_pty = _dst_pty;
	}

	void setDst_pty(BytesWritable writable) {
		rcStruct.dst_pty = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getDst_spaceid() {
		if (deserializedList != null && !fieldsModified.get(13)) {
			setDst_spaceid((BytesWritable) deserializedList
					.getField(13));
		}
		return rcStruct.dst_spaceid;
	}

	public void setDst_spaceid(ByteArrayRef _dst_spaceid) {
		if (fieldsModified != null) {
			fieldsModified.set(13);
		}
		rcStruct.dst_spaceid = _dst_spaceid;
	}

	void setDst_spaceid(BytesWritable writable) {
		rcStruct.dst_spaceid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getDstpvid() {
		if (deserializedList != null && !fieldsModified.get(14)) {
			setDstpvid((BytesWritable) deserializedList
					.getField(14));
		}
		return rcStruct.dstpvid;
	}

	public void setDstpvid(ByteArrayRef _dstpvid) {
		if (fieldsModified != null) {
			fieldsModified.set(14);
		}
		rcStruct.dstpvid = _dstpvid;
	}

	void setDstpvid(BytesWritable writable) {
		rcStruct.dstpvid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getEsid() {
		if (deserializedList != null && !fieldsModified.get(15)) {
			setEsid((BytesWritable) deserializedList
					.getField(15));
		}
		return rcStruct.esid;
	}

	public void setEsid(ByteArrayRef _esid) {
		if (fieldsModified != null) {
			fieldsModified.set(15);
		}
		rcStruct.esid = _esid;
	}

	void setEsid(BytesWritable writable) {
		rcStruct.esid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getEvent_type() {
		if (deserializedList != null && !fieldsModified.get(16)) {
			setEvent_type((BytesWritable) deserializedList
					.getField(16));
		}
		return rcStruct.event_type;
	}

	public void setEvent_type(ByteArrayRef _event_type) {
		if (fieldsModified != null) {
			fieldsModified.set(16);
		}
		rcStruct.event_type = _event_type;
	}

	void setEvent_type(BytesWritable writable) {
		rcStruct.event_type = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getHostname() {
		if (deserializedList != null && !fieldsModified.get(17)) {
			setHostname((BytesWritable) deserializedList
					.getField(17));
		}
		return rcStruct.hostname;
	}

	public void setHostname(ByteArrayRef _hostname) {
		if (fieldsModified != null) {
			fieldsModified.set(17);
		}
		rcStruct.hostname = _hostname;
	}

	void setHostname(BytesWritable writable) {
		rcStruct.hostname = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getInp_type() {
		if (deserializedList != null && !fieldsModified.get(18)) {
			setInp_type((BytesWritable) deserializedList
					.getField(18));
		}
		return rcStruct.inp_type;
	}

	public void setInp_type(ByteArrayRef _inp_type) {
		if (fieldsModified != null) {
			fieldsModified.set(18);
		}
		rcStruct.inp_type = _inp_type;
	}

	void setInp_type(BytesWritable writable) {
		rcStruct.inp_type = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 19. Reading never sets a bit, so a row that is only read serializes back to exactly
	 * the loaded column array.
	 */
	public ByteArrayRef getIp() {
		if (deserializedList != null && !fieldsModified.get(19)) {
			setIp((BytesWritable) deserializedList.getField(19));
		}
		return rcStruct.ip;
	}

	public void setIp(ByteArrayRef _ip) {
		if (fieldsModified != null) {
			fieldsModified.set(19);
		}
		rcStruct.ip = _ip;
	}

	void setIp(BytesWritable writable) {
		rcStruct.ip = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getIpv6() {
		if (deserializedList != null && !fieldsModified.get(20)) {
			setIpv6((BytesWritable) deserializedList
					.getField(20));
		}
		return rcStruct.ipv6;
	}

	public void setIpv6(ByteArrayRef _ipv6) {
		if (fieldsModified != null) {
			fieldsModified.set(20);
		}
		rcStruct.ipv6 = _ipv6;
	}

	void setIpv6(BytesWritable writable) {
		rcStruct.ipv6 = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getIucookie() {
		if (deserializedList != null && !fieldsModified.get(21)) {
			setIucookie((BytesWritable) deserializedList
					.getField(21));
		}
		return rcStruct.iucookie;
	}

	public void setIucookie(ByteArrayRef _iucookie) {
		if (fieldsModified != null) {
			fieldsModified.set(21);
		}
		rcStruct.iucookie = _iucookie;
	}

	void setIucookie(BytesWritable writable) {
		rcStruct.iucookie = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getMatch_ts() {
		if (deserializedList != null && !fieldsModified.get(22)) {
			setMatch_ts((BytesWritable) deserializedList
					.getField(22));
		}
		return rcStruct.match_ts;
	}

	public void setMatch_ts(ByteArrayRef _match_ts) {
		if (fieldsModified != null) {
			fieldsModified.set(22);
		}
		rcStruct.match_ts = _match_ts;
	}

	void setMatch_ts(BytesWritable writable) {
		rcStruct.match_ts = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getMedia() {
		if (deserializedList != null && !fieldsModified.get(23)) {
			setMedia((BytesWritable) deserializedList
					.getField(23));
		}
		return rcStruct.media;
	}

	public void setMedia(ByteArrayRef _media) {
		if (fieldsModified != null) {
			fieldsModified.set(23);
		}
		rcStruct.media = _media;
	}

	void setMedia(BytesWritable writable) {
		rcStruct.media = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getMs() {
		if (deserializedList != null && !fieldsModified.get(24)) {
			setMs((BytesWritable) deserializedList.getField(24));
		}
		return rcStruct.ms;
	}

	public void setMs(ByteArrayRef _ms) {
		if (fieldsModified != null) {
			fieldsModified.set(24);
		}
		rcStruct.ms = _ms;
	}

	void setMs(BytesWritable writable) {
		rcStruct.ms = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getOs() {
		if (deserializedList != null && !fieldsModified.get(25)) {
			setOs((BytesWritable) deserializedList.getField(25));
		}
		return rcStruct.os;
	}

	public void setOs(ByteArrayRef _os) {
		if (fieldsModified != null) {
			fieldsModified.set(25);
		}
		rcStruct.os = _os;
	}

	void setOs(BytesWritable writable) {
		rcStruct.os = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getPage_load_time() {
		if (deserializedList != null && !fieldsModified.get(26)) {
			setPage_load_time((BytesWritable) deserializedList
					.getField(26));
		}
		return rcStruct.page_load_time;
	}

	public void setPage_load_time(ByteArrayRef _page_load_time) {
		if (fieldsModified != null) {
			fieldsModified.set(26);
		}
		rcStruct.page_load_time = _page_load_time;
	}

	void setPage_load_time(BytesWritable writable) {
		rcStruct.page_load_time = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getPage_size() {
		if (deserializedList != null && !fieldsModified.get(27)) {
			setPage_size((BytesWritable) deserializedList
					.getField(27));
		}
		return rcStruct.page_size;
	}

	public void setPage_size(ByteArrayRef _page_size) {
		if (fieldsModified != null) {
			fieldsModified.set(27);
		}
		rcStruct.page_size = _page_size;
	}

	void setPage_size(BytesWritable writable) {
		rcStruct.page_size = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 28. When no row is loaded, including after setValues, the field is returned without
	 * conversion.
	 */
	public ByteArrayRef getPcookie() {
		if (deserializedList != null && !fieldsModified.get(28)) {
			setPcookie((BytesWritable) deserializedList
					.getField(28));
		}
		return rcStruct.pcookie;
	}

	public void setPcookie(ByteArrayRef _pcookie) {
		if (fieldsModified != null) {
			fieldsModified.set(28);
		}
		rcStruct.pcookie = _pcookie;
	}

	void setPcookie(BytesWritable writable) {
		rcStruct.pcookie = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getPort() {
		if (deserializedList != null && !fieldsModified.get(29)) {
			setPort((BytesWritable) deserializedList
					.getField(29));
		}
		return rcStruct.port;
	}

	public void setPort(ByteArrayRef _port) {
		if (fieldsModified != null) {
			fieldsModified.set(29);
		}
		rcStruct.port = _port;
	}

	void setPort(BytesWritable writable) {
		rcStruct.port = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getQuery_term() {
		if (deserializedList != null && !fieldsModified.get(30)) {
			setQuery_term((BytesWritable) deserializedList
					.getField(30));
		}
		return rcStruct.query_term;
	}

	public void setQuery_term(ByteArrayRef _query_term) {
		if (fieldsModified != null) {
			fieldsModified.set(30);
		}
		rcStruct.query_term = _query_term;
	}

	void setQuery_term(BytesWritable writable) {
		rcStruct.query_term = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getReferrer() {
		if (deserializedList != null && !fieldsModified.get(31)) {
			setReferrer((BytesWritable) deserializedList
					.getField(31));
		}
		return rcStruct.referrer;
	}

	public void setReferrer(ByteArrayRef _referrer) {
		if (fieldsModified != null) {
			fieldsModified.set(31);
		}
		rcStruct.referrer = _referrer;
	}

	void setReferrer(BytesWritable writable) {
		rcStruct.referrer = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getRefurl() {
		if (deserializedList != null && !fieldsModified.get(32)) {
			setRefurl((BytesWritable) deserializedList
					.getField(32));
		}
		return rcStruct.refurl;
	}

	public void setRefurl(ByteArrayRef _refurl) {
		if (fieldsModified != null) {
			fieldsModified.set(32);
		}
		rcStruct.refurl = _refurl;
	}

	void setRefurl(BytesWritable writable) {
		rcStruct.refurl = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getRegweek() {
		if (deserializedList != null && !fieldsModified.get(33)) {
			setRegweek((BytesWritable) deserializedList
					.getField(33));
		}
		return rcStruct.regweek;
	}

	public void setRegweek(ByteArrayRef _regweek) {
		if (fieldsModified != null) {
			fieldsModified.set(33);
		}
		rcStruct.regweek = _regweek;
	}

	void setRegweek(BytesWritable writable) {
		rcStruct.regweek = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSample_id() {
		if (deserializedList != null && !fieldsModified.get(34)) {
			setSample_id((BytesWritable) deserializedList
					.getField(34));
		}
		return rcStruct.sample_id;
	}

	public void setSample_id(ByteArrayRef _sample_id) {
		if (fieldsModified != null) {
			fieldsModified.set(34);
		}
		rcStruct.sample_id = _sample_id;
	}

	void setSample_id(BytesWritable writable) {
		rcStruct.sample_id = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSearch_term() {
		if (deserializedList != null && !fieldsModified.get(35)) {
			setSearch_term((BytesWritable) deserializedList
					.getField(35));
		}
		return rcStruct.search_term;
	}

	public void setSearch_term(ByteArrayRef _search_term) {
		if (fieldsModified != null) {
			fieldsModified.set(35);
		}
		rcStruct.search_term = _search_term;
	}

	void setSearch_term(BytesWritable writable) {
		rcStruct.search_term = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSem_seo() {
		if (deserializedList != null && !fieldsModified.get(36)) {
			setSem_seo((BytesWritable) deserializedList
					.getField(36));
		}
		return rcStruct.sem_seo;
	}

	public void setSem_seo(ByteArrayRef _sem_seo) {
		if (fieldsModified != null) {
			fieldsModified.set(36);
		}
		rcStruct.sem_seo = _sem_seo;
	}

	void setSem_seo(BytesWritable writable) {
		rcStruct.sem_seo = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSplit() {
		if (deserializedList != null && !fieldsModified.get(37)) {
			setSplit((BytesWritable) deserializedList
					.getField(37));
		}
		return rcStruct.split;
	}

	public void setSplit(ByteArrayRef _split) {
		if (fieldsModified != null) {
			fieldsModified.set(37);
		}
		rcStruct.split = _split;
	}

	void setSplit(BytesWritable writable) {
		rcStruct.split = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSrc_pty() {
		if (deserializedList != null && !fieldsModified.get(38)) {
			setSrc_pty((BytesWritable) deserializedList
					.getField(38));
		}
		return rcStruct.src_pty;
	}

	public void setSrc_pty(ByteArrayRef _src_pty) {
		if (fieldsModified != null) {
			fieldsModified.set(38);
		}
		rcStruct.src_pty = _src_pty;
	}

	void setSrc_pty(BytesWritable writable) {
		rcStruct.src_pty = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSrc_spaceid() {
		if (deserializedList != null && !fieldsModified.get(39)) {
			setSrc_spaceid((BytesWritable) deserializedList
					.getField(39));
		}
		return rcStruct.src_spaceid;
	}

	public void setSrc_spaceid(ByteArrayRef _src_spaceid) {
		if (fieldsModified != null) {
			fieldsModified.set(39);
		}
		rcStruct.src_spaceid = _src_spaceid;
	}

	void setSrc_spaceid(BytesWritable writable) {
		rcStruct.src_spaceid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getSrcpvid() {
		if (deserializedList != null && !fieldsModified.get(40)) {
			setSrcpvid((BytesWritable) deserializedList
					.getField(40));
		}
		return rcStruct.srcpvid;
	}

	public void setSrcpvid(ByteArrayRef _srcpvid) {
		if (fieldsModified != null) {
			fieldsModified.set(40);
		}
		rcStruct.srcpvid = _srcpvid;
	}

	void setSrcpvid(BytesWritable writable) {
		rcStruct.srcpvid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 41 holds bytes, so compareTo orders it by signed bytes, whatever those bytes encode.
	 */
	public ByteArrayRef getStatuscode() {
		if (deserializedList != null && !fieldsModified.get(41)) {
			setStatuscode((BytesWritable) deserializedList
					.getField(41));
		}
		return rcStruct.statuscode;
	}

	public void setStatuscode(ByteArrayRef _statuscode) {
		if (fieldsModified != null) {
			fieldsModified.set(41);
		}
		rcStruct.statuscode = _statuscode;
	}

	void setStatuscode(BytesWritable writable) {
		rcStruct.statuscode = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getTenure() {
		if (deserializedList != null && !fieldsModified.get(42)) {
			setTenure((BytesWritable) deserializedList
					.getField(42));
		}
		return rcStruct.tenure;
	}

	public void setTenure(ByteArrayRef _tenure) {
		if (fieldsModified != null) {
			fieldsModified.set(42);
		}
		rcStruct.tenure = _tenure;
	}

	void setTenure(BytesWritable writable) {
		rcStruct.tenure = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 43 is also compared bytewise. If it holds decimal text, "9" sorts after "10" because
	 * 0x39 is greater than 0x31 at the first byte.
	 */
	public ByteArrayRef getTimestamp() {
		if (deserializedList != null && !fieldsModified.get(43)) {
			setTimestamp((BytesWritable) deserializedList
					.getField(43));
		}
		return rcStruct.timestamp;
	}

	public void setTimestamp(ByteArrayRef _timestamp) {
		if (fieldsModified != null) {
			fieldsModified.set(43);
		}
		rcStruct.timestamp = _timestamp;
	}

	void setTimestamp(BytesWritable writable) {
		rcStruct.timestamp = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getUni_referrer() {
		if (deserializedList != null && !fieldsModified.get(44)) {
			setUni_referrer((BytesWritable) deserializedList
					.getField(44));
		}
		return rcStruct.uni_referrer;
	}

	public void setUni_referrer(ByteArrayRef _uni_referrer) {
		if (fieldsModified != null) {
			fieldsModified.set(44);
		}
		rcStruct.uni_referrer = _uni_referrer;
	}

	void setUni_referrer(BytesWritable writable) {
		rcStruct.uni_referrer = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getUni_target_domain() {
		if (deserializedList != null && !fieldsModified.get(45)) {
			setUni_target_domain((BytesWritable) deserializedList
					.getField(45));
		}
		return rcStruct.uni_target_domain;
	}

	public void setUni_target_domain(ByteArrayRef _uni_target_domain) {
		if (fieldsModified != null) {
			fieldsModified.set(45);
		}
		rcStruct.uni_target_domain = _uni_target_domain;
	}

	void setUni_target_domain(BytesWritable writable) {
		rcStruct.uni_target_domain = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getUrl() {
		if (deserializedList != null && !fieldsModified.get(46)) {
			setUrl((BytesWritable) deserializedList
					.getField(46));
		}
		return rcStruct.url;
	}

	public void setUrl(ByteArrayRef _url) {
		if (fieldsModified != null) {
			fieldsModified.set(46);
		}
		rcStruct.url = _url;
	}

	void setUrl(BytesWritable writable) {
		rcStruct.url = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getUser_agent() {
		if (deserializedList != null && !fieldsModified.get(47)) {
			setUser_agent((BytesWritable) deserializedList
					.getField(47));
		}
		return rcStruct.user_agent;
	}

	public void setUser_agent(ByteArrayRef _user_agent) {
		if (fieldsModified != null) {
			fieldsModified.set(47);
		}
		rcStruct.user_agent = _user_agent;
	}

	void setUser_agent(BytesWritable writable) {
		rcStruct.user_agent = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getValid() {
		if (deserializedList != null && !fieldsModified.get(48)) {
			setValid((BytesWritable) deserializedList
					.getField(48));
		}
		return rcStruct.valid;
	}

	public void setValid(ByteArrayRef _valid) {
		if (fieldsModified != null) {
			fieldsModified.set(48);
		}
		rcStruct.valid = _valid;
	}

	void setValid(BytesWritable writable) {
		rcStruct.valid = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getWoeid_city() {
		if (deserializedList != null && !fieldsModified.get(49)) {
			setWoeid_city((BytesWritable) deserializedList
					.getField(49));
		}
		return rcStruct.woeid_city;
	}

	public void setWoeid_city(ByteArrayRef _woeid_city) {
		if (fieldsModified != null) {
			fieldsModified.set(49);
		}
		rcStruct.woeid_city = _woeid_city;
	}

	void setWoeid_city(BytesWritable writable) {
		rcStruct.woeid_city = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getWoeid_country() {
		if (deserializedList != null && !fieldsModified.get(50)) {
			setWoeid_country((BytesWritable) deserializedList
					.getField(50));
		}
		return rcStruct.woeid_country;
	}

	public void setWoeid_country(ByteArrayRef _woeid_country) {
		if (fieldsModified != null) {
			fieldsModified.set(50);
		}
		rcStruct.woeid_country = _woeid_country;
	}

	void setWoeid_country(BytesWritable writable) {
		rcStruct.woeid_country = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getWoeid_dma() {
		if (deserializedList != null && !fieldsModified.get(51)) {
			setWoeid_dma((BytesWritable) deserializedList
					.getField(51));
		}
		return rcStruct.woeid_dma;
	}

	public void setWoeid_dma(ByteArrayRef _woeid_dma) {
		if (fieldsModified != null) {
			fieldsModified.set(51);
		}
		rcStruct.woeid_dma = _woeid_dma;
	}

	void setWoeid_dma(BytesWritable writable) {
		rcStruct.woeid_dma = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getWoeid_state() {
		if (deserializedList != null && !fieldsModified.get(52)) {
			setWoeid_state((BytesWritable) deserializedList
					.getField(52));
		}
		return rcStruct.woeid_state;
	}

	public void setWoeid_state(ByteArrayRef _woeid_state) {
		if (fieldsModified != null) {
			fieldsModified.set(52);
		}
		rcStruct.woeid_state = _woeid_state;
	}

	void setWoeid_state(BytesWritable writable) {
		rcStruct.woeid_state = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getWoeid_zip() {
		if (deserializedList != null && !fieldsModified.get(53)) {
			setWoeid_zip((BytesWritable) deserializedList
					.getField(53));
		}
		return rcStruct.woeid_zip;
	}

	public void setWoeid_zip(ByteArrayRef _woeid_zip) {
		if (fieldsModified != null) {
			fieldsModified.set(53);
		}
		rcStruct.woeid_zip = _woeid_zip;
	}

	void setWoeid_zip(BytesWritable writable) {
		rcStruct.woeid_zip = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	public ByteArrayRef getYdod() {
		if (deserializedList != null && !fieldsModified.get(54)) {
			setYdod((BytesWritable) deserializedList
					.getField(54));
		}
		return rcStruct.ydod;
	}

	public void setYdod(ByteArrayRef _ydod) {
		if (fieldsModified != null) {
			fieldsModified.set(54);
		}
		rcStruct.ydod = _ydod;
	}

	void setYdod(BytesWritable writable) {
		rcStruct.ydod = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * Column 55 is the last byte column; indexes 56 and up use map and list conversions.
	 */
	public ByteArrayRef getYdod_raw() {
		if (deserializedList != null && !fieldsModified.get(55)) {
			setYdod_raw((BytesWritable) deserializedList
					.getField(55));
		}
		return rcStruct.ydod_raw;
	}

	public void setYdod_raw(ByteArrayRef _ydod_raw) {
		if (fieldsModified != null) {
			fieldsModified.set(55);
		}
		rcStruct.ydod_raw = _ydod_raw;
	}

	void setYdod_raw(BytesWritable writable) {
		rcStruct.ydod_raw = (writable == null) ? null
				: BytesWritable2ByteArrayRef(writable);
	}

	/**
	 * While column 56 is unmodified, every call walks the whole lazy map and builds a new HashMap.
	 * Edits to the returned map are lost on the next call unless the map is passed back through
	 * setClickinfo.
	 */
	public HashMap<String, ByteArrayRef> getClickinfo() {
		if (deserializedList != null && !fieldsModified.get(56)) {
			setClickinfo((LazyBinaryMap) deserializedList
					.getField(56));
		}
		return rcStruct.clickinfo;
	}

	/**
	 * Marks column 56 and keeps the given map itself, so later edits to it reach serialize.
	 */
	public void setClickinfo(HashMap<String, ByteArrayRef> _clickinfo) {
		if (fieldsModified != null) {
			fieldsModified.set(56);
		}
		rcStruct.clickinfo = _clickinfo;
	}

	/**
	 * The boolean only separates this overload from setClickinfo(HashMap<String, ByteArrayRef>),
	 * because both parameter types erase to HashMap. Each Buffer value is copied, and an empty
	 * Buffer becomes a null value. A null map stores null, and the column is marked modified in
	 * both cases.
	 */
	public void setClickinfo(HashMap<String, Buffer> writable, boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(56);
		}
		if (writable == null)
			rcStruct.clickinfo = null;
		else {
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<String, Buffer> entry : writable.entrySet()) {
				// The key conditional yields the key unchanged either way. A null key is kept,
				// since HashMap accepts one.
				tmpMap
						.put(
								entry.getKey() == null ? null : entry.getKey(),
								entry.getValue() == null ? null
										: Buffer2ByteArrayRef(entry.getValue()));
			}
			rcStruct.clickinfo = tmpMap;
		}
	}

	/**
	 * Loading overload: keys are cast to Text and turned into Strings, and values are cast to
	 * BytesWritable and copied. The modified bit is not touched. If two entries give the same
	 * String key, put keeps whichever is visited last.
	 */
	void setClickinfo(LazyBinaryMap writable) {
		if (writable == null)
			rcStruct.clickinfo = null;
		else {
			Map<Object, Object> javaMap = writable.getMap();
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<Object, Object> entry : javaMap.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : Text2String(entry
										.getKey()),
								entry.getValue() == null ? null
										: BytesWritable2ByteArrayRef(entry
												.getValue()));
			}
			rcStruct.clickinfo = tmpMap;
		}
	}

	public HashMap<String, ByteArrayRef> getCookiejar() {
		if (deserializedList != null && !fieldsModified.get(57)) {
			setCookiejar((LazyBinaryMap) deserializedList
					.getField(57));
		}
		return rcStruct.cookiejar;
	}

	public void setCookiejar(HashMap<String, ByteArrayRef> _cookiejar) {
		if (fieldsModified != null) {
			fieldsModified.set(57);
		}
		rcStruct.cookiejar = _cookiejar;
	}

	/**
	 * Java-input path for column 57, called by setValues. It marks the column even when the map is
	 * null, so serialize writes a null there after a load.
	 */
	public void setCookiejar(HashMap<String, Buffer> writable, boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(57);
		}
		if (writable == null)
			rcStruct.cookiejar = null;
		else {
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<String, Buffer> entry : writable.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : entry.getKey(),
								entry.getValue() == null ? null
										: Buffer2ByteArrayRef(entry.getValue()));
			}
			rcStruct.cookiejar = tmpMap;
		}
	}

	void setCookiejar(LazyBinaryMap writable) {
		if (writable == null)
			rcStruct.cookiejar = null;
		else {
			Map<Object, Object> javaMap = writable.getMap();
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<Object, Object> entry : javaMap.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : Text2String(entry
										.getKey()),
								entry.getValue() == null ? null
										: BytesWritable2ByteArrayRef(entry
												.getValue()));
			}
			rcStruct.cookiejar = tmpMap;
		}
	}

	/**
	 * Column 58, read through the same per-call map rebuild as column 56.
	 */
	public HashMap<String, ByteArrayRef> getDemog() {
		if (deserializedList != null && !fieldsModified.get(58)) {
			setDemog((LazyBinaryMap) deserializedList
					.getField(58));
		}
		return rcStruct.demog;
	}

	public void setDemog(HashMap<String, ByteArrayRef> _demog) {
		if (fieldsModified != null) {
			fieldsModified.set(58);
		}
		rcStruct.demog = _demog;
	}

	public void setDemog(HashMap<String, Buffer> writable, boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(58);
		}
		if (writable == null)
			rcStruct.demog = null;
		else {
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<String, Buffer> entry : writable.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : entry.getKey(),
								entry.getValue() == null ? null
										: Buffer2ByteArrayRef(entry.getValue()));
			}
			rcStruct.demog = tmpMap;
		}
	}

	/**
	 * Same conversion as the other lazy map columns. Non-Text keys or non-BytesWritable values
	 * throw ClassCastException during the copy.
	 */
	void setDemog(LazyBinaryMap writable) {
		if (writable == null)
			rcStruct.demog = null;
		else {
			Map<Object, Object> javaMap = writable.getMap();
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<Object, Object> entry : javaMap.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : Text2String(entry
										.getKey()),
								entry.getValue() == null ? null
										: BytesWritable2ByteArrayRef(entry
												.getValue()));
			}
			rcStruct.demog = tmpMap;
		}
	}

	/**
	 * Column 59; a null lazy map sets the field to null rather than to an empty map.
	 */
	public HashMap<String, ByteArrayRef> getDevice_info() {
		if (deserializedList != null && !fieldsModified.get(59)) {
			setDevice_info((LazyBinaryMap) deserializedList
					.getField(59));
		}
		return rcStruct.device_info;
	}

	public void setDevice_info(HashMap<String, ByteArrayRef> _device_info) {
		if (fieldsModified != null) {
			fieldsModified.set(59);
		}
		rcStruct.device_info = _device_info;
	}

	public void setDevice_info(HashMap<String, Buffer> writable, boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(59);
		}
		if (writable == null)
			rcStruct.device_info = null;
		else {
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<String, Buffer> entry : writable.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : entry.getKey(),
								entry.getValue() == null ? null
										: Buffer2ByteArrayRef(entry.getValue()));
			}
			rcStruct.device_info = tmpMap;
		}
	}

	void setDevice_info(LazyBinaryMap writable) {
		if (writable == null)
			rcStruct.device_info = null;
		else {
			Map<Object, Object> javaMap = writable.getMap();
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<Object, Object> entry : javaMap.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : Text2String(entry
										.getKey()),
								entry.getValue() == null ? null
										: BytesWritable2ByteArrayRef(entry
												.getValue()));
			}
			rcStruct.device_info = tmpMap;
		}
	}

	/**
	 * Column 60, the last plain map column.
	 */
	public HashMap<String, ByteArrayRef> getPageparams() {
		if (deserializedList != null && !fieldsModified.get(60)) {
			setPageparams((LazyBinaryMap) deserializedList
					.getField(60));
		}
		return rcStruct.pageparams;
	}

	public void setPageparams(HashMap<String, ByteArrayRef> _pageparams) {
		if (fieldsModified != null) {
			fieldsModified.set(60);
		}
		rcStruct.pageparams = _pageparams;
	}

	public void setPageparams(HashMap<String, Buffer> writable, boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(60);
		}
		if (writable == null)
			rcStruct.pageparams = null;
		else {
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<String, Buffer> entry : writable.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : entry.getKey(),
								entry.getValue() == null ? null
										: Buffer2ByteArrayRef(entry.getValue()));
			}
			rcStruct.pageparams = tmpMap;
		}
	}

	/**
	 * An empty lazy map yields an empty HashMap, not null. Only a null column gives null.
	 */
	void setPageparams(LazyBinaryMap writable) {
		if (writable == null)
			rcStruct.pageparams = null;
		else {
			Map<Object, Object> javaMap = writable.getMap();
			HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
			for (Map.Entry<Object, Object> entry : javaMap.entrySet()) {
				tmpMap
						.put(
								entry.getKey() == null ? null : Text2String(entry
										.getKey()),
								entry.getValue() == null ? null
										: BytesWritable2ByteArrayRef(entry
												.getValue()));
			}
			rcStruct.pageparams = tmpMap;
		}
	}

	/**
	 * Column 61 is read as a LazyBinaryArray of LazyBinaryMaps. A new list of new maps is built on
	 * every call while the column is unmodified.
	 */
	public ArrayList<HashMap<String, ByteArrayRef>> getAdinfo() {
		if (deserializedList != null && !fieldsModified.get(61)) {
			setAdinfo((LazyBinaryArray) deserializedList
					.getField(61));
		}
		return rcStruct.adinfo;
	}

	public void setAdinfo(
			ArrayList<HashMap<String, ByteArrayRef>> _adinfo) {
		if (fieldsModified != null) {
			fieldsModified.set(61);
		}
		rcStruct.adinfo = _adinfo;
	}

	/**
	 * Converts each element map on its own, so the result keeps the input's size and order. For
	 * example, [{a: Buffer of 2 bytes}, null] becomes [{a: ref of 2 bytes}, null]. The boolean
	 * exists for the same erasure reason as in setClickinfo.
	 */
	public void setAdinfo(ArrayList<HashMap<String, Buffer>> writable,
			boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(61);
		}
		if (writable == null)
			rcStruct.adinfo = null;
		else {
			List<HashMap<String, Buffer>> javaMap = writable;
			final int size = javaMap.size();
			ArrayList<HashMap<String, ByteArrayRef>> tmpList = new ArrayList<HashMap<String, ByteArrayRef>>();
			for (int i = 0; i < size; ++i) {
				HashMap<String, Buffer> inItem = javaMap.get(i);
				HashMap<String, ByteArrayRef> outItem = null;
				if (inItem == null)
					outItem = null;
				else {
					HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
					for (Map.Entry<String, Buffer> entry : inItem.entrySet()) {
						tmpMap
								.put(
										entry.getKey() == null ? null
												: entry.getKey(),
										entry.getValue() == null ? null
												: Buffer2ByteArrayRef(entry
														.getValue()));
					}
					outItem = tmpMap;
				}
				tmpList.add(outItem);
			}
			rcStruct.adinfo = tmpList;
		}
	}

	/**
	 * Each non-null element is cast to LazyBinaryMap, so any other element type throws
	 * ClassCastException. Null elements are kept in place, so the list length matches the lazy
	 * array.
	 */
	void setAdinfo(LazyBinaryArray writable) {
		if (writable == null)
			rcStruct.adinfo = null;
		else {
			List<Object> javaMap = writable.getList();
			final int size = javaMap.size();
			ArrayList<HashMap<String, ByteArrayRef>> tmpList = new ArrayList<HashMap<String, ByteArrayRef>>();
			for (int i = 0; i < size; ++i) {
				Object inItem = javaMap.get(i);
				HashMap<String, ByteArrayRef> outItem = null;
				if (inItem == null)
					outItem = null;
				else {
					LazyBinaryMap inTmpMap = (LazyBinaryMap) inItem;
					HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
					Map<Object, Object> ingetMap = inTmpMap.getMap();
					for (Map.Entry<Object, Object> entry : ingetMap.entrySet()) {
						tmpMap
								.put(
										entry.getKey() == null ? null
												: Text2String(entry.getKey()),
										entry.getValue() == null ? null
												: BytesWritable2ByteArrayRef(entry
														.getValue()));
					}
					outItem = tmpMap;
				}
				tmpList.add(outItem);
			}
			rcStruct.adinfo = tmpList;
		}
	}

	/**
	 * Column 62, the last column, converted the same way as column 61.
	 */
	public ArrayList<HashMap<String, ByteArrayRef>> getViewinfo() {
		if (deserializedList != null && !fieldsModified.get(62)) {
			setViewinfo((LazyBinaryArray) deserializedList
					.getField(62));
		}
		return rcStruct.viewinfo;
	}

	public void setViewinfo(
			ArrayList<HashMap<String, ByteArrayRef>> _viewinfo) {
		if (fieldsModified != null) {
			fieldsModified.set(62);
		}
		rcStruct.viewinfo = _viewinfo;
	}

	/**
	 * Java-input path for column 62; it marks the column even when the list is null.
	 */
	public void setViewinfo(ArrayList<HashMap<String, Buffer>> writable,
			boolean flag) {
		if (fieldsModified != null) {
			fieldsModified.set(62);
		}
		if (writable == null)
			rcStruct.viewinfo = null;
		else {
			List<HashMap<String, Buffer>> javaMap = writable;
			final int size = javaMap.size();
			ArrayList<HashMap<String, ByteArrayRef>> tmpList = new ArrayList<HashMap<String, ByteArrayRef>>();
			for (int i = 0; i < size; ++i) {
				HashMap<String, Buffer> inItem = javaMap.get(i);
				HashMap<String, ByteArrayRef> outItem = null;
				if (inItem == null)
					outItem = null;
				else {
					HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
					for (Map.Entry<String, Buffer> entry : inItem.entrySet()) {
						tmpMap
								.put(
										entry.getKey() == null ? null
												: entry.getKey(),
										entry.getValue() == null ? null
												: Buffer2ByteArrayRef(entry
														.getValue()));
					}
					outItem = tmpMap;
				}
				tmpList.add(outItem);
			}
			rcStruct.viewinfo = tmpList;
		}
	}

	/**
	 * Converts column 62 from the lazy array without touching the modified bit, since it is called
	 * while loading.
	 */
	void setViewinfo(LazyBinaryArray writable) {
		if (writable == null)
			rcStruct.viewinfo = null;
		else {
			List<Object> javaMap = writable.getList();
			final int size = javaMap.size();
			ArrayList<HashMap<String, ByteArrayRef>> tmpList = new ArrayList<HashMap<String, ByteArrayRef>>();
			for (int i = 0; i < size; ++i) {
				Object inItem = javaMap.get(i);
				HashMap<String, ByteArrayRef> outItem = null;
				if (inItem == null)
					outItem = null;
				else {
					LazyBinaryMap inTmpMap = (LazyBinaryMap) inItem;
					HashMap<String, ByteArrayRef> tmpMap = new HashMap<String, ByteArrayRef>();
					Map<Object, Object> ingetMap = inTmpMap.getMap();
					for (Map.Entry<Object, Object> entry : ingetMap.entrySet()) {
						tmpMap
								.put(
										entry.getKey() == null ? null
												: Text2String(entry.getKey()),
										entry.getValue() == null ? null
												: BytesWritable2ByteArrayRef(entry
														.getValue()));
					}
					outItem = tmpMap;
				}
				tmpList.add(outItem);
			}
			rcStruct.viewinfo = tmpList;
		}
	}

	/**
	 * Returns null for a null ref; otherwise it hands getData() to the Buffer constructor. An
	 * empty array gives an empty Buffer, which Buffer2ByteArrayRef would turn back into null.
	 */
	public static Buffer ByteArrayRef2Buffer(ByteArrayRef byteArrayRef) {
		return (byteArrayRef == null) ? null : new Buffer(byteArrayRef
				.getData());
	}

	/**
	 * Takes Object so that map values from getMap can be passed in directly; the cast fails for
	 * non-BytesWritable values. Only the valid length is copied, since getBytes() can return a
	 * longer backing array. For example, length 3 in a capacity of 8 gives a 3-byte array.
	 */
	private ByteArrayRef BytesWritable2ByteArrayRef(Object writable) {
		if (writable != null) {
			ByteArrayRef tmpByteArrayRef = new ByteArrayRef();
			BytesWritable inWritable = (BytesWritable) writable;
			byte[] tmpByteArray = new byte[inWritable.getSize()];
			System.arraycopy(inWritable.getBytes(), 0, tmpByteArray, 0,
					inWritable.getLength());
			tmpByteArrayRef.setData(tmpByteArray);
			return tmpByteArrayRef;
		} else {
			return null;
		}
	}

	/**
	 * A null or zero-length Buffer yields null rather than an empty ref; the counted bytes are
	 * copied.
	 */
	private ByteArrayRef Buffer2ByteArrayRef(Buffer buffer) {
		if ((buffer != null) && (buffer.getCount() > 0)) {
			ByteArrayRef tmpByteArrayRef = new ByteArrayRef();
			tmpByteArrayRef.setData(Arrays.copyOf(buffer.get(), buffer.getCount()));
			return tmpByteArrayRef;
		} else {
			return null;
		}
	}

	/**
	 * Casts to Text, so any other key type throws ClassCastException. Text.toString decodes the
	 * bytes as UTF-8.
	 */
	private String Text2String(Object input) {
		Text inText = (Text) input;
		return inText.toString();
	}

	/**
	 * Current row values. Getters refill fields from the lazy struct, and both paths of serialize
	 * encode all of this struct.
	 */
	RCStruct rcStruct = new RCStruct();

	/**
	 * Lazy view of the last loaded row. It is null before any load and after setValues, and
	 * getters read from it only while it is non-null.
	 */
	LazyBinaryColumnarStruct deserializedList = null;

	/**
	 * Bit i set means column i was changed through a public setter since loading, which clears
	 * the bits.
	 */
	BitSet fieldsModified;

	/**
	 * Raw columns from the last readFields or deserialize. serialize writes modified columns back
	 * into this same object.
	 */
	BytesRefArrayWritable serializedData = null;

	/**
	 * Shared by all instances and rebuilt on each getColumnCount call. It describes RCStruct by
	 * reflection and is the inspector serialize passes to the serde.
	 */
	static StructObjectInspector oi;

	/**
	 * Columnar struct inspector over the same field names and types, built once in the
	 * constructor.
	 */
	static ObjectInspector lazy_oi;

	/**
	 * One serde for all instances, created by the first constructor call. Its non-null value keeps
	 * later constructors from rebuilding the static state.
	 */
	static LazyBinaryColumnarSerDe serde;

	/**
	 * Number of RCStruct fields, 63, used to size each instance's fieldsModified.
	 */
	static int columnCount;

	static {
		// Registers a factory so that Hadoop's WritableFactories can create instances by class. A
		// SerDeException from the constructor is printed and the factory returns null instead of
		// throwing.
		WritableFactories.setFactory(Tumblr_v1.class, new WritableFactory() {
			public Writable newInstance() {
				try {
					return new Tumblr_v1();
				} catch (SerDeException e) {
					System.err.println("SerDeException: " + e);
					return null;
				}
			}
		});
	}

	/**
	 * Rebuilds oi from RCStruct on each call and returns its field count, 63. It can run before
	 * any instance exists, but it does not create the serde.
	 */
	public static int getColumnCount() {

		// builds the ObjectInspector from the RCStruct
		oi = (StructObjectInspector) ObjectInspectorFactory
				.getReflectionObjectInspector(RCStruct.class,
						ObjectInspectorFactory.ObjectInspectorOptions.JAVA);

		// returns the list of StructField's
		List<? extends StructField> structFields = oi.getAllStructFieldRefs();

		// uses that to figure out the number of columns
		columnCount = structFields.size();

		return columnCount;
	}

	/**
	 * Returns the static reflection inspector, which stays null until the constructor or
	 * getColumnCount has run.
	 */
	public ObjectInspector getObjectInspector() {
		return oi;
	}

	/**
	 * Builds the shared static state only while serde is still null, then gives this instance its
	 * own modified-column set.
	 */
	public Tumblr_v1() throws SerDeException {

		if (serde == null) {
			// builds the ObjectInspector from the RCStruct
			oi = (StructObjectInspector) ObjectInspectorFactory
					.getReflectionObjectInspector(RCStruct.class,
							ObjectInspectorFactory.ObjectInspectorOptions.JAVA);

			// returns the list of StructField's
			List<? extends StructField> structFields = oi
					.getAllStructFieldRefs();

			// uses that to figure out the number of columns
			columnCount = structFields.size();

			// The serde gets its column names and Hive type names from the reflection inspector,
			// so the serialized layout follows RCStruct's field order.
			Properties props = new Properties();

			// get the column names from the StructFields
			String cols = ObjectInspectorUtils.getFieldNames(oi);
			props.setProperty("columns", cols);
			props.setProperty("columns.types", ObjectInspectorUtils
					.getFieldTypes(oi));

			// column names and types for the columnar struct inspector
			ArrayList<String> lCols = new ArrayList<String>();
			ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();
			// Fills parallel lists of field names and TypeInfos, in the same order, for the
			// columnar inspector.
			for (int i = 0; i < structFields.size(); ++i) {
				lCols.add(structFields.get(i).getFieldName());
				lTypes.add(TypeInfoUtils
						.getTypeInfoFromObjectInspector(structFields.get(i)
								.getFieldObjectInspector()));
			}
			lazy_oi = LazyBinaryFactory.createColumnarStructInspector(lCols,
					lTypes);

			serde = new LazyBinaryColumnarSerDe();
			// An empty Configuration is used, so the two properties alone define the columns.
			serde.initialize(new Configuration(), props);
		}
		// Each instance tracks its own modified columns.
		fieldsModified = new BitSet(columnCount);
	}

	/**
	 * After a load, returns the loaded column array with the modified columns replaced. Otherwise
	 * it encodes the whole struct from scratch.
	 */
	public BytesRefArrayWritable serialize() throws SerDeException {

		if (deserializedList != null && fieldsModified != null) {

			// This is not a copy: the loaded serializedData object is updated and returned, so the
			// next serialize starts from these updated bytes.
			BytesRefArrayWritable serializedBytes = serializedData;
			// The full struct is encoded even though only modified columns are kept. Unmodified
			// fields may hold values from an earlier read or defaults, and that does not matter
			// because their slots are not copied.
			BytesRefArrayWritable updateBytesRefArrayWritable = (BytesRefArrayWritable) serde
					.serialize(rcStruct, oi);

			// copy only the modified columns over the previously read data
			for (int i = fieldsModified.nextSetBit(0); i >= 0; i = fieldsModified
					.nextSetBit(i + 1)) {
				// For example, with bits 4 and 56 set, only columns 4 and 56 of the loaded array
				// are replaced, and the other 61 keep their original bytes.
				serializedBytes.set(i, updateBytesRefArrayWritable.get(i));
			}

			return serializedBytes;
		}

		// nothing deserialized: serialize the whole struct

		return (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
	}

	/**
	 * Sets deserializedList, so getters then read from cols, and keeps cols for serialize.
	 */
	public LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols)
			throws SerDeException {
		// Keeping cols is what lets serialize patch modified columns into the original bytes
		// instead of re-encoding the row.
		serializedData = cols;
		deserializedList = (LazyBinaryColumnarStruct) serde.deserialize(cols);
		// Clearing the bits after the new lazy struct is in place makes every getter read from the
		// new row, discarding marks from earlier edits.
		fieldsModified.clear();
		return deserializedList;
	}
	
	// Writable

	public void write(DataOutput out) throws IOException {
		// Writes whatever serialize returns, so a loaded row goes out with only its modified
		// columns replaced. A SerDeException is printed and rethrown as IOException.
		BytesRefArrayWritable byteRefArrayWritable = null;
		try {
			byteRefArrayWritable = serialize();
		} catch (SerDeException e) {
			System.err.println("SerDeExcepSerDeException: " + e);
			throw new IOException(e);
		}
		byteRefArrayWritable.write(out);
	}

	/**
	 * Reads into a fresh BytesRefArrayWritable, which becomes serializedData. It then resets the
	 * lazy struct and the modified bits in the same order as deserialize.
	 */
	public void readFields(DataInput in) throws IOException {
		BytesRefArrayWritable byteRefArrayWritable = new BytesRefArrayWritable();
		byteRefArrayWritable.readFields(in);
		try {
			serializedData = byteRefArrayWritable;
			deserializedList = (LazyBinaryColumnarStruct) serde
					.deserialize(byteRefArrayWritable);
			fieldsModified.clear();
		} catch (SerDeException e) {
			System.err.println("SerDeExcepSerDeException: " + e);
			throw new IOException(e);
		}
	}

	// Comparator

	private int compareTo(String l, String r) {
		if (l == null && r == null) {
			return 0;
		} else if (l == null) {
			return -1;
		} else if (r == null) {
			return 1;
		}
		return l.compareTo(r);
	}

	/**
	 * Nulls sort first. Different sizes return the size difference itself rather than -1 or 1; for
	 * example, sizes 3 and 5 give -2. Equal sizes fall back to Integer.compare on contentHash of
	 * each side, which cannot overflow.
	 */
	private int compareTo(Map l, Map r) {
		if (l == null && r == null) {
			return 0;
		} else if (l == null) {
			return -1;
		} else if (r == null) {
			return 1;
		}
		int diff = l.size() - r.size();
		if (diff != 0) {
			return diff;
		}
		return Integer.compare(contentHash(l), contentHash(r));
	}

	/**
	 * Same rules as the map comparison: null first, then size difference, then contentHash
	 * compared with Integer.compare.
	 */
	private int compareTo(List l, List r) {
		if (l == null && r == null) {
			return 0;
		} else if (l == null) {
			return -1;
		} else if (r == null) {
			return 1;
		}
		int diff = l.size() - r.size();
		if (diff != 0) {
			return diff;
		}
		return Integer.compare(contentHash(l), contentHash(r));
	}

	/**
	 * Compares lexicographically by byte after the null checks. Java bytes are signed, so 0x80
	 * (-128) sorts before 0x01. For example, {1,2} against {1,2,3} matches two bytes, i reaches
	 * min_len 2, and the shorter side returns -1. {1,5} against {1,3,9} stops at i = 1 and returns
	 * 1.
	 */
	private int compareTo(ByteArrayRef l, ByteArrayRef r) {
		if (l == null && r == null) {
			return 0;
		} else if (l == null) {
			return -1;
		} else if (r == null) {
			return 1;
		}
		byte[] lbs = l.getData();
		byte[] rbs = r.getData();
		int i = 0;
		int min_len = lbs.length > rbs.length ? rbs.length : lbs.length;
		while (i < min_len) {
			if (lbs[i] != rbs[i])
				break;
			else
				i++;
		}
		// When i stopped before min_len, the differing byte decides. Otherwise one array is a
		// prefix of the other, so the lengths decide.
		if (i < min_len)
			return lbs[i] < rbs[i] ? -1 : 1;
		else
			return lbs.length == rbs.length ? 0 : (lbs.length < rbs.length ? -1
					: 1);
	}
}
