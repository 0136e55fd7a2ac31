/*
 * Main hub screen for the network tools. It opens one tool screen per tapped row and holds a
 * switch that starts or stops the connection notification service. It also prompts for location
 * permission or for turning on location on Android 8 and higher, and shows a banner ad. A
 * preference listener, registered in onCreate and removed in onDestroy, copies each notification
 * setting into the statically imported fields of wifi_noti_settings_pref and into
 * SharedPreferencesManager storage. The static isServiceRunning flag is shared with
 * initForegroundServices and decides whether a start or stop is needed. onResume registers a
 * connectivity receiver and onPause unregisters it, so the two calls must stay paired.
 */
package com.midevel.fast.internet.speed.test.midevel_wifitools;

import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.colorizeNtfc;
import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.isServiceRunning;
import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.ntfcUpdateInterval;
import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.showNtfc;
import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.startStopSrvcScrnState;
import static com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref.visualizeSigStrg;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.ConsentSDKInit;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.cellular_IP_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.url_ip_converter_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_dns_lookup_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_lan_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_ping_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_port_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_router_setup_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_who_is_activity;
import com.ayoubfletcher.consentsdk.ConsentSDK;

public class main_wifi_tools_Activity extends AppCompatActivity {
    /**
     * Holds the receiver registered in the latest onResume; a new instance is created each time,
     * and onPause unregisters exactly that instance. The field has the same name as the inner
     * class below, which Java allows because fields and types live in separate namespaces.
     */
    private BroadcastReceiver WiFiConnectivityReceiver;
    /**
     * Latest Wi-Fi NetworkInfo, replaced on every connectivity broadcast while the activity is
     * resumed; it may hold null if the connectivity service reports no Wi-Fi network.
     */
    private NetworkInfo WiFiCheck;
    /**
     * Mirrors the ni_boot_switch setting and is written only by the preference listener; being
     * public and static, it is visible outside this activity.
     */
    public static Boolean startOnBoot = false;

    /**
     * In-memory defaults for the two "Don't Show Again" choices; they become true when the user
     * picks that button and serve as the fallback when the stored value is read in onCreate.
     */
    private boolean neverShowGeoDialog = false;
    private boolean neverShowPermissionReqDialog = false;
    /**
     * Storage keys under which the "Don't Show Again" choices persist, so the dialogs stay hidden
     * across launches.
     */
    private final String keyNeverShowGeoDialog = "NeverShowGeoDialog";
    private final String keyNeverShowPermissionReqDialog = "NeverShowPermissionDialog";
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    /**
     * Holds one of the seven accepted update interval strings, starting at "1000"; the preference
     * listener is the only writer.
     */
    private String cardUpdateInterval = "1000";
    /**
     * Request code passed to requestPermissions for the location permission dialog.
     */
    private final int LocationPermissionCode = 18989;
    /** Request code of the notification permission that the connection notification needs from Android 13. */
    private final int NotificationPermissionCode = 18990;
    /**
     * Bound in onCreate; its checked state reflects the stored ni_notification_switch value.
     */
    SwitchCompat notificationToggle;

    /**
     * Each Goto_ method starts one tool activity with an explicit intent and leaves this activity
     * on the back stack, so returning from the tool lands here again.
     */
    private void Goto_Wifi_Detail_Page() {
        Intent intent = new Intent(this, Wifi_info_Activity.class);
        startActivity(intent);
    }

    private void Goto_Wifi_url_to_ip() {
        Intent intent = new Intent(this, url_ip_converter_activity.class);
        startActivity(intent);
    }

    private void Goto_Cell_Data_ip() {
        Intent intent = new Intent(this, cellular_IP_activity.class);
        startActivity(intent);
    }

    private void Goto_Router_Setup() {
        Intent intent = new Intent(this, wifi_router_setup_activity.class);
        startActivity(intent);
    }

    private void Goto_Ping_Check() {
        Intent intent = new Intent(this, wifi_ping_activity.class);
        startActivity(intent);
    }

    private void Goto_Lan_Device_Scanner() {
        Intent intent = new Intent(this, wifi_lan_scanner_activity.class);
        startActivity(intent);
    }

