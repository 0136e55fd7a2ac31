package com.midevel.fast.internet.speed.test.midevel_wifitools;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.midevel.fast.internet.speed.test.R;

/**
 * Shows the current Wi-Fi network in a notification (SSID, signal, link speed, IP address) and
 * refreshes it every ntfcUpdateInterval milliseconds, with the colours the settings ask for.
 */
public class notification_service extends Service {
    static final int NOTIFICATION_ID = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, BuildNotification());
            handler.postDelayed(this, UpdateInterval());
        }
    };

    private long UpdateInterval() {
        String interval = new SharedPreferencesManager(getApplicationContext()).retrieveString(
                wifi_noti_settings_pref.KEY_PREF_NTFC_FREQ, wifi_noti_settings_pref.ntfcUpdateInterval);
        return interval != null && interval.matches("\\d{1,7}") ? Long.parseLong(interval) : 1000;
    }

    private Notification BuildNotification() {
        SharedPreferencesManager settings = new SharedPreferencesManager(getApplicationContext());
        boolean colorize = settings.retrieveBoolean(wifi_noti_settings_pref.KEY_PREF_CLR_CHECK, wifi_noti_settings_pref.colorizeNtfc);
        boolean visualize = settings.retrieveBoolean(wifi_noti_settings_pref.KEY_PREF_VIS_SIG_STRG_CHECK, wifi_noti_settings_pref.visualizeSigStrg);

        WifiInfo info = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        int rssi = info.getRssi();
        int color = R.color.ntfcColor;
        if (visualize) {
            color = rssi >= -60 ? R.color.ntfcColorSignalHigh : rssi >= -75 ? R.color.ntfcColorSignalAvg : R.color.ntfcColorSignalLow;
        }
        return new NotificationCompat.Builder(this, all_connection_state_service.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_noti)
                .setContentTitle(info.getSSID().replace("\"", ""))
                .setContentText("Signal: " + rssi + " dBm | Speed: " + info.getLinkSpeed() + " Mbps | IP: "
                        + Formatter.formatIpAddress(info.getIpAddress()))
                .setColor(ContextCompat.getColor(this, color))
                .setColorized(colorize || visualize)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        all_connection_state_service.isNotificationServiceRunning = true;
        all_connection_state_service.CreateChannel(this);
        startForeground(NOTIFICATION_ID, BuildNotification());
        handler.postDelayed(refresh, UpdateInterval());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refresh);
        all_connection_state_service.isNotificationServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
