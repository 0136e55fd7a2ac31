package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_activities.Net_ipmac_Activity;
import com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetIpmacActivityTest {
    @Before
    @After
    public void reset() {
        Host.resetAds();
    }

    private static String text(Net_ipmac_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDeviceValues() {
        Host.goOffline();
        Net_ipmac_Activity activity = Robolectric.buildActivity(Net_ipmac_Activity.class).setup().get();
        assertEquals(NetIDHelperClass.getIpAddress(), text(activity, R.id.device_ip_txt));
        assertEquals(NetIDHelperClass.getIPv6Address(), text(activity, R.id.ipv_add_txt));
        assertEquals("N/A (Restricted on Android 6.0+)", text(activity, R.id.mac_add_txt));
        assertEquals(NetIDHelperClass.getMyDeviceName(), text(activity, R.id.txt_modelname));
        assertEquals("35", text(activity, R.id.txt_os_ver));
        assertEquals(Build.VERSION.RELEASE, text(activity, R.id.txt_api));
        assertEquals(NetIDHelperClass.getMaxCpuFrequency(), text(activity, R.id.txt_cpu));
        assertEquals(View.GONE, activity.findViewById(R.id.adbanner_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adbanner_fb_view).getVisibility());
    }

    @Test
    public void backShowsTheLoadedInterstitialThenCloses() {
        Net_ipmac_Activity activity = Robolectric.buildActivity(Net_ipmac_Activity.class).setup().get();
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(midevelApplication.admobApp.isAdLoaded());
        activity.findViewById(R.id.rel_back).performClick();
        assertNull("shown once", midevelApplication.admobApp.mInterstitialAd);
        assertFalse(activity.isFinishing());
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedGoogleInterstitialIsReplacedByFacebook() {
        MyIdGet.adinterstial_id = "";
        Net_ipmac_Activity activity = Robolectric.buildActivity(Net_ipmac_Activity.class).setup().get();
        Host.idleFor(Duration.ofMillis(100));
        assertFalse(midevelApplication.admobApp.isAdLoaded());
        assertTrue(midevelApplication.admobApp.isFBAdLoaded());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(midevelApplication.admobApp.isFBAdLoaded());
        Host.idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithNoAdClosesAtOnce() {
        Host.goOffline();
        Net_ipmac_Activity activity = Robolectric.buildActivity(Net_ipmac_Activity.class).setup().get();
        activity.findViewById(R.id.rel_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