    private void Goto_Port_Scanner() {
        Intent intent = new Intent(this, wifi_port_scanner_activity.class);
        startActivity(intent);
    }

    private void Goto_Whois_Tools() {
        Intent intent = new Intent(this, wifi_who_is_activity.class);
        startActivity(intent);
    }

    private void Goto_Dns_Lookup() {
        Intent intent = new Intent(this, wifi_dns_lookup_activity.class);
        startActivity(intent);
    }

    private void Goto_Wifi_Notify_settings() {
        Intent intent = new Intent(this, noti_settings_activity.class);
        startActivity(intent);
    }

    /**
     * Asks ConnectivityManager for the Wi-Fi network's info by network type and stores it whether
     * or not Wi-Fi is connected.
     */
    private void checkWiFiConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        WiFiCheck = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Returns false at the first permission not granted and true otherwise. It also returns true
     * below Android 6, where permissions are granted at install, when context or the array is
     * null, and when no permission is passed, because then the loop has nothing to reject.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ignores the broadcast's extras and simply re-queries Wi-Fi state on every connectivity
     * change.
     */
    class WiFiConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkWiFiConnectivity();
        }
    }

    /**
     * Reads the persisted notification switch, falling back to showNtfc, and compares it with
     * isServiceRunning. For example, switch on and flag false starts the connection service and
     * sets the flag; switch off and flag true stops both services and clears the flag. When the
     * two already agree nothing happens, so repeated toggles never start the service twice. If the
     * flag drifts from the real service state, no call is made to correct it.
     */
    private void initForegroundServices() {
        SharedPreferencesManager sharedPreferencesManager_frgrnd = new SharedPreferencesManager(getApplicationContext());
        boolean ask_to_show_switch = sharedPreferencesManager_frgrnd.retrieveBoolean("ni_notification_switch", showNtfc);
        if (ask_to_show_switch) {
            if (!isServiceRunning) {
                Intent serviceIntent = new Intent(this, all_connection_state_service.class);
                // From Android 8 a background app may not use startService freely, so
                // startForegroundService is used there; the started service must then call
                // startForeground shortly after starting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(serviceIntent);
                } else {
                    startForegroundService(serviceIntent);
                }
                isServiceRunning = true;
            }
        } else {
            // The notification service is stopped together with the connection service, so turning
            // the switch off leaves neither running.
            if (isServiceRunning){
                Intent serviceIntent = new Intent(this, all_connection_state_service.class);
                Intent notificationIntent = new Intent(this, notification_service.class);
                stopService(serviceIntent);
                isServiceRunning = false;
                stopService(notificationIntent);
            }
        }
    }

    /**
     * Builds the listener that reacts to each settings key and registers it on the default
     * SharedPreferences.
     */
    private void initSharedPrefs() {
        // Mirrors changes of the settings screen into the shared state and the app's own storage
        listener = (prefs, key) -> {
            // Each boolean key follows the same pattern: read the new value, set the matching
            // static field, and write the same value through SharedPreferencesManager so it
            // survives restarts.
            if (key.equals("ni_boot_switch")) {
                boolean boot_retrieve = prefs.getBoolean("ni_boot_switch", false);
                if (boot_retrieve) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    startOnBoot = true;
                    sharedPreferencesManager.storeBoolean("ni_boot_switch", true);
                } else {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    startOnBoot = false;
                    sharedPreferencesManager.storeBoolean("ni_boot_switch", false);
                }
            }

            if (key.equals("ni_notification_switch")) {
                // This key defaults to true, unlike the other checkboxes, so the notification
                // counts as wanted until the user turns it off.
                boolean notification_switch_retrieve = prefs.getBoolean("ni_notification_switch", true);
                if (notification_switch_retrieve) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    showNtfc = true;
                    sharedPreferencesManager.storeBoolean("ni_notification_switch", true);
                } else {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    showNtfc = false;
                    sharedPreferencesManager.storeBoolean("ni_notification_switch", false);
                }
            }

            if (key.equals("ni_visualize_signal_strength_ntfc_checkbox")) {
                boolean sig_strng_bars_retrieve = prefs.getBoolean("ni_visualize_signal_strength_ntfc_checkbox", false);
                if (sig_strng_bars_retrieve) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    visualizeSigStrg = true;
                    sharedPreferencesManager.storeBoolean("ni_visualize_signal_strength_ntfc_checkbox", true);
                } else {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    visualizeSigStrg = false;
                    sharedPreferencesManager.storeBoolean("ni_visualize_signal_strength_ntfc_checkbox", false);
                }
            }

            // Changing this option also restarts the connection service so it runs again after the
            // new flag is stored. The notification service is stopped first, and the connection
            // service is restarted only if it was already running, so a service the user had
            // stopped stays stopped.
            if (key.equals("ni_start_stop_service_screen_state_ntfc_checkbox")) {
                boolean adaptive_service_retrieve = prefs.getBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", false);
                if (adaptive_service_retrieve) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    startStopSrvcScrnState = true;
                    sharedPreferencesManager.storeBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", true);
                } else {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    startStopSrvcScrnState = false;
                    sharedPreferencesManager.storeBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", false);
                }
                // The intents only name the service classes; stopService on a service that is not
                // running has no effect, but the running flags are checked anyway before each
                // call.
                final Intent serviceIntent = new Intent(this, all_connection_state_service.class);
                final Intent notificationIntent = new Intent(this, notification_service.class);
                if (all_connection_state_service.isNotificationServiceRunning) {
                    stopService(notificationIntent);
                }
                if (all_connection_state_service.isConnectionStateServiceRunning) {
                    // Stopping and then starting again makes the service go through its start path
                    // anew after the flag change.
                    stopService(serviceIntent);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        startService(serviceIntent);
                    } else {
                        startForegroundService(serviceIntent);
                    }
                }
            }

            if (key.equals("ni_colorize_ntfc_checkbox")) {
                boolean colorize_retrieve = prefs.getBoolean("ni_colorize_ntfc_checkbox", false);
                if (colorize_retrieve) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    colorizeNtfc = true;
                    sharedPreferencesManager.storeBoolean("ni_colorize_ntfc_checkbox", true);
                } else {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    colorizeNtfc = false;
                    sharedPreferencesManager.storeBoolean("ni_colorize_ntfc_checkbox", false);
                }
            }

            // Only the seven listed strings are accepted; any other value leaves
            // ntfcUpdateInterval and the stored copy unchanged. The ifs are not chained with else,
            // but the values are distinct, so at most one branch runs. For example, "2000" matches
            // only the third check and sets both the field and the stored value to "2000".
            if (key.equals("ni_notification_update_freq")) {
                String ntfc_update_int_rtrv = prefs.getString("ni_notification_update_freq", "1000");
                if (ntfc_update_int_rtrv.equals("500")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "500";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "500");
                }
                if (ntfc_update_int_rtrv.equals("1000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "1000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "1000");
                }
                if (ntfc_update_int_rtrv.equals("2000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "2000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "2000");
                }
                if (ntfc_update_int_rtrv.equals("3000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "3000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "3000");
                }
                if (ntfc_update_int_rtrv.equals("4000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "4000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "4000");
                }
                if (ntfc_update_int_rtrv.equals("5000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "5000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "5000");
                }
                if (ntfc_update_int_rtrv.equals("10000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    ntfcUpdateInterval = "10000";
                    sharedPreferencesManager.storeString("ni_notification_update_freq", "10000");
                }
            }

            // Same matching as the notification interval above, but the value lands in this
            // activity's cardUpdateInterval field, which is lost when the activity is recreated;
            // the stored copy remains.
            if (key.equals("ni_card_update_freq")) {
                String card_update_int_rtrv = prefs.getString("ni_card_update_freq", "1000");
                if (card_update_int_rtrv.equals("500")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "500";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "500");
                }
                if (card_update_int_rtrv.equals("1000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "1000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "1000");
                }
                if (card_update_int_rtrv.equals("2000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "2000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "2000");
                }
                if (card_update_int_rtrv.equals("3000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "3000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "3000");
                }
                if (card_update_int_rtrv.equals("4000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "4000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "4000");
                }
                if (card_update_int_rtrv.equals("5000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "5000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "5000");
                }
                if (card_update_int_rtrv.equals("10000")) {
                    SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                    cardUpdateInterval = "10000";
                    sharedPreferencesManager.storeString("ni_card_update_freq", "10000");
                }
            }
        };

        // Kept in a field because SharedPreferences holds registered listeners only weakly; a
        // lambda referenced nowhere else could be garbage-collected and stop receiving changes.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(listener);

    }

    /** Location counts as enabled when either the network or the GPS provider is on. */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * The permission checked depends on API level. Android 8.1 up to 11 checks coarse location, 12
     * and above checks fine location, and anything older returns false. For example, on Android
     * 8.0 this returns false, so onCreate takes the permission-dialog branch instead of the
     * location-settings prompt.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private boolean isLocationPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return false;
    }

    /**
     * Hands both ad containers and the Facebook container to the application-wide ad helper; it
     * runs on the Google ad path after the consent check.
     */
    private void loadBanner() {
        RelativeLayout ad_view = findViewById(R.id.adbanner_view);
        RelativeLayout ad_fb_view = findViewById(R.id.adbanner_fb_view);
        LinearLayout adContainer = findViewById(R.id.fb_banner_container);
        midevelApplication.admobApp.displayBannerLoadedAd(
                this,
                ad_view,
                ad_fb_view,
                adContainer
        );
    }

    /**
     * Used when Google ads are turned off; it passes only the Facebook banner views to the same ad
     * helper.
     */
    private void loadFBBanner() {
        RelativeLayout ad_view = findViewById(R.id.adbanner_fb_view);
        LinearLayout adContainer = findViewById(R.id.fb_banner_container);
        midevelApplication.admobApp.displayFBBannerLoadedAd(
                this,
                ad_view,
                adContainer
        );
    }

    /**
     * Shows a dialog only when both the network and GPS providers are off; with either one on, it
     * does nothing.
     */
    private void requestGPSFeature() {
        if (!isLocationEnabled()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed by tapping outside or pressing back
            // (setCancelable(false) below), so the user must choose Enable, Cancel or Don't Show
            // Again.
            alertDialogBuilder
                    .setTitle("Location is Disabled")
                    .setPositiveButton(
                            "Enable",
                            (dialog, which) -> {
                                // The toast wording depends on API level: Android 8.0 mentions
                                // SSID and BSSID only, while 8.1 and higher also mention Network
                                // ID.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                                    String position_only_ssid_and_bssid = "Enable Location to show SSID and BSSID of current network";
                                    Toast.makeText(this, position_only_ssid_and_bssid, Toast.LENGTH_LONG).show();
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    String position_ssid_and_bssid_and_network_id = "Enable Location to show SSID, BSSID and Network ID of current network";
                                    Toast.makeText(this, position_ssid_and_bssid_and_network_id, Toast.LENGTH_LONG).show();

                                }
                                // Opens the system location settings screen; whether location gets
                                // switched on there is up to the user.
                                Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                    )
                    .setNegativeButton(
                            "Cancel",
                            (dialog, which) -> {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                                    String cancel_only_ssid_and_bssid = "SSID and BSSID of current network won't be shown";
                                    Toast.makeText(this, cancel_only_ssid_and_bssid, Toast.LENGTH_LONG).show();
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    String cancel_ssid_and_bssid_and_network_id = "SSID, BSSID and Network ID of current network won't be shown";
                                    Toast.makeText(this, cancel_ssid_and_bssid_and_network_id, Toast.LENGTH_LONG).show();
                                }
                                dialog.cancel();
                            }
                    )
                    .setNeutralButton(
                            "Don't Show Again",
                            (dialog, which) -> {
                                // Persists the choice so onCreate skips this dialog on later
                                // launches.
                                SharedPreferencesManager sharePrefManager = new SharedPreferencesManager(getApplicationContext());
                                neverShowGeoDialog = true;
                                sharePrefManager.storeBoolean(keyNeverShowGeoDialog, true);
                            }
                    );
            // The message is chosen by the same API split as the toasts; onCreate only calls this
            // method on Android 8.0 and higher, so one of the two branches always sets a message
            // there.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                String position_dialog_only_ssid_and_bssid = "Wi-Fi Info needs Location to show SSID (network name) and BSSID (network MAC address) on Android 8+\n\nClick \"Enable\" to grant Wi-Fi Info permission to show SSID and BSSID";
                alertDialogBuilder.setMessage(position_dialog_only_ssid_and_bssid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                String position_dialog_ssid_and_bssid_and_network_id = "Wi-Fi Info needs Location to show SSID (network name) and BSSID (network MAC address) and Network ID on Android 8.1\n\nClick \"Enable\" to grant Wi-Fi Info permission to show SSID, BSSID and Network ID" ;
                alertDialogBuilder.setMessage(position_dialog_ssid_and_bssid_and_network_id);
            }
            alertDialogBuilder.setCancelable(false);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    /**
     * Explains why location is needed and lets the user request it, dismiss it for now, or hide it
     * permanently.
     */
    private void requestPermissionsOnStart() {
        AlertDialog.Builder requestPermissionDialog = new AlertDialog.Builder(this);
        requestPermissionDialog
                .setTitle("Permission required!")
                .setMessage("Location permission is necessary to show SSID, BSSID and Network ID on devices running Android 8.1 and higher")
                .setPositiveButton("Ok", (dialog, which) -> {
                    String[] coarse_location_permission = {Manifest.permission.ACCESS_COARSE_LOCATION};
                    String[] fine_location_permission = {Manifest.permission.ACCESS_FINE_LOCATION};
                    // Coarse location is requested on Android 8.1 up to 10 and fine location from
                    // Android 11 on, both with LocationPermissionCode. On Android 8.0 neither
                    // branch matches, so Ok only closes the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        ActivityCompat.requestPermissions(this, coarse_location_permission, LocationPermissionCode);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ActivityCompat.requestPermissions(this, fine_location_permission, LocationPermissionCode);
                    }
                })
                .setNegativeButton("No Thanks", null)
                .setNeutralButton(
                        "Don't Show Again",
                        (dialog, which) -> {
                            // Stores the permanent opt-out checked in onCreate before this dialog
                            // is shown.
                            SharedPreferencesManager sharePrefManager = new SharedPreferencesManager(getApplicationContext());
                            neverShowPermissionReqDialog = true;
                            sharePrefManager.storeBoolean(keyNeverShowPermissionReqDialog, true);
                        }
                )
                .setCancelable(false);
        AlertDialog alertDialog = requestPermissionDialog.create();
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Registering the listener before super.onCreate works because it only needs the activity
        // context, which is attached before onCreate runs.
        initSharedPrefs();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_wifi_tools_activity);

        findViewById(R.id.rel_back).setOnClickListener(view -> onBackPressed());

        notificationToggle = findViewById(R.id.notification_toggle);
        SharedPreferencesManager sharedPreferencesManager_frgrnd = new SharedPreferencesManager(getApplicationContext());
        // The switch starts from the stored value, falling back to the current showNtfc, so it
        // shows what the user last chose.
        boolean ask_to_show_switch = sharedPreferencesManager_frgrnd.retrieveBoolean("ni_notification_switch", showNtfc);

        // setChecked runs before the change listener is attached, so setting the initial state
        // does not trigger a service start or stop.
        notificationToggle.setChecked(ask_to_show_switch);

        // Stores the new choice and applies it at once. On Android 13 and above, turning it on
        // also asks for the notification permission if it is missing. initForegroundServices runs
        // right away and does not wait for the permission answer.
        notificationToggle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
            showNtfc = isChecked;
            sharedPreferencesManager.storeBoolean("ni_notification_switch", showNtfc);
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, NotificationPermissionCode);
            }
            initForegroundServices();
        });

        // Each row below is wired to its Goto_ method; the tool activities receive no extras.
        findViewById(R.id.noti_settings_rel).setOnClickListener(view -> {
            Goto_Wifi_Notify_settings();
        });

        findViewById(R.id.rel_wifi_details).setOnClickListener(view -> {
            Goto_Wifi_Detail_Page();
        });

        findViewById(R.id.rel_url_to_ip).setOnClickListener(view -> {
            Goto_Wifi_url_to_ip();

        });

        findViewById(R.id.rel_cel_info).setOnClickListener(view -> {
            Goto_Cell_Data_ip();

        });

        findViewById(R.id.rel_router_setup).setOnClickListener(view -> {
            Goto_Router_Setup();

        });

        findViewById(R.id.rel_check_ping).setOnClickListener(view -> {
            Goto_Ping_Check();

        });

        findViewById(R.id.rel_len_device_scanner).setOnClickListener(view -> {
            Goto_Lan_Device_Scanner();

        });

        findViewById(R.id.rel_port_scanner).setOnClickListener(view -> {
            Goto_Port_Scanner();

        });

        findViewById(R.id.rel_whois_tools).setOnClickListener(view -> {
            Goto_Whois_Tools();

        });

        findViewById(R.id.rel_dns_lookup).setOnClickListener(view -> {
            Goto_Dns_Lookup();

        });




        // Before Android 8 neither location prompt is shown. From 8 on, a granted permission leads
        // to the location-settings prompt and a missing one to the permission dialog; each is
        // skipped when its "Don't Show Again" flag is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLocationPermissionGranted()) {
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                // The in-memory flag is only the fallback; the stored value decides, so a choice
                // made in an earlier session still applies.
                boolean getNeverShowStateGeo = sharedPreferencesManager.retrieveBoolean(keyNeverShowGeoDialog, neverShowGeoDialog);
                if (!getNeverShowStateGeo) {
                    requestGPSFeature();
                }
            } else {
                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(getApplicationContext());
                boolean getNeverShowStatePermission = sharedPreferencesManager.retrieveBoolean(keyNeverShowPermissionReqDialog, neverShowPermissionReqDialog);
                if (!getNeverShowStatePermission) {
                    requestPermissionsOnStart();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Each ad call has its own try block, so a failure in one still lets the other run, along
        // with the listener removal and super.onDestroy.
        try {
            midevelApplication.admobApp.BannerDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            midevelApplication.admobApp.FBBannerDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the listener added in initSharedPrefs so settings changes no longer reach this
        // destroyed activity.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(listener);

        super.onDestroy();

    }

    @Override
    protected void onPause() {
        // A banner pause failure is caught here so the receiver is still unregistered below.
        try {
            midevelApplication.admobApp.BannerPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregisters the receiver registered in onResume; unregistering a receiver that is not
        // registered throws, which is why registration and removal are split across onResume and
        // onPause.
        unregisterReceiver(WiFiConnectivityReceiver);
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listens for connectivity changes only while the activity is in the foreground, since
        // onPause removes the receiver.
        IntentFilter filterWiFi = new IntentFilter();
        filterWiFi.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        WiFiConnectivityReceiver = new WiFiConnectivityReceiver();
        registerReceiver(WiFiConnectivityReceiver, filterWiFi);

        try {
            // Refreshes the static reference to the application object before any ad call; if the
            // Application is not a midevelApplication, the cast throws and the outer catch skips
            // all ad handling.
            midevelApplication.admobApp = (midevelApplication) getApplication();
            // Online with Google ads on, the consent check runs first and its callback hides the
            // Facebook view and loads the Google banner. Online with Google ads off, the Google
            // view is hidden and the Facebook banner loads. Offline, both ad views are hidden.
            if (InternetConnection.isOnline(this)) {

                if (midevelApplication.Show_G_Ad) {
                    ConsentSDKInit.ConsentSDKinit(this).checkConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean isConsent) {
                            // The callback has its own try because it may run after the outer try
                            // block has already finished, so the outer catch cannot cover it.
                            try {
                                midevelApplication.admobApp.HideAd(
                                        main_wifi_tools_Activity.this.findViewById(R.id.adbanner_fb_view));
                                loadBanner();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    midevelApplication.admobApp.HideAd(
                            findViewById(R.id.adbanner_view));
                    loadFBBanner();
                }

            } else {
                // Offline, no ad loading is attempted and both ad views are hidden.
                midevelApplication.admobApp.HideAd(
                        findViewById(R.id.adbanner_fb_view));
                midevelApplication.admobApp.HideAd(
                        findViewById(R.id.adbanner_view));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
