/*
 * Native entry points implemented by the library that Env.LoadLibrary loads, called through Env.
 */
package com.yahoo.uda.fetl.eval;

class EnvJNI {
	public final static native void Set(String env, String value);
	public final static native int CreateLink(String file_name, String link_name);
	public final static native int UnLink(String link_name);
}
