/*
 * Opaque handle around the address of a native string-to-string map; getCPtr turns null into
 * address 0, and the constructor's boolean is not stored.
 */
package com.yahoo.ccdi.fetl.base.mapreduce.jni;

public class SWIGTYPE_p_std__mapT_std__string_std__string_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__mapT_std__string_std__string_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_std__string_std__string_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_std__string_std__string_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
