/*
 * Permission helper for StationDeviceActivity. requestLocationPermissions goes straight to
 * showMainView when fine location is already granted, or issues a system request under code 4.
 * handlePermissionResult is fed from onRequestPermissionsResult and maps that request's outcome to
 * showMainView, showNeverAskDialog or showDenyDialog.
 */
package com.dallatia.camviewplus.serverlist.stationdevice;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StationDevicePermissions {
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Results arriving with any other request code fall to the default branch and are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 4;
    private StationDevicePermissions() {
    }

    static void handlePermissionResult(@NonNull StationDeviceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showMainView();
                } else {
                    // After a denial, a false rationale flag means the user chose not to be asked
                    // again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                        target.showNeverAskDialog();
                    } else {
                        target.showDenyDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    static void requestLocationPermissions(@NonNull StationDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.showMainView();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }
}
