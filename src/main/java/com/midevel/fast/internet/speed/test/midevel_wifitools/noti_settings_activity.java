/*
 * Runs a settings screen for the connection notification: three checkboxes and an update interval
 * picked from a dialog. Each change is written both to SharedPreferencesManager and to the
 * matching static field of wifi_noti_settings_pref. It then calls initForegroundServices, which
 * starts or stops the services according to the stored notification switch, and Update_Txt, which
 * redraws the controls from the stored values. Around this sits ad handling: onResume picks which
 * ad network to load from connectivity and midevelApplication.Show_G_Ad, and onBackPressed shows a
 * loaded interstitial first. Where an ad is shown, the screen closes only when that ad ends.
 */
package com.midevel.fast.internet.speed.test.midevel_wifitools;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.ConsentSDKInit;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

public class noti_settings_activity extends AppCompatActivity {

    /**
     * Assigned in onCreate. Update_Txt and the listeners use them, so neither may run before
     * onCreate has set them.
     */
    CheckBox colorizeCheckBox, visualizeCheckBox, showHideCheckBox;
    TextView intervalText;


    /**
     * Every exit path ends here. Passing 0, 0 to overridePendingTransition closes the screen with
     * no transition animation.
     */
    private void BackScreen() {
        finish();
        overridePendingTransition(0, 0);

    }

    private void Open_list_dialog() {
        // The position in this array is the "which" index handled by the switch below, so entries
        // and cases must stay in the same order; for example, tapping "2 second" gives which = 2,
        // which stores "2000".
        String[] intervals = {"500 milliseconds", "1 second", "2 second", "3 second", "4 second", "5 second", "10 second", "20 second"};
        AlertDialog.Builder builder = new AlertDialog.Builder(noti_settings_activity.this);
        builder.setTitle("Notification Update Interval");
        builder.setItems(intervals, (dialog, which) -> {
            switch (which) {
                case 0:
                    // The assignment inside the argument sets the static field and passes that
                    // same string on, so the in-memory value and the stored value always match.
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "500");
                    break;
                case 1:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "1000");
                    break;
                case 2:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "2000");
                    break;
                case 3:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "3000");
                    break;
                case 4:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "4000");
                    break;
                case 5:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "5000");
                    break;
                case 6:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "10000");
                    break;
                case 7:
                    new SharedPreferencesManager(getApplicationContext()).storeString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval = "20000");
                    break;
            }
            // Runs after any choice, including one that matches no case, so the services are
            // checked and the label is refreshed from storage.
            initForegroundServices();
            Update_Txt();
        });
        builder.create().show();
    }

    //         Update Checkboxes and text View
    private void Update_Txt() {
        // Each default is the current static field, which is returned when the key has never been
        // stored.
        boolean colbx = new SharedPreferencesManager(getApplicationContext()).retrieveBoolean("ni_colorize_ntfc_checkbox", wifi_noti_settings_pref.colorizeNtfc);
        boolean visbx = new SharedPreferencesManager(getApplicationContext()).retrieveBoolean("ni_visualize_signal_strength_ntfc_checkbox", wifi_noti_settings_pref.visualizeSigStrg);
        boolean showhidebx = new SharedPreferencesManager(getApplicationContext()).retrieveBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", wifi_noti_settings_pref.startStopSrvcScrnState);
        // The listeners are already attached when onCreate calls this, so setChecked fires a
        // listener when the stored value differs from the box's state. That listener stores the
        // same value and calls back here, and the second pass changes nothing, so the loop stops.
        colorizeCheckBox.setChecked(colbx);
        visualizeCheckBox.setChecked(visbx);
        showHideCheckBox.setChecked(showhidebx);

        // Stored values are milliseconds as strings; "3000" shows "3 seconds". A string matching
        // no case leaves the text as it was.
        String mode = new SharedPreferencesManager(getApplicationContext()).retrieveString("ni_notification_update_freq", wifi_noti_settings_pref.ntfcUpdateInterval);
        switch (mode) {
            case "500":
                intervalText.setText("500 milliseconds");
                break;
            case "1000":
                intervalText.setText("1 seconds");
                break;
            case "2000":
                intervalText.setText("2 seconds");
                break;
            case "3000":
                intervalText.setText("3 seconds");
                break;
            case "4000":
                intervalText.setText("4 seconds");
                break;
            case "5000":
                intervalText.setText("5 seconds");
                break;
            case "10000":
                intervalText.setText("10 seconds");
                break;
            case "20000":
                intervalText.setText("20 seconds");
                break;
        }
    }

