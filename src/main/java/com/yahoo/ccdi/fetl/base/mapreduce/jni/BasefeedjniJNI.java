/*
 * Declarations of the native entry points that the shared libraries loaded by
 * Basefeedjni.LoadLibrary must provide. The class is package-private, so callers go through
 * Basefeedjni. Each long argument or result is a native address, and each array argument is used
 * as an in/out parameter.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

class BasefeedjniJNI {
  public final static native void context_set(long jarg1);
  public final static native long context_get();
  public final static native void basemapper_set(long jarg1);
  public final static native long basemapper_get();
  public final static native void configMap_set(long jarg1);
  public final static native long configMap_get();
  public final static native void setConfigMap(String jarg1, String jarg2);
  public final static native void initContext();
  public final static native void initMapper(String jarg1);
  public final static native boolean readFile(int jarg1);
  public final static native void initEventRecord();
  public final static native void updateCounterCleanUp();
  public final static native void updateErrorFileCounter();
  public final static native String printSummaryCounterCleanUp();
  public final static native boolean readEventReord(boolean[] jarg1);
  public final static native String processRecord(byte[] jarg1, int[] jarg2, int[] jarg3, byte[] jarg4, int[] jarg5, int[] jarg6, boolean[] jarg7);
}
