/*
 * Opaque handle around a native MockContext address; getCPtr turns null into address 0.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

public class SWIGTYPE_p_MockContext {
  private long swigCPtr;

  protected SWIGTYPE_p_MockContext(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_MockContext() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_MockContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
