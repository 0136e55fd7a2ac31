/*
 * Stand-in for the native library fast_lib that MyIdGet loads. The product's own library holds
 * its values hidden; this one only hands back this machine's settings, read from the environment
 * (an unset variable gives an empty string). README lists the variables.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

#define SETTING(method, variable) \
    JNIEXPORT jstring JNICALL Java_com_midevel_fast_internet_speed_test_midevelToolClass_MyIdGet_##method( \
            JNIEnv *env, jclass cls) { \
        return setting(env, variable); \
    }

SETTING(Stringadmobpubid, "ADMOB_PUB_ID")
SETTING(Stringadmobappid, "ADMOB_APP_ID")
SETTING(Stringadmobappopenid, "ADMOB_APP_OPEN_ID")
SETTING(Stringadmobbanneradunit, "ADMOB_BANNER_ID")
SETTING(Stringadmobrectbanneradunit, "ADMOB_RECT_BANNER_ID")
SETTING(Stringadmobinterstialadid, "ADMOB_INTERSTITIAL_ID")
SETTING(Stringadmobnativebanneradid, "ADMOB_NATIVE_BANNER_ID")
SETTING(Stringfbbannerid, "FB_BANNER_ID")
SETTING(Stringfbinterstialid, "FB_INTERSTITIAL_ID")
SETTING(Stringfbnativeid, "FB_NATIVE_ID")
SETTING(Stringfbnativebannerid, "FB_NATIVE_BANNER_ID")
SETTING(Stringfbrectangleid, "FB_RECTANGLE_ID")
SETTING(StringAppId, "AD_CONFIG_URL")
SETTING(Stringprivacypolicyid, "PRIVACY_POLICY_URL")
SETTING(StringAppinappproductcode, "INAPP_PRODUCT_ID")
