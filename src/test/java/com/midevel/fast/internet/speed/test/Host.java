package com.midevel.fast.internet.speed.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;


import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What the host does for the app in tests and in Start: network, permissions, the config server. */
public final class Host {
    public static final int CONFIG_PORT = 8765;

    static {
        // The first BaseActivity switches the app to night mode, which recreates every live screen;
        // switched here, before any test opens one, screens left over from earlier tests stay as they are
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    private Host() {
    }

    public static String standInConfig() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/ad_config.json")), StandardCharsets.UTF_8);
    }

    /** Serves {@code body} as the ad configuration on 127.0.0.1, where AD_CONFIG_URL points. */
    public static HttpServer serveConfig(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", CONFIG_PORT), 0);
        server.createContext("/ad_config.json", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** 127.0.0.1 as Android's DHCP and Wi-Fi info hold it. */
    public static final int LOOPBACK = 0x0100007f;

    /** Connects Wi-Fi with this machine's loopback address as device, gateway and DNS server. */
    public static void connectWifi() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = LOOPBACK;
        dhcp.netmask = 0x00ffffff;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(info).setSSID("ToolsTest");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /** The ad settings as the native settings give them, before any config is applied. */
    public static void resetAds() {
        midevelApplication.Show_G_Ad = true;
        midevelApplication.Show_F_Ad = true;
        MyIdGet.adappopen_id = MyIdGet.Stringadmobappopenid();
        MyIdGet.adbanner_id = MyIdGet.Stringadmobbanneradunit();
        MyIdGet.adinterstial_id = MyIdGet.Stringadmobinterstialadid();
        MyIdGet.adnativebanner_id = MyIdGet.Stringadmobnativebanneradid();
        MyIdGet.adfbbanner_id = MyIdGet.Stringfbbannerid();
        MyIdGet.adfbinterstial_id = MyIdGet.Stringfbinterstialid();
        MyIdGet.adfbnative_banner_id = MyIdGet.Stringfbnativebannerid();
    }

    /** Answers the last permission request as a user would on the dialog. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until {@code done} holds, for at most {@code seconds}. */
    public static boolean idleUntil(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return true;
    }

    /** The next screen of the app that {@code activity} opens, waited for at most {@code seconds}. */
    public static Intent nextScreen(Activity activity, int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = startedScreen(activity)) != null, seconds);
        return next[0];
    }

    /** The next screen of the app that {@code activity} has opened, or null; system requests are skipped. */
    public static Intent startedScreen(Activity activity) {
        Intent started;
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && started.getComponent() == null);
        return started;
    }

    public static void idleFor(Duration duration) {
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
