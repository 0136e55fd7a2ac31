package com.midevel.fast.internet.speed.test.midevel_wifitools;

/**
 * Holds preference keys and shared static settings state; the fields are mutable statics with no
 * synchronization, so every reader sees whatever value was last assigned.
 */
public class wifi_noti_settings_pref {

    /**
     * Define preference keys
     */

    public static final String KEY_PREF_NTFC_SWITCH = "ni_notification_switch";
    /**
     * Key strings must stay unchanged, or values already saved under the old names are no longer
     * found.
     */
    public static final String KEY_PREF_CARD_FREQ = "ni_card_update_freq";
    public static final String KEY_PREF_BOOT_SWITCH = "ni_boot_switch";

    /**
     * Interval is kept as a String, matching the "1000" default below, so readers must parse it
     * before use.
     */
    public static final String KEY_PREF_NTFC_FREQ = "ni_notification_update_freq";
    public static final String KEY_PREF_CLR_CHECK = "ni_colorize_ntfc_checkbox";
    public static final String KEY_PREF_VIS_SIG_STRG_CHECK = "ni_visualize_signal_strength_ntfc_checkbox";
    public static final String KEY_PREF_STRT_STOP_SRVC_CHECK = "ni_start_stop_service_screen_state_ntfc_checkbox";

    /**
     * Define variables
     */
    // Default notification update interval
   public static String ntfcUpdateInterval = "1000";


    // colorizeNtfc denotes whether the notification is colorized or not
    public static Boolean colorizeNtfc = false;

    // visualizeSigStrg denotes whether the signal strength has to be visualized or not
    public static Boolean visualizeSigStrg = false;

    // startStopSrvcScrnState denotes whether we want to start/ stop service based on screen
    // state
    public static Boolean startStopSrvcScrnState = false;

    // isServiceRunning denotes whether the service is currently running or not
    public static Boolean isServiceRunning = false;

    /**
     * Boxed Boolean fields can be set to null, and unboxing null throws NullPointerException.
     */
    public static Boolean showNtfc = false;
}
