/*
 * Shows the password-protection settings screen, with one switch for the numeric passcode, one for
 * fingerprint unlock, and a row for changing the passcode. Switch state is reread from preferences
 * on every resume, so whatever InputPassWordActivity or PassWordChangeActivity saved shows when
 * the user returns. Turning the passcode on or off is handed to those activities. Fingerprint is
 * turned on or off directly here once hardware, enrolment and an existing passcode are confirmed.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.local.biometric.FingerprintHelper;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class PassWordActivity extends BaseActivity {

    @BindView(R.id.switch_protect)
    @NonNull
    SwitchCompat protectSwitch;
    @BindView(R.id.finger_print)
    @NonNull
    SwitchCompat fingerSwitch;
    @BindView(R.id.layout_change_pwd)
    @NonNull
    LinearLayout changePwdLayout;
    @BindView(R.id.change_text)
    @NonNull
    TextView changeText;
    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;

    /**
     * Set when a started activity returns a result and cleared at the end of onResume; while it is
     * true, clicks on the protect switch are ignored. Android delivers onActivityResult before
     * onResume, so this covers the window between the two.
     */
    private boolean isGoBack = false;
    /**
     * Mirrors the isSetPassword preference, loaded in onCreate and refreshed in
     * initPassWordSwitch. It decides which activity the protect switch opens and whether
     * fingerprint can be enabled directly.
     */
    boolean isSetPassword = false;
    private boolean isSetFinger;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pass_word;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        isGoBack = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The change row is only clickable when a passcode is set, as arranged by initPassWordSwitch.
     * PassWordChangeActivity then runs in change mode, which first verifies the old code.
     */
    @OnClick({R.id.iv_title_menu, R.id.layout_change_pwd})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_title_menu) {
            onBackPressed();
        } else if (viewId == R.id.layout_change_pwd) {
            Intent intent = new Intent(this, PassWordChangeActivity.class);
            intent.putExtra("isClose", false);
            intent.putExtra("isChangePassword", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(), "isSetPassword", false);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO), R.drawable.ic_back);
    }

    private void changeToolbar(String center, int rightDrawable) {
        titleBarTv.setText(center);

        // A zero or negative resource id hides the title image instead of loading a drawable.
        if (rightDrawable <= 0) {
            titleMenuImg.setVisibility(View.GONE);
        } else {
            titleMenuImg.setImageDrawable(getResources().getDrawable(rightDrawable, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }
    }

    private void initPassWordSwitch() {
        isSetPassword = PreferenceUtils.getBoolean(this.getApplicationContext(), "isSetPassword", false);
        isSetFinger = PreferenceUtils.getBoolean(this.getApplicationContext(), "isSetFinger", false);
        FingerprintHelper mFingerprintHelper = FingerprintHelper.from(this);
        // Fingerprint shows as on only if the preference is set and the device still has enrolled
        // fingerprints. If all fingerprints are removed, the switch shows off while the stored
        // flag stays unchanged.
        if (isSetFinger && mFingerprintHelper.hasEnrolledFingerprints()) {
            fingerSwitch.setChecked(true);
        } else {
            fingerSwitch.setChecked(false);
        }
        if (isSetPassword) {
            protectSwitch.setChecked(true);
            changePwdLayout.setClickable(true);
            changeText.setTextColor(ColorUtils.getColor(R.color.textColor));
        } else {
            protectSwitch.setChecked(false);
            changePwdLayout.setClickable(false);
            changeText.setTextColor(ColorUtils.getColor(R.color.textDisable));
        }
        protectSwitch.setOnClickListener(onClickListener);
        fingerSwitch.setOnClickListener(onClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPassWordSwitch();
        isGoBack = false;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_protect:
                    if (isGoBack) {
                        return;
                    }
                    // With no passcode yet, InputPassWordActivity is opened to create one.
                    // Otherwise PassWordChangeActivity is opened with isClose, so entering the
                    // current code turns protection off. The request codes 1 and 0 are not told
                    // apart in onActivityResult.
                    if (!isSetPassword) {
                        Intent intent = new Intent(PassWordActivity.this, InputPassWordActivity.class);
                        PassWordActivity.this.startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(PassWordActivity.this, PassWordChangeActivity.class);
                        intent.putExtra("isClose", true);
                        PassWordActivity.this.startActivityForResult(intent, 0);
                    }
                    break;
                case R.id.finger_print:
                    FingerprintHelper mFingerprintHelper = FingerprintHelper.from(PassWordActivity.this);
                    // Reread from preferences rather than relying on the field, since another
                    // screen may have changed the flag.
                    isSetFinger = PreferenceUtils.getBoolean(PassWordActivity.this, "isSetFinger", false);
                    // Both failure branches force the stored flag and the switch back to off, so a
                    // tap on an unusable fingerprint switch never leaves it on.
                    if (!mFingerprintHelper.isHardwareDetected()) {
                        ToastUtils.showLong(R.string.LOCALSETTING_NO_SUPPORT_TOUCH_ID);
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                        fingerSwitch.setChecked(false);
                    } else if (!mFingerprintHelper.hasEnrolledFingerprints()) {
                        ToastUtils.showLong(R.string.LOCALSETTING_FINGERPRINT_NOT_SET);
                        fingerSwitch.setChecked(false);
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                    } else {
                        if (!isSetFinger) {
                            // Fingerprint requires a passcode. Without one, this activity's own
                            // intent is marked isFromFinger and redirected to
                            // InputPassWordActivity, carrying along any extras this screen was
                            // started with. The switch is not changed here; it is refreshed from
                            // preferences on return.
                            if (!isSetPassword) {
                                Intent intent = getIntent();
                                intent.putExtra("isFromFinger", true);
                                intent.setClass(PassWordActivity.this, InputPassWordActivity.class);
                                PassWordActivity.this.startActivity(intent);
                            } else {
                                PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", true);
                                fingerSwitch.setChecked(true);
                            }
                        } else {
                            // Turning fingerprint off needs no verification and leaves the
                            // passcode untouched.
                            PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                            fingerSwitch.setChecked(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
