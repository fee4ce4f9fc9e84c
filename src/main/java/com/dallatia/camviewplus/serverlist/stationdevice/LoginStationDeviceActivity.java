/*
 * Collects a user name, prefilled with "admin", and a password on the card-device login layout and
 * starts ConnectStationDeviceActivity with them. Only the user name is required; an empty password
 * is passed on as is.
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

/**
 * Asks for the station device's user and password after its default login failed, then connects
 * again with them (the other extras are handed on).
 */
public class LoginStationDeviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_card_device);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SERVERLIST_CARD_DEVICE_LOGIN_DEVICE_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        // Back leaves without connecting again.
        back.setOnClickListener(v -> onBackPressed());
        EditText userName = findViewById(R.id.carddevice_user_name);
        EditText password = findViewById(R.id.carddevice_password);
        userName.setText("admin");
        findViewById(R.id.done_login).setOnClickListener(v -> {
            if (TextUtils.isEmpty(userName.getText())) {
                ToastUtils.showShort(R.string.SERVERLIST_USER_EMPTY);
                return;
            }
            Intent intent = new Intent(this, ConnectStationDeviceActivity.class);
            // Copies every extra of the incoming intent first, so the two puts below replace any
            // earlier deviceUserName and devicePassword.
            intent.putExtras(getIntent());
            intent.putExtra("deviceUserName", userName.getText().toString());
            intent.putExtra("devicePassword", password.getText().toString());
            startActivity(intent);
            // This screen closes, so back from the connection screen does not return to it.
            finish();
        });
    }
}
