package com.midevel.fast.internet.speed.test.midevel_wifitool_opt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midevel.fast.internet.speed.test.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * WHOIS over TCP port 43 (RFC 3912): asks the WHOIS server of the settings, and when its answer
 * names another server ("refer:" or "whois:"), asks that one once and shows its answer.
 */
public class wifi_who_is_activity extends AppCompatActivity {
    public static final String KEY_WHOIS_SERVER = "whois_server";
    public static final String KEY_WHOIS_PORT = "whois_port";
    private EditText domainEdit;
    private TextView resultText;

    private static String Query(String server, int port, String domain) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, port), 10000);
            socket.setSoTimeout(10000);
            socket.getOutputStream().write((domain + "\r\n").getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            InputStream in = socket.getInputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                answer.write(buffer, 0, read);
            }
            return answer.toString("UTF-8");
        }
    }

    private static String Referral(String answer) {
        for (String line : answer.split("\n")) {
            String trimmed = line.trim().toLowerCase();
            if (trimmed.startsWith("refer:") || trimmed.startsWith("whois:")) {
                String server = line.trim().substring(6).trim();
                if (!server.isEmpty()) {
                    return server;
                }
            }
        }
        return null;
    }

    private void FetchWhois() {
        String domain = domainEdit.getText().toString().trim();
        if (domain.isEmpty()) {
            resultText.setText("Enter a domain name");
            return;
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String server = settings.getString(KEY_WHOIS_SERVER, "whois.iana.org");
        int port = settings.getInt(KEY_WHOIS_PORT, 43);
        resultText.setText("Asking " + server + " ...");
        new Thread(() -> {
            String shown;
            String asked = server;
            try {
                shown = Query(server, port, domain);
                String referral = Referral(shown);
                if (referral != null) {
                    asked = referral;
                    shown = Query(referral, 43, domain);
                }
            } catch (IOException e) {
                shown = "Could not reach the WHOIS server " + asked;
            }
            String result = shown;
            runOnUiThread(() -> resultText.setText(result));
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whois_tools_activity);

        findViewById(R.id.rel_back).setOnClickListener(view -> finish());
        domainEdit = findViewById(R.id.edittext_main);
        resultText = findViewById(R.id.textview_who_is_results);
        findViewById(R.id.fetch_whois_info_rel).setOnClickListener(view -> FetchWhois());
    }
}
