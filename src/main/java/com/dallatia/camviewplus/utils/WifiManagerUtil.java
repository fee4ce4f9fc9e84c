/*
 * Connects the device to a camera access point or a home router and reports the current Wi-Fi
 * state. The connect methods return Observables that act only when subscribed. On Android 10 and
 * later they either request a WifiNetworkSpecifier network, whose callback is kept in the static
 * connectivityCallback and bound to the process, or add a network suggestion and open the
 * connectivity settings panel. Earlier versions go through WifiConnectSubscriber, which finds
 * saved configurations via getExistWifi. disconnectSpecifierWifi4Q undoes the specifier path by
 * unregistering that callback and unbinding the process, while the remaining methods read SSID,
 * security, band and transport from WifiManager and ConnectivityManager.
 */
package com.dallatia.camviewplus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WifiManagerUtil {
    private static final String WIFI_LOG_TAG = "WifiManagerUtil";

    /**
     * Saved configurations store SSIDs inside double quotes, so lookups wrap the plain name in
     * this before comparing.
     */
    private static final String QUOTE = "\"";

    /**
     * Shared by connectSpecifierWifi4Q and disconnectSpecifierWifi4Q. It holds the callback of the
     * latest network request so that request can be unregistered later.
     */
    private static ConnectivityManager.NetworkCallback connectivityCallback;

    /**
     * 使用WifiNetworkSpecifier连接特定Wi-Fi工具方法
     * <p>
     * WifiNetworkSpecifier是Android10添加的Wi-Fi连接方式，
     * 作用和WifiConfiguration一样。
     *
     * @param context   上下文
     * @param wifiSSID  wifi名字
     * @param wifiPass  wifi密码
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Observable<Boolean> connectSpecifierWifi4Q(Context context, String wifiSSID, String wifiPass) {
            // Each subscription unregisters and replaces the static connectivityCallback, so only
            // the most recent request stays registered until disconnectSpecifierWifi4Q.
            return Observable.create(emitter -> {
                // The specifier pins the request to one SSID secured with a WPA2 passphrase.
                WifiNetworkSpecifier wifiNetworkSpecifier =
                        new WifiNetworkSpecifier.Builder()
                                .setSsid(wifiSSID)
                                .setWpa2Passphrase(wifiPass)
                                .build();

                // Removing NET_CAPABILITY_INTERNET lets a network without internet access, such as
                // a camera hotspot, satisfy the request.
                NetworkRequest request =
                        new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .setNetworkSpecifier(wifiNetworkSpecifier)
                                .build();
                //Connect to the WifiSSID, receive result in Network Callback
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityCallback != null) {
                    connectivityManager.unregisterNetworkCallback(connectivityCallback);
                    connectivityCallback = null;
                }
                connectivityCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(@NonNull Network network) {
                        super.onAvailable(network);
                        // 设置默认路由,这样才能使用本地连接的设备,p2p连接等
                        AppLog.info(WIFI_LOG_TAG, "connectWifi netId: " + network.toString());
                        // Binding makes this process's sockets use the requested network instead
                        // of the system default, until disconnectSpecifierWifi4Q binds null.
                        boolean result = connectivityManager.bindProcessToNetwork(network);
                        AppLog.info(WIFI_LOG_TAG, "bindNetwork: " + result);
                        // Success emits true and completes the stream.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void onUnavailable() {
                        super.onUnavailable();
                        AppLog.info(WIFI_LOG_TAG, "connectWifi onUnavailable: " + wifiSSID);
                        // Failure emits false but leaves the stream open.
                        emitter.onNext(false);
                    }
                };
                AppLog.info(WIFI_LOG_TAG, "connect to wifi: " + wifiSSID);
                connectivityManager.requestNetwork(request, connectivityCallback);
            });
        }

    private static Observable<Boolean> connectSpecifierWifi(final Context context, final String ssid, final String pass) {
        // Below Android 10, the whole join is carried out by WifiConnectSubscriber on each
        // subscription.
        return Observable.create(new WifiConnectSubscriber(context, ssid, pass));
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Observable<Boolean> addSuggestionWifi(Context context,String ssid, String password) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                AppLog.info(WIFI_LOG_TAG, "addSuggestionWifi [%s]", ssid);
                WifiNetworkSuggestion suggestion = new WifiNetworkSuggestion.Builder()
                        .setSsid(ssid)
                        .setWpa2Passphrase(password)
                        .setIsAppInteractionRequired(true)
                        .build();

                List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                suggestionsList.add(suggestion);

                WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    // The status code is only logged. True is emitted whenever the manager exists,
                    // and nothing at all is emitted when it is null; the stream is never
                    // completed.
                    int status = wifiManager.addNetworkSuggestions(suggestionsList);
                    AppLog.info(WIFI_LOG_TAG, "connectSuggestionWifi ## addNetworkSuggestions, status: %d", status);
                    emitter.onNext(true);
                }

            }
        });
    }

    /**
     * 扫描到指定Wi-Fi（或已存在其配置）后再连接，最多重试5次
     *
     * @param context   上下文
     * @param wifiSSID  wifi名字
     * @param wifiPass  wifi密码
     */
    private static Observable<Boolean> connectSpecifierWifiWithScan(final Context context, final String wifiSSID, final String wifiPass) {
        // The manager is fetched once per call and reused by every resubscription of the create
        // block below.
        final WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // A saved configuration skips the scan check, since the legacy path can enable that
            // configuration directly.
            WifiConfiguration config = getExistWifi(context, wifiSSID);
            if (config != null) {
                emitter.onNext(true);
                return;
            }
            boolean foundTargetWifi = false;
            // getScanResults returns cached results and does not start a scan. Each entry carrying
            // the SSID, for example one per access point BSSID, emits its own true, and each true
            // is flat-mapped into connectSpecifierWifi.
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult sr : scanResults) {
                if (sr.SSID.equals(wifiSSID)) {
                    foundTargetWifi = true;
                    emitter.onNext(true);
                }
            }

            if (!foundTargetWifi) {
                // A miss raises an error, which retryWhen turns into a delayed resubscription.
                emitter.onError(new Exception("Not Found the Wifi ssid"));
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<Long>>() {
            // The counter lives in this Function object, so it counts every error seen through it.
            // Errors 1 to 4 wait 1000 ms and resubscribe, and the fifth is passed downstream,
            // giving five attempts with about four seconds of waiting.
            private int retryCount = 0;

            @Override
            public ObservableSource<Long> apply(Observable<Throwable> throwableObservable) {
                return throwableObservable.flatMap((Throwable throwable) -> retryDelay(throwable));
            }

            private ObservableSource retryDelay(Throwable throwable) throws Exception {
                this.retryCount++;
                if (retryCount >= 5) {
                    return Observable.error(throwable);
                }
                int delay = 1000;
                return Observable.timer(delay, TimeUnit.MILLISECONDS);
            }
        }).flatMap(aBoolean ->
                aBoolean ? connectSpecifierWifi(context, wifiSSID, wifiPass) : Observable.error(new Exception("Not Found the Wifi ssid")));
    }

    /**
     * 连接指定wifi
     *
     * @param context  上下文
     * @param wifissid WIFI名字
     * @param pass     密码
     */
    public static Observable<Boolean> connectSpecifyWifi(final Context context, String wifissid, String pass) {
        AppLog.error(WIFI_LOG_TAG, "connectSpecifyWifi: %s", wifissid);
        // Android 10 and later use a WifiNetworkSpecifier request that binds the process to the
        // network. Older versions join through the saved-configuration path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return connectSpecifierWifi4Q(context, wifissid, pass);
        } else {
            return connectSpecifierWifi(context, wifissid, pass);
        }
    }

    public static Observable<Boolean> connectToAPWifi(final Context context, String wifissid, String pass) {
        AppLog.error(WIFI_LOG_TAG, "connectToAPWifi, ssid: %s", wifissid);
        // Same version dispatch as connectSpecifyWifi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return connectSpecifierWifi4Q(context, wifissid, pass);
        } else {
            return connectSpecifierWifi(context, wifissid, pass);
        }
    }

    public static Observable<Boolean> connectToRouteWifi(final Context context, String wifissid, String pass) {
        AppLog.error(WIFI_LOG_TAG, "connectToRouteWifi, ssid: %s", wifissid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later, the suggestion is added first. The internet connectivity
            // settings panel is then opened so the user can pick the network, and the emitted
            // value passes through unchanged.
            return addSuggestionWifi(context, wifissid, pass).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                @Override
                public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                    AppLog.error(WIFI_LOG_TAG, "to StartActivity [Settings.Panel.ACTION_INTERNET_CONNECTIVITY]");
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    context.startActivity(panelIntent);
                    return Observable.just(aBoolean);
                }
            });
        } else {
            return connectSpecifierWifi(context, wifissid, pass);
        }
    }

    public static void connectToRouteWifi2(final Context context, String wifissid, String pass) {
        // Unlike connectToRouteWifi, this Android 10 branch only opens the panel and adds no
        // suggestion. The old branch subscribes at once, logs the outcome and keeps no reference
        // to the subscription.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppLog.debug(WIFI_LOG_TAG, "to StartActivity [Settings.Panel.ACTION_INTERNET_CONNECTIVITY]");
            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
            context.startActivity(panelIntent);
        } else {
            // On this branch connectSpecifyWifi resolves to the WifiConnectSubscriber path, and
            // subscribeOn runs that subscription on the main thread.
            WifiManagerUtil.connectSpecifyWifi(context, wifissid, pass).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    AppLog.info(WIFI_LOG_TAG, "connectToRouteWifi success");
                }

                @Override
                public void onError(Throwable e) {
                    AppLog.info(WIFI_LOG_TAG, "connectToRouteWifi failed");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Package-private entry point used by WifiConnectSubscriber. It returns null when no saved
     * network matches.
     */
    static WifiConfiguration getExistWifi(final Context context, String ssid) {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return getExistWifi(wifiManager, ssid);
    }

    @SuppressLint("MissingPermission")
    private static WifiConfiguration getExistWifi(WifiManager wifiManager, String ssid) {
        // Returns the first configuration whose stored SSID equals the name in quotes, e.g. Cam01
        // is compared against "Cam01".
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration existingConfig : existingConfigs) {
            if (existingConfig.SSID.equals(QUOTE + ssid + QUOTE)) {
                return existingConfig;
            }
        }
        return null;
    }

    // 断开Wi-Fi工具方法
    public static Observable<Boolean> disconnectSpecifierWifi4Q(final Context context) {
        // Emits true whether or not a manager or callback existed, so it can be called before any
        // connect. The stream is not completed.
        return Observable.create(emitter -> {
            //Remove the connectivity callback listener
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                AppLog.info(WIFI_LOG_TAG, "unregisterNetworkCallback");
                if (connectivityCallback != null) {
                    manager.unregisterNetworkCallback(connectivityCallback);
                    connectivityCallback = null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Binding null returns this process to the system default network.
                    manager.bindProcessToNetwork(null);
                }

            }
            emitter.onNext(true);
        });
    }

    /**
     * 判断是否已经连接上指定Wi-Fi
     */
    @SuppressLint("MissingPermission")
    public static boolean isConnected2SpecificWiFi(@NonNull final Context context, String SSID) {

        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi being switched off counts as not connected.
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String name = wifiInfo.getSSID();
        // getSSID wraps UTF-8 names in quotes. A name of two characters or fewer, such as an empty
        // quoted name, counts as no connection, while "Cam01" becomes Cam01 before the comparison.
        if (name != null && name.length() > 2) {
            if (name.startsWith("\"") && name.endsWith("\"")) {
                name = name.substring(1, name.length() - 1);
            }
        } else {
            return false;
        }
        //判断已经连接的是否是目标Wi-Fi
        return name.equals(SSID);
    }

    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and later, the active network's transports are checked, and a null network or
        // null capabilities give false. Older versions compare the legacy NetworkInfo type
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network currentNetwork = manager.getActiveNetwork();
            if (currentNetwork == null) {
                return false;
            }

            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(currentNetwork);
            return networkCapabilities != null
                    && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } else {
            NetworkInfo wifiInfo = manager.getActiveNetworkInfo();
            return wifiInfo != null && wifiInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    public static String getConnectedSsid(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null || !manager.isWifiEnabled()) {
            // "unknown ssid" is returned for every failure case, so callers never receive null.
            return "unknown ssid";
        }

        WifiInfo info = manager.getConnectionInfo();
        String ssid = null;
        // On Android 10 and later, the SSID is used only if the connection's BSSID appears in the
        // scan results. A null BSSID, or an empty or non-matching scan list, leads to "unknown
        // ssid".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            List<ScanResult> results = manager.getScanResults();
            for (ScanResult result : results) {
                if (info.getBSSID() == null) {
                    ssid = "unknown ssid";
                    break;
                }
                if (info.getBSSID().equals(result.BSSID)) {
                    ssid = info.getSSID();
                    break;
                }
            }
        } else {
            // Older versions look up the saved configuration whose networkId matches the current
            // connection and take its quoted SSID.
            List<WifiConfiguration> wifiConfigurations = manager.getConfiguredNetworks();
            if (manager.isWifiEnabled()) {
                int networkId = info.getNetworkId();
                for (WifiConfiguration config : wifiConfigurations) {
                    if (config.networkId == networkId) {
                        ssid = config.SSID;
                        break;
                    }
                }
            }
        }

        // Two characters or fewer cannot hold a quoted non-empty name, so such values map to
        // "unknown ssid". Otherwise the surrounding quotes are stripped.
        if (ssid == null || ssid.length() <= 2) {
            return "unknown ssid";
        }
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @SuppressLint("MissingPermission")
    public static String getConnectedEncryptionType(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns an empty string when Wi-Fi is off or unavailable, and "unknown" when no scan
        // result matches the connected SSID.
        String encryptionType = "";
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return encryptionType;
        }

        encryptionType = "unknown";
        List<ScanResult> results = wifiManager.getScanResults();
        for (ScanResult result : results) {
            // The connected SSID is recomputed for each scan result. When several entries match,
            // the last one decides the result.
            if (TextUtils.isEmpty(result.SSID) || !result.SSID.equals(getConnectedSsid(context))) {
                continue;
            }
            String capabilities = result.capabilities;
            AppLog.info("river", "capabilities=" + capabilities);
            if (TextUtils.isEmpty(capabilities)) {
                continue;
            }

            // WPA2 is tested inside the WPA branch because "WPA2" contains "WPA":
            // [WPA2-PSK-CCMP][ESS] first sets WPA-PSK, then WPA2-PSK. A WEP entry sets WPA-EAP,
            // and anything else sets NONE.
            if (capabilities.contains("WPA") || capabilities.contains("wpa")) {
                encryptionType = "WPA-PSK";
                if (capabilities.contains("WPA2") || capabilities.contains("wpa2")) {
                    encryptionType = "WPA2-PSK";
                }
            } else if (capabilities.contains("WEP") || capabilities.contains("wep")) {
                AppLog.info("river","wep");
                encryptionType = "WPA-EAP";
            } else {
                AppLog.info("river","no");
                encryptionType = "NONE";
            }
        }

        return encryptionType;
    }

    /* wifi is 5G */
    public static boolean isWifi5G(Context context) {
        // Stays 0 when no frequency is found, which reads as not 5 GHz.
        int userfrequency = 0;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifi.getConnectionInfo();
        // Above API 21, the frequency is read straight from WifiInfo. API 21 and below search the
        // scan results for the connected SSID instead.
        if (android.os.Build.VERSION.SDK_INT > 21/*Build.VERSION_CODES.LOLLIPOP*/) {
            userfrequency = connectionInfo.getFrequency();
        } else {
            List<ScanResult> listResult = null;
            String mWifiSSID = connectionInfo.getSSID();
            if (mWifiSSID != null && mWifiSSID.length() > 2) {
                // Drops the first and last characters as the quotes that getSSID adds.
                String mWifiSSIDTemp = mWifiSSID.substring(1, mWifiSSID.length() - 1);
                listResult = wifi.getScanResults();

                for (ScanResult scan : listResult) {
                    if (scan.SSID.equals(mWifiSSIDTemp)) {
                        userfrequency = scan.frequency;
                        break;
                    }
                }
            }

        }
        // Frequencies are in MHz and both bounds are exclusive: 5180 gives true and 2437 gives
        // false.
        return (userfrequency > 4900 && userfrequency < 5900);
    }

    public static boolean isConnectedSpecifyWifi(final Context context, String wifiSSID) {
        String ssid = getConnectedSsid(context);
        AppLog.info(WIFI_LOG_TAG, "isConnectedSpecifyWifi, current ssid: %s, wifissid: %s", ssid, wifiSSID);
        // getConnectedSsid never returns null, so calling equals on its result cannot throw.
        return ssid.equals(wifiSSID);
    }
}
