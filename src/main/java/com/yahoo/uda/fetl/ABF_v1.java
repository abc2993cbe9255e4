/*
 * Holds one row of a fixed 79-column record and converts it between Hive's lazy-binary columnar
 * bytes and Java values, serving as both a Hadoop Writable and a comparable key. readFields or
 * deserialize keep the raw column bytes in serializedData and a lazy row in deserializedList. Each
 * getter decodes its column from that row into the shared rcStruct on demand, unless the matching
 * public setter has marked the column in fieldsModified. serialize, and write through it, then
 * re-encode rcStruct but copy only the marked columns over the kept bytes, so columns nobody
 * touched pass through as read. setValues instead fills rcStruct from Writable or Java values and
 * drops any read row, so the next serialize encodes every column.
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
 *  A Hadoop Writable and Hive SerDe class for ABF_v1.
 */

public class ABF_v1 extends JuteColumnarSerDe implements WritableComparable<ABF_v1>
{
      //  RCStruct defines a rc row with fixed schema
    private static class RCStruct
    {
        /**
         * Every hard-coded column index in setValues, the getters and the setters counts these
         * fields in the order written here. The three longs are columns 0 to 2, the ByteArrayRef
         * fields are 3 to 69, the seven maps are 70 to 76 and the two lists are 77 and 78. The
         * serde's schema is built by reflection over this class, so adding, removing or moving a
         * field shifts what every index refers to.
         */
        long filterTag;
        long dhrTag;
        long transformErrorTag;
        /**
         * A null ByteArrayRef marks a missing value. A value decoded from a read row holds its own
         * byte array, copied out of the row, so changing it never touches serializedData.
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
         * Map columns have String keys. Decoded keys come from Text.toString and decoded values
         * are copied byte arrays, and a null value stays null in the map.
         */
        HashMap<String,ByteArrayRef> clickinfo;
        HashMap<String,ByteArrayRef> client_pgparams;
        HashMap<String,ByteArrayRef> cookiejar;
        HashMap<String,ByteArrayRef> demog;
        HashMap<String,ByteArrayRef> device_info;
        HashMap<String,ByteArrayRef> misc;
        HashMap<String,ByteArrayRef> pageparams;
        /**
         * List columns hold one map per element in the original order. A null element stays null
         * at its position rather than being dropped.
         */
        ArrayList<HashMap<String,ByteArrayRef> > adinfo;
        ArrayList<HashMap<String,ByteArrayRef> > viewinfo;

    }

    /**
     * Gives the names comma separated, with no spaces, in the same order as RCStruct's fields, so
     * position n in the string is column n: filterTag is 0 and viewinfo is 78.
     */
    public String getColumnNames() 
    { 
        return "filterTag,dhrTag,transformErrorTag,afcookie,anonymizer_blob,bcookie,bcookie_ts,birth_year,browser,calendar_day,connection_speed,content_type,count_in_metric,dns,dst_pty,dst_spaceid,dstpvid,esid,event_type,gender,hostname,inp_type,ip,ipv6,iucookie,logs_domain,match_ts,media,mobile_carrier,mobile_make,mobile_model,ms,os,page_load_time,page_size,pcookie,port,pvid,query_term,referrer,refurl,region,regweek,sample_id,search_term,sem_seo,server_code,spaceid,split,src_pty,src_spaceid,srcpvid,statuscode,tenure,timestamp,type,uni_referrer,uni_target_domain,unmatched_click,url,user_agent,valid,woeid_city,woeid_country,woeid_dma,woeid_state,woeid_zip,ydod,ydod_raw,yuid,clickinfo,client_pgparams,cookiejar,demog,device_info,misc,pageparams,adinfo,viewinfo"; 
    }

    /**
     * Gives the Java field types rather than Hive type names, in the same order as getColumnNames.
     * The generic entries such as HashMap<String,ByteArrayRef> contain commas themselves, so
     * splitting this string on commas yields more pieces than there are columns.
     */
    public String getColumnTypes() 
    { 
        return "long,long,long,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,ArrayList<HashMap<String,ByteArrayRef>>,ArrayList<HashMap<String,ByteArrayRef>>"; 
    }

