/*
 * Prefills the Wi-Fi name with the phone's current network, requires a non-empty name and starts
 * ConnectStationDeviceActivity with the network, the passed deviceId, fixed login extras and
 * isP2POnline false. The password may be empty.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.WifiManagerUtil;

/**
 * Station device that is not online yet: the user gives the work Wi-Fi (the one the phone is on is
 * filled in), then the device is found on the LAN, logged in as admin/admin and given that Wi-Fi.
 */
public class SetStationWorkWifiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> onBackPressed());
        EditText wifiName = findViewById(R.id.wifi_name_edit);
        EditText wifiPassword = findViewById(R.id.wifi_pwd_edit);
        String ssid = WifiManagerUtil.getConnectedSsid(this);
        // A missing name, or the placeholder containing "unknown ssid" that the platform reports
        // when the network name can't be read, leaves the field empty for the user to fill.
        wifiName.setText(ssid == null || ssid.contains("unknown ssid") ? "" : ssid);
        findViewById(R.id.sww_next_button).setOnClickListener(v -> {
            if (TextUtils.isEmpty(wifiName.getText())) {
                ToastUtils.showShort(R.string.SERVERLIST_WIFI_NAME_EMPTY);
                return;
            }
            Intent intent = new Intent(this, ConnectStationDeviceActivity.class);
            // Unlike the login screen, only deviceId is carried over from the incoming intent;
            // other extras are not passed on.
            intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"));
            intent.putExtra("deviceUserName", "admin");
            intent.putExtra("devicePassword", "admin");
            intent.putExtra("workWifiName", wifiName.getText().toString());
            intent.putExtra("workWifiPassword", wifiPassword.getText().toString());
            intent.putExtra("isP2POnline", false);
            // This screen stays open, so back from the connection screen returns here to change
            // the network.
            startActivity(intent);
        });
    }
}
