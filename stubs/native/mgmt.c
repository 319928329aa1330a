/*
 * Stand-in for the native library mgmt that CommonUtil loads: getVirtualHostname adds this
 * machine's host name (gethostname) to the list and returns 0, or returns -1 when it cannot.
 */
#include <jni.h>
#include <unistd.h>

JNIEXPORT jint JNICALL
Java_com_ca_brightstor_arcserve_provider_common_CommonUtil_getVirtualHostname(
        JNIEnv *env, jclass cls, jobject list)
{
    char name[256];
    jclass listClass;
    jmethodID add;
    jstring hostname;

    if (gethostname(name, sizeof(name)) != 0) {
        return -1;
    }
    name[sizeof(name) - 1] = '\0';
    listClass = (*env)->GetObjectClass(env, list);
    add = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
    hostname = (*env)->NewStringUTF(env, name);
    if (add == NULL || hostname == NULL) {
        return -1;
    }
    (*env)->CallBooleanMethod(env, list, add, hostname);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}
