package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import com.yahoo.ccdi.fetl.ETLKey;
import com.yahoo.ccdi.fetl.ETLValue;
import com.yahoo.uda.fetl.eval.Env;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.BytesWritable;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.record.BinaryRecordInput;
import org.apache.log4j.PropertyConfigurator;

/**
 * Extension for Mapper
 */
public class BasefeedMapper extends Mapper<LongWritable,Text,BytesWritable,BytesWritable> {
    
    static String pwd = "";
    static int maxHttpRetries;
    static int connectionTimeout;
    static int readTimeout;
    String counterList = "";
    
    private static final Log logger = LogFactory.getLog(BasefeedMapper.class);
    Configuration conf;
    
    public BasefeedMapper() { 
    }
    
    static {
        try {
            
            PropertyConfigurator.configure("log4j.properties");
            
            pwd = System.getProperty("user.dir");
            String libPath = pwd + "/homey.jar/lib/";
 
            Env.LoadLibrary(libPath);
            Env.Set("ROOT", pwd + "/homey.jar");
            // Print Local Java Library path
            System.out.println( "LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH") );

            logger.info("Load Libraries ...");
            Basefeedjni.LoadLibrary(libPath);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void setup(Context context) throws IOException, InterruptedException {
        
        logger.info("Get configuration ...");
        conf = context.getConfiguration();
        
        maxHttpRetries = conf.getInt("base.max.http.retries", 5);
        connectionTimeout = conf.getInt("base.max.http.connection.timeout", 60)*1000;
        readTimeout = conf.getInt("base.max.http.read.timeout", 60)*1000;
        
        Iterator it = conf.iterator();
        while (it.hasNext()){
            try
            {
                @SuppressWarnings("unchecked")
                Map.Entry<String,String> pairs = (Map.Entry<String,String>) it.next();
                Basefeedjni.setConfigMap(pairs.getKey(), pairs.getValue());
            } catch (NoSuchElementException e) {
                e.printStackTrace();
            }
        }

        Basefeedjni.initContext();
    }
    
    public void printData(byte[] buf, int size) {
        for(int i = 0; i < size; ++i) {
            System.out.format("%s", (char) buf[i]);
        }
    }

    @SuppressWarnings("deprecation")
    void downloadFile (String sourceFile, String localFilePath, Context context) throws IOException, InterruptedException{

        String localFileName;
        File localFile;
        int status_500_retry = 0;

        localFileName  = localFilePath;
        localFile = new File(localFileName);

        // Fetch over HTTP with retries
        if (sourceFile.startsWith("http")) {

            logger.info("downloading " + sourceFile);
            int i = 0;
            while (i < maxHttpRetries) {
                try {
                    long downloadStartTime = System.currentTimeMillis();
                    FileUtils.copyURLToFile(new URL(sourceFile), localFile,connectionTimeout, readTimeout);

                    long elapsedTime = System.currentTimeMillis() - downloadStartTime;
                    float downloadSpeed = (float) localFile.length() / (elapsedTime/1000f);
                    logger.info("downloadSpeed = " + downloadSpeed/1000f + " kbyte/sec");
                    logger.info("download completed size " + localFile.length() + " status_500 retries " + status_500_retry 
                                    + " times, " + "other retries " + i + " times.");
                    break;
                } catch (IOException e) { 
                    e.printStackTrace();                  
                    if( String.valueOf(e.getMessage()).startsWith("Server returned HTTP response code: 500")){
                        //allow for as many retries as needed
                        i--;
                        status_500_retry++;
                        updateCounter("COMMON", "COMMON.HTTP_500_ERRORS", 1, context);
                        int waitTime = 10 + (int) (Math.random()*10);
                        logger.info("http 500 error, will retry in " + waitTime + " secs");
                        Thread.sleep(waitTime * 1000); 
                    } else {
                        updateCounter("COMMON", "COMMON.HTTP_DOWNLOAD_ERRORS", 1, context);
                        int waitTime = 10 + (int) (Math.random()*10);
                        logger.info("http timeout error, retry in " + waitTime + " secs. retry attempt " + i);                
                        Thread.sleep(waitTime * 1000); 
                    }
                }
                i++;
            }
            if (i >= maxHttpRetries) {
                FileUtils.deleteQuietly(localFile);
            }
            logger.info("downloaded " + sourceFile);
            return;
        } else if (sourceFile.startsWith("hdfs")){
            FileSystem hdfsFileSystem = FileSystem.get(conf);
            Path hdfs = new Path(sourceFile);
            long fileSize = 0;
            FileStatus status = null;
            
            try {
                status = hdfsFileSystem.getFileStatus(hdfs);
                
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } 
            fileSize = status.getLen();

            logger.info("downloading " + sourceFile);
            if (hdfsFileSystem.exists(hdfs)) {
                for (int i=1; (i-1) <= maxHttpRetries; i++){
                    InputStream in = null;
                    OutputStream out = null;
                    try{
                        in = hdfsFileSystem.open(hdfs);
                        // write the inputStream to a FileOutputStream
                        out = new BufferedOutputStream(new FileOutputStream(localFilePath));
                        int offset = 0;
                        ((FSDataInputStream)in).seek(offset);
                        IOUtils.copyBytes(in, out, fileSize, true);
                        logger.info("download complete ");
                        break;
                    } catch (Exception e) {
                        IOUtils.cleanup(null, in, out);
                        logger.info("hdfs error, retry..." + i);
                        if ((i-1) == maxHttpRetries) {
                            logger.error("download of " + sourceFile + " failed");
                            FileUtils.deleteQuietly(localFile);
                        }
                    }
                }
            }else{
                 logger.error("File " + sourceFile + " does not exist on HDFS: " );
            }
        }else {
            FileUtils.copyFile( new File(sourceFile), localFile);
        }
    }
    
    
    
    public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
        Runtime rt = Runtime.getRuntime();

        logger.debug(String.format("Free: %d bytes, Total: %d bytes, Max: %d bytes", 
                rt.freeMemory(), rt.totalMemory(), rt.maxMemory()));

        String localFileName;
        String localFilePath;

        localFileName  = "input_data.bin";
        localFilePath  = pwd + "/" + localFileName;
        
        File localFile = new File(localFilePath);

        String line = value.toString();

        // Strip off all comments and trim all whitespace
        line = line.replaceAll("#.*$","");
        line = line.trim();

        if (line.isEmpty()) {
            return;
        }

        final String delims = "\u0001";
        String [] tokens = line.split(delims);
        line = tokens[0].trim();

        logger.info("filename(line): " + line);

        FileUtils.deleteQuietly(localFile);
        downloadFile(line, localFilePath, context);

        // Check if the file was downloaded successfully
        if (!localFile.exists()) {
            logger.error("File " + localFile + " does not exist !!");
            updateCounter("COMMON", "COMMON.ERROR_ACCESS_DH_FILES", 1, context);
            return;
        }
        int fileSize = 0;

        long recordCount = 0;
        Basefeedjni.initMapper(line);
        if(Basefeedjni.readFile(fileSize)){
            Basefeedjni.initEventRecord();
            
            boolean [] flagProcessRecord = new boolean [1];
            boolean [] wasOverSize = new boolean [1];
            int DEFAULT_BUF_SIZE = 1024;
            int [] key_len = new int [1];
            int [] value_len = new int[1];
            int [] key_buf_len = new int[1];
            int [] value_buf_len = new int [1];
            int max_key_buf_len =DEFAULT_BUF_SIZE;
            int max_value_buf_len = 256 *DEFAULT_BUF_SIZE;
            byte [] key_data= new byte [max_key_buf_len];
            byte [] value_data = new byte [max_value_buf_len];
            String partition = null;
            while(Basefeedjni.readEventReord(flagProcessRecord)){
                if(flagProcessRecord[0]){
                    wasOverSize[0] = false;
                    key_buf_len[0] =max_key_buf_len;
                    value_buf_len[0] =max_value_buf_len;
                    partition = Basefeedjni.processRecord(key_data,key_len,key_buf_len,value_data,value_len,value_buf_len,wasOverSize);
                    if(wasOverSize[0]){
                        logger.info("wasOverSize detected !!");              
                        if(key_buf_len[0] > max_key_buf_len) {
                            logger.info("(OverSize) increase key_buf size from " + max_key_buf_len + " to " + key_buf_len[0]);
                            max_key_buf_len = key_buf_len[0];
                            key_data= new byte [max_key_buf_len];
                        }
                        if(value_buf_len[0] > max_value_buf_len) {
                            logger.info("(OverSize) increase value_buf size from " + max_value_buf_len + " to " + value_buf_len[0]);
                            max_value_buf_len = value_buf_len[0];
                            value_data = new byte [max_value_buf_len];
                        }
                        partition = Basefeedjni.processRecord(key_data,key_len,key_buf_len,value_data,value_len,value_buf_len,wasOverSize);
                    }
                    
                    BytesWritable bkey = new BytesWritable(key_data,  key_len[0]);
                    BytesWritable bval = new BytesWritable(value_data, value_len[0]);
                    conf.set("mapreduce.output.fileoutputformat.outputpartition", partition);
                    try {
                         ETLKey validateKey = new ETLKey();
                         ETLValue validateValue = new ETLValue();
                         validateKey.deserialize(
                             new BinaryRecordInput(new ByteArrayInputStream(key_data, 0, 
                             key_len[0])), null);
                         validateValue.deserialize(
                             new BinaryRecordInput(new ByteArrayInputStream(value_data, 0, 
                             value_len[0])), null);
                     }catch (Exception e){
                         e.printStackTrace();
                         updateCounter("COMMON", "COMMON.DH_SKIPPED_EVENTS", 1, context);
                         bkey = null;
                     }
                    if (bkey != null) {
                        context.write(bkey,bval);
                    }
                    recordCount++;
        
                    if ((recordCount % 10000) == 0) {
                        updateCounter("COMMON", "COMMON.DH_EVENTS", 10000, context);
                    }
                }
            }
            Basefeedjni.updateCounterCleanUp();
        }else {
            Basefeedjni.updateErrorFileCounter();
        }
        updateCounter("COMMON", "COMMON.DH_EVENTS", recordCount % 10000, context);
        counterList = Basefeedjni.printSummaryCounterCleanUp();
    }

