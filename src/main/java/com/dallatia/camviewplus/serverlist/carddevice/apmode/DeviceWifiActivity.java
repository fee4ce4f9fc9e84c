/*
 * Guides the user to join the card device's own access point. The expected network name is the
 * "CARD_" prefix followed by the device id, the password is the device id itself, and both are
 * filled in from the launching intent. The finish button compares the connected SSID with that
 * name and then either opens Wi-Fi settings for a result or moves on to ConnectDeviceActivity with
 * the device id and the work Wi-Fi credentials. Each startActivityForResult call with REQUEST_CODE
 * also schedules a 15-second RxTimer check, which shows a dialog if the phone is still on another
 * network. onPause cancels that timer, and onResume restarts it while checkPending is set.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class DeviceWifiActivity extends AppCompatActivity {

    @BindView(R.id.coppy_password)
    ImageView copyPassword;
    @BindView(R.id.connect_device_wifi)
    TextView connectDeviceWifi;
    @BindView(R.id.finish_connect_device_wifi)
    Button finishConnectDeviceWifi;
    @BindView(R.id.device_wifi_password)
    EditText deviceWifiPassword;
    @BindView(R.id.device_wifi_name)
    EditText deviceWifiName;
    private static final String TAG = DeviceWifiActivity.class.getSimpleName();
    private String deviceId;
    /**
     * Work Wi-Fi name and password from the launching intent; this screen never shows them and
     * only carries them through to ConnectDeviceActivity.
     */
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Prefix of the device's access point SSID: with a device id of 1234 the expected network is
     * CARD_1234 and the password shown is 1234.
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    /**
     * Last SSID read by initWifi, the timer callback or the finish button; each of these
     * overwrites it just before comparing.
     */
    private String ssid;
    /** A check whose timer has not fired yet; onResume starts it again after onPause stopped it. */
    private boolean checkPending;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Each call with REQUEST_CODE, whether from the finish button or from the dialog's join
     * action, also starts the delayed SSID check, so the check is tied to opening Wi-Fi settings
     * and not to a result coming back.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == REQUEST_CODE) {
            checkDeviceWifiIsConnected();
        }
    }

    /**
     * Shows each side icon only for a positive drawable id and hides it otherwise; setUpToolBar
     * passes -1 to hide the right icon.
     */
    private void changeToolbar(String titleBar, int leftResId, int rightResId) {
        titleBarTv.setText(titleBar);
        if (leftResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(leftResId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (rightResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(rightResId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        }else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Copy puts the password field's current text on the clipboard, so any edit the user made is
     * what gets copied; the underlined link opens Wi-Fi settings with a plain startActivity, which
     * does not schedule the SSID check.
     */
    @OnClick({R.id.coppy_password, R.id.connect_device_wifi, R.id.finish_connect_device_wifi,R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.coppy_password:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", deviceWifiPassword.getText());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_COPY_SUCCESS);
                break;
            case R.id.connect_device_wifi:
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.finish_connect_device_wifi:
                intent2LoginCardDeviceActivity();
                break;
            default:
                break;
        }
    }


    /**
     * checkPending is set before the timer starts and is cleared only when the timer fires, so a
     * timer cancelled in onPause leaves the flag true and onResume schedules a fresh, full
     * 15-second wait.
     */
    private void checkDeviceWifiIsConnected() {

        // Waits 15 * 1000 = 15000 ms before the SSID is read; opening Wi-Fi settings pauses the
        // screen, so the wait starts again when the user comes back from them.
        checkPending = true;
        RxTimer.timer(15 * 1000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                checkPending = false;
                ssid = WifiManagerUtil.getConnectedSsid(DeviceWifiActivity.this);
                if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) && ssid != AP_WIFI_SSID_PREFIX + deviceId) {
                    // When the SSID is not the expected access point name, the dialog offers to
                    // reopen Wi-Fi settings for a result, which schedules another check, or to
                    // cancel, which stops checking until the finish button is pressed again.
                    final DialogBuilder builder = new CustomDialog.MessageDialogBuilder(DeviceWifiActivity.this)
                            .setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                            .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_AP_MODE_CONNECTED_DEVICE_WIFI_FAILED) + " " + AP_WIFI_SSID_PREFIX + deviceId)
                            .addAction(0, R.string.SERVERLIST_CARD_DEVICE_AP_MODE_JOIN_DEVICE_WIFI, 0, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int index) {
                                    Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE);
                                    dialog.dismiss();
                                }
                            }).setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    // The timer fires up to 15 seconds later, after the screen may have closed, so
                    // the dialog is shown only while this activity is neither finishing nor
                    // destroyed; otherwise the failed check is silently dropped.
                    if (isLiving(DeviceWifiActivity.this)) {
                        builder.show();
                    }

                }
            }
        });
    }


    /**
     * Request code that links opening Wi-Fi settings to the delayed SSID check in
     * startActivityForResult.
     */
    final static int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg,getTheme()));
        // initWifi reads the SSID once at start-up, and initData then fills the name and password
        // fields from the "deviceId" extra.
        initWifi();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkPending) {
            checkDeviceWifiIsConnected();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pending timer when the screen leaves the foreground, so no check runs while
        // the screen is hidden; onResume starts the check again.
        RxTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initWifi() {
        ssid = WifiManagerUtil.getConnectedSsid(this);
    }

    private void initData() {
        connectDeviceWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        // String concatenation turns a missing id into the text null, so without the extra the
        // name field would read CARD_null.
        deviceWifiName.setText(AP_WIFI_SSID_PREFIX + deviceId);
        deviceWifiPassword.setText(deviceId);
    }

    /**
     * Reads the SSID again at the moment of the tap; a mismatch opens Wi-Fi settings for a result,
     * and with it the delayed check, while a match goes straight to ConnectDeviceActivity without
     * finishing this screen.
     */
    private void intent2LoginCardDeviceActivity() {
        ssid = WifiManagerUtil.getConnectedSsid(this);
        if (!ssid.equals(AP_WIFI_SSID_PREFIX + deviceId) && ssid != AP_WIFI_SSID_PREFIX + deviceId) {
            Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            Intent intent = new Intent(this, ConnectDeviceActivity.class);
            intent.putExtra("workWifiName", workWifiName);
            intent.putExtra("workWifiPassword", workWifiPassword);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        }

    }

    /**
     * Returns true only for a non-null activity that is neither finishing nor destroyed.
     */
    private boolean isLiving(Activity activity) {
        if (null == activity) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }
}
