package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_activities.MainActivity;
import com.midevel.fast.internet.speed.test.midevel_activities.SplashActivity;
import com.midevel.fast.internet.speed.test.midevel_activities.Speed_Test_Setting_Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    @Before
    public void setUp() {
        Host.resetAds();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        Host.resetAds();
    }

    private static SplashActivity launch(boolean grant) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.answerPermissions(splash, grant);
        return splash;
    }

    private static void assertMain(Intent screen) {
        assertNotNull("no screen opened", screen);
        assertEquals(MainActivity.class.getName(), screen.getComponent().getClassName());
    }

    @Test
    public void offlineOpensMainAfterThreeSeconds() {
        Host.goOffline();
        SplashActivity splash = launch(true);
        Host.idleFor(Duration.ofMillis(2900));
        assertNull(Host.startedScreen(splash));
        Host.idleFor(Duration.ofMillis(200));
        assertMain(Host.startedScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionStaysOnSplash() {
        Host.goOffline();
        SplashActivity splash = launch(false);
        Host.idleFor(Duration.ofSeconds(20));
        assertNull(Host.startedScreen(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void onlineAppliesConfigAndOpensMainThroughAppOpenAd() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("stand-in-", "config-")
                .replace("\"adShow_time_duration\": \"2\"", "\"adShow_time_duration\": \"7\""));
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
        assertEquals("config-banner", MyIdGet.adbanner_id);
        assertEquals("config-fb-interstitial", MyIdGet.adfbinterstial_id);
        assertEquals(7, MyIdGet.showtime);
        assertTrue(midevelApplication.Show_G_Ad);
        // The app-open ad's dismissal finishes the splash; the Facebook path keeps it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configWithoutShowDurationStillAppliesAndOpensMain() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("\"adShow_time_duration\": \"2\"", "\"other\": \"\""));
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
        assertEquals("stand-in-banner", MyIdGet.adbanner_id);
    }

    @Test
    public void googleOffInConfigOpensMainThroughFacebookInterstitialAndMainClosesTheSplash() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("\"g_ad\": \"1\"", "\"g_ad\": \"true\""));
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
        assertFalse(midevelApplication.Show_G_Ad);
        assertFalse(splash.isFinishing());
        assertFalse("the interstitial was shown", midevelApplication.admobApp.isFBAdLoaded());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("the home screen in front closes the splash", splash.isFinishing());
    }

    @Test
    public void bothNetworksOffInConfigOpensMainAfterThreeSecondsAndScreensShowNoFacebookAd() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("\"g_ad\": \"1\"", "\"g_ad\": \"0\"")
                .replace("\"fb_ad\": \"1\"", "\"fb_ad\": \"0\""));
        SplashActivity splash = launch(true);
        assertTrue(Host.idleUntil(() -> !midevelApplication.Show_F_Ad, 20));
        Host.idleFor(Duration.ofMillis(3100));
        assertMain(Host.startedScreen(splash));
        assertTrue(splash.isFinishing());

        Speed_Test_Setting_Activity screen = Robolectric.buildActivity(Speed_Test_Setting_Activity.class).setup().get();
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, screen.findViewById(R.id.adbanner_fb_view).getVisibility());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void failedAppOpenLoadFallsBackToFacebook() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("\"stand-in-app-open\"", "\"\""));
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void unreadableConfigKeepsSettingsAndStillOpensMain() throws Exception {
        for (String body : new String[]{"not json", "{\"other\": []}"}) {
            server = Host.serveConfig(body);
            SplashActivity splash = launch(true);
            assertMain(Host.nextScreen(splash, 20));
            assertEquals(MyIdGet.Stringadmobbanneradunit(), MyIdGet.adbanner_id);
            assertTrue(midevelApplication.Show_G_Ad);
            server.stop(0);
        }
        server = null;
    }

    @Test
    public void configServerNotAnsweringStillOpensMain() throws Exception {
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
    }
}