    private void updateCounter(String counterGroup, String counterName, long value, Context context) {
        context.getCounter(counterGroup, counterName).increment(value);
    }

    private void updateCounter(String counterGroupName, String value, Context context) {
        Long longValue = Long.parseLong(value, 10);
        int index = counterGroupName.indexOf('.');
        
        if (index > 0 ) {
            String counterGroup = counterGroupName.substring(0, index);
            String counterName = counterGroupName.substring(index + 1);
            context.getCounter(counterGroup, counterName).increment(longValue);
        } else {
            context.getCounter("BaseFeed", counterGroupName).increment(longValue);
         }
    }
    
    void updateCounters (String counterList, Context context) {
        
        counterList = counterList.replaceAll("\\s","");
        String [] tokens  = counterList.split(";");
        
        for (String subResult : tokens) {
            String [] subTokens = subResult.split("=");
            if (subTokens.length == 2) {
                updateCounter (subTokens[0], subTokens[1], context);
            } else if (!(subTokens[0].equals(""))) {
                updateCounter (subTokens[0], "0", context);
            }
        }
    }

    @Override
    protected void cleanup(Context context) {
        System.out.println("Clean up ... ");
        System.out.println("counterList string = " + counterList);
        updateCounters(counterList, context);
    }
    
    
}
