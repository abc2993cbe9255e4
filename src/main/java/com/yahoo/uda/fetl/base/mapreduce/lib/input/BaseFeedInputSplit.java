package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

/**
 * A FileSplit carrying a newline-delimited content of UOW comment lines and file paths. The
 * InputReader splits the content into individual record instances.
 */
public class BaseFeedInputSplit extends FileSplit {
  /**
   * Newline-separated UOW headers and file lines that the reader turns into records.
   */
  private String filenames;

  BaseFeedInputSplit() {
    super();
  }

  BaseFeedInputSplit(FileSplit fileSplit, String argFilename) throws IOException {
    super(fileSplit.getPath(), fileSplit.getStart(), fileSplit.getLength(), fileSplit.getLocations());
    filenames = argFilename;
  }

  @Override
  public void write(DataOutput out) throws IOException {
    // The order of fields here must match readFields: first the FileSplit fields, then the
    // content. Text.writeString encodes the content as UTF-8 with a length prefix.
    super.write(out);
    Text.writeString(out, filenames);
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    super.readFields(in);
    // Filling this field from the stream is the only way a task-side split gets its content,
    // because the no-argument constructor leaves it null.
    filenames = Text.readString(in);
  }

  public String getContent() {
    return filenames;
  }

  @Override
  public long getLength() {
    return super.getLength();
  }

  @Override
  public String[] getLocations() throws IOException {
    return super.getLocations();
  }

  // for Unit test purpose only.
  public void setFileNamesForUnitTest(String filenames) {
    this.filenames = filenames;
  }
}
