package com.midevel.fast.internet.speed.test.midevel_wifitools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own storage of the Wi-Fi tool settings: one SharedPreferences file, apart from the
 * default preferences.
 */
public class SharedPreferencesManager {
    private static final String PREFS_NAME = "wifi_tools_settings";
    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void storeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean retrieveBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void storeString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String retrieveString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
