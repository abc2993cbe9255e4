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

import org.apache.avro.file.DataFileReader;
import org.apache.avro.file.SeekableInput;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.avro.io.DatumReader;
import org.apache.avro.mapred.FsInput;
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
 * This Mapper performs Hadoop Map functions by calling Base Feed JNI methods
 * 
 *
 */
public class BasefeedCombineMapper extends Mapper<LongWritable, Text, BytesWritable, BytesWritable> {

	static String pwd = "";
	String counterList = "";
        static int maxHttpRetries;
        static int connectionTimeout;
        static int readTimeout;

	private final static Log logger = LogFactory.getLog(BasefeedCombineMapper.class);

	// Load Base Feed JNI library
	static {
		try {                
			PropertyConfigurator.configure("log4j.properties");  
			pwd = System.getProperty("user.dir");
			String libPath = pwd + "/homey.jar/lib/";

			Env.LoadLibrary(libPath);
			Env.Set("ROOT", pwd + "/homey.jar");
			
			System.out.println("LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH"));

			logger.info("Load Libraries ...");
			Basefeedjni.LoadLibrary(libPath);

		}
		catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	Configuration conf;


	protected void setup(Context context) throws IOException, InterruptedException {
		logger.info("Get configuration ...");
		conf = context.getConfiguration();
		maxHttpRetries = conf.getInt("base.max.http.retries", 5);
                connectionTimeout = conf.getInt("base.max.http.connection.timeout", 60)*1000;
                readTimeout = conf.getInt("base.max.http.read.timeout", 60)*1000;


		Iterator<Map.Entry<String, String>> it = conf.iterator();
		while (it.hasNext()) {
			try {
				Map.Entry<String,String> pairs = it.next();
				Basefeedjni.setConfigMap(pairs.getKey(), pairs.getValue());                
			} 
			catch (NoSuchElementException e) {
				e.printStackTrace();
			}	
		}

		Basefeedjni.initContext();

	}

	public void printData(byte[] buf, int size) {
		for (int i = 0; i < size; i++) {
			System.out.format("%s", (char)buf[i]);
		}
	}

