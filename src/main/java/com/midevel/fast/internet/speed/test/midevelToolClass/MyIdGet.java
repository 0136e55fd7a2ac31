/*
 * Holds app-wide string values, each fetched once at class initialization from a native library
 * through its matching native method, plus a numeric setting. The static block comes before the
 * fields, and Java runs static initializers in textual order, so the library is loaded before any
 * native call. Moving a field above that block would make its native call fail with
 * UnsatisfiedLinkError. Other classes read these as plain static fields, such as PrivacyPolicy_id
 * in ConsentSDKInit and Appinapp_product_code in the purchase code.
 */
package com.midevel.fast.internet.speed.test.midevelToolClass;

public class MyIdGet {

    static {
        System.loadLibrary("fast_lib");
    }

    public native static String Stringadmobpubid();
    /**
     * Fields without final can be reassigned at runtime by any class; only App_Ad_Id_Link,
     * PrivacyPolicy_id and Appinapp_product_code are final.
     */
    public static  String adpub_id = Stringadmobpubid();

    public native static String Stringadmobappid();
    public static  String adapp_id=Stringadmobappid();

    public native static String Stringadmobappopenid();
    public static  String adappopen_id=Stringadmobappopenid();

    public native static String Stringadmobbanneradunit();
    public static  String adbanner_id=Stringadmobbanneradunit();

    public native static String Stringadmobrectbanneradunit();
    public static  String adbanner_rect_id=Stringadmobrectbanneradunit();

    public native static String Stringadmobinterstialadid();
    public static  String adinterstial_id=Stringadmobinterstialadid();

    public native static String Stringadmobnativebanneradid();
    public static  String adnativebanner_id= Stringadmobnativebanneradid();

    public native static String Stringfbbannerid();
    public static  String adfbbanner_id=Stringfbbannerid();

    public native static String Stringfbinterstialid();
    public static  String adfbinterstial_id=Stringfbinterstialid();

    public native static String Stringfbnativeid();
    public static  String adfbnative_id=Stringfbnativeid();

    public native static String Stringfbnativebannerid();
    public static  String adfbnative_banner_id=Stringfbnativebannerid();

    public native static String Stringfbrectangleid();
    public static  String adfbrectangle_banner_id=Stringfbrectangleid();

    public native static String StringAppId();
    public final static String App_Ad_Id_Link =StringAppId();

    public native static String Stringprivacypolicyid();
    public final static String PrivacyPolicy_id = Stringprivacypolicyid();

    public native static String StringAppinappproductcode();
    public final static String Appinapp_product_code = StringAppinappproductcode();


    public static long showtime = 2;
}
