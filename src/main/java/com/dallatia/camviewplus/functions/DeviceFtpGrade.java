package com.dallatia.camviewplus.functions;

import androidx.databinding.Observable;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.api.FtpApi;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * Firmware upgrade of a device from the vendor's FTP server, run by the device itself.
 * The check answers ftpStatusCallback(1) when a new version is there, (0) when not. During the
 * upgrade an older device reports MsgFtpUpgradeAlarm {"UpgradeStatus":0 done/1 running/2 failed,
 * "TransferProcess":percent}, passed on as ftpProgressCallback(status, percent); a device of the
 * HTTP API is upgraded and polled through /API/Maintenance/FtpUpgrade/*, with the same callbacks.
 */
public class DeviceFtpGrade {
    private static final String TAG = "DeviceFtpGrade";

    public interface FtpCallback {
        void ftpProgressCallback(int type, int progress);

        void ftpStatusCallback(int status);
    }

    private final RSDevice device;
    private final FtpCallback callback;
    private boolean upgrading = false;

    private final Observable.OnPropertyChangedCallback upgradeAlarm = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            onUpgradeAlarm(device.mMsgFtpUpgradeAlarm.get());
        }
    };

    public DeviceFtpGrade(RSDevice device, FtpCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public void checkDeviceFtpNewVersion() {
        send("getFtpUpgradeInfo", result -> {
            JSONObject data = successData(result);
            if (data != null && callback != null) {
                callback.ftpStatusCallback(data.optInt("HasNewVersion") == 1 ? 1 : 0);
            }
        });
    }

    public void upgradeFtp() {
        if (device.isNewApi()) {
            // a device of the HTTP API upgrades through its FtpUpgrade pages and tells the progress when polled
            FtpApi.ftpUpgrade(Utils.getApp(), device.getApiLoginInfo()).subscribe(response -> {
                if ("success".equals(response.getResult())) {
                    pollUpgradeProgress();
                } else {
                    finish(2, 0);
                }
            }, error -> finish(2, 0));
            return;
        }
        if (!upgrading) {
            upgrading = true;
            device.mMsgFtpUpgradeAlarm.addOnPropertyChangedCallback(upgradeAlarm);
        }
        send("setFtpUpgradeInfo", result -> {
            if (successData(result) == null) {
                finish(2, 0);
            }
        });
    }

    /** Polls the HTTP-API device's upgrade, once a second, until it runs the new firmware (DLUPGR_RES_OK). */
    private void pollUpgradeProgress() {
        FtpApi.ftpProgress(Utils.getApp(), device.getApiLoginInfo()).delaySubscription(1, TimeUnit.SECONDS).subscribe(response -> {
            FtpProgressBean progress = response.getData();
            if (progress == null) {
                finish(2, 0);
            } else if ("DLUPGR_RES_OK".equals(progress.getUpgradeState())) {
                finish(0, 100);
            } else {
                if (callback != null) {
                    callback.ftpProgressCallback(1, Integer.parseInt(progress.getUpgradePercent()));
                }
                pollUpgradeProgress();
            }
        }, error -> finish(2, 0));
    }

    private void onUpgradeAlarm(String param) {
        try {
            JSONObject alarm = new JSONObject(param);
            int status = alarm.optInt("UpgradeStatus", -1);
            int process = alarm.optInt("TransferProcess");
            if (status == 1) {
                if (callback != null) {
                    callback.ftpProgressCallback(1, process);
                }
            } else if (status == 0 || status == 2) {
                finish(status, process);
            }
        } catch (JSONException e) {
            AppLog.e(TAG, "ftp upgrade alarm: %s", param);
        }
    }

    private void finish(int status, int process) {
        if (upgrading) {
            upgrading = false;
            device.mMsgFtpUpgradeAlarm.removeOnPropertyChangedCallback(upgradeAlarm);
        }
        if (callback != null) {
            callback.ftpProgressCallback(status, process);
        }
    }

    private void send(String msgType, AsyncJsonCallback reply) {
        JSONObject param = new JSONObject();
        try {
            param.put("msgType", msgType);
            param.put("data", new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RSRemoteSetting.asyncSetJson(device, param.toString(), reply);
    }

    /**
     * The reply's data when its result is success, otherwise null.
     */
    static JSONObject successData(String result) {
        try {
            JSONObject reply = new JSONObject(result);
            if (!"success".equals(reply.optString("result"))) {
                return null;
            }
            JSONObject data = reply.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
