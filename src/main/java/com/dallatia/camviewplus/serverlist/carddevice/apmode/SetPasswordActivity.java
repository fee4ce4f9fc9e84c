/*
 * Lets the user set a new password for a device found in DeviceRepostiory by the primary key
 * passed in the launching Intent. Two text watchers cache the new and verify fields in
 * mNewPassWord and mVerifyPassWord. The done button runs modifyDevicePassword, which checks these
 * cached strings. If they pass, modifyPassword runs setDevicePassword on a new thread through
 * RxJava while a progress dialog is shown. On success the device model and repository get the new
 * password, and MainActivity is started. mModifyPasswordDisposable is shared between the request
 * and its callbacks so that only one request runs at a time.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SetPasswordActivity extends AppCompatActivity {

    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.tv_title)                    TextView      titleBarTv;
    @BindView(R.id.iv_title_menu)               ImageView     titleMenuImg;
    @BindView(R.id.iv_title_next)               ImageView     titleNextImg;
    @BindView(R.id.card_dev_original_password)  PasswordView  originalPasswordEdiText;
    @BindView(R.id.card_dev_new_password)       PasswordView  newPasswordEdiText;
    @BindView(R.id.card_dev_verify_password)    PasswordView  verifyPasswordEdiText;
    @BindView(R.id.done_login_device)           Button        done;

    /**
     * Holds -1 when the Intent has no "primaryKey" extra, and that value is still passed to the
     * repository lookup.
     */
    private Long    devicePrimaryKey;
    /**
     * Null until the first edit, which is why checkIsNull tests these fields with
     * TextUtils.isEmpty instead of calling length.
     */
    private String  mNewPassWord;
    private String  mVerifyPassWord;
    private RSDevice mRSDevice;
    /**
     * While this is non-null and not disposed, a request is in flight and modifyPassword returns
     * at once, so repeated taps do not start a second request.
     */
    private Disposable mModifyPasswordDisposable;
    private String apiIp;

    private static final String SUCCESS = "success";
    /**
     * Exclusive upper bound on the new password length: 31 characters are accepted and 32 are
     * rejected.
     */
    private static final int DEFAUL_PASSWORD_LENGTH = 32;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        Intent loginIntent = getIntent();
        devicePrimaryKey = loginIntent.getLongExtra("primaryKey", -1);
        apiIp = loginIntent.getStringExtra("ip_address");
        // The device is looked up once here, and setDevicePassword, updatePassword and the
        // repository update all use this same object.
        mRSDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);

        newPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caches the text on every change, so the validation reads this string and not the
                // view.
                mNewPassWord = s.toString();
            }
        });

        verifyPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept separate from mNewPassWord so modifyDevicePassword can compare the two with
                // equals.
                mVerifyPassWord = s.toString();
            }
        });

    }

    // Writes the new password to the device through the remote setting interface
    private void setDevicePassword(String newPassword, ObservableEmitter<Boolean> emitter) throws Exception {
        // Runs on the thread chosen in modifyPassword, so this blocking call stays off the main
        // thread. Only rs_success emits true and completes; any other code, or an exception thrown
        // here, reaches the observer's onError.
        RSDefine.RSErrorCode rsErrorCode = RSRemoteSetting.setParameter(mRSDevice, 505, 800, newPassword);
        if (rsErrorCode == RSDefine.RSErrorCode.rs_success) {
            emitter.onNext(true);
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("failed"));
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Passing -1 as the next icon hides it, because changeToolbar only shows icons whose
        // resource id is positive.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TITLE), R.drawable.ic_back, -1);
    }

    private void changeToolbar(String title, int menuResId, int nextResId) {
        titleBarTv.setText(title);
        // A resource id of zero or less means no icon; GONE also removes the view's space from the
        // toolbar.
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @OnClick(value = {R.id.iv_title_menu, R.id.done_login_device})
    public void onClick(View view) {
        // The menu icon, set to a back arrow, behaves like back, and the done button starts the
        // password change.
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_login_device:
                modifyDevicePassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity and does not call super.onBackPressed, so the default back handling
        // does not run.
        startActivity(new Intent(this, MainActivity.class));
    }

    public void modifyDevicePassword() {
        // The checks run in order: both fields non-empty, length below 32, then equal. The first
        // failure shows its toast and stops. For example, "abc" and "abd" pass the first two
        // checks and fail the match.
        if (checkIsNull()) {
            if (mNewPassWord.length() < DEFAUL_PASSWORD_LENGTH) {
                if (mNewPassWord.equals(mVerifyPassWord)) {
                    modifyPassword(mRSDevice, mNewPassWord);
                } else {
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            } else {
                ToastUtils.showLong(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TOAST_PASSWORD_LENGTH_ERROR);
            }
        }
    }

    private boolean checkIsNull() {
        // Only the first empty field gets a toast, and the new password takes priority. The return
        // value is computed again, so it is true only when both fields are non-empty.
        if (TextUtils.isEmpty(mNewPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mVerifyPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }
        return (!TextUtils.isEmpty(mNewPassWord) && !TextUtils.isEmpty(mVerifyPassWord));
    }

    /**
     * Puts the new password, encrypted by CryptoUtils.encPassword with the given key and type,
     * into a DevicePasswordBean wrapped in an ApiRequest.
     */
    private ApiRequest<DevicePasswordBean> encryptPassword(String encryptKey, int encryptType) {
        ApiRequest<DevicePasswordBean> request = new ApiRequest<>();
        DevicePasswordBean bean = new DevicePasswordBean();
        bean.setBaseEncPassword(CryptoUtils.encPassword(encryptKey, encryptType, mNewPassWord));
        request.setData(bean);
        return request;
    }

    private void modifyPassword(final RSDevice rsDevice, String newPassword) {
        // Drops the tap while an earlier request still holds a live disposable.
        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
            return;
        }
        // subscribeOn sends setDevicePassword to a fresh thread, and observeOn brings the
        // callbacks back to the main thread, where the dialog and startActivity calls run.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> setDevicePassword(newPassword, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on the subscribing main thread before any work starts, so the
                        // guard field is set before a second tap can arrive.
                        mModifyPasswordDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Runs before onComplete: the device model takes the new password first,
                        // then the same device object is written through the repository.
                        updatePassword();
                        DeviceRepostiory.INSTANCE.updateDevice(rsDevice);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Resetting the handle lets the guard at the top of modifyPassword accept
                        // another tap after a failure.
                        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
                            mModifyPasswordDisposable.dispose();
                            mModifyPasswordDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
                            mModifyPasswordDisposable.dispose();
                            mModifyPasswordDisposable = null;
                        }
                        // Reached only after a successful onNext, so MainActivity opens with the
                        // updated device already stored.
                        Intent loginIntent = new Intent(SetPasswordActivity.this, MainActivity.class);
                        startActivity(loginIntent);
                    }
                });

    }

    private void updatePassword() {
        // Changes only the in-memory model; the repository call in onNext writes it.
        mRSDevice.getModel().setPassword(mNewPassWord);
    }



    private void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle("");
        // The dialog can be dismissed by the user and has an empty title.
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void dismissLoading() {
        // Guarded because onPause, onError and onComplete may each call this, including when no
        // dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the dialog when the activity leaves the foreground; only a new showLoading call
        // shows it again.
        dismissLoading();
    }
}
