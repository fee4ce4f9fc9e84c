/*
 * Holds the add-or-edit form state for the data-binding layout and checks it when saving. Setters
 * for address and user name re-derive the hint and save-button flags through updateState.
 * saveDeviceInfo trims and checks the input, then either inserts a new DeviceModel into
 * DeviceRepostiory or changes the stored one in place and updates it. Both paths end with
 * RESULT_OK and finish. The change-password and Wi-Fi actions start other screens and need an
 * existing device.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.stationdevice.SetStationWorkWifiActivity;
import com.dallatia.camviewplus.utils.IpAddressUtils;
import com.dallatia.camviewplus.utils.brand.BascomConfig;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

/**
 * Adds a device by hand (address or ID, port, user, password) or edits a stored one. Saving a new
 * device stores it and logs it in; saving an edited one stores it and logs it in again.
 */
public class DeviceAddViewModel {
    /**
     * Only checked when adding: with 100 devices already listed, a new one is refused.
     */
    public static final int MAX_DEVICE_COUNT = 100;

    public final ObservableBoolean showAlarmTips = new ObservableBoolean(false);
    public final ObservableBoolean isModifyPswEnable = new ObservableBoolean(false);
    public final ObservableBoolean isSaveEnable = new ObservableBoolean(false);
    public final ObservableBoolean isResetWIFIEnable = new ObservableBoolean(false);
    /**
     * Evaluated once, when this object is built, from the product config.
     */
    public final ObservableBoolean isBasconApp = new ObservableBoolean(ProductHolder.config instanceof BascomConfig);
    /**
     * The port is kept as text so the field can hold partial input; it is parsed only in
     * saveDeviceInfo.
     */
    public final ObservableField<String> observePort = new ObservableField<>("9000");

    private final Activity mActivity;
    private RSDevice rsDevice;
    private String address = "";
    /**
     * Add mode starts with user "admin", an empty address and an empty password.
     */
    private String userName = "admin";
    private String password = "";

    /**
     * In edit mode the stored device's values replace the defaults and the scanned content is
     * ignored. The password and Wi-Fi buttons follow isConnected only at construction time and are
     * not updated afterwards.
     */
    public DeviceAddViewModel(Activity activity, RSDevice device, String decodeContent) {
        mActivity = activity;
        rsDevice = device;
        if (device != null) {
            DeviceModel model = device.getModel();
            address = model.getAddress();
            userName = model.getUserName();
            password = model.getPassword();
            observePort.set(String.valueOf(model.getPort()));
            isModifyPswEnable.set(device.isConnected.get());
            isResetWIFIEnable.set(device.isConnected.get());
        } else if (!TextUtils.isEmpty(decodeContent)) {
            address = decodeContent;
        }
        updateState();
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        updateState();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        updateState();
    }

    public String getPassword() {
        return password;
    }

    /**
     * Does not call updateState, because an empty password never disables saving.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Port edits come through this text-changed hook instead of a setter, so the save button
     * reacts to every keystroke.
     */
    public void afterPortTextChanged(Editable s) {
        observePort.set(s.toString());
        updateState();
    }

    private void updateState() {
        // Shows the internal-address hint when the trimmed address passes
        // IpAddressUtils.validateInternalIpV4.
        showAlarmTips.set(address != null && IpAddressUtils.validateInternalIpV4(address.trim()));
        // This checks the untrimmed text, so an address of only spaces enables Save;
        // saveDeviceInfo trims it and then rejects it.
        isSaveEnable.set(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(observePort.get()));
    }

    public void onClickPortTip() {
        new CustomDialog.MessageDialogBuilder(mActivity).setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.SERVERLIST_PORT_TIP)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, (dialog, which) -> dialog.dismiss()).show();
    }

    public void onClickAlarmTip() {
        new CustomDialog.MessageDialogBuilder(mActivity).setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.ALERT_INTERNAL_IP)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, (dialog, which) -> dialog.dismiss()).show();
    }

    public void modifyDevicePsw() {
        Intent intent = new Intent(mActivity, DeviceModifyPswActivity.class);
        // The cast makes the extra a long, matching the getLongExtra read in
        // DeviceModifyPswActivity. rsDevice is non-null only in edit mode.
        intent.putExtra("DevicePrimaryKey", (long) rsDevice.getModel().getPrimaryKey());
        mActivity.startActivity(intent);
    }

    public void resetWIFI() {
        Intent intent = new Intent(mActivity, SetStationWorkWifiActivity.class);
        // Passes the stored address under "deviceId"; this requires edit mode.
        intent.putExtra("deviceId", rsDevice.getModel().getAddress());
        mActivity.startActivity(intent);
    }

    public void saveDeviceInfo() {
        // Trimming here means the saved address never has surrounding spaces.
        String ipOrId = address == null ? "" : address.trim();
        String portText = observePort.get() == null ? "" : observePort.get().trim();
        if (ipOrId.isEmpty()) {
            ToastUtils.showShort(R.string.SERVERLIST_ADDRESS_EMPTY);
            return;
        }
        int port;
        try {
            // Non-numeric text becomes -1 and fails the range check. For example, "9000" passes,
            // while "0", "65536" and "80a" all show the port error.
            port = Integer.parseInt(portText);
        } catch (NumberFormatException e) {
            port = -1;
        }
        if (port < 1 || port > 65535) {
            ToastUtils.showShort(R.string.SERVERLIST_PORT_ERROR);
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort(R.string.SERVERLIST_USER_EMPTY);
            return;
        }
        if (rsDevice == null) {
            // Counts every device in the repository list, so at MAX_DEVICE_COUNT a new device is
            // refused.
            if (DeviceRepostiory.INSTANCE.getList().size() >= MAX_DEVICE_COUNT) {
                ToastUtils.showShort(String.format(mActivity.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), MAX_DEVICE_COUNT));
                return;
            }
            DeviceModel model = new DeviceModel();
            // A new device is named after its address; in edit mode the name is left unchanged.
            model.setDevName(ipOrId);
            model.setAddress(ipOrId);
            model.setPort(port);
            model.setUserName(userName);
            model.setPassword(password == null ? "" : password);
            model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
            // A false result from insertDevice means the repository did not store it, and the
            // screen stays open.
            if (!DeviceRepostiory.INSTANCE.insertDevice(new RSDevice(model))) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                return;
            }
        } else {
            // Changes the repository's own model object in place before updateDevice saves it.
            DeviceModel model = rsDevice.getModel();
            model.setAddress(ipOrId);
            model.setPort(port);
            model.setUserName(userName);
            model.setPassword(password == null ? "" : password);
            DeviceRepostiory.INSTANCE.updateDevice(rsDevice);
        }
        ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
        // RESULT_OK tells the caller something was saved; the early returns above finish without
        // setting a result.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
