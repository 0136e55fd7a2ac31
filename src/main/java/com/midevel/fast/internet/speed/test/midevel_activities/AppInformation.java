/*
 * Runs an info screen that offers rating, sharing, the privacy policy, a consent dialog for EEA
 * users and a one-time in-app purchase that removes ads. onCreate builds the billing client,
 * restores the purchased flag from owned purchases and wires the card click handlers. onResume
 * picks Google or Facebook ads through the shared midevelApplication instance, depending on
 * connectivity and Show_G_Ad. A purchase flows from InAppDialog through InAppPurchase to the
 * billing flow, and the results come back in onPurchasesUpdated, which hands each purchase to
 * MyPurchase.handlePurchase. Leaving the screen goes through onBackPressed, which may show an
 * interstitial first and finishes via BackScreen.
 */
package com.midevel.fast.internet.speed.test.midevel_activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevelToolClass.ConsentSDKInit;
import com.midevel.fast.internet.speed.test.midevelToolClass.InternetConnection;
import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.MyPurchase;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.collect.ImmutableList;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

public class AppInformation extends AppCompatActivity implements RatingDialogListener, PurchasesUpdatedListener {


    /**
     * Built in onCreate with this activity as its purchases listener; InAppPurchase and
     * MyPurchase.handlePurchase both use it.
     */
    private BillingClient mBillingClient;

    /**
     * Lets the user revisit the consent choice. Only when online and with Google ads enabled, it
     * asks ConsentSDK for consent, logs the result, then checks consent and loads the Google
     * native banner and interstitial. A fresh ConsentSDK is built for each call.
     */
    private void UpdateGDPR() {

        if (InternetConnection.isOnline(AppInformation.this)) {
            if (midevelApplication.Show_G_Ad) {
                ConsentSDKInit.ConsentSDKinit(AppInformation.this).requestConsent(new ConsentSDK.ConsentStatusCallback() {
                    @Override
                    public void onResult(boolean isRequestLocationInEeaOrUnknown, int consentStatus) {
                        // Status 0 logs Non-Personalize, 1 logs Personalized and -1 logs an error
                        // text; any other value logs an empty string.
                        String str = "";
                        // Get the consent status choice
                        switch (consentStatus) {
                            case 0:
                                // Non-Personalized
                                str = "Non-Personalize";
                                break;
                            case 1:
                                // Personalized
                                str = "Personalized";
                                break;
                            case -1:
                                // Some Thing went wrong
                                str = "Error accrued";
                                break;
                            default:
                                break;
                        }
                        Log.v("choice", str);
                        ConsentSDKInit.ConsentSDKinit(AppInformation.this).checkConsent(new ConsentSDK.ConsentCallback() {
                            @Override
                            public void onResult(boolean isConsentRequired) {
                                //load all ads here
                                loadNativeBanner();
                                // Both loads run after checkConsent reports back, whether or not
                                // consent is required.
                                loadInterstitial();

                            }
                        });
                    }
                });
            }
        }
    }


    private void HideViews() {
        // Hides the ad-free purchase card; called once the purchased flag is set.
        findViewById(R.id.cv_ad_free).setVisibility(View.GONE);
    }

