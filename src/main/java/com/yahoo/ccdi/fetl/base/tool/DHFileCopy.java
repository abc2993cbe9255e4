/*
 * Configures and submits a map-only Hadoop job that runs DHFileCopyMapper over records read by
 * BaseFeedFileSplitFormat from dhcopy.input.path, and writes the mapper's emitted lines under
 * dhcopy.output.path. Command-line key=value arguments are copied into the configuration before
 * the JobConf is built from it, so they can supply the dhcopy.* paths. Queue, job name, output
 * compression and map speculative execution get defaults only when they are not already set.
 */
package com.yahoo.ccdi.fetl.base.tool;

import com.yahoo.ccdi.fetl.base.mapred.pipes.BaseFeedFileSplitFormat;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapred.FileOutputFormat;
import org.apache.hadoop.mapred.JobClient;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.util.GenericOptionsParser;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

public class DHFileCopy extends Configured implements Tool {
    public int run(String [] args) throws Exception {
        // An argument such as dhcopy.input.path=/in sets that key, and arguments without '=' are
        // skipped.
        for (String s : args) {
            String [] splits = s.split("=");
            if (splits.length > 1) {
                getConf().set(splits[0], splits[1]);
            }
        }
        // Built after the loop so that the copied arguments are part of the job configuration.
        JobConf jobConf = new JobConf(getConf());
        jobConf.set("mapred.job.queue.name", getConf().get("mapred.job.queue.name", "audience_fetl"));
        jobConf.setJobName(getConf().get("mapred.job.name", "DHFileCopy"));
        jobConf.set("mapred.output.compress", jobConf.get("mapred.output.compress", "false"));
        // Kept off by default because every attempt of the same map creates the same download file
        // path.
        jobConf.set("mapred.map.tasks.speculative.execution", jobConf.get("mapred.map.tasks.speculative.execution", "false"));
        
        System.out.println(getConf().get("dhcopy.input.path"));
        System.out.println(getConf().get("dhcopy.output.path"));
        // The download path is not used here; the mapper reads it in configure and throws if it is
        // unset.
        System.out.println(getConf().get("dhcopy.download.path"));
        

        
        jobConf.setOutputKeyClass(NullWritable.class);
        jobConf.setOutputValueClass(Text.class);
        
        jobConf.setInputFormat(BaseFeedFileSplitFormat.class);
        
        jobConf.setJarByClass(DHFileCopy.class);
        jobConf.setMapperClass(DHFileCopyMapper.class);
        // With no reducers, the mapper's lines are written directly as the job output.
        jobConf.setNumReduceTasks(0);
        
        BaseFeedFileSplitFormat.addInputPath(jobConf, new Path(jobConf.get("dhcopy.input.path")));
        
        FileOutputFormat.setOutputPath(jobConf, new Path(jobConf.get("dhcopy.output.path")));
        
        JobClient.runJob(jobConf);
        
        return 0;
    }
    
    public static void main(String [] args) throws Exception {
        Configuration conf = new Configuration();
        String [] otherArgs = new GenericOptionsParser(conf, args).getRemainingArgs();
        ToolRunner.run(conf, new DHFileCopy(), otherArgs);
    }
}