	void downloadSplitHdfsFile(String sourceFile, String localFilePath, long headerSize, long dataOffset, long dataSize)
	throws IOException, InterruptedException {        
		if (sourceFile.startsWith("hdfs")) {
			// get file from HDFS
			FileSystem hdfsFileSystem = FileSystem.get(conf);
			Path hdfs = new Path(sourceFile);

			long fileSize = 0;
			FileStatus status = null;
			try {
				status = hdfsFileSystem.getFileStatus(hdfs);
			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			fileSize = status.getLen();
			logger.info("downloading " + sourceFile);
			logger.info("headerSize =  " + headerSize);
			logger.info("dataOffset =  " + dataOffset);
			logger.info("dataSize =  " + dataSize);

			if(hdfsFileSystem.exists(hdfs)){  
				long downloadStartTime = System.currentTimeMillis();
				int attempt = 1;
				while (attempt - 1 <= maxHttpRetries) {
					FSDataInputStream in = null;
					OutputStream out = null;
					try {
						in = hdfsFileSystem.open(hdfs);
						out = new BufferedOutputStream(new FileOutputStream(localFilePath));         
						in.seek(0);
						IOUtils.copyBytes(in, out,  headerSize, false);
						in.close();
						in = hdfsFileSystem.open(hdfs);
						in.seek(dataOffset);
						IOUtils.copyBytes(in, out, dataSize, true);
						logger.info("download complete ");
					} 
					catch (Exception e) {
						IOUtils.cleanup(null, in, out);
						logger.info("hdfs error, retry..." + attempt);
						if (attempt - 1 == maxHttpRetries) {
							logger.error("download of " + sourceFile + " failed");
							FileUtils.deleteQuietly(new File(localFilePath));
							return;
						}
						attempt++;
						continue;
					}
					break;
				}
				long elapsedTime = System.currentTimeMillis() - downloadStartTime;
				float downloadSpeed = (headerSize + dataSize)  / (elapsedTime / 1000f); // bytes/sec
				logger.info("downloadSpeed = " + downloadSpeed/1000f + " kbyte/sec");
				logger.info("download completed size " + (headerSize + dataSize));
			}
			else{
				logger.error("File " + sourceFile + " does not exist on HDFS: ");
			}
		}
	}

	void downloadFile(String sourceFile, String localFilePath, Context context) 
	throws IOException, InterruptedException {
		File localFile = new File(localFilePath);
		if (sourceFile.startsWith("http")) {
			logger.info("downloading " + sourceFile);
                        int attempt = 0;
			int attempt500 = 0;
			while (attempt < maxHttpRetries) {
				try {
					long downloadStartTime = System.currentTimeMillis();
					FileUtils.copyURLToFile(new URL(sourceFile), localFile, connectionTimeout, readTimeout );
					long elapsedTime = System.currentTimeMillis() - downloadStartTime;
					float downloadSpeed  = localFile.length() / (elapsedTime / 1000f); // bytes/sec
					logger.info("downloadSpeed = " + downloadSpeed/1000f + " kbyte/sec");
					logger.info("download completed size " + localFile.length()
						+ " status_500 retries " + attempt500 + " times, "
						+ "other retries " + attempt + " times."
						);
				}
				catch (IOException e) {
					e.printStackTrace();
					if (String.valueOf(e.getMessage()).startsWith("Server returned HTTP response code: 500")) {
						attempt--;
						attempt500++;
						updateCounter("COMMON", "COMMON.HTTP_500_ERRORS", 1, context);
						int waitTime = 10+ (int) (Math.random() * 10);
						logger.info("http 500 error, will retry in " + waitTime + " secs");
						Thread.sleep(waitTime*1000);
					}
					else {
						updateCounter("COMMON", "COMMON.HTTP_DOWNLOAD_ERRORS", 1, context);
						int waitTime = 10+ (int) (Math.random() * 10);
						logger.info("http timeout error, retry in " + waitTime + " secs. retry attempt " + attempt);
						Thread.sleep(waitTime*1000);
					}
				attempt++;
				continue;
				}
			break;
			}
			if (attempt >= maxHttpRetries) {
				FileUtils.deleteQuietly(localFile);
			}
			logger.info("downloaded " + sourceFile);
		} 
		else if (sourceFile.startsWith("hdfs")) {
			// get file from HDFS
			FileSystem hdfsFileSystem = FileSystem.get(conf);
			Path hdfs = new Path(sourceFile);

			long fileSize = 0;
			FileStatus status = null;
			try {
				status = hdfsFileSystem.getFileStatus(hdfs);
			} 
			catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
			fileSize = status.getLen();
			logger.info("downloading " + sourceFile);

			if(hdfsFileSystem.exists(hdfs)){  
				long downloadStartTime = System.currentTimeMillis();
				int attempt = 1;
				while (attempt - 1 <= maxHttpRetries) {
					InputStream in = null;
					OutputStream out = null;
					try {
						in = hdfsFileSystem.open(hdfs);
						out = new BufferedOutputStream(new FileOutputStream(localFilePath)); 
						int offset = 0;
						((FSDataInputStream)in).seek(offset);
						IOUtils.copyBytes(in, out, fileSize, true);
						logger.info("download complete ");
					} 
					catch (Exception e) {
						IOUtils.cleanup(null, in, out);
						logger.info("hdfs error, retry..." + attempt);
						if (attempt - 1 == maxHttpRetries) {
							logger.error("download of " + sourceFile + " failed");
							FileUtils.deleteQuietly(new File(localFilePath));
							return;
						}
						attempt++;
						continue;
					}
					break;
				}
				long elapsedTime = System.currentTimeMillis() - downloadStartTime;
				float downloadSpeed = fileSize  / (elapsedTime / 1000f); // bytes/sec
				logger.info("downloadSpeed = " + downloadSpeed/1000f + " kbyte/sec");
				logger.info("download completed size " + fileSize);
			}
			else{
				logger.error("File " + sourceFile + " does not exist on HDFS: ");
			}
		} 
		else {
			FileUtils.copyFile(new File(sourceFile), localFile);
		}
	}

	public void map(LongWritable key, Text value, Context context) 
	throws IOException, InterruptedException {

		Runtime rt = Runtime.getRuntime();
		logger.debug(String.format("Free: %d bytes, Total: %d bytes, Max: %d bytes",
				rt.freeMemory(), rt.totalMemory(), rt.maxMemory()));

		String localFileName = "input_data.bin";
		String localFilePath = pwd + "/" + localFileName;

		File localFile = new File(localFilePath);

		String line = value.toString();
		line = line.replaceAll("#.*$", "");
		line = line.trim();
		if(line==null || line.isEmpty()) {
			// skip any blank or comment lines.
			return; 
		} 

		String delims = "\u0001";
		String[] tokens = line.split(delims);
		line = tokens[0].trim();
		logger.info("filename(line): " + line);
		long fileSize = 0; 
		long splitStartOffset = 0;
		long splitSize = 0;

		FileUtils.deleteQuietly(localFile);

		if (tokens.length == 4 && line.startsWith("hdfs")) {
			fileSize = Long.parseLong(tokens[1], 10);
			splitStartOffset = Long.parseLong(tokens[2], 10);
			splitSize = Long.parseLong(tokens[3], 10);
			logger.info("fileSize: " + fileSize);
			logger.info("splitStartOffset: " + splitStartOffset);
			logger.info("splitSize: " + splitSize);


			if (fileSize == splitSize) {
				downloadFile(line, localFilePath, context);
			}
			else {
				Path inputPath = new Path(line);
				SeekableInput sin = new FsInput(inputPath, conf);
				DatumReader<GenericRecord> datumReader = new GenericDatumReader<GenericRecord>();
				DataFileReader<GenericRecord> dataFileReader = new DataFileReader<GenericRecord>(sin,datumReader);
				dataFileReader.sync(0);
				long headerSize = dataFileReader.tell();
				dataFileReader.sync(splitStartOffset);
				long dataStartOffset = dataFileReader.tell();
				long dataEndOffset = 0; 
				long splitEndOffset =  splitStartOffset + splitSize;
				if (splitEndOffset >= fileSize) {
					dataEndOffset = fileSize;
				}
				else {
					dataFileReader.sync(splitEndOffset);
					dataEndOffset = dataFileReader.tell();
				}
				dataFileReader.close();
				long dataSize = dataEndOffset - dataStartOffset; 
				downloadSplitHdfsFile(line, localFilePath, headerSize, dataStartOffset, dataSize);	
			}
		}
		else {
			downloadFile(line, localFilePath, context); 
		}


		if (!localFile.exists()){
			logger.error("File " + localFile + " does not exist !!");
			updateCounter("COMMON", "COMMON.ERROR_ACCESS_DH_FILES", 1, context);
			return;
		} 

		long recordCount = 0;
		Basefeedjni.initMapper(line);

		if ( Basefeedjni.readFile(0)) {
			Basefeedjni.initEventRecord();
			boolean[] flagProcessRecord = new boolean[1];
			boolean[] wasOverSize = new boolean[1];

			int DEFAULT_BUF_SIZE = 1024;
			int[] keyLen = new int[1];
			int[] valueLen = new int[1];
			int[] keyBufLen = new int[1];
			int[] valueBufLen = new int[1];

			int maxKeyBufLen = DEFAULT_BUF_SIZE;
			int maxValueBufLen = DEFAULT_BUF_SIZE * 256;
			byte[] keyData = new byte[maxKeyBufLen];
			byte[] valueData = new byte[maxValueBufLen];
			String partition = null;

			while (Basefeedjni.readEventReord(flagProcessRecord)) {          
				if (flagProcessRecord[0]) {
					wasOverSize[0] = false;
					keyBufLen[0] = maxKeyBufLen;
					valueBufLen[0] = maxValueBufLen;
					partition = Basefeedjni.processRecord(keyData, keyLen, keyBufLen,
							valueData, valueLen, valueBufLen, wasOverSize);

					if (wasOverSize[0]) {
						logger.info("wasOverSize detected !!");
						if (keyBufLen[0] > maxKeyBufLen) {
							logger.info("(OverSize) increase key_buf size from " + maxKeyBufLen + " to " + keyBufLen[0]);
							maxKeyBufLen = keyBufLen[0];
							keyData = new byte[maxKeyBufLen];
						}
						if (valueBufLen[0] > maxValueBufLen) {
							logger.info("(OverSize) increase value_buf size from " + maxValueBufLen + " to " + valueBufLen[0]);
							maxValueBufLen = valueBufLen[0];
							valueData = new byte[maxValueBufLen];
						}
						partition = Basefeedjni.processRecord(keyData, keyLen, keyBufLen,
								valueData, valueLen, valueBufLen, wasOverSize);
					}

					BytesWritable bkey = new BytesWritable(keyData, keyLen[0]);
					BytesWritable bval = new BytesWritable(valueData, valueLen[0]);

					conf.set("mapreduce.output.fileoutputformat.outputpartition", partition);

					// skip records whose key or value fail to deserialize
					try {
						ETLKey validateKey = new ETLKey();
						ETLValue validateValue = new ETLValue();

						validateKey.deserialize(new BinaryRecordInput(new ByteArrayInputStream(keyData, 0, keyLen[0])), null);
						validateValue.deserialize(new BinaryRecordInput(new ByteArrayInputStream(valueData, 0, valueLen[0])), null);
					}
					catch (Exception e) {
						e.printStackTrace();
						updateCounter("COMMON", "COMMON.DH_SKIPPED_EVENTS", 1, context);
						bkey = null;
					}
					if (bkey != null) {
						context.write(bkey, bval);
					}

					recordCount++;
					if (recordCount % 10000 == 0) {
						updateCounter("COMMON", "COMMON.DH_EVENTS", 10000, context);
					}
				} // end of if (flagProcessRecord[0])
			} // end of while

			// clean up
			Basefeedjni.updateCounterCleanUp();

		}
		else { 
			Basefeedjni.updateErrorFileCounter();
		}

		updateCounter("COMMON", "COMMON.DH_EVENTS", recordCount % 10000, context);
		counterList = Basefeedjni.printSummaryCounterCleanUp(); 
	}

	private void updateCounter(String counterGroup, String counterName, long count, Context context) {
		context.getCounter(counterGroup, counterName).increment(count);
	}

	private void updateCounter(String counterGroupName, String value, Context context) {
		Long longValue = Long.parseLong(value, 10);
		int index = counterGroupName.indexOf('.');
		if (index > 0) {
			String counterGroup = counterGroupName.substring(0, index);
			String counterName = counterGroupName.substring(index + 1);
			context.getCounter(counterGroup, counterName).increment(longValue);
		}
		else {
			context.getCounter("BaseFeed", counterGroupName).increment(longValue);
		}
	}

	void updateCounters(String counterList, Context context) {
		// remove all space
		counterList = counterList.replaceAll("\\s", "");
		// split string 
		String[] tokens = counterList.split(";");
		for (String subResult: tokens) {
			String[] subTokens = subResult.split("=");
			if (subTokens.length == 2) {
				updateCounter(subTokens[0], subTokens[1], context); 
			} 
			else if (!subTokens[0].equals("")) {
				updateCounter(subTokens[0], "0", context);
			}
		}
	}

	protected void cleanup(Context context) {
		System.out.println("Clean up ... ");
		System.out.println("counterList string = " + counterList);
		updateCounters(counterList, context);
	}
      
}
