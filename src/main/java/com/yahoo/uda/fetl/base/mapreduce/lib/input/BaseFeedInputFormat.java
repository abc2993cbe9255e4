package com.yahoo.uda.fetl.base.mapreduce.lib.input;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

/**
 * Basefeed specific input format. Handles records that are in the following format:
 * 
 * # UOW 123456703_0_0 456
 * /dh_dmx_root/store=112961305/library=220776/1454420297.bf.lzo
 * /dh_dmx_root/store=112961305/library=220776/1454420298.bf.lzo
 * /dh_dmx_root/store=112961305/library=220776/14546743299.bf.lzo
 * 
 */
public class BaseFeedInputFormat extends FileInputFormat<LongWritable, Text> {

  /**
   * Marks the start of a UOW block; a line is treated as a header only if it begins with exactly
   * this text, space included.
   */
  static String UOW_COMMENT = "# UOW";

  /**
   * Inclusive on both ends, so a Range built from one value matches that value alone.
   */
  public class Range<T extends Comparable> {

    private T from = null;
    private T to = null;

    public Range(T start, T end) {
      from = start;
      to = end;
    }

    public boolean contains(T value) {
      return from.compareTo(value) <= 0 && to.compareTo(value) >= 0;
    }
  }

  // look for '#UOW filter parameters
  class BaseFeedUOWFilter {

    List<Range<Integer>> inputArray;

    /**
     * A null or empty input leaves inputArray null, and callers treat that as "no filter". Each
     * comma-separated part is either one number or "low-high"; a part that is not an integer makes
     * Integer.valueOf throw NumberFormatException.
     */
    BaseFeedUOWFilter(String input) {
      if (input != null && !input.isEmpty()) {
        inputArray = new ArrayList<Range<Integer>>();
        String[] commaSplits = input.split(",");
        for (String s : commaSplits) {
          if (s.contains("-")) {
            String[] innerSplits = s.split("-");
            inputArray.add(new Range<Integer>(Integer.valueOf(innerSplits[0]), Integer
                .valueOf(innerSplits[1])));
          } else {
            inputArray.add(new Range<Integer>(Integer.valueOf(s), Integer.valueOf(s)));
          }
        }
      }
    }

    public List<Range<Integer>> getInputArray() {
      return inputArray;
    }
  }

  /**
   * Read a line from an InputStream using "\n" as the line delimiter.
   * 
   * @param in
   *          The InputStream to read from.
   * 
   * @return The next line returned from the InputStream without the trailing "\n", or null if end
   *         of stream has been reached.
   * 
   * @throws IOException
   *           Read failure while reading the InputStream.
   */
  public String readLine(InputStream in) throws IOException {
    String line = null;
    int c;

    // The stream is read one byte at a time and each byte is cast to a char, so only single-byte
    // characters come out as written. A carriage return before the newline stays in the line.
    while ((c = in.read()) != -1) {
      // The line stays null until a byte is read, which tells an empty line apart from end of
      // stream.
      if (line == null) {
        line = ""; // Lazy-init to save some memory.
      }

      if (c == 10) { // 10 is '\n'.
        break;
      }

      line += (char) c;
    }

    return line;
  }

  public String readLinesFromFile(FileSystem fs, Path path) throws IOException {
    InputStream inputStream = fs.open(path);
    // The first line of the result is a generated UOW header naming the file, so the whole file
    // becomes one block that starts with a header.
    String readString = new String(UOW_COMMENT + ": " + path.toString());

    if (inputStream != null) {
      String inputLine;

      while ((inputLine = this.readLine(inputStream)) != null) {
        readString += "\n" + inputLine;
      }

      inputStream.close();
    }

    return readString;
  }

  public ArrayList<String> splitLinesFromFile(Configuration conf, FileSystem fs, Path path)
                                                                                           throws IOException {
    ArrayList<String> result = new ArrayList<String>();
    String uowString = new String("");
    InputStream inputStream = fs.open(path);

    if (inputStream != null) {
      boolean UOW_Matched = false;
      List<Range<Integer>> inputRanges = null;
      String uowNumber = conf.get("basefeed.input.uow");
      if (uowNumber != null) {
        inputRanges = new BaseFeedUOWFilter(uowNumber).getInputArray();
      }
      String inputLine;

      // Groups lines into one string per UOW header. When basefeed.input.uow is set, only blocks
      // whose header ends in a number inside a configured range are kept.
      while ((inputLine = this.readLine(inputStream)) != null) {
        if (inputLine.startsWith(UOW_COMMENT)) {
          // look for a match in the list of configured '#UOW parameters
          UOW_Matched = false;
          if (inputRanges != null && inputRanges.size() > 0) {
            String[] splits = inputLine.split(" ");
            for (Range<Integer> r : inputRanges) {
              // The UOW number is the last space-separated token of the header; for "# UOW
              // 123456703_0_0 456" that is 456. A token that is not an integer throws.
              if (r.contains(Integer.valueOf(splits[splits.length - 1]))) {
                UOW_Matched = true;
                break;
              }
            }
          }

          // if a match is found in '#UOW then start adding the lines else skip to next
          if (inputRanges != null && !UOW_Matched) {
            continue;
          }
          // New UOW found. Save old one and start the new one.
          if (uowString.equals("")) {
            uowString += inputLine;
          } else {
            result.add(uowString);

            uowString = new String(inputLine);
          }
        } else {
          // UOW_Comment & Content of this UOW will be ignored if UOW not matched for this UOW in
          // '#UOW
          if (inputRanges != null && !UOW_Matched) {
            continue;
          }
          // While no header has matched yet, UOW_Matched is false, so under a filter, lines before
          // the first header are dropped.
          uowString += "\n" + inputLine;
          continue;
        }

      }
      // Save the last UOW.
      result.add(uowString);

      inputStream.close();
    }

    return result;
  }

  @Override
  public List<InputSplit> getSplits(JobContext context) throws IOException {
    // Every split reuses the path, offset, length and locations of the first file split. Each
    // directory is listed directly, not recursively.
    List<InputSplit> fileInputSplits = super.getSplits(context);
    ArrayList<InputSplit> result = new ArrayList<InputSplit>();

    Configuration conf = context.getConfiguration();
    FileSystem fs = FileSystem.get(conf);
    for (Path dir : getInputPaths(context)) {
      FileStatus[] fileStatus = fs.listStatus(dir);

      // A directory holding exactly one file is split per UOW block. With more files, each file
      // becomes one split with a generated header.
      if (fileStatus.length == 1) {
        FileStatus file = fileStatus[0];
        Path filePath = file.getPath();
        ArrayList<String> splitLines = splitLinesFromFile(conf, fs, filePath);

        for (int i = 0; i < splitLines.size(); i++) {
          result.add(new BaseFeedInputSplit((FileSplit) fileInputSplits.get(0), splitLines.get(i)));
        }
      } else {
        for (FileStatus file : fileStatus) {
          Path filePath = file.getPath();
          result.add(new BaseFeedInputSplit((FileSplit) fileInputSplits.get(0), readLinesFromFile(
              fs, filePath)));
        }
      }
    }

    return result;
  }

  @Override
  public RecordReader<LongWritable, Text> createRecordReader(InputSplit split,
                                                             TaskAttemptContext context)
                                                                                        throws IOException,
                                                                                        InterruptedException {
    BaseFeedInputReader baseFeedInputReader = new BaseFeedInputReader();
    baseFeedInputReader.initialize(split, context);
    return baseFeedInputReader;
  }

}
