package com.yahoo.ccdi.fetl.base.pig;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.SequenceFileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.SequenceFileRecordReader;
import org.apache.hadoop.record.Buffer;
import org.apache.pig.LoadFunc;
import org.apache.pig.backend.hadoop.executionengine.mapReduceLayer.PigSplit;
import org.apache.pig.data.BagFactory;
import org.apache.pig.data.DataBag;
import org.apache.pig.data.DataByteArray;
import org.apache.pig.data.Tuple;
import org.apache.pig.data.TupleFactory;

public class ABSLoader extends LoadFunc {

    private SequenceFileRecordReader<ETLKey, ETLValue> reader = null;
    private TupleFactory tf = TupleFactory.getInstance();
    private BagFactory bf = BagFactory.getInstance();

    /**
     * Cast the given reader to a SequenceFileRecordReader
     * object and keep it
     * 
     * @param reader
     * @param split
     * @throws IOException
     */
    @Override
    public void prepareToRead(RecordReader reader, PigSplit split)
            throws IOException {
        // Pig hands back the reader built by the InputFormat from getInputFormat, so this cast
        // holds only while that stays a SequenceFileInputFormat of ETLKey/ETLValue.
        this.reader = (SequenceFileRecordReader<ETLKey, ETLValue>) reader;
    }

    /**
     * Extend the next tuple to retrieve the next ABS record: key =
     * bcookie, timestamp value = filterTag, dhr, transformError and
     * Map of values
     * 
     * @return the next tuple, or null when there are no more records
     * @throws IOException
     */
    @Override
    public Tuple getNext() throws IOException {

        try {
            if (!this.reader.nextKeyValue())
                return null;
        } catch (InterruptedException e) {
            // InterruptedException is wrapped because getNext may only throw IOException.
            throw new IOException(e);
        }

        ETLKey absKey = this.reader.getCurrentKey();
        ETLValue absVal = this.reader.getCurrentValue();

        Buffer bcookie = absKey.getBcookie();
        long timestamp = absKey.getTimestamp();
        long filterTag = absVal.getFilterTag();
        long dhrTag = absVal.getDhrTag();
        long transformErrorTag = absVal.getTransformErrorTag();

        // Pig non-map fields
        HashMap<String, Object> pigSimpleFields = getPigMap(absVal
                .getSimpleFields());

        // Pig map fields (map of maps), initialized to an empty HashMap
        HashMap<String, Object> pigMapFields = new HashMap<String, Object>();
        TreeMap<String, TreeMap<String, Buffer>> valMapFields = absVal
                .getMapFields();
        if (valMapFields != null) {
            // A null mapFields tree yields an empty map, the same as a tree with no keys.
            for (String key : valMapFields.keySet()) {
                TreeMap<String, Buffer> map = valMapFields.get(key);
                pigMapFields.put(key, getPigMap(map));
            }
        }

        // Pig map<list<map>> fields, it's really
        // map<bag<tuple<map>>> in pig
        HashMap<String, Object> pigMapListFields = new HashMap<String, Object>();
        TreeMap<String, ArrayList<TreeMap<String, Buffer>>> valMapListFields = absVal
                .getMapListFields();
        if (valMapListFields != null) {
            for (String key : valMapListFields.keySet()) {
                DataBag bag = bf.newDefaultBag();
                ArrayList<TreeMap<String, Buffer>> listMap = valMapListFields
                        .get(key);
                for (Iterator<TreeMap<String, Buffer>> maps = listMap
                        .iterator(); maps.hasNext();) {
                    TreeMap<String, Buffer> map = maps.next();
                    // Each inner map is wrapped in a one-field tuple because a Pig bag can only
                    // hold tuples.
                    bag.add(tf.newTuple(getPigMap(map)));
                }
                pigMapListFields.put(key, bag);
            }
        }

        // Concatenate all the fields to form a Tuple
        Tuple t = tf.newTuple();
        // A missing bcookie becomes a null field rather than an empty byte array, so scripts can
        // tell the two apart with IS NULL.
        t.append(bcookie == null ? null : new DataByteArray(bcookie.get()));
        // Field order here is the schema Pig scripts index by position: bcookie, timestamp,
        // filterTag, dhrTag, transformErrorTag, simple, map, map-list. Reordering breaks every
        // script that uses $n.
        t.append(new Long(timestamp));
        t.append(new Long(filterTag));
        t.append(new Long(dhrTag));
        t.append(new Long(transformErrorTag));
        // The three map fields are always non-null maps, empty when the record has none, so
        // scripts can dereference them without null checks.
        t.append(pigSimpleFields);
        t.append(pigMapFields);
        t.append(pigMapListFields);

        return t;

    }

    /**
     * Convert a TreeMap<String, Buffer> to a map<String, DataByteArray>
     * in PIG. Entries with empty values are skipped.
     * 
     * @param inputMap
     *            map of string to Buffer
     * @return HashMap used as a map value in PIG, where the key is a String
     *         and the value a ByteArray
     */
    private HashMap<String, Object> getPigMap(TreeMap<String, Buffer> inputMap) {

        HashMap<String, Object> pigMap = new HashMap<String, Object>();

        if (inputMap == null)
            return pigMap;

        for (String key : inputMap.keySet()) {
            Buffer b = inputMap.get(key);
            byte[] val = b.get();
            // Empty values are dropped, so a key whose value has zero bytes looks in Pig exactly
            // like a missing key.
            if (val != null && val.length > 0) {
                pigMap.put(key, new DataByteArray(val));
            }
        }
        return pigMap;
    }

    /**
     * The parent class requires the getInputFormat method, this is
     * where we supply the InputFormat for our mapReduce job.
     * 
     * @return instance of a <code>SequenceFileInputFormat</code>
     */
    @Override
    public InputFormat getInputFormat() throws IOException {
        return new SequenceFileInputFormat<ETLKey, ETLValue>();
    }

    @Override
    public void setLocation(String location, Job job) throws IOException {
        FileInputFormat.setInputPaths(job, location);
    }

    /**
     * No per-instance UDFContext state is kept, so the signature is ignored.
     */
    @Override
    public void setUDFContextSignature(String signature) {
    }

}
