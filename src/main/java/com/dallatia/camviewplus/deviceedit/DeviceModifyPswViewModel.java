/*
 * Checks the original, new and confirmation passwords in a fixed order and shows a toast for the
 * first failure. When all checks pass, it sends the new password to the device through
 * RSRemoteSetting on an I/O thread. Only a success code updates the stored model and finishes with
 * RESULT_OK. On a first login the stored password is used as the original, so no original has to
 * be typed.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes a device's password: the original (not asked on a first login, where the device still
 * has its default one), the new one twice. The device takes it through the SDK; the stored device
 * then logs in again with it.
 */
public class DeviceModifyPswViewModel {
    /**
     * Both bounds are inclusive: lengths 6 to 16 are accepted.
     */
    public static final int MIN_LENGTH = 6;
    public static final int MAX_LENGTH = 16;

    public final ObservableBoolean isFirstLogin = new ObservableBoolean(false);
    public final ObservableBoolean isApiDevice = new ObservableBoolean(false);

    private final Activity mActivity;
    private final RSDevice mDevice;
    private String originalPassword = "";
    private String newPassword = "";
    private String verifyPassword = "";

    public DeviceModifyPswViewModel(Activity activity, RSDevice device) {
        mActivity = activity;
        mDevice = device;
        // The first-login path applies when the device reports it, or when its connect state text
        // equals "first_login_flag".
        isFirstLogin.set(device.isFirstLogin() || "first_login_flag".equals(device.mConnectState.get()));
        isApiDevice.set(device.isNewApi());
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

    public void onClickRule() {
        new CustomDialog.MessageDialogBuilder(mActivity).setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                .setMessage(R.string.SERVERLIST_DEVICE_PWD_LIMIT_6_16)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, 0, (dialog, which) -> dialog.dismiss()).show();
    }

    public void modifyDevicePassword() {
        // A null stored password is treated as empty, so the comparisons below never see null.
        String stored = mDevice.getPassword() == null ? "" : mDevice.getPassword();
        // On a first login the stored password always passes the original-password check, and
        // whatever was typed is ignored.
        String original = isFirstLogin.get() ? stored : originalPassword;
        // Checks run in order and stop at the first failure. For example, an empty confirmation is
        // reported before a wrong original password.
        if (TextUtils.isEmpty(original)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_ORIGINAL_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        } else if (!stored.equals(original)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_ORIGINAL_PASSWORD_ERROR_TIP);
        } else if (!newPassword.equals(verifyPassword)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
        } else if (newPassword.equals(stored)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_SAME_TIP);
        } else if (newPassword.length() < MIN_LENGTH || newPassword.length() > MAX_LENGTH) {
            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_PWD_LIMIT_6_16);
        } else {
            // A local copy lets the lambdas capture it and fixes the value that is both sent and
            // saved, even if the field changes meanwhile.
            String password = newPassword;
            // The remote call runs on the I/O scheduler, and its result is handled on the main
            // thread, where toasts and finish are called.
            Observable.fromCallable(() -> RSRemoteSetting.setParameter(mDevice, 505, 800, password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(errorCode -> {
                        if (errorCode == RSDefine.RSErrorCode.rs_success) {
                            // The stored password changes only after the device accepts the new
                            // one, so the two stay in step.
                            mDevice.getModel().setPassword(password);
                            DeviceRepostiory.INSTANCE.updateDevice(mDevice);
                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        } else {
                            ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED);
                        }
                    }, throwable -> ToastUtils.showShort(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED));
        }
    }
}
