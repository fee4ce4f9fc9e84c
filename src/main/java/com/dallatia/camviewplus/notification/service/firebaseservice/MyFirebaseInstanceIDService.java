/*
 * Reacts to Firebase registration-token refreshes by reading the current token and then, on the
 * main thread, asking GCMPushUtil to resynchronise push registration. onTokenRefresh posts the
 * work to a main-looper Handler. sendRegistrationToServer creates one GCMPushUtil on first use and
 * reuses it for the life of the service instance.
 */
package com.dallatia.camviewplus.notification.service.firebaseservice;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dallatia.camviewplus.notification.push.GCMPushUtil;
import com.dallatia.camviewplus.utils.AppLog;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    GCMPushUtil mGcmPushUtil;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread delivers
     * the refresh callback.
     */
    private Handler postHandler = new Handler(Looper.getMainLooper());

    /*===========================================================================
     * Overriding Methods ..
     *===========================================================================*/
    @Override
    public void onTokenRefresh() {
        //Get hold of the registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token exists, never its value.
        AppLog.error(TAG, "Refreshed token received: " + (refreshedToken != null));
        //Send the registration token to your server
            postHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendRegistrationToServer(refreshedToken);
                }
            });
    }

    /*===========================================================================
     * Private Internal Methods ..
     *===========================================================================*/
    private void sendRegistrationToServer(String token) {
        AppLog.error(TAG, "=========>> token received: " + (token != null));

        // The sync call receives only the application context, so the token itself is used just
        // for the null check in the log above.
        if (mGcmPushUtil == null)
            mGcmPushUtil = new GCMPushUtil();

        AppLog.error(TAG, "=============>> synchPushDev");
        mGcmPushUtil.syncVVPushDev(getApplicationContext());
    }
}
