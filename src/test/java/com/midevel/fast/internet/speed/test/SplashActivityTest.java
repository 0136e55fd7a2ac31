package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_activities.MainActivity;
import com.midevel.fast.internet.speed.test.midevel_activities.SplashActivity;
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
    public void googleOffInConfigOpensMainThroughFacebookInterstitial() throws Exception {
        server = Host.serveConfig(Host.standInConfig().replace("\"g_ad\": \"1\"", "\"g_ad\": \"true\""));
        SplashActivity splash = launch(true);
        assertMain(Host.nextScreen(splash, 20));
        assertFalse(midevelApplication.Show_G_Ad);
        assertFalse(splash.isFinishing());
        assertFalse("the interstitial was shown", midevelApplication.admobApp.isFBAdLoaded());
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