    private void loadNativeBanner() {
        try {
            // Inflated without a parent; displayNativeBannerLoadedAd receives it together with the
            // containers to fill.
            NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_unified, null);

            FrameLayout frameLayout = findViewById(R.id.adnative_banner_view);
            RelativeLayout adBannerView = findViewById(R.id.adbanner_view);
            RelativeLayout adBannerFbView = findViewById(R.id.adbanner_fb_view);
            NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

            midevelApplication.admobApp.displayNativeBannerLoadedAd(this, frameLayout, adBannerView, nativeAdView, adBannerFbView, nativeAdLayout, adBannerFbView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadInterstitial() {
        // The shared static reference is refreshed from the Application before use, since
        // onBackPressed and onDestroy read it too.
        midevelApplication.admobApp = (midevelApplication) getApplication();

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the interstitial finishes this activity, matching what onBackPressed
                // does for the Google ad.
                BackScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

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
        midevelApplication.admobApp.createWallAd(AppInformation.this, listener);
    }

    /**
     * Same as loadInterstitial, but requests the Facebook interstitial through createFBWallAd;
     * used from onResume when Google ads are off.
     */
    private void loadFBInterstitial() {
        midevelApplication.admobApp = (midevelApplication) getApplication();

        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                BackScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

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
        midevelApplication.admobApp.createFBWallAd(AppInformation.this, listener);
    }

    private void loadFBNative() {
        // Fills the Facebook native container and banner slot; used from onResume when Google ads
        // are off.
        midevelApplication.admobApp.displayFBNativeLoadedAd(this, findViewById(R.id.native_banner_ad_container), findViewById(R.id.adbanner_fb_view));
    }

    /**
     * Shows a non-cancelable confirmation dialog, so only Cancel or BUY closes it. BUY dismisses
     * the dialog first and then starts InAppPurchase, printing any exception instead of crashing.
     */
    public void InAppDialog() {
        Dialog dialog = new Dialog(AppInformation.this);
        dialog.setContentView(R.layout.custom_dialog_set);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView title = dialog.findViewById(R.id.dig_title);
        TextView text = dialog.findViewById(R.id.txt_con);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView save = dialog.findViewById(R.id.save);

        title.setText("Confirm Your In-App Purchase");
        text.setText("With purchasing this item all ads from application will be removed.");
        cancel.setText("Cancel");
        save.setText("BUY");

        cancel.setOnClickListener(view -> dialog.dismiss());
        save.setOnClickListener(view -> {
            dialog.dismiss();
            try {
                InAppPurchase();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        dialog.show();
    }


    /**
     * Looks up details for the single INAPP product Appinapp_product_code and launches the billing
     * flow for the matching entry; the outcome arrives later in onPurchasesUpdated, not here.
     */
    public void InAppPurchase() {
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(MyIdGet.Appinapp_product_code)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    // process returned productDetailsList

                    for (ProductDetails productDetails : productDetailsList) {
                        // Only the configured product id launches a flow; an empty result list
                        // launches nothing.
                        if (MyIdGet.Appinapp_product_code.equals(productDetails.getProductId())) {

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(
                                            ImmutableList.of(
                                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(productDetails)
                                                            .build()
                                            )
                                    )
                                    .build();

// below line is to launch billing flow on below line of code.
                            BillingResult billingResult1 = mBillingClient.launchBillingFlow(this, billingFlowParams);
                            int errorCode = billingResult1.getResponseCode();

                        }
                    }
                }
        );

    }

    /**
     * Finishes the activity with no exit animation, since 0, 0 disables both transition
     * animations.
     */
    private void BackScreen() {
        AppInformation.this.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Leaving the screen may show an interstitial first. With Google ads on, a loaded Google
     * interstitial is shown, and its dismissal or a show failure finishes the screen. Otherwise a
     * loaded Facebook interstitial is shown, and with nothing loaded or no application instance
     * the screen finishes at once. With Google ads off, only the Facebook ad is tried.
     */
    @Override
    public void onBackPressed() {
        if (midevelApplication.Show_G_Ad) {
            if (midevelApplication.admobApp != null) {
                if (midevelApplication.admobApp.isAdLoaded()) {
                    // The callback must be set before displayLoadedAd so that dismissal and
                    // failure both reach BackScreen.
                    midevelApplication.admobApp.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Drops the shared reference as soon as the ad is showing.
                            midevelApplication.admobApp.mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            BackScreen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                            BackScreen();
                        }
                    });
                    midevelApplication.admobApp.displayLoadedAd(AppInformation.this);
                } else if (midevelApplication.admobApp.isFBAdLoaded()) {
                    // This branch does not finish the screen itself; the listeners given in
                    // loadInterstitial and loadFBInterstitial call BackScreen on dismissal.
                    midevelApplication.admobApp.ShowFBLoadedAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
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
        setContentView(R.layout.activity_app_information);

        // Pending purchases are enabled and this activity is the listener, so every purchase
        // update lands in onPurchasesUpdated.
        mBillingClient = BillingClient
                .newBuilder(AppInformation.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Both callbacks are empty: setup results are ignored and nothing reconnects after a
        // disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        // Restores the ad-free flag from purchases already owned; it only ever sets the flag to
        // true and never clears it.
        mBillingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, list) -> {
            // mark the app as purchased if the owned list contains the product

            if (list != null && !list.isEmpty()) {
                for (Purchase purchase2 : list) {
                    if (purchase2.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && purchase2.getProducts().contains(MyIdGet.Appinapp_product_code)) {
                        MyPurchase.SetPro(true);
                    }
                }
            }
        });

        // The consent card is shown only for users located in the EEA, where UpdateGDPR applies.
        if (ConsentSDK.isUserLocationWithinEea(AppInformation.this)) {
            findViewById(R.id.cv_consent_free).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.cv_consent_free).setVisibility(View.GONE);
        }

        findViewById(R.id.rel_back).setOnClickListener(view -> onBackPressed());
        // These handlers use midevelApplication.admobApp, which onResume also assigns.
        findViewById(R.id.cv_rate_us).setOnClickListener(view -> midevelApplication.admobApp.Rate_App_showDialog(AppInformation.this));
        findViewById(R.id.cv_share_us).setOnClickListener(view -> midevelApplication.admobApp.ShareApp(AppInformation.this));
        findViewById(R.id.cv_ad_free).setOnClickListener(view -> InAppDialog());
        findViewById(R.id.cv_privacy_policy).setOnClickListener(view -> midevelApplication.admobApp.PrivacyApp(AppInformation.this));
        findViewById(R.id.cv_consent_free).setOnClickListener(view -> UpdateGDPR());

        // Reads the stored flag as it is now, so a flag set later by the asynchronous query above
        // does not hide the card until a purchase update or the next onCreate.
        try {
            if (MyPurchase.IsPurchase()) {
                HideViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each cleanup group has its own try block, so a failure in the Google native banner does not
     * skip the Facebook cleanup, and super.onDestroy still runs last.
     */
    @Override
    protected void onDestroy() {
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
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Any positive rating, whatever the values of rate and comment, hands off to RateApp.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        midevelApplication.admobApp.RateApp(AppInformation.this);
    }

    /**
     * On OK, each purchase goes through MyPurchase.handlePurchase and the card is hidden if the
     * flag is already set. ITEM_ALREADY_OWNED sets the flag and hides the card directly.
     * Cancellation and other codes change nothing. Any exception is rethrown unchecked.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        try {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && list != null) {
                for (Purchase purchase : list) {
                    MyPurchase.handlePurchase(mBillingClient, purchase);
                }

                // Acknowledgement in handlePurchase completes asynchronously, so a new purchase
                // may not have set the flag yet at this point; already acknowledged ones have.
                try {
                    if (MyPurchase.IsPurchase()) {
                        HideViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
// A user cancelling the purchase flow needs no handling.
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                MyPurchase.SetPro(true);
                HideViews();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reloads ads each time the screen comes back. Online with Google ads on, it hides the
     * Facebook banner slot and loads the Google native banner and interstitial after the consent
     * check. Online with Google ads off, it hides the Google slot and loads Facebook ads. Offline,
     * both slots are hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Assigned before any branch so the calls below and the click handlers find an
            // instance.
            midevelApplication.admobApp = (midevelApplication) getApplication();

            if (InternetConnection.isOnline(AppInformation.this)) {
                if (midevelApplication.Show_G_Ad) {
                    ConsentSDKInit.ConsentSDKinit(AppInformation.this).checkConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean isConsentRequired) {
                            //load all ads here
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
                    midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
                    loadFBNative();
                    loadFBInterstitial();
                }
            } else {
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_fb_view));
                midevelApplication.admobApp.HideAd(findViewById(R.id.adbanner_view));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
