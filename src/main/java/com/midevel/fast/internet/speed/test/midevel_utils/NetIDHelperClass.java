package com.midevel.fast.internet.speed.test.midevel_utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class NetIDHelperClass {
    public static String InterNetSpeed_Download;
    public static String InterNetSpeed_Uplod;
    public static String InterNetSpeed_Host;
    public static String InterNetSpeed_Ping;
    public static String InterNetSpeed_Unit;

    // Cache to store IP address
    private static String cachedIpAddress = null;
    private static String cachedIPv6Address = null;

    // Cache to store MAC address
    private static String cachedMacAddress = null;

    /**
     * Returns the device's first non-loopback IPv4 address.
     * @return The IPv4 address as a string, or "N/A" if not found.
     */
    public static String getIpAddress() {
        // Use cached result if available
        if (cachedIpAddress != null) {
            return cachedIpAddress;
        }

        try {
            // getNetworkInterfaces can return null when no interface exists, which makes
            // Collections.list throw.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Iterate over network interfaces
            for (NetworkInterface networkInterface : interfaces) {
                // Iterate over addresses of the current network interface
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    // Filter out loopback addresses and select only IPv4 addresses
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        cachedIpAddress = inetAddress.getHostAddress(); // Cache the result
                        Log.d("NetworkUtils", "IP Address: " + cachedIpAddress);
                        return cachedIpAddress;
                    }
                }
            }
        } catch (SocketException e) {
            Log.e("NetworkUtils", "Failed to retrieve IP address", e);
        }
        // "N/A" is returned without caching, so a later call scans the interfaces again.
        return "N/A";
    }

    /**
     * Returns the device's first non-loopback IPv6 address.
     * @return The IPv6 address as a string, or "N/A" if not found.
     */
    public static String getIPv6Address() {
        // Use cached result if available
        if (cachedIPv6Address != null) {
            return cachedIPv6Address;
        }

        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Iterate over network interfaces
            for (NetworkInterface networkInterface : interfaces) {
                // Iterate over addresses of the current network interface
                for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                    // Filter out loopback addresses and select only IPv6 addresses
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet6Address) {
                        String ipv6 = inetAddress.getHostAddress();

                        // Remove the scope ID (anything after '%')
                        int scopeIndex = ipv6.indexOf('%');
                        // Uses > 0 so that a string starting with '%' is kept whole; for example
                        // "fe80::1%wlan0" becomes "fe80::1".
                        if (scopeIndex > 0) {
                            ipv6 = ipv6.substring(0, scopeIndex);
                        }

                        cachedIPv6Address = ipv6; // Cache the result
                        Log.d("NetworkUtils", "IPv6 Address: " + cachedIPv6Address);
                        return cachedIPv6Address;
                    }
                }
            }
        } catch (SocketException e) {
            Log.e("NetworkUtils", "Failed to retrieve IPv6 address", e);
        }
        return "N/A";
    }

    /**
     * Returns the device's MAC address.
     * @param context The application context.
     * @return The cached MAC address, or a default message if unavailable.
     */
    public static String getMacAddress(Context context) {
        // Use cached MAC address if available
        if (cachedMacAddress != null) {
            return cachedMacAddress;
        }

        // Nothing in this class assigns cachedMacAddress, so this fixed message is what callers
        // get.
        return "N/A (Restricted on Android 6.0+)";
    }

    /**
     * Returns the device's (maximum) CPU frequency in GHz.
     * @return The maximum CPU frequency in GHz, or "N/A" if not found.
     */
    private static final String CPU_FREQ_FILE = "/sys/devices/system/cpu/cpu0/cpufreq/stats/time_in_state";

    public static String getMaxCpuFrequency() {
        File file = new File(CPU_FREQ_FILE);
        if (!file.canRead()) {
            return "N/A (Permission Denied)";
        }

        int maxFreq = -1;
        try (RandomAccessFile reader = new RandomAccessFile(CPU_FREQ_FILE, "r")) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] values = line.split("\\s+"); // Use regex to handle multiple spaces
                // Each line of time_in_state is "<kHz> <time>"; only frequencies with nonzero
                // residency count. A malformed number aborts the rest of the scan but keeps the
                // maximum found so far.
                if (values.length == 2 && Integer.parseInt(values[1]) > 0) {
                    // Integer division truncates; for example 1804800 kHz becomes 1804 MHz.
                    int freq = Integer.parseInt(values[0]) / 1000; // Convert to MHz
                    maxFreq = Math.max(maxFreq, freq);
                }
            }
        } catch (IOException | NumberFormatException e) {
            Log.e("NetworkUtils", "Failed to read CPU frequency", e);
        }

        // With 1804 MHz this prints "1.8 GHz"; String.format uses the default locale, so the
        // decimal separator may be a comma.
        return maxFreq != -1 ? String.format("%.1f GHz", maxFreq * 0.001) : "N/A";
    }

    /**
     * Returns whether Wi-Fi is connected, as the Wi-Fi tools and the connection service need it.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /**
     * Returns the API level of the operating system as a string.
     * @return The SDK version as a string.
     */
    public static String getApiLevel() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    /**
     * Returns the operating system release version as a string.
     * @return The release version as a string.
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the device's model name.
     * @return The device's model name as a string.
     */
    public static String getMyDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This avoids repeating the brand when the model already begins with it, so "Samsung
        // Samsung ..." is not shown.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Capitalizes the first letter of each word in the given string.
     * @param s The string to capitalize.
     * @return The capitalized string.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : s.toCharArray()) {
            // Only the first letter after whitespace is uppercased and other characters are kept
            // as they are, so "pixel 7a" becomes "Pixel 7a".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
