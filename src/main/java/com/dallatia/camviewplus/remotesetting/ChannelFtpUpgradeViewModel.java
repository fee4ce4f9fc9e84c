/*
 * Keeps observable name, progress and status text for a device's upgrade screen, and forwards
 * channel and whole-device upgrade requests to controllers built for the same device. The status
 * shows the new-version text at construction only if the device flag is already set then. Device
 * upgrade progress returns through ftpListener, which rewrites the percentage and status text that
 * the screen observes. Each controller is created on its first request and reused after that, so
 * its listener is bound once.
 */
package com.dallatia.camviewplus.remotesetting;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;

public class ChannelFtpUpgradeViewModel {
    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableField<Boolean> hasNewVersion = new ObservableField<>(false);

    private RSDevice device;
    private ChannelUpgrader channelController;
    private DeviceFtpGrade ftpController;

    public ChannelFtpUpgradeViewModel(RSDevice device) {
        this.device = device;
        this.deviceName.set(device.getModel().getDevName());

        // The flag is read only here, so a later change to it does not update statusText.
        if (device.isHasDeviceNewVersion.get()) {
            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
        }
    }

    /**
     * The first call builds the channel controller with channelListener, and later calls reuse it.
     * A JSONException from the controller passes to the caller.
     */
    public void upgradeChannel(int type) throws JSONException {
        if (channelController == null) {
            channelController = new ChannelUpgrader(device, channelListener);
        }
        channelController.upgradeChannel(type);
    }

    /**
     * The controller is built on the first call with ftpListener, so later progress reports land
     * in the fields below.
     */
    public void upgradeDevice() {
        if (ftpController == null) {
            ftpController = new DeviceFtpGrade(device, ftpListener);
        }
        ftpController.upgradeFtp();
    }

    ChannelUpgrader.UsbCallback channelListener = new ChannelUpgrader.UsbCallback() {
        @Override
        public void ftpProgressCallback(int type, int progress) {
        }
        @Override
        public void ftpStatusCallback(String jsValue) {
        }
    };

    DeviceFtpGrade.FtpCallback ftpListener = new DeviceFtpGrade.FtpCallback() {
        @Override
        public void ftpProgressCallback(int type, int progress) {
            // Type 0 shows the success text, 1 shows progress, 2 shows the failure text, and any
            // other type leaves both fields as they are. For example, type 1 with progress 42 sets
            // progressText to "42%" and the status to the upgrading text.
            if(type == 0){
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
            } else if(type == 1){
                progressText.set(progress + "%");
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
            } else if(type == 2){
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
            } else {
                return;
            }
        }

        @Override
        public void ftpStatusCallback(int type) {
        }
    };
}
