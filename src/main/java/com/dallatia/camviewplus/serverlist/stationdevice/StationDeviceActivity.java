/*
 * Screen that starts station device setup: on each start it asks for fine location permission, and
 * once that is granted it prepares the file directory, the log and the data transfer. The next
 * button probes the device over P2P. A probe that fails twice sends the user to work Wi-Fi setup;
 * any other result goes to the connect screen. Permission results pass through
 * StationDevicePermissions, which calls back into showMainView, showDenyDialog or
 * showNeverAskDialog here. The device id comes from the launching intent and is kept in deviceId
 * for both the probe and the next screen.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.db.transfer.DataTransfer;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotated permission methods below are called from StationDevicePermissions, which both
 * issues the request and routes its result.
 */
@RuntimePermissions
public class StationDeviceActivity extends AppCompatActivity {
    private static final String TAG = "StationDeviceActivity";
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.cube_next)
    Button cubeBtn;
    @BindView(R.id.cube_check)
    CheckBox cb;
    /**
     * Read once from the "deviceId" intent extra in onCreate and reused by the probe and by every
     * next-screen intent.
     */
    private String deviceId;

    /**
     * Sets the title and shows each icon only for a positive drawable id. Zero or a negative id,
     * such as the -1 from setUpToolBar, hides the icon with GONE so it takes no space.
     */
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
     * Installs the layout toolbar as the action bar but turns off its own title and home button,
     * so the bound title text and back icon stand in for them. The back icon is wired to
     * onBackPressed in onClick.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Probes the device with a JSON request built from deviceId, its P2P type and a "time out"
     * entry of 5000. Only a result of -1 counts as failure, so any other return is reported as
     * rs_success. For example, -1 then 0 gives rs_success, and -1 then -1 gives rs_fail.
     */
    public RSDefine.RSErrorCode checkP2PStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("p2p id", deviceId);
            jsonObject.put("p2p type", DeviceConnection.getP2PType(deviceId));
            jsonObject.put("time out", 5000);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // one retry before reporting the device as offline
        int ret = JniHandler.rs_check_p2p_status(jsonObject.toString(), null);
        if (ret == -1) {
            ret = JniHandler.rs_check_p2p_status(jsonObject.toString(), null);
            if (ret == -1) {

                return RSDefine.RSErrorCode.rs_fail;
            } else {
                return RSDefine.RSErrorCode.rs_success;
            }
        }
        return RSDefine.RSErrorCode.rs_success;
    }

    @OnClick({
            R.id.iv_title_menu,
            R.id.cube_next
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu: {
                onBackPressed();
            }
            break;
            case R.id.cube_next: {
                // The probe finishes before any intent is built, and its result alone picks the
                // next screen.
                RSDefine.RSErrorCode ret = checkP2PStatus();
                AppLog.debug(TAG, "=================checkP2PStatus ret " + ret);
                Intent intent = null;
                // An unreachable device goes to work Wi-Fi setup with just its id. A reachable one
                // goes to the connect screen with fixed "admin" user name and password extras and
                // isP2POnline set to true.
                if (ret == RSDefine.RSErrorCode.rs_fail) {
                    intent = new Intent(
                            this, SetStationWorkWifiActivity.class);
                    intent.putExtra("deviceId", deviceId);
                } else {
                    intent = new Intent(
                            this, ConnectStationDeviceActivity.class);
                    intent.putExtra("deviceUserName", "admin");
                    intent.putExtra("devicePassword", "admin");
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("isP2POnline", true);
                }
                startActivity(intent);
            }
            break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_device);
        // Binding must come before setUpToolBar, whose changeToolbar call writes to the bound
        // title views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");
        setUpToolBar();
        StatusBarUtils.setDrawable(this,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to the helper, which matches its own request code before calling back
        // into this activity.
        StationDevicePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so showMainView and its
        // setup run again each time the permission is already held.
        StationDevicePermissions.requestLocationPermissions(this);
    }

    @OnPermissionDenied(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    void showDenyDialog() {
        AlertDialog alertDialog = new AlertDialog(this).builder();
        alertDialog.setTitle(R.string.AUTHORITY_NOTICE_TITLE).setMsg(R.string.LIVE_PTZ_NO_PERMISSION).setPositiveButton(R.string.PERMISSION_NEXT_STEP,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        StationDevicePermissions.requestLocationPermissions(StationDeviceActivity.this);

                    }
                }).setCancelable(false).show();
    }

    @NeedsPermission(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    void showMainView() {
        LogUtils.i(TAG, "showMainView");
        CamViewUtils.initFileDir();
        CamViewUtils.initRSLogEx();
        DataTransfer.transferData(this);
    }

    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_FINE_LOCATION})
    void showNeverAskDialog() {
        AlertDialog alertDialog = new AlertDialog(this).builder();
        alertDialog.setTitle(R.string.AUTHORITY_NOTICE_TITLE).setMsg(R.string.LIVE_PTZ_NO_PERMISSION).setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CamViewUtils.gotoAppSettingPage(StationDeviceActivity.this);
                        finish();
                    }
                })
                .setNegativeButton(R.string.FILE_ALERTOR_CANCEL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();

                    }
                })
                .setCancelable(false)
                .show();
    }


}
