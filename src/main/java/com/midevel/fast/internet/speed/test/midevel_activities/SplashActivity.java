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
     * True while an ad load or show is running. Whichever path first clears it or calls
     * goToAppMain wins, so the timeouts and ad callbacks never open MainActivity twice.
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

        // Startup goes on only if every listed permission is granted; if any is denied, the
        // listener does nothing and the app stays on the splash screen.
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
        if (InternetConnection.isOnline(this)) {
            GetAppListVolleyProcess();
        } else {
            // Offline, the app opens MainActivity after a 3000 ms pause with no config fetch and
            // no ad.
            new Handler(this.getMainLooper()).postDelayed(() -> SplashActivity.this.goToAppMain(true), 3000);
        }
    }
    private void  goToAppMain(boolean isFinish) {
        adPending = false;
        Intent goMain = new Intent(this.getApplicationContext(), MainActivity.class);
        startActivity(goMain);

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
                case 0:
                    // The ad network is online-checked again, since the connection can drop while
                    // the config request runs.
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
                    // When the config request fails, an ad is still tried with whatever values
                    // Show_G_Ad and MyIdGet already hold.
                    goToMainwithad();
                    break;
            }
        }
    };

    private void goToMainwithad() {
        // Fallback: if no ad has loaded or shown within 15000 ms, move on to MainActivity anyway.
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
        // Set before the load starts so the 15000 ms timeout knows an ad is still pending.
        adPending = true;
        AppOpenAd.load(this, MyIdGet.adappopen_id, ConsentSDK.getAdRequest(this), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                SplashActivity.this.appOpenAd = appOpenAd;
                // After the timeout has already opened MainActivity, adPending is false, so a late
                // ad is stored but not shown.
                if (adPending) {
                    adPending = false;
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        /** Called when fullscreen content is dismissed. */
                        @Override
                        public void onAdDismissedFullScreenContent() {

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
        midevelApplication.admobApp = (midevelApplication) SplashActivity.this.getApplication();
        InterstitialAdListener rewardedAdLoadCallback = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // On an FB error, MainActivity opens after 3000 ms unless some other path has
                // already cleared adPending.
                new Handler(getMainLooper()).postDelayed(() -> {
                    if (adPending) {
                        SplashActivity.this.goToAppMain(true);
                    }
                }, 3000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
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
        midevelApplication.admobApp.createFBWallAd(SplashActivity.this, rewardedAdLoadCallback);
        // Set after createFBWallAd returns; onAdLoaded checks this flag before showing the ad.
        adPending = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mSplashActivity=null;
        moveTaskToBack(true);
        finish();
        // Back on the splash screen ends the whole process, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    private void GetAppListVolleyProcess() {
        // The cached response is dropped so every launch fetches fresh ad config from the server.
        requestQueue.getCache().remove(MyIdGet.App_Ad_Id_Link);
        StringRequest obreq = new StringRequest(Request.Method.GET, MyIdGet.App_Ad_Id_Link, response -> {
            JSONObject jsonobject = null;
            try {
                jsonobject = new JSONObject(response);
            } catch (Exception e) {
                Log.e( "JSON", e.toString());
            }

            if (jsonobject == null) {
                // Message 99 is not handled by mHandler. With bad JSON or no "ad_id" array,
                // execution still reaches the message 0 below.
                Message msg = mHandler.obtainMessage(99);
                mHandler.sendMessage(msg);
            }
            JSONArray myArray = null;
            if (jsonobject != null) {
                myArray = jsonobject.optJSONArray("ad_id");
            }
            if (myArray == null) {
                Message msg = mHandler.obtainMessage(99);
                mHandler.sendMessage(msg);
            }
            if (myArray != null) {
                // Every array entry overwrites the same static fields, so the last entry's values
                // are the ones kept.
                for (int i = 0; i < myArray.length(); i++) {
                    JSONObject new_jsonObject = myArray.optJSONObject(i);
                    String msg_g_ad = new_jsonObject.optString("g_ad");
                    String msg_fb_ad = new_jsonObject.optString("fb_ad");
                    // Only the exact string "1" turns a network on; a missing key gives "" and
                    // turns it off.
                    midevelApplication.Show_G_Ad = msg_g_ad.equals("1");
                    midevelApplication.Show_F_Ad = msg_fb_ad.equals("1");
                    String msg_adpub_id = new_jsonObject.optString("adpub_id");
                    String msg_adapp_id = new_jsonObject.optString("adapp_id");
                    String msg_adappopen_id = new_jsonObject.optString("adappopen_id");
                    String msg_adbanner_id = new_jsonObject.optString("adbanner_id");
                    String msg_adbanner_rect_id = new_jsonObject.optString("adbanner_rect_id");
                    String msg_adinterstial_id = new_jsonObject.optString("adinterstial_id");
                    String msg_adnativebanner_id = new_jsonObject.optString("adnativebanner_id");
                    String msg_adfbbanner_id = new_jsonObject.optString("adfbbanner_id");
                    String msg_adfbinterstial_id = new_jsonObject.optString("adfbinterstial_id");
                    String msg_adfbnative_id = new_jsonObject.optString("adfbnative_id");
                    String msg_adfbnative_banner_id = new_jsonObject.optString("adfbnative_banner_id");
                    String msg_adfbrectangle_banner_id = new_jsonObject.optString("adfbrectangle_banner_id");
                    String msg_admob_splash_inter =new_jsonObject.optString("adShow_time_duration");
                    MyIdGet.adpub_id = msg_adpub_id;
                    MyIdGet.adapp_id = msg_adapp_id;
                    MyIdGet.adappopen_id = msg_adappopen_id;
                    MyIdGet.adbanner_id = msg_adbanner_id;
                    MyIdGet.adbanner_rect_id = msg_adbanner_rect_id;
                    MyIdGet.adinterstial_id = msg_adinterstial_id;
                    MyIdGet.adnativebanner_id = msg_adnativebanner_id;
                    MyIdGet.adfbbanner_id = msg_adfbbanner_id;
                    MyIdGet.adfbinterstial_id = msg_adfbinterstial_id;
                    MyIdGet.adfbnative_id = msg_adfbnative_id;
                    MyIdGet.adfbnative_banner_id = msg_adfbnative_banner_id;
                    MyIdGet.adfbrectangle_banner_id = msg_adfbrectangle_banner_id;
                    // A missing or non-numeric "adShow_time_duration" (optString gives "") keeps
                    // the current showtime.
                    try {
                        MyIdGet.showtime=Long.parseLong(msg_admob_splash_inter);
                    } catch (NumberFormatException e) {
                        Log.e( "JSON", e.toString());
                    }

                }
            }
            Message msg = mHandler.obtainMessage(0);
            mHandler.sendMessage(msg);
        }, volleyError -> {
            VolleyLog.d("JSON", "Error: " + volleyError.getMessage());
            Message msg = mHandler.obtainMessage(1);
            mHandler.sendMessage(msg);
        }) {
        };
        requestQueue.add(obreq);
    }
    @Override
    protected void onDestroy() {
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
