/*
 * Reports whether the device has a usable network: the active network from ConnectivityManager
 * must be connected or connecting, available and connected, and a missing service or active
 * network gives false.
 */
package com.midevel.fast.internet.speed.test.midevelToolClass;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = (cm != null) ? cm.getActiveNetworkInfo() : null;
        return (networkInfo != null && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()
                && networkInfo.isConnected());
    }


}
