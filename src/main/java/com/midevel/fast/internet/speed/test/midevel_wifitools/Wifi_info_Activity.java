package com.midevel.fast.internet.speed.test.midevel_wifitools;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;
import com.midevel.fast.internet.speed.test.midevel_utils.NetIDHelperClass;

/**
 * The current Wi-Fi network as WifiManager's connection and DHCP info give it.
 */
public class Wifi_info_Activity extends AppCompatActivity {

    // 2.4 GHz channels count from 2412 MHz, 5 GHz from 5000 MHz and 6 GHz from 5950 MHz
    static int Channel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency < 5925) {
            return (frequency - 5000) / 5;
        }
        return (frequency - 5950) / 5;
    }

    private void Show(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_info_activity);

        findViewById(R.id.rel_back).setOnClickListener(view -> finish());

        if (!NetIDHelperClass.isWifiConnected(this)) {
            findViewById(R.id.all_detail).setVisibility(View.GONE);
            Show(R.id.textview_nonetworkconn, "Not connected to a Wi-Fi network");
            return;
        }
        findViewById(R.id.textview_nonetworkconn).setVisibility(View.GONE);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        Show(R.id.textview_ssid, "SSID: " + info.getSSID().replace("\"", ""));
        Show(R.id.textview_bssid, "BSSID: " + info.getBSSID());
        Show(R.id.textview_rssi, "Signal: " + info.getRssi() + " dBm");
        Show(R.id.textview_frequency, "Frequency: " + info.getFrequency() + " MHz");
        Show(R.id.textview_network_channel, "Channel: " + Channel(info.getFrequency()));
        Show(R.id.textview_network_speed, "Link speed: " + info.getLinkSpeed() + " Mbps");
        Show(R.id.textview_ipv4, "IP address: " + Formatter.formatIpAddress(info.getIpAddress()));
        Show(R.id.textview_gateway_ip, "Gateway: " + Formatter.formatIpAddress(dhcp.gateway));
        Show(R.id.textview_subnet_mask, "Subnet mask: " + Formatter.formatIpAddress(dhcp.netmask));
        Show(R.id.textview_dns1, "DNS 1: " + Formatter.formatIpAddress(dhcp.dns1));
        Show(R.id.textview_dns2, "DNS 2: " + Formatter.formatIpAddress(dhcp.dns2));
        Show(R.id.textview_lease_duration, "Lease duration: " + dhcp.leaseDuration + " s");
        Show(R.id.textview_network_id, "Network ID: " + info.getNetworkId());
        Show(R.id.textview_hidden_ssid, "Hidden SSID: " + (info.getHiddenSSID() ? "Yes" : "No"));
        Show(R.id.textview_supplicant_state, "Supplicant state: " + info.getSupplicantState());
    }
}
