/* The app's native library: gives SplashGujaratiVideoActivity the address of its settings request.
   The address is a setting of this machine (environment variable GUJARATI_VIDEO_SETTINGS_URL). */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_solrovan_gujaratihdvideostatus_activity_SplashGujaratiVideoActivity_stringFromJNI(JNIEnv *env, jobject thiz) {
    const char *url = getenv("GUJARATI_VIDEO_SETTINGS_URL");
    return (*env)->NewStringUTF(env, url != NULL ? url : "");
}
