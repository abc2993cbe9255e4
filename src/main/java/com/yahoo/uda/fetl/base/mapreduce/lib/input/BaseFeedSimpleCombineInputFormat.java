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
public class BaseFeedSimpleCombineInputFormat extends FileInputFormat<LongWritable, Text> {

  static String UOW_COMMENT = "# UOW";
  final int SPLIT_SIZE = 128 * 1024 * 1024; // 128 MB
  final String DELIMS = "\u0001";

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

    while ((c = in.read()) != -1) {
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

      while ((inputLine = this.readLine(inputStream)) != null) {
        if (inputLine.startsWith(UOW_COMMENT)) {
          // look for a match in the list of configured '#UOW parameters
          UOW_Matched = false;
          if (inputRanges != null && inputRanges.size() > 0) {
            String[] splits = inputLine.split(" ");
            for (Range<Integer> r : inputRanges) {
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

  static public boolean isNumeric(String str) {
    try {
      @SuppressWarnings("unused")
      long value = Long.parseLong(str);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }

  class Record {
    String filename;
    long fileSize;
    long splitStartOffset;
    long splitSize;

    Record(String filename, long fileSize, long splitStartOffset, long splitSize) {
      this.filename = filename;
      this.fileSize = fileSize;
      this.splitStartOffset = splitStartOffset;
      this.splitSize = splitSize;
    }
  }

  ArrayList<String> splitUow(String uowLines) {
    ArrayList<String> results = new ArrayList<String>();
    ArrayList<Record> smallSizeRecords = new ArrayList<Record>();
    ArrayList<Record> bigSizeRecords = new ArrayList<Record>();

    String UOW_Line = UOW_COMMENT + "temp";
    String[] lines = uowLines.split("\n");
    boolean isFoundUowComment = false;
    boolean isFoundUowSizeData = false;
    long totalSize = 0;

    for (String line : lines) {

      if (line.startsWith(UOW_COMMENT) && !isFoundUowComment) {
        UOW_Line = line;
        isFoundUowComment = true;
      } else if (!line.trim().startsWith("#")) {
        String[] tokens = line.split(DELIMS);
        if (tokens.length == 2 && isNumeric(tokens[1])) {
          isFoundUowSizeData = true;
          long size = Long.parseLong(tokens[1], 10);

          Record r = new Record(tokens[0], size, 0, size);
          if (size < SPLIT_SIZE) {
            smallSizeRecords.add(r);
          } else {
            bigSizeRecords.add(r);
          }

          totalSize += size;

        }
      }
    }

    if (isFoundUowSizeData && totalSize > SPLIT_SIZE) {

      int uowCount = 0;
      String newUowLines = "";

      // for bigSizeRecords, split the files first
      if (bigSizeRecords.size() > 0) {
        // cut files of at least SPLIT_SIZE into SPLIT_SIZE chunks
        for (Record r : bigSizeRecords) {
          long unprocessedFileSize = r.fileSize;
          long fileOffset = 0;

          while (unprocessedFileSize >= SPLIT_SIZE) {
            newUowLines = UOW_Line + "-big-" + uowCount + "\n";
            newUowLines += r.filename + DELIMS + r.fileSize + DELIMS + fileOffset + DELIMS
                + SPLIT_SIZE + "\n";
            results.add(newUowLines);

            fileOffset += SPLIT_SIZE;
            unprocessedFileSize -= SPLIT_SIZE;
            uowCount++;
          }

          if (unprocessedFileSize > 0) {
            Record remainder = new Record(r.filename, r.fileSize, fileOffset, unprocessedFileSize);
            smallSizeRecords.add(remainder);
          }
        }
      }

      // handle smallSizeRecords and leftover from bigSizeRecords
      if (smallSizeRecords.size() > 0) {
        newUowLines = UOW_Line + "-small-" + uowCount + "\n";
        long newTotalSize = 0;

        for (Record r : smallSizeRecords) {
          newTotalSize += r.splitSize;
          if (newTotalSize <= SPLIT_SIZE) {

            newUowLines += r.filename + DELIMS + r.fileSize + DELIMS + r.splitStartOffset + DELIMS
                + r.splitSize + "\n";
          } else {
            results.add(newUowLines);
            uowCount++;

            // start new record
            newTotalSize = r.splitSize;
            newUowLines = UOW_Line + "-small-" + uowCount + "\n";
            newUowLines += r.filename + DELIMS + r.fileSize + DELIMS + r.splitStartOffset + DELIMS
                + r.splitSize + "\n";
          }
        }

        results.add(newUowLines);
      }

      return results;
    } else {
      results.add(uowLines);
      return results;
    }
  }

  @Override
  public List<InputSplit> getSplits(JobContext context) throws IOException {
    List<InputSplit> fileInputSplits = super.getSplits(context);
    ArrayList<InputSplit> result = new ArrayList<InputSplit>();

    Configuration conf = context.getConfiguration();
    FileSystem fs = FileSystem.get(conf);
    for (Path dir : getInputPaths(context)) {
      FileStatus[] fileStatus = fs.listStatus(dir);

      if (fileStatus.length == 1) {
        FileStatus file = fileStatus[0];
        Path filePath = file.getPath();

        ArrayList<String> splitLines = splitLinesFromFile(conf, fs, filePath);

        for (int i = 0; i < splitLines.size(); i++) {
          String uowLines = splitLines.get(i);
          ArrayList<String> splitUowLines = splitUow(uowLines);
          for (String splitUowLine : splitUowLines) {
            result.add(new BaseFeedInputSplit((FileSplit) fileInputSplits.get(0), splitUowLine));
          }
        }

      } else {
        for (FileStatus file : fileStatus) {
          Path filePath = file.getPath();
          String uowLines = readLinesFromFile(fs, filePath);

          ArrayList<String> splitUowLines = splitUow(uowLines);
          for (String splitUowLine : splitUowLines) {
            result.add(new BaseFeedInputSplit((FileSplit) fileInputSplits.get(0), splitUowLine));
          }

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
