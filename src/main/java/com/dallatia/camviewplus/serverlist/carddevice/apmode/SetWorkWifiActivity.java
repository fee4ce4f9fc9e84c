/*
 * Guides the user from their work Wi-Fi to a card device's own access point, then searches for the
 * device online. Each start re-reads the Wi-Fi and location state and prefills the connected SSID
 * and any password saved for it. The next button joins the "CARD_" plus device id network off the
 * main thread, saving the entered password first whatever the outcome. If the phone lands on that
 * network, search results pass through a main-thread handler and a one-second retry timer until a
 * device detail arrives, which opens ConnectDeviceActivity. Otherwise a dialog sends the user on
 * to DeviceWifiActivity.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SetWorkWifiActivity extends AppCompatActivity implements OnlineSearchModel.SearchCallback {
    private static final String TAG = SetWorkWifiActivity.class.getSimpleName();
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    private static final int REQUEST_CODE = 100;
    /**
     * Number of extra searches allowed after searchOnlineDeviceFail reports a failure.
     */
    private static final int RECONNECT_COUNT = 3;
    /**
     * Both flags are set in onStart, and isOpenWifi prompts when either is false. Only openedWifi
     * is read again when the next button is pressed.
     */
    private boolean openedWifi = false;
    private boolean connectedWifi = false;
    /**
     * Both point at the private "data" preferences, which map an SSID to the password last entered
     * for it.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private ProgressDialog mProgressDialog;
    private OnlineDeviceDetail mOnlineDeviceDetail;
    @BindView(R.id.wifi_name_edit)
    TextView wifiNameText;
    @BindView(R.id.wifi_pwd_edit)
    EditText wifiPwdText;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.sww_next_button)
    Button nextButton;
    @BindView(R.id.swap_wifi)
    TextView swapWifi;
    private String workWifiName;
    private String workWifiPassword;
    private String deviceId;

    /**
     * 在线设备搜索成功
     */
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    /**
     * 在线设备搜索完成但未找到设备；重新搜索
     */
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    /**
     * 在线设备搜索失败
     */
    private final int ONLINE_SEARCH_DEVICE_FAIL = 3;
    private String mSsid;
    /**
     * The single pending retry timer; it is replaced in searchOnlineDevice and disposed in
     * onDestroy.
     */
    private Disposable searchDisposable;
    private WifiManager mWifiManager;

    /**
     * Set once a non-null device detail arrives. It stops further delayed searches and suppresses
     * the final failure toast.
     */
    private boolean isSearchSuccess = false;
    /**
     * Counts only the retries made from searchOnlineDeviceFail; retries after a null result from
     * deviceCallback do not raise it.
     */
    private int searchCount = 0;

    /**
     * Runs every search outcome on the main thread, and skips any message that arrives after the
     * activity is destroyed.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            if (isDestroyed()) return;
            switch (msg.what) {
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    searchOnlineDeviceSuccess();
                    break;
                // A finished search with no device schedules another search one second later.
                case ONLINE_SEARCH_DEVICE_FINISH:
                    searchOnlineDevice();
                    break;
                case ONLINE_SEARCH_DEVICE_FAIL:
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_work_wifi);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_TITLE), R.drawable.ic_back, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending search messages and the retry timer so none is handled after the activity is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        dispose(searchDisposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the Wi-Fi or location settings screen re-reads
        // the state and can show the prompts again.
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        openedWifi = mWifiManager.isWifiEnabled();

        connectedWifi = WifiManagerUtil.isConnectedWifi(this);

        // The location prompt is only offered on API level 28 and above.
        if (Build.VERSION.SDK_INT >= 28)
            isOpenLocationSourceSetting();

        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initData() {
        isOpenWifi();
        editor = getSharedPreferences("data", MODE_PRIVATE).edit();
        sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        swapWifi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The SSID shown is the one connected when the screen starts. workWifiName copies it and
        // stays both the key for the saved password and the value passed to the next screens.
        String connectWifiName = WifiManagerUtil.getConnectedSsid(this);
        wifiNameText.setText(connectWifiName);
        // deviceId comes from the launching intent and is used to build the access point SSID; it
        // is null if the extra is absent.
        deviceId = getIntent().getStringExtra("deviceId");
        workWifiName = wifiNameText.getText().toString();
        // An SSID with no saved entry yields an empty string.
        workWifiPassword = sharedPreferences.getString(workWifiName, "");
        if (!"".equals(workWifiPassword) || workWifiPassword != null) {
            wifiPwdText.setText(workWifiPassword);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.sww_next_button, R.id.swap_wifi})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sww_next_button:
                // Wi-Fi state is read again because the user may have changed it since onStart. If
                // Wi-Fi is off, the open-Wi-Fi dialog is shown instead of connecting.
                mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                openedWifi = mWifiManager.isWifiEnabled();
                if (openedWifi) {
                    tryConnectCardWifi();
                } else {
                    isOpenWifi();
                }
                break;
            case R.id.swap_wifi:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.iv_title_menu:
                // The title menu icon is the back arrow set in setUpToolBar.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否打开WiFi
     */
    private void isOpenWifi() {
        // Prompts when Wi-Fi is off or not connected. The settings action opens the system Wi-Fi
        // settings, and cancel only closes the dialog.
        if (!openedWifi || !connectedWifi) {

            DialogBuilder<CustomDialog.MessageDialogBuilder> dialogBuilder = new CustomDialog.MessageDialogBuilder(this);
            dialogBuilder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_OPEN_WIFI_DETAILS_SETTING,
                            0, new CustomDialogAction.ActionListener() {
                                @Override
                                public void onClick(CustomDialog dialog, int index) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                }
                            })
                    .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
            dialogBuilder.show();
        }

    }


    /**
     * 连接APWifi
     */
    public void tryConnectCardWifi() {

        // Joins the network named "CARD_" plus the device id, passing the device id as well. The
        // work runs on the io scheduler and results come back on the main thread; onSubscribe
        // shows the loading dialog before the work starts.
        WifiManagerUtil.connectToAPWifi(this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        dismissLoading();
                        // The password is saved on both success and error, before any navigation,
                        // so the next visit on this SSID prefills it.
                        saveWorkWifi();

                        // Success is judged by the SSID actually connected, not by the emitted
                        // Boolean. Example: with device id 123, only "CARD_123" leads to the
                        // online search, and any other SSID shows the join-failure dialog.
                        mSsid = WifiManagerUtil.getConnectedSsid(SetWorkWifiActivity.this);

                        if (!mSsid.equals(AP_WIFI_SSID_PREFIX + deviceId) && mSsid != AP_WIFI_SSID_PREFIX + deviceId) {
                            // 没有连接至目标AP
                            failJoinDeviceWifi();
                        } else {
                            // 已经加入AP Wifi；开启在线设备搜索
                            getOnlineDeviceDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        saveWorkWifi();
                        failJoinDeviceWifi();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 未能成功连接至Card设备；弹出提示框
     */
    private void failJoinDeviceWifi() {
        // The dialog is not cancelable. Its one action carries the device id, work Wi-Fi name and
        // current password field to DeviceWifiActivity and then finishes this screen.
        DialogBuilder<CustomDialog.MessageDialogBuilder> dialogBuilder = new CustomDialog.MessageDialogBuilder(this, 1);
        dialogBuilder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(getString(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_JOIN_FAIL)
                        + " " + AP_WIFI_SSID_PREFIX + deviceId).setCancelable(false)
                .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        Intent intent2 = new Intent(SetWorkWifiActivity.this, DeviceWifiActivity.class);
                        intent2.putExtra("deviceId", deviceId);
                        intent2.putExtra("workWifiName", workWifiName);
                        intent2.putExtra("workWifiPassword", wifiPwdText.getText().toString());
                        startActivity(intent2);
                        dialog.dismiss();
                        finish();
                    }
                });

        // Skipped while the activity is finishing or destroyed, because the connect result can
        // arrive after the user has left.
        if (!isFinishing() && !isDestroyed()) {
            dialogBuilder.show();
        }
    }

    /**
     * 保存网络配置
     */
    private void saveWorkWifi() {
        if (editor != null) {
            editor.putString(workWifiName, wifiPwdText.getText().toString());
            editor.commit();
            editor.apply();
        }
    }

    /**
     * 在线设备搜索成功；跳转至设备连接页
     */
    private void searchOnlineDeviceSuccess() {
        intent2LoginCardDevice();
    }

    private void intent2LoginCardDevice() {
        Intent intent = new Intent(this, ConnectDeviceActivity.class);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", wifiPwdText.getText().toString());
        // Only reached through the success message, which is sent only for a non-null detail, so
        // mOnlineDeviceDetail is set here. The JSON and API version are added only when the
        // product config enables API connect, and this activity stays open underneath.
        if (ProductHolder.config.isCardDeviceApiConnect()) {
            intent.putExtra("onlineInfo", JsonUtils.toJson(mOnlineDeviceDetail));
            intent.putExtra("ApiVersion", mOnlineDeviceDetail.getApiVersion());
        }
        startActivity(intent);
    }

    /**
     * 开始搜索在线设备信息
     */
    public void getOnlineDeviceDetail() {
        AppLog.info(TAG, "online search connect2APWifi success");
        // Creates a search model and registers this activity for its deviceCallback and
        // searchOnlineDeviceFail results.
        OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
        onlineSearchModel.setOnlineDeviceCallback(this);
    }

    @Override
    public void deviceCallback(OnlineDeviceDetail model) {
        // A non-null detail marks success and posts the success message. A null detail posts the
        // finish message, which schedules another search. Both go through the handler, so the
        // follow-up runs on the main thread.
        mOnlineDeviceDetail = model;
        AppLog.info(TAG, "deviceCallback, model.p2p: %s", model != null ? model.getDeviceP2P() : null);
        Message msg;
        if (mOnlineDeviceDetail != null) {
            isSearchSuccess = true;
            msg = mHandler.obtainMessage();
            msg.what = ONLINE_SEARCH_DEVICE_SUCCESS;
            AppLog.info(TAG, "deviceCallback, mOnlineDeviceDetail is NOT null, send msg [ONLINE_SEARCH_DEVICE_SUCCESS]");
        } else {
            msg = mHandler.obtainMessage();
            msg.what = ONLINE_SEARCH_DEVICE_FINISH;
            AppLog.info(TAG, "deviceCallback, mOnlineDeviceDetail is null, send msg [ONLINE_SEARCH_DEVICE_FINISH]");
        }

        mHandler.sendMessage(msg);
    }

    @Override
    public void searchOnlineDeviceFail() {
        // Example: failures with searchCount 0, 1 and 2 each schedule a search and raise the
        // count, ending at 3. The fourth failure posts the failure toast unless a device was
        // already found, and schedules no further search from here.
        if (searchCount < RECONNECT_COUNT) {
            searchOnlineDevice();
            searchCount += 1;
        } else {
            if (!isSearchSuccess) {
                Message msg = new Message();
                msg.what = ONLINE_SEARCH_DEVICE_FAIL;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Waits one second before the next search. Any pending timer is disposed first, so only one
     * delayed search is ever queued. This does nothing once a device has been found or the
     * activity is destroyed.
     */
    private void searchOnlineDevice() {
        if (!isSearchSuccess && !isDestroyed()) {
            dispose(searchDisposable);
            searchDisposable = RxTimer.time(1000, new RxTimer.TickListener() {
                @Override
                public void doNext(long number) {
                    getOnlineDeviceDetail();
                }
            });
        }
    }

    /**
     * 显示进度弹窗
     */
    private void showLoading() {
        // One dialog is created lazily and reused. It is cancelable so the user can close it, and
        // onPause dismisses it.
        if (mProgressDialog == null)
            mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * 隐藏进度弹窗
     */
    private void dismissLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * A resource id above zero sets and shows that icon, and any other value hides it.
     * setUpToolBar passes the back icon and -1, so only the menu icon shows.
     */
    private void changeToolbar(String title, int menu, int next) {
        titleBarTv.setText(title);
        if (menu > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menu, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (next > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(next, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe: a missing or already disposed disposable is left alone, so it can be called
     * repeatedly.
     */
    private void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * 判断系统定位服务开关是否打开；如果没有打开，提示设置。
     */
    public void isOpenLocationSourceSetting() {

        // Only shows a dialog; the connect flow does not wait for or depend on the answer.
        boolean isLocOpened = isLocServiceEnable(this);
        if (!isLocOpened) {
            DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE)
                    .setMessage(R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_DETAILS)
                    .addAction(0, R.string.SERVERLIST_CARD_DEVICE_SET_NETWORK_NOTICE_LOCATION_SERVICE_SETTING, 0, new CustomDialogAction.ActionListener() {
                        @Override
                        public void onClick(CustomDialog dialog, int index) {
                            openLocation(SetWorkWifiActivity.this);
                            dialog.dismiss();
                        }
                    })
            .setLeftAction(R.string.FILE_ALERTOR_CANCEL, 2, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int index) {
                    dialog.dismiss();
                }
            });
            builder.show();

        }
    }

    /**
     * 获取定位服务开启状态（GPS或网络定位）
     */
    public static boolean isLocServiceEnable(Context context) {
        // True when either the GPS or the network location provider is enabled.
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return isGps || isNetwork;
    }

    /**
     * Opens the system location settings screen; no result is returned to the caller.
     */
    public static void openLocation(Context context) {
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

}
