/*
 * Runs the final stage of adding a station device: it finds the device on the local network,
 * writes the user's work WiFi into it, then logs in to it through its P2P id. onResume chooses the
 * stage. Until the WiFi write succeeds, it watches network changes to keep the phone on the
 * device's own access point and polls OnlineSearchModel. Search results come back through the
 * main-looper Handler. After that, a property callback logs in over IP and reads then sets
 * parameters, and a second callback waits for the P2P login. Each stage has an RxTimer timeout
 * that shows the shared failure UI with a retry button.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectStationDeviceActivity extends DialogBaseActivity implements OnlineSearchModel.SearchCallback {
    private final static String TAG = "ConnectStationDeviceActivity";
    /**
     * The access point SSID is this prefix followed by deviceId, for example "CARD_" + "ABC" gives
     * "CARD_ABC", and the network observer uses deviceId itself as that access point's password.
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;
    @BindView(R.id.connecting_device)
    TextView connectingDevice;
    @BindView(R.id.connecting_dev_explain)
    TextView connectingDevExplain;
    @BindView(R.id.done_retry)
    Button btnRetry;
    @BindView(R.id.card_device_avi)
    AVLoadingIndicatorView avi;
    private String deviceUserName;
    private String devicePassword;
    private String deviceId;
    private int devicePort;
    private DeviceModel deviceModel;
    private RSDevice mRSDevice;
    private boolean isP2POnline;
    private OnlineDeviceDetail mOnlineDeviceDetail;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * Counts the re-searches started by searchOnlineDeviceFail. It starts at 0 and is never reset
     * in this activity, so at most three retries happen per activity instance.
     */
    private int searchCount = 0;
    /**
     * Set to true when an IP login starts and cleared on the first credential error, so the
     * logout, toast and navigation run once even if mConnectState reports the same error again.
     */
    private boolean isToast = false;
    private Disposable searchDisposable;
    private Disposable ipLoginDisposable;
    private Disposable p2pLoginDisposable;
    /**
     * True only when loginDeviceForP2P had to insert a new repository entry. connectTimeout reads
     * it to decide whether to delete the entry.
     */
    private boolean isNewDevice;
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    private final int ONLINE_SEARCH_DEVICE_FAIL = 3;
    /**
     * Once a search has returned a device, searchOnlineDevice stops scheduling further searches,
     * so late empty results cannot restart polling.
     */
    private boolean isSearchSuccess = false;
    /**
     * Moves search callback results onto the main looper, so that view updates and search restarts
     * run on the main thread no matter which thread OnlineSearchModel calls back on.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINE_SEARCH_DEVICE_FINISH:
                    searchOnlineDevice();
                    break;
                // Reached only after searchOnlineDeviceFail has already retried three times. It
                // shows the failure state and the retry button, and it does not schedule another
                // search.
                case ONLINE_SEARCH_DEVICE_FAIL:
                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
                    break;
            }
        }
    };
    /**
     * Created lazily by getNetworkObserver, so the same instance is passed to observe and to
     * removeObserver.
     */
    private Observer<NetworkStateUtil.NetState> mNetworkStateObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // initData only reads the intent extras. The actual search or login starts in onResume,
        // which runs after onCreate.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Handler mHandler = this.mHandler;
        if (mHandler != null) {
            // Drops any search result messages still queued, so none of them touch the views after
            // the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops every pending stage: the 20-second wait before the P2P login, both login
        // timeouts, the network listener and the P2P callbacks. onResume then starts the current
        // stage again from its beginning.
        RxTimer.cancel();
        dispose(ipLoginDisposable);
        dispose(p2pLoginDisposable);
        removeNetworkListener();
        if (mRSDevice == null) {
            return;
        }
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isP2POnline is true either when it came in from the intent or after setParam succeeded.
        // In that case the WiFi is already configured, so only the P2P login is repeated.
        if (isP2POnline) {
            // p2p登录
            loginDeviceForP2P();
        } else {
            addNetworkListener();
            getOnlineDeviceDetail();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_connect_device;
    }

    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
        isP2POnline = intent.getBooleanExtra("isP2POnline", false);
        if (isP2POnline) {
            // A P2P login started straight from the intent uses port 9000. Otherwise devicePort
            // stays 0 until loginDeviceToSetWifi copies the port from the search result.
            devicePort = 9000;
        }
        AppLog.d(TAG, "initData isP2POnline: "+ isP2POnline);
    }

    @OnClick({R.id.iv_title_menu, R.id.done_retry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_retry:
                //重试
                Intent intent = new Intent(this, StationDeviceActivity.class);
                // Retry restarts the flow from StationDeviceActivity with the current deviceId and
                // closes this screen. That id may already be the P2P id returned by the search.
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 搜索到对应设备返回此回调
     */
    @Override
    public void deviceCallback(OnlineDeviceDetail onlineDeviceDetail) {
        // The detail is stored even when it is null. Only a non-null detail sets isSearchSuccess
        // and leads to the IP login.
        mOnlineDeviceDetail = onlineDeviceDetail;
        if (onlineDeviceDetail != null) {
            isSearchSuccess = true;
            Message msg = mHandler.obtainMessage();
            msg.what = ONLINE_SEARCH_DEVICE_SUCCESS;
            mHandler.sendMessage(msg);
        } else {
            // An empty result is not counted against searchCount. It only schedules another search
            // after one second, through searchOnlineDevice.
            Message msg = mHandler.obtainMessage();
            msg.what = ONLINE_SEARCH_DEVICE_FINISH;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void searchOnlineDeviceFail() {
        // Example: with searchCount at 0, the first three failures each start a new search and
        // raise the count to 1, 2 and 3. The fourth failure finds 3 < 3 false and posts
        // ONLINE_SEARCH_DEVICE_FAIL.
        if (searchCount < 3) {
            searchOnlineDevice();
            searchCount += 1;
        } else {
            Message msg = new Message();
            msg.what = ONLINE_SEARCH_DEVICE_FAIL;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 登录盒子,获取网络参数信息
     */
    private void loginDeviceToSetWifi(OnlineDeviceDetail onlineDeviceDetail) {
        // Builds a model from the search result's IP and port, so this first login goes over the
        // local network and not through P2P.
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        // The port string is parsed twice. A non-numeric port throws NumberFormatException here,
        // before any login starts.
        deviceModel.setPort(Integer.parseInt(onlineDeviceDetail.getDevicePort()));
        deviceModel.setAddress(onlineDeviceDetail.getDeviceIp());
        devicePort = Integer.parseInt(onlineDeviceDetail.getDevicePort());
        // From here on, deviceId holds the P2P id from the search. loginDeviceForP2P uses it as
        // the address, and intent2LoginStationDeviceActivity passes it on.
        deviceId = onlineDeviceDetail.getDeviceP2P();
        mRSDevice = new RSDevice(deviceModel);
        mRSDevice.login();
        isToast = true;
        mRSDevice.mConnectState.addOnPropertyChangedCallback(ipLoginChangedCallback);
        mRSDevice.isConnected.addOnPropertyChangedCallback(ipLoginChangedCallback);
    }

    /**
     * Handles the IP login used to configure WiFi. A credential error or a missing-rights state
     * logs out and sends the user back to the login screen with a toast. A connection goes on to
     * read and then set parameters.
     */
    Observable.OnPropertyChangedCallback ipLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                if ("user or password error".equals(connectState)) {
                    // The isToast guard makes this branch act only once per login attempt, even if
                    // mConnectState is set to the same string repeatedly.
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        intent2LoginStationDeviceActivity();
                    }
                } else if ("user no right".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);
                        intent2LoginStationDeviceActivity();
                    }
                }
            }
            // Checked separately from mConnectState, because one notification carries only one
            // sender. Only a change to true moves on to connectSuccess.
            if (sender == mRSDevice.isConnected) {
                if (mRSDevice.isConnected.get()) {
                    connectSuccess(mRSDevice);
                }
            }
        }
    };

    /**
     * Stops the 15-second IP timeout first, so it cannot show a failure after the login has
     * succeeded. It then reads parameter 511 with 1000, and the reply only decides whether
     * setParam runs.
     */
    public void connectSuccess(RSDevice device) {
        dispose(ipLoginDisposable);
        String result = RSRemoteSetting.getParameter(device, 511, 1000);
        AppLog.e(TAG, "getParameter====result=== " + result);
        // An empty reply or the literal "err" counts as failure. The device is logged out and the
        // retry UI is shown.
        if (!"".equals(result) && !"err".equals(result)) {
            setParam(device, result);
        } else {
            device.logout();
            stopAnim();
            connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
            connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
            connectingDevExplain.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
        }
    }

    /**
     * 把工作WiFi信息写入网络参数
     */
    private String handleNetWorkData(@NonNull String data) throws JSONException {
        // Parses data as a JSON object and overwrites four keys with the work WiFi values,
        // returning the serialized result. Input that is not a JSON object throws JSONException.
        JSONObject networkJson = new JSONObject(data);
        networkJson.put("NetworkMode", 4);
        networkJson.put("WirelessPwd", workWifiPassword);
        networkJson.put("WirelessUser", workWifiName);
        networkJson.put("IsSetWifi", 1);
        return networkJson.toString();
    }

    private void setParam(RSDevice device, String result) {
        // subscribeOn applies to the create block wherever it appears in the chain. So the
        // blocking setParameter call runs on the io scheduler, and onNext arrives on the main
        // thread. The block emits 0 for rs_success and 1 for anything else.
        io.reactivex.Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            JSONObject ssidJson = new JSONObject();
            JSONObject networkData = new JSONObject();
            networkData.put("ssid", workWifiName);
            networkData.put("pwd", workWifiPassword);
            // An empty work WiFi password sends an empty security type. Any non-empty password
            // sends "WPAPSK".
            networkData.put("security", TextUtils.isEmpty(workWifiPassword) ? "" : "WPAPSK");
            ssidJson.put("msgType", "setWifiInfo");
            ssidJson.put("data", networkData);
            AppLog.d(TAG, "setParameter=====networkData=== ssid: " + workWifiName);
            RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(device, 429, 2000, ssidJson.toString());
            AppLog.e(TAG, "setParameter=====code=== " + code);
            // Only one value is ever emitted, and the emitter is never completed.
            if (code == RSDefine.RSErrorCode.rs_success) {
                emitter.onNext(0);
            } else {
                emitter.onNext(1);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer code) {
                        // Order matters here. The network listener is removed first, so it will
                        // not pull the phone back to the device's access point once the phone is
                        // switched to the work WiFi.
                        if (code == 0) {
                            removeNetworkListener();
                            // Setting isP2POnline makes a later onResume go straight to the P2P
                            // login instead of searching again. The flag is also forwarded if the
                            // user is sent back to the login screen.
                            isP2POnline = true;
                            device.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.logout();
                            WifiManagerUtil.connectSpecifyWifi(ConnectStationDeviceActivity.this,
                                    workWifiName, workWifiPassword);
                            AppLog.d(TAG, "20秒后执行loginDeviceForP2P");
                            RxTimer.cancel();
                            // Any earlier timer is cancelled first. The P2P login then starts
                            // after 20000 ms, which gives the phone and the device time to join
                            // the work WiFi.
                            RxTimer.timer(20000, new RxTimer.TickListener() {
                                @Override
                                public void doNext(long number) {
                                    AppLog.d(TAG,"开始执行loginDeviceForP2P");
                                    loginDeviceForP2P();
                                }
                            });
                        } else {
                            // On failure the IP callbacks are detached and the device is logged
                            // out before the retry UI is shown, so later state changes from this
                            // device are ignored.
                            device.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                            device.logout();
                            stopAnim();
                            connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                            connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                            connectingDevExplain.setVisibility(View.GONE);
                            btnRetry.setVisibility(View.VISIBLE);
                            ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设备绑定密码并登录
     */
    private void loginDeviceForP2P() {
        // Looks up the device by a model whose address is the P2P id. An existing entry is reused
        // with the new password, and an unknown one is inserted and flagged as new. The method
        // then arms a 90000 ms timeout and attaches the P2P callbacks.
        deviceModel = new DeviceModel();
        deviceModel.setUserName(deviceUserName);
        deviceModel.setPassword(devicePassword);
        deviceModel.setPort(devicePort);
        deviceModel.setAddress(deviceId);
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        RSDevice insertDevice = deviceRepostiory.getDeviceByDeviceModel(deviceModel);
        // An existing entry keeps its other stored settings. Only the password is replaced and
        // saved.
        if (insertDevice != null) {
            insertDevice.getModel().setPassword(devicePassword);
            deviceRepostiory.updateDevice(insertDevice);
            mRSDevice = insertDevice;
        }else {
            mRSDevice = new RSDevice(deviceModel);
            deviceRepostiory.insertDevice(mRSDevice);
            isNewDevice = true;
        }
        // The disposable is kept so that a successful login, a credential error or onPause can
        // stop connectTimeout from firing.
        p2pLoginDisposable = RxTimer.time(90000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                connectTimeout();
            }
        });
        if (mRSDevice == null) return;
        mRSDevice.isConnected.addOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.addOnPropertyChangedCallback(p2pLoginChangedCallback);
    }

    /**
     * Watches the P2P login. A connection cancels the timeout and either forces a password change,
     * when the device still uses "admin", or opens MainActivity. A credential error returns the
     * user to the login screen.
     */
    Observable.OnPropertyChangedCallback p2pLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Both registrations are removed after a successful login, so nothing stays attached
            // to the device.
            if (sender == mRSDevice.isConnected) {
                AppLog.i(TAG, "p2pLoginChangedCallback device isConnected");
                if (mRSDevice.isConnected.get()) {
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    // The device's password being exactly "admin" triggers the non-cancelable
                    // change-password dialog. Any other password, including one that only differs
                    // in case, goes straight to MainActivity.
                    if ("admin".equals(mRSDevice.getPassword())) {
                        showDialog();
                    } else {
                        // 密码不是admin, 直接登录成功
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                }
            }
            if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                // Only this exact state string is handled. Other states leave the 90-second
                // timeout running.
                if ("user or password error".equals(connectState)) {
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    mRSDevice.logout();
                    ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                    intent2LoginStationDeviceActivity();
                }
            }
        }
    };

    private void dispose(Disposable disposable) {
        // Accepts null and already-disposed values, so callers can dispose fields that were never
        // assigned.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 搜索在线设备
     */
    private void searchOnlineDevice() {
        // The previous search timer is disposed before a new one is scheduled, so repeated empty
        // results never stack up parallel searches.
        if (!isSearchSuccess) { // 如果没有搜索到过设备再去搜索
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
     * 登录设备来设置网络参数信息
     */
    private void searchOnlineDeviceSuccess() {
        AppLog.d(TAG, "searchOnlineDeviceSuccess");
        // Arms the 15000 ms failure timeout before starting the login, so a login that never
        // connects or errors still ends in the retry UI. connectSuccess disposes this timeout.
        ipLoginDisposable = RxTimer.time(15000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                //15S之后还没连接上提示连接失败
                connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                connectingDevExplain.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                stopAnim();
                //连接设备回调
                mRSDevice.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                //设备是否连接上
                mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
            }
        });
        // 登录设备来设置网络参数信息
        loginDeviceToSetWifi(mOnlineDeviceDetail);
    }


    /**
     * 搜索设备在线IP
     */
    public void getOnlineDeviceDetail() {
        // Only shows the loading animation and registers this activity as the callback. Results
        // come back through deviceCallback or searchOnlineDeviceFail.
        startAnim();
        OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
        onlineSearchModel.setOnlineDeviceCallback(this);
    }

    private void setUpToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Shows the back icon in the menu slot. Passing -1 as the next image hides that slot.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    private void changeToolbar(String title, int menuImg, int nextImg) {
        titleBarTv.setText(title);

        // menu image
        if (menuImg > 0) {
            // Resource ids above 0 are shown, and 0 or a negative value such as -1 hides the image
            // view.
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImg, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        // next image
        if (nextImg > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextImg, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void addNetworkListener() {
        AppLog.d(TAG, "addNetworkListener: ");
        // Removing first means repeated onResume calls never register the cached observer twice.
        removeNetworkListener();
        NetworkStateUtil.INSTANCE.getNetState().observe(ConnectStationDeviceActivity.this, getNetworkObserver());
    }

    private void removeNetworkListener() {
        AppLog.d(TAG, "removeNetworkListener: ");
        // Removes every observer bound to this lifecycle owner, then the cached observer by
        // reference.
        NetworkStateUtil.INSTANCE.getNetState().removeObservers(ConnectStationDeviceActivity.this);
        NetworkStateUtil.INSTANCE.getNetState().removeObserver(getNetworkObserver());
    }

    private Observer<NetworkStateUtil.NetState> getNetworkObserver() {
        // One observer instance is kept for the activity's lifetime, so the same reference can be
        // removed later.
        if (mNetworkStateObserver == null) {
            mNetworkStateObserver = new Observer<NetworkStateUtil.NetState>() {
                @Override
                public void onChanged(@Nullable NetworkStateUtil.NetState netState) {
                    // On every network state change, the phone is reconnected to "CARD_" +
                    // deviceId, using deviceId as the password, unless it is already on that SSID.
                    // This keeps the phone on the device's access point while searching.
                    if (!WifiManagerUtil.isConnectedSpecifyWifi(ConnectStationDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId)) {
                        AppLog.d(TAG, "connecting isConnected2APWifi false");
                        WifiManagerUtil.connectSpecifyWifi(ConnectStationDeviceActivity.this,
                                AP_WIFI_SSID_PREFIX + deviceId, deviceId);
                    }else {
                        AppLog.d(TAG, "connecting isConnected2APWifi true");
                    }
                }
            };
        }
        return mNetworkStateObserver;
    }

    private void showDialog() {
        // The dialog cannot be cancelled, so the user must either set a new password or exit.
        // Exiting deletes the repository entry.
        final CustomDialog.PasswordEditTextDialogBuilder builder = new CustomDialog.PasswordEditTextDialogBuilder(ConnectStationDeviceActivity.this);
        builder.setTitle(R.string.SERVERLIST_INPUT_PASSWORD)
                .setCancelable(false) // 设置不可取消,让用户点击确定
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        String newPwd = builder.getNewPasswordView().getText().toString();
                        String verifyPwd = builder.getVerifyPasswordView().getText().toString();
                        // Both fields must be non-empty and 6 to 16 characters long, and they must
                        // match. For example, "abc12" fails the length check, and "abc123" with
                        // "abc124" passes the length check but fails the match.
                        if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(verifyPwd)) {
                            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW__NO_NULL_TIP);
                        } else if (newPwd.length() < 6 || newPwd.length() > 16 ||
                                verifyPwd.length() < 6 || verifyPwd.length() > 16) {
                            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_PWD_LIMIT_6_16);
                        } else if (newPwd.equals(verifyPwd)) {
                            // The dialog is dismissed whether or not the device accepts the new
                            // password. On failure only a toast appears.
                            modifyPasswordSuccess(mRSDevice, newPwd);
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                        }
                    }
                })
                .setLeftAction(R.string.BASESTATION_EXIT, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int which) {
                        // Exit removes the device from the repository whatever its isNewDevice
                        // state, and then opens MainActivity.
                        dialog.dismiss();
                        DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                });
        builder.show();
    }

    private void modifyPasswordSuccess(RSDevice device, String password) {
        // Sends the password as parameter 505 with 800. The local model and the repository are
        // updated only after rs_success, so a rejected change leaves the stored password as
        // "admin".
        RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(device, 505, 800, password);
        if (code == RSDefine.RSErrorCode.rs_success) {
            device.getModel().setPassword(password);
            DeviceRepostiory.INSTANCE.updateDevice(device);
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }

    private void intent2LoginStationDeviceActivity() {
        Intent intent = new Intent(ConnectStationDeviceActivity.this, LoginStationDeviceActivity.class);
        // Forwards isP2POnline and the possibly replaced deviceId, so the login screen knows which
        // stage the flow had reached.
        intent.putExtra("isP2POnline", isP2POnline);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", workWifiPassword);
        startActivity(intent);
        finish();
    }

    private void connectTimeout() {
        AppLog.d(TAG, "connectTimeout");
        // Both registrations are removed here. A device stored by this setup is deleted from the
        // repository, so a timed-out setup leaves nothing stored.
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        // An entry that already existed keeps its updated password, and only an entry inserted in
        // this run is deleted.
        if (isNewDevice) {
            DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);
        }
        // Shows the same failure state as the other stages, with a time-out toast and the retry
        // button.
        stopAnim();
        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
        connectingDevExplain.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
    }

    private void startAnim() {
        avi.show();
        avi.getLayoutParams();
    }

    private void stopAnim() {
        avi.hide();
    }
}
