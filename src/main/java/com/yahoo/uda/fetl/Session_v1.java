/*
 * Holds one session row of 75 columns (70 byte-array columns, four maps from String to byte array,
 * and one list of such maps) and moves it to and from the columnar bytes of a Hive
 * LazyBinaryColumnarSerDe, while also serving as a Hadoop WritableComparable. Values live in an
 * RCStruct. readFields or deserialize attach a lazy struct and the raw bytes; after that, each
 * getter converts its column from the lazy struct on every call until a public setter marks that
 * column in the fieldsModified bit set. serialize then writes either the whole RCStruct or, while
 * a lazy struct is attached, only the marked columns into the bytes that were read. setValues
 * fills every column from Hive writables or record Buffers and detaches any lazy struct. The
 * inspector and serde are static and built by the first constructor, so all instances share them.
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
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableFactories;
import org.apache.hadoop.io.WritableFactory;
import org.apache.hadoop.record.Buffer;

/**
 * Several places share the column indexes 0 to 74: the RCStruct field order, getColumnNames, the
 * colValues positions in setValues, the fieldsModified bits, and the getField indexes in the
 * getters. Adding, removing or moving a column means changing all of them at the same position.
 * compareTo walks the columns in that same order.
 */
public class Session_v1 extends JuteColumnarSerDe implements WritableComparable<Session_v1>{

    /**
     * struct to store fields in Session. This object is used by ColumnarSerDe for
     * serialization and deserialization of the Session object
     */
    private static class RCStruct {
        /**
         * Column 0. Each ByteArrayRef field is one byte-array column, and null means the column
         * has no value. A zero-length Buffer passed through setValues also ends up as null here.
         */
        ByteArrayRef afcookie;
        ByteArrayRef bcookie;
        ByteArrayRef bcookie_ts;
        ByteArrayRef birth_year;
        ByteArrayRef browser;
        ByteArrayRef calendar_day;
        ByteArrayRef connection_speed;
        ByteArrayRef cookie_id;
        ByteArrayRef dst_pty;
        ByteArrayRef dst_spaceid;
        ByteArrayRef dstpvid;
        ByteArrayRef esid;
        ByteArrayRef event_type;
        ByteArrayRef gender;
        ByteArrayRef ip;
        ByteArrayRef is_internal;
        ByteArrayRef iucookie;
        ByteArrayRef media;
        ByteArrayRef ms;
        ByteArrayRef nw_query_term;
        ByteArrayRef nw_sem_seo;
        ByteArrayRef nw_seq_id;
        ByteArrayRef nw_sess_id;
        ByteArrayRef nw_uni_referrer;
        ByteArrayRef nw_woeid_country;
        ByteArrayRef os;
        ByteArrayRef pty_land_space_id;
        ByteArrayRef pty_query_term;
        ByteArrayRef pty_search_term;
        ByteArrayRef pty_sem_seo;
        ByteArrayRef pty_sess_id;
        ByteArrayRef pty_uni_referrer;
        ByteArrayRef query_term;
        ByteArrayRef ref_section;
        ByteArrayRef referrer;
        ByteArrayRef refurl;
        ByteArrayRef regweek;
        ByteArrayRef sample_id;
        ByteArrayRef search_term;
        ByteArrayRef sem_seo;
        ByteArrayRef spaceid;
        ByteArrayRef src_pty;
        ByteArrayRef src_spaceid;
        ByteArrayRef srcpvid;
        ByteArrayRef url;
        ByteArrayRef hostname;
        ByteArrayRef sub_land_space_id;
        ByteArrayRef sub_query_term;
        ByteArrayRef sub_ref_pty;
        ByteArrayRef sub_ref_section;
        ByteArrayRef sub_ref_spaceid;
        ByteArrayRef sub_refurl;
        ByteArrayRef sub_search_term;
        ByteArrayRef sub_sem_seo;
        ByteArrayRef sub_sess_id;
        ByteArrayRef sub_uni_referrer;
        ByteArrayRef sub_woeid_country;
        ByteArrayRef tenure;
        ByteArrayRef time_spent;
        ByteArrayRef timestamp;
        ByteArrayRef type;
        ByteArrayRef uni_referrer;
        ByteArrayRef uni_target_domain;
        ByteArrayRef valid;
        ByteArrayRef woeid_country;
        ByteArrayRef woeid_city;
        ByteArrayRef woeid_state;
        ByteArrayRef woeid_zip;
        ByteArrayRef woeid_dma;
        /**
         * Column 69, the last byte-array column. The map and list columns follow at indexes 70 to
         * 74.
         */
        ByteArrayRef yuid;
        /**
         * Column 70. Keys are Java Strings, converted from Text when read from a lazy map, and
         * values are byte arrays. After conversion, either a key or a value may be null.
         */
        HashMap<String, ByteArrayRef> clickinfo;
        HashMap<String, ByteArrayRef> cookiejar;
        HashMap<String, ByteArrayRef> device_info;
        HashMap<String, ByteArrayRef> pageparams;
        /**
         * Column 74, a list of maps. A null element keeps its slot, so the list length matches its
         * source.
         */
        ArrayList<HashMap<String, ByteArrayRef>> adinfo;
    }

    /**
     * Return serialized comma separated Column Names
     * @return column names
     */
     public String getColumnNames(){
        // The string is a literal and is not derived from RCStruct. It lists the 75 fields in
        // RCStruct declaration order, so it has to be edited by hand whenever a field is added,
        // removed or moved.
        return "afcookie,bcookie,bcookie_ts,birth_year,browser,calendar_day,connection_speed,cookie_id,dst_pty,dst_spaceid,dstpvid,esid,event_type,gender,ip,is_internal,iucookie,media,ms,nw_query_term,nw_sem_seo,nw_seq_id,nw_sess_id,nw_uni_referrer,nw_woeid_country,os,pty_land_space_id,pty_query_term,pty_search_term,pty_sem_seo,pty_sess_id,pty_uni_referrer,query_term,ref_section,referrer,refurl,regweek,sample_id,search_term,sem_seo,spaceid,src_pty,src_spaceid,srcpvid,url,hostname,sub_land_space_id,sub_query_term,sub_ref_pty,sub_ref_section,sub_ref_spaceid,sub_refurl,sub_search_term,sub_sem_seo,sub_sess_id,sub_uni_referrer,sub_woeid_country,tenure,time_spent,timestamp,type,uni_referrer,uni_target_domain,valid,woeid_country,woeid_city,woeid_state,woeid_zip,woeid_dma,yuid,clickinfo,cookiejar,device_info,pageparams,adinfo";
     }

     /**
      * Return serialized comma separated Column types
      * @return column types
      */
     public String getColumnTypes(){
        // Gives one Java type name per column, at the same position as getColumnNames. The
        // constructor configures the serde from the reflection inspector, not from this string, so
        // a mismatch here does not change how the bytes are written.
        return "ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,ByteArrayRef,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,HashMap<String,ByteArrayRef>,ArrayList<HashMap<String,ByteArrayRef>>";
     }

