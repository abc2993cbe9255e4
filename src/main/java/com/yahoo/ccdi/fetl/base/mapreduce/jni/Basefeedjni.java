/*
 * Static facade that loads the native libraries and forwards every call to the native methods in
 * BasefeedjniJNI. The get/set pairs pass raw native addresses wrapped in handle classes, and a
 * zero address is returned as null. BasefeedMapper calls these methods in this order: one
 * setConfigMap(key, value) per configuration entry, then initContext; for each input file,
 * initMapper, readFile, initEventRecord and a readEventReord/processRecord loop; then the counter
 * cleanup calls.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

import java.io.File;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Basefeedjni {
    private static final Log logger = LogFactory.getLog(Basefeedjni.class);

   /**
    * Loads four shared objects from libPath in this sequence. Only the pipes library is optional
    * and is skipped when its file is absent; System.load throws UnsatisfiedLinkError for any other
    * missing file.
    */
   public static void LoadLibrary(String libPath) {
        logger.info("loading library ... " + libPath + "/libfetl_base_transform_func.so");
       System.load(libPath + "/libfetl_base_transform_func.so");
       File f = new File(libPath + "/libfetl_base_pipes.so");
       if (f.exists()) {
           logger.info("loading library ... " + libPath + "/libfetl_base_pipes.so");
           System.load(libPath + "/libfetl_base_pipes.so");
       }
       logger.info("loading library ... " + libPath + "/libfetl_base_jni.so");        
       System.load(libPath + "/libfetl_base_jni.so");
       logger.info("loading library ... " + libPath + "/libfetl_basefeed_jni.so");
       System.load(libPath + "/libfetl_basefeed_jni.so");
   }

  public static void setContext(SWIGTYPE_p_MockContext value) {
    BasefeedjniJNI.context_set(SWIGTYPE_p_MockContext.getCPtr(value));
  }

  /**
   * A zero native address becomes null; any other address is wrapped without storing the boolean
   * flag.
   */
  public static SWIGTYPE_p_MockContext getContext() {
    long cPtr = BasefeedjniJNI.context_get();
    return (cPtr == 0) ? null : new SWIGTYPE_p_MockContext(cPtr, false);
  }

  public static void setBasemapper(SWIGTYPE_p_BaseJniMapper value) {
    BasefeedjniJNI.basemapper_set(SWIGTYPE_p_BaseJniMapper.getCPtr(value));
  }

  public static SWIGTYPE_p_BaseJniMapper getBasemapper() {
    long cPtr = BasefeedjniJNI.basemapper_get();
    return (cPtr == 0) ? null : new SWIGTYPE_p_BaseJniMapper(cPtr, false);
  }

  public static void setConfigMap(SWIGTYPE_p_std__mapT_std__string_std__string_t value) {
    BasefeedjniJNI.configMap_set(SWIGTYPE_p_std__mapT_std__string_std__string_t.getCPtr(value));
  }

  public static SWIGTYPE_p_std__mapT_std__string_std__string_t getConfigMap() {
    long cPtr = BasefeedjniJNI.configMap_get();
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__mapT_std__string_std__string_t(cPtr, false);
  }

  /**
   * Adds one key/value pair natively, unlike the pointer overload above, which replaces the whole
   * map by address.
   */
  public static void setConfigMap(String key, String value) {
    BasefeedjniJNI.setConfigMap(key, value);
  }

  public static void initContext() {
    BasefeedjniJNI.initContext();
  }

  public static void initMapper(String filename) {
    BasefeedjniJNI.initMapper(filename);
  }

  /**
   * BasefeedMapper always passes 0 here.
   */
  public static boolean readFile(int fileSize) {
    return BasefeedjniJNI.readFile(fileSize);
  }

  public static void initEventRecord() {
    BasefeedjniJNI.initEventRecord();
  }

  public static void updateCounterCleanUp() {
    BasefeedjniJNI.updateCounterCleanUp();
  }

  public static void updateErrorFileCounter() {
    BasefeedjniJNI.updateErrorFileCounter();
  }

  public static String printSummaryCounterCleanUp() {
    return BasefeedjniJNI.printSummaryCounterCleanUp();
  }

  /**
   * The one-element array is an out parameter: BasefeedMapper loops while this returns true and
   * calls processRecord only when element 0 is true.
   */
  public static boolean readEventReord(boolean[] flagProcessRecord) {
    return BasefeedjniJNI.readEventReord(flagProcessRecord);
  }

  /**
   * Key and value bytes are written into the caller's arrays, with lengths returned in key_len[0]
   * and value_len[0]. When wasOverSize[0] comes back true, the *_buf_len entries hold larger
   * sizes, and BasefeedMapper reallocates the arrays and calls again. The returned string is the
   * partition name.
   */
  public static String processRecord(byte[] key_data, int[] key_len, int[] key_buf_len, byte[] value_data, int[] value_len, int[] value_buf_len, boolean[] wasOverSize) {
    return BasefeedjniJNI.processRecord(key_data, key_len, key_buf_len, value_data, value_len, value_buf_len, wasOverSize);
  }

}
