/*
 * Performs one Wi-Fi join through the legacy WifiManager API on each subscription. It reuses a
 * saved configuration for the SSID, found via WifiManagerUtil.getExistWifi, or adds a new
 * WPA/WPA2-PSK one. It then enables that network and emits false at once if enabling fails. On
 * success it ticks every second with Observable.interval, repeating until the
 * WifiConnectedCondition built from this subscriber is met, and passes both this subscriber and
 * the emitter to WifiConnectObserver.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

final class WifiConnectSubscriber implements ObservableOnSubscribe<Boolean> {

    final Context context;

    final String ssid;

    final String password;

    Disposable disposable;

    WifiConnectSubscriber(Context context, String ssid, String password) {
        this.context = context;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        AppLog.info("WifiManagerUtil", "mobile connect Wifi, ssid: %s", ssid);
        WifiConfiguration config = WifiManagerUtil.getExistWifi(context, ssid);
        int netId;
        // A null lookup means no saved network carries the quoted SSID, so a new configuration is
        // built and registered.
        if (config == null) {
            AppLog.info("WifiManagerUtil", "wifiConfig not exist");
            WifiConfiguration wifiConfig = new WifiConfiguration();
            wifiConfig.allowedAuthAlgorithms.clear();
            wifiConfig.allowedGroupCiphers.clear();
            wifiConfig.allowedKeyManagement.clear();
            wifiConfig.allowedPairwiseCiphers.clear();
            wifiConfig.allowedProtocols.clear();
            // WifiConfiguration expects the SSID and passphrase wrapped in double quotes, e.g.
            // Cam01 becomes "Cam01". This matches the quoted comparison done in getExistWifi.
            wifiConfig.SSID = "\"" + ssid + "\"";
            wifiConfig.preSharedKey = "\"" + password + "\"";
            wifiConfig.hiddenSSID = false;
            // Both TKIP and CCMP ciphers are allowed alongside WPA_PSK key management, so both WPA
            // and WPA2 access points can accept the configuration.
            wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP); //为WPA所使用
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP); //为WPA所使用
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.status = WifiConfiguration.Status.ENABLED;
            config = wifiConfig;
            netId = wifiManager.addNetwork(wifiConfig);
        } else {
            netId = config.networkId;
        }
        // addNetwork returns -1 when it fails, which makes enableNetwork return false. Passing
        // true asks the system to connect to this network and disable the others.
        boolean result = wifiManager.enableNetwork(netId, true);
        AppLog.info("WifiManagerUtil", "enableNetwork ssid: %s, netId: %d, result: %b", config.SSID, netId, result);

        // A false result is emitted without completing the stream.
        if (!result) {
            emitter.onNext(false);
        }else {
            Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .repeatUntil(new WifiConnectedCondition(this))
                    .subscribe(new WifiConnectObserver(this,emitter));
        }
    }
}
