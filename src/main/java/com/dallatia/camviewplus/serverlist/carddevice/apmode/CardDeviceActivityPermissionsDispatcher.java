/*
 * Gates showMainView behind fine location: if it is granted the view shows at once, otherwise the
 * system is asked with request code 5. The activity must forward its onRequestPermissionsResult
 * here so the outcome picks showMainView, showNeverAskDialog or showDenyDialog.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Hand-written permission helper for CardDeviceActivity that sends the location permission outcome
 * to its annotated methods.
 */
final class CardDeviceActivityPermissionsDispatcher {
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private static final int PERMISSION_REQUEST_CODE = 5;

    private CardDeviceActivityPermissionsDispatcher() {
    }

    static void showMainViewWithCheck(@NonNull CardDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.showMainView();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(@NonNull CardDeviceActivity target, int requestCode, int[] grantResults) {
        // Results of other requests are left alone.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.showMainView();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.showNeverAskDialog();
        } else {
            target.showDenyDialog();
        }
    }
}
