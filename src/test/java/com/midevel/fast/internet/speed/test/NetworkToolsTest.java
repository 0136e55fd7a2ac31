package com.midevel.fast.internet.speed.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.cellular_IP_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.url_ip_converter_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_dns_lookup_activity;
import com.midevel.fast.internet.speed.test.midevel_wifitool_opt.wifi_router_setup_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/** URL to IP, cellular IP, router setup and DNS lookup. */
@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {

    /** Types {@code input}, taps {@code button} and waits for the answer in {@code result}. */
    static String ask(Activity activity, int field, String input, int button, int result) throws Exception {
        TextView answer = activity.findViewById(result);
        ((EditText) activity.findViewById(field)).setText(input);
        activity.findViewById(button).performClick();
        String asked = answer.getText().toString();
        Host.idleUntil(() -> !answer.getText().toString().equals(asked) || !asked.endsWith("..."), 15);
        return answer.getText().toString();
    }

    @Test
    public void urlToIpListsTheAddressesOfTheHost() throws Exception {
        url_ip_converter_activity activity = Robolectric.buildActivity(url_ip_converter_activity.class).setup().get();
        String answer = ask(activity, R.id.edittext_main, "http://localhost:8080/path?q=1", R.id.rel_conv, R.id.textview_ipFromURL);
        assertTrue(answer, answer.contains("127.0.0.1"));
        assertEquals("Enter a URL or host name", ask(activity, R.id.edittext_main, " ", R.id.rel_conv, R.id.textview_ipFromURL));
        assertEquals("Could not resolve no-such-host.invalid",
                ask(activity, R.id.edittext_main, "no-such-host.invalid", R.id.rel_conv, R.id.textview_ipFromURL));
    }

    @Test
    public void cellularIpShowsAddressesOnlyOnMobileData() throws Exception {
        cellular_IP_activity mobile = Robolectric.buildActivity(cellular_IP_activity.class).setup().get();
        assertEquals(NetIDHelperClass.getIpAddress(), ((TextView) mobile.findViewById(R.id.textview_local_ip_cell)).getText().toString());
        assertEquals(NetIDHelperClass.getIPv6Address(), ((TextView) mobile.findViewById(R.id.textview_ip_cell)).getText().toString());
        assertEquals(View.GONE, mobile.findViewById(R.id.textview_noconn).getVisibility());

        Host.connectWifi();
        cellular_IP_activity wifi = Robolectric.buildActivity(cellular_IP_activity.class).setup().get();
        assertEquals("No mobile data connection", ((TextView) wifi.findViewById(R.id.textview_noconn)).getText().toString());
        assertEquals(View.GONE, wifi.findViewById(R.id.rel_cel_ip_details).getVisibility());
    }

    @Test
    public void routerSetupOpensTheGatewayAndAnswersItsLogin() throws Exception {
        Host.connectWifi();
        wifi_router_setup_activity activity = Robolectric.buildActivity(wifi_router_setup_activity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview_main);
        assertEquals("http://127.0.0.1", shadowOf(webView).getLastLoadedUrl());

        String[] proceeded = new String[2];
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                proceeded[0] = username;
                proceeded[1] = password;
            }
        };
        shadowOf(webView).getWebViewClient().onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "router");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_user)).setText("admin");
        ((EditText) dialog.findViewById(R.id.edit_text_password)).setText("secret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admin", proceeded[0]);
        assertEquals("secret", proceeded[1]);
    }

    @Test
    public void routerSetupWithoutWifiLoadsNothing() {
        wifi_router_setup_activity activity = Robolectric.buildActivity(wifi_router_setup_activity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textview_nonetworkconn).getVisibility());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview_main)).getLastLoadedUrl());
    }

    /** A DNS server on 127.0.0.1:53 that knows one A record, tools.test. 127.0.0.1. */
    private static DatagramSocket dnsServer() throws Exception {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 53));
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[512];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    Message query = new Message(packet.getData());
                    Message reply = new Message(query.getHeader().getID());
                    reply.getHeader().setFlag(Flags.QR);
                    Record question = query.getQuestion();
                    reply.addRecord(question, Section.QUESTION);
                    Name known = Name.fromString("tools.test.");
                    if (!question.getName().equals(known)) {
                        reply.getHeader().setRcode(Rcode.NXDOMAIN);
                    } else if (question.getType() == Type.A) {
                        reply.addRecord(new ARecord(known, DClass.IN, 60, InetAddress.getByName("127.0.0.1")), Section.ANSWER);
                    }
                    byte[] out = reply.toWire();
                    socket.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
                } catch (Exception e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    @Test
    public void dnsLookupAsksTheNetworksDnsServer() throws Exception {
        wifi_dns_lookup_activity activity = Robolectric.buildActivity(wifi_dns_lookup_activity.class).setup().get();
        assertEquals("Not connected to a Wi-Fi network",
                ask(activity, R.id.edit_text_dns, "tools.test", R.id.rel_dns_info, R.id.dns_lookup_textview));
        Host.connectWifi();
        Spinner types = activity.findViewById(R.id.spinner_dns_record_types);
        try (DatagramSocket ignored = dnsServer()) {
            String answer = ask(activity, R.id.edit_text_dns, "tools.test", R.id.rel_dns_info, R.id.dns_lookup_textview);
            assertTrue(answer, answer.matches("tools\\.test\\.\\s+60\\s+IN\\s+A\\s+127\\.0\\.0\\.1"));
            types.setSelection(3);
            assertEquals("No MX records found for tools.test",
                    ask(activity, R.id.edit_text_dns, "tools.test", R.id.rel_dns_info, R.id.dns_lookup_textview));
        }
        assertEquals("Enter a domain name", ask(activity, R.id.edit_text_dns, "", R.id.rel_dns_info, R.id.dns_lookup_textview));
        assertEquals("The DNS server 127.0.0.1 did not answer",
                ask(activity, R.id.edit_text_dns, "tools.test", R.id.rel_dns_info, R.id.dns_lookup_textview));
    }
}
