/*
 * Empty stand-in for libfetl_base_transform_func.so and libfetl_base_jni.so, the transform
 * functions and the base JNI layer that Basefeedjni.LoadLibrary loads before
 * libfetl_basefeed_jni.so. The plain transform in fetl_basefeed_jni.c needs nothing from them.
 */
int fetl_base_stub;