    /**
     * Loads a whole row from 79 values given in column order, and picks one decoding for all of
     * them by looking at the first element. A Writable there means every entry is read in Writable
     * or lazy-binary form; anything else means plain Java objects. A list shorter than 79 makes
     * one of the get calls throw IndexOutOfBoundsException, and an empty list reaches the Java
     * branch and fails on get(0).
     */
    public void setValues(List<Object> colValues)
    { 
        // Dropping the lazy row stops getters from re-decoding over the values about to be stored.
        // It also sends the next serialize down the full-encoding branch instead of patching bytes
        // from an earlier row.
        deserializedList = null;
        boolean isWritable = false;
        // Only element 0 is tested. A null first element therefore selects the Java branch, and if
        // later elements are Writables the Buffer casts there throw ClassCastException.
        if (colValues.size() > 0 && colValues.get(0) instanceof Writable) {
            isWritable=true;
        }
        // These package-private setters leave fieldsModified alone. With deserializedList now
        // null, getters return rcStruct's values directly anyway.
        if (isWritable) {
                // A null LongWritable is stored as 0, so a missing tag and a tag of 0 look the
                // same afterwards.
                setFilterTag((LongWritable)colValues.get(0));
                setDhrTag((LongWritable)colValues.get(1));
                setTransformErrorTag((LongWritable)colValues.get(2));
                // Each BytesWritable is copied into a new array of exactly its valid length. A
                // zero-length one becomes an empty ByteArrayRef rather than null, which differs
                // from the Java branch below.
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
                setType((BytesWritable)colValues.get(55));
                setUni_referrer((BytesWritable)colValues.get(56));
                setUni_target_domain((BytesWritable)colValues.get(57));
                setUnmatched_click((BytesWritable)colValues.get(58));
                setUrl((BytesWritable)colValues.get(59));
                setUser_agent((BytesWritable)colValues.get(60));
                setValid((BytesWritable)colValues.get(61));
                setWoeid_city((BytesWritable)colValues.get(62));
                setWoeid_country((BytesWritable)colValues.get(63));
                setWoeid_dma((BytesWritable)colValues.get(64));
                setWoeid_state((BytesWritable)colValues.get(65));
                setWoeid_zip((BytesWritable)colValues.get(66));
                setYdod((BytesWritable)colValues.get(67));
                setYdod_raw((BytesWritable)colValues.get(68));
                setYuid((BytesWritable)colValues.get(69));
                // Map columns must arrive as LazyBinaryMap with Text keys and BytesWritable
                // values; anything else fails a cast in Text2String or BytesWritable2ByteArrayRef.
                setClickinfo((LazyBinaryMap)colValues.get(70));
                setClient_pgparams((LazyBinaryMap)colValues.get(71));
                setCookiejar((LazyBinaryMap)colValues.get(72));
                setDemog((LazyBinaryMap)colValues.get(73));
                setDevice_info((LazyBinaryMap)colValues.get(74));
                setMisc((LazyBinaryMap)colValues.get(75));
                setPageparams((LazyBinaryMap)colValues.get(76));
                // Each element of the LazyBinaryArray must be a LazyBinaryMap or null.
                setAdinfo((LazyBinaryArray)colValues.get(77));
                setViewinfo((LazyBinaryArray)colValues.get(78));

        } else {
                // Java branch. The public setters used here mark every column in fieldsModified,
                // unlike the Writable branch, and a null Long is stored as 0.
                setFilterTag((colValues.get(0) == null?0:(Long)colValues.get(0)));
                setDhrTag((colValues.get(1) == null?0:(Long)colValues.get(1)));
                setTransformErrorTag((colValues.get(2) == null?0:(Long)colValues.get(2)));
                // Null and zero-length Buffers both come out as null from Buffer2ByteArrayRef, so
                // a Buffer whose getCount() is 0 is stored as a missing value.
                setAfcookie((colValues.get(3)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(3))));
                setAnonymizer_blob((colValues.get(4)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(4))));
                setBcookie((colValues.get(5)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(5))));
                setBcookie_ts((colValues.get(6)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(6))));
                setBirth_year((colValues.get(7)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(7))));
                setBrowser((colValues.get(8)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(8))));
                setCalendar_day((colValues.get(9)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(9))));
                setConnection_speed((colValues.get(10)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(10))));
                setContent_type((colValues.get(11)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(11))));
                setCount_in_metric((colValues.get(12)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(12))));
                setDns((colValues.get(13)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(13))));
                setDst_pty((colValues.get(14)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(14))));
                setDst_spaceid((colValues.get(15)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(15))));
                setDstpvid((colValues.get(16)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(16))));
                setEsid((colValues.get(17)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(17))));
                setEvent_type((colValues.get(18)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(18))));
                setGender((colValues.get(19)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(19))));
                setHostname((colValues.get(20)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(20))));
                setInp_type((colValues.get(21)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(21))));
                setIp((colValues.get(22)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(22))));
                setIpv6((colValues.get(23)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(23))));
                setIucookie((colValues.get(24)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(24))));
                setLogs_domain((colValues.get(25)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(25))));
                setMatch_ts((colValues.get(26)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(26))));
                setMedia((colValues.get(27)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(27))));
                setMobile_carrier((colValues.get(28)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(28))));
                setMobile_make((colValues.get(29)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(29))));
                setMobile_model((colValues.get(30)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(30))));
                setMs((colValues.get(31)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(31))));
                setOs((colValues.get(32)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(32))));
                setPage_load_time((colValues.get(33)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(33))));
                setPage_size((colValues.get(34)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(34))));
                setPcookie((colValues.get(35)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(35))));
                setPort((colValues.get(36)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(36))));
                setPvid((colValues.get(37)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(37))));
                setQuery_term((colValues.get(38)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(38))));
                setReferrer((colValues.get(39)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(39))));
                setRefurl((colValues.get(40)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(40))));
                setRegion((colValues.get(41)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(41))));
                setRegweek((colValues.get(42)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(42))));
                setSample_id((colValues.get(43)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(43))));
                setSearch_term((colValues.get(44)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(44))));
                setSem_seo((colValues.get(45)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(45))));
                setServer_code((colValues.get(46)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(46))));
                setSpaceid((colValues.get(47)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(47))));
                setSplit((colValues.get(48)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(48))));
                setSrc_pty((colValues.get(49)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(49))));
                setSrc_spaceid((colValues.get(50)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(50))));
                setSrcpvid((colValues.get(51)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(51))));
                setStatuscode((colValues.get(52)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(52))));
                setTenure((colValues.get(53)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(53))));
                setTimestamp((colValues.get(54)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(54))));
                setType((colValues.get(55)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(55))));
                setUni_referrer((colValues.get(56)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(56))));
                setUni_target_domain((colValues.get(57)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(57))));
                setUnmatched_click((colValues.get(58)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(58))));
                setUrl((colValues.get(59)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(59))));
                setUser_agent((colValues.get(60)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(60))));
                setValid((colValues.get(61)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(61))));
                setWoeid_city((colValues.get(62)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(62))));
                setWoeid_country((colValues.get(63)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(63))));
                setWoeid_dma((colValues.get(64)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(64))));
                setWoeid_state((colValues.get(65)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(65))));
                setWoeid_zip((colValues.get(66)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(66))));
                setYdod((colValues.get(67)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(67))));
                setYdod_raw((colValues.get(68)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(68))));
                setYuid((colValues.get(69)==null?null:Buffer2ByteArrayRef((Buffer)colValues.get(69))));
                // The trailing false only selects the overload that converts Buffer values. The
                // two map setters have the same erased parameter type, so the extra boolean is
                // what tells them apart; its value is never read.
                setClickinfo((colValues.get(70)==null?null:(HashMap<String,Buffer>)colValues.get(70)),false);
                setClient_pgparams((colValues.get(71)==null?null:(HashMap<String,Buffer>)colValues.get(71)),false);
                setCookiejar((colValues.get(72)==null?null:(HashMap<String,Buffer>)colValues.get(72)),false);
                setDemog((colValues.get(73)==null?null:(HashMap<String,Buffer>)colValues.get(73)),false);
                setDevice_info((colValues.get(74)==null?null:(HashMap<String,Buffer>)colValues.get(74)),false);
                setMisc((colValues.get(75)==null?null:(HashMap<String,Buffer>)colValues.get(75)),false);
                setPageparams((colValues.get(76)==null?null:(HashMap<String,Buffer>)colValues.get(76)),false);
                // List columns arrive as ArrayList of HashMap<String,Buffer>. A null element stays
                // null at its position in the converted list.
                setAdinfo((colValues.get(77)==null?null:(ArrayList<HashMap<String,Buffer>>)colValues.get(77)),false);
                setViewinfo((colValues.get(78)==null?null:(ArrayList<HashMap<String,Buffer>>)colValues.get(78)),false);

        }
    }

    /**
     * Orders rows column by column in RCStruct order and returns the first non-zero result, so
     * filterTag decides first and viewinfo last. Values are fetched through the getters, so on a
     * row from readFields each compared column is decoded and copied again for both sides on every
     * call.
     */
    public int compareTo(ABF_v1 that)
    {
    int result = 0;

     {
        long left = getFilterTag();
        long right = that.getFilterTag();
        // A three-way test is used instead of subtraction, so pairs such as Long.MAX_VALUE and -1
        // cannot overflow into the wrong sign; 5 against 9 gives -1.
        result = (left < right) ? -1 : (left == right) ? 0 : 1;
        if (result != 0) {
            return result;
        }
     }
     {
        long left = getDhrTag();
        long right = that.getDhrTag();
        result = (left < right) ? -1 : (left == right) ? 0 : 1;
        if (result != 0) {
            return result;
        }
     }
     {
        long left = getTransformErrorTag();
        long right = that.getTransformErrorTag();
        result = (left < right) ? -1 : (left == right) ? 0 : 1;
        if (result != 0) {
            return result;
        }
     }
     {
        // ByteArrayRef columns use the byte-wise comparison at the end of the class: null first,
        // then signed bytes in order, then length.
        ByteArrayRef left = getAfcookie();
        ByteArrayRef right = that.getAfcookie();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getAnonymizer_blob();
        ByteArrayRef right = that.getAnonymizer_blob();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getBcookie();
        ByteArrayRef right = that.getBcookie();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getBcookie_ts();
        ByteArrayRef right = that.getBcookie_ts();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getBirth_year();
        ByteArrayRef right = that.getBirth_year();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getBrowser();
        ByteArrayRef right = that.getBrowser();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getCalendar_day();
        ByteArrayRef right = that.getCalendar_day();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getConnection_speed();
        ByteArrayRef right = that.getConnection_speed();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getContent_type();
        ByteArrayRef right = that.getContent_type();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getCount_in_metric();
        ByteArrayRef right = that.getCount_in_metric();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getDns();
        ByteArrayRef right = that.getDns();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getDst_pty();
        ByteArrayRef right = that.getDst_pty();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getDst_spaceid();
        ByteArrayRef right = that.getDst_spaceid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getDstpvid();
        ByteArrayRef right = that.getDstpvid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getEsid();
        ByteArrayRef right = that.getEsid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getEvent_type();
        ByteArrayRef right = that.getEvent_type();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getGender();
        ByteArrayRef right = that.getGender();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getHostname();
        ByteArrayRef right = that.getHostname();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getInp_type();
        ByteArrayRef right = that.getInp_type();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getIp();
        ByteArrayRef right = that.getIp();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getIpv6();
        ByteArrayRef right = that.getIpv6();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getIucookie();
        ByteArrayRef right = that.getIucookie();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getLogs_domain();
        ByteArrayRef right = that.getLogs_domain();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMatch_ts();
        ByteArrayRef right = that.getMatch_ts();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMedia();
        ByteArrayRef right = that.getMedia();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMobile_carrier();
        ByteArrayRef right = that.getMobile_carrier();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMobile_make();
        ByteArrayRef right = that.getMobile_make();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMobile_model();
        ByteArrayRef right = that.getMobile_model();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getMs();
        ByteArrayRef right = that.getMs();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getOs();
        ByteArrayRef right = that.getOs();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getPage_load_time();
        ByteArrayRef right = that.getPage_load_time();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getPage_size();
        ByteArrayRef right = that.getPage_size();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getPcookie();
        ByteArrayRef right = that.getPcookie();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getPort();
        ByteArrayRef right = that.getPort();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getPvid();
        ByteArrayRef right = that.getPvid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getQuery_term();
        ByteArrayRef right = that.getQuery_term();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getReferrer();
        ByteArrayRef right = that.getReferrer();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getRefurl();
        ByteArrayRef right = that.getRefurl();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getRegion();
        ByteArrayRef right = that.getRegion();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getRegweek();
        ByteArrayRef right = that.getRegweek();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSample_id();
        ByteArrayRef right = that.getSample_id();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSearch_term();
        ByteArrayRef right = that.getSearch_term();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSem_seo();
        ByteArrayRef right = that.getSem_seo();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getServer_code();
        ByteArrayRef right = that.getServer_code();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSpaceid();
        ByteArrayRef right = that.getSpaceid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSplit();
        ByteArrayRef right = that.getSplit();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSrc_pty();
        ByteArrayRef right = that.getSrc_pty();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSrc_spaceid();
        ByteArrayRef right = that.getSrc_spaceid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getSrcpvid();
        ByteArrayRef right = that.getSrcpvid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getStatuscode();
        ByteArrayRef right = that.getStatuscode();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getTenure();
        ByteArrayRef right = that.getTenure();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getTimestamp();
        ByteArrayRef right = that.getTimestamp();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getType();
        ByteArrayRef right = that.getType();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getUni_referrer();
        ByteArrayRef right = that.getUni_referrer();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getUni_target_domain();
        ByteArrayRef right = that.getUni_target_domain();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getUnmatched_click();
        ByteArrayRef right = that.getUnmatched_click();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getUrl();
        ByteArrayRef right = that.getUrl();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getUser_agent();
        ByteArrayRef right = that.getUser_agent();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getValid();
        ByteArrayRef right = that.getValid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getWoeid_city();
        ByteArrayRef right = that.getWoeid_city();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getWoeid_country();
        ByteArrayRef right = that.getWoeid_country();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getWoeid_dma();
        ByteArrayRef right = that.getWoeid_dma();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getWoeid_state();
        ByteArrayRef right = that.getWoeid_state();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getWoeid_zip();
        ByteArrayRef right = that.getWoeid_zip();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getYdod();
        ByteArrayRef right = that.getYdod();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getYdod_raw();
        ByteArrayRef right = that.getYdod_raw();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ByteArrayRef left = getYuid();
        ByteArrayRef right = that.getYuid();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getClickinfo();
        HashMap<String,ByteArrayRef> right = that.getClickinfo();
        // Maps are ordered by size and then by content hash, not by their entries.
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        // Because contentHash returns an int, two maps of equal size with different entries can
        // still tie here, and the comparison then moves on to the next column.
        HashMap<String,ByteArrayRef> left = getClient_pgparams();
        HashMap<String,ByteArrayRef> right = that.getClient_pgparams();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getCookiejar();
        HashMap<String,ByteArrayRef> right = that.getCookiejar();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getDemog();
        HashMap<String,ByteArrayRef> right = that.getDemog();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getDevice_info();
        HashMap<String,ByteArrayRef> right = that.getDevice_info();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getMisc();
        HashMap<String,ByteArrayRef> right = that.getMisc();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        HashMap<String,ByteArrayRef> left = getPageparams();
        HashMap<String,ByteArrayRef> right = that.getPageparams();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ArrayList<HashMap<String,ByteArrayRef> > left = getAdinfo();
        ArrayList<HashMap<String,ByteArrayRef> > right = that.getAdinfo();
        // Lists are ordered by size and then by content hash, not element by element.
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
     {
        ArrayList<HashMap<String,ByteArrayRef> > left = getViewinfo();
        ArrayList<HashMap<String,ByteArrayRef> > right = that.getViewinfo();
        result = compareTo(left, right);
        if (result != 0) {
            return result;
        }
     }
    // Reached only when every column tied, so result is 0 here.
    return result;
    }



    /**
     * While a deserialized row is present, each call re-decodes column 0 into rcStruct, unless
     * setFilterTag has set it since the row was read.
     */
    public long getFilterTag() {
      // The package-private overload called here leaves bit 0 clear, so this re-decode happens
      // again on every call until a public setter marks the column.
      if (deserializedList != null && !fieldsModified.get(0)) {
          setFilterTag((LongWritable)deserializedList.getField(0));
      }
        return rcStruct.filterTag;
    }    
    /**
     * Setting bit 0 makes getters keep this value over the read row and makes serialize write
     * column 0 from rcStruct instead of the bytes it was read with.
     */
    public void setFilterTag(long filterTag) { 
        if (fieldsModified != null) {
            fieldsModified.set(0);
        }
        rcStruct.filterTag = filterTag;
    }
    /**
     * Decoding path only. It writes rcStruct without marking the column, so a value read from the
     * row is not treated as a change by serialize.
     */
    void setFilterTag(LongWritable writable) {
        // A null LongWritable gives 0, the same as the Java branch of setValues does for a null
        // Long.
        rcStruct.filterTag = (writable == null?0:writable.get());
    }

    /**
     * Column 1. While a row is present and bit 1 is clear, each call reads the LongWritable again
     * and unboxes it with get().
     */
    public long getDhrTag() {
      if (deserializedList != null && !fieldsModified.get(1)) {
          setDhrTag((LongWritable)deserializedList.getField(1));
      }
        return rcStruct.dhrTag;
    }    
    /**
     * Sets bit 1, so serialize replaces column 1 in the kept bytes with this value.
     */
    public void setDhrTag(long dhrTag) { 
        if (fieldsModified != null) {
            fieldsModified.set(1);
        }
        rcStruct.dhrTag = dhrTag;
    }
    void setDhrTag(LongWritable writable) {
        rcStruct.dhrTag = (writable == null?0:writable.get());
    }

    /**
     * Column 2, refreshed from the row under the same rule as columns 0 and 1.
     */
    public long getTransformErrorTag() {
      if (deserializedList != null && !fieldsModified.get(2)) {
          setTransformErrorTag((LongWritable)deserializedList.getField(2));
      }
        return rcStruct.transformErrorTag;
    }    
    /**
     * Sets bit 2; from then on the read row no longer supplies this column, to getters or to
     * serialize.
     */
    public void setTransformErrorTag(long transformErrorTag) { 
        if (fieldsModified != null) {
            fieldsModified.set(2);
        }
        rcStruct.transformErrorTag = transformErrorTag;
    }
    void setTransformErrorTag(LongWritable writable) {
        rcStruct.transformErrorTag = (writable == null?0:writable.get());
    }

    /**
     * Each call copies column 3 out of the deserialized row again, so the returned reference is
     * new on every call while a row is present and setAfcookie has not set the column.
     */
    public ByteArrayRef getAfcookie() {
      // Until setAfcookie(ByteArrayRef) marks bit 3, edits made inside a returned ByteArrayRef are
      // lost. The next call replaces it with a fresh copy, and serialize does not write it.
      if (deserializedList != null && !fieldsModified.get(3)) {
          setAfcookie((BytesWritable)deserializedList.getField(3));
      }
        return rcStruct.afcookie;
    }    
    /**
     * Stores the caller's reference, not a copy. Later changes to that ByteArrayRef's data
     * therefore show up in rcStruct and in the next serialize.
     */
    public void setAfcookie(ByteArrayRef afcookie) { 
        if (fieldsModified != null) {
            fieldsModified.set(3);
        }
        rcStruct.afcookie = afcookie;
    }
    /**
     * Copies through BytesWritable2ByteArrayRef, so the result never shares the writable's buffer,
     * and a zero-length writable gives an empty, non-null ByteArrayRef.
     */
    void setAfcookie(BytesWritable writable) {
        rcStruct.afcookie = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 4. While a row is present and bit 4 is clear, each call replaces
     * rcStruct.anonymizer_blob with a new copy from the row.
     */
    public ByteArrayRef getAnonymizer_blob() {
      if (deserializedList != null && !fieldsModified.get(4)) {
          setAnonymizer_blob((BytesWritable)deserializedList.getField(4));
      }
        return rcStruct.anonymizer_blob;
    }    
    /**
     * Marks bit 4 and keeps the given reference; passing null stores null for column 4.
     */
    public void setAnonymizer_blob(ByteArrayRef anonymizer_blob) { 
        if (fieldsModified != null) {
            fieldsModified.set(4);
        }
        rcStruct.anonymizer_blob = anonymizer_blob;
    }
    void setAnonymizer_blob(BytesWritable writable) {
        rcStruct.anonymizer_blob = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 5. A fresh copy is returned on every call until bit 5 is set.
     */
    public ByteArrayRef getBcookie() {
      if (deserializedList != null && !fieldsModified.get(5)) {
          setBcookie((BytesWritable)deserializedList.getField(5));
      }
        return rcStruct.bcookie;
    }    
    /**
     * Marks bit 5, so serialize takes column 5 from rcStruct.
     */
    public void setBcookie(ByteArrayRef bcookie) { 
        if (fieldsModified != null) {
            fieldsModified.set(5);
        }
        rcStruct.bcookie = bcookie;
    }
    void setBcookie(BytesWritable writable) {
        rcStruct.bcookie = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 6. It is decoded from the lazy row each time while bit 6 is clear.
     */
    public ByteArrayRef getBcookie_ts() {
      if (deserializedList != null && !fieldsModified.get(6)) {
          setBcookie_ts((BytesWritable)deserializedList.getField(6));
      }
        return rcStruct.bcookie_ts;
    }    
    /**
     * Marks bit 6 and stores the reference as given.
     */
    public void setBcookie_ts(ByteArrayRef bcookie_ts) { 
        if (fieldsModified != null) {
            fieldsModified.set(6);
        }
        rcStruct.bcookie_ts = bcookie_ts;
    }
    void setBcookie_ts(BytesWritable writable) {
        rcStruct.bcookie_ts = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 7. A new ByteArrayRef is copied from the row on each call until setBirth_year marks
     * bit 7.
     */
    public ByteArrayRef getBirth_year() {
      if (deserializedList != null && !fieldsModified.get(7)) {
          setBirth_year((BytesWritable)deserializedList.getField(7));
      }
        return rcStruct.birth_year;
    }    
    /**
     * Marks bit 7; getters stop re-reading column 7 from the row.
     */
    public void setBirth_year(ByteArrayRef birth_year) { 
        if (fieldsModified != null) {
            fieldsModified.set(7);
        }
        rcStruct.birth_year = birth_year;
    }
    void setBirth_year(BytesWritable writable) {
        rcStruct.birth_year = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 8. It is re-read and copied on each call while the row is present and bit 8 is clear.
     */
    public ByteArrayRef getBrowser() {
      if (deserializedList != null && !fieldsModified.get(8)) {
          setBrowser((BytesWritable)deserializedList.getField(8));
      }
        return rcStruct.browser;
    }    
    /**
     * Marks bit 8, so this value replaces column 8's read bytes in serialize.
     */
    public void setBrowser(ByteArrayRef browser) { 
        if (fieldsModified != null) {
            fieldsModified.set(8);
        }
        rcStruct.browser = browser;
    }
    void setBrowser(BytesWritable writable) {
        rcStruct.browser = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 9. It follows the same lazy refresh and copy as getAfcookie.
     */
    public ByteArrayRef getCalendar_day() {
      if (deserializedList != null && !fieldsModified.get(9)) {
          setCalendar_day((BytesWritable)deserializedList.getField(9));
      }
        return rcStruct.calendar_day;
    }    
    /**
     * Marks bit 9 and keeps the caller's reference.
     */
    public void setCalendar_day(ByteArrayRef calendar_day) { 
        if (fieldsModified != null) {
            fieldsModified.set(9);
        }
        rcStruct.calendar_day = calendar_day;
    }
    void setCalendar_day(BytesWritable writable) {
        rcStruct.calendar_day = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 10. While bit 10 is clear, each call yields a new copy taken from the row.
     */
    public ByteArrayRef getConnection_speed() {
      if (deserializedList != null && !fieldsModified.get(10)) {
          setConnection_speed((BytesWritable)deserializedList.getField(10));
      }
        return rcStruct.connection_speed;
    }    
    /**
     * Marks bit 10 so serialize writes column 10 from rcStruct.
     */
    public void setConnection_speed(ByteArrayRef connection_speed) { 
        if (fieldsModified != null) {
            fieldsModified.set(10);
        }
        rcStruct.connection_speed = connection_speed;
    }
    void setConnection_speed(BytesWritable writable) {
        rcStruct.connection_speed = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 11. It is decoded again from the lazy row on each call until marked.
     */
    public ByteArrayRef getContent_type() {
      if (deserializedList != null && !fieldsModified.get(11)) {
          setContent_type((BytesWritable)deserializedList.getField(11));
      }
        return rcStruct.content_type;
    }    
    /**
     * Marks bit 11; the read value of column 11 is no longer consulted.
     */
    public void setContent_type(ByteArrayRef content_type) { 
        if (fieldsModified != null) {
            fieldsModified.set(11);
        }
        rcStruct.content_type = content_type;
    }
    void setContent_type(BytesWritable writable) {
        rcStruct.content_type = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 12. A fresh copy comes from the row on each call while bit 12 is clear.
     */
    public ByteArrayRef getCount_in_metric() {
      if (deserializedList != null && !fieldsModified.get(12)) {
          setCount_in_metric((BytesWritable)deserializedList.getField(12));
      }
        return rcStruct.count_in_metric;
    }    
    /**
     * Marks bit 12 and stores the reference without copying.
     */
    public void setCount_in_metric(ByteArrayRef count_in_metric) { 
        if (fieldsModified != null) {
            fieldsModified.set(12);
        }
        rcStruct.count_in_metric = count_in_metric;
    }
    void setCount_in_metric(BytesWritable writable) {
        rcStruct.count_in_metric = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 13. It is re-decoded on every call until setDns marks bit 13.
     */
    public ByteArrayRef getDns() {
      if (deserializedList != null && !fieldsModified.get(13)) {
          setDns((BytesWritable)deserializedList.getField(13));
      }
        return rcStruct.dns;
    }    
    /**
     * Marks bit 13, making rcStruct the source of column 13 for serialize.
     */
    public void setDns(ByteArrayRef dns) { 
        if (fieldsModified != null) {
            fieldsModified.set(13);
        }
        rcStruct.dns = dns;
    }
    void setDns(BytesWritable writable) {
        rcStruct.dns = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 14. Each call while bit 14 is clear copies the bytes out of the row again.
     */
    public ByteArrayRef getDst_pty() {
      if (deserializedList != null && !fieldsModified.get(14)) {
          setDst_pty((BytesWritable)deserializedList.getField(14));
      }
        return rcStruct.dst_pty;
    }    
    /**
     * Marks bit 14 and keeps the given reference.
     */
    public void setDst_pty(ByteArrayRef dst_pty) { 
        if (fieldsModified != null) {
            fieldsModified.set(14);
        }
        rcStruct.dst_pty = dst_pty;
    }
    void setDst_pty(BytesWritable writable) {
        rcStruct.dst_pty = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 15. It is lazily refreshed from the row, with a new copy on each call.
     */
    public ByteArrayRef getDst_spaceid() {
      if (deserializedList != null && !fieldsModified.get(15)) {
          setDst_spaceid((BytesWritable)deserializedList.getField(15));
      }
        return rcStruct.dst_spaceid;
    }    
    /**
     * Marks bit 15 so getters and serialize use this value.
     */
    public void setDst_spaceid(ByteArrayRef dst_spaceid) { 
        if (fieldsModified != null) {
            fieldsModified.set(15);
        }
        rcStruct.dst_spaceid = dst_spaceid;
    }
    void setDst_spaceid(BytesWritable writable) {
        rcStruct.dst_spaceid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 16. A fresh copy is taken from the row until bit 16 is set.
     */
    public ByteArrayRef getDstpvid() {
      if (deserializedList != null && !fieldsModified.get(16)) {
          setDstpvid((BytesWritable)deserializedList.getField(16));
      }
        return rcStruct.dstpvid;
    }    
    /**
     * Marks bit 16; later edits to the passed ByteArrayRef are seen by serialize.
     */
    public void setDstpvid(ByteArrayRef dstpvid) { 
        if (fieldsModified != null) {
            fieldsModified.set(16);
        }
        rcStruct.dstpvid = dstpvid;
    }
    void setDstpvid(BytesWritable writable) {
        rcStruct.dstpvid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 17. It is decoded and copied on each call while bit 17 is clear.
     */
    public ByteArrayRef getEsid() {
      if (deserializedList != null && !fieldsModified.get(17)) {
          setEsid((BytesWritable)deserializedList.getField(17));
      }
        return rcStruct.esid;
    }    
    /**
     * Marks bit 17 and stores the value for column 17.
     */
    public void setEsid(ByteArrayRef esid) { 
        if (fieldsModified != null) {
            fieldsModified.set(17);
        }
        rcStruct.esid = esid;
    }
    void setEsid(BytesWritable writable) {
        rcStruct.esid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 18. It follows the same per-call refresh from the row as the other byte columns.
     */
    public ByteArrayRef getEvent_type() {
      if (deserializedList != null && !fieldsModified.get(18)) {
          setEvent_type((BytesWritable)deserializedList.getField(18));
      }
        return rcStruct.event_type;
    }    
    /**
     * Marks bit 18, so column 18 is written from rcStruct.
     */
    public void setEvent_type(ByteArrayRef event_type) { 
        if (fieldsModified != null) {
            fieldsModified.set(18);
        }
        rcStruct.event_type = event_type;
    }
    void setEvent_type(BytesWritable writable) {
        rcStruct.event_type = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 19. Each call returns a new copy while the row is present and bit 19 is clear.
     */
    public ByteArrayRef getGender() {
      if (deserializedList != null && !fieldsModified.get(19)) {
          setGender((BytesWritable)deserializedList.getField(19));
      }
        return rcStruct.gender;
    }    
    /**
     * Marks bit 19 and keeps the caller's reference.
     */
    public void setGender(ByteArrayRef gender) { 
        if (fieldsModified != null) {
            fieldsModified.set(19);
        }
        rcStruct.gender = gender;
    }
    void setGender(BytesWritable writable) {
        rcStruct.gender = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 20. It is re-read from the lazy row on each call until marked.
     */
    public ByteArrayRef getHostname() {
      if (deserializedList != null && !fieldsModified.get(20)) {
          setHostname((BytesWritable)deserializedList.getField(20));
      }
        return rcStruct.hostname;
    }    
    /**
     * Marks bit 20; the read bytes of column 20 are then replaced on serialize.
     */
    public void setHostname(ByteArrayRef hostname) { 
        if (fieldsModified != null) {
            fieldsModified.set(20);
        }
        rcStruct.hostname = hostname;
    }
    void setHostname(BytesWritable writable) {
        rcStruct.hostname = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 21. A new copy is made from the row on every call while bit 21 is clear.
     */
    public ByteArrayRef getInp_type() {
      if (deserializedList != null && !fieldsModified.get(21)) {
          setInp_type((BytesWritable)deserializedList.getField(21));
      }
        return rcStruct.inp_type;
    }    
    /**
     * Marks bit 21 and stores the reference as given.
     */
    public void setInp_type(ByteArrayRef inp_type) { 
        if (fieldsModified != null) {
            fieldsModified.set(21);
        }
        rcStruct.inp_type = inp_type;
    }
    void setInp_type(BytesWritable writable) {
        rcStruct.inp_type = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 22. It is decoded again on each call until setIp marks bit 22.
     */
    public ByteArrayRef getIp() {
      if (deserializedList != null && !fieldsModified.get(22)) {
          setIp((BytesWritable)deserializedList.getField(22));
      }
        return rcStruct.ip;
    }    
    /**
     * Marks bit 22, so serialize takes column 22 from rcStruct.
     */
    public void setIp(ByteArrayRef ip) { 
        if (fieldsModified != null) {
            fieldsModified.set(22);
        }
        rcStruct.ip = ip;
    }
    void setIp(BytesWritable writable) {
        rcStruct.ip = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 23. While bit 23 is clear, each call copies the value out of the row.
     */
    public ByteArrayRef getIpv6() {
      if (deserializedList != null && !fieldsModified.get(23)) {
          setIpv6((BytesWritable)deserializedList.getField(23));
      }
        return rcStruct.ipv6;
    }    
    /**
     * Marks bit 23 and keeps the given reference.
     */
    public void setIpv6(ByteArrayRef ipv6) { 
        if (fieldsModified != null) {
            fieldsModified.set(23);
        }
        rcStruct.ipv6 = ipv6;
    }
    void setIpv6(BytesWritable writable) {
        rcStruct.ipv6 = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 24. Each call yields a fresh copy from the row until bit 24 is set.
     */
    public ByteArrayRef getIucookie() {
      if (deserializedList != null && !fieldsModified.get(24)) {
          setIucookie((BytesWritable)deserializedList.getField(24));
      }
        return rcStruct.iucookie;
    }    
    /**
     * Marks bit 24; getters stop re-reading column 24.
     */
    public void setIucookie(ByteArrayRef iucookie) { 
        if (fieldsModified != null) {
            fieldsModified.set(24);
        }
        rcStruct.iucookie = iucookie;
    }
    void setIucookie(BytesWritable writable) {
        rcStruct.iucookie = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 25. It is lazily decoded, with a new copy on every call while unmarked.
     */
    public ByteArrayRef getLogs_domain() {
      if (deserializedList != null && !fieldsModified.get(25)) {
          setLogs_domain((BytesWritable)deserializedList.getField(25));
      }
        return rcStruct.logs_domain;
    }    
    /**
     * Marks bit 25 and stores the value without copying.
     */
    public void setLogs_domain(ByteArrayRef logs_domain) { 
        if (fieldsModified != null) {
            fieldsModified.set(25);
        }
        rcStruct.logs_domain = logs_domain;
    }
    void setLogs_domain(BytesWritable writable) {
        rcStruct.logs_domain = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 26. It is re-read and copied from the row while bit 26 is clear.
     */
    public ByteArrayRef getMatch_ts() {
      if (deserializedList != null && !fieldsModified.get(26)) {
          setMatch_ts((BytesWritable)deserializedList.getField(26));
      }
        return rcStruct.match_ts;
    }    
    /**
     * Marks bit 26, so this value replaces column 26's read bytes.
     */
    public void setMatch_ts(ByteArrayRef match_ts) { 
        if (fieldsModified != null) {
            fieldsModified.set(26);
        }
        rcStruct.match_ts = match_ts;
    }
    void setMatch_ts(BytesWritable writable) {
        rcStruct.match_ts = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 27. It follows the same refresh-and-copy rule as getAfcookie.
     */
    public ByteArrayRef getMedia() {
      if (deserializedList != null && !fieldsModified.get(27)) {
          setMedia((BytesWritable)deserializedList.getField(27));
      }
        return rcStruct.media;
    }    
    /**
     * Marks bit 27 and keeps the caller's reference.
     */
    public void setMedia(ByteArrayRef media) { 
        if (fieldsModified != null) {
            fieldsModified.set(27);
        }
        rcStruct.media = media;
    }
    void setMedia(BytesWritable writable) {
        rcStruct.media = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 28. A fresh copy is taken from the row on each call until bit 28 is set.
     */
    public ByteArrayRef getMobile_carrier() {
      if (deserializedList != null && !fieldsModified.get(28)) {
          setMobile_carrier((BytesWritable)deserializedList.getField(28));
      }
        return rcStruct.mobile_carrier;
    }    
    /**
     * Marks bit 28 so serialize writes column 28 from rcStruct.
     */
    public void setMobile_carrier(ByteArrayRef mobile_carrier) { 
        if (fieldsModified != null) {
            fieldsModified.set(28);
        }
        rcStruct.mobile_carrier = mobile_carrier;
    }
    void setMobile_carrier(BytesWritable writable) {
        rcStruct.mobile_carrier = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 29. It is decoded from the lazy row on every call while bit 29 is clear.
     */
    public ByteArrayRef getMobile_make() {
      if (deserializedList != null && !fieldsModified.get(29)) {
          setMobile_make((BytesWritable)deserializedList.getField(29));
      }
        return rcStruct.mobile_make;
    }    
    /**
     * Marks bit 29 and stores the reference as given.
     */
    public void setMobile_make(ByteArrayRef mobile_make) { 
        if (fieldsModified != null) {
            fieldsModified.set(29);
        }
        rcStruct.mobile_make = mobile_make;
    }
    void setMobile_make(BytesWritable writable) {
        rcStruct.mobile_make = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 30. Each call copies the value out of the row again until marked.
     */
    public ByteArrayRef getMobile_model() {
      if (deserializedList != null && !fieldsModified.get(30)) {
          setMobile_model((BytesWritable)deserializedList.getField(30));
      }
        return rcStruct.mobile_model;
    }    
    /**
     * Marks bit 30; the read value is no longer consulted.
     */
    public void setMobile_model(ByteArrayRef mobile_model) { 
        if (fieldsModified != null) {
            fieldsModified.set(30);
        }
        rcStruct.mobile_model = mobile_model;
    }
    void setMobile_model(BytesWritable writable) {
        rcStruct.mobile_model = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 31. A new ByteArrayRef comes from the row on each call while bit 31 is clear.
     */
    public ByteArrayRef getMs() {
      if (deserializedList != null && !fieldsModified.get(31)) {
          setMs((BytesWritable)deserializedList.getField(31));
      }
        return rcStruct.ms;
    }    
    /**
     * Marks bit 31 and keeps the given reference.
     */
    public void setMs(ByteArrayRef ms) { 
        if (fieldsModified != null) {
            fieldsModified.set(31);
        }
        rcStruct.ms = ms;
    }
    void setMs(BytesWritable writable) {
        rcStruct.ms = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 32. It is re-decoded on each call until setOs marks bit 32.
     */
    public ByteArrayRef getOs() {
      if (deserializedList != null && !fieldsModified.get(32)) {
          setOs((BytesWritable)deserializedList.getField(32));
      }
        return rcStruct.os;
    }    
    /**
     * Marks bit 32, making rcStruct the source of column 32.
     */
    public void setOs(ByteArrayRef os) { 
        if (fieldsModified != null) {
            fieldsModified.set(32);
        }
        rcStruct.os = os;
    }
    void setOs(BytesWritable writable) {
        rcStruct.os = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 33. It is lazily refreshed and copied on every call while unmarked.
     */
    public ByteArrayRef getPage_load_time() {
      if (deserializedList != null && !fieldsModified.get(33)) {
          setPage_load_time((BytesWritable)deserializedList.getField(33));
      }
        return rcStruct.page_load_time;
    }    
    /**
     * Marks bit 33 and stores the value for column 33.
     */
    public void setPage_load_time(ByteArrayRef page_load_time) { 
        if (fieldsModified != null) {
            fieldsModified.set(33);
        }
        rcStruct.page_load_time = page_load_time;
    }
    void setPage_load_time(BytesWritable writable) {
        rcStruct.page_load_time = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 34. Each call returns a fresh copy from the row until bit 34 is set.
     */
    public ByteArrayRef getPage_size() {
      if (deserializedList != null && !fieldsModified.get(34)) {
          setPage_size((BytesWritable)deserializedList.getField(34));
      }
        return rcStruct.page_size;
    }    
    /**
     * Marks bit 34 so serialize writes this value.
     */
    public void setPage_size(ByteArrayRef page_size) { 
        if (fieldsModified != null) {
            fieldsModified.set(34);
        }
        rcStruct.page_size = page_size;
    }
    void setPage_size(BytesWritable writable) {
        rcStruct.page_size = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 35. It is decoded and copied from the row while bit 35 is clear.
     */
    public ByteArrayRef getPcookie() {
      if (deserializedList != null && !fieldsModified.get(35)) {
          setPcookie((BytesWritable)deserializedList.getField(35));
      }
        return rcStruct.pcookie;
    }    
    /**
     * Marks bit 35 and keeps the caller's reference.
     */
    public void setPcookie(ByteArrayRef pcookie) { 
        if (fieldsModified != null) {
            fieldsModified.set(35);
        }
        rcStruct.pcookie = pcookie;
    }
    void setPcookie(BytesWritable writable) {
        rcStruct.pcookie = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 36. It is re-read from the lazy row on each call until marked.
     */
    public ByteArrayRef getPort() {
      if (deserializedList != null && !fieldsModified.get(36)) {
          setPort((BytesWritable)deserializedList.getField(36));
      }
        return rcStruct.port;
    }    
    /**
     * Marks bit 36; column 36's read bytes are replaced on serialize.
     */
    public void setPort(ByteArrayRef port) { 
        if (fieldsModified != null) {
            fieldsModified.set(36);
        }
        rcStruct.port = port;
    }
    void setPort(BytesWritable writable) {
        rcStruct.port = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 37. A new copy comes from the row on every call while bit 37 is clear.
     */
    public ByteArrayRef getPvid() {
      if (deserializedList != null && !fieldsModified.get(37)) {
          setPvid((BytesWritable)deserializedList.getField(37));
      }
        return rcStruct.pvid;
    }    
    /**
     * Marks bit 37 and stores the reference as given.
     */
    public void setPvid(ByteArrayRef pvid) { 
        if (fieldsModified != null) {
            fieldsModified.set(37);
        }
        rcStruct.pvid = pvid;
    }
    void setPvid(BytesWritable writable) {
        rcStruct.pvid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 38. It follows the same per-call refresh from the row as the other byte columns.
     */
    public ByteArrayRef getQuery_term() {
      if (deserializedList != null && !fieldsModified.get(38)) {
          setQuery_term((BytesWritable)deserializedList.getField(38));
      }
        return rcStruct.query_term;
    }    
    /**
     * Marks bit 38, so serialize takes column 38 from rcStruct.
     */
    public void setQuery_term(ByteArrayRef query_term) { 
        if (fieldsModified != null) {
            fieldsModified.set(38);
        }
        rcStruct.query_term = query_term;
    }
    void setQuery_term(BytesWritable writable) {
        rcStruct.query_term = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 39. While bit 39 is clear, each call copies the value out of the row.
     */
    public ByteArrayRef getReferrer() {
      if (deserializedList != null && !fieldsModified.get(39)) {
          setReferrer((BytesWritable)deserializedList.getField(39));
      }
        return rcStruct.referrer;
    }    
    /**
     * Marks bit 39 and keeps the given reference.
     */
    public void setReferrer(ByteArrayRef referrer) { 
        if (fieldsModified != null) {
            fieldsModified.set(39);
        }
        rcStruct.referrer = referrer;
    }
    void setReferrer(BytesWritable writable) {
        rcStruct.referrer = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 40. A fresh copy is taken on each call until setRefurl marks bit 40.
     */
    public ByteArrayRef getRefurl() {
      if (deserializedList != null && !fieldsModified.get(40)) {
          setRefurl((BytesWritable)deserializedList.getField(40));
      }
        return rcStruct.refurl;
    }    
    /**
     * Marks bit 40; getters stop re-reading column 40.
     */
    public void setRefurl(ByteArrayRef refurl) { 
        if (fieldsModified != null) {
            fieldsModified.set(40);
        }
        rcStruct.refurl = refurl;
    }
    void setRefurl(BytesWritable writable) {
        rcStruct.refurl = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 41. It is decoded from the row again on every call while unmarked.
     */
    public ByteArrayRef getRegion() {
      if (deserializedList != null && !fieldsModified.get(41)) {
          setRegion((BytesWritable)deserializedList.getField(41));
      }
        return rcStruct.region;
    }    
    /**
     * Marks bit 41 and stores the value without copying.
     */
    public void setRegion(ByteArrayRef region) { 
        if (fieldsModified != null) {
            fieldsModified.set(41);
        }
        rcStruct.region = region;
    }
    void setRegion(BytesWritable writable) {
        rcStruct.region = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 42. It is re-read and copied while bit 42 is clear.
     */
    public ByteArrayRef getRegweek() {
      if (deserializedList != null && !fieldsModified.get(42)) {
          setRegweek((BytesWritable)deserializedList.getField(42));
      }
        return rcStruct.regweek;
    }    
    /**
     * Marks bit 42, so this value replaces column 42's read bytes.
     */
    public void setRegweek(ByteArrayRef regweek) { 
        if (fieldsModified != null) {
            fieldsModified.set(42);
        }
        rcStruct.regweek = regweek;
    }
    void setRegweek(BytesWritable writable) {
        rcStruct.regweek = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 43. A new copy comes from the lazy row on each call until bit 43 is set.
     */
    public ByteArrayRef getSample_id() {
      if (deserializedList != null && !fieldsModified.get(43)) {
          setSample_id((BytesWritable)deserializedList.getField(43));
      }
        return rcStruct.sample_id;
    }    
    /**
     * Marks bit 43 and keeps the caller's reference.
     */
    public void setSample_id(ByteArrayRef sample_id) { 
        if (fieldsModified != null) {
            fieldsModified.set(43);
        }
        rcStruct.sample_id = sample_id;
    }
    void setSample_id(BytesWritable writable) {
        rcStruct.sample_id = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 44. It is lazily refreshed, with a fresh copy on every call while unmarked.
     */
    public ByteArrayRef getSearch_term() {
      if (deserializedList != null && !fieldsModified.get(44)) {
          setSearch_term((BytesWritable)deserializedList.getField(44));
      }
        return rcStruct.search_term;
    }    
    /**
     * Marks bit 44 so serialize writes column 44 from rcStruct.
     */
    public void setSearch_term(ByteArrayRef search_term) { 
        if (fieldsModified != null) {
            fieldsModified.set(44);
        }
        rcStruct.search_term = search_term;
    }
    void setSearch_term(BytesWritable writable) {
        rcStruct.search_term = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 45. It is decoded and copied from the row while bit 45 is clear.
     */
    public ByteArrayRef getSem_seo() {
      if (deserializedList != null && !fieldsModified.get(45)) {
          setSem_seo((BytesWritable)deserializedList.getField(45));
      }
        return rcStruct.sem_seo;
    }    
    /**
     * Marks bit 45 and stores the reference as given.
     */
    public void setSem_seo(ByteArrayRef sem_seo) { 
        if (fieldsModified != null) {
            fieldsModified.set(45);
        }
        rcStruct.sem_seo = sem_seo;
    }
    void setSem_seo(BytesWritable writable) {
        rcStruct.sem_seo = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 46. Each call re-reads the row until setServer_code marks bit 46.
     */
    public ByteArrayRef getServer_code() {
      if (deserializedList != null && !fieldsModified.get(46)) {
          setServer_code((BytesWritable)deserializedList.getField(46));
      }
        return rcStruct.server_code;
    }    
    /**
     * Marks bit 46; the read value of column 46 is no longer consulted.
     */
    public void setServer_code(ByteArrayRef server_code) { 
        if (fieldsModified != null) {
            fieldsModified.set(46);
        }
        rcStruct.server_code = server_code;
    }
    void setServer_code(BytesWritable writable) {
        rcStruct.server_code = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 47. A new ByteArrayRef is copied from the row on each call while bit 47 is clear.
     */
    public ByteArrayRef getSpaceid() {
      if (deserializedList != null && !fieldsModified.get(47)) {
          setSpaceid((BytesWritable)deserializedList.getField(47));
      }
        return rcStruct.spaceid;
    }    
    /**
     * Marks bit 47 and keeps the given reference.
     */
    public void setSpaceid(ByteArrayRef spaceid) { 
        if (fieldsModified != null) {
            fieldsModified.set(47);
        }
        rcStruct.spaceid = spaceid;
    }
    void setSpaceid(BytesWritable writable) {
        rcStruct.spaceid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 48. It follows the same refresh-and-copy rule as getAfcookie.
     */
    public ByteArrayRef getSplit() {
      if (deserializedList != null && !fieldsModified.get(48)) {
          setSplit((BytesWritable)deserializedList.getField(48));
      }
        return rcStruct.split;
    }    
    /**
     * Marks bit 48, making rcStruct the source of column 48.
     */
    public void setSplit(ByteArrayRef split) { 
        if (fieldsModified != null) {
            fieldsModified.set(48);
        }
        rcStruct.split = split;
    }
    void setSplit(BytesWritable writable) {
        rcStruct.split = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 49. It is re-decoded on every call until bit 49 is set.
     */
    public ByteArrayRef getSrc_pty() {
      if (deserializedList != null && !fieldsModified.get(49)) {
          setSrc_pty((BytesWritable)deserializedList.getField(49));
      }
        return rcStruct.src_pty;
    }    
    /**
     * Marks bit 49 and stores the value for column 49.
     */
    public void setSrc_pty(ByteArrayRef src_pty) { 
        if (fieldsModified != null) {
            fieldsModified.set(49);
        }
        rcStruct.src_pty = src_pty;
    }
    void setSrc_pty(BytesWritable writable) {
        rcStruct.src_pty = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 50. Each call copies the value out of the lazy row while bit 50 is clear.
     */
    public ByteArrayRef getSrc_spaceid() {
      if (deserializedList != null && !fieldsModified.get(50)) {
          setSrc_spaceid((BytesWritable)deserializedList.getField(50));
      }
        return rcStruct.src_spaceid;
    }    
    /**
     * Marks bit 50 so serialize writes this value.
     */
    public void setSrc_spaceid(ByteArrayRef src_spaceid) { 
        if (fieldsModified != null) {
            fieldsModified.set(50);
        }
        rcStruct.src_spaceid = src_spaceid;
    }
    void setSrc_spaceid(BytesWritable writable) {
        rcStruct.src_spaceid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 51. A fresh copy comes from the row on each call until marked.
     */
    public ByteArrayRef getSrcpvid() {
      if (deserializedList != null && !fieldsModified.get(51)) {
          setSrcpvid((BytesWritable)deserializedList.getField(51));
      }
        return rcStruct.srcpvid;
    }    
    /**
     * Marks bit 51 and keeps the caller's reference.
     */
    public void setSrcpvid(ByteArrayRef srcpvid) { 
        if (fieldsModified != null) {
            fieldsModified.set(51);
        }
        rcStruct.srcpvid = srcpvid;
    }
    void setSrcpvid(BytesWritable writable) {
        rcStruct.srcpvid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 52. It is decoded again on every call while bit 52 is clear.
     */
    public ByteArrayRef getStatuscode() {
      if (deserializedList != null && !fieldsModified.get(52)) {
          setStatuscode((BytesWritable)deserializedList.getField(52));
      }
        return rcStruct.statuscode;
    }    
    /**
     * Marks bit 52; column 52's read bytes are replaced on serialize.
     */
    public void setStatuscode(ByteArrayRef statuscode) { 
        if (fieldsModified != null) {
            fieldsModified.set(52);
        }
        rcStruct.statuscode = statuscode;
    }
    void setStatuscode(BytesWritable writable) {
        rcStruct.statuscode = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 53. It is re-read and copied from the row until bit 53 is set.
     */
    public ByteArrayRef getTenure() {
      if (deserializedList != null && !fieldsModified.get(53)) {
          setTenure((BytesWritable)deserializedList.getField(53));
      }
        return rcStruct.tenure;
    }    
    /**
     * Marks bit 53 and stores the reference as given.
     */
    public void setTenure(ByteArrayRef tenure) { 
        if (fieldsModified != null) {
            fieldsModified.set(53);
        }
        rcStruct.tenure = tenure;
    }
    void setTenure(BytesWritable writable) {
        rcStruct.tenure = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 54. The bytes are copied as stored; this class does not parse them.
     */
    public ByteArrayRef getTimestamp() {
      if (deserializedList != null && !fieldsModified.get(54)) {
          setTimestamp((BytesWritable)deserializedList.getField(54));
      }
        return rcStruct.timestamp;
    }    
    /**
     * Marks bit 54, so serialize takes column 54 from rcStruct.
     */
    public void setTimestamp(ByteArrayRef timestamp) { 
        if (fieldsModified != null) {
            fieldsModified.set(54);
        }
        rcStruct.timestamp = timestamp;
    }
    void setTimestamp(BytesWritable writable) {
        rcStruct.timestamp = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 55. A new copy comes from the lazy row on each call while bit 55 is clear.
     */
    public ByteArrayRef getType() {
      if (deserializedList != null && !fieldsModified.get(55)) {
          setType((BytesWritable)deserializedList.getField(55));
      }
        return rcStruct.type;
    }    
    /**
     * Marks bit 55 and keeps the given reference.
     */
    public void setType(ByteArrayRef type) { 
        if (fieldsModified != null) {
            fieldsModified.set(55);
        }
        rcStruct.type = type;
    }
    void setType(BytesWritable writable) {
        rcStruct.type = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 56. It is lazily refreshed on every call until setUni_referrer marks bit 56.
     */
    public ByteArrayRef getUni_referrer() {
      if (deserializedList != null && !fieldsModified.get(56)) {
          setUni_referrer((BytesWritable)deserializedList.getField(56));
      }
        return rcStruct.uni_referrer;
    }    
    /**
     * Marks bit 56; getters stop re-reading column 56.
     */
    public void setUni_referrer(ByteArrayRef uni_referrer) { 
        if (fieldsModified != null) {
            fieldsModified.set(56);
        }
        rcStruct.uni_referrer = uni_referrer;
    }
    void setUni_referrer(BytesWritable writable) {
        rcStruct.uni_referrer = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 57. Each call returns a fresh copy from the row while unmarked.
     */
    public ByteArrayRef getUni_target_domain() {
      if (deserializedList != null && !fieldsModified.get(57)) {
          setUni_target_domain((BytesWritable)deserializedList.getField(57));
      }
        return rcStruct.uni_target_domain;
    }    
    /**
     * Marks bit 57 and stores the value without copying.
     */
    public void setUni_target_domain(ByteArrayRef uni_target_domain) { 
        if (fieldsModified != null) {
            fieldsModified.set(57);
        }
        rcStruct.uni_target_domain = uni_target_domain;
    }
    void setUni_target_domain(BytesWritable writable) {
        rcStruct.uni_target_domain = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 58. It is decoded and copied while bit 58 is clear.
     */
    public ByteArrayRef getUnmatched_click() {
      if (deserializedList != null && !fieldsModified.get(58)) {
          setUnmatched_click((BytesWritable)deserializedList.getField(58));
      }
        return rcStruct.unmatched_click;
    }    
    /**
     * Marks bit 58, so this value replaces column 58's read bytes.
     */
    public void setUnmatched_click(ByteArrayRef unmatched_click) { 
        if (fieldsModified != null) {
            fieldsModified.set(58);
        }
        rcStruct.unmatched_click = unmatched_click;
    }
    void setUnmatched_click(BytesWritable writable) {
        rcStruct.unmatched_click = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 59. It is re-read from the row on each call until bit 59 is set.
     */
    public ByteArrayRef getUrl() {
      if (deserializedList != null && !fieldsModified.get(59)) {
          setUrl((BytesWritable)deserializedList.getField(59));
      }
        return rcStruct.url;
    }    
    /**
     * Marks bit 59 and keeps the caller's reference.
     */
    public void setUrl(ByteArrayRef url) { 
        if (fieldsModified != null) {
            fieldsModified.set(59);
        }
        rcStruct.url = url;
    }
    void setUrl(BytesWritable writable) {
        rcStruct.url = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 60. A new copy is taken from the lazy row on every call while bit 60 is clear.
     */
    public ByteArrayRef getUser_agent() {
      if (deserializedList != null && !fieldsModified.get(60)) {
          setUser_agent((BytesWritable)deserializedList.getField(60));
      }
        return rcStruct.user_agent;
    }    
    /**
     * Marks bit 60 so serialize writes column 60 from rcStruct.
     */
    public void setUser_agent(ByteArrayRef user_agent) { 
        if (fieldsModified != null) {
            fieldsModified.set(60);
        }
        rcStruct.user_agent = user_agent;
    }
    void setUser_agent(BytesWritable writable) {
        rcStruct.user_agent = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 61. The raw bytes are returned as a copy; nothing here turns them into a boolean.
     */
    public ByteArrayRef getValid() {
      if (deserializedList != null && !fieldsModified.get(61)) {
          setValid((BytesWritable)deserializedList.getField(61));
      }
        return rcStruct.valid;
    }    
    /**
     * Marks bit 61 and stores the reference as given.
     */
    public void setValid(ByteArrayRef valid) { 
        if (fieldsModified != null) {
            fieldsModified.set(61);
        }
        rcStruct.valid = valid;
    }
    void setValid(BytesWritable writable) {
        rcStruct.valid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 62. It follows the same per-call refresh from the row as the other byte columns.
     */
    public ByteArrayRef getWoeid_city() {
      if (deserializedList != null && !fieldsModified.get(62)) {
          setWoeid_city((BytesWritable)deserializedList.getField(62));
      }
        return rcStruct.woeid_city;
    }    
    /**
     * Marks bit 62; the read value is no longer consulted.
     */
    public void setWoeid_city(ByteArrayRef woeid_city) { 
        if (fieldsModified != null) {
            fieldsModified.set(62);
        }
        rcStruct.woeid_city = woeid_city;
    }
    void setWoeid_city(BytesWritable writable) {
        rcStruct.woeid_city = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 63. Each call copies the value out of the row while bit 63 is clear.
     */
    public ByteArrayRef getWoeid_country() {
      if (deserializedList != null && !fieldsModified.get(63)) {
          setWoeid_country((BytesWritable)deserializedList.getField(63));
      }
        return rcStruct.woeid_country;
    }    
    /**
     * Marks bit 63 and keeps the given reference.
     */
    public void setWoeid_country(ByteArrayRef woeid_country) { 
        if (fieldsModified != null) {
            fieldsModified.set(63);
        }
        rcStruct.woeid_country = woeid_country;
    }
    void setWoeid_country(BytesWritable writable) {
        rcStruct.woeid_country = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 64. It is re-decoded on every call until bit 64 is set.
     */
    public ByteArrayRef getWoeid_dma() {
      if (deserializedList != null && !fieldsModified.get(64)) {
          setWoeid_dma((BytesWritable)deserializedList.getField(64));
      }
        return rcStruct.woeid_dma;
    }    
    /**
     * Marks bit 64, making rcStruct the source of column 64.
     */
    public void setWoeid_dma(ByteArrayRef woeid_dma) { 
        if (fieldsModified != null) {
            fieldsModified.set(64);
        }
        rcStruct.woeid_dma = woeid_dma;
    }
    void setWoeid_dma(BytesWritable writable) {
        rcStruct.woeid_dma = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 65. A fresh copy comes from the lazy row on each call while unmarked.
     */
    public ByteArrayRef getWoeid_state() {
      if (deserializedList != null && !fieldsModified.get(65)) {
          setWoeid_state((BytesWritable)deserializedList.getField(65));
      }
        return rcStruct.woeid_state;
    }    
    /**
     * Marks bit 65 and stores the value for column 65.
     */
    public void setWoeid_state(ByteArrayRef woeid_state) { 
        if (fieldsModified != null) {
            fieldsModified.set(65);
        }
        rcStruct.woeid_state = woeid_state;
    }
    void setWoeid_state(BytesWritable writable) {
        rcStruct.woeid_state = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 66. It is decoded and copied from the row while bit 66 is clear.
     */
    public ByteArrayRef getWoeid_zip() {
      if (deserializedList != null && !fieldsModified.get(66)) {
          setWoeid_zip((BytesWritable)deserializedList.getField(66));
      }
        return rcStruct.woeid_zip;
    }    
    /**
     * Marks bit 66 so serialize writes this value.
     */
    public void setWoeid_zip(ByteArrayRef woeid_zip) { 
        if (fieldsModified != null) {
            fieldsModified.set(66);
        }
        rcStruct.woeid_zip = woeid_zip;
    }
    void setWoeid_zip(BytesWritable writable) {
        rcStruct.woeid_zip = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 67. A new copy is taken on each call until setYdod marks bit 67.
     */
    public ByteArrayRef getYdod() {
      if (deserializedList != null && !fieldsModified.get(67)) {
          setYdod((BytesWritable)deserializedList.getField(67));
      }
        return rcStruct.ydod;
    }    
    /**
     * Marks bit 67 and keeps the caller's reference.
     */
    public void setYdod(ByteArrayRef ydod) { 
        if (fieldsModified != null) {
            fieldsModified.set(67);
        }
        rcStruct.ydod = ydod;
    }
    void setYdod(BytesWritable writable) {
        rcStruct.ydod = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 68. It is re-read from the lazy row on every call while bit 68 is clear.
     */
    public ByteArrayRef getYdod_raw() {
      if (deserializedList != null && !fieldsModified.get(68)) {
          setYdod_raw((BytesWritable)deserializedList.getField(68));
      }
        return rcStruct.ydod_raw;
    }    
    /**
     * Marks bit 68; column 68's read bytes are replaced on serialize.
     */
    public void setYdod_raw(ByteArrayRef ydod_raw) { 
        if (fieldsModified != null) {
            fieldsModified.set(68);
        }
        rcStruct.ydod_raw = ydod_raw;
    }
    void setYdod_raw(BytesWritable writable) {
        rcStruct.ydod_raw = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    /**
     * Column 69, the last byte column. It is refreshed and copied from the row on each call until
     * marked.
     */
    public ByteArrayRef getYuid() {
      if (deserializedList != null && !fieldsModified.get(69)) {
          setYuid((BytesWritable)deserializedList.getField(69));
      }
        return rcStruct.yuid;
    }    
    /**
     * Marks bit 69 and stores the reference as given.
     */
    public void setYuid(ByteArrayRef yuid) { 
        if (fieldsModified != null) {
            fieldsModified.set(69);
        }
        rcStruct.yuid = yuid;
    }
    void setYuid(BytesWritable writable) {
        rcStruct.yuid = (writable == null?null:BytesWritable2ByteArrayRef(writable));
    }

    public HashMap<String,ByteArrayRef> getClickinfo() {
      // Column 70. Each call while bit 70 is clear builds a new HashMap from the lazy map, so
      // edits to a returned map are lost, and are not serialized, unless the map is passed back
      // through setClickinfo.
      if (deserializedList != null && !fieldsModified.get(70)) {
          setClickinfo((LazyBinaryMap)deserializedList.getField(70));
      }
        return rcStruct.clickinfo;
    }    
    /**
     * Stores the caller's map itself. Because bit 70 is now set, later edits to that map are
     * picked up by serialize.
     */
    public void setClickinfo(HashMap<String,ByteArrayRef> clickinfo) { 
        if (fieldsModified != null) {
            fieldsModified.set(70);
        }
        rcStruct.clickinfo = clickinfo;
    }
    /**
     * Java-value path used by setValues. It copies the entries into a new map, turns each Buffer
     * into a ByteArrayRef, and marks bit 70. The boolean only gives this overload a signature
     * distinct from the one above after erasure.
     */
    public void setClickinfo(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(70);
        }
            if (writable ==  null) {
              rcStruct.clickinfo = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            // The casts on the map and its entries are unchecked, so a value that is not a Buffer
            // only fails, with ClassCastException, when it reaches Buffer2ByteArrayRef.
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                // Keys are kept exactly as given, null included. Values with zero bytes become
                // null, so an entry mapping "k" to an empty Buffer is stored as "k" mapped to
                // null.
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.clickinfo = map;
            }
    }
    /**
     * Decoding path, which leaves bit 70 clear. A null LazyBinaryMap gives a null column, while an
     * empty one gives an empty HashMap.
     */
    void setClickinfo(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.clickinfo = null;
        } else {
            // getMap builds a Java map from the lazy bytes. Keys must be Text and values
            // BytesWritable for the helper casts that follow.
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                // Keys become Strings through Text.toString and values become copied byte arrays,
                // so the new map keeps no reference into the lazy row's buffers.
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.clickinfo = map;
        }
    }

    /**
     * Column 71. A new HashMap is built from the lazy map on each call while bit 71 is clear, as
     * for clickinfo.
     */
    public HashMap<String,ByteArrayRef> getClient_pgparams() {
      if (deserializedList != null && !fieldsModified.get(71)) {
          setClient_pgparams((LazyBinaryMap)deserializedList.getField(71));
      }
        return rcStruct.client_pgparams;
    }    
    /**
     * Marks bit 71 and keeps the caller's map without copying it.
     */
    public void setClient_pgparams(HashMap<String,ByteArrayRef> client_pgparams) { 
        if (fieldsModified != null) {
            fieldsModified.set(71);
        }
        rcStruct.client_pgparams = client_pgparams;
    }
    /**
     * Marks bit 71 and copies the Buffer entries into a new map, as setClickinfo(map, dummy) does.
     */
    public void setClient_pgparams(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(71);
        }
            if (writable ==  null) {
              rcStruct.client_pgparams = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.client_pgparams = map;
            }
    }
    /**
     * Decoding path for column 71. It does not mark bit 71; Text keys become Strings and values
     * are copied.
     */
    void setClient_pgparams(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.client_pgparams = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.client_pgparams = map;
        }
    }

    /**
     * Column 72. The map is rebuilt from the lazy row on every call until bit 72 is set.
     */
    public HashMap<String,ByteArrayRef> getCookiejar() {
      if (deserializedList != null && !fieldsModified.get(72)) {
          setCookiejar((LazyBinaryMap)deserializedList.getField(72));
      }
        return rcStruct.cookiejar;
    }    
    /**
     * Marks bit 72 and stores the given map itself.
     */
    public void setCookiejar(HashMap<String,ByteArrayRef> cookiejar) { 
        if (fieldsModified != null) {
            fieldsModified.set(72);
        }
        rcStruct.cookiejar = cookiejar;
    }
    /**
     * Marks bit 72 and converts each Buffer value; values with zero bytes become null.
     */
    public void setCookiejar(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(72);
        }
            if (writable ==  null) {
              rcStruct.cookiejar = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.cookiejar = map;
            }
    }
    /**
     * Decoding path for column 72. A null lazy map stays null and an empty one gives an empty
     * HashMap.
     */
    void setCookiejar(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.cookiejar = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.cookiejar = map;
        }
    }

    /**
     * Column 73. A fresh HashMap is built from the row on each call while bit 73 is clear.
     */
    public HashMap<String,ByteArrayRef> getDemog() {
      if (deserializedList != null && !fieldsModified.get(73)) {
          setDemog((LazyBinaryMap)deserializedList.getField(73));
      }
        return rcStruct.demog;
    }    
    /**
     * Marks bit 73; serialize then encodes this map for column 73.
     */
    public void setDemog(HashMap<String,ByteArrayRef> demog) { 
        if (fieldsModified != null) {
            fieldsModified.set(73);
        }
        rcStruct.demog = demog;
    }
    /**
     * Marks bit 73 and builds a new map of ByteArrayRef values from the Buffer map.
     */
    public void setDemog(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(73);
        }
            if (writable ==  null) {
              rcStruct.demog = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.demog = map;
            }
    }
    /**
     * Decoding path for column 73. Each Text key and BytesWritable value is copied into a new map.
     */
    void setDemog(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.demog = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.demog = map;
        }
    }

    /**
     * Column 74. It is decoded into a new map on every call until setDevice_info marks bit 74.
     */
    public HashMap<String,ByteArrayRef> getDevice_info() {
      if (deserializedList != null && !fieldsModified.get(74)) {
          setDevice_info((LazyBinaryMap)deserializedList.getField(74));
      }
        return rcStruct.device_info;
    }    
    /**
     * Marks bit 74 and keeps the caller's map reference.
     */
    public void setDevice_info(HashMap<String,ByteArrayRef> device_info) { 
        if (fieldsModified != null) {
            fieldsModified.set(74);
        }
        rcStruct.device_info = device_info;
    }
    /**
     * Marks bit 74 and copies Buffer entries the same way as for clickinfo.
     */
    public void setDevice_info(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(74);
        }
            if (writable ==  null) {
              rcStruct.device_info = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.device_info = map;
            }
    }
    /**
     * Decoding path for column 74, leaving bit 74 clear.
     */
    void setDevice_info(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.device_info = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.device_info = map;
        }
    }

    /**
     * Column 75. A new HashMap is built from the lazy map on each call while bit 75 is clear.
     */
    public HashMap<String,ByteArrayRef> getMisc() {
      if (deserializedList != null && !fieldsModified.get(75)) {
          setMisc((LazyBinaryMap)deserializedList.getField(75));
      }
        return rcStruct.misc;
    }    
    /**
     * Marks bit 75 and stores the map as given.
     */
    public void setMisc(HashMap<String,ByteArrayRef> misc) { 
        if (fieldsModified != null) {
            fieldsModified.set(75);
        }
        rcStruct.misc = misc;
    }
    /**
     * Marks bit 75 and converts the Buffer values into ByteArrayRef copies.
     */
    public void setMisc(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(75);
        }
            if (writable ==  null) {
              rcStruct.misc = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.misc = map;
            }
    }
    /**
     * Decoding path for column 75. It does not mark the column, so serialize keeps its read bytes.
     */
    void setMisc(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.misc = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.misc = map;
        }
    }

    /**
     * Column 76, the last map column. It is rebuilt from the row on every call until bit 76 is
     * set.
     */
    public HashMap<String,ByteArrayRef> getPageparams() {
      if (deserializedList != null && !fieldsModified.get(76)) {
          setPageparams((LazyBinaryMap)deserializedList.getField(76));
      }
        return rcStruct.pageparams;
    }    
    /**
     * Marks bit 76 and keeps the caller's map without copying it.
     */
    public void setPageparams(HashMap<String,ByteArrayRef> pageparams) { 
        if (fieldsModified != null) {
            fieldsModified.set(76);
        }
        rcStruct.pageparams = pageparams;
    }
    /**
     * Marks bit 76 and copies the Buffer entries into a new map.
     */
    public void setPageparams(HashMap<String,Buffer> writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(76);
        }
            if (writable ==  null) {
              rcStruct.pageparams = null;
            } else {
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = ((HashMap<String,?>)writable).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                map.put(entry.getKey() == null ?null : entry.getKey(),
                     entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
            }
            rcStruct.pageparams = map;
            }
    }
    /**
     * Decoding path for column 76; Text keys become Strings and values are copied.
     */
    void setPageparams(LazyBinaryMap writable) {
        if (writable ==  null) {
            rcStruct.pageparams = null;
        } else {
            Map<?,?> lmap = writable.getMap();
            HashMap<String,ByteArrayRef> map = new HashMap<String,ByteArrayRef>();
            Iterator<?> entries = lmap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                        (entry.getValue() == null)?null : BytesWritable2ByteArrayRef(entry.getValue()));
            }
            rcStruct.pageparams = map;
        }
    }

    /**
     * Column 77. While bit 77 is clear, each call builds a new list of new maps, so the outer
     * list, every inner map and every value are fresh copies, and edits to them are lost unless
     * passed back through setAdinfo.
     */
    public  ArrayList<HashMap<String,ByteArrayRef>> getAdinfo() {
      if (deserializedList != null && !fieldsModified.get(77)) {
          setAdinfo((LazyBinaryArray) deserializedList.getField(77));
      }
        return rcStruct.adinfo;
    }    
    /**
     * Stores the caller's list as is. Bit 77 makes serialize encode it, inner maps included.
     */
    public void setAdinfo( ArrayList<HashMap<String,ByteArrayRef>> adinfo ) { 
        if (fieldsModified != null) {
            fieldsModified.set(77);
        }
        rcStruct.adinfo = adinfo;
    }
    /**
     * Builds a new list in the same order, converting each element map's Buffers and keeping null
     * elements in place. For example [m0, null, m2] gives three entries with null in the middle.
     */
    public void setAdinfo(ArrayList<HashMap<String,Buffer> > writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(77);
        }
        if (writable == null) {
            rcStruct.adinfo =  null;
        } else {
            ArrayList< HashMap<String,ByteArrayRef> > list =  new ArrayList<HashMap<String,ByteArrayRef> > ();
            List< HashMap<String,Buffer> > llist = (List< HashMap<String,Buffer> >)writable;
            // An empty list gives an empty, non-null list; only a null argument leaves the column
            // null.
            for (int i = 0; i < llist.size(); i++) {
                HashMap<String,ByteArrayRef> map = null;
                if (llist.get(i)  == null) {
                        map = null;
                } else { 
                   map = new HashMap<String,ByteArrayRef>();
                   Iterator<?> entries = ((HashMap<String,?>)llist.get(i)).entrySet().iterator();
                   while (entries.hasNext()) {
                      Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                      map.put(entry.getKey() == null ?null : entry.getKey(),
                             entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
                   }
                }
                 list.add(map);
            }
             rcStruct.adinfo =  list;
        }
    }
    /**
     * Decoding path for column 77, which leaves bit 77 clear. A null array gives null and an empty
     * one gives an empty list.
     */
    void setAdinfo(LazyBinaryArray writable) {
        if (writable == null) {
            rcStruct.adinfo =  null;
        } else {
            ArrayList< HashMap<String,ByteArrayRef> > list =  new ArrayList<HashMap<String,ByteArrayRef> > ();
            // getList decodes the array's elements; each non-null element must be a LazyBinaryMap
            // for the cast below.
            List<Object> llist = writable.getList();
            for (int i = 0; i < llist.size(); i++) {
                HashMap<String,ByteArrayRef> map = null;
                if (llist.get(i)  == null) {
                    map = null;
                } else { 
                   map = new HashMap<String,ByteArrayRef>();
                   Map<?,?> lmap = ((LazyBinaryMap)llist.get(i)).getMap();
                   Iterator<?> entries = lmap.entrySet().iterator();
                   while (entries.hasNext()) {
                      Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                      // The helper is called twice for each value. A null value yields null from
                      // the first call and is stored as null; otherwise the copy from the second
                      // call is stored.
                      map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                                  (BytesWritable2ByteArrayRef((BytesWritable)entry.getValue()) == null)?null : BytesWritable2ByteArrayRef((BytesWritable)entry.getValue()));
                      }
                   }
                list.add(map);
            }
            rcStruct.adinfo =  list;
        }
    }

    /**
     * Column 78, the last column. Each call while bit 78 is clear builds a new list of new maps
     * from the lazy array.
     */
    public  ArrayList<HashMap<String,ByteArrayRef>> getViewinfo() {
      if (deserializedList != null && !fieldsModified.get(78)) {
          setViewinfo((LazyBinaryArray) deserializedList.getField(78));
      }
        return rcStruct.viewinfo;
    }    
    /**
     * Marks bit 78 and keeps the caller's list reference.
     */
    public void setViewinfo( ArrayList<HashMap<String,ByteArrayRef>> viewinfo ) { 
        if (fieldsModified != null) {
            fieldsModified.set(78);
        }
        rcStruct.viewinfo = viewinfo;
    }
    /**
     * Converts each element map's Buffers into ByteArrayRefs in a new list, keeping order and null
     * elements, and marks bit 78.
     */
    public void setViewinfo(ArrayList<HashMap<String,Buffer> > writable, boolean dummy) {
        if (fieldsModified != null) {
            fieldsModified.set(78);
        }
        if (writable == null) {
            rcStruct.viewinfo =  null;
        } else {
            ArrayList< HashMap<String,ByteArrayRef> > list =  new ArrayList<HashMap<String,ByteArrayRef> > ();
            List< HashMap<String,Buffer> > llist = (List< HashMap<String,Buffer> >)writable;
            for (int i = 0; i < llist.size(); i++) {
                HashMap<String,ByteArrayRef> map = null;
                if (llist.get(i)  == null) {
                        map = null;
                } else { 
                   map = new HashMap<String,ByteArrayRef>();
                   Iterator<?> entries = ((HashMap<String,?>)llist.get(i)).entrySet().iterator();
                   while (entries.hasNext()) {
                      Map.Entry<String, Buffer> entry = (Map.Entry<String, Buffer>)entries.next();
                      map.put(entry.getKey() == null ?null : entry.getKey(),
                             entry.getValue() == null ? null : Buffer2ByteArrayRef(entry.getValue()));
                   }
                }
                 list.add(map);
            }
             rcStruct.viewinfo =  list;
        }
    }
    /**
     * Decoding path for column 78, which leaves bit 78 clear; it handles null and empty arrays the
     * same way as setAdinfo(LazyBinaryArray).
     */
    void setViewinfo(LazyBinaryArray writable) {
        if (writable == null) {
            rcStruct.viewinfo =  null;
        } else {
            ArrayList< HashMap<String,ByteArrayRef> > list =  new ArrayList<HashMap<String,ByteArrayRef> > ();
            List<Object> llist = writable.getList();
            for (int i = 0; i < llist.size(); i++) {
                HashMap<String,ByteArrayRef> map = null;
                if (llist.get(i)  == null) {
                    map = null;
                } else { 
                   map = new HashMap<String,ByteArrayRef>();
                   // Each non-null element must be a LazyBinaryMap; its Text keys become Strings
                   // and its values are copied.
                   Map<?,?> lmap = ((LazyBinaryMap)llist.get(i)).getMap();
                   Iterator<?> entries = lmap.entrySet().iterator();
                   while (entries.hasNext()) {
                      Map.Entry<?,?> entry = (Map.Entry<?,?>)entries.next();
                      map.put((entry.getKey() == null) ?null:Text2String(entry.getKey()),
                                  (BytesWritable2ByteArrayRef((BytesWritable)entry.getValue()) == null)?null : BytesWritable2ByteArrayRef((BytesWritable)entry.getValue()));
                      }
                   }
                list.add(map);
            }
            rcStruct.viewinfo =  list;
        }
    }

    /**
     * Converts the other way, from ByteArrayRef to Buffer. A null ByteArrayRef gives null;
     * otherwise the Buffer is built from the ByteArrayRef's data array.
     */
    public static Buffer ByteArrayRef2Buffer(ByteArrayRef byteArrayRef)
    {
        return (byteArrayRef == null ? null : new Buffer(byteArrayRef.getData()));
    }

    /**
     * Takes Object so that map and list values can be passed without a cast; a non-null value that
     * is not a BytesWritable throws ClassCastException. A writable whose backing array holds 16
     * bytes but whose getLength() is 5 yields a 5-byte array.
     */
    private ByteArrayRef BytesWritable2ByteArrayRef(Object writable)
    {
        if (writable != null) {
            ByteArrayRef ba = new ByteArrayRef();
            BytesWritable bytesWritable = (BytesWritable) writable;
            // copy the bytes so the result does not share the writable's buffer
            byte[] copiedBytes = new byte[bytesWritable.getSize()];
            // getSize and getLength report the same valid length, so the copy fills the new array
            // exactly and leaves out any spare capacity in getBytes().
            System.arraycopy(bytesWritable.getBytes(), 0, copiedBytes, 0, bytesWritable.getLength());
            ba.setData(copiedBytes);
            return ba;
        }
        return null;
    }

    /**
     * A null or zero-length Buffer gives null, so an empty value and a missing value look the same
     * afterwards. The ByteArrayRef gets a copy of the buffer's counted bytes.
     */
    private ByteArrayRef Buffer2ByteArrayRef(Buffer buffer)
    {
        if (buffer != null && buffer.getCount() > 0) {
            ByteArrayRef byteArrayRef = new ByteArrayRef();
            // Arrays.copyOf trims the copy to getCount(), so a count of 3 in an 8-byte backing
            // array gives a 3-byte result.
            byteArrayRef.setData(Arrays.copyOf(buffer.get(), buffer.getCount()));
            return byteArrayRef;
        }
        return null;
    }

    /**
     * Casts to Text and decodes its bytes as UTF-8 through toString; a key that is not a Text
     * throws ClassCastException.
     */
    private String Text2String(Object input)
    {
        return ((Text) input).toString();
    }

  static {
	// Registers a factory so that Hadoop code creating Writables through WritableFactories gets an
	// ABF_v1 from the constructor.
	WritableFactories.setFactory(ABF_v1.class,
		  new WritableFactory() {
		    public Writable newInstance() {
			    try {
				    return(new ABF_v1());
			    }
			    catch ( SerDeException e) {
				    // If the constructor throws SerDeException, the message goes to standard error
				    // and the factory returns null, so the caller gets null instead of an
				    // exception.
				    System.err.println("SerDeException: " + e);
			    }
			    return(null);
		    }
	    });
    }

    /**
     * Holds the decoded values. Getters refresh it from deserializedList whenever that row is
     * non-null, for each column that no setter has changed since.
     */
    RCStruct rcStruct = new RCStruct();
    /**
     * Non-null after readFields or deserialize, and cleared by setValues. While it is set, getters
     * read from it rather than from values stored before it.
     */
    LazyBinaryColumnarStruct deserializedList = null;
    /**
     * Bit i is set by the public setter for column i and cleared when a row is read.
     */
    BitSet fieldsModified;
    /**
     * Raw bytes from readFields or deserialize that serialize() patches in place.
     */
    BytesRefArrayWritable serializedData = null;
	/**
	 * Shared by all instances and set by the first constructor call or by getColumnCount;
	 * serialize uses it to describe rcStruct to the serde.
	 */
	static StructObjectInspector oi;
    /**
     * Lazy-binary columnar inspector built together with serde, from the same field names and
     * types.
     */
    static ObjectInspector lazy_oi;
    /**
     * Non-null once any instance has been constructed. The constructor uses it to test whether
     * setup has already run, and every instance serializes and deserializes through this one
     * object.
     */
    static LazyBinaryColumnarSerDe serde;
    /**
     * Number of RCStruct fields, 79 as declared; it sizes each instance's fieldsModified.
     */
    static int columnCount;

    /**
     * Works without an instance: it rebuilds the reflection inspector for RCStruct, stores it in
     * the shared oi and columnCount, and returns the field count. It does not create serde, so the
     * first constructor call afterwards still runs the full setup.
     */
    public static int getColumnCount()
    {
            oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector( RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
            @SuppressWarnings("unchecked")
            List<StructField> structFields = (List<StructField>)oi.getAllStructFieldRefs();
            columnCount = structFields.size();
            return columnCount;
    }

    /**
     * Returns the shared reflection inspector for RCStruct. For any constructed instance it is
     * non-null, because the constructor assigns oi before serde.
     */
    public ObjectInspector getObjectInspector()
    { 
        return oi;
    }
    /**
     * Throws SerDeException when serde initialisation fails; otherwise every instance starts with
     * all of its column bits clear.
     */
    public ABF_v1() throws SerDeException 
     {
        // The object inspector, column count, lazy inspector and serde are static and are built
        // only by the first instance. fieldsModified belongs to each instance.
        if (serde == null) {
	        // Built by reflection over RCStruct, so the serde's schema follows RCStruct's fields
	        // rather than the getColumnNames string.
	        oi = (StructObjectInspector) ObjectInspectorFactory.getReflectionObjectInspector( RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
            List<StructField> structFields = (List<StructField>)oi.getAllStructFieldRefs();
            columnCount = structFields.size();
            // The serde reads its schema from the columns and columns.types properties, filled
            // here with the inspector's comma-separated field names and Hive type names.
            Properties props = new Properties();
            String cols = ObjectInspectorUtils.getFieldNames(oi);
            props.setProperty("columns", cols);
            props.setProperty("columns.types", ObjectInspectorUtils.getFieldTypes(oi));

            ArrayList<String> lCols = new ArrayList<String>();
            ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();
        // Names and TypeInfos are collected field by field to build the lazy-binary columnar
        // inspector; index i here is column i everywhere else in the class.
        for (int i = 0; i < structFields.size(); ++i) {
            lCols.add(structFields.get(i).getFieldName());
            lTypes.add(TypeInfoUtils.getTypeInfoFromObjectInspector((structFields.get(i).getFieldObjectInspector())));
        }
            lazy_oi = LazyBinaryFactory.createColumnarStructInspector(lCols,lTypes);
            serde = new LazyBinaryColumnarSerDe();
            serde.initialize(new Configuration(), props);
        }
        // One bit per column, all clear. A BitSet grows on demand, so columnCount only sets its
        // initial size.
        fieldsModified = new BitSet(columnCount);
     }

     /**
      * After a read, the result is serializedData itself, so a later serialize call changes the
      * object an earlier call returned.
      */
     public BytesRefArrayWritable serialize() throws SerDeException 
     {
        // Partial rewrite path. Only columns whose bit is set in fieldsModified are re-serialized;
        // every other column keeps the bytes it was read with, which readFields or deserialize(cols)
        // kept in serializedData.
        if (deserializedList != null && fieldsModified != null) {
            BytesRefArrayWritable serializedBytes = serializedData; 
            // Every column of rcStruct is encoded here, including columns never decoded, which may
            // still hold null or values left from an earlier row. Only the marked columns are
            // taken from this result.
            BytesRefArrayWritable updateBytesRefArrayWritable = (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
            // Walks the set bits in increasing order. With bits 3 and 70 set, columns 3 and 70 are
            // replaced and the other 77 columns keep their read bytes.
            for (int i = fieldsModified.nextSetBit(0); i >= 0; i = fieldsModified.nextSetBit(i+1)) {
                serializedBytes.set(i, updateBytesRefArrayWritable.get(i));
            }
            return serializedBytes; 
        } else {
            // With no read row, or after setValues, every column is encoded from rcStruct, so
            // rcStruct must hold the full row at this point.
            return (BytesRefArrayWritable) serde.serialize(rcStruct, oi);
        }
     }

    public LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols) throws SerDeException
    {
		// Replaces the lazy row that every getter reads from, and the bytes serialize() patches.
		serializedData = cols;
		deserializedList =  (LazyBinaryColumnarStruct) serde.deserialize(cols);
		// Clearing the bits means the new row, not values set for the previous one, feeds the
		// getters and serialize.
		fieldsModified.clear();
    	return deserializedList;
    }

    /**
     * Writes the columns serialize() gives, so a read row keeps its unread columns.
     */
    public void write(DataOutput out) throws IOException {
        BytesRefArrayWritable byteRefArrayWritable = null;

        try {
          // serialize decides between patching the kept bytes and encoding rcStruct in full.
          byteRefArrayWritable = serialize();
        } catch (SerDeException e) {
            System.err.println("SerDeExcepSerDeException: " + e);
            // The SerDeException is printed to standard error and then wrapped, so callers only
            // see an IOException.
            throw new IOException(e);
        }

        // Writes in BytesRefArrayWritable's own format, which readFields reads back into the same
        // class.
        byteRefArrayWritable.write(out);      	
    }

    /**
     * Reads one row written by write and keeps it in lazy form; no column is decoded until a
     * getter asks for it.
     */
    public void readFields(DataInput in) throws IOException {
      	// A new container for each call, so the object that serializedData held for the previous
      	// row is left unchanged.
      	BytesRefArrayWritable byteRefArrayWritable = new BytesRefArrayWritable();
      	byteRefArrayWritable.readFields(in);

        try {
            // Kept so that serialize can later patch exactly these bytes for columns set after the
            // read.
            serializedData = byteRefArrayWritable; 
        	deserializedList = (LazyBinaryColumnarStruct) serde.deserialize(byteRefArrayWritable);
        	// Clears bits left by setters on the previous row. Otherwise getters would keep
        	// returning the old values and serialize would copy them over the new bytes.
        	fieldsModified.clear();
        } catch (SerDeException e) {
            System.err.println("SerDeExcepSerDeException: " + e);
            throw new IOException(e);
        } 
        
    }
    /**
     * Null-first String order; two non-null values are compared with String.compareTo, so "ab"
     * sorts before "b".
     */
    private int compareTo(String l, String r)
    {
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
     * Null sorts first. Otherwise the smaller map comes first; sizes 3 and 5 give -2. Equal sizes
     * fall back to the order of the content hashes.
     */
    private int compareTo(Map l, Map r)
    {
        if (l == null && r == null) {
            return 0;
        }
        if (l == null) {
            return -1;
        }
        if (r == null) {
            return 1;
        }
        // Subtracting the sizes cannot overflow, since both are non-negative ints; the difference
        // itself is returned, so 3 entries against 5 gives -2 rather than -1.
        int diff =  l.size() - r.size();
        if (diff != 0) {
          return diff;
        }
        // Integer.compare on the two hashes gives only -1, 0 or 1, unlike the size difference
        // above.
        return Integer.compare(contentHash(l), contentHash(r));
    } 

    /**
     * Same rule as for maps: null first, then size, then content hash.
     */
    private int compareTo(List l, List r)
    {
        if (l == null && r == null) {
            return 0;
        }
        if (l == null) {
            return -1;
        }
        if (r == null) {
            return 1;
        }
        // As for maps, the size difference itself is returned, so 1 element against 4 gives -3.
        int diff =  l.size() - r.size();
        if (diff != 0) {
          return diff;
        }
        return Integer.compare(contentHash(l), contentHash(r));
    } 

    /**
     * Lexicographic over signed Java bytes: {1, 2} against {1, 3} stops at index 1 and gives -1,
     * and a byte 0x80, which is -128, sorts before 0x01. When one array is a prefix of the other,
     * the shorter comes first, so {1} comes before {1, 0}.
     */
    private int compareTo(ByteArrayRef l, ByteArrayRef r)
    {
        if (l == null && r == null) {
            return 0;
        }
        if (l == null) {
            return -1;
        }
        if (r == null) {
            return 1;
        }
        
        byte [] a = l.getData();
        byte [] b = r.getData();
        int i;
        // min_len limits the scan to the shorter array, so indexing never runs past either one.
        int min_len = ((a.length > b.length) ? b.length: a.length);
        for (i = 0; i < min_len; i++) {
           if (a[i] != b[i])
              break;
        }
        if (i < min_len) {
           // Returns only -1 or 1 on the first differing byte, not the difference between the
           // bytes.
           return (a[i] < b[i]) ? -1: 1;
        }
        // No byte differed within min_len, so equal lengths mean equal data and otherwise the
        // shorter array sorts first.
        return (a.length == b.length) ? 0: (a.length < b.length) ? -1: 1;
    }
}
