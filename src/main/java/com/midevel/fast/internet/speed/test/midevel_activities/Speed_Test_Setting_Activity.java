/*
 * Shows the speed-unit setting screen and an ad area. The chosen unit is stored as the string
 * "UNIT" in the private "setting" preferences. onCreate checks the radio button that matches the
 * stored value, which is "Mbps" when nothing is stored yet. Each of the four buttons then writes
 * its own unit and unchecks the other three, so they behave as one exclusive choice. onResume
 * picks an ad source each time the screen comes to the front, and onDestroy releases both native
 * ads.
 */
package com.midevel.fast.internet.speed.test.midevel_activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.ConsentSDKInit;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_utils.LogUtils;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Speed_Test_Setting_Activity extends AppCompatActivity {
    private RadioButton rbMBps,rbkBps,rbMbps,rbkbps;

    private FrameLayout adLayout;

    /**
     * Closes the screen with no exit animation; both the system back key and the rel_back view end
     * up here.
     */
    private void BackScreen() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        BackScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speed_test_setting);

        // Goes through onBackPressed so the on-screen back view closes the screen the same way the
        // system key does.
        findViewById(R.id.rel_back).setOnClickListener((view)->onBackPressed());

        rbMBps=findViewById(R.id.rb_MBps);
        rbkBps=findViewById(R.id.rb_kBps);
        rbMbps=findViewById(R.id.rb_Mbps);
        rbkbps=findViewById(R.id.rb_kbps);

        // One editor is created here and captured by all four listeners below, so every unit
        // change goes through the same editor instance.
        SharedPreferences app_preferences = getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = app_preferences.edit();
        // The initial checks run before any listener is attached, so restoring the saved unit
        // never rewrites the preference. A stored value outside the four cases only logs an error
        // and leaves the buttons as the layout set them.
        switch (app_preferences.getString("UNIT","Mbps")) {
            case "MBps":
                rbMBps.setChecked(true);
                rbkBps.setChecked(false);
                rbMbps.setChecked(false);
                rbkbps.setChecked(false);
                break;
            case "kBps":
                rbMBps.setChecked(false);
                rbkBps.setChecked(true);
                rbMbps.setChecked(false);
                rbkbps.setChecked(false);
                break;
            case "Mbps":
                rbMBps.setChecked(false);
                rbkBps.setChecked(false);
                rbMbps.setChecked(true);
                rbkbps.setChecked(false);
                break;
            case "kbps":
                rbMBps.setChecked(false);
                rbkBps.setChecked(false);
                rbMbps.setChecked(false);
                rbkbps.setChecked(true);
                break;
            default:
                LogUtils.LOGE("TAG","ERROR");
        }

        // Unchecking the other buttons fires their listeners with isChecked false, which do
        // nothing, so the cascade stops after one level.
        rbMBps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                // remove followed by putString on the same editor still leaves "UNIT" set, because
                // an editor applies removals before puts; apply writes in the background.
                editor.remove("UNIT");
                editor.putString("UNIT","MBps");
                editor.apply();
                rbkBps.setChecked(false);
                rbMbps.setChecked(false);
                rbkbps.setChecked(false);
            }
        });

        rbkBps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                editor.remove("UNIT");
                editor.putString("UNIT","kBps");
                editor.apply();
                rbMBps.setChecked(false);
                rbMbps.setChecked(false);
                rbkbps.setChecked(false);
            }
        });

        rbMbps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                editor.remove("UNIT");
                editor.putString("UNIT","Mbps");
                editor.apply();
                rbkBps.setChecked(false);
                rbMBps.setChecked(false);
                rbkbps.setChecked(false);
            }
        });

        rbkbps.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                editor.remove("UNIT");
                editor.putString("UNIT","kbps");
                editor.apply();
                rbkBps.setChecked(false);
                rbMbps.setChecked(false);
                rbMBps.setChecked(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each destroy call has its own try so a failure in the first still lets the second run
        // and super.onDestroy be reached.
        try {
            midevelApplication.admobApp.NativeBannerDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            midevelApplication.admobApp.FBNativeDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The static admobApp is reset from this activity's application before use. Show_G_Ad
            // selects the Google path, which waits for a consent check, over the FB native path.
            // When offline, both ad views are hidden.
            midevelApplication.admobApp = (midevelApplication) this.getApplication();
            if (InternetConnection.isOnline(this)) {
                if (midevelApplication.Show_G_Ad) {
                    ConsentSDK consentSDK = ConsentSDKInit.ConsentSDKinit(this);
                    consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean isConsent) {
                            try {
                                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                                loadNativeBanner();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
                    loadFBNative();
                }
            } else {
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeBanner() {
        try {

            // A new ad view is inflated on every call, without a parent, and passed with the
            // screen's ad containers to displayNativeBannerLoadedAd.
            NativeAdView adNativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_unified, null);
            midevelApplication.admobApp.displayNativeBannerLoadedAd(this,
                    findViewById(R.id.adnative_banner_view),
                    findViewById(R.id.adbanner_view),
                    adNativeView,
                    findViewById(R.id.adbanner_fb_view),
                    findViewById(R.id.native_banner_ad_container),
                    findViewById(R.id.adbanner_fb_view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try of its own; an exception here is caught by the try in onResume, its only caller.
     */
    private void loadFBNative() {
        midevelApplication.admobApp.displayFBNativeLoadedAd(this, findViewById(R.id.native_banner_ad_container), findViewById(R.id.adbanner_fb_view));

    }
}
