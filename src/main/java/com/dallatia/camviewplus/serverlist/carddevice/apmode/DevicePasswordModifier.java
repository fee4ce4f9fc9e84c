/*
 * Checks a password change typed for a device and, if every check passes, sends the new password
 * to the device. The caller fills the three fields through the setters and then calls
 * modifyDevicePassword. That method checks in a fixed order and shows one toast for the first
 * check that fails. Only when all pass does it hand the password to the device and close the
 * hosting activity with the new value as its result.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

public class DevicePasswordModifier {

    private String userName = "";
    private String devicePassword = "";

    private String originalPassword = "";
    private String newPassword = "";
    private String verifyPassword = "";

    private RSDevice device;
    private Context context;

    /**
     * Takes a snapshot of the device password and the model user name. The original password the
     * user types must match that snapshot exactly, and later changes on the device object are not
     * seen.
     */
    DevicePasswordModifier(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        this.devicePassword = device.getPassword();
        this.userName = device.getModel().getUserName();
    }


    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }

    /**
     * Example: stored "abc", original "abc", new and verify both "xyz" passes every check and
     * sends "xyz". With new "abc" it stops at the same-password tip; with verify "xyz1" it stops
     * at the mismatch tip.
     */
    public void modifyDevicePassword() {
        if (checkIsNull()) {
            if (devicePassword.equals(originalPassword)) {
                if (newPassword.equals(verifyPassword)) {

                    if (!newPassword.equals(devicePassword)) {
                        modifyPasswordSuccess(device, newPassword);
                    } else {
                        ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
                    }
                } else {
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            } else {
                ToastUtils.showLong(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
            }
        }
    }

    /**
     * Returns true only when all three fields are non-empty, and null counts as empty. Only the
     * first empty field, in the order original, new, verify, gets a toast.
     */
    private boolean checkIsNull() {

        if (TextUtils.isEmpty(originalPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }

        return !TextUtils.isEmpty(originalPassword) &&
                !TextUtils.isEmpty(newPassword) &&
                !TextUtils.isEmpty(verifyPassword);
    }


    private void modifyPasswordSuccess(RSDevice device, String newPassword) {


        // The context must be an Activity, because on success it is cast to set result code 2 with
        // the new password under "data_return" and is then finished. Any other error code leaves
        // the screen open and shows a failure toast.
        if (RSRemoteSetting.setParameter(device, 505, 800, newPassword) == RSDefine.RSErrorCode.rs_success) {
            Intent it = new Intent();
            it.putExtra("data_return", newPassword);
            ((Activity)(context)).setResult(2, it);
            ((Activity)(context)).finish();
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
        }
    }
}
