/*
 * Runs a four-digit local passcode screen for three flows chosen by intent extras: verifying the
 * stored code, turning protection off, and changing the code. Two entry fields take turns, and
 * only one of their layouts is visible at a time. Each time the confirm field holds four
 * characters, inputPassword compares it, after an 800 ms delay on the main thread, with the
 * in-memory password, which starts as the stored "password" preference. In the change flow a match
 * swaps to the new-code field, whose fourth character replaces the in-memory password and hands
 * control back to the confirm field for a repeat entry.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PassWordChangeActivity extends BaseActivity {

    /**
     * Starts as the stored code; if none is stored it is null and no entry can match. During a
     * change it is overwritten with the new code before confirmation, so the repeat entry is
     * checked against that value.
     */
    private String password;
    /**
     * Holds the latest four-character entry taken from either field.
     */
    private String comfirmpassword;
    private PasswordEditText mPasswdEditText;
    private PasswordEditText mCheckPasswordEditText;
    private RelativeLayout newpasswordLayout;
    private RelativeLayout comfirmLayout;
    private TextView passwordText;
    private Disposable mDisposable;
    private Toolbar toolbar;
    private boolean isFromMain = false;
    private boolean isClose = false;
    private boolean isChangePassword = false;
    /**
     * Set once the new code has been typed; it switches inputPassword from checking the old code
     * to checking the repeat of the new one.
     */
    private boolean isFromComfirm = false;
    private boolean isCancelFingerVerify = false;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    /**
     * Kept only when the extras carry a pushID.
     */
    private Bundle alarmData;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_pass_word_change;
    }

    /**
     * Wires both watchers: the confirm field always routes to inputPassword, while the new-code
     * field only stages a new code and returns to the confirm field.
     */
    private void initView() {
        password = PreferenceUtils.getString(this.getApplicationContext(), "password", null);
        newpasswordLayout = findViewById(R.id.newpasswordlayout);
        mPasswdEditText = findViewById(R.id.update_password);
        mCheckPasswordEditText = findViewById(R.id.update_check_password);
        passwordText = findViewById(R.id.passwordtext);
        toolbar = findViewById(R.id.toolbar);
        comfirmLayout = findViewById(R.id.comfirmlayout);
        // titleMenuImg is a ButterKnife binding, so this depends on bind having run in onCreate
        // first.
        titleMenuImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_back, getTheme()));
        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCheckPasswordEditText.isClear(charSequence.length());
                if (charSequence == null) {
                    return;
                }
                // Exactly four characters triggers a check; shorter input does nothing here.
                if (charSequence.length() == 4) {
                    inputPassword(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPasswdEditText.isClear(charSequence.length());
                if (charSequence == null) {
                    return;
                }
                if (charSequence.length() == 4) {

                    // Waits 800 ms and then runs on the main thread, which is required because the
                    // consumer changes view visibility and text.
                    Observable.just(charSequence.toString())
                            .delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String charSequence) throws Exception {
                                    comfirmpassword = charSequence;
                                    // The new code replaces password in memory only; the
                                    // preference is not written until the repeat entry matches in
                                    // inputPassword.
                                    password = comfirmpassword.toString();
                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
                                    newpasswordLayout.setVisibility(View.GONE);
                                    comfirmLayout.setVisibility(View.VISIBLE);
                                    mCheckPasswordEditText.requestFocus();
                                    // Clearing the field fires its watcher with length 0, which
                                    // triggers no check.
                                    mCheckPasswordEditText.setText("");
                                    isFromComfirm = true;
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Example in the change flow with "1234" stored: typing 1234 matches and shows the new-code
     * field; typing 5678 there sets password to "5678" and isFromComfirm; typing 5679 shows the
     * wrong-code toast and clears the field; typing 5678 saves it and finishes.
     */
    private void inputPassword(String charSequence) {
        Observable.just(charSequence)
                .delay(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String charSequence) throws Exception {
                        comfirmpassword = charSequence.toString();
                        // A wrong entry in any branch keeps the user on the same step with an
                        // emptied field, with no limit on retries.
                        if (isChangePassword) {
                            if (!isFromComfirm) {
                                if (comfirmpassword.equals(password)) {

                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_NEW_PASSCODE);
                                    newpasswordLayout.setVisibility(View.VISIBLE);
                                    comfirmLayout.setVisibility(View.GONE);
                                    mPasswdEditText.requestFocus();
                                } else {
                                    ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
                                    mCheckPasswordEditText.setText("");
                                    mCheckPasswordEditText.isClear(0);
                                }
                            } else {
                                if (comfirmpassword.equals(password)) {
                                    // The change flow finishes without setResult, unlike the
                                    // verify and close flow below.
                                    PreferenceUtils.setString(getApplicationContext(), "password", comfirmpassword);
                                    PassWordChangeActivity.this.finish();

                                } else {
                                    ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
                                    mCheckPasswordEditText.setText("");
                                    mCheckPasswordEditText.isClear(0);
                                }
                            }
                        } else {
                            // The verify and close flow writes the same value back; only the
                            // isClose case also clears both protection flags before reporting
                            // RESULT_OK to the caller.
                            if (comfirmpassword.equals(password)) {
                                PreferenceUtils.setString(getApplicationContext(), "password", comfirmpassword);

                                if (isClose) {
                                    PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", false);
                                    PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                                }
                                PassWordChangeActivity.this.setResult(RESULT_OK);
                                PassWordChangeActivity.this.finish();
                            } else {
                                ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
                                mCheckPasswordEditText.setText("");
                                mCheckPasswordEditText.isClear(0);
                            }
                        }

                    }
                });
    }

    /**
     * Cancels any earlier timer first so that only one is active, then uses RxTimer with 500 to
     * ask the input method to show the keyboard for the confirm field.
     */
    private void startTimer() {
        stopTimer();
        mDisposable = RxTimer.time(500, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                InputMethodManager imm = (InputMethodManager) mCheckPasswordEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mCheckPasswordEditText, 0);
            }
        });
    }

    private void stopTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Swallows the back key for both press and release, so the screen is left only through the
     * title-bar button or a correct code.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.e("TAG", "onCreate: ========");
        setContentView(R.layout.activity_pass_word_change);
        // Must precede initView, which uses the bound titleMenuImg.
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra("isFromMainActivity", false);
            isClose = intent.getBooleanExtra("isClose", false);
            isChangePassword = intent.getBooleanExtra("isChangePassword", false);
            isCancelFingerVerify = intent.getBooleanExtra("isCancelFingerVerify", false);
            // Extras are kept only when a pushID string is present; a missing intent or missing
            // extras leaves every flag false.
            if (intent.getExtras() != null) {
                if (intent.getExtras().getString("pushID") != null) {
                    alarmData = intent.getExtras();
                }
            }
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
        // Hiding the toolbar removes the title-bar back button, so in these flows, combined with
        // the blocked back key, a correct code is the only way out.
        if (isFromMain || isCancelFingerVerify) {
            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
            toolbar.setVisibility(View.GONE);
        } else if (isClose) {
            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_ORIGINAL);
            titleBarTv.setText(R.string.LOCALSETTING_PASSWORD_PROTECTINO_CLOSE);
        } else {
            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_ORIGINAL);
            titleBarTv.setText(R.string.LOCALSETTING_PASSWORD_CHANGE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the keyboard requests while the screen is not visible; onResume starts them again.
        stopTimer();
    }


    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        // Leaves without a result or any preference change.
        finish();
    }
}
