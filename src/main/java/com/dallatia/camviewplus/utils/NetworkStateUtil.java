/*
 * Tracks the device's connection type in a singleton and publishes it through three lazily created
 * LiveData holders: the connection type, whether the link is unmetered, and a 5G flag. init stores
 * the ConnectivityManager and registers a network callback once. Before registering, it seeds the
 * current type from the active network on Android P and later, or by scanning all networks on
 * older releases. Callback events then feed the capability checks, which map validated transports
 * to wifi, cellular or unknown and track metered changes. Every publish picks setValue on the main
 * thread and postValue elsewhere, so callbacks on other threads can still update observers.
 */
package com.dallatia.camviewplus.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public enum NetworkStateUtil {
    INSTANCE;

    /**
     * Immutable value sent to observers; type holds one of the three constants below. The
     * constructor is package-private, so only code in this package creates instances.
     */
    public static class NetState {
        public static final String WIFI = "wifi";
        public static final String CELLULAR = "cellular";
        public static final String UNKNOWN = "unknown";

        private String type;

        NetState(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private static final String TAG = "NetworkStateUtil";

    private ConnectivityManager.NetworkCallback networkCallback;
    private ConnectivityManager connectivityManager;
    private MutableLiveData<NetState> netState;
    private MutableLiveData<Boolean> notMeteredState;
    private MutableLiveData<Boolean> fiveGState;
    /**
     * Last unmetered value sent, compared by checkNotMetered so only changes are published.
     * Because it starts false, a metered network at startup publishes nothing.
     */
    private boolean notMetered = false;

    @TargetApi(Build.VERSION_CODES.R)
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    private void add5GListener(Context context) {
        TelephonyManager tmgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        tmgr.listen(new PhoneStateListener() {
            @Override
            public void onDisplayInfoChanged(@NonNull TelephonyDisplayInfo telephonyDisplayInfo) {
                super.onDisplayInfoChanged(telephonyDisplayInfo);
                int networkType = telephonyDisplayInfo.getNetworkType();
                // Display network type values 2, 3 or 4 are reported as 5G; any other value sends
                // false.
                boolean is5G = (2 == networkType) || (3 == networkType) || (4 == networkType);
                send5GEvent(is5G);
            }
        }, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.O_MR1)
    public void checkNetworkState() {
        // Legacy path, used by initNetworkState and onAvailable only below Android P.
        Network[] allNetworks = connectivityManager.getAllNetworks();
        // 若当前网络状态为 CONNECTED ，遍历所有网络取出已连接的网络，并判断是移动数据还是WiFi
        AppLog.e(TAG, "checkNetworkState length:" + allNetworks.length);
        for (int i = 0; i < allNetworks.length; ++i) {
            NetworkInfo info = connectivityManager.getNetworkInfo(allNetworks[i]);
            if (info != null) {
                AppLog.e(TAG, "type:" + info.getTypeName() + "  isConnected:" + info.isConnected());

                // The first connected entry in getAllNetworks order decides the state, and
                // scanning stops there. If no entry is connected, the loop falls through to
                // UNKNOWN.
                if (info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        sendEvent(NetState.WIFI);
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        sendEvent(NetState.CELLULAR);
                    } else {
                        sendEvent(NetState.UNKNOWN);
                    }
                    return;
                }
            }
        }
        sendEvent(NetState.UNKNOWN);
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private void checkNetworkCapability() {
        // 获取当前活动网络
        Network activeNetwork = connectivityManager.getActiveNetwork();

        // With no active network, observers get UNKNOWN right away.
        if (activeNetwork == null) {
            AppLog.e(TAG, "No ActiveNetwork");
            sendEvent(NetState.UNKNOWN);
            return;
        }

        // 获取表示网络连接能力的 NetworkCapabilities
        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork);

        // Null capabilities end the check without publishing, so the previous state stays.
        if (networkCapabilities == null) {
            AppLog.e(TAG, "NetworkCapabilities is NULL");
            return;
        }

        checkNetworkCapability(networkCapabilities);
    }

    private void checkNetworkCapability(@NonNull NetworkCapabilities capabilities) {

        // Only validated networks change the state; an unvalidated network's capabilities leave
        // the current value as it is.
        if (capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI)) {
                // Skips publishing when the current value already ends with "wifi", so repeated
                // capability updates on the same transport do not notify observers again. UNKNOWN
                // is never skipped this way.
                if (getNetState().getValue() != null && getNetState().getValue().getType().endsWith(NetState.WIFI)) {
                    return;
                }
                AppLog.d(TAG, "onCapabilitiesChanged wifi");
                sendEvent(NetState.WIFI);
            } else if (capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (getNetState().getValue() != null && getNetState().getValue().getType().endsWith(NetState.CELLULAR)) {
                    return;
                }
                AppLog.d(TAG, "onCapabilitiesChanged cellular");
                sendEvent(NetState.CELLULAR);
            } else {
                AppLog.d(TAG, "onCapabilitiesChanged other");
                sendEvent(NetState.UNKNOWN);
            }
        }
    }

    private void getLinkDownstreamBandwidthKbps(NetworkCapabilities networkCapabilities) {
        networkCapabilities.getLinkDownstreamBandwidthKbps();
    }

    private void getLinkUpstreamBandwidthKbps(NetworkCapabilities networkCapabilities) {
        networkCapabilities.getLinkUpstreamBandwidthKbps();
    }

    private void checkNotMetered(NetworkCapabilities networkCapabilities) {
        boolean notMeteredNow = false;

        // From Android R, a temporarily unmetered link also counts as unmetered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            notMeteredNow = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ||
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED);
        } else {
            notMeteredNow = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }

        // Example: notMetered is false and Wi-Fi reports NOT_METERED, so true is sent and stored.
        // A later identical update sends nothing.
        if (notMetered != notMeteredNow) {
            notMetered = notMeteredNow;
            sendMeteredEvent(notMeteredNow);
        }
    }

    /**
     * Created on first access, so observers can subscribe before init has run.
     */
    public MutableLiveData<Boolean> getNotMeteredState() {
        if (notMeteredState == null) {
            notMeteredState = new MutableLiveData<>();
        }
        return notMeteredState;
    }

    public MutableLiveData<Boolean> get5GState() {
        if (fiveGState == null) {
            fiveGState = new MutableLiveData<>();
        }
        return fiveGState;
    }

    public MutableLiveData<NetState> getNetState() {
        if (netState == null) {
            netState = new MutableLiveData<>();
        }
        return netState;
    }

    public void init(Context context) {
        // The service is taken from the application context rather than the caller's context.
        connectivityManager = (ConnectivityManager) (context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        register();
    }

    private void initNetworkState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            checkNetworkCapability();
        } else {
            checkNetworkState();
        }
    }

    private void register() {
        // Throws NullPointerException with this message if init has not stored the manager.
        Objects.requireNonNull(connectivityManager, "ConnectivityManager is not init");

        AppLog.d(TAG, "register NetworkCallback");

        // The null check makes register a no-op while a callback is already registered, so calling
        // init twice does not register twice.
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                // 当建立网络连接时，回调连接的属性
                @Override
                public void onAvailable(@NonNull Network network) {
                    super.onAvailable(network);
                    AppLog.d(TAG, "onAvailable");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        checkNetworkCapability();
                    } else {
                        checkNetworkState();
                    }
                }

                @Override
                public void onCapabilitiesChanged(@NonNull Network network,
                                                  @NonNull NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // Both the connection type and the metered flag are rechecked on every
                    // capability update.
                    checkNetworkCapability(networkCapabilities);
                    checkNotMetered(networkCapabilities);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    AppLog.d(TAG, "onLost");
                    // Any loss reports UNKNOWN. A following onAvailable or capability update
                    // restores the real type.
                    sendEvent(NetState.UNKNOWN);
                }
            };

            // Runs before registration so observers receive the current state even if no callback
            // fires soon.
            initNetworkState();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N, only the default network is followed. Older releases use a
                // request with builder defaults.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            }
        }
    }

    public void unregister() {
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Clearing the field lets a later init register a fresh callback.
            networkCallback = null;
        }
    }

    private void sendEvent(String type) {
        // setValue is allowed only on the main thread and delivers immediately. postValue hands
        // the value to the main thread, and if several posts come before delivery, only the last
        // one reaches observers.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getNetState().setValue(new NetState(type));
        } else {
            getNetState().postValue(new NetState(type));
        }
    }

    private void sendMeteredEvent(boolean isNotMetered) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            getNotMeteredState().setValue(isNotMetered);
        } else {
            getNotMeteredState().postValue(isNotMetered);
        }
    }

    private void send5GEvent(boolean is5G) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            get5GState().setValue(is5G);
        } else {
            get5GState().postValue(is5G);
        }
    }
}
