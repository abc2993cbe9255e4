package com.yahoo.ccdi.fetl.base.tool;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileInputFormat;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.mapred.SequenceFileOutputFormat;
import org.apache.hadoop.mapred.TextInputFormat;
import org.apache.hadoop.record.Buffer;
import org.apache.hadoop.util.GenericOptionsParser;

/**
 * This tool generates a simple ABS file from a delimited text file. It
 * doesn't use all the flexibility of the ABS file, particularly it does
 * not set the tags normally set by a filter class.
 * 
 * Each input line has the following fields, separated by FIELD_DELIMITER:
 * bcookie, timestamp, simpleFields, mapFields, mapListFields.
 * The simple, map and list map fields are key/value pairs separated by
 * MAP_KVP_DELIMITER, with key and value separated by
 * MAP_KEY_VALUE_DELIMITER. Map values use AWACS_MAP_KVP_DELIMITER and
 * AWACS_MAP_KEY_VALUE_DELIMITER; list map values separate their maps
 * with AWACS_LISTMAP_MAP_KVP_DELIMITER.
 */
public class ABSGenerator {

    public static class ABSGenMapper extends MapReduceBase implements
        Mapper <LongWritable, Text, ETLKey, ETLValue> {

        public final static String FIELD_DELIMITER = "\b";
        public final static String MAP_KVP_DELIMITER = "\u0007";
        public final static String MAP_KEY_VALUE_DELIMITER = "\u0006";
        public final static String AWACS_MAP_KVP_DELIMITER = "\u0004";
        public final static String AWACS_MAP_KEY_VALUE_DELIMITER = "\u0003";
        public final static String AWACS_LISTMAP_MAP_KVP_DELIMITER = "\u0002";

        private TreeMap <String, Buffer> deserializeMapFromAwacs (
            final String s) {

            TreeMap <String, Buffer> map = new TreeMap <String, Buffer> ();

            String [] kvps = s.split (AWACS_MAP_KVP_DELIMITER);

            for (int i = 0; i < kvps.length; i++) {
                String [] kvp = kvps [i].split (AWACS_MAP_KEY_VALUE_DELIMITER);

                if (kvp.length == 2) {
                    map.put (kvp [0], new Buffer (kvp [1].getBytes ()));
                }
            }
            return map;
        }

        private ArrayList <TreeMap <String, Buffer>>
            deserializeListMapFromAwacs (final String s) {

            ArrayList <TreeMap <String, Buffer>> listMap =
                new ArrayList <TreeMap <String, Buffer>> ();

            String [] maps = s.split (
                AWACS_LISTMAP_MAP_KVP_DELIMITER);

            for (int i = 0; i < maps.length; i++) {
                listMap.add (this.deserializeMapFromAwacs (maps [i]));
            }
            return listMap;
        }

        @Override
        public void map (LongWritable k, Text v,
            OutputCollector <ETLKey, ETLValue> output, Reporter reporter)
            throws IOException {

            String [] fields = v.toString ().split (FIELD_DELIMITER);

            ETLKey etlKey = new ETLKey ();
            ETLValue etlVal = new ETLValue (0L, 0L, 0L, 
                new TreeMap <String, Buffer> (),
                new TreeMap <String, TreeMap <String, Buffer>> (),
                new TreeMap <String, ArrayList <TreeMap <String, Buffer>>> ());

            if (fields.length >= 2) {
                etlKey.setBcookie (new Buffer (fields [0].getBytes ()));
                etlKey.setTimestamp (Long.parseLong (fields [1]));

                if (fields.length >= 3) {
                    String [] simpleFields = fields [2].split (
                        MAP_KVP_DELIMITER);
                    for (int i = 0; i < simpleFields.length; i++) {
                        String [] kvp = simpleFields [i].split (
                            MAP_KEY_VALUE_DELIMITER);
                        if (kvp.length == 2) {
                            etlVal.getSimpleFields ().put (kvp [0],
                                new Buffer (kvp [1].getBytes ()));
                        } else {
                            System.err.println (simpleFields [i]
                                + " is not in correct key/value format");
                        }
                    }
                }

                if (fields.length >= 4) {
                    String [] mapFields = fields [3].split (MAP_KVP_DELIMITER);
                    for (int i = 0; i < mapFields.length; i++) {
                        String [] kvp = mapFields [i].split (
                            MAP_KEY_VALUE_DELIMITER);
                        if (kvp.length == 2) {
                            etlVal.getMapFields ().put (kvp [0],
                                this.deserializeMapFromAwacs (kvp [1]));
                        } else {
                            System.err.println (mapFields [i]
                                + " is not in correct key/value format");
                        }
                    }
                }

                if (fields.length >= 5) {
                    String [] listMapFields = fields [4]
                        .split (MAP_KVP_DELIMITER);
                    for (int i = 0; i < listMapFields.length; i++) {
                        String [] kvp = listMapFields [i]
                            .split (MAP_KEY_VALUE_DELIMITER);
                        if (kvp.length == 2) {
                            etlVal
                                .getMapListFields ()
                                .put (
                                    kvp [0],
                                    this.deserializeListMapFromAwacs (kvp [1]));
                        } else {
                            System.err.println (listMapFields [i]
                                + " is not in correct key/value format");
                        }
                    }
                }
                output.collect (etlKey, etlVal);
            }
        }
    }

    public static void main (String[] args) throws IOException {
        Configuration conf = new Configuration ();
        String [] otherArgs = new GenericOptionsParser (conf, args)
        .getRemainingArgs ();
        if (otherArgs.length < 2) {
            System.out.println ("Usage: ABSGenerator <input> <output>");
            return;
        }

        JobConf ABSGenJob = new JobConf (conf, ABSGenerator.class);
        ABSGenJob.setJobName ("ABSGen");
        
        ABSGenJob.set ("mapred.job.queue.name", conf
        .get ("mapred.job.queue.name"));

        ABSGenJob.setMapperClass (ABSGenMapper.class);
        ABSGenJob.setInputFormat (TextInputFormat.class);
        ABSGenJob.setOutputFormat (SequenceFileOutputFormat.class);

        ABSGenJob.setMapOutputKeyClass (ETLKey.class);
        ABSGenJob.setMapOutputValueClass (ETLValue.class);
        ABSGenJob.setOutputKeyClass (ETLKey.class);
        ABSGenJob.setOutputValueClass (ETLValue.class);

        FileInputFormat.setInputPaths (ABSGenJob, otherArgs [0]);
        FileOutputFormat.setOutputPath (ABSGenJob, new Path (
            otherArgs [1]));
        ABSGenJob.setNumReduceTasks (0);

        JobClient.runJob (ABSGenJob);
    }

}
