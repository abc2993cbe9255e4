package com.yahoo.ccdi.fetl.base.mapred.pipes;

import org.apache.hadoop.mapred.lib.NLineInputFormat;

/**
 * Input format of the DH file copy: every line of the list file is a split of its own, so each
 * download runs in its own map.
 */
public class BaseFeedFileSplitFormat extends NLineInputFormat {
}
