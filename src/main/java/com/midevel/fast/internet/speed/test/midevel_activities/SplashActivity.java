/*
 * Runs the launch screen. It asks for network, Wi-Fi, location and phone-state permissions, then
 * fetches a remote JSON ad configuration with Volley into static fields of midevelApplication and
 * MyIdGet. It then tries to show a full-screen ad before opening MainActivity. Control runs from
 * the permission callback to GoNext, then from the Volley callbacks through mHandler to
 * goToMainwithad, which tries a Google app-open ad or an FB interstitial. The ad callbacks and the
 * delayed fallbacks all check the shared adPending flag before opening MainActivity, and
 * goToAppMain clears it. The static mSplashActivity lets another screen finish this one.
 */
package com.midevel.fast.internet.speed.test.midevel_activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.ConsentSDKInit;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public static midevelApplication s_admobApp;
    /**
     * True while an ad load started by LoadAd or LoadFBAd is still waiting. A false value tells
     * late ad callbacks and timeouts that MainActivity has already been opened or an ad has
     * already been taken.
     */
    boolean adPending = false;

    RequestQueue requestQueue;
    ConsentSDK consentSdk;
    private AppOpenAd appOpenAd = null;
   @SuppressLint("StaticFieldLeak")
    public static AppCompatActivity mSplashActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        s_admobApp = (midevelApplication) this.getApplication();
        requestQueue = Volley.newRequestQueue(this);
        // Kept in a static field so MainActivity can finish the splash screen once it is in front;
        // onBackPressed and onDestroy set it back to null.
        mSplashActivity = this;

        // Only onPermissionGranted moves the flow on; onPermissionDenied schedules nothing, so the
        // splash stays on screen.
        TedPermission.with(this)
                .setRationaleTitle("Permission required!")
                .setRationaleMessage("Location permission is necessary to show SSID, BSSID and Network ID on devices running Android 8.1 and higher")
                .setPermissions(
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        GoNext();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                })
                .check();
    }

    private void GoNext() {
        // With no connection, the config request and all ads are skipped, and MainActivity opens
        // after a fixed 3000 ms delay.
        if (InternetConnection.isOnline(this)) {
            GetAdConfigVolleyProcess();
        } else {
            new Handler(this.getMainLooper()).postDelayed(() -> SplashActivity.this.goToAppMain(true), 3000);
        }
    }
    private void  goToAppMain(boolean isFinish) {
        adPending = false;
        startActivity(new Intent(this.getApplicationContext(), MainActivity.class));

        // Passing false keeps the splash screen alive under MainActivity while an FB interstitial
        // is shown from it; MainActivity finishes it when it comes to the front.
        if (isFinish) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
    // 0: ad config loaded, 1: config request failed; other messages are ignored
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Config parsed: connectivity is checked again, and if still online a consent
                // check runs. Its isConsent result is not read, so any answer continues to
                // goToMainwithad. If now offline, MainActivity opens after 3000 ms.
                case 0:
                    if (InternetConnection.isOnline(SplashActivity.this)) {
                        consentSdk = ConsentSDKInit.ConsentSDKinit(SplashActivity.this);
                        consentSdk.checkConsent(new ConsentSDK.ConsentCallback() {
                            @Override
                            public void onResult(boolean isConsent) {
                                SplashActivity.this.goToMainwithad();
                            }
                        });

                    } else {
                        new Handler(getMainLooper()).postDelayed(() -> SplashActivity.this.goToAppMain(true), 3000);
                    }
                    break;
                case 1:
                    // Config request failed: consent is skipped and an ad is tried with whatever
                    // Show_G_Ad and ad ids the static fields already hold.
                    goToMainwithad();
                    break;
            }
        }
    };

    private void goToMainwithad() {
        // A 15000 ms timeout is posted before any ad load starts. It covers the Google load, the
        // FB load and the FB fallback after a Google failure; if adPending is still true after 15
        // s, MainActivity opens without an ad.
        new Handler(getMainLooper()).postDelayed(() -> {
            if (adPending) {
                SplashActivity.this.goToAppMain(true);
            }
        }, 15000);

        if (midevelApplication.Show_G_Ad) {
            LoadAd();
        } else {
            LoadFBAd();
        }
    }

    public void LoadAd() {
        // Set before the load request so the 15 s timeout and onAdLoaded both see the pending
        // state.
        adPending = true;
        AppOpenAd.load(this, MyIdGet.adappopen_id, ConsentSDK.getAdRequest(this), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                SplashActivity.this.appOpenAd = appOpenAd;
                // If the timeout already opened MainActivity, the loaded ad is stored in the field
                // but never shown.
                if (adPending) {
                    adPending = false;
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        /** Called when fullscreen content is dismissed. */
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // Navigation waits until the ad is dismissed or fails to show, so
                            // MainActivity opens only after the full-screen content is gone.
                            SplashActivity.this.appOpenAd = null;
                            goToAppMain(true);
                        }

                        /** Called when fullscreen content failed to show. */
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {

                            SplashActivity.this.appOpenAd = null;
                            goToAppMain(true);
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            SplashActivity.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    appOpenAd.show(SplashActivity.this);
                    overridePendingTransition(0, 0);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed Google app-open ad falls through to an FB interstitial, unless the
                // timeout has already opened MainActivity.
                if (adPending) {
                    LoadFBAd();
                }

            }
        });
    }

    private void LoadFBAd() {
        // Sets the shared static admobApp from this activity's application before calling its FB
        // helpers.
        midevelApplication.admobApp = (midevelApplication) SplashActivity.this.getApplication();
        InterstitialAdListener fbInterstitialListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // An FB error does not clear adPending at once; 3000 ms later MainActivity opens
                // if nothing else has opened it by then.
                new Handler(getMainLooper()).postDelayed(() -> {
                    if (adPending) {
                        SplashActivity.this.goToAppMain(true);
                    }
                }, 3000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown only if the helper reports it loaded and nothing has navigated
                // yet. MainActivity is started before ShowFBLoadedAd, and onInterstitialDismissed
                // navigates nowhere, so no callback opens MainActivity a second time.
                if (midevelApplication.admobApp.isFBAdLoaded()) {
                    if (adPending) {
                        adPending = false;
                        SplashActivity.this.goToAppMain(false);
                        midevelApplication.admobApp.ShowFBLoadedAd();
                        overridePendingTransition(0, 0);

                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        midevelApplication.admobApp.createFBWallAd(SplashActivity.this, fbInterstitialListener);
        adPending = true;
    }

    @Override
    public void onBackPressed() {
        // Back on the splash clears the static reference, sends the task to the back, finishes,
        // then kills the process and calls System.exit. No posted handler or Volley callback runs
        // after that.
        super.onBackPressed();
        mSplashActivity=null;
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void GetAdConfigVolleyProcess() {
        // Dropping the cached entry for the config URL makes each launch read a fresh response
        // instead of Volley's cached copy.
        requestQueue.getCache().remove(MyIdGet.App_Ad_Id_Link);
        StringRequest configRequest = new StringRequest(Request.Method.GET, MyIdGet.App_Ad_Id_Link, response -> {
            JSONObject jsonobject = null;
            try {
                jsonobject = new JSONObject(response);
            } catch (Exception e) {
                Log.e( "JSON", e.toString());
            }

            // A body that is not a JSON object, or one without an "ad_id" array, sends message 99,
            // which mHandler ignores. Message 0 is still sent at the end, so the flow continues
            // with the values the static fields already had.
            if (jsonobject == null) {
                mHandler.sendMessage(mHandler.obtainMessage(99));
            }
            JSONArray adIdArray = null;
            if (jsonobject != null) {
                adIdArray = jsonobject.optJSONArray("ad_id");
            }
            if (adIdArray == null) {
                mHandler.sendMessage(mHandler.obtainMessage(99));
            }
            if (adIdArray != null) {
                // Every entry writes the same static fields, so with several entries the last one
                // wins, and an empty array leaves them unchanged. For example,
                // {"ad_id":[{"g_ad":"1"}]} sets Show_G_Ad true and Show_F_Ad false. Each missing
                // id becomes the empty string, because optString returns "" for absent keys.
                for (int i = 0; i < adIdArray.length(); i++) {
                    JSONObject adIdEntry = adIdArray.optJSONObject(i);
                    midevelApplication.Show_G_Ad = adIdEntry.optString("g_ad").equals("1");
                    midevelApplication.Show_F_Ad = adIdEntry.optString("fb_ad").equals("1");
                    MyIdGet.adpub_id = adIdEntry.optString("adpub_id");
                    MyIdGet.adapp_id = adIdEntry.optString("adapp_id");
                    MyIdGet.adappopen_id = adIdEntry.optString("adappopen_id");
                    MyIdGet.adbanner_id = adIdEntry.optString("adbanner_id");
                    MyIdGet.adbanner_rect_id = adIdEntry.optString("adbanner_rect_id");
                    MyIdGet.adinterstial_id = adIdEntry.optString("adinterstial_id");
                    MyIdGet.adnativebanner_id = adIdEntry.optString("adnativebanner_id");
                    MyIdGet.adfbbanner_id = adIdEntry.optString("adfbbanner_id");
                    MyIdGet.adfbinterstial_id = adIdEntry.optString("adfbinterstial_id");
                    MyIdGet.adfbnative_id = adIdEntry.optString("adfbnative_id");
                    MyIdGet.adfbnative_banner_id = adIdEntry.optString("adfbnative_banner_id");
                    MyIdGet.adfbrectangle_banner_id = adIdEntry.optString("adfbrectangle_banner_id");
                    // A missing or non-numeric "adShow_time_duration" (optString gives "") keeps
                    // the current showtime.
                    try {
                        MyIdGet.showtime=Long.parseLong(adIdEntry.optString("adShow_time_duration"));
                    } catch (NumberFormatException e) {
                        Log.e( "JSON", e.toString());
                    }

                }
            }
            mHandler.sendMessage(mHandler.obtainMessage(0));
        }, volleyError -> {
            // Network or HTTP failure sends message 1, which skips the consent step.
            VolleyLog.d("JSON", "Error: " + volleyError.getMessage());
            mHandler.sendMessage(mHandler.obtainMessage(1));
        });
        requestQueue.add(configRequest);
    }
    @Override
    protected void onDestroy() {
        // Clears the static reference so it no longer points at a destroyed activity, and stops
        // the Volley queue's dispatchers. It then destroys the FB interstitial, all inside one try
        // so that super.onDestroy still runs.
        try {
            if (mSplashActivity != null) {

                mSplashActivity = null;
            }
            requestQueue.stop();
            midevelApplication.admobApp.FBInterstitialDestroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


}
