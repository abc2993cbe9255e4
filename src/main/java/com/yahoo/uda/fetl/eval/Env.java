/*
 * Loads the JNI library from a given directory and forwards environment-variable and link calls to
 * its native methods, so LoadLibrary must run before the others.
 */
package com.yahoo.uda.fetl.eval;

public class Env {

	public static void LoadLibrary(String libPath) {

		String myLibraryPath = libPath +"/libfetl_env_jni.so";
		System.out.println("LOADING library " + myLibraryPath);
		System.load(myLibraryPath);
	}
	
	public static void Set(String env, String value){
		EnvJNI.Set(env, value);
	}

	public static int CreateLink(String file_name, String link_name){
		return EnvJNI.CreateLink(file_name, link_name);
	}
	
	public static int UnLink(String link_name){
		return EnvJNI.UnLink(link_name);
	}

}
