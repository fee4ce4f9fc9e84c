/*
 * Shows the first screen of the card device setup: it reads the device id from the launching
 * intent, sets up a custom title bar with only a back icon, and passes the id on to
 * SetWorkWifiActivity when the next button is tapped. Each time the screen starts, it asks the
 * generated PermissionsDispatcher helper for fine location. Once that is granted, showMainView
 * runs the file, log and data setup calls. A denial shows a dialog that asks again, and a
 * permanent denial leads to the app settings page or closes the screen.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CardDeviceActivity extends AppCompatActivity {

    @BindView(R.id.cube_next)
    Button cubeBtn;
    @BindView(R.id.cube_check)
    CheckBox cb;
    private static final String TAG = CardDeviceActivity.class.getSimpleName();
    /**
     * Value of the "deviceId" extra, passed on unchanged to the next screen; it is null if the
     * caller did not supply it.
     */
    private String deviceId;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    /**
     * Sets the title and shows each side icon only for a positive drawable id; zero or less, such
     * as the -1 passed by setUpToolBar, hides that icon instead of leaving an old image visible.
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

    /**
     * Turns off the action bar's own title and home button so the layout's bound TextView and
     * ImageViews act as the title bar; it must run after ButterKnife.bind because changeToolbar
     * writes to those bound views.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayShowTitleEnabled(false);
        supportActionBar.setDisplayHomeAsUpEnabled(false);
        supportActionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * The next button starts SetWorkWifiActivity with the same "deviceId" extra without finishing
     * this screen, so going back returns here; the title bar's back icon behaves like the system
     * back key.
     */
    @OnClick({R.id.cube_next, R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cube_next:
                Intent intent = new Intent(this,SetWorkWifiActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
                break;
            case R.id.iv_title_menu:
                    onBackPressed();
                break;
            default:
                break;
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_device);
        // Binding must follow setContentView and come before setUpToolBar, because the views are
        // found in the layout just inflated.
        ButterKnife.bind(this);
        deviceId = getIntent().getStringExtra("deviceId");
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg,getTheme()));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called in onStart rather than onCreate, so the permission check, and showMainView when
        // the permission is already held, repeats each time the screen becomes visible again,
        // including after the user returns from the settings page.
        CardDeviceActivityPermissionsDispatcher.showMainViewWithCheck(CardDeviceActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated function
        CardDeviceActivityPermissionsDispatcher.onRequestPermissionsResult(
                this,
                requestCode,
                grantResults);
    }

    /**
     * Called when the user declined but can still be asked; the only button runs the check again
     * and the dialog cannot be cancelled, so the user has to face the request again to go on.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDenyDialog() {
        //在已关闭权限中，请求权限(缺少权限解释)，同时做二次请求授权
        new AlertDialog(this).builder().setTitle(R.string.AUTHORITY_NOTICE_TITLE).setMsg(R.string.LIVE_PTZ_NO_PERMISSION).setPositiveButton(R.string.PERMISSION_NEXT_STEP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardDeviceActivityPermissionsDispatcher.showMainViewWithCheck(CardDeviceActivity.this);
            }
        }).setCancelable(false).show();
    }

    /**
     * Runs only once fine location is granted and calls the directory, log and data transfer
     * helpers in that order; because onStart triggers the check, these calls can run more than
     * once while this screen is alive.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void showMainView() {
        LogUtils.i(TAG, "showMainView");
        CamViewUtils.initFileDir();
        CamViewUtils.initRSLogEx();
        DataTransfer.transferData(this);
    }

    /**
     * Called after a denial with "don't ask again", when a new request can no longer show the
     * system prompt; both buttons finish this screen, and the confirm button first opens the app
     * settings page.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void showNeverAskDialog() {
        //已拒绝该权限，并且不再提示
        new AlertDialog(this).builder().setTitle(R.string.AUTHORITY_NOTICE_TITLE).setMsg(R.string.LIVE_PTZ_NO_PERMISSION).setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CamViewUtils.gotoAppSettingPage(CardDeviceActivity.this);
                finish();
            }
        }).setNegativeButton(R.string.FILE_ALERTOR_CANCEL, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setCancelable(false).show();
    }


}
