/*
 * Screen that guides the phone onto the device's own access point, named "CARD_" plus the device
 * id, with a prefilled default password that can be copied. When the user says they have joined,
 * the current SSID is compared with that name. A match moves on to the connect screen with the
 * work Wi-Fi name and password received from the caller; otherwise Wi-Fi settings open for a
 * result. Opening settings under REQUEST_CODE arms a delayed check; onPause cancels its timer,
 * checkPending records that it is still owed and onResume restarts it.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class StationDeviceWifiActivity extends AppCompatActivity {
    /**
     * Only launches made with this code arm the delayed SSID check, through the
     * startActivityForResult override.
     */
    static final int REQUEST_CODE = 1;
    private static final String TAG = "StationDeviceActivity";
    /**
     * Prefixed to deviceId to form the expected access point name; for example, deviceId "AB12"
     * expects SSID "CARD_AB12".
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    @BindView(R.id.connect_device_wifi)
    TextView connectDeivceWifi;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeivceWifi;
    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    @BindView(R.id.coppy_password)
    ImageView coppyPassword;

    private String deviceId;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Last SSID read. Each comparison overwrites it, so it carries nothing from one check to the
     * next.
     */
    private String ssid;
    /** A check whose timer has not fired yet; onResume starts it again after onPause stopped it. */
    private boolean checkPending;
    /**
     * Only used to prefill the password field. The copy button copies the field's current text,
     * which the user may have edited.
     */
    private String defaultDeviceWifiPassword = "00000000";

    private void changeToolbar(String titleContent, int menuImgHint, int nextImgHint) {
        titleBarTv.setText(titleContent);
        if (menuImgHint > 0) {
            Drawable drawable = getResources().getDrawable(menuImgHint, this.getTheme());
            titleMenuImg.setImageDrawable(drawable);
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextImgHint > 0) {
            Drawable drawableNext = getResources().getDrawable(nextImgHint, this.getTheme());
            titleNextImg.setImageDrawable(drawableNext);
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Fires once, 15 s after the Wi-Fi settings screen was opened for a result, counted again from
     * the return to this screen (settings pause it and onPause stops the timer). If the phone is
     * not on the device access point by then, it offers to open settings again. Doing so goes back
     * through startActivityForResult and arms a new check.
     */
    private void checkDeviceWifiIsConnected() {
        checkPending = true;
        RxTimer.timer(15000, new RxTimer.TickListener() {
            @Override
            public void doNext(long num) {
                // Cleared first, so an onResume after this tick does not start a second check.
                checkPending = false;
                ssid = WifiManagerUtil.getConnectedSsid(StationDeviceWifiActivity.this);
                // The dialog is reached only when the connected SSID differs in content from the
                // expected name.
                if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) &&
                        ssid != AP_WIFI_SSID_PREFIX + deviceId) {
                    DialogBuilder dialogBuilder = new CustomDialog.MessageDialogBuilder(StationDeviceWifiActivity.this);
                    ((CustomDialog.MessageDialogBuilder) dialogBuilder.setTitle(
                            R.string.NOTIFICATIONS_ALERTOR_NOTICE)).setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED) + " " + AP_WIFI_SSID_PREFIX + deviceId).addAction(0, R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int position) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, REQUEST_CODE);
                            dialog.dismiss();
                        }
                    }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int position) {
                            dialog.dismiss();
                        }
                    });

                    // The timer may fire after the screen has begun finishing, so the dialog is
                    // shown only while the activity is still alive.
                    if (isLiving(StationDeviceWifiActivity.this)) {
                        dialogBuilder.show();
                    }
                }
            }
        });
    }

    private void initData() {
        //下划线
        connectDeivceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The two work Wi-Fi values are only passed on to the connect screen; this screen never
        // reads them itself.
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceWifiName.setText(AP_WIFI_SSID_PREFIX + deviceId);
        deviceWifiPassword.setText(defaultDeviceWifiPassword);
    }

    /**
     * Runs before initData, while deviceId is still unset. The value read here is replaced at the
     * next comparison.
     */
    private void initWifi() {
        ssid = WifiManagerUtil.getConnectedSsid(StationDeviceWifiActivity.this);
    }

    /**
     * Routes on the current SSID. On the device access point it proceeds to the connect screen;
     * otherwise it opens Wi-Fi settings for a result, which also arms the delayed check.
     */
    private void intent2LoginStationDeviceActivity() {
        ssid = WifiManagerUtil.getConnectedSsid(this);
        if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) &&
                ssid != AP_WIFI_SSID_PREFIX + deviceId) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            Intent intent = new Intent(
                    this, ConnectStationDeviceActivity.class);
            // Unlike the route in StationDeviceActivity, this one sends the work Wi-Fi values and
            // no isP2POnline extra.
            intent.putExtra("deviceUserName", "admin");
            intent.putExtra("devicePassword", "admin");
            intent.putExtra("workWifiName", workWifiName);
            intent.putExtra("workWifiPassword", workWifiPassword);
            intent.putExtra("deviceId", deviceId);

            startActivity(intent);
        }
    }

    /**
     * Returns false for a null, finishing or destroyed activity, and true otherwise.
     */
    private boolean isLiving(Activity mContext) {
        if (mContext == null) {
            return false;
        }

        if (mContext.isFinishing()) {
            return false;
        }

        if (mContext.isDestroyed()) {
            return false;
        }
        return true;
    }


    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back, -1);
    }

    @OnClick({
            R.id.iv_title_menu,
            R.id.connect_device_wifi,
            R.id.finish_connect_device_wifi,
            R.id.coppy_password
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.connect_device_wifi:
                // Plain startActivity, so this link opens settings without arming the delayed
                // check.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.finish_connect_device_wifi:
                intent2LoginStationDeviceActivity();
                break;
            case R.id.coppy_password:

                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the field text as it stands at click time, under the label "text".
                cmb.setPrimaryClip(ClipData.newPlainText("text", deviceWifiPassword.getText()));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because changeToolbar writes to the bound title views.
        setUpToolBar();
        StatusBarUtils.setDrawable(this,
                getResources().getDrawable(R.drawable.shape_statusbar_bg,
                        this.getTheme()));
        // Both steps need the bound views; initWifi reads the SSID before initData sets deviceId.
        initWifi();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending check while the activity is in the background, so leaving for
        // settings also stops the 15 s timer; onResume starts it again.
        RxTimer.cancel();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set only while a started check has not fired yet, so an ordinary resume starts nothing.
        if (checkPending) {
            checkDeviceWifiIsConnected();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == REQUEST_CODE) {
            checkDeviceWifiIsConnected();
        }
    }
}
