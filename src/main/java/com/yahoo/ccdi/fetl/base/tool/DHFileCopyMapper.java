package com.yahoo.ccdi.fetl.base.tool;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.MapReduceBase;
import org.apache.hadoop.mapred.Mapper;
import org.apache.hadoop.mapred.OutputCollector;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.util.Progressable;

/**
 * A Mapper that downloads each URL listed in its input into the
 * configured download path and emits the name of the written file.
 * Empty lines and lines starting with '#' are passed through.
 */
public class DHFileCopyMapper extends MapReduceBase implements
Mapper<LongWritable, Text, NullWritable, Text> {
    
    static String splitChar = "\u0001"; 
    private FileSystem fs;
    String[] strArray;
    String fileName;
    String downloadPath;
    
    
    
	// Target file name is the f= parameter of the locator, with '/' replaced by '_'
	String localCachePath(String dhResourceLocator) {
	    String fileName = dhResourceLocator.split("f=")[1];
		fileName = fileName.split("&sig")[0];
		fileName = fileName.replace("/", "_");	
		fileName = downloadPath + fileName;
		return fileName;
	}
    
    public void map(LongWritable key, Text value,
            OutputCollector<NullWritable, Text> output, Reporter reporter) throws IOException {
        String inputString = value.toString();
        if ( inputString == null || inputString.length() == 0 || inputString.startsWith("#") ) {
        	System.out.println("Comment: "+value);
        	output.collect(null,value);
        	return;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
        	strArray = inputString.split(splitChar);


        	fileName = localCachePath(strArray[0]);


        	System.out.println("http File: " + strArray[0] + "\t To File : " + fileName);
        	

        	URL url = new URL(strArray[0]);
        	URLConnection urlC = url.openConnection();

        	in = urlC.getInputStream();
        	
        	out = fs.create(new Path(fileName), new Progressable() {
        		@Override
        		public void progress() {
        			System.out.print(".");
        		}
        	});
        	
        	IOUtils.copyBytes(in, out, (new Integer(strArray[1])), true);
        	IOUtils.closeStream(in);
        	IOUtils.closeStream(out);
        	
        	System.out.println("done!");

        	output.collect(null, new Text(fileName));
        	
        } catch (Exception e) {
        	System.out.println("ERROR! "+e.getMessage());
        	IOUtils.closeStream(in);
        	IOUtils.closeStream(out);
        	throw new IOException("cannot copy " + inputString, e);
        }
    }
    
	@Override
	public void configure(JobConf jobConf) {
        try {
            fs = FileSystem.get(jobConf);
        } catch (IOException exception) {
            throw new RuntimeException(exception.getMessage());
        }

        downloadPath = jobConf.get("dhcopy.download.path");
        if ( downloadPath == null ) {
        	throw new RuntimeException("dhcopy.download.path is not set in the job configuration");
        }
        downloadPath = downloadPath.trim();
        if ( !downloadPath.endsWith("/") ) {
        	downloadPath += "/";
        }

	}
}
