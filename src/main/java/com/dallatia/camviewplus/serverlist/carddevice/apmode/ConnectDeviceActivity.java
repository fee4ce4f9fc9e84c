/*
 * Moves a device from its own access point, named "CARD_" plus its id, onto the work Wi-Fi named
 * in the intent, and then logs in to it by its P2P address. Without a device found in the intent,
 * the phone joins that access point and searches, and mHandler and RxTimer retry the search until
 * deviceCallback or searchOnlineDeviceFail settles it. The Wi-Fi settings go to the device in one
 * of two ways: through its web API in getDeviceNetworkConfig, or through a LAN login whose
 * ipLoginChangedCallback leads to connectSuccess, using credentials returned by
 * LoginCardDeviceActivity. Both ways drop the access point, rejoin the work network and call
 * loginDeviceForP2P. There p2pLoginChangedCallback opens a password screen, or a 90 second timer
 * shows the failure. mRSDevice is shared by every callback and is replaced at each login step.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.OnlineSearchModel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.NetworkStateUtil;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.WifiManagerUtil;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.api.TransKeyApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.CipherInfo;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.StaParameterBean;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnlineSearchModel reports results back through deviceCallback and searchOnlineDeviceFail.
 */
public class ConnectDeviceActivity extends AppCompatActivity implements OnlineSearchModel.SearchCallback {
    private static final String TAG = ConnectDeviceActivity.class.getSimpleName();
    /**
     * searchOnlineDeviceFail retries while searchCount is below this, so failures one to three
     * each schedule a new search and the fourth posts ONLINE_SEARCH_DEVICE_FAIL.
     */
    private static final int RECONNECT_COUNT = 3;
    /**
     * The access point's SSID is this prefix plus deviceId; for example, deviceId "A1" gives
     * "CARD_A1".
     */
    private static final String AP_WIFI_SSID_PREFIX = "CARD_";
    /**
     * Passed to LoginCardDeviceActivity; onActivityResult does not check it and looks only at
     * RESULT_CODE.
     */
    private static final int REQUEST_CODE = 100;
    private static final int RESULT_CODE = 200;
    /**
     * A getParameter result equal to this, or an empty result, makes setWifiFromParameter treat
     * the read as failed.
     */
    private static final String ERR = "err";
    /**
     * Compared with the result field of the setWIFINetwork response to turn it into a Boolean.
     */
    private static final String SUCCESS = "success";

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.card_device_avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.connect_device_status)
    ImageView connectDeviceStatus;
    @BindView(R.id.done_retry)
    Button btnRetry;
    @BindView(R.id.connecting_device)
    TextView connectingDevice;
    @BindView(R.id.connecting_dev_explain)
    TextView connectingDevExplain;

    private ProgressDialog mProgressDialog;
    /**
     * Set by loginDeviceToSetWifi from the port it logged in on, and reused by the non-API branch
     * of loginDeviceForP2P; it stays 0 until then.
     */
    private int devicePort;
    private String workWifiName;
    private String workWifiPassword;
    private String deviceId;
    private String deviceUserName;
    private String devicePassword;
    /**
     * The encryption type of the network the phone is on when initData runs; the API path sends it
     * with the work SSID.
     */
    private String connectedEncryptionType;
    /**
     * Pending one-second timer that restarts the search; searchOnlineDevice replaces it.
     */
    private Disposable searchDisposable;
    /**
     * 15 second timer started in searchOnlineDeviceSuccess, cancelled by connectSuccess,
     * getDeviceNetworkConfig and the non-API branch.
     */
    private Disposable ipLoginDisposable;
    /**
     * 90 second P2P login timeout, cancelled when p2pLoginChangedCallback sees a connection or
     * first_login_flag.
     */
    private Disposable p2pLoginDisposable;
    /**
     * First holds the LAN login device and is then replaced by the P2P device; both callbacks read
     * this field, so they always act on the current one.
     */
    private RSDevice mRSDevice;
    private int searchCount = 0;
    /**
     * Set when the LAN login starts and cleared on the first credential error, so the toast and
     * the jump to LoginCardDeviceActivity happen once even if mConnectState changes again.
     */
    private boolean isToast = false;
    private OnlineDeviceDetail mOnlineDeviceDetail;
    private final int ONLINE_SEARCH_DEVICE_SUCCESS = 1;
    private final int ONLINE_SEARCH_DEVICE_FINISH = 2;
    private final int ONLINE_SEARCH_DEVICE_FAIL   = 3;
    private String mSsid;
    /**
     * Once true, searchOnlineDevice schedules no further searches; nothing in this activity sets
     * it back to false.
     */
    private boolean isSearchSuccess = false;
    /**
     * Created once by getNetworkObserver so the same instance is registered and removed.
     */
    private Observer<NetworkStateUtil.NetState> mNetworkStateObserver;

    /**
     * Bound to the main looper, so search results, which may arrive on another thread, change the
     * views on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ONLINE_SEARCH_DEVICE_SUCCESS:
                    // The search found the device, so the Wi-Fi setup starts.
                    searchOnlineDeviceSuccess();
                    break;
                case ONLINE_SEARCH_DEVICE_FINISH:
                    // The search returned nothing, so searchOnlineDevice schedules another try
                    // unless a search has already succeeded.
                    searchOnlineDevice();
                    break;
                case ONLINE_SEARCH_DEVICE_FAIL:
                    // Reached after RECONNECT_COUNT failed retries; it leaves only the retry
                    // button, which restarts the flow in CardDeviceActivity.
                    stopAnim();
                    connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                    connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                    connectingDevExplain.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_SEARCH_ONLINE_DEVICE_FAILED);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the toolbar back icon and the retry button.
     */
    @OnClick({R.id.iv_title_menu, R.id.done_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_retry:
                // Retry restarts the whole flow in CardDeviceActivity rather than re-running this
                // screen's steps. deviceId is passed along as read from the launching intent and
                // may be null.
                Intent intent = new Intent(this, CardDeviceActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device);
        // Views must be bound before setUpToolBar, because changeToolbar writes to the bound title
        // views.
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // initData may start the login screen, the API setup or the search right away, so the
        // animation view must already be bound.
        initData();
        addNetworkListener();
        initProgressDialog();
    }

    private void addNetworkListener() {
        // Removing first keeps the observer registered once even if this runs again.
        removeNetworkListener();
        // The observation is tied to this activity's lifecycle; on API levels below 29 each
        // network change tries to rejoin the device's access point.
        NetworkStateUtil.INSTANCE.getNetState().observe(this, getNetworkObserver());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels timers through RxTimer itself, and the three stored disposables are then
        // disposed one by one.
        RxTimer.cancel();
        dispose(ipLoginDisposable);
        dispose(p2pLoginDisposable);
        dispose(searchDisposable);
        if (mHandler != null){
            // Drops queued search messages so a late result cannot touch views after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Without a device nothing else was registered.
        if (mRSDevice == null) {
            return;
        }
        // Which callback is registered depends on the step reached, so both are removed from both
        // properties of the current device.
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        mRSDevice.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
    } 
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing adds the listener back in onStart or onResume, so after the first stop, for
        // example while LoginCardDeviceActivity is open, the access point is no longer rejoined
        // automatically.
        removeNetworkListener();
    }

    /**
     * Called by ipLoginChangedCallback once the LAN login reports isConnected; it reads the
     * device's network parameters, writes back the work Wi-Fi and then starts the P2P login.
     */
    public void connectSuccess(final RSDevice model) {
        // The LAN login succeeded, so the 15 second failure timer is no longer needed.
        dispose(ipLoginDisposable);
        io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Runs on the io scheduler because it blocks; the result is JSON text that
                        // handleNetWorkData later parses, or an empty or ERR value on failure.
                        String getParamResult = RSRemoteSetting.getParameter(model, 511, 1000);
                        AppLog.d(TAG, "getParameter result: " + getParamResult);
                        emitter.onNext(getParamResult);
                    }
                })
                .flatMap(str -> setWifiFromParameter(model, str))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The Boolean is the result of connectToRouteWifi at the end of the chain,
                        // so true means the phone rejoined the work network.
                        if (isSuccess) {
                            loginDeviceForP2P();
                        } else {
                            // Passing the failure to this observer's own onError reuses the same
                            // failure screen.
                            onError(new Exception("failed"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(TAG, e.getMessage(), e);
                        stopAnim();
                        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                        connectingDevExplain.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On a failed read it logs out and shows a toast; the error then reaches connectSuccess's
     * onError, which shows a second toast and the retry button.
     */
    private ObservableSource<Boolean> setWifiFromParameter(RSDevice model, String getParamResult) throws Exception {
        if ("".equals(getParamResult) || ERR.equals(getParamResult)) {
            model.logout();
            ToastUtils.showShort(R.string.IDS_CARD_DEVICE_CONNECTING_DEVICE_GET_PARAMETERS_FAILED);
            return io.reactivex.Observable.error(new Exception("setDeviceWifi failed"));
        }
        return setDeviceWifi(model, getParamResult);
    }

    /**
     * The Boolean from the step before is not read; this step joins the work Wi-Fi, and its result
     * becomes the value the subscriber gets.
     */
    private ObservableSource<Boolean> connectRouteWifiAfterDeviceSet(Boolean isSetSuccess) throws Exception {
        return WifiManagerUtil.connectToRouteWifi(this, workWifiName, workWifiPassword);
    }

    /**
     * The network listener is removed first, so dropping the access point does not trigger
     * connect2APWifi. The ipLogin callbacks are removed before logout, so any state change the
     * logout causes does not re-enter connectSuccess or the credential checks.
     */
    private ObservableSource<Boolean> logoutAndDisconnectAp(RSDevice model, Boolean isSetSuccess) throws Exception {
        AppLog.e(TAG, "removeNetworkListener");
        removeNetworkListener();
        model.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
        model.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
        model.logout();
        return WifiManagerUtil.disconnectSpecifierWifi4Q(ConnectDeviceActivity.this);
    }

    /**
     * Order: write the parameters on io, switch to main, leave the access point, then rejoin the
     * work network. An error at any step skips the rest and goes to the subscriber's onError.
     */
    private io.reactivex.Observable<Boolean> setDeviceWifi(RSDevice model, String getParamResult) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        sendWifiParameter(getParamResult, model, emitter);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(b -> logoutAndDisconnectAp(model, b))
                .flatMap(b -> connectRouteWifiAfterDeviceSet(b));
    }

    /**
     * Emits one true on success or one error; it never emits false.
     */
    private void sendWifiParameter(String getParamResult, RSDevice model, ObservableEmitter<Boolean> emitter) throws Exception {
        // JSONObject.toString on Android writes "/" as "\/", and the replace undoes that; for
        // example, a password "a/b" is sent as "a/b" and not "a\/b".
        String networkData = handleNetWorkData(getParamResult).replace("\\/", "/");
        AppLog.d(TAG, "setParameter networkData");
        RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(model, 511, 2000, networkData);
        AppLog.d(TAG, "setParameter ret: " + ret);
        if (ret == RSDefine.RSErrorCode.rs_success ) {
            emitter.onNext(true);
        } else {
            emitter.onError(new Exception("setWiFiInfo failed"));
        }
    }

    /**
     * Keeps every field the device returned and overwrites only these four; a JSONException from
     * bad input fails the chain.
     */
    private String handleNetWorkData(@io.reactivex.annotations.NonNull String wifiData) throws JSONException {
        JSONObject jsonObject = new JSONObject(wifiData);
        jsonObject.put("NetworkMode", 4);
        jsonObject.put("WirelessPwd", workWifiPassword);
        jsonObject.put("WirelessUser", workWifiName);
        jsonObject.put("IsSetWifi", 1);
        return jsonObject.toString();
    }

    /**
     * Registered on both mConnectState and isConnected, so the sender check decides which property
     * changed.
     */
    Observable.OnPropertyChangedCallback ipLoginChangedCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mRSDevice.mConnectState) {
                String connectState = mRSDevice.mConnectState.get();
                AppLog.e(TAG, "ipLoginChangedCallback connectState: " + connectState);
                // Both credential errors log out and send the user back to
                // LoginCardDeviceActivity, and this activity closes.
                if ("user or password error".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_USER_ERROR);
                        intent2LoginCardDeviceActivity();
                    }
                } else if ("user no right".equals(connectState)) {
                    if (isToast) {
                        isToast = false;
                        mRSDevice.logout();
                        ToastUtils.showShort(R.string.SERVERLIST_CONNECT_NO_PERMISSION);
                        intent2LoginCardDeviceActivity();
                    }
                }
            }

            // Fires for any change of isConnected, but only a true value moves on to writing the
            // Wi-Fi settings.
            if (sender == mRSDevice.isConnected && mRSDevice.isConnected.get()) {
                connectSuccess(mRSDevice);
            }
        }
    };

    /**
     * Watches the P2P login. A non-API device reports through isConnected and goes to
     * SetPasswordActivity. An API device reports "first_login_flag" through mConnectState and goes
     * to DeviceModifyPswActivity.
     */
    Observable.OnPropertyChangedCallback p2pLoginChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Intent intent;
            if (sender == mRSDevice.isConnected) {
                if (!mRSDevice.isConnected.get()) {
                    return;
                }

                // Cancels the 90 second timeout before leaving, so connectTimeout cannot delete
                // the device that just connected.
                dispose(p2pLoginDisposable);
                stopAnim();
                // The callback is removed before the next screen opens, so later changes of
                // isConnected do not start it again.
                mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                Long primaryKey = mRSDevice.getModel().getPrimaryKey();
                intent = new Intent(ConnectDeviceActivity.this, SetPasswordActivity.class);
                intent.putExtra("primaryKey", primaryKey);
            }  else {
                // Changes of isConnected that are false were already handled above, so only
                // mConnectState gets through here.
                if(sender != mRSDevice.mConnectState) {
                    return;
                }
                String connectState = mRSDevice.mConnectState.get();
                AppLog.d(TAG, "mConnectState: " + connectState);
                if("first_login_flag".equals(connectState)){
                    dispose(p2pLoginDisposable);
                    stopAnim();
                    mRSDevice.mConnectState.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
                    Long primaryKey = mRSDevice.getModel().getPrimaryKey();
                    intent = new Intent(ConnectDeviceActivity.this, DeviceModifyPswActivity.class);
                    intent.putExtra("DevicePrimaryKey", primaryKey);
                    intent.putExtra("activityid", TAG);
                } else {
                    return;
                }
            }
            // This activity is not finished, so it stays below the password screen.
            startActivity(intent);
        }
    };

    /**
     * Runs when the P2P login has not finished within 90 seconds; it deletes the device that
     * loginDeviceForP2P inserted into the repository.
     */
    private void connectTimeout() {
        mRSDevice.isConnected.removeOnPropertyChangedCallback(p2pLoginChangedCallback);
        DeviceRepostiory.INSTANCE.deleteDevice(mRSDevice);
        stopAnim();
        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
        connectingDevExplain.setVisibility(View.GONE);
        btnRetry.setVisibility(View.VISIBLE);
        // A view holds a single click listener, so this replaces the @OnClick binding; after a
        // timeout, retry opens MainActivity instead of CardDeviceActivity.
        btnRetry.setOnClickListener(v -> gotoMainActivity(v));
        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_TIME_OUT);
    }

    private void gotoMainActivity(View v) {
        Intent intent = new Intent(ConnectDeviceActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Safe to call with null or with an already disposed disposable.
     */
    private void dispose (Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Stores the result for the later login steps; a non-null detail ends the search, and a null
     * one asks for another try.
     */
    @Override
    public void deviceCallback(OnlineDeviceDetail mOnlineDeviceDetail) {
        this.mOnlineDeviceDetail = mOnlineDeviceDetail;
        AppLog.i(TAG, "deviceCallback, model.p2p: %s", mOnlineDeviceDetail != null ? mOnlineDeviceDetail.getDeviceP2P() : null);
        Message message;
        if (this.mOnlineDeviceDetail != null) {
            isSearchSuccess = true;
            message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_SUCCESS;
            AppLog.i(TAG, "deviceCallback, mOnlineDeviceDetail is NOT null, send msg [ONLINE_SEARCH_DEVICE_SUCCESS]");
        } else {
            message = mHandler.obtainMessage();
            message.what = ONLINE_SEARCH_DEVICE_FINISH;
            AppLog.i(TAG, "deviceCallback, mOnlineDeviceDetail is null, send msg [ONLINE_SEARCH_DEVICE_FINISH]");
        }
        mHandler.sendMessage(message);
    }

    /**
     * The API path never logged in over the LAN, so unlike logoutAndDisconnectAp it only removes
     * the network listener and leaves the access point.
     */
    private ObservableSource<Boolean> disconnectApWifi(Boolean isLogin) throws Exception {
        AppLog.e(TAG, "removeNetworkListener");
        removeNetworkListener();
        return WifiManagerUtil.disconnectSpecifierWifi4Q(ConnectDeviceActivity.this);
    }

    private ObservableSource<Boolean> connectRouteWifiAfterApSet(Boolean isSetSuccess) throws Exception {
        return WifiManagerUtil.connectToRouteWifi(this, workWifiName, workWifiPassword);
    }

    /**
     * Uses the key and sequence number of the first transfer key to encrypt workWifiPassword; the
     * request bean holds only the SSID, the encryption type and the encrypted password.
     */
    private ObservableSource<Boolean> encryptAndSetApiWifi(ApiLoginInfo loginInfo, TransKeyResponseBean.KeyLists keyLists) throws Exception {
        String apiData = keyLists.getKey();
        String zSeed  = String.valueOf(keyLists.getSeq());
        CipherInfo cipherInfo = CryptoUtils.encPassword(apiData, zSeed, workWifiPassword);
        ApiRequest<StaParameterBean> request = new ApiRequest<>();
        StaParameterBean bean = new StaParameterBean();
        bean.setSsid(workWifiName);
        bean.setEncryptionType(connectedEncryptionType);
        bean.setBaseEncPassword(cipherInfo);
        request.setData(bean);
        return setApiDeviceWifi(loginInfo, request);

    }

    /**
     * login p2p after device set Wi-Fi successfully
     */
    private void loginDeviceForP2P() {
        AppLog.i(TAG, "loginDeviceForP2P is main :" + ThreadUtils.isMainThread());
        // When both the device and the product config support API setup, the P2P login uses fixed
        // credentials; otherwise it uses the ones entered for the LAN login.
        final String username = mOnlineDeviceDetail.isSupportApiNetWork() && ProductHolder.config.isCardDeviceApiConnect() ? "admin" : deviceUserName;
        final String password = mOnlineDeviceDetail.isSupportApiNetWork() && ProductHolder.config.isCardDeviceApiConnect() ? "" : devicePassword;

        if (mOnlineDeviceDetail.isSupportApiNetWork() && ProductHolder.config.isCardDeviceApiConnect()) {

            // Integer.parseInt throws if the web port is missing or not numeric.
            final int port = Integer.parseInt(mOnlineDeviceDetail.getWebPort());
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setUserName(username);
            deviceModel.setPassword(password);
            deviceModel.setPort(port);
            // The address is the P2P id and not the LAN IP, because by now the phone has left the
            // access point.
            deviceModel.setAddress(mOnlineDeviceDetail.getDeviceP2P());
            mRSDevice = new RSDevice(deviceModel);
            mRSDevice.setSupportApi(true);
            DeviceRepostiory.INSTANCE.insertDevice(mRSDevice);
            if (mRSDevice != null) {
                // An API device is watched through mConnectState for first_login_flag, and a
                // non-API device below through isConnected.
                mRSDevice.mConnectState.addOnPropertyChangedCallback(p2pLoginChangedCallback);
            }

        } else {
            // devicePort is the port saved by loginDeviceToSetWifi; if that method never ran, it
            // is still 0.
            final int port = devicePort;
            DeviceModel deviceModel = new DeviceModel();
            deviceModel.setUserName(username);
            deviceModel.setPassword(password);
            deviceModel.setPort(port);
            deviceModel.setAddress(mOnlineDeviceDetail.getDeviceP2P());
            mRSDevice = new RSDevice(deviceModel);
            DeviceRepostiory.INSTANCE.insertDevice(mRSDevice);
            if (mRSDevice != null) {
                mRSDevice.isConnected.addOnPropertyChangedCallback(p2pLoginChangedCallback);
            }
        }
        // If p2pLoginChangedCallback does not cancel it first, connectTimeout runs after 90
        // seconds.
        p2pLoginDisposable = RxTimer.time(90 * 1000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                connectTimeout();
            }
        });
    }

    /**
     * Logs in to the device at its LAN address so that its Wi-Fi parameters can be set.
     */
    private void loginDeviceToSetWifi(OnlineDeviceDetail deviceModel) {
        // With no device detail there is no address to log in to, so nothing happens; the screen
        // keeps its current state.
        if (deviceModel == null) return;
         boolean isApi = false;
         String status = "";
        // API mode needs both the product config and the device's support; for example, config on
        // with support off uses getDevicePort.
        if (!ProductHolder.config.isCardDeviceApiConnect()) {
                 isApi = false;
         } else {
             isApi = deviceModel.isSupportApiNetWork();

         }
        if (isApi) {
            status = deviceModel.getWebPort();
        } else {
            status = deviceModel.getDevicePort();
        }

        DeviceModel model = new DeviceModel();
        model.setUserName(deviceUserName);
        model.setPassword(devicePassword);
        model.setAddress(deviceModel.getDeviceIp());
        // devicePort is saved here so the non-API P2P login can use the same port later.
        devicePort = Integer.parseInt(status);
        model.setPort(devicePort);

        AppLog.i(TAG, "loginDeviceToSetWifi, deviceId: %s, ip: %s", deviceId, deviceModel.getDeviceIp());
        // The local variable shadows the field; storing it in the field lets the callbacks reach
        // this device.
        RSDevice mRSDevice = new RSDevice(model);
        this.mRSDevice = mRSDevice;
        mRSDevice.login();
        // Arms the one-time credential error handling in ipLoginChangedCallback.
        isToast = true;
        // The callbacks are added after login() has been called.
        mRSDevice.mConnectState.addOnPropertyChangedCallback(ipLoginChangedCallback);
        mRSDevice.isConnected.addOnPropertyChangedCallback(ipLoginChangedCallback);
    }

    /**
     * Entry point of the search, and called again by each retry timer.
     */
    public void getOnlineDeviceDetail() {
        startAnim();
        mSsid = WifiManagerUtil.getConnectedSsid(this);
        // If the phone is already on the device's access point, the search starts at once without
        // reconnecting.
        if (!mSsid.equals(AP_WIFI_SSID_PREFIX + deviceId)) {
            WifiManagerUtil.connectToAPWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // The search starts whether or not joining the access point succeeded;
                            // its result still arrives through deviceCallback or
                            // searchOnlineDeviceFail.
                            AppLog.i(TAG, "online search connect2APWifi success");
                            OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
                            onlineSearchModel.setOnlineDeviceCallback(ConnectDeviceActivity.this);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.i(TAG, "online search connect2APWifi failed");
                            OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
                            onlineSearchModel.setOnlineDeviceCallback(ConnectDeviceActivity.this);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            OnlineSearchModel onlineSearchModel = new OnlineSearchModel();
            onlineSearchModel.setOnlineDeviceCallback(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 with data counts; a cancelled login screen leaves this activity
        // waiting with the animation running.
        if (resultCode == RESULT_CODE && data != null) {
            deviceUserName = data.getStringExtra("deviceUserName");
            devicePassword = data.getStringExtra("devicePassword");
            // The credentials from the login screen replace the ones read from the intent before
            // the LAN login starts.
            loginDeviceToSetWifi(mOnlineDeviceDetail);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        deviceUserName = intent.getStringExtra("deviceUserName");
        devicePassword = intent.getStringExtra("devicePassword");
        workWifiName = intent.getStringExtra("workWifiName");
        workWifiPassword = intent.getStringExtra("workWifiPassword");
        deviceId = intent.getStringExtra("deviceId");
        // Read now, while the phone is still on the network it started from;
        // getDeviceNetworkConfig sends this value with the work SSID.
        connectedEncryptionType = WifiManagerUtil.getConnectedEncryptionType(this);
        String deviceWorkInfo = intent.getStringExtra("onlineInfo");
        String ApiVersion = intent.getStringExtra("ApiVersion");
        // A missing or unparsable onlineInfo gives null, which means the device must still be
        // found by searching.
        mOnlineDeviceDetail = JsonUtils.fromJson(deviceWorkInfo, OnlineDeviceDetail.class);
        if (mOnlineDeviceDetail != null) {
            startAnim();
            // A known device without an ApiVersion needs credentials first, and one with an
            // ApiVersion goes straight to the API setup.
            if ("".equals(ApiVersion) || ApiVersion == null) {
                startActivityForResult(new Intent(this, LoginCardDeviceActivity.class), REQUEST_CODE);
            } else {
                getDeviceNetworkConfig(mOnlineDeviceDetail);
            }
        } else if (ApiVersion == null || "".equals(ApiVersion)) {
            getOnlineDeviceDetail();
        }
    }

    /**
     * Sends the work Wi-Fi settings to the device through its web API.
     *
     * @param deviceModel
     */
    private void getDeviceNetworkConfig(OnlineDeviceDetail deviceModel) {
        final String ip = deviceModel.getDeviceIp();
        // Integer.parseInt throws if the web port is not numeric, and that throw happens before
        // any Rx subscription.
        int port = Integer.parseInt(deviceModel.getWebPort());
        // Cancels the 15 second timer that searchOnlineDeviceSuccess may have just started.
        dispose(ipLoginDisposable);
        ApiLoginInfo apiCloudInfo = new ApiLoginInfo();
        // The device is reached over plain HTTP at its LAN IP on its web port.
        apiCloudInfo.setHttps(false);
        apiCloudInfo.setIp(ip);
        apiCloudInfo.setPort(port);

        TransKeyApi
                .getLoginTransKey(this, apiCloudInfo, "base_x_public")
                .flatMap(transkeyResBean -> io.reactivex.Observable.just(transkeyResBean.getData().getKeyLists().get(0)))
                .flatMap(keyList -> encryptAndSetApiWifi(apiCloudInfo, keyList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean isSetSuccess) {
                        // As in connectSuccess, this is the result of rejoining the work Wi-Fi,
                        // not the raw API reply.
                        if (isSetSuccess) {
                            loginDeviceForP2P();
                        } else {
                            onError(new Exception("failed"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed API setup shows the failure state and the retry button.
                        AppLog.e(TAG, e.getMessage(), e);
                        stopAnim();
                        connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                        connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                        connectingDevExplain.setVisibility(View.GONE);
                        btnRetry.setVisibility(View.VISIBLE);
                        ToastUtils.showShort(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_SET_PARAMETERS_FAILED);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Creates the observer lazily and always returns the same instance.
     */
    private Observer<NetworkStateUtil.NetState> getNetworkObserver() {
        if (mNetworkStateObserver == null) {
            mNetworkStateObserver = new Observer<NetworkStateUtil.NetState>() {
                @Override
                public void onChanged(@Nullable NetworkStateUtil.NetState state) {
                    AppLog.d(TAG, "connecting  wifi: " + deviceId);
                    // Without deviceId the access point SSID cannot be built.
                    if (deviceId == null) return;
                    // On API level 29 and above, network changes do not trigger any reconnect
                    // here.
                    if (Build.VERSION.SDK_INT >= 29) {
                        return;
                    }
                    connect2APWifi();
                }
            };
        }
        return mNetworkStateObserver;
    }

    private void connect2APWifi() {
        AppLog.i(TAG, "connect2APWifi");
        // Skips the connect when the phone is already on "CARD_" plus deviceId; the result is only
        // logged and never changes the screen.
        if (WifiManagerUtil.isConnectedSpecifyWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId)) {
            AppLog.i(TAG, "already connect2APWifi");
        } else {
            WifiManagerUtil.connectToAPWifi(ConnectDeviceActivity.this, AP_WIFI_SSID_PREFIX + deviceId, deviceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            AppLog.i(TAG, "connect2APWifi success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.i(TAG, "connect2APWifi failed");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Removes every observer this activity has on that LiveData, not only mNetworkStateObserver.
     */
    private void removeNetworkListener() {
        NetworkStateUtil.INSTANCE.getNetState().removeObservers(this);
    }

    /**
     * Hides the built-in title and home button and uses the layout's own title and back icon
     * instead.
     */
    private void setUpToolBar() {
        AppCompatActivity activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // -1 hides the next icon, because changeToolbar shows an icon only for ids above zero.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * Shows an icon only for an id greater than zero and hides the view for any other value.
     */
    private void changeToolbar(String title, int menuId, int nextId) {
        this.titleBarTv.setText(title);
        if (menuId > 0) {
            this.titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
            this.titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            this.titleMenuImg.setVisibility(View.GONE);
        }
        if (nextId > 0) {
            this.titleNextImg.setImageDrawable(getResources().getDrawable(nextId, getTheme()));
            this.titleNextImg.setVisibility(View.VISIBLE);
        } else {
            this.titleNextImg.setVisibility(View.GONE);
        }
    }

    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed with back or by touching outside it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void startAnim() {
        avi.show();
        avi.getLayoutParams();
    }

    private void stopAnim() {
        avi.hide();
    }

    /**
     * Passes on the work Wi-Fi and deviceId so the login screen can continue, and closes this
     * activity.
     */
    private void intent2LoginCardDeviceActivity() {
        Intent intent = new Intent(this, LoginCardDeviceActivity.class);
        intent.putExtra("workWifiName", workWifiName);
        intent.putExtra("workWifiPassword", workWifiPassword);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
        this.finish();
    }

    /**
     * Waits one second before searching again; the earlier timer is disposed, so no more than one
     * retry is pending.
     */
    private void searchOnlineDevice() {
        if (!isSearchSuccess) {
            dispose(searchDisposable);
            searchDisposable = RxTimer.time(1 * 1000, new RxTimer.TickListener() {
                @Override
                public void doNext(long number) {
                    getOnlineDeviceDetail();
                }
            });
        }
    }

    private void searchOnlineDeviceSuccess() {
        // Show the failure state if the device login does not finish within 15 seconds
        ipLoginDisposable = RxTimer.time(15 * 1000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                connectDeviceStatus.setImageResource(R.drawable.ic_connect_fail);
                connectingDevice.setText(R.string.SERVERLIST_CARD_DEVICE_CONNECTING_DEVICE_CONNECTING_FAILED);
                connectingDevExplain.setVisibility(View.GONE);
                btnRetry.setVisibility(View.VISIBLE);
                stopAnim();
                mRSDevice.mConnectState.removeOnPropertyChangedCallback(ipLoginChangedCallback);
                mRSDevice.isConnected.removeOnPropertyChangedCallback(ipLoginChangedCallback);
            }
        });
        // With API support the Wi-Fi is set directly through the web API; otherwise the user must
        // first enter device credentials, which come back through onActivityResult.
        if (mOnlineDeviceDetail.isSupportApiNetWork() && ProductHolder.config.isCardDeviceApiConnect()) {
            getDeviceNetworkConfig(mOnlineDeviceDetail);
        } else {
            // The 15 second timer is cancelled before the login screen opens.
            dispose(ipLoginDisposable);
            startActivityForResult(new Intent(ConnectDeviceActivity.this, LoginCardDeviceActivity.class), REQUEST_CODE);
        }
    }

    /**
     * Counts failures; each of the first RECONNECT_COUNT failures schedules a new search, and the
     * next one posts the failure message to mHandler.
     */
    @Override
    public void searchOnlineDeviceFail() {
        if (searchCount < RECONNECT_COUNT) {
            searchOnlineDevice();
            searchCount++;
        } else {
            Message message = new Message();
            message.what = ONLINE_SEARCH_DEVICE_FAIL;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Turns the reply into true only if its result equals SUCCESS; the following steps run for
     * either value, so the Boolean the subscriber gets comes from connectToRouteWifi.
     */
    private io.reactivex.Observable<Boolean> setApiDeviceWifi(ApiLoginInfo loginInfo, ApiRequest<StaParameterBean> request) {
        return NetworkConfigApi.setWIFINetwork(this, request, loginInfo)
                .flatMap(apiResponse -> io.reactivex.Observable.just(SUCCESS.equals(apiResponse.getResult())))
                .flatMap(b -> disconnectApWifi(b))
                .flatMap(b -> connectRouteWifiAfterApSet(b));
    }
}