//        restart foreground service

    private void initForegroundServices() {
        // isServiceRunning is a static flag kept by this code, not a query of the system. When it
        // is already true and notifications are on, this call does nothing.
        boolean showNtf = new SharedPreferencesManager(getApplicationContext()).retrieveBoolean("ni_notification_switch", wifi_noti_settings_pref.showNtfc);
        if (showNtf) {                                          //show notification is true
            if (!wifi_noti_settings_pref.isServiceRunning) {
                Intent serviceIntent = new Intent(this, all_connection_state_service.class);
                // startForegroundService is required from API 26 (O) onward; older versions use
                // plain startService.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    startService(serviceIntent);
                } else {
                    startForegroundService(serviceIntent);
                }
                wifi_noti_settings_pref.isServiceRunning = true;
            }
        } else {                                                //show notification is false
            if (wifi_noti_settings_pref.isServiceRunning) {
                Intent serviceIntent = new Intent(this, all_connection_state_service.class);
                // Turning notifications off stops notification_service as well as the connection
                // service, then clears the flag.
                Intent notificationIntent = new Intent(this, notification_service.class);
                stopService(serviceIntent);
                wifi_noti_settings_pref.isServiceRunning = false;
                stopService(notificationIntent);
            }
        }
    }


    //  FB InterstitialAd
    private void loadFBInterstitial() {
        // Stores the application object in the static admobApp so the other ad methods in this
        // class can reach it.
        midevelApplication.admobApp = (midevelApplication) this.getApplication();
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Only dismissal has an effect: once the user closes the Facebook interstitial shown
            // from onBackPressed, the screen closes.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                BackScreen();
            }

        };
        midevelApplication.admobApp.createFBWallAd(this, interstitialListener);
    }
    //  Load  Native FB Ad
    private void loadFBNative() {
        // Relies on onResume having set admobApp before this is called.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        RelativeLayout adBannerFbView = findViewById(R.id.adbanner_fb_view);
        midevelApplication.admobApp.displayFBNativeLoadedAd(this, nativeAdLayout, adBannerFbView);

    }

    //    Load AdMob InterstitialAd
    private void loadInterstitial() {
        // Uses the same Facebook InterstitialAdListener type as loadFBInterstitial, passed to
        // createWallAd; again only dismissal acts, by closing the screen.
        midevelApplication.admobApp = (midevelApplication) this.getApplication();
        InterstitialAdListener interstitialListener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                BackScreen();
            }

        };
        midevelApplication.admobApp.createWallAd(this, interstitialListener);
    }
    //      Native Banner loading
    private void loadNativeBanner() {
        try {
            // Inflated with no parent. Any exception during ad setup is printed instead of
            // crashing the settings screen.
            NativeAdView adNativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_unified, null);
            FrameLayout frameLayout = findViewById(R.id.adnative_banner_view);
            RelativeLayout adBannerLayout = findViewById(R.id.adbanner_view);
            RelativeLayout adBannerFbView = findViewById(R.id.adbanner_fb_view);
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
            midevelApplication.admobApp.displayNativeBannerLoadedAd(this, frameLayout, adBannerLayout, adNativeView, adBannerFbView, nativeAdLayout, adBannerFbView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    Back Btn Action
    @Override
    public void onBackPressed() {

        // With Show_G_Ad set, a loaded AdMob interstitial is tried first, then a loaded Facebook
        // one, and otherwise the screen closes at once. Without Show_G_Ad only the Facebook ad is
        // checked.
        if (midevelApplication.Show_G_Ad) {
            if (midevelApplication.admobApp != null) {
                if (midevelApplication.admobApp.isAdLoaded()) {
                    // The callback has to be set before the ad is shown, so that both dismissal
                    // and a failure to show still close the screen.
                    midevelApplication.admobApp.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            BackScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                            BackScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Drops the reference once the ad is on screen, so the same
                            // interstitial object is not shown again.
                            midevelApplication.admobApp.mInterstitialAd = null;
                        }
                    });
                    midevelApplication.admobApp.displayLoadedAd(this);
                } else if (midevelApplication.admobApp.isFBAdLoaded()) {
                    // The screen does not close here; it closes from onInterstitialDismissed in
                    // the Facebook listener.
                    midevelApplication.admobApp.ShowFBLoadedAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            // A null admobApp means no ad object is ready yet, so the screen just closes.
            if (midevelApplication.admobApp != null) {
                if (midevelApplication.admobApp.isFBAdLoaded()) {
                    midevelApplication.admobApp.ShowFBLoadedAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, which would otherwise return null.
        setContentView(R.layout.notification_settings_activity);

//        Back Btn
        findViewById(R.id.rel_back).setOnClickListener(view -> onBackPressed());

        intervalText = findViewById(R.id.per_name_txt_info);
        findViewById(R.id.noti_interval).setOnClickListener(view -> Open_list_dialog());
//        color_ntfc_checkbox
        colorizeCheckBox = findViewById(R.id.colorize_check);
        // Both branches store isChecked itself, in the preference and in the static field, then
        // check the services and redraw, as the interval dialog does.
        colorizeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_colorize_ntfc_checkbox", wifi_noti_settings_pref.colorizeNtfc = false);
            } else {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_colorize_ntfc_checkbox", wifi_noti_settings_pref.colorizeNtfc = true);
            }
            initForegroundServices();
            Update_Txt();
        });
//        visualize_signal_strength_ntfc_checkbox
        visualizeCheckBox = findViewById(R.id.visualize_check);
        visualizeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_visualize_signal_strength_ntfc_checkbox", wifi_noti_settings_pref.visualizeSigStrg = false);
            } else {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_visualize_signal_strength_ntfc_checkbox", wifi_noti_settings_pref.visualizeSigStrg = true);
            }
            initForegroundServices();
            Update_Txt();
        });
