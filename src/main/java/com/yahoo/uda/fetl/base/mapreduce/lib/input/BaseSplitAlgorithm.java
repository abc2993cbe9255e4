/*
 * Regroups the file pieces held in combined input splits into new splits, each at most 128 MB in
 * total. reorg passes each input split to forceSize128. That method turns every piece into a
 * Record and, unless the piece is 128 MB or more, files it into one of seven size-bucket queues.
 * Whenever the queued bytes reach 128 MB, generateResult packs one output split from the buckets,
 * largest bucket first. The queues, their running total, the result list and the locations of the
 * split being read are instance fields shared by these calls, so a second reorg on the same object
 * appends to the list the first one returned.
 */
package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.lib.input.CombineFileSplit;

public class BaseSplitAlgorithm {

    /**
     * One piece to place: the file path, the byte offset and length of the piece within that file,
     * and the file's full length.
     */
    class Record{
        String filename;
        long fileSize;
        long splitStartOffset;
        long splitSize;
        Record(String filename, long offset, long length) throws IOException{
            this.filename = filename;
            // Looks up the file's status on the file system, so building each Record costs one
            // metadata request and can throw IOException.
            fileSize = hdfs.getFileStatus(new Path(filename)).getLen();
            splitStartOffset=offset;
            splitSize=length;
        }
    }

    /**
     * Declared long, so products such as 128*MB are computed in long arithmetic.
     */
    final long MB = 1024*1024;

    FileSystem hdfs;
    /**
     * Raised by addRecordQueue and lowered by generateResult; pieces with a negative length never
     * enter it.
     */
    long totalQueueSize = 0;   //total size of the queued records
    /**
     * Locations of the input split most recently read; every output split built afterwards gets
     * them, including splits that hold pieces queued while earlier input splits were read.
     */
    String [] currentSplitLocations;
    private final static Log logger = LogFactory.getLog(BaseSplitAlgorithm.class);
    List<InputSplit> results = new ArrayList<InputSplit> ();
 	ArrayList<Record> sizeOver96MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver64MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver32MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver16MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver8MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver4MbRecords = new ArrayList<Record>();
    ArrayList<Record> sizeOver0MbRecords = new ArrayList<Record>();

    /**
     * Holds the buckets in descending size order, and generateResult walks them in that order, so
     * larger pieces are packed before smaller ones.
     */
    ArrayList<ArrayList<Record>> allQueues = new ArrayList<ArrayList<Record>>();

    /**
     * Both constructors register the bucket queues in the same largest-first order that
     * generateResult depends on.
     */
    public BaseSplitAlgorithm(Configuration conf) throws IOException{
        hdfs = FileSystem.get(conf);

        allQueues.add(sizeOver96MbRecords);
        allQueues.add(sizeOver64MbRecords);
        allQueues.add(sizeOver32MbRecords);
        allQueues.add(sizeOver16MbRecords);
        allQueues.add(sizeOver8MbRecords);
        allQueues.add(sizeOver4MbRecords);
        allQueues.add(sizeOver0MbRecords);
    }
    
    public BaseSplitAlgorithm() throws IOException{
        hdfs = FileSystem.get(new Configuration());

        allQueues.add(sizeOver96MbRecords);
        allQueues.add(sizeOver64MbRecords);
        allQueues.add(sizeOver32MbRecords);
        allQueues.add(sizeOver16MbRecords);
        allQueues.add(sizeOver8MbRecords);
        allQueues.add(sizeOver4MbRecords);
        allQueues.add(sizeOver0MbRecords);
    }

    /**
     * Unboxes into the primitive array that CombineFileSplit takes; a null element would throw
     * NullPointerException.
     */
    long[] convertLongs(ArrayList<Long> longs)
    {
        long[] ret = new long[longs.size()];
        for (int i=0; i < ret.length; i++)
        {
            ret[i] = longs.get(i).longValue();
        }
        return ret;
    }

    /**
     * Builds one CombineFileSplit from the records in list order, tags it with
     * currentSplitLocations and appends it to results.
     */
    private void addSplit2Results(List<Record> records)
    {
        ArrayList<Path>files = new ArrayList<Path>();
        ArrayList<Long>starts = new ArrayList<Long>();
        ArrayList<Long>lengths = new ArrayList<Long>();

        for (Record r : records)
        {
            files.add(new Path(r.filename));
            starts.add(new Long(r.splitStartOffset));
            lengths.add(new Long(r.splitSize));
        }

        CombineFileSplit split = new CombineFileSplit(files.toArray(new Path[files.size()]),
            convertLongs(starts),
            convertLongs(lengths),
            currentSplitLocations);

        results.add(split);
    }	


