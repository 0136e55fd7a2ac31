package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_activities.Speed_Test_Setting_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The ads of a screen, through the stand-in ad SDKs. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    @After
    public void reset() {
        Host.resetAds();
    }

    private static Speed_Test_Setting_Activity open() {
        Speed_Test_Setting_Activity activity = Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup().get();
        Host.idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static int visibility(Speed_Test_Setting_Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String label(View container) {
        View view = container;
        while (!(view instanceof TextView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((TextView) view).getText().toString();
    }

    @Test
    public void googleNativeAdShowsAndFacebookIsHidden() {
        Speed_Test_Setting_Activity activity = open();
        assertEquals(View.GONE, visibility(activity, R.id.adbanner_fb_view));
        assertEquals("Stand-in native ad: " + MyIdGet.adnativebanner_id,
                label(activity.findViewById(R.id.adnative_banner_view)));
    }

    @Test
    public void facebookNativeAdShowsWhenGoogleIsOff() {
        midevelApplication.Show_G_Ad = false;
        Speed_Test_Setting_Activity activity = open();
        assertEquals(View.GONE, visibility(activity, R.id.adbanner_view));
        assertEquals("Stand-in native banner ad: " + MyIdGet.adfbnative_banner_id,
                label(activity.findViewById(R.id.native_banner_ad_container)));
    }

    @Test
    public void failedGoogleNativeAdIsReplacedByFacebook() {
        MyIdGet.adnativebanner_id = "";
        Speed_Test_Setting_Activity activity = open();
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, visibility(activity, R.id.adbanner_view));
        assertEquals(View.VISIBLE, visibility(activity, R.id.adbanner_fb_view));
        assertEquals("Stand-in native banner ad: " + MyIdGet.adfbnative_banner_id,
                label(activity.findViewById(R.id.native_banner_ad_container)));
    }

    @Test
    public void facebookAdComesBackWhenAScreenOpenedOfflineResumesOnline() throws Exception {
        midevelApplication.Show_G_Ad = false;
        Host.goOffline();
        ActivityController<Speed_Test_Setting_Activity> controller =
                Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup();
        assertEquals(View.GONE, visibility(controller.get(), R.id.adbanner_fb_view));
        Host.connectWifi();
        controller.pause().resume();
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, visibility(controller.get(), R.id.adbanner_fb_view));
        assertEquals("Stand-in native banner ad: " + MyIdGet.adfbnative_banner_id,
                label(controller.get().findViewById(R.id.native_banner_ad_container)));
    }

    @Test
    public void offlineHidesBothContainers() {
        Host.goOffline();
        Speed_Test_Setting_Activity activity = open();
        assertEquals(View.GONE, visibility(activity, R.id.adbanner_view));
        assertEquals(View.GONE, visibility(activity, R.id.adbanner_fb_view));
    }
}
