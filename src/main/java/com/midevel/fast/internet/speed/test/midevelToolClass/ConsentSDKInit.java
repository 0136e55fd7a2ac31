package com.midevel.fast.internet.speed.test.midevelToolClass;

import android.content.Context;

import com.ayoubfletcher.consentsdk.ConsentSDK;

public class ConsentSDKInit {


    /**
     * Builds a new ConsentSDK on each call, with the same log tag, privacy policy and publisher Id
     * every time.
     */
    public static ConsentSDK ConsentSDKinit(Context context) {

        return new ConsentSDK.Builder(context) // passing the context
                .addCustomLogTag("CUSTOM_CONSENT_TAG") // Add custom tag
                .addPrivacyPolicy(MyIdGet.PrivacyPolicy_id) // Add your privacy policy url
                .addPublisherId(MyIdGet.adpub_id) // Add your admob publisher Id
                .build();

    }
}
