package com.midevel.fast.internet.speed.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;


import com.midevel.fast.internet.speed.test.midevelToolClass.MyIdGet;
import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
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

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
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
