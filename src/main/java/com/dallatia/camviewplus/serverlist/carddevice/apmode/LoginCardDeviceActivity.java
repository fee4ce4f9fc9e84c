/*
 * Collects a user name and password for the card device. It hands them to ConnectDeviceActivity
 * together with the work Wi-Fi name and password and the device id received in the launching
 * intent. Whether the intent starts ConnectDeviceActivity or is returned to the caller as a result
 * depends on whether an "activityid" extra was supplied.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class LoginCardDeviceActivity extends AppCompatActivity {
    @BindView(R.id.carddevice_user_name)
    EditText userName;
    @BindView(R.id.carddevice_password)
    EditText password;
    @BindView(R.id.done_login)
    Button doLogin;
    private String workWifiName;
    private String workWifiPassword;
    private String deviceId;
    /**
     * Result code set on the returned intent when no "activityid" extra was given; the caller must
     * check for 200, which is not RESULT_OK.
     */
    private static final int RESULT_CODE = 200;
    private static final String TAG = LoginCardDeviceActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    /**
     * Non-null only when the launcher passed "activityid"; it selects the branch taken by the
     * login button.
     */
    private String activityid;

    /**
     * Shows each side icon only for a positive drawable id; setUpToolBar's -1 hides the right
     * icon.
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
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_LOGIN_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_card_device);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg,getTheme()));
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any of these extras may be missing, which leaves the field null; they are copied as is into
     * the outgoing intent.
     */
    private void initData() {
        Intent intent = getIntent();
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
        activityid= intent.getStringExtra("activityid");
    }


    @OnClick({R.id.iv_title_menu, R.id.done_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_login:
                // Field text is read at tap time and sent without any check, so empty strings pass
                // through. With an activityid, the intent starts ConnectDeviceActivity and this
                // screen stays in the back stack. Without one, the same intent only carries the
                // data back to the caller's onActivityResult, and this screen finishes.
                Intent intent = new Intent(LoginCardDeviceActivity.this, ConnectDeviceActivity.class);
                intent.putExtra("deviceUserName", userName.getText().toString());
                intent.putExtra("devicePassword", password.getText().toString());
                intent.putExtra("workWifiName", workWifiName);
                intent.putExtra("workWifiPassword", workWifiPassword);
                intent.putExtra("deviceId", deviceId);
                if(activityid!=null){
                    intent.putExtra("activityid",activityid);
                    startActivity(intent);
                }else {
                    setResult(RESULT_CODE, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