    /* 
     * regroup the combined input splits into splits of up to 128MB
     */
    List<InputSplit> reorg(List<InputSplit> inputSplits) throws IOException{

        // Every input must be a CombineFileSplit, or the cast throws ClassCastException.
        for(InputSplit inSplit : inputSplits)
        {
            CombineFileSplit split = (CombineFileSplit) inSplit;
            forceSize128(split);
        }
        
        // Once the last input is processed, under 128 MB remains queued, so this one call takes
        // every leftover piece into a final split; on empty input it adds nothing and an empty
        // list is returned.
        generateResult();

        // A nonzero total means pieces were left behind, and null is returned instead of the
        // partial list.
        if(totalQueueSize != 0){
            logger.error("Error !! queues should be empty. totalQueueSize: " + totalQueueSize);
            return null;
        }
         
        return results;
    }

    /**
     * Files a piece into the bucket for the highest threshold it meets: 70 MB goes to the 64 MB
     * bucket and 3 MB to the last one. Pieces of 128 MB or more throw, which is why forceSize128
     * emits them directly.
     */
    private void addRecordQueue(Record r)
    {
       
        if(r.splitSize >= 128*MB) {
            throw new RuntimeException("the split size should not over 128MB, file :"+r.filename+", split offset: "+r.splitStartOffset+", split size:"+r.splitSize);
        } else if(r.splitSize >= 96*MB)
            sizeOver96MbRecords.add(r);
        else if(r.splitSize >= 64*MB)
            sizeOver64MbRecords.add(r);
        else if(r.splitSize >= 32*MB)
            sizeOver32MbRecords.add(r);
        else if(r.splitSize >= 16*MB)
            sizeOver16MbRecords.add(r);
        else if(r.splitSize >= 8*MB)
            sizeOver8MbRecords.add(r);
        else if(r.splitSize >= 4*MB)
            sizeOver4MbRecords.add(r);
        else if(r.splitSize < 0)  { // split size is negative, ignore
            logger.error("wrong splitSize: "+r.splitSize);
            return;
        }
        else 
            sizeOver0MbRecords.add(r);

        totalQueueSize += r.splitSize;
    }

    /**
     * Builds at most one split per call. Each bucket is read from its end, and the walk moves to
     * the next smaller bucket as soon as a piece would push the group past 128 MB; a group of
     * exactly 128 MB is allowed. Example: with 100, 50, 20 and 10 MB in the 96, 32, 16 and 8 MB
     * buckets, it takes 100, skips 50 (150), takes 20 (120), skips 10 (130), and emits 120 MB,
     * leaving 60 MB queued.
     */
    private void generateResult(){
        long totalSize=0;
        boolean isFound=false;
        List<Record>myRecords = new ArrayList<Record>();
        for(ArrayList<Record> queue : allQueues){
            while(queue.size() > 0){
                int lastIndex = queue.size() - 1 ;
                Record r = queue.get(lastIndex);
                if(totalSize + r.splitSize > 128*MB)
                    break;
                // add top of Record to results
                myRecords.add(r);

                totalSize += r.splitSize;
                queue.remove(lastIndex);
                totalQueueSize -= r.splitSize;
                isFound=true;
           }
        }
        if(isFound){
            addSplit2Results(myRecords);
            logger.debug("totalSize: "+totalSize);
        }
    }

    /*
     * 1. add all files for one split to the queue, the software
     *    assmue the input datasize per split is less than 128MB.
     * 2. pick up files from top of the files' queue
     *    group them together until the totaly size reaches 128MB.
     */
    private void forceSize128(CombineFileSplit split) throws IOException{
        int num = split.getNumPaths();

        // Set before this split's pieces are queued, so any split generated while reading this
        // input gets these locations.
        currentSplitLocations = split.getLocations();
        //initialize the record struct for each file
        //and add record to a queue
        for(int i=0; i<num; i++){
            Record r = new Record(split.getPath(i).toString(), split.getOffset(i), split.getLength(i));
            // A piece of 128 MB or more becomes a split of its own and never enters the queues or
            // totalQueueSize.
            if(split.getLength(i) >= 128*MB){  // should not happen
               List<Record>myRecords = new ArrayList<Record>();
               myRecords.add(r);
               addSplit2Results(myRecords);
            }
            else{
                addRecordQueue(r);
            }
        }

        // if total queue size is more than 128MB, pick up files from
        // the tops of queues to a group until this group size is 128MB 
        while(totalQueueSize >= 128*MB){
            // Each call removes at least one piece, because every queued piece is under 128 MB and
            // fits into an empty group, so the loop ends with under 128 MB queued for later
            // inputs.
            generateResult();
        }
    }
}
