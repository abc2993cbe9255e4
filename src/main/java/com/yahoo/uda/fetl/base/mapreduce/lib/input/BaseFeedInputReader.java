package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * Basefeed specific record reader. It is given a BaseFeedInputSplit, which is supplying multiline
 * string. The number of lines read is divided by the number of lines to determine the progress.
 * Lines that start with a '#' are considered comment lines and are subtracted from both line counts
 * to allow for more accurate progress percentage.
 * 
 */
public class BaseFeedInputReader extends RecordReader<LongWritable, Text> {

  int lineCount;
  int totalLineCount;
  int commentedLineCount;
  ArrayList<String> dhFiles;
  static String UOW_COMMENT = "# UOW";
  static String COMMENT = "#";
  LongWritable key = new LongWritable();
  Text value = new Text();

  private static final Log logger = LogFactory.getLog(BaseFeedInputReader.class);

  public BaseFeedInputReader() {
    lineCount = 0;
    totalLineCount = 0;
    commentedLineCount = 0;
  }

  /**
   * Process the multiline content from BaseFeedInputSplit.
   */
  @Override
  public void initialize(InputSplit split, TaskAttemptContext context) throws IOException,
                                                                      InterruptedException {
    dhFiles = new ArrayList<String>();
    String filenames = ((BaseFeedInputSplit) split).getContent();
    // An empty content yields one empty line, which is returned as a record.
    String[] dhFilesStringArray = filenames.split("\n");

    for (int i = 0; i < dhFilesStringArray.length; i++) {
      dhFiles.add(dhFilesStringArray[i]);
    }

    lineCount = 0;
    commentedLineCount = 0;
    totalLineCount = dhFiles.size();
  }

  // returns the line index as key and the next non-comment line as value.
  @Override
  public boolean nextKeyValue() throws IOException, InterruptedException {
    // The key is the index of the line within the split's content, counting comment lines, so keys
    // can skip numbers.
    if (lineCount >= totalLineCount) {
      return false;
    }

    String dhFile = dhFiles.get(lineCount);

    // Comment lines are logged and counted so that getProgress can leave them out; if only
    // comments remain, the reader returns false.
    while (lineCount < totalLineCount && dhFile.startsWith(COMMENT)) {
      logger.info(dhFile);
      lineCount++; // skipping # lines
      commentedLineCount++;
      if (lineCount >= totalLineCount) {
        return false;
      } else {
        dhFile = dhFiles.get(lineCount);
      }
    }

    logger.debug(dhFile);
    value.set(dhFile);
    key.set(lineCount);
    lineCount++;

    return true;
  }

  @Override
  public LongWritable getCurrentKey() throws IOException, InterruptedException {
    return key;
  }

  @Override
  public Text getCurrentValue() throws IOException, InterruptedException {
    return value;
  }

  @Override
  public synchronized void close() throws IOException {
    // Do nothing.
  }

  /**
   * If all the lines are of equal weight then the progress can be done simply by line progress.
   * 
   * @return (current line count - comment count)/(total line count - comment count)
   * 
   */
  @Override
  public float getProgress() throws IOException, InterruptedException {
    // With 5 lines, 1 of them a comment, and 3 lines consumed including that comment, progress is
    // (3-1)/(5-1) = 0.5. Comments not reached yet are still in the denominator, so progress can
    // jump.
    if ((totalLineCount - commentedLineCount) > 0) {
      return (float) (lineCount - commentedLineCount) / (totalLineCount - commentedLineCount);
    }

    return 1f;
  }
}
