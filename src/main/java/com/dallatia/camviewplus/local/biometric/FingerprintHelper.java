/*
 * Wraps the platform fingerprint service. from() builds an instance for a context, the two checks
 * report sensor and enrolment, and authenticate() shows a non-cancellable dialog and starts a
 * scan. The signal and the dialog are kept in fields so that destroy() can stop both, whether
 * called from a dialog button or from outside. The caller's callback learns of a match, a failed
 * try, an error, or the choice of password or cancel.
 */
package com.dallatia.camviewplus.local.biometric;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import androidx.appcompat.app.AlertDialog;

import com.dallatia.camviewplus.R;

/**
 * The app lock's fingerprint check over the platform FingerprintManager: whether the device has a
 * sensor and an enrolled finger, and one authentication at a time, shown in a prompt that also
 * offers the app password instead.
 */
public class FingerprintHelper {

    private final Context mContext;
    private final FingerprintManager mManager;
    private CancellationSignal mCancellationSignal;
    private AlertDialog mDialog;

    public interface AuthenticationCallback {
        void onSucceeded();

        void onFailed();

        void onError(int code, String error);

        void onUsePassword();

        void onCancel();
    }

    private FingerprintHelper(Context context) {
        mContext = context;
        // getSystemService can return null where the service is absent; both checks guard against
        // that.
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static FingerprintHelper from(Context context) {
        return new FingerprintHelper(context);
    }

    public boolean isHardwareDetected() {
        return mManager != null && mManager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        // Enrolment is asked only after hardware is found, so a null manager never reaches this
        // call.
        return isHardwareDetected() && mManager.hasEnrolledFingerprints();
    }

    /** Starts listening for a finger until it matches, an error ends it, or the signal cancels it. */
    public void authenticate(CancellationSignal cancellationSignal, final AuthenticationCallback callback) {
        mCancellationSignal = cancellationSignal;
        // The dialog needs a live Activity. Any other context, or a finishing Activity, skips the
        // dialog, but the scan can still start.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.LOCALSETTING_FINGERPRINT_TITLE)
                    .setMessage(R.string.LOCALSETTING_FINGERPRINT_TOUCH)
                    .setCancelable(false)
                    .setPositiveButton(R.string.LOCALSETTING_FINGERPRINT_USE_PASSWORD, (d, w) -> {
                        destroy();
                        callback.onUsePassword();
                    })
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        destroy();
                        callback.onCancel();
                    })
                    .show();
        }
        // With no enrolled finger, the dialog may still be shown, but no scan starts. The callback
        // then hears nothing until a dialog button is pressed.
        if (!hasEnrolledFingerprints()) {
            return;
        }
        // No crypto object is passed, so the match is not tied to a key.
        mManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dismissDialog();
                callback.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected finger leaves the scan and the dialog running, so the user can try
                // again.
                callback.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Errors are passed on without closing the dialog; the caller decides whether to
                // call destroy().
                callback.onError(errorCode, errString == null ? null : errString.toString());
            }
        }, null);
    }

    /** Stops a running authentication and closes its prompt. */
    public void destroy() {
        // Cancelling only when the signal is not yet cancelled makes a second destroy() harmless.
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled()) {
            mCancellationSignal.cancel();
        }
        mCancellationSignal = null;
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even if the dialog was never shown, so a later authenticate() starts fresh.
        mDialog = null;
    }
}
