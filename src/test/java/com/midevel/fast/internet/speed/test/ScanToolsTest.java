package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_lan_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_ping_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_port_scanner_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_who_is_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Ping, LAN scanner, port scanner and WHOIS, against 127.0.0.1 only. */
@RunWith(RobolectricTestRunner.class)
public class ScanToolsTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void pingShowsTheOutputAndCanBeCancelledAndCleared() throws Exception {
        wifi_ping_activity activity = Robolectric.buildActivity(wifi_ping_activity.class).setup().get();
        activity.findViewById(R.id.st_start).performClick();
        assertEquals("Enter a host to ping\n", text(activity, R.id.ping_textview));

        type(activity, R.id.edit_text_ping, "127.0.0.1");
        type(activity, R.id.edit_text_times, "2");
        activity.findViewById(R.id.st_start).performClick();
        assertTrue(text(activity, R.id.ping_textview), Host.idleUntil(
                () -> text(activity, R.id.ping_textview).contains("2 packets transmitted"), 20));
        assertTrue(text(activity, R.id.ping_textview).contains("from 127.0.0.1"));

        activity.findViewById(R.id.ping_data_clear).performClick();
        type(activity, R.id.edit_text_times, "100");
        activity.findViewById(R.id.st_start).performClick();
        assertTrue(Host.idleUntil(() -> text(activity, R.id.ping_textview).contains("from 127.0.0.1"), 20));
        activity.findViewById(R.id.ping_button_cancel).performClick();
        Thread.sleep(1500);
        Host.idleFor(Duration.ofMillis(100));
        String cancelled = text(activity, R.id.ping_textview);
        Thread.sleep(2500);
        Host.idleFor(Duration.ofMillis(100));
        assertEquals(cancelled, text(activity, R.id.ping_textview));

        activity.findViewById(R.id.ping_data_clear).performClick();
        assertEquals("", text(activity, R.id.ping_textview));
    }

    @Test
    public void lanScannerFindsTheOtherAddressesOfTheSubnet() throws Exception {
        wifi_lan_scanner_activity offline = Robolectric.buildActivity(wifi_lan_scanner_activity.class).setup().get();
        assertEquals("Not connected to a Wi-Fi network", text(offline, R.id.local_ip_text));
        offline.findViewById(R.id.scan_img).performClick();
        assertEquals("", text(offline, R.id.devices_found_text));

        Host.connectWifi();
        wifi_lan_scanner_activity activity = Robolectric.buildActivity(wifi_lan_scanner_activity.class).setup().get();
        assertEquals("Device IP: 127.0.0.1", text(activity, R.id.local_ip_text));
        type(activity, R.id.edittext_threads, "64");
        activity.findViewById(R.id.scan_img).performClick();
        activity.findViewById(R.id.scan_stop_img).performClick();
        Thread.sleep(1000);
        Host.idleFor(Duration.ofMillis(100));
        assertEquals("stopped before any answer", 0, ((ListView) activity.findViewById(R.id.listview_lan_devices)).getCount());

        activity.findViewById(R.id.scan_img).performClick();
        assertTrue(text(activity, R.id.devices_found_text), Host.idleUntil(
                () -> text(activity, R.id.devices_found_text).equals("Devices found: 253"), 60));
        ListView list = activity.findViewById(R.id.listview_lan_devices);
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(!list.getItemAtPosition(i).equals("127.0.0.1"));
        }
    }

    @Test
    public void portScannerListsTheOpenPortOfTheGateway() throws Exception {
        Host.connectWifi();
        wifi_port_scanner_activity activity = Robolectric.buildActivity(wifi_port_scanner_activity.class).setup().get();
        assertEquals("127.0.0.1", text(activity, R.id.edittext_ip));
        try (ServerSocket open = new ServerSocket()) {
            open.bind(new InetSocketAddress("127.0.0.1", 1009));
            activity.findViewById(R.id.scan_img).performClick();
            ListView list = activity.findViewById(R.id.listview_open_ports);
            assertTrue(Host.idleUntil(() -> {
                for (int i = 0; i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i).equals("1009")) {
                        return true;
                    }
                }
                return false;
            }, 30));
            assertTrue(text(activity, R.id.ports_open_text).startsWith("Open ports: "));
        }
        type(activity, R.id.edittext_ip, "gateway.local");
        activity.findViewById(R.id.scan_img).performClick();
        assertEquals("Enter an IP address", text(activity, R.id.ports_open_text));
    }

    /** A WHOIS server on 127.0.0.1 that gives every query the same answer. */
    private static ServerSocket whoisServer(int port, String answer) throws Exception {
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress("127.0.0.1", port));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket client = server.accept()) {
                    client.getInputStream().read(new byte[256]);
                    OutputStream out = client.getOutputStream();
                    out.write(answer.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    @Test
    public void whoisFollowsOneReferral() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(wifi_who_is_activity.KEY_WHOIS_SERVER, "127.0.0.1")
                .putInt(wifi_who_is_activity.KEY_WHOIS_PORT, 4343).commit();
        wifi_who_is_activity activity = Robolectric.buildActivity(wifi_who_is_activity.class).setup().get();
        activity.findViewById(R.id.fetch_whois_info_rel).performClick();
        assertEquals("Enter a domain name", text(activity, R.id.textview_who_is_results));

        type(activity, R.id.edittext_main, "tools.test");
        try (ServerSocket first = whoisServer(4343, "domain: TEST\nrefer: localhost\n");
             ServerSocket referred = whoisServer(43, "Domain Name: TOOLS.TEST\nRegistrar: Loopback\n")) {
            activity.findViewById(R.id.fetch_whois_info_rel).performClick();
            assertTrue(Host.idleUntil(() -> text(activity, R.id.textview_who_is_results).contains("Registrar: Loopback"), 20));
        }
        activity.findViewById(R.id.fetch_whois_info_rel).performClick();
        assertTrue(Host.idleUntil(() -> text(activity, R.id.textview_who_is_results)
                .equals("Could not reach the WHOIS server 127.0.0.1"), 20));
    }
}
