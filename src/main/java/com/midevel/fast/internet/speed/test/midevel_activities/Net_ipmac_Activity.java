/*
 * Shows the device's IPv4 and IPv6 addresses, MAC notice, model name, API level, OS release and
 * top CPU frequency on one screen, and shows an interstitial ad on the way out when one is ready.
 * On each resume it stores the application object in the shared static admobApp and loads either
 * Google or Facebook ads, depending on the shared Show_G_Ad flag and on connectivity. The system
 * back gesture and the on-screen back view both go through Select_Back, which either closes the
 * screen at once or shows a loaded interstitial whose dismissal closes it. onDestroy asks the
 * application to release native and Facebook interstitial ads.
 */
package com.midevel.fast.internet.speed.test.midevel_activities;

import static com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication.Show_G_Ad;
import static com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication.admobApp;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getIPv6Address;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getIpAddress;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getApiLevel;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getMacAddress;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getMaxCpuFrequency;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getMyDeviceName;
import static com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass.getAndroidVersion;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Net_ipmac_Activity extends BaseActivity {

    // Method to return back
    private void BackScreen() {
        finish();
        // Passing 0 for both animations removes the exit transition, so closing after an ad does
        // not animate a second time.
        overridePendingTransition(0, 0);
    }

    /**
     * With Show_G_Ad set, a loaded Google interstitial is tried first, then a loaded Facebook one;
     * without it, only Facebook is tried. A null admobApp or no loaded ad closes the screen at
     * once.
     */
    private void Select_Back() {
        if (Show_G_Ad) {
            if (admobApp != null) {
                if (admobApp.isAdLoaded()) {
                    // The callback must be set before displayLoadedAd, because both dismissal and
                    // a failed show must end in BackScreen or the screen would stay open behind
                    // the ad.
                    admobApp.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            BackScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            BackScreen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Drops the application's interstitial reference once it is on screen;
                            // closing still waits for the dismissal callback above.
                            admobApp.mInterstitialAd = null;
                        }
                    });
                    admobApp.displayLoadedAd(this);

                } else if (admobApp.isFBAdLoaded()) {
                    // The Facebook path relies on the listener from loadFBInterstitial or
                    // loadInterstitial to call BackScreen on dismissal.
                    admobApp.ShowFBLoadedAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admobApp != null) {
                if (admobApp.isFBAdLoaded()) {
                    admobApp.ShowFBLoadedAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    // Load Facebook Interstitial Ad
    private void loadFBInterstitial() {
        // Re-reads the application object so createFBWallAd gets a non-null target even if
        // admobApp was cleared since onResume.
        admobApp = ((midevelApplication) this.getApplication());
        InterstitialAdListener adListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                BackScreen();
            }

            // A load error is ignored here, so a later back press still goes through Select_Back's
            // loaded checks.
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        admobApp.createFBWallAd(Net_ipmac_Activity.this, adListener);
    }

    // Load Facebook Native Ad
    private void loadFBNative() {
        // The Facebook native ad goes into native_banner_ad_container, with adbanner_fb_view as
        // its outer view.
        admobApp.displayFBNativeLoadedAd(Net_ipmac_Activity.this, findViewById(R.id.native_banner_ad_container), findViewById(R.id.adbanner_fb_view));
    }

    // Load Admob Interstitial Ad
    private void loadInterstitial() {
        admobApp = ((midevelApplication) this.getApplication());
        InterstitialAdListener adListener=new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                BackScreen();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        admobApp.createWallAd(Net_ipmac_Activity.this, adListener);

    }

    // Load Admob Native Banner Ad
    private void loadNativeBanner() {
        try {
            // Inflated with no parent as a template for the Google native ad; any failure here or
            // in display is only logged, so the screen still works without ads.
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_unified, null);
            admobApp.displayNativeBannerLoadedAd(Net_ipmac_Activity.this,
                    findViewById(R.id.adnative_banner_view),
                    findViewById(R.id.adbanner_view),
                    adView,
                    findViewById(R.id.adbanner_fb_view),
                    findViewById(R.id.native_banner_ad_container),
                    findViewById(R.id.adbanner_fb_view));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // OnCreate Method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.net_ipmac_activity);

        try {
            // Registering with this activity as lifecycle owner keeps the callback active only
            // while the activity is alive.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    Select_Back();
                }
            });

            TextView IP_Add_Txt = findViewById(R.id.device_ip_txt);
            String ipAddress = getIpAddress();
            // The helpers return "N/A" when no address is found; the null check also covers a null
            // result.
            IP_Add_Txt.setText(ipAddress != null ? ipAddress : "N/A");

            TextView IPv_Add_Txt = findViewById(R.id.ipv_add_txt);
            String ipv6Address = getIPv6Address();
            IPv_Add_Txt.setText(ipv6Address != null ? ipv6Address : "N/A");

            TextView mac_Add_Txt = findViewById(R.id.mac_add_txt);
            // The helper returns a cached value if one is set, else a fixed notice that MAC access
            // is restricted.
            mac_Add_Txt.setText(getMacAddress(this));

            TextView mName_Txt = findViewById(R.id.txt_modelname);
            mName_Txt.setText(getMyDeviceName());

            TextView apiLevel_Txt = findViewById(R.id.txt_os_ver);
            // The SDK number goes into txt_os_ver and the release string into txt_api, as the ids
            // stand.
            apiLevel_Txt.setText(getApiLevel());

            TextView androidVersion_Txt = findViewById(R.id.txt_api);
            androidVersion_Txt.setText(getAndroidVersion());

            TextView cpu_Txt = findViewById(R.id.txt_cpu);
            // Reads cpu0's time_in_state, keeps the highest frequency that has nonzero time and
            // formats it in GHz; for example the line "2400000 1500" gives 2400 MHz and "2.4 GHz".
            cpu_Txt.setText(getMaxCpuFrequency());

            findViewById(R.id.rel_back).setOnClickListener(v -> Select_Back());


        } catch (Resources.NotFoundException e) {
            // Only missing-resource errors are caught; other runtime exceptions from the helpers
            // leave onCreate.
            e.printStackTrace();
        }
    }

    // OnDestroy Method
    @Override
    public void onDestroy() {

        // Separate try blocks keep a failure while releasing the native banner from skipping the
        // Facebook cleanup.
        try{
            admobApp.NativeBannerDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            admobApp.FBNativeDestroy();
            admobApp.FBInterstitialDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The base class is destroyed last, after the ads tied to this activity's views are
        // released.
        super.onDestroy();
    }

    // OnResume Method
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Fetched on each resume so admobApp points at the application before any ad call
            // below.
            admobApp = ((midevelApplication) this.getApplication());
            // Online, the view of the ad network not in use is hidden and the other network's
            // native and interstitial ads are loaded; offline, both ad views are hidden.
            if (InternetConnection.isOnline(this)){
                if (Show_G_Ad) {
                    try{
                        // Errors in the Google ad path are caught here so they do not reach the
                        // outer handler.
                        admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                        loadNativeBanner();
                        loadInterstitial();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }else {
                    admobApp.HideAd(findViewById(R.id.adbanner_view));
                    loadFBNative();
                    loadFBInterstitial();
                }
            }else {
                admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                admobApp.HideAd(findViewById(R.id.adbanner_view));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
