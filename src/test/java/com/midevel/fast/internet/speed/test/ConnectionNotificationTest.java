package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.midevel.fast.internet.speed.test.midevel_wifitools.SharedPreferencesManager;
import com.midevel.fast.internet.speed.test.midevel_wifitools.all_connection_state_service;
import com.midevel.fast.internet.speed.test.midevel_wifitools.notification_service;
import com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** The connection state service and the Wi-Fi notification it keeps running. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedService();
    }

    private Intent nextStopped() {
        return shadowOf(app).getNextStoppedService();
    }

    @Test
    public void connectionServiceKeepsTheNotificationRunningWhileWifiIsUp() throws Exception {
        ServiceController<all_connection_state_service> controller =
                Robolectric.buildService(all_connection_state_service.class).create().startCommand(0, 1);
        assertTrue(all_connection_state_service.isConnectionStateServiceRunning);
        assertEquals("Wi-Fi down", notification_service.class.getName(), nextStopped().getComponent().getClassName());

        Host.connectWifi();
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        Host.idleFor(Duration.ofMillis(10));
        assertEquals(notification_service.class.getName(), nextStarted().getComponent().getClassName());

        controller.destroy();
        assertFalse(all_connection_state_service.isConnectionStateServiceRunning);
    }

    @Test
    public void screenStateOptionStopsTheNotificationWhileTheScreenIsOff() throws Exception {
        Host.connectWifi();
        new SharedPreferencesManager(app).storeBoolean(wifi_noti_settings_pref.KEY_PREF_STRT_STOP_SRVC_CHECK, true);
        Robolectric.buildService(all_connection_state_service.class).create().startCommand(0, 1);
        assertEquals(notification_service.class.getName(), nextStarted().getComponent().getClassName());

        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).turnScreenOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.idleFor(Duration.ofMillis(10));
        assertEquals(notification_service.class.getName(), nextStopped().getComponent().getClassName());

        shadowOf(power).turnScreenOn(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Host.idleFor(Duration.ofMillis(10));
        assertEquals(notification_service.class.getName(), nextStarted().getComponent().getClassName());
    }

    private Notification shown() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void notificationShowsTheWifiValuesAndFollowsTheOptions() throws Exception {
        Host.connectWifi();
        SharedPreferencesManager settings = new SharedPreferencesManager(app);
        settings.storeBoolean(wifi_noti_settings_pref.KEY_PREF_CLR_CHECK, true);
        settings.storeString(wifi_noti_settings_pref.KEY_PREF_NTFC_FREQ, "2000");
        ServiceController<notification_service> controller =
                Robolectric.buildService(notification_service.class).create().startCommand(0, 1);
        assertTrue(all_connection_state_service.isNotificationServiceRunning);
        Notification notification = shown();
        assertEquals("ToolsTest", shadowOf(notification).getContentTitle().toString());
        assertEquals("Signal: -55 dBm | Speed: 144 Mbps | IP: 127.0.0.1", shadowOf(notification).getContentText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.ntfcColor), notification.color);
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_COLORIZED));

        settings.storeBoolean(wifi_noti_settings_pref.KEY_PREF_VIS_SIG_STRG_CHECK, true);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setRssi(-80);
        Host.idleFor(Duration.ofMillis(1900));
        assertEquals("not before the interval", ContextCompat.getColor(app, R.color.ntfcColor), shown().color);
        Host.idleFor(Duration.ofMillis(200));
        assertEquals(ContextCompat.getColor(app, R.color.ntfcColorSignalLow), shown().color);
        assertTrue(shadowOf(shown()).getContentText().toString().startsWith("Signal: -80 dBm"));

        controller.destroy();
        assertFalse(all_connection_state_service.isNotificationServiceRunning);
    }
}
