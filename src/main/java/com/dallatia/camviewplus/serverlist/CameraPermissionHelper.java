/*
 * Runs ServerListFragment.doCamera only when the camera permission is held. If it is held already,
 * doCamera runs at once; otherwise the fragment asks for it and must pass its permission result to
 * handleCameraPermissionResult, which then calls doCamera or doWithoutCamera.
 */
package com.dallatia.camviewplus.serverlist;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Hand-written permission helper for ServerListFragment: asks for the camera and sends the outcome
 * to its annotated methods.
 */
final class CameraPermissionHelper {
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    /**
     * Results with any other request code are ignored, so the fragment's other permission requests
     * need other codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    private CameraPermissionHelper() {
    }

    static void doCameraWithPermissionCheck(@NonNull ServerListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), CAMERA_PERMISSIONS)) {
            target.doCamera();
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    static void handleCameraPermissionResult(@NonNull ServerListFragment target, int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.doCamera();
            } else {
                target.doWithoutCamera();
            }
        }
    }
}
