/*
 * Stand-in for libfetl_env_jni.so, the native side of com.yahoo.uda.fetl.eval.EnvJNI: it sets a
 * variable of the process environment, and makes and removes symbolic links.
 */
#include <jni.h>
#include <stdlib.h>
#include <unistd.h>

JNIEXPORT void JNICALL Java_com_yahoo_uda_fetl_eval_EnvJNI_Set(JNIEnv *env, jclass cls,
    jstring name, jstring value)
{
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *v = (*env)->GetStringUTFChars(env, value, NULL);
    setenv(n, v, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT jint JNICALL Java_com_yahoo_uda_fetl_eval_EnvJNI_CreateLink(JNIEnv *env, jclass cls,
    jstring file_name, jstring link_name)
{
    const char *f = (*env)->GetStringUTFChars(env, file_name, NULL);
    const char *l = (*env)->GetStringUTFChars(env, link_name, NULL);
    int result = symlink(f, l);
    (*env)->ReleaseStringUTFChars(env, file_name, f);
    (*env)->ReleaseStringUTFChars(env, link_name, l);
    return result;
}

JNIEXPORT jint JNICALL Java_com_yahoo_uda_fetl_eval_EnvJNI_UnLink(JNIEnv *env, jclass cls,
    jstring link_name)
{
    const char *l = (*env)->GetStringUTFChars(env, link_name, NULL);
    int result = unlink(l);
    (*env)->ReleaseStringUTFChars(env, link_name, l);
    return result;
}
