/*
 * Runs a local HTTP server over Wi-Fi and shows the address to connect to. A receiver registered
 * in initView calls updateWifiState on every Wi-Fi state, signal or network change. With no Wi-Fi
 * it shows the no-Wi-Fi panel and stops any server; with Wi-Fi it keeps a server that has started,
 * or resets the screen to the open button. Pressing that button starts a server on the first port,
 * counting up from 8080, whose start does not throw. onDestroy stops the server and unregisters
 * the receiver.
 */
package com.melreza.minicad.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.server.AppHttpServer;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.DeviceUtils;
import com.oda_cad2.R;

import java.io.IOException;

public class QuickPassActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ssid)
    TextView ssid;
    @BindView(R.id.ip_address)
    TextView ipAddress;
    @BindView(R.id.no_wifi)
    LinearLayout noWifi;
    @BindView(R.id.wifi_layout)
    View wifiLayout;
    @BindView(R.id.wifi_desc)
    View wifiDesc;
    @BindView(R.id.btn_open)
    Button btnOpen;
    /**
     * Set by onclick, and stopped and cleared when Wi-Fi drops or the screen is destroyed.
     */
    private AppHttpServer server;
    WifiStateReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_pass;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new QuickPassCloseClick(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        receiver = new WifiStateReceiver();
        registerReceiver(receiver, filter);
        // Called once directly, so the screen matches the current connection before the first
        // broadcast arrives.
        updateWifiState();
    }

    @Override
    protected void initData() {
        // Sets a different close listener on the same toolbar. Whichever of the two set calls runs
        // last decides what the navigation icon does.
        toolbar.setNavigationOnClickListener(new QuickPassCloseClickAlt(this));
    }

    private void updateWifiState() {
        if (!DeviceUtils.isWifiConnected()) {
            noWifi.setVisibility(View.VISIBLE);
            if (server != null) {
                server.stop();
                server = null;
            }
        } else {
            if (server != null) {
                // A server that is running or was once started is left alone. The shown address
                // then stays on screen across the frequent signal-strength broadcasts.
                if (server.isAlive() || server.wasStarted()) {
                    return;
                }
                // A server object that never started is discarded before the screen is reset.
                server.stop();
                server = null;
            }
            // Back to the idle state: only the open button and the SSID are shown until the user
            // starts the server.
            noWifi.setVisibility(View.GONE);
            btnOpen.setVisibility(View.VISIBLE);
            wifiDesc.setVisibility(View.GONE);
            wifiLayout.setVisibility(View.GONE);
            ssid.setText(getCurrentSsid(this));
        }
    }

    @OnClick(R.id.btn_open)
    void onclick(View v) {
        // Ports are tried from 8080 up to 10000 inclusive. If start throws at 8080 the next try is
        // 8081; when the try at 10000 throws, ++port gives 10001 and the loop gives up with a
        // toast.
        int port = 8080;
        while (true) {
            try {
                server = new AppHttpServer(port);
                server.start();
                // The address is shown only after start returns without throwing, so the screen
                // never shows a port that failed.
                ipAddress.setText(DeviceUtils.getWifiIpAddress() + ":" + port);
                btnOpen.setVisibility(View.GONE);
                wifiLayout.setVisibility(View.VISIBLE);
                wifiDesc.setVisibility(View.VISIBLE);
                break;
            } catch (IOException e) {
                e.printStackTrace();
                if (++port <= 10000)
                    continue;
                Toast.makeText(QuickPassActivity.this, "启动失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Reached only after the last port fails; a success leaves through the break inside
            // the try.
            break;
        }
    }

    class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWifiState();
        }
    }

    @Override
    protected void onDestroy() {
        if (server != null) {
            server.stop();
            server = null;
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    public static String getCurrentSsid(Context context) {
        // Reads the SSID of the current connection from WifiManager and returns the text as
        // WifiManager gives it.
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
    }
}
