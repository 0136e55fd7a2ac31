package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.midevel.fast.internet.speed.test.midevelToolClass.midevelApplication;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.cellular_IP_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.url_ip_converter_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_dns_lookup_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_lan_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_ping_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_port_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_router_setup_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_who_is_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitools.SharedPreferencesManager;
import com.midevel.fast.internet.speed.test.midevel_wifitools.Wifi_info_Activity;
import com.midevel.fast.internet.speed.test.midevel_wifitools.all_connection_state_service;
import com.midevel.fast.internet.speed.test.midevel_wifitools.main_wifi_tools_Activity;
import com.midevel.fast.internet.speed.test.midevel_wifitools.noti_settings_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitools.wifi_noti_settings_pref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Wi-Fi tools hub, its notification settings and the Wi-Fi info screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiToolsHubTest {
    @Before
    @After
    public void reset() {
        Host.resetAds();
        wifi_noti_settings_pref.isServiceRunning = false;
        wifi_noti_settings_pref.showNtfc = false;
    }

    private static main_wifi_tools_Activity hub() {
        return Robolectric.buildActivity(main_wifi_tools_Activity.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensEachToolAndTheNotificationSettings() {
        main_wifi_tools_Activity hub = hub();
        Object[][] rows = {
                {R.id.noti_settings_rel, noti_settings_activity.class}, {R.id.rel_wifi_details, Wifi_info_Activity.class},
                {R.id.rel_url_to_ip, url_ip_converter_activity.class}, {R.id.rel_cel_info, cellular_IP_activity.class},
                {R.id.rel_router_setup, wifi_router_setup_activity.class}, {R.id.rel_check_ping, wifi_ping_activity.class},
                {R.id.rel_len_device_scanner, wifi_lan_scanner_activity.class}, {R.id.rel_port_scanner, wifi_port_scanner_activity.class},
                {R.id.rel_whois_tools, wifi_who_is_activity.class}, {R.id.rel_dns_lookup, wifi_dns_lookup_activity.class},
        };
        for (Object[] row : rows) {
            hub.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), Host.startedScreen(hub).getComponent().getClassName());
        }
    }

    @Test
    public void bannerFollowsTheChosenNetwork() {
        main_wifi_tools_Activity google = hub();
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, google.findViewById(R.id.adbanner_fb_view).getVisibility());
        assertEquals(View.VISIBLE, google.findViewById(R.id.adbanner_view).getVisibility());

        midevelApplication.Show_G_Ad = false;
        main_wifi_tools_Activity facebook = hub();
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, facebook.findViewById(R.id.adbanner_view).getVisibility());
        TextView label = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) facebook
                .findViewById(R.id.fb_banner_container)).getChildAt(0)).getChildAt(0);
        assertTrue(label.getText().toString().startsWith("Stand-in banner ad"));
    }

    @Test
    public void notificationToggleStartsAndStopsTheConnectionService() {
        main_wifi_tools_Activity hub = hub();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ((SwitchCompat) hub.findViewById(R.id.notification_toggle)).setChecked(true);
        assertTrue(new SharedPreferencesManager(hub).retrieveBoolean("ni_notification_switch", false));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(all_connection_state_service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        ((SwitchCompat) hub.findViewById(R.id.notification_toggle)).setChecked(false);
        assertFalse(new SharedPreferencesManager(hub).retrieveBoolean("ni_notification_switch", true));
        assertEquals(all_connection_state_service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue("the stored switch is shown again",
                !((SwitchCompat) hub().findViewById(R.id.notification_toggle)).isChecked());
    }

    @Test
    public void locationDialogs() {
        main_wifi_tools_Activity hub = hub();
        AlertDialog permission = (AlertDialog) ShadowDialog.getLatestDialog();
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);

        hub();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        hub();
        assertNull("Don't Show Again is remembered", ShadowDialog.getLatestDialog());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        hub();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gps.isShowing());
        assertTrue(((TextView) gps.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Wi-Fi Info needs Location"));
    }

    @Test
    public void notificationSettingsAreStoredAndShownAgain() {
        noti_settings_activity settings = Robolectric.buildActivity(noti_settings_activity.class).setup().get();
        assertEquals("1 seconds", text(settings, R.id.per_name_txt_info));
        settings.findViewById(R.id.noti_interval).performClick();
        AlertDialog intervals = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(intervals.getListView()).performItemClick(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10 seconds", text(settings, R.id.per_name_txt_info));
        ((CheckBox) settings.findViewById(R.id.colorize_check)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.show_hide_check)).setChecked(true);

        SharedPreferencesManager stored = new SharedPreferencesManager(settings);
        assertEquals("10000", stored.retrieveString(wifi_noti_settings_pref.KEY_PREF_NTFC_FREQ, null));
        assertTrue(stored.retrieveBoolean(wifi_noti_settings_pref.KEY_PREF_CLR_CHECK, false));
        noti_settings_activity again = Robolectric.buildActivity(noti_settings_activity.class).setup().get();
        assertEquals("10 seconds", text(again, R.id.per_name_txt_info));
        assertTrue(((CheckBox) again.findViewById(R.id.colorize_check)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.visualize_check)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.show_hide_check)).isChecked());

        stored.storeString(wifi_noti_settings_pref.KEY_PREF_NTFC_FREQ, "7000");
        noti_settings_activity unknown = Robolectric.buildActivity(noti_settings_activity.class).setup().get();
        assertEquals("a value outside the list shows no label", "", text(unknown, R.id.per_name_txt_info));
    }

    @Test
    public void wifiInfoShowsTheConnectedNetwork() throws Exception {
        Wifi_info_Activity offline = Robolectric.buildActivity(Wifi_info_Activity.class).setup().get();
        assertEquals("Not connected to a Wi-Fi network", text(offline, R.id.textview_nonetworkconn));
        assertEquals(View.GONE, offline.findViewById(R.id.all_detail).getVisibility());

        Host.connectWifi();
        Wifi_info_Activity activity = Robolectric.buildActivity(Wifi_info_Activity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.textview_nonetworkconn).getVisibility());
        assertEquals("SSID: ToolsTest", text(activity, R.id.textview_ssid));
        assertEquals("BSSID: 02:00:00:00:00:01", text(activity, R.id.textview_bssid));
        assertEquals("Signal: -55 dBm", text(activity, R.id.textview_rssi));
        assertEquals("Link speed: 144 Mbps", text(activity, R.id.textview_network_speed));
        assertEquals("IP address: 127.0.0.1", text(activity, R.id.textview_ipv4));
        assertEquals("Gateway: 127.0.0.1", text(activity, R.id.textview_gateway_ip));
        assertEquals("Subnet mask: 255.255.255.0", text(activity, R.id.textview_subnet_mask));
        assertEquals("DNS 1: 127.0.0.1", text(activity, R.id.textview_dns1));
    }
}
