package com.midevel.fast.internet.speed.test.midevel_wifitools;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass;

/**
 * Foreground service that follows the connection state: while Wi-Fi is connected it keeps
 * notification_service running and stops it when Wi-Fi goes. With the screen-state option on it
 * also stops it while the screen is off and starts it again when the screen comes on.
 */
public class all_connection_state_service extends Service {
    public static boolean isConnectionStateServiceRunning = false;
    public static boolean isNotificationServiceRunning = false;

    static final String CHANNEL_ID = "wifi_info_channel";
    private static final int NOTIFICATION_ID = 1;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FollowState();
        }
    };

    static void CreateChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Wi-Fi info", NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    private void FollowState() {
        boolean screenStateOption = new SharedPreferencesManager(getApplicationContext()).retrieveBoolean(
                wifi_noti_settings_pref.KEY_PREF_STRT_STOP_SRVC_CHECK, wifi_noti_settings_pref.startStopSrvcScrnState);
        boolean screenOn = ((PowerManager) getSystemService(Context.POWER_SERVICE)).isInteractive();
        Intent notificationIntent = new Intent(this, notification_service.class);
        if (NetIDHelperClass.isWifiConnected(this) && (!screenStateOption || screenOn)) {
            ContextCompat.startForegroundService(this, notificationIntent);
        } else {
            stopService(notificationIntent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isConnectionStateServiceRunning = true;
        CreateChannel(this);
        startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_noti)
                .setContentTitle("Watching the connection state")
                .setOngoing(true)
                .build());
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FollowState();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stateReceiver);
        isConnectionStateServiceRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
