/*
 * Drives a device firmware-check panel whose FTP section is shown or removed according to the
 * product configuration. For devices that support FTP updates, checkDeviceFtpNewVersion creates a
 * DeviceFtpGrade on first use and asks it to look for a new version. The controller answers
 * through ftpListener: the status callback reveals the upgrade row and either offers the upgrade
 * or shows the version status, and the progress callback updates the percentage. onFtpUpgrade does
 * nothing until a check has created the controller, so a check must run first.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

public class DeviceFtpCheckViewModel {
    private final Context context;
    private DeviceFtpGrade ftpController;
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableBoolean upgrading = new ObservableBoolean(false);
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableInt ftpVisibility = new ObservableInt(View.INVISIBLE);
    public final ObservableInt upgradeVisibility = new ObservableInt(View.INVISIBLE);

    public DeviceFtpCheckViewModel(Context context) {
        this.context = context;
    }

    /**
     * With a null device, both visibility fields keep their current values.
     */
    public void checkDeviceFtpNewVersion(RSDevice device) {
        if (device == null)
            return;

        // When the configuration turns FTP upgrades off, the section becomes GONE, which frees its
        // layout space, rather than staying at its INVISIBLE default.
        if (ProductHolder.config.isSupportUpgradeFTP()) {
            ftpVisibility.set(View.VISIBLE);

            // A device without FTP-update support still gets a visible section, but no check is
            // sent, so the status stays empty.
            if (device.isSupportFTPUpdate()) {
                if (ftpController == null) {
                    ftpController = new DeviceFtpGrade(device, ftpListener);
                }

                ftpController.checkDeviceFtpNewVersion();
            }
        } else {
            ftpVisibility.set(View.GONE);
        }
    }

    /**
     * Without a prior successful check there is no controller, so the request is dropped silently.
     */
    public void onFtpUpgrade() {
        if (ftpController == null)
            return;

        ftpController.upgradeFtp();
    }

    DeviceFtpGrade.FtpCallback ftpListener = new DeviceFtpGrade.FtpCallback() {
        @Override
        public void ftpProgressCallback(int type, int progress) {
            // Any progress report clears upgrading, so the upgrade action that status type 1
            // enabled turns off once progress starts.
            upgrading.set(false);

            if (type == 1) {
                progressText.set(progress + "%");
            } else if (type == 0) {
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_GRADE_SUCCESS));
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
            }
        }

        @Override
        public void ftpStatusCallback(int type) {
            if (ftpController == null)
                return;

            upgradeVisibility.set(View.VISIBLE);

            // Type 1 means a new version was found and enables upgrading. Any other type shows the
            // version status and clears the progress text.
            if (type == 1) {
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_UP_GRADE));
                progressText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                upgrading.set(true);
            } else {
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
                progressText.set("");
                upgrading.set(false);
            }
        }
    };
}
