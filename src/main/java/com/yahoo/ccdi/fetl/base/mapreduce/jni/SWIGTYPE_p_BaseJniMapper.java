/*
 * Opaque handle around a native BaseJniMapper address; getCPtr turns null into address 0.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

public class SWIGTYPE_p_BaseJniMapper {
  private long swigCPtr;

  protected SWIGTYPE_p_BaseJniMapper(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_BaseJniMapper() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_BaseJniMapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
