/*
 * Stand-in for the native library "secrets" (libsecrets.so) that
 * de.zenbetro.info.common.secret.Secrets loads with System.loadLibrary("secrets"); the app's own
 * library is not part of the sources (README "stubs/: stand-ins"). It holds no keys and decodes
 * nothing: each getter hands back a setting, the Java system property secrets.<name> or else the
 * environment variable SECRETS_<NAME>, so that tests and the start command point the app at the
 * local stand-in servers' test credentials. A getter whose setting is unset throws
 * IllegalStateException naming both. The package name the getters receive is not used.
 * Built by the pom with the machine's gcc, for the machine's architecture.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, property));
    if (value != NULL || (*env)->ExceptionCheck(env)) {
        return value;
    }
    const char *fromEnvironment = getenv(variable);
    if (fromEnvironment != NULL) {
        return (*env)->NewStringUTF(env, fromEnvironment);
    }
    char message[256];
    snprintf(message, sizeof message, "secret not set: system property %s or environment variable %s",
             property, variable);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalStateException"), message);
    return NULL;
}

#define GETTER(method, property, variable)                                                         \
    JNIEXPORT jstring JNICALL Java_de_zenbetro_info_common_secret_Secrets_##method(                \
        JNIEnv *env, jobject self, jstring packageName) {                                          \
        return setting(env, "secrets." property, "SECRETS_" variable);                             \
    }

GETTER(getEosApiLive, "eosApiLive", "EOS_API_LIVE")
GETTER(getEosClientLive, "eosClientLive", "EOS_CLIENT_LIVE")
GETTER(getEosIdentifierLive, "eosIdentifierLive", "EOS_IDENTIFIER_LIVE")
GETTER(getEosApiQs, "eosApiQs", "EOS_API_QS")
GETTER(getEosClientQs, "eosClientQs", "EOS_CLIENT_QS")
GETTER(getEosIdentifierQs, "eosIdentifierQs", "EOS_IDENTIFIER_QS")
GETTER(getMapboxStyle, "mapboxStyle", "MAPBOX_STYLE")
GETTER(getMapboxStyleDark, "mapboxStyleDark", "MAPBOX_STYLE_DARK")
GETTER(getMapboxAccessToken, "mapboxAccessToken", "MAPBOX_ACCESS_TOKEN")
GETTER(getAdjustAppToken, "adjustAppToken", "ADJUST_APP_TOKEN")
GETTER(getAdjustAppSecret, "adjustAppSecret", "ADJUST_APP_SECRET")
GETTER(getPrivarelUser, "privarelUser", "PRIVAREL_USER")
GETTER(getPrivarelPassword, "privarelPassword", "PRIVAREL_PASSWORD")
GETTER(getMosaicClientId, "mosaicClientId", "MOSAIC_CLIENT_ID")
GETTER(getMosaicClientSecretQa, "mosaicClientSecretQa", "MOSAIC_CLIENT_SECRET_QA")
GETTER(getMosaicClientSecretProduction, "mosaicClientSecretProduction", "MOSAIC_CLIENT_SECRET_PRODUCTION")