//        start_stop_service_screen_state_ntfc_checkbox
        showHideCheckBox = findViewById(R.id.show_hide_check);
        showHideCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", wifi_noti_settings_pref.startStopSrvcScrnState = false);
            } else {
                new SharedPreferencesManager(getApplicationContext()).storeBoolean("ni_start_stop_service_screen_state_ntfc_checkbox", wifi_noti_settings_pref.startStopSrvcScrnState = true);
            }
            initForegroundServices();
            Update_Txt();
        });

        // Fills the controls from storage when the screen opens; see Update_Txt for how this can
        // fire the checkbox listeners once.
        Update_Txt();
    }


    //    ad Controller
    @Override
    protected void onDestroy() {
        // Each cleanup has its own try, so a failure destroying the native banner does not skip
        // the Facebook cleanup. super.onDestroy runs in every case.
        try {
            midevelApplication.admobApp.NativeBannerDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            midevelApplication.admobApp.FBNativeDestroy();
            midevelApplication.admobApp.FBInterstitialDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Any exception, such as a null admobApp, is printed so that super.onPause still runs.
            midevelApplication.admobApp.BannerPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Set first so every ad call below uses a non-null reference, even when no other
            // method has set it yet.
            midevelApplication.admobApp = (midevelApplication) this.getApplication();
            if (InternetConnection.isOnline(this)) {
                if (midevelApplication.Show_G_Ad) {
                    // Google ads load only after the consent check reports back, whatever the
                    // result. The Facebook container is hidden before the Google views are filled.
                    ConsentSDKInit.ConsentSDKinit(this).checkConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean isConsented) {
                            try {
                                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                                loadNativeBanner();
                                loadInterstitial();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Without Show_G_Ad the Google container is hidden and Facebook ads are loaded
                    // without a consent check.
                    midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
                    loadFBNative();
                    loadFBInterstitial();
                }
            } else {
                // Offline, both ad containers are hidden and no ad is requested.
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