    /**
     * Set all column values of the object
     * @param colValues column values, either writables or record types
     */
     public void setValues(List<Object> colValues){
        // Reset deserializedList
        this.deserializedList = null;

        //Set primitive type values (taking fast route if possible)
        boolean isWritable = false;
        // Only element 0 chooses the branch. An empty list, or one whose first element is null,
        // takes the Buffer branch; there get(0) on an empty list throws IndexOutOfBoundsException,
        // and a writable element further on fails its Buffer cast. Any list shorter than 75
        // elements throws IndexOutOfBoundsException once an index passes its end.
        if( colValues.size() > 0 && colValues.get(0) instanceof Writable ) {
            isWritable = true;
        }
        // Writable branch. Columns 0 to 69 must be BytesWritable or null, columns 70 to 73
        // LazyBinaryMap or null, and column 74 LazyBinaryArray or null. It uses the
        // package-private overloads, which set no fieldsModified bits. Each converter copies the
        // bytes into new arrays, so later writes to the writables do not reach this object.
        if( isWritable ) {
            // The element is cast from Object to BytesWritable, which selects the non-marking
            // overload. Any other element type throws ClassCastException here.
            setAfcookie((BytesWritable)colValues.get(0));
            setBcookie((BytesWritable)colValues.get(1));
            setBcookie_ts((BytesWritable)colValues.get(2));
            setBirth_year((BytesWritable)colValues.get(3));
            setBrowser((BytesWritable)colValues.get(4));
            setCalendar_day((BytesWritable)colValues.get(5));
            setConnection_speed((BytesWritable)colValues.get(6));
            setCookie_id((BytesWritable)colValues.get(7));
            setDst_pty((BytesWritable)colValues.get(8));
            setDst_spaceid((BytesWritable)colValues.get(9));
            setDstpvid((BytesWritable)colValues.get(10));
            setEsid((BytesWritable)colValues.get(11));
            setEvent_type((BytesWritable)colValues.get(12));
            setGender((BytesWritable)colValues.get(13));
            setIp((BytesWritable)colValues.get(14));
            setIs_internal((BytesWritable)colValues.get(15));
            setIucookie((BytesWritable)colValues.get(16));
            setMedia((BytesWritable)colValues.get(17));
            setMs((BytesWritable)colValues.get(18));
            setNw_query_term((BytesWritable)colValues.get(19));
            setNw_sem_seo((BytesWritable)colValues.get(20));
            setNw_seq_id((BytesWritable)colValues.get(21));
            setNw_sess_id((BytesWritable)colValues.get(22));
            setNw_uni_referrer((BytesWritable)colValues.get(23));
            setNw_woeid_country((BytesWritable)colValues.get(24));
            setOs((BytesWritable)colValues.get(25));
            setPty_land_space_id((BytesWritable)colValues.get(26));
            setPty_query_term((BytesWritable)colValues.get(27));
            setPty_search_term((BytesWritable)colValues.get(28));
            setPty_sem_seo((BytesWritable)colValues.get(29));
            setPty_sess_id((BytesWritable)colValues.get(30));
            setPty_uni_referrer((BytesWritable)colValues.get(31));
            setQuery_term((BytesWritable)colValues.get(32));
            setRef_section((BytesWritable)colValues.get(33));
            setReferrer((BytesWritable)colValues.get(34));
            setRefurl((BytesWritable)colValues.get(35));
            setRegweek((BytesWritable)colValues.get(36));
            setSample_id((BytesWritable)colValues.get(37));
            setSearch_term((BytesWritable)colValues.get(38));
            setSem_seo((BytesWritable)colValues.get(39));
            setSpaceid((BytesWritable)colValues.get(40));
            setSrc_pty((BytesWritable)colValues.get(41));
            setSrc_spaceid((BytesWritable)colValues.get(42));
            setSrcpvid((BytesWritable)colValues.get(43));
            setUrl((BytesWritable)colValues.get(44));
            setHostname((BytesWritable)colValues.get(45));
            setSub_land_space_id((BytesWritable)colValues.get(46));
            setSub_query_term((BytesWritable)colValues.get(47));
            setSub_ref_pty((BytesWritable)colValues.get(48));
            setSub_ref_section((BytesWritable)colValues.get(49));
            setSub_ref_spaceid((BytesWritable)colValues.get(50));
            setSub_refurl((BytesWritable)colValues.get(51));
            setSub_search_term((BytesWritable)colValues.get(52));
            setSub_sem_seo((BytesWritable)colValues.get(53));
            setSub_sess_id((BytesWritable)colValues.get(54));
            setSub_uni_referrer((BytesWritable)colValues.get(55));
            setSub_woeid_country((BytesWritable)colValues.get(56));
            setTenure((BytesWritable)colValues.get(57));
            setTime_spent((BytesWritable)colValues.get(58));
            setTimestamp((BytesWritable)colValues.get(59));
            setType((BytesWritable)colValues.get(60));
            setUni_referrer((BytesWritable)colValues.get(61));
            setUni_target_domain((BytesWritable)colValues.get(62));
            setValid((BytesWritable)colValues.get(63));
            setWoeid_country((BytesWritable)colValues.get(64));
            setWoeid_city((BytesWritable)colValues.get(65));
            setWoeid_state((BytesWritable)colValues.get(66));
            setWoeid_zip((BytesWritable)colValues.get(67));
            setWoeid_dma((BytesWritable)colValues.get(68));
            setYuid((BytesWritable)colValues.get(69));
            // The lazy map and list columns are rebuilt as HashMap and ArrayList, with String keys
            // and copied byte values, before they are stored.
            setClickinfo((LazyBinaryMap)colValues.get(70));
            setCookiejar((LazyBinaryMap)colValues.get(71));
            setDevice_info((LazyBinaryMap)colValues.get(72));
            setPageparams((LazyBinaryMap)colValues.get(73));
            setAdinfo((LazyBinaryArray)colValues.get(74));
        } else {
            // Buffer branch. The argument type is ByteArrayRef, so the public setters run and each
            // column's bit gets set. Because deserializedList is already null, serialize still
            // writes the whole struct, and the bits stay set until the next deserialize or
            // readFields clears them. A null element stays null, and so does an empty Buffer,
            // because Buffer2ByteArrayRef returns null for a count of zero.
            setAfcookie(colValues.get(0) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(0)));
            setBcookie(colValues.get(1) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(1)));
            setBcookie_ts(colValues.get(2) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(2)));
            setBirth_year(colValues.get(3) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(3)));
            setBrowser(colValues.get(4) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(4)));
            setCalendar_day(colValues.get(5) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(5)));
            setConnection_speed(colValues.get(6) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(6)));
            setCookie_id(colValues.get(7) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(7)));
            setDst_pty(colValues.get(8) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(8)));
            setDst_spaceid(colValues.get(9) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(9)));
            setDstpvid(colValues.get(10) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(10)));
            setEsid(colValues.get(11) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(11)));
            setEvent_type(colValues.get(12) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(12)));
            setGender(colValues.get(13) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(13)));
            setIp(colValues.get(14) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(14)));
            setIs_internal(colValues.get(15) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(15)));
            setIucookie(colValues.get(16) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(16)));
            setMedia(colValues.get(17) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(17)));
            setMs(colValues.get(18) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(18)));
            setNw_query_term(colValues.get(19) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(19)));
            setNw_sem_seo(colValues.get(20) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(20)));
            setNw_seq_id(colValues.get(21) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(21)));
            setNw_sess_id(colValues.get(22) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(22)));
            setNw_uni_referrer(colValues.get(23) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(23)));
            setNw_woeid_country(colValues.get(24) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(24)));
            setOs(colValues.get(25) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(25)));
            setPty_land_space_id(colValues.get(26) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(26)));
            setPty_query_term(colValues.get(27) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(27)));
            setPty_search_term(colValues.get(28) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(28)));
            setPty_sem_seo(colValues.get(29) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(29)));
            setPty_sess_id(colValues.get(30) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(30)));
            setPty_uni_referrer(colValues.get(31) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(31)));
            setQuery_term(colValues.get(32) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(32)));
            setRef_section(colValues.get(33) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(33)));
            setReferrer(colValues.get(34) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(34)));
            setRefurl(colValues.get(35) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(35)));
            setRegweek(colValues.get(36) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(36)));
            setSample_id(colValues.get(37) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(37)));
            setSearch_term(colValues.get(38) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(38)));
            setSem_seo(colValues.get(39) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(39)));
            setSpaceid(colValues.get(40) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(40)));
            setSrc_pty(colValues.get(41) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(41)));
            setSrc_spaceid(colValues.get(42) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(42)));
            setSrcpvid(colValues.get(43) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(43)));
            setUrl(colValues.get(44) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(44)));
            setHostname(colValues.get(45) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(45)));
            setSub_land_space_id(colValues.get(46) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(46)));
            setSub_query_term(colValues.get(47) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(47)));
            setSub_ref_pty(colValues.get(48) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(48)));
            setSub_ref_section(colValues.get(49) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(49)));
            setSub_ref_spaceid(colValues.get(50) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(50)));
            setSub_refurl(colValues.get(51) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(51)));
            setSub_search_term(colValues.get(52) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(52)));
            setSub_sem_seo(colValues.get(53) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(53)));
            setSub_sess_id(colValues.get(54) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(54)));
            setSub_uni_referrer(colValues.get(55) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(55)));
            setSub_woeid_country(colValues.get(56) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(56)));
            setTenure(colValues.get(57) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(57)));
            setTime_spent(colValues.get(58) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(58)));
            setTimestamp(colValues.get(59) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(59)));
            setType(colValues.get(60) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(60)));
            setUni_referrer(colValues.get(61) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(61)));
            setUni_target_domain(colValues.get(62) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(62)));
            setValid(colValues.get(63) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(63)));
            setWoeid_country(colValues.get(64) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(64)));
            setWoeid_city(colValues.get(65) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(65)));
            setWoeid_state(colValues.get(66) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(66)));
            setWoeid_zip(colValues.get(67) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(67)));
            setWoeid_dma(colValues.get(68) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(68)));
            setYuid(colValues.get(69) == null ? null : Buffer2ByteArrayRef((Buffer)colValues.get(69)));
            // The false argument selects the Buffer-map overload, which converts each value. The
            // generic cast is checked only as HashMap at run time, so a map holding other key or
            // value types fails later, inside that overload's String or Buffer cast.
            setClickinfo(colValues.get(70) == null ? null : (HashMap<String,Buffer>)colValues.get(70), false);
            setCookiejar(colValues.get(71) == null ? null : (HashMap<String,Buffer>)colValues.get(71), false);
            setDevice_info(colValues.get(72) == null ? null : (HashMap<String,Buffer>)colValues.get(72), false);
            setPageparams(colValues.get(73) == null ? null : (HashMap<String,Buffer>)colValues.get(73), false);
            // The list of maps is handled the same way. Each inner map must be a HashMap from
            // String to Buffer, and a null inner map stays a null list entry.
            setAdinfo(colValues.get(74) == null ? null : (ArrayList<HashMap<String,Buffer>>)colValues.get(74), false);
        }
     }

   /**
    * Orders sessions column by column in index order and returns at the first column that differs.
    * So afcookie decides first, and adinfo matters only when all 74 earlier columns tie. In every
    * column, null sorts before any value. A getter may convert its column from the lazy struct
    * again, so comparing two deserialized sessions allocates fresh copies of each column it
    * reaches.
    */
   public int compareTo(Session_v1 that){
        // Stays 0 only if every column ties, and the final return then reports that 0.
        int result = 0;
        {
            ByteArrayRef left = this.getAfcookie();
            ByteArrayRef right = that.getAfcookie();
            // Resolves to the ByteArrayRef overload: signed bytes compared in order, then the
            // shorter array first.
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            // Reached only when afcookie ties, which includes both sides being null.
            ByteArrayRef left = this.getBcookie();
            ByteArrayRef right = that.getBcookie();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getBcookie_ts();
            ByteArrayRef right = that.getBcookie_ts();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getBirth_year();
            ByteArrayRef right = that.getBirth_year();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getBrowser();
            ByteArrayRef right = that.getBrowser();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getCalendar_day();
            ByteArrayRef right = that.getCalendar_day();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getConnection_speed();
            ByteArrayRef right = that.getConnection_speed();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getCookie_id();
            ByteArrayRef right = that.getCookie_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getDst_pty();
            ByteArrayRef right = that.getDst_pty();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getDst_spaceid();
            ByteArrayRef right = that.getDst_spaceid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getDstpvid();
            ByteArrayRef right = that.getDstpvid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getEsid();
            ByteArrayRef right = that.getEsid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getEvent_type();
            ByteArrayRef right = that.getEvent_type();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getGender();
            ByteArrayRef right = that.getGender();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getIp();
            ByteArrayRef right = that.getIp();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getIs_internal();
            ByteArrayRef right = that.getIs_internal();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getIucookie();
            ByteArrayRef right = that.getIucookie();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getMedia();
            ByteArrayRef right = that.getMedia();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getMs();
            ByteArrayRef right = that.getMs();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_query_term();
            ByteArrayRef right = that.getNw_query_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_sem_seo();
            ByteArrayRef right = that.getNw_sem_seo();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_seq_id();
            ByteArrayRef right = that.getNw_seq_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_sess_id();
            ByteArrayRef right = that.getNw_sess_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_uni_referrer();
            ByteArrayRef right = that.getNw_uni_referrer();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getNw_woeid_country();
            ByteArrayRef right = that.getNw_woeid_country();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getOs();
            ByteArrayRef right = that.getOs();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_land_space_id();
            ByteArrayRef right = that.getPty_land_space_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_query_term();
            ByteArrayRef right = that.getPty_query_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_search_term();
            ByteArrayRef right = that.getPty_search_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_sem_seo();
            ByteArrayRef right = that.getPty_sem_seo();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_sess_id();
            ByteArrayRef right = that.getPty_sess_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getPty_uni_referrer();
            ByteArrayRef right = that.getPty_uni_referrer();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getQuery_term();
            ByteArrayRef right = that.getQuery_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getRef_section();
            ByteArrayRef right = that.getRef_section();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getReferrer();
            ByteArrayRef right = that.getReferrer();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getRefurl();
            ByteArrayRef right = that.getRefurl();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getRegweek();
            ByteArrayRef right = that.getRegweek();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSample_id();
            ByteArrayRef right = that.getSample_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSearch_term();
            ByteArrayRef right = that.getSearch_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSem_seo();
            ByteArrayRef right = that.getSem_seo();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSpaceid();
            ByteArrayRef right = that.getSpaceid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSrc_pty();
            ByteArrayRef right = that.getSrc_pty();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSrc_spaceid();
            ByteArrayRef right = that.getSrc_spaceid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSrcpvid();
            ByteArrayRef right = that.getSrcpvid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getUrl();
            ByteArrayRef right = that.getUrl();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getHostname();
            ByteArrayRef right = that.getHostname();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_land_space_id();
            ByteArrayRef right = that.getSub_land_space_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_query_term();
            ByteArrayRef right = that.getSub_query_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_ref_pty();
            ByteArrayRef right = that.getSub_ref_pty();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_ref_section();
            ByteArrayRef right = that.getSub_ref_section();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_ref_spaceid();
            ByteArrayRef right = that.getSub_ref_spaceid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_refurl();
            ByteArrayRef right = that.getSub_refurl();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_search_term();
            ByteArrayRef right = that.getSub_search_term();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_sem_seo();
            ByteArrayRef right = that.getSub_sem_seo();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_sess_id();
            ByteArrayRef right = that.getSub_sess_id();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_uni_referrer();
            ByteArrayRef right = that.getSub_uni_referrer();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getSub_woeid_country();
            ByteArrayRef right = that.getSub_woeid_country();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getTenure();
            ByteArrayRef right = that.getTenure();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getTime_spent();
            ByteArrayRef right = that.getTime_spent();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getTimestamp();
            ByteArrayRef right = that.getTimestamp();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getType();
            ByteArrayRef right = that.getType();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getUni_referrer();
            ByteArrayRef right = that.getUni_referrer();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getUni_target_domain();
            ByteArrayRef right = that.getUni_target_domain();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getValid();
            ByteArrayRef right = that.getValid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getWoeid_country();
            ByteArrayRef right = that.getWoeid_country();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getWoeid_city();
            ByteArrayRef right = that.getWoeid_city();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getWoeid_state();
            ByteArrayRef right = that.getWoeid_state();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getWoeid_zip();
            ByteArrayRef right = that.getWoeid_zip();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ByteArrayRef left = this.getWoeid_dma();
            ByteArrayRef right = that.getWoeid_dma();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            // The last byte-array comparison; from here on the map and list overloads decide.
            ByteArrayRef left = this.getYuid();
            ByteArrayRef right = that.getYuid();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            HashMap<String,ByteArrayRef> left = this.getClickinfo();
            HashMap<String,ByteArrayRef> right = that.getClickinfo();
            // Resolves to the Map overload: nulls first, then entry counts, then the order of
            // content hashes. Two different maps with equal sizes and equal hashes compare as 0
            // here, and the walk moves on to the next column.
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            HashMap<String,ByteArrayRef> left = this.getCookiejar();
            HashMap<String,ByteArrayRef> right = that.getCookiejar();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            HashMap<String,ByteArrayRef> left = this.getDevice_info();
            HashMap<String,ByteArrayRef> right = that.getDevice_info();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            HashMap<String,ByteArrayRef> left = this.getPageparams();
            HashMap<String,ByteArrayRef> right = that.getPageparams();
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        {
            ArrayList<HashMap<String,ByteArrayRef>> left = this.getAdinfo();
            ArrayList<HashMap<String,ByteArrayRef>> right = that.getAdinfo();
            // Resolves to the List overload. Null inner maps still count toward the list size used
            // in the first test.
            result =  compareTo(left, right);
            if (result != 0)
                return result;
        }
        // Reached only when all 75 columns compare equal, so result is 0.
        return result;
    }

    /**
     * While a lazy struct is attached, every call re-converts column 0 from it into a fresh
     * ByteArrayRef, unless the public setter has set the column since the struct was attached.
     */
    public ByteArrayRef getAfcookie(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(0))
            setAfcookie((BytesWritable)deserializedList.getField(0));
        // With no lazy struct attached, or once the public setter has marked column 0, this
        // returns whatever the last setter stored, possibly null.
        return this.rcStruct.afcookie; // return primitive type value
    }
    /**
     * Public setter. It marks column 0 so the getter stops reading the lazy struct and serialize
     * copies this column over the read bytes. The caller's ByteArrayRef is stored as given, so
     * later changes to it show through here and in serialize.
     */
    public void setAfcookie(ByteArrayRef afcookie) {
        // The constructor always creates fieldsModified, so for a constructed instance this test
        // passes and the bit is set.
        if(this.fieldsModified != null) {
            this.fieldsModified.set(0);
        }
        this.rcStruct.afcookie = afcookie;
    }

    /**
     * Non-marking overload, called by the getter and by the writable branch of setValues. It
     * leaves bit 0 clear, so a value that was only read from the lazy struct is not treated as a
     * change and serialize does not copy it over the original bytes.
     */
    void setAfcookie(BytesWritable afcookie) {
        // A null writable stays null; otherwise only the writable's valid bytes are copied into a
        // new array.
        this.rcStruct.afcookie = (afcookie==null)?null:BytesWritable2ByteArrayRef(afcookie);
    }

    /**
     * Same lazy-read rule as afcookie, with index 1. That index has to stay equal to bcookie's
     * position in RCStruct, getColumnNames and setValues.
     */
    public ByteArrayRef getBcookie(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(1))
            setBcookie((BytesWritable)deserializedList.getField(1));
        return this.rcStruct.bcookie; // return primitive type value
    }
    /**
     * Sets bit 1 even when the new value equals what the lazy struct holds, so after a read,
     * serialize copies column 1 from rcStruct regardless.
     */
    public void setBcookie(ByteArrayRef bcookie) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(1);
        }
        this.rcStruct.bcookie = bcookie;
    }

    /**
     * The getter calls this on every read while bit 1 is clear, replacing rcStruct.bcookie with a
     * fresh copy each time.
     */
    void setBcookie(BytesWritable bcookie) {
        this.rcStruct.bcookie = (bcookie==null)?null:BytesWritable2ByteArrayRef(bcookie);
    }

    /**
     * Index 2. While the column is unmarked, two calls in a row return distinct ByteArrayRef
     * objects with equal bytes, so comparing the returned references tells nothing about the data.
     */
    public ByteArrayRef getBcookie_ts(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(2))
            setBcookie_ts((BytesWritable)deserializedList.getField(2));
        return this.rcStruct.bcookie_ts; // return primitive type value
    }
    public void setBcookie_ts(ByteArrayRef bcookie_ts) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(2);
        }
        this.rcStruct.bcookie_ts = bcookie_ts;
    }

    void setBcookie_ts(BytesWritable bcookie_ts) {
        this.rcStruct.bcookie_ts = (bcookie_ts==null)?null:BytesWritable2ByteArrayRef(bcookie_ts);
    }

    /**
     * Index 3. If the lazy struct yields null at this index, the overload stores null and the
     * getter returns null.
     */
    public ByteArrayRef getBirth_year(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(3))
            setBirth_year((BytesWritable)deserializedList.getField(3));
        return this.rcStruct.birth_year; // return primitive type value
    }
    public void setBirth_year(ByteArrayRef birth_year) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(3);
        }
        this.rcStruct.birth_year = birth_year;
    }

    void setBirth_year(BytesWritable birth_year) {
        this.rcStruct.birth_year = (birth_year==null)?null:BytesWritable2ByteArrayRef(birth_year);
    }

    /**
     * Index 4. Reading never marks the column, so a serialize after a read keeps the original
     * bytes for it.
     */
    public ByteArrayRef getBrowser(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(4))
            setBrowser((BytesWritable)deserializedList.getField(4));
        return this.rcStruct.browser; // return primitive type value
    }
    public void setBrowser(ByteArrayRef browser) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(4);
        }
        this.rcStruct.browser = browser;
    }

    void setBrowser(BytesWritable browser) {
        this.rcStruct.browser = (browser==null)?null:BytesWritable2ByteArrayRef(browser);
    }

    /**
     * Index 5. After setValues the lazy struct is detached, and this returns rcStruct.calendar_day
     * directly without conversion.
     */
    public ByteArrayRef getCalendar_day(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(5))
            setCalendar_day((BytesWritable)deserializedList.getField(5));
        return this.rcStruct.calendar_day; // return primitive type value
    }
    public void setCalendar_day(ByteArrayRef calendar_day) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(5);
        }
        this.rcStruct.calendar_day = calendar_day;
    }

    void setCalendar_day(BytesWritable calendar_day) {
        this.rcStruct.calendar_day = (calendar_day==null)?null:BytesWritable2ByteArrayRef(calendar_day);
    }

    /**
     * Index 6. The lazy value is cast to BytesWritable, so a different object type at this index
     * throws ClassCastException.
     */
    public ByteArrayRef getConnection_speed(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(6))
            setConnection_speed((BytesWritable)deserializedList.getField(6));
        return this.rcStruct.connection_speed; // return primitive type value
    }
    public void setConnection_speed(ByteArrayRef connection_speed) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(6);
        }
        this.rcStruct.connection_speed = connection_speed;
    }

    void setConnection_speed(BytesWritable connection_speed) {
        this.rcStruct.connection_speed = (connection_speed==null)?null:BytesWritable2ByteArrayRef(connection_speed);
    }

    /**
     * Index 7. Changing the returned ByteArrayRef of an unmarked column alters only this copy; the
     * next call replaces it and serialize does not pick it up.
     */
    public ByteArrayRef getCookie_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(7))
            setCookie_id((BytesWritable)deserializedList.getField(7));
        return this.rcStruct.cookie_id; // return primitive type value
    }
    /**
     * To make an edit of cookie_id stick after a read, pass the value back through this setter,
     * which sets bit 7.
     */
    public void setCookie_id(ByteArrayRef cookie_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(7);
        }
        this.rcStruct.cookie_id = cookie_id;
    }

    void setCookie_id(BytesWritable cookie_id) {
        this.rcStruct.cookie_id = (cookie_id==null)?null:BytesWritable2ByteArrayRef(cookie_id);
    }

    /**
     * Index 8, the first of the dst columns, which sit next to each other at 8 to 10.
     */
    public ByteArrayRef getDst_pty(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(8))
            setDst_pty((BytesWritable)deserializedList.getField(8));
        return this.rcStruct.dst_pty; // return primitive type value
    }
    public void setDst_pty(ByteArrayRef dst_pty) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(8);
        }
        this.rcStruct.dst_pty = dst_pty;
    }

    void setDst_pty(BytesWritable dst_pty) {
        this.rcStruct.dst_pty = (dst_pty==null)?null:BytesWritable2ByteArrayRef(dst_pty);
    }

    public ByteArrayRef getDst_spaceid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(9))
            setDst_spaceid((BytesWritable)deserializedList.getField(9));
        return this.rcStruct.dst_spaceid; // return primitive type value
    }
    public void setDst_spaceid(ByteArrayRef dst_spaceid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(9);
        }
        this.rcStruct.dst_spaceid = dst_spaceid;
    }

    void setDst_spaceid(BytesWritable dst_spaceid) {
        this.rcStruct.dst_spaceid = (dst_spaceid==null)?null:BytesWritable2ByteArrayRef(dst_spaceid);
    }

    /**
     * Index 10. The name has no separator before pvid, unlike src_pty and src_spaceid; the getter
     * name follows the field name exactly.
     */
    public ByteArrayRef getDstpvid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(10))
            setDstpvid((BytesWritable)deserializedList.getField(10));
        return this.rcStruct.dstpvid; // return primitive type value
    }
    public void setDstpvid(ByteArrayRef dstpvid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(10);
        }
        this.rcStruct.dstpvid = dstpvid;
    }

    void setDstpvid(BytesWritable dstpvid) {
        this.rcStruct.dstpvid = (dstpvid==null)?null:BytesWritable2ByteArrayRef(dstpvid);
    }

    /**
     * Index 11. While bit 11 is clear, the value always comes from the lazy struct, even if the
     * package-private overload was called with something else in between.
     */
    public ByteArrayRef getEsid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(11))
            setEsid((BytesWritable)deserializedList.getField(11));
        return this.rcStruct.esid; // return primitive type value
    }
    public void setEsid(ByteArrayRef esid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(11);
        }
        this.rcStruct.esid = esid;
    }

    void setEsid(BytesWritable esid) {
        this.rcStruct.esid = (esid==null)?null:BytesWritable2ByteArrayRef(esid);
    }

    public ByteArrayRef getEvent_type(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(12))
            setEvent_type((BytesWritable)deserializedList.getField(12));
        return this.rcStruct.event_type; // return primitive type value
    }
    public void setEvent_type(ByteArrayRef event_type) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(12);
        }
        this.rcStruct.event_type = event_type;
    }

    void setEvent_type(BytesWritable event_type) {
        this.rcStruct.event_type = (event_type==null)?null:BytesWritable2ByteArrayRef(event_type);
    }

    /**
     * Index 13. Like the other byte-array getters, it can return null both for a missing value
     * and, after setValues with Buffers, for an empty one.
     */
    public ByteArrayRef getGender(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(13))
            setGender((BytesWritable)deserializedList.getField(13));
        return this.rcStruct.gender; // return primitive type value
    }
    public void setGender(ByteArrayRef gender) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(13);
        }
        this.rcStruct.gender = gender;
    }

    void setGender(BytesWritable gender) {
        this.rcStruct.gender = (gender==null)?null:BytesWritable2ByteArrayRef(gender);
    }

    /**
     * Index 14. The getter returns the stored bytes unchanged; no text decoding happens in this
     * class.
     */
    public ByteArrayRef getIp(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(14))
            setIp((BytesWritable)deserializedList.getField(14));
        return this.rcStruct.ip; // return primitive type value
    }
    public void setIp(ByteArrayRef ip) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(14);
        }
        this.rcStruct.ip = ip;
    }

    void setIp(BytesWritable ip) {
        this.rcStruct.ip = (ip==null)?null:BytesWritable2ByteArrayRef(ip);
    }

    /**
     * Index 15. The value is bytes like every other column here, and compareTo orders it by its
     * raw signed bytes.
     */
    public ByteArrayRef getIs_internal(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(15))
            setIs_internal((BytesWritable)deserializedList.getField(15));
        return this.rcStruct.is_internal; // return primitive type value
    }
    public void setIs_internal(ByteArrayRef is_internal) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(15);
        }
        this.rcStruct.is_internal = is_internal;
    }

    void setIs_internal(BytesWritable is_internal) {
        this.rcStruct.is_internal = (is_internal==null)?null:BytesWritable2ByteArrayRef(is_internal);
    }

    public ByteArrayRef getIucookie(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(16))
            setIucookie((BytesWritable)deserializedList.getField(16));
        return this.rcStruct.iucookie; // return primitive type value
    }
    public void setIucookie(ByteArrayRef iucookie) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(16);
        }
        this.rcStruct.iucookie = iucookie;
    }

    void setIucookie(BytesWritable iucookie) {
        this.rcStruct.iucookie = (iucookie==null)?null:BytesWritable2ByteArrayRef(iucookie);
    }

    /**
     * Index 17. The lazy struct is read again on each call, so repeated reads in a loop allocate a
     * new array each time.
     */
    public ByteArrayRef getMedia(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(17))
            setMedia((BytesWritable)deserializedList.getField(17));
        return this.rcStruct.media; // return primitive type value
    }
    public void setMedia(ByteArrayRef media) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(17);
        }
        this.rcStruct.media = media;
    }

    void setMedia(BytesWritable media) {
        this.rcStruct.media = (media==null)?null:BytesWritable2ByteArrayRef(media);
    }

    public ByteArrayRef getMs(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(18))
            setMs((BytesWritable)deserializedList.getField(18));
        return this.rcStruct.ms; // return primitive type value
    }
    public void setMs(ByteArrayRef ms) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(18);
        }
        this.rcStruct.ms = ms;
    }

    void setMs(BytesWritable ms) {
        this.rcStruct.ms = (ms==null)?null:BytesWritable2ByteArrayRef(ms);
    }

    /**
     * Index 19, the first of the nw columns at 19 to 24.
     */
    public ByteArrayRef getNw_query_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(19))
            setNw_query_term((BytesWritable)deserializedList.getField(19));
        return this.rcStruct.nw_query_term; // return primitive type value
    }
    public void setNw_query_term(ByteArrayRef nw_query_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(19);
        }
        this.rcStruct.nw_query_term = nw_query_term;
    }

    void setNw_query_term(BytesWritable nw_query_term) {
        this.rcStruct.nw_query_term = (nw_query_term==null)?null:BytesWritable2ByteArrayRef(nw_query_term);
    }

    public ByteArrayRef getNw_sem_seo(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(20))
            setNw_sem_seo((BytesWritable)deserializedList.getField(20));
        return this.rcStruct.nw_sem_seo; // return primitive type value
    }
    public void setNw_sem_seo(ByteArrayRef nw_sem_seo) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(20);
        }
        this.rcStruct.nw_sem_seo = nw_sem_seo;
    }

    void setNw_sem_seo(BytesWritable nw_sem_seo) {
        this.rcStruct.nw_sem_seo = (nw_sem_seo==null)?null:BytesWritable2ByteArrayRef(nw_sem_seo);
    }

    /**
     * Index 21. Although the name suggests a number, compareTo orders it byte by byte, not
     * numerically.
     */
    public ByteArrayRef getNw_seq_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(21))
            setNw_seq_id((BytesWritable)deserializedList.getField(21));
        return this.rcStruct.nw_seq_id; // return primitive type value
    }
    public void setNw_seq_id(ByteArrayRef nw_seq_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(21);
        }
        this.rcStruct.nw_seq_id = nw_seq_id;
    }

    void setNw_seq_id(BytesWritable nw_seq_id) {
        this.rcStruct.nw_seq_id = (nw_seq_id==null)?null:BytesWritable2ByteArrayRef(nw_seq_id);
    }

    public ByteArrayRef getNw_sess_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(22))
            setNw_sess_id((BytesWritable)deserializedList.getField(22));
        return this.rcStruct.nw_sess_id; // return primitive type value
    }
    public void setNw_sess_id(ByteArrayRef nw_sess_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(22);
        }
        this.rcStruct.nw_sess_id = nw_sess_id;
    }

    void setNw_sess_id(BytesWritable nw_sess_id) {
        this.rcStruct.nw_sess_id = (nw_sess_id==null)?null:BytesWritable2ByteArrayRef(nw_sess_id);
    }

    public ByteArrayRef getNw_uni_referrer(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(23))
            setNw_uni_referrer((BytesWritable)deserializedList.getField(23));
        return this.rcStruct.nw_uni_referrer; // return primitive type value
    }
    public void setNw_uni_referrer(ByteArrayRef nw_uni_referrer) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(23);
        }
        this.rcStruct.nw_uni_referrer = nw_uni_referrer;
    }

    void setNw_uni_referrer(BytesWritable nw_uni_referrer) {
        this.rcStruct.nw_uni_referrer = (nw_uni_referrer==null)?null:BytesWritable2ByteArrayRef(nw_uni_referrer);
    }

    public ByteArrayRef getNw_woeid_country(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(24))
            setNw_woeid_country((BytesWritable)deserializedList.getField(24));
        return this.rcStruct.nw_woeid_country; // return primitive type value
    }
    public void setNw_woeid_country(ByteArrayRef nw_woeid_country) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(24);
        }
        this.rcStruct.nw_woeid_country = nw_woeid_country;
    }

    void setNw_woeid_country(BytesWritable nw_woeid_country) {
        this.rcStruct.nw_woeid_country = (nw_woeid_country==null)?null:BytesWritable2ByteArrayRef(nw_woeid_country);
    }

    /**
     * Index 25.
     */
    public ByteArrayRef getOs(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(25))
            setOs((BytesWritable)deserializedList.getField(25));
        return this.rcStruct.os; // return primitive type value
    }
    public void setOs(ByteArrayRef os) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(25);
        }
        this.rcStruct.os = os;
    }

    void setOs(BytesWritable os) {
        this.rcStruct.os = (os==null)?null:BytesWritable2ByteArrayRef(os);
    }

    /**
     * Index 26, the first of the pty columns at 26 to 31.
     */
    public ByteArrayRef getPty_land_space_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(26))
            setPty_land_space_id((BytesWritable)deserializedList.getField(26));
        return this.rcStruct.pty_land_space_id; // return primitive type value
    }
    public void setPty_land_space_id(ByteArrayRef pty_land_space_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(26);
        }
        this.rcStruct.pty_land_space_id = pty_land_space_id;
    }

    void setPty_land_space_id(BytesWritable pty_land_space_id) {
        this.rcStruct.pty_land_space_id = (pty_land_space_id==null)?null:BytesWritable2ByteArrayRef(pty_land_space_id);
    }

    public ByteArrayRef getPty_query_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(27))
            setPty_query_term((BytesWritable)deserializedList.getField(27));
        return this.rcStruct.pty_query_term; // return primitive type value
    }
    public void setPty_query_term(ByteArrayRef pty_query_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(27);
        }
        this.rcStruct.pty_query_term = pty_query_term;
    }

    void setPty_query_term(BytesWritable pty_query_term) {
        this.rcStruct.pty_query_term = (pty_query_term==null)?null:BytesWritable2ByteArrayRef(pty_query_term);
    }

    public ByteArrayRef getPty_search_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(28))
            setPty_search_term((BytesWritable)deserializedList.getField(28));
        return this.rcStruct.pty_search_term; // return primitive type value
    }
    public void setPty_search_term(ByteArrayRef pty_search_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(28);
        }
        this.rcStruct.pty_search_term = pty_search_term;
    }

    void setPty_search_term(BytesWritable pty_search_term) {
        this.rcStruct.pty_search_term = (pty_search_term==null)?null:BytesWritable2ByteArrayRef(pty_search_term);
    }

    public ByteArrayRef getPty_sem_seo(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(29))
            setPty_sem_seo((BytesWritable)deserializedList.getField(29));
        return this.rcStruct.pty_sem_seo; // return primitive type value
    }
    public void setPty_sem_seo(ByteArrayRef pty_sem_seo) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(29);
        }
        this.rcStruct.pty_sem_seo = pty_sem_seo;
    }

    void setPty_sem_seo(BytesWritable pty_sem_seo) {
        this.rcStruct.pty_sem_seo = (pty_sem_seo==null)?null:BytesWritable2ByteArrayRef(pty_sem_seo);
    }

    public ByteArrayRef getPty_sess_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(30))
            setPty_sess_id((BytesWritable)deserializedList.getField(30));
        return this.rcStruct.pty_sess_id; // return primitive type value
    }
    public void setPty_sess_id(ByteArrayRef pty_sess_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(30);
        }
        this.rcStruct.pty_sess_id = pty_sess_id;
    }

    void setPty_sess_id(BytesWritable pty_sess_id) {
        this.rcStruct.pty_sess_id = (pty_sess_id==null)?null:BytesWritable2ByteArrayRef(pty_sess_id);
    }

    public ByteArrayRef getPty_uni_referrer(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(31))
            setPty_uni_referrer((BytesWritable)deserializedList.getField(31));
        return this.rcStruct.pty_uni_referrer; // return primitive type value
    }
    public void setPty_uni_referrer(ByteArrayRef pty_uni_referrer) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(31);
        }
        this.rcStruct.pty_uni_referrer = pty_uni_referrer;
    }

    void setPty_uni_referrer(BytesWritable pty_uni_referrer) {
        this.rcStruct.pty_uni_referrer = (pty_uni_referrer==null)?null:BytesWritable2ByteArrayRef(pty_uni_referrer);
    }

    /**
     * Index 32, followed by ref_section, referrer and refurl at 33 to 35.
     */
    public ByteArrayRef getQuery_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(32))
            setQuery_term((BytesWritable)deserializedList.getField(32));
        return this.rcStruct.query_term; // return primitive type value
    }
    public void setQuery_term(ByteArrayRef query_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(32);
        }
        this.rcStruct.query_term = query_term;
    }

    void setQuery_term(BytesWritable query_term) {
        this.rcStruct.query_term = (query_term==null)?null:BytesWritable2ByteArrayRef(query_term);
    }

    public ByteArrayRef getRef_section(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(33))
            setRef_section((BytesWritable)deserializedList.getField(33));
        return this.rcStruct.ref_section; // return primitive type value
    }
    public void setRef_section(ByteArrayRef ref_section) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(33);
        }
        this.rcStruct.ref_section = ref_section;
    }

    void setRef_section(BytesWritable ref_section) {
        this.rcStruct.ref_section = (ref_section==null)?null:BytesWritable2ByteArrayRef(ref_section);
    }

    public ByteArrayRef getReferrer(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(34))
            setReferrer((BytesWritable)deserializedList.getField(34));
        return this.rcStruct.referrer; // return primitive type value
    }
    public void setReferrer(ByteArrayRef referrer) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(34);
        }
        this.rcStruct.referrer = referrer;
    }

    void setReferrer(BytesWritable referrer) {
        this.rcStruct.referrer = (referrer==null)?null:BytesWritable2ByteArrayRef(referrer);
    }

    /**
     * Index 35. It has to match refurl's position in getColumnNames exactly, because setValues
     * reads colValues.get(35) for it.
     */
    public ByteArrayRef getRefurl(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(35))
            setRefurl((BytesWritable)deserializedList.getField(35));
        return this.rcStruct.refurl; // return primitive type value
    }
    public void setRefurl(ByteArrayRef refurl) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(35);
        }
        this.rcStruct.refurl = refurl;
    }

    void setRefurl(BytesWritable refurl) {
        this.rcStruct.refurl = (refurl==null)?null:BytesWritable2ByteArrayRef(refurl);
    }

    /**
     * Index 36. Its bit decides whether serialize replaces this column's read bytes.
     */
    public ByteArrayRef getRegweek(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(36))
            setRegweek((BytesWritable)deserializedList.getField(36));
        return this.rcStruct.regweek; // return primitive type value
    }
    public void setRegweek(ByteArrayRef regweek) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(36);
        }
        this.rcStruct.regweek = regweek;
    }

    void setRegweek(BytesWritable regweek) {
        this.rcStruct.regweek = (regweek==null)?null:BytesWritable2ByteArrayRef(regweek);
    }

    public ByteArrayRef getSample_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(37))
            setSample_id((BytesWritable)deserializedList.getField(37));
        return this.rcStruct.sample_id; // return primitive type value
    }
    public void setSample_id(ByteArrayRef sample_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(37);
        }
        this.rcStruct.sample_id = sample_id;
    }

    void setSample_id(BytesWritable sample_id) {
        this.rcStruct.sample_id = (sample_id==null)?null:BytesWritable2ByteArrayRef(sample_id);
    }

    public ByteArrayRef getSearch_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(38))
            setSearch_term((BytesWritable)deserializedList.getField(38));
        return this.rcStruct.search_term; // return primitive type value
    }
    public void setSearch_term(ByteArrayRef search_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(38);
        }
        this.rcStruct.search_term = search_term;
    }

    void setSearch_term(BytesWritable search_term) {
        this.rcStruct.search_term = (search_term==null)?null:BytesWritable2ByteArrayRef(search_term);
    }

    /**
     * Index 39.
     */
    public ByteArrayRef getSem_seo(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(39))
            setSem_seo((BytesWritable)deserializedList.getField(39));
        return this.rcStruct.sem_seo; // return primitive type value
    }
    public void setSem_seo(ByteArrayRef sem_seo) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(39);
        }
        this.rcStruct.sem_seo = sem_seo;
    }

    void setSem_seo(BytesWritable sem_seo) {
        this.rcStruct.sem_seo = (sem_seo==null)?null:BytesWritable2ByteArrayRef(sem_seo);
    }

    /**
     * Index 40. setValues assigns it from colValues position 40 in both branches.
     */
    public ByteArrayRef getSpaceid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(40))
            setSpaceid((BytesWritable)deserializedList.getField(40));
        return this.rcStruct.spaceid; // return primitive type value
    }
    public void setSpaceid(ByteArrayRef spaceid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(40);
        }
        this.rcStruct.spaceid = spaceid;
    }

    void setSpaceid(BytesWritable spaceid) {
        this.rcStruct.spaceid = (spaceid==null)?null:BytesWritable2ByteArrayRef(spaceid);
    }

    public ByteArrayRef getSrc_pty(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(41))
            setSrc_pty((BytesWritable)deserializedList.getField(41));
        return this.rcStruct.src_pty; // return primitive type value
    }
    public void setSrc_pty(ByteArrayRef src_pty) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(41);
        }
        this.rcStruct.src_pty = src_pty;
    }

    void setSrc_pty(BytesWritable src_pty) {
        this.rcStruct.src_pty = (src_pty==null)?null:BytesWritable2ByteArrayRef(src_pty);
    }

    public ByteArrayRef getSrc_spaceid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(42))
            setSrc_spaceid((BytesWritable)deserializedList.getField(42));
        return this.rcStruct.src_spaceid; // return primitive type value
    }
    public void setSrc_spaceid(ByteArrayRef src_spaceid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(42);
        }
        this.rcStruct.src_spaceid = src_spaceid;
    }

    void setSrc_spaceid(BytesWritable src_spaceid) {
        this.rcStruct.src_spaceid = (src_spaceid==null)?null:BytesWritable2ByteArrayRef(src_spaceid);
    }

    public ByteArrayRef getSrcpvid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(43))
            setSrcpvid((BytesWritable)deserializedList.getField(43));
        return this.rcStruct.srcpvid; // return primitive type value
    }
    public void setSrcpvid(ByteArrayRef srcpvid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(43);
        }
        this.rcStruct.srcpvid = srcpvid;
    }

    void setSrcpvid(BytesWritable srcpvid) {
        this.rcStruct.srcpvid = (srcpvid==null)?null:BytesWritable2ByteArrayRef(srcpvid);
    }

    /**
     * Index 44. The field comes after srcpvid and before hostname, so url and hostname are not in
     * alphabetical order, and the indexes follow field order, not names.
     */
    public ByteArrayRef getUrl(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(44))
            setUrl((BytesWritable)deserializedList.getField(44));
        return this.rcStruct.url; // return primitive type value
    }
    /**
     * For example, after deserialize, setUrl(x) sets bit 44, and the next serialize copies only
     * column 44 from a full serialization of rcStruct into the read bytes.
     */
    public void setUrl(ByteArrayRef url) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(44);
        }
        this.rcStruct.url = url;
    }

    void setUrl(BytesWritable url) {
        this.rcStruct.url = (url==null)?null:BytesWritable2ByteArrayRef(url);
    }

    /**
     * Index 45, placed after url in every list that carries column order.
     */
    public ByteArrayRef getHostname(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(45))
            setHostname((BytesWritable)deserializedList.getField(45));
        return this.rcStruct.hostname; // return primitive type value
    }
    public void setHostname(ByteArrayRef hostname) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(45);
        }
        this.rcStruct.hostname = hostname;
    }

    void setHostname(BytesWritable hostname) {
        this.rcStruct.hostname = (hostname==null)?null:BytesWritable2ByteArrayRef(hostname);
    }

    /**
     * Index 46, the first of the sub columns at 46 to 56.
     */
    public ByteArrayRef getSub_land_space_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(46))
            setSub_land_space_id((BytesWritable)deserializedList.getField(46));
        return this.rcStruct.sub_land_space_id; // return primitive type value
    }
    public void setSub_land_space_id(ByteArrayRef sub_land_space_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(46);
        }
        this.rcStruct.sub_land_space_id = sub_land_space_id;
    }

    void setSub_land_space_id(BytesWritable sub_land_space_id) {
        this.rcStruct.sub_land_space_id = (sub_land_space_id==null)?null:BytesWritable2ByteArrayRef(sub_land_space_id);
    }

    public ByteArrayRef getSub_query_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(47))
            setSub_query_term((BytesWritable)deserializedList.getField(47));
        return this.rcStruct.sub_query_term; // return primitive type value
    }
    public void setSub_query_term(ByteArrayRef sub_query_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(47);
        }
        this.rcStruct.sub_query_term = sub_query_term;
    }

    void setSub_query_term(BytesWritable sub_query_term) {
        this.rcStruct.sub_query_term = (sub_query_term==null)?null:BytesWritable2ByteArrayRef(sub_query_term);
    }

    public ByteArrayRef getSub_ref_pty(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(48))
            setSub_ref_pty((BytesWritable)deserializedList.getField(48));
        return this.rcStruct.sub_ref_pty; // return primitive type value
    }
    public void setSub_ref_pty(ByteArrayRef sub_ref_pty) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(48);
        }
        this.rcStruct.sub_ref_pty = sub_ref_pty;
    }

    void setSub_ref_pty(BytesWritable sub_ref_pty) {
        this.rcStruct.sub_ref_pty = (sub_ref_pty==null)?null:BytesWritable2ByteArrayRef(sub_ref_pty);
    }

    public ByteArrayRef getSub_ref_section(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(49))
            setSub_ref_section((BytesWritable)deserializedList.getField(49));
        return this.rcStruct.sub_ref_section; // return primitive type value
    }
    public void setSub_ref_section(ByteArrayRef sub_ref_section) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(49);
        }
        this.rcStruct.sub_ref_section = sub_ref_section;
    }

    void setSub_ref_section(BytesWritable sub_ref_section) {
        this.rcStruct.sub_ref_section = (sub_ref_section==null)?null:BytesWritable2ByteArrayRef(sub_ref_section);
    }

    /**
     * Index 50.
     */
    public ByteArrayRef getSub_ref_spaceid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(50))
            setSub_ref_spaceid((BytesWritable)deserializedList.getField(50));
        return this.rcStruct.sub_ref_spaceid; // return primitive type value
    }
    public void setSub_ref_spaceid(ByteArrayRef sub_ref_spaceid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(50);
        }
        this.rcStruct.sub_ref_spaceid = sub_ref_spaceid;
    }

    void setSub_ref_spaceid(BytesWritable sub_ref_spaceid) {
        this.rcStruct.sub_ref_spaceid = (sub_ref_spaceid==null)?null:BytesWritable2ByteArrayRef(sub_ref_spaceid);
    }

    public ByteArrayRef getSub_refurl(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(51))
            setSub_refurl((BytesWritable)deserializedList.getField(51));
        return this.rcStruct.sub_refurl; // return primitive type value
    }
    public void setSub_refurl(ByteArrayRef sub_refurl) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(51);
        }
        this.rcStruct.sub_refurl = sub_refurl;
    }

    void setSub_refurl(BytesWritable sub_refurl) {
        this.rcStruct.sub_refurl = (sub_refurl==null)?null:BytesWritable2ByteArrayRef(sub_refurl);
    }

    public ByteArrayRef getSub_search_term(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(52))
            setSub_search_term((BytesWritable)deserializedList.getField(52));
        return this.rcStruct.sub_search_term; // return primitive type value
    }
    public void setSub_search_term(ByteArrayRef sub_search_term) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(52);
        }
        this.rcStruct.sub_search_term = sub_search_term;
    }

    void setSub_search_term(BytesWritable sub_search_term) {
        this.rcStruct.sub_search_term = (sub_search_term==null)?null:BytesWritable2ByteArrayRef(sub_search_term);
    }

    public ByteArrayRef getSub_sem_seo(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(53))
            setSub_sem_seo((BytesWritable)deserializedList.getField(53));
        return this.rcStruct.sub_sem_seo; // return primitive type value
    }
    public void setSub_sem_seo(ByteArrayRef sub_sem_seo) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(53);
        }
        this.rcStruct.sub_sem_seo = sub_sem_seo;
    }

    void setSub_sem_seo(BytesWritable sub_sem_seo) {
        this.rcStruct.sub_sem_seo = (sub_sem_seo==null)?null:BytesWritable2ByteArrayRef(sub_sem_seo);
    }

    /**
     * Index 54.
     */
    public ByteArrayRef getSub_sess_id(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(54))
            setSub_sess_id((BytesWritable)deserializedList.getField(54));
        return this.rcStruct.sub_sess_id; // return primitive type value
    }
    public void setSub_sess_id(ByteArrayRef sub_sess_id) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(54);
        }
        this.rcStruct.sub_sess_id = sub_sess_id;
    }

    void setSub_sess_id(BytesWritable sub_sess_id) {
        this.rcStruct.sub_sess_id = (sub_sess_id==null)?null:BytesWritable2ByteArrayRef(sub_sess_id);
    }

    public ByteArrayRef getSub_uni_referrer(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(55))
            setSub_uni_referrer((BytesWritable)deserializedList.getField(55));
        return this.rcStruct.sub_uni_referrer; // return primitive type value
    }
    public void setSub_uni_referrer(ByteArrayRef sub_uni_referrer) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(55);
        }
        this.rcStruct.sub_uni_referrer = sub_uni_referrer;
    }

    void setSub_uni_referrer(BytesWritable sub_uni_referrer) {
        this.rcStruct.sub_uni_referrer = (sub_uni_referrer==null)?null:BytesWritable2ByteArrayRef(sub_uni_referrer);
    }

    /**
     * Index 56, the last sub column.
     */
    public ByteArrayRef getSub_woeid_country(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(56))
            setSub_woeid_country((BytesWritable)deserializedList.getField(56));
        return this.rcStruct.sub_woeid_country; // return primitive type value
    }
    public void setSub_woeid_country(ByteArrayRef sub_woeid_country) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(56);
        }
        this.rcStruct.sub_woeid_country = sub_woeid_country;
    }

    void setSub_woeid_country(BytesWritable sub_woeid_country) {
        this.rcStruct.sub_woeid_country = (sub_woeid_country==null)?null:BytesWritable2ByteArrayRef(sub_woeid_country);
    }

    /**
     * Index 57.
     */
    public ByteArrayRef getTenure(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(57))
            setTenure((BytesWritable)deserializedList.getField(57));
        return this.rcStruct.tenure; // return primitive type value
    }
    public void setTenure(ByteArrayRef tenure) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(57);
        }
        this.rcStruct.tenure = tenure;
    }

    void setTenure(BytesWritable tenure) {
        this.rcStruct.tenure = (tenure==null)?null:BytesWritable2ByteArrayRef(tenure);
    }

    public ByteArrayRef getTime_spent(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(58))
            setTime_spent((BytesWritable)deserializedList.getField(58));
        return this.rcStruct.time_spent; // return primitive type value
    }
    public void setTime_spent(ByteArrayRef time_spent) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(58);
        }
        this.rcStruct.time_spent = time_spent;
    }

    void setTime_spent(BytesWritable time_spent) {
        this.rcStruct.time_spent = (time_spent==null)?null:BytesWritable2ByteArrayRef(time_spent);
    }

    /**
     * Index 59. Values compare as raw bytes, so their order depends on how the bytes were written,
     * not on any time value.
     */
    public ByteArrayRef getTimestamp(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(59))
            setTimestamp((BytesWritable)deserializedList.getField(59));
        return this.rcStruct.timestamp; // return primitive type value
    }
    public void setTimestamp(ByteArrayRef timestamp) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(59);
        }
        this.rcStruct.timestamp = timestamp;
    }

    void setTimestamp(BytesWritable timestamp) {
        this.rcStruct.timestamp = (timestamp==null)?null:BytesWritable2ByteArrayRef(timestamp);
    }

    /**
     * Index 60. The getter name is getType, which is unrelated to getColumnTypes.
     */
    public ByteArrayRef getType(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(60))
            setType((BytesWritable)deserializedList.getField(60));
        return this.rcStruct.type; // return primitive type value
    }
    public void setType(ByteArrayRef type) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(60);
        }
        this.rcStruct.type = type;
    }

    void setType(BytesWritable type) {
        this.rcStruct.type = (type==null)?null:BytesWritable2ByteArrayRef(type);
    }

    public ByteArrayRef getUni_referrer(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(61))
            setUni_referrer((BytesWritable)deserializedList.getField(61));
        return this.rcStruct.uni_referrer; // return primitive type value
    }
    public void setUni_referrer(ByteArrayRef uni_referrer) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(61);
        }
        this.rcStruct.uni_referrer = uni_referrer;
    }

    void setUni_referrer(BytesWritable uni_referrer) {
        this.rcStruct.uni_referrer = (uni_referrer==null)?null:BytesWritable2ByteArrayRef(uni_referrer);
    }

    public ByteArrayRef getUni_target_domain(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(62))
            setUni_target_domain((BytesWritable)deserializedList.getField(62));
        return this.rcStruct.uni_target_domain; // return primitive type value
    }
    public void setUni_target_domain(ByteArrayRef uni_target_domain) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(62);
        }
        this.rcStruct.uni_target_domain = uni_target_domain;
    }

    void setUni_target_domain(BytesWritable uni_target_domain) {
        this.rcStruct.uni_target_domain = (uni_target_domain==null)?null:BytesWritable2ByteArrayRef(uni_target_domain);
    }

    /**
     * Index 63.
     */
    public ByteArrayRef getValid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(63))
            setValid((BytesWritable)deserializedList.getField(63));
        return this.rcStruct.valid; // return primitive type value
    }
    public void setValid(ByteArrayRef valid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(63);
        }
        this.rcStruct.valid = valid;
    }

    void setValid(BytesWritable valid) {
        this.rcStruct.valid = (valid==null)?null:BytesWritable2ByteArrayRef(valid);
    }

    /**
     * Index 64, the first of the woeid columns at 64 to 68; nw_woeid_country and sub_woeid_country
     * sit at 24 and 56.
     */
    public ByteArrayRef getWoeid_country(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(64))
            setWoeid_country((BytesWritable)deserializedList.getField(64));
        return this.rcStruct.woeid_country; // return primitive type value
    }
    public void setWoeid_country(ByteArrayRef woeid_country) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(64);
        }
        this.rcStruct.woeid_country = woeid_country;
    }

    void setWoeid_country(BytesWritable woeid_country) {
        this.rcStruct.woeid_country = (woeid_country==null)?null:BytesWritable2ByteArrayRef(woeid_country);
    }

    public ByteArrayRef getWoeid_city(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(65))
            setWoeid_city((BytesWritable)deserializedList.getField(65));
        return this.rcStruct.woeid_city; // return primitive type value
    }
    public void setWoeid_city(ByteArrayRef woeid_city) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(65);
        }
        this.rcStruct.woeid_city = woeid_city;
    }

    void setWoeid_city(BytesWritable woeid_city) {
        this.rcStruct.woeid_city = (woeid_city==null)?null:BytesWritable2ByteArrayRef(woeid_city);
    }

    public ByteArrayRef getWoeid_state(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(66))
            setWoeid_state((BytesWritable)deserializedList.getField(66));
        return this.rcStruct.woeid_state; // return primitive type value
    }
    public void setWoeid_state(ByteArrayRef woeid_state) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(66);
        }
        this.rcStruct.woeid_state = woeid_state;
    }

    void setWoeid_state(BytesWritable woeid_state) {
        this.rcStruct.woeid_state = (woeid_state==null)?null:BytesWritable2ByteArrayRef(woeid_state);
    }

    public ByteArrayRef getWoeid_zip(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(67))
            setWoeid_zip((BytesWritable)deserializedList.getField(67));
        return this.rcStruct.woeid_zip; // return primitive type value
    }
    public void setWoeid_zip(ByteArrayRef woeid_zip) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(67);
        }
        this.rcStruct.woeid_zip = woeid_zip;
    }

    void setWoeid_zip(BytesWritable woeid_zip) {
        this.rcStruct.woeid_zip = (woeid_zip==null)?null:BytesWritable2ByteArrayRef(woeid_zip);
    }

    /**
     * Index 68.
     */
    public ByteArrayRef getWoeid_dma(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(68))
            setWoeid_dma((BytesWritable)deserializedList.getField(68));
        return this.rcStruct.woeid_dma; // return primitive type value
    }
    public void setWoeid_dma(ByteArrayRef woeid_dma) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(68);
        }
        this.rcStruct.woeid_dma = woeid_dma;
    }

    void setWoeid_dma(BytesWritable woeid_dma) {
        this.rcStruct.woeid_dma = (woeid_dma==null)?null:BytesWritable2ByteArrayRef(woeid_dma);
    }

    /**
     * Index 69. This is the last getter that casts to BytesWritable; getters from index 70 on cast
     * to LazyBinaryMap or LazyBinaryArray.
     */
    public ByteArrayRef getYuid(){
        // Get primitive type value from lazy types
        if(this.deserializedList != null && !fieldsModified.get(69))
            setYuid((BytesWritable)deserializedList.getField(69));
        return this.rcStruct.yuid; // return primitive type value
    }
    public void setYuid(ByteArrayRef yuid) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(69);
        }
        this.rcStruct.yuid = yuid;
    }

    void setYuid(BytesWritable yuid) {
        this.rcStruct.yuid = (yuid==null)?null:BytesWritable2ByteArrayRef(yuid);
    }

    /**
     * While bit 70 is clear, each call builds a new HashMap from the lazy map. Changes made to the
     * returned map are therefore lost on the next call and are not serialized. To change the
     * column, pass the map back through setClickinfo.
     */
    public HashMap<String, ByteArrayRef> getClickinfo(){
        // Get map from lazy map
        if(this.deserializedList != null && !fieldsModified.get(70))
            setClickinfo((LazyBinaryMap)deserializedList.getField(70));
        return this.rcStruct.clickinfo; // return core map
    }
    /**
     * Stores the caller's map itself and marks column 70. Nothing is copied or converted, so later
     * changes to that map are seen here and by serialize.
     */
    public void setClickinfo(HashMap<String, ByteArrayRef> clickinfo) {
        // No need to typecast for simple map objects
        if(this.fieldsModified != null) {
            this.fieldsModified.set(70);
        }
        this.rcStruct.clickinfo = clickinfo;
    }

    /**
     * The boolean lets this overload sit beside the ByteArrayRef-map setter, since both map
     * parameters erase to HashMap; setValues passes false. It marks column 70 and then builds a
     * new map. For example, {"a": 2-byte Buffer, "b": empty Buffer} becomes {"a": 2-byte ref, "b":
     * null}.
     */
    public void setClickinfo(HashMap<String, Buffer> clickinfo, boolean typeCast) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(70);
        }
        // A null map stays null rather than becoming an empty map, and compareTo sorts it before
        // any map, including an empty one.
        if(clickinfo == null) { this.rcStruct.clickinfo = null; }
        else {
            HashMap<String, ByteArrayRef> clickinfoHashMap = new HashMap<String, ByteArrayRef>();

            // The raw Map.Entry means the key and value casts below are checked only at run time.
            // A non-String key or non-Buffer value throws ClassCastException midway, before the
            // new map is stored.
            Iterator it = clickinfo.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:Buffer2ByteArrayRef((Buffer)pairs.getValue());
                clickinfoHashMap.put(pairs.getKey()==null?null:(String)pairs.getKey(), value);
            }
            this.rcStruct.clickinfo = clickinfoHashMap;
        }
    }
    /**
     * Non-marking overload used by the getter and by the writable branch of setValues. It leaves
     * bit 70 clear.
     */
    void setClickinfo(LazyBinaryMap clickinfo) {
        if(clickinfo == null) { this.rcStruct.clickinfo = null; }
        else {
            // Get java map from the input object
            Map<Object, Object> lazyJavaMap = clickinfo.getMap();
            // Core map object from rc struct
            HashMap<String, ByteArrayRef> clickinfoMap = new HashMap<String, ByteArrayRef>();
            // Conversion for object from lazy map to core map
            Iterator it = lazyJavaMap.entrySet().iterator();
            // Keys are read as Text and values as BytesWritable, and each is copied into new Java
            // objects. A null key or value is kept as null.
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:BytesWritable2ByteArrayRef(pairs.getValue());
                clickinfoMap.put(pairs.getKey()==null?null:Text2String(pairs.getKey()), value);
            }
            this.rcStruct.clickinfo = clickinfoMap;
        }
    }
    /**
     * Index 71. As with clickinfo, edits to the returned map last only until the next call, unless
     * they are passed back through setCookiejar.
     */
    public HashMap<String, ByteArrayRef> getCookiejar(){
        // Get map from lazy map
        if(this.deserializedList != null && !fieldsModified.get(71))
            setCookiejar((LazyBinaryMap)deserializedList.getField(71));
        return this.rcStruct.cookiejar; // return core map
    }
    /**
     * Marks column 71 and keeps the caller's map object.
     */
    public void setCookiejar(HashMap<String, ByteArrayRef> cookiejar) {
        // No need to typecast for simple map objects
        if(this.fieldsModified != null) {
            this.fieldsModified.set(71);
        }
        this.rcStruct.cookiejar = cookiejar;
    }

    /**
     * Builds a new String-to-ByteArrayRef map and marks column 71 first. An empty Buffer value
     * becomes a null value, so an empty value and a missing one look the same afterwards.
     */
    public void setCookiejar(HashMap<String, Buffer> cookiejar, boolean typeCast) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(71);
        }
        if(cookiejar == null) { this.rcStruct.cookiejar = null; }
        else {
            HashMap<String, ByteArrayRef> cookiejarHashMap = new HashMap<String, ByteArrayRef>();

            // Iteration follows the HashMap's own order. The result is a HashMap, so no order is
            // kept either way.
            Iterator it = cookiejar.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:Buffer2ByteArrayRef((Buffer)pairs.getValue());
                cookiejarHashMap.put(pairs.getKey()==null?null:(String)pairs.getKey(), value);
            }
            this.rcStruct.cookiejar = cookiejarHashMap;
        }
    }
    /**
     * Converts the lazy map without marking bit 71. This is the path the getter takes on every
     * read.
     */
    void setCookiejar(LazyBinaryMap cookiejar) {
        if(cookiejar == null) { this.rcStruct.cookiejar = null; }
        else {
            // Get java map from the input object
            Map<Object, Object> lazyJavaMap = cookiejar.getMap();
            // Core map object from rc struct
            HashMap<String, ByteArrayRef> cookiejarMap = new HashMap<String, ByteArrayRef>();
            // Conversion for object from lazy map to core map
            Iterator it = lazyJavaMap.entrySet().iterator();
            // The entry count of the new map equals that of the lazy map, unless two Text keys
            // decode to the same String, in which case the later entry replaces the earlier one.
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:BytesWritable2ByteArrayRef(pairs.getValue());
                cookiejarMap.put(pairs.getKey()==null?null:Text2String(pairs.getKey()), value);
            }
            this.rcStruct.cookiejar = cookiejarMap;
        }
    }
    /**
     * Index 72. The lazy map is read again on every call while the bit is clear.
     */
    public HashMap<String, ByteArrayRef> getDevice_info(){
        // Get map from lazy map
        if(this.deserializedList != null && !fieldsModified.get(72))
            setDevice_info((LazyBinaryMap)deserializedList.getField(72));
        return this.rcStruct.device_info; // return core map
    }
    /**
     * Marks column 72. After a read, serialize copies this column from rcStruct.
     */
    public void setDevice_info(HashMap<String, ByteArrayRef> device_info) {
        // No need to typecast for simple map objects
        if(this.fieldsModified != null) {
            this.fieldsModified.set(72);
        }
        this.rcStruct.device_info = device_info;
    }

    /**
     * Same conversion as the other Buffer-map setters, for column 72. The typeCast value only
     * selects this overload.
     */
    public void setDevice_info(HashMap<String, Buffer> device_info, boolean typeCast) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(72);
        }
        if(device_info == null) { this.rcStruct.device_info = null; }
        else {
            HashMap<String, ByteArrayRef> device_infoHashMap = new HashMap<String, ByteArrayRef>();

            Iterator it = device_info.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:Buffer2ByteArrayRef((Buffer)pairs.getValue());
                device_infoHashMap.put(pairs.getKey()==null?null:(String)pairs.getKey(), value);
            }
            this.rcStruct.device_info = device_infoHashMap;
        }
    }
    /**
     * Package-private conversion from the lazy map for column 72. It does not touch
     * fieldsModified.
     */
    void setDevice_info(LazyBinaryMap device_info) {
        if(device_info == null) { this.rcStruct.device_info = null; }
        else {
            // Get java map from the input object
            Map<Object, Object> lazyJavaMap = device_info.getMap();
            // Core map object from rc struct
            HashMap<String, ByteArrayRef> device_infoMap = new HashMap<String, ByteArrayRef>();
            // Conversion for object from lazy map to core map
            Iterator it = lazyJavaMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:BytesWritable2ByteArrayRef(pairs.getValue());
                device_infoMap.put(pairs.getKey()==null?null:Text2String(pairs.getKey()), value);
            }
            this.rcStruct.device_info = device_infoMap;
        }
    }
    /**
     * Index 73, the last map column.
     */
    public HashMap<String, ByteArrayRef> getPageparams(){
        // Get map from lazy map
        if(this.deserializedList != null && !fieldsModified.get(73))
            setPageparams((LazyBinaryMap)deserializedList.getField(73));
        return this.rcStruct.pageparams; // return core map
    }
    /**
     * Marks column 73 and stores the map reference unchanged.
     */
    public void setPageparams(HashMap<String, ByteArrayRef> pageparams) {
        // No need to typecast for simple map objects
        if(this.fieldsModified != null) {
            this.fieldsModified.set(73);
        }
        this.rcStruct.pageparams = pageparams;
    }

    /**
     * Buffer-map conversion for column 73. A null map stays null and still sets the bit, so a
     * later serialize writes the null.
     */
    public void setPageparams(HashMap<String, Buffer> pageparams, boolean typeCast) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(73);
        }
        if(pageparams == null) { this.rcStruct.pageparams = null; }
        else {
            HashMap<String, ByteArrayRef> pageparamsHashMap = new HashMap<String, ByteArrayRef>();

            Iterator it = pageparams.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:Buffer2ByteArrayRef((Buffer)pairs.getValue());
                pageparamsHashMap.put(pairs.getKey()==null?null:(String)pairs.getKey(), value);
            }
            this.rcStruct.pageparams = pageparamsHashMap;
        }
    }
    /**
     * Lazy-map conversion for column 73. It builds a new HashMap per call.
     */
    void setPageparams(LazyBinaryMap pageparams) {
        if(pageparams == null) { this.rcStruct.pageparams = null; }
        else {
            // Get java map from the input object
            Map<Object, Object> lazyJavaMap = pageparams.getMap();
            // Core map object from rc struct
            HashMap<String, ByteArrayRef> pageparamsMap = new HashMap<String, ByteArrayRef>();
            // Conversion for object from lazy map to core map
            Iterator it = lazyJavaMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();

                ByteArrayRef value = (pairs.getValue()==null)?null:BytesWritable2ByteArrayRef(pairs.getValue());
                pageparamsMap.put(pairs.getKey()==null?null:Text2String(pairs.getKey()), value);
            }
            this.rcStruct.pageparams = pageparamsMap;
        }
    }
    /**
     * Index 74. While bit 74 is clear, each call builds a new list and new inner maps, so edits to
     * them are dropped unless they are passed back through setAdinfo.
     */
    public ArrayList<HashMap<String, ByteArrayRef>> getAdinfo(){
        // Get list from lazy array
        if(this.deserializedList != null && !fieldsModified.get(74))
            setAdinfo((LazyBinaryArray)deserializedList.getField(74));
        return this.rcStruct.adinfo; // return core list
    }
    /**
     * Marks column 74 and keeps the caller's list. The inner maps are kept as given too.
     */
    public void setAdinfo(ArrayList<HashMap<String, ByteArrayRef>> adinfo) {
        // No need to typecast for simple list objects
        if(this.fieldsModified != null) {
            this.fieldsModified.set(74);
        }
        this.rcStruct.adinfo = adinfo;
    }

    /**
     * Builds a new list of new maps and marks column 74 first. Each inner map is converted the
     * same way as the single-map setters.
     */
    public void setAdinfo(ArrayList<HashMap<String, Buffer>> adinfo, boolean typeCast) {
        if(this.fieldsModified != null) {
            this.fieldsModified.set(74);
        }
        if(adinfo == null) { this.rcStruct.adinfo = null; }
        else {
            // Get java list from the input object
            List<HashMap<String, Buffer>> lazyJavaList = (List<HashMap<String, Buffer>>)adinfo;
            ArrayList<HashMap<String, ByteArrayRef>> adinfoArrayList = new ArrayList<HashMap<String, ByteArrayRef>>();

            // Walks the list by index, keeping element order.
            for(int list_map_k = 0; list_map_k < lazyJavaList.size(); list_map_k++) {
            	HashMap<String, Buffer> list_map_bref = lazyJavaList.get(list_map_k);
            	// A null inner map stays null and still takes its slot. For example, [m1, null,
            	// m2] converts to a three-element list with null at index 1.
            	HashMap<String, ByteArrayRef> list_map_obj = (list_map_bref==null)?null:new HashMap<String, ByteArrayRef>();
            	if (list_map_bref != null) {
            	    Iterator it = list_map_bref.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pairs = (Map.Entry)it.next();

                        ByteArrayRef value = (pairs.getValue()==null)?null:Buffer2ByteArrayRef((Buffer)pairs.getValue());
                        list_map_obj.put(pairs.getKey()==null?null:(String)pairs.getKey(), value);
                    }
            	}
            	// Adding every element, null or not, keeps the output size equal to the input
            	// size, which compareTo uses first.
            	adinfoArrayList.add(list_map_obj);
            }
            this.rcStruct.adinfo = adinfoArrayList;
        }
    }
    /**
     * Non-marking conversion of the lazy array, used by the getter and by the writable branch of
     * setValues.
     */
    void setAdinfo(LazyBinaryArray adinfo) {
        if(adinfo == null) { this.rcStruct.adinfo = null; }
        else {
            // Get java list from the input object
            List<Object> lazyJavaList = adinfo.getList();
            // Core list object from rc struct
            ArrayList<HashMap<String, ByteArrayRef>> adinfoArrayList = new ArrayList<HashMap<String, ByteArrayRef>>();

            // One pass over the lazy list's elements, in order.
            for(int list_map_k = 0; list_map_k < lazyJavaList.size(); list_map_k++) {
            	Object list_map_bref = lazyJavaList.get(list_map_k);
            	HashMap<String, ByteArrayRef> list_map_obj = (list_map_bref==null)?null:new HashMap<String, ByteArrayRef>();
            	if (list_map_bref != null) {
            	    // Each non-null element is cast to LazyBinaryMap, so any other element type
            	    // throws ClassCastException.
            	    Map<Object, Object> lazyJavaMap = ((LazyBinaryMap)list_map_bref).getMap();
            	    Iterator it = lazyJavaMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pairs = (Map.Entry)it.next();

                        ByteArrayRef value = (pairs.getValue()==null)?null:BytesWritable2ByteArrayRef(pairs.getValue());
                        list_map_obj.put(pairs.getKey()==null?null:Text2String(pairs.getKey()), value);
                    }
            	}
            	// Null elements are kept here too, so the result has as many entries as the lazy
            	// list.
            	adinfoArrayList.add(list_map_obj);
            }
            this.rcStruct.adinfo = adinfoArrayList;
        }
    }
    /**
     * Null in, null out. Otherwise the Buffer is built from getData(), the whole array held by the
     * ref. This is the only converter here that goes from ByteArrayRef to Buffer.
     */
    public static Buffer ByteArrayRef2Buffer(ByteArrayRef byteArrayRef) {
        return byteArrayRef==null?null:new Buffer(byteArrayRef.getData());
    }

    /**
     * Takes Object so raw map values can be passed in directly. The cast to BytesWritable throws
     * ClassCastException for any other type.
     */
    private ByteArrayRef BytesWritable2ByteArrayRef(Object byteWritableObject) {
        if(byteWritableObject != null) {
            ByteArrayRef ba = new ByteArrayRef();
            BytesWritable bytesWritable = (BytesWritable)byteWritableObject;
            // getSize and getLength both report the number of valid bytes, so the new array is
            // exactly that long. The backing array from getBytes may be longer; for 5 valid bytes
            // in a 16-byte buffer, only 5 bytes are copied.
            byte[] copiedBytes = new byte[ bytesWritable.getSize() ];
            // Copying, instead of keeping getBytes(), leaves the result unaffected by later writes
            // to the writable's buffer.
            System.arraycopy(bytesWritable.getBytes(), 0, copiedBytes, 0, bytesWritable.getLength());
            ba.setData( copiedBytes );
            return ba;
        } else {
            return null;
        }
    }

    /**
     * A zero-length Buffer maps to null, the same as a null Buffer, so empty and missing values
     * cannot be told apart afterwards. The counted bytes of get() are copied.
     */
    private ByteArrayRef Buffer2ByteArrayRef(Buffer bufferObject) {
        // getCount is the number of valid bytes, and get() may return a longer array. With a count
        // of 3, copyOf returns a 3-byte array.
        if(bufferObject != null && bufferObject.getCount() > 0) {
            ByteArrayRef byteArrayRef = new ByteArrayRef();
            byte[] data = Arrays.copyOf(bufferObject.get(), bufferObject.getCount());
            byteArrayRef.setData( data );
            return byteArrayRef;
        } else {
            return null;
        }
    }

    /**
     * A Text key becomes its decoded String. Any non-Text object throws ClassCastException.
     */
    private String Text2String(Object textObject) {
        return ((Text)textObject).toString();
    }

    /**
     * Holds the current value of every column. Setters replace it field by field, and getters read
     * it directly when no lazy struct is attached. serialize always serializes this whole object,
     * even when it then takes only some columns.
     */
    RCStruct rcStruct = new RCStruct();
    /**
     * Non-null from a deserialize or readFields until the next setValues. While it is set, getters
     * of unmarked columns read from it, and serialize patches serializedData instead of returning
     * the full serialization.
     */
    LazyBinaryColumnarStruct deserializedList = null;
    /**
     * One bit per column index, set by the public setters and cleared when a row is attached.
     */
    BitSet fieldsModified; // Bit set to mark  modified fields
    /**
     * Raw columns from the last readFields or deserialize. serialize() overwrites the modified
     * columns in this same object and returns it.
     */
    BytesRefArrayWritable serializedData = null;

    /**
     * Static and shared by all instances. Built once, by the first constructor call that finds serde
     * null.
     */
    static StructObjectInspector oi; // Object Inspector to work with RCStruct
    /**
     * Set by the first constructor from the RCStruct column names and their TypeInfos.
     */
    static ObjectInspector lazy_oi; // Lazy object inspector to work with lazy objects
    /**
     * Null until the first constructor runs. Its null test there decides whether the shared
     * statics get built.
     */
    static LazyBinaryColumnarSerDe serde; // LazyBinary ColumnarSerDe
    /**
     * Number of struct fields the reflection inspector finds in RCStruct, 75 for the fields
     * declared here. It sizes each instance's bit set.
     */
    static int columnCount;

    static {
        // register the Session_v1 class with WritableFactories
        WritableFactories.setFactory(Session_v1.class, new WritableFactory() {
            // On SerDeException the factory prints the error and returns null, so callers that
            // create instances through WritableFactories get null rather than an exception.
            public Writable newInstance(){
                try {
                    return new Session_v1();
                } catch(org.apache.hadoop.hive.serde2.SerDeException e) {
                    System.err.println("SerDeException: " + e);
                    return null;
                }
            }
        });

    }
    /**
     * Rebuilds the reflection inspector on every call and replaces the shared oi and columnCount,
     * so getObjectInspector on every instance then returns the new one. For the fields here it
     * returns 75.
     */
    public static int getColumnCount() {
        oi = (StructObjectInspector)ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
        java.util.List<? extends StructField> structFields = oi.getAllStructFieldRefs();
        columnCount = structFields.size();
        return columnCount;
    }

    /**
     * Returns the shared inspector for RCStruct, the same one serialize passes to the serde.
     */
    public ObjectInspector getObjectInspector(){ return oi; }

    /**
     * Constructor - Creates RCStruct object inspector, lazy object inspector and serde
     * @throws org.apache.hadoop.hive.serde2.SerDeException if the ColumnarSerDe could
     * not be instantiated
     */
    public Session_v1() throws org.apache.hadoop.hive.serde2.SerDeException {
        // Load Object Inspector if NULL
        if( serde == null ) {
            // Create object inspector
            oi = (StructObjectInspector)ObjectInspectorFactory.getReflectionObjectInspector(RCStruct.class, ObjectInspectorFactory.ObjectInspectorOptions.JAVA);
            // The inspector's field list drives the serde properties and the lazy inspector alike,
            // so all three agree on column positions.
            java.util.List<? extends StructField> structFields = oi.getAllStructFieldRefs();
            columnCount = structFields.size();

            // Create a serialization ColumnarSerDe
            Properties props = new Properties();
            // Names and types come from the inspector, so the serde's schema follows RCStruct, not
            // getColumnNames or getColumnTypes.
            String cols = ObjectInspectorUtils.getFieldNames(oi);
            props.setProperty("columns", cols);
            props.setProperty("columns.types", ObjectInspectorUtils.getFieldTypes(oi));
            ArrayList<String> lCols = new ArrayList<String>();
            ArrayList<TypeInfo> lTypes = new ArrayList<TypeInfo>();
            // Fills parallel name and TypeInfo lists for the lazy columnar inspector, with entry i
            // in both lists describing column i.
            for(int i=0; i < structFields.size(); i++) {
                lCols.add( structFields.get(i).getFieldName() );
                lTypes.add(TypeInfoUtils.getTypeInfoFromObjectInspector(structFields.get(i).getFieldObjectInspector()));
            }
            lazy_oi = LazyBinaryFactory.createColumnarStructInspector(lCols, lTypes);

            // A non-null serde is what later constructors test, so this whole block runs only
            // while serde is still null.
            serde = new LazyBinaryColumnarSerDe();
            serde.initialize(new org.apache.hadoop.conf.Configuration(), props);

         }
        // Mark that no columns have been modified since the last serialization
        this.fieldsModified = new BitSet(columnCount);
     }

    /**
     * Pull serialized bytes from ColumnarSerDe. After a deserialization only the
     * modified fields are replaced in the previously read bytes
     * @return Fully serialized rcbytes
     * @throws org.apache.hadoop.hive.serde2.SerDeException
     */
    public BytesRefArrayWritable serialize() throws org.apache.hadoop.hive.serde2.SerDeException {
        // after a deserialization, update only the modified fields of the read bytes
        if( this.deserializedList != null && this.fieldsModified != null ){
            BytesRefArrayWritable serializedBytes = this.serializedData;
            // Serializes the whole rcStruct, including columns never set since the read, but takes
            // only the marked columns from it. For example, if bits 3 and 44 are set, only columns
            // 3 and 44 of serializedBytes are replaced.
            BytesRefArrayWritable updateBytesRefArrayWritable = (BytesRefArrayWritable)serde.serialize(rcStruct, oi);
            // copy only the modified fields into serializedBytes
            for(int i = fieldsModified.nextSetBit(0); i >= 0; i = fieldsModified.nextSetBit(i+1)) {
                // The bits are not cleared here. A second serialize copies the same columns again;
                // only deserialize or readFields clear them.
                serializedBytes.set(i, updateBytesRefArrayWritable.get(i));
            }
            return serializedBytes;
        } else {
            // No lazy struct is attached, so every column comes from rcStruct, and a column never
            // set is written from its null field.
            return (BytesRefArrayWritable)serde.serialize(rcStruct, oi);
        }
    }

    /**
     * Populates the lazy columnar struct referenced by this object
     * @param cols serialized columns
     * @throws org.apache.hadoop.hive.serde2.SerDeException
     */
    public LazyBinaryColumnarStruct deserialize(BytesRefArrayWritable cols) throws org.apache.hadoop.hive.serde2.SerDeException {
        // Sets the lazy source for getters and the bytes a partial serialize patches.
        this.serializedData = cols;
        // The cast to LazyBinaryColumnarStruct fails with ClassCastException if the serde returns
        // another struct type.
        this.deserializedList = (LazyBinaryColumnarStruct)serde.deserialize(cols);
        // Clearing the bits makes every getter read from the new struct, and the next serialize
        // copies nothing until a public setter runs. Values left in rcStruct from before are then
        // ignored by both.
        this.fieldsModified.clear();
        return this.deserializedList;
    }

    /**
     * Writes the bytes serialize() gives to DataOutput.
     * @param out stream to write the serialized bytes to
     * @throws IOException
     * @see Writable#write(DataOutput)
     */
    public void write(DataOutput out) throws IOException {
        // What gets written depends on whether a lazy struct is attached: the patched read bytes
        // or the full serialization. A SerDeException is printed and rethrown as an IOException.
        BytesRefArrayWritable byteRefArrayWritable = null;
        try {
            byteRefArrayWritable = serialize();
        } catch(org.apache.hadoop.hive.serde2.SerDeException e) {
            System.err.println("SerDeExcepSerDeException: " + e);
            throw new IOException(e);
        }
        // The wire format is that of BytesRefArrayWritable, which readFields reads back with the
        // same class.
        byteRefArrayWritable.write(out);
    }

    /**
     * Reads serialized bytes from the input stream and deserializes them with the serde.
     * @param in stream containing the serialized bytes
     * @throws IOException
     * @see Writable#readFields(DataInput)
     */
    public void readFields(DataInput in) throws IOException {
        // A new BytesRefArrayWritable on each call, so the bytes kept from the previous read are
        // not overwritten by this one.
        BytesRefArrayWritable byteRefArrayWritable = new BytesRefArrayWritable();
        byteRefArrayWritable.readFields(in);
        try {
            this.serializedData = byteRefArrayWritable;
            // Same state change as deserialize, wrapped for the Writable interface: the read
            // bytes, the lazy struct and cleared bits, in that order.
            this.deserializedList = (LazyBinaryColumnarStruct)serde.deserialize(byteRefArrayWritable);
            this.fieldsModified.clear();
        } catch(org.apache.hadoop.hive.serde2.SerDeException e) {
            System.err.println("SerDeExcepSerDeException: " + e);
            throw new IOException(e);
        }
    }

    /**
     * Nulls first, then String.compareTo, which orders by UTF-16 code units.
     */
    private int compareTo(String l, String r) {
        if(l == null && r == null) { return 0; }
        else if(l == null) { return -1; }
        else if(r == null) { return 1; }
        else return l.compareTo(r);
    }
    /**
     * Nulls first, then size difference. For example, 3 entries against 1 gives 2. Equal sizes
     * fall back to the order of the content hashes.
     */
    private int compareTo(Map l, Map r) {
        if(l == null && r == null) { return 0; }
        else if(l == null) { return -1; }
        else if(r == null) { return 1; }
        else {
            int lm_size = l.size(), rm_size = r.size();
            // Sizes are never negative, so this subtraction cannot overflow.
            if(lm_size - rm_size != 0) return lm_size - rm_size;
            else return Integer.compare(contentHash(l), contentHash(r));
        }
    }
    /**
     * Same rule as the map comparison, with list size and list content hash.
     */
    private int compareTo(List l, List r) {
        if(l == null && r == null) { return 0; }
        else if(l == null) { return -1; }
        else if(r == null) { return 1; }
        else {
            int lm_size = l.size(), rm_size = r.size();
            // A list's size counts its null elements too.
            if(lm_size - rm_size != 0) return lm_size - rm_size;
            else return Integer.compare(contentHash(l), contentHash(r));
        }
    }

    /**
     * Nulls first. Otherwise the two data arrays are compared byte by byte, and the result is
     * always -1, 0 or 1.
     */
    private int compareTo(ByteArrayRef l, ByteArrayRef r) {
        if(l == null && r == null) { return 0; }
        else if(l == null) { return -1; }
        else if(r == null) { return 1; }
        else {
            byte[] a = l.getData();
            byte[] b = r.getData();
            // Find the first difference
            int i = 0;
            // Only the shared prefix is scanned; for lengths 5 and 3, at most 3 bytes are
            // compared.
            int min_len = (a.length > b.length) ? b.length : a.length;
            while (i < min_len)
            if (a[i] != b[i])
                break;
            else
                i++;
            // Java bytes are signed, so 0x80 (-128) sorts before 0x01, and 0xFF (-1) sorts before
            // 0x00. For example, {1,2} against {1,3} stops at i = 1 and returns -1.
            if (i < min_len)
                return (a[i] < b[i]) ? -1 : 1;
            // With an equal prefix, the shorter array sorts first: {1,2} against {1,2,3} returns
            // -1, and equal lengths return 0.
            return a.length == b.length ? 0 : ((a.length < b.length) ? -1 : 1);
        }
    }


}
