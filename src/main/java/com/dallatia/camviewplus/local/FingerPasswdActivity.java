/*
 * Runs a fingerprint check each time the screen resumes and reports the outcome through the
 * activity result. A matched fingerprint gives RESULT_OK; no enrolled fingerprint, or choosing the
 * password option, gives RESULT_CANCELED. The FingerprintHelper and its CancellationSignal are
 * recreated in onResume, and the helper is destroyed in onPause. Authentication is therefore only
 * active while the screen is in the foreground.
 */
package com.dallatia.camviewplus.local;

import android.os.Bundle;
import android.os.CancellationSignal;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.local.biometric.FingerprintHelper;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class FingerPasswdActivity extends BaseActivity {

    private static final String TAG = "FingerPasswdActivity";
    private FingerprintHelper managerCompat;
    private CancellationSignal cancellationSignal;

    private void initView() {
        managerCompat = FingerprintHelper.from(this);
        if (!managerCompat.hasEnrolledFingerprints()) {
            intent2PassWordChange();
        }
        cancellationSignal = new CancellationSignal();
        // Failures, errors and cancellation leave the screen open. Only success or the password
        // choice end it.
        managerCompat.authenticate(cancellationSignal, new FingerprintHelper.AuthenticationCallback() {
            @Override
            public void onSucceeded() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onUsePassword() {
                intent2PassWordChange();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shared exit for the password route. The caller sees RESULT_CANCELED, the same code Android
     * reports for a back press.
     */
    private void intent2PassWordChange() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fingercomfirmpasswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        managerCompat.destroy();
    }
}
