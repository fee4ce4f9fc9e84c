/*
 * Sets a four-digit lock password in two stages. Four characters in the first field are held for
 * 800 ms, then saved in the password field while the screen swaps to a confirmation field. Four
 * matching characters there save the code and the "isSetPassword" flag in preferences and end the
 * activity. The two text watchers share state only through the password field. onCreate binds the
 * views and calls initView; onResume starts an RxTimer whose ticks ask the input method to show
 * the keyboard for the first field, and onStop disposes of it.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.local.biometric.FingerprintHelper;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InputPassWordActivity extends BaseActivity {

    /**
     * Holds the keyboard timer subscription. stopTimer disposes of it and nulls it, so that
     * calling startTimer on each resume never leaves two timers running.
     */
    private Disposable mDisposable;
    private PasswordEditText mPasswdEditText;
    private PasswordEditText mCheckPasswordEditText;
    private RelativeLayout comfirmLayout;
    private RelativeLayout newpasswordLayout;
    private TextView passwordText;
    private boolean isSetPassword = false;
    /**
     * Filled only by the first watcher after its delay; the confirmation watcher compares its own
     * entry against this value.
     */
    private String password;
    private String comfirmpassword;
    private FingerprintHelper fingerprintManager;
    private boolean isFromFinger = false;

    /**
     * Both toolbar views are dereferenced directly in changeToolbar, so the layout must contain
     * these ids even though the fields are marked nullable.
     */
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;

    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;

    @OnClick(R.id.iv_title_back)
    public void onClick(View view){
        onBackPressed();
    }

    /**
     * A resIdMenu above zero shows that drawable as the menu icon; zero or less hides the icon.
     * onCreate passes R.drawable.ic_back, a positive resource id, so the icon is shown.
     */
    private void changeToolbar(String titleString,int resIdMenu){

        titleBarTv.setText(titleString);
        if(resIdMenu>0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(resIdMenu,getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{

            titleMenuImg.setVisibility(View.GONE);
        }
    }


    private void initView() {
        fingerprintManager = FingerprintHelper.from(this);
        isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(),"isSetPassword",false);
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText = (TextView) findViewById(R.id.passwordtext);
        newpasswordLayout = (RelativeLayout)findViewById(R.id.newpasswordlayout);
        comfirmLayout = (RelativeLayout)findViewById(R.id.comfirmlayout);
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswdEditText.isClear(s.length());
                // Only a length of exactly four schedules the switch. Deleting down to three and
                // typing a fourth character again schedules another delayed switch.
                if (s != null && s.length() == 4) {

                    // The delay leaves the last digit visible for 800 ms before the layout
                    // changes. RxJava's delay emits on its computation scheduler, so observeOn
                    // moves the view updates back to the main thread.
                    Observable.just(s.toString()).delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String passWd) throws Exception {
                            password = passWd;
                            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
                            newpasswordLayout.setVisibility(View.GONE);
                            comfirmLayout.setVisibility(View.VISIBLE);
                            // Makes the confirmation field focusable and takes focus, so the next
                            // digits typed go into it rather than the hidden first field.
                            mCheckPasswordEditText.setFocusable(true);
                            mCheckPasswordEditText.setFocusableInTouchMode(true);
                            mCheckPasswordEditText.isClear(0);
                            mCheckPasswordEditText.requestFocus(0);
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckPasswordEditText.isClear(s.length());
                if (s != null && s.length() == 4) {

                    // Same 800 ms pause and main-thread hop as the first field, so the fourth
                    // confirmation digit shows before the result is acted on.
                    Observable.just(s.toString()).delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String passWd) throws Exception {
                            comfirmpassword = passWd;
                            if (comfirmpassword.equals(password)) {
                                // A match stores the code under "password" and sets
                                // "isSetPassword" to true before the activity finishes.
                                PreferenceUtils.setString(getApplicationContext(),"password",comfirmpassword);
                                PreferenceUtils.setBoolean(getApplicationContext(),"isSetPassword",true);
                                // When isFromFinger is true, the flag just written is overwritten:
                                // it stays true only if fingerprint hardware is detected and at
                                // least one fingerprint is enrolled, and is false otherwise.
                                if(isFromFinger) {
                                    if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", true);
                                    } else {
                                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", false);
                                    }
                                }
                                finish();
                            } else {
                                ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
                                mCheckPasswordEditText.setText("");
                                mCheckPasswordEditText.isClear(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void startTimer() {
        stopTimer();
        mDisposable = RxTimer.time(500, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                // Gets the InputMethodManager through the first field's context and asks it to
                // show the keyboard for that field, with no flags.
                InputMethodManager manager = ((InputMethodManager) mPasswdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.showSoftInput(mPasswdEditText, 0);
            }
        });
    }

    private void stopTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pass_word;
    }

    /**
     * ButterKnife.bind must run before changeToolbar, which uses the bound title views. initView
     * runs last, once the toolbar is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setDrawable(InputPassWordActivity.this, this.getResources().getDrawable(com.dallatia.camviewplus.R.drawable.shape_statusbar_bg, getTheme()));

        ButterKnife.bind(this);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO_OPEN), R.drawable.ic_back);
        initView();
    }

    /**
     * Starts the keyboard timer each time the screen comes back. onStop stops it, so keyboard
     * requests are not made while the activity is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }
}
