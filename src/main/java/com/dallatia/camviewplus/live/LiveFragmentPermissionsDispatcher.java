/*
 * Gates LiveFragment's talk on the microphone permission. With the permission, talk starts at
 * once. Without it, the permission is requested, and the later result call picks doTalk or
 * doWithoutRecord.
 */
package com.dallatia.camviewplus.live;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Hand-written permission helper for LiveFragment: talk needs the microphone; the outcome goes to
 * its annotated methods (doTalk, doWithoutRecord).
 */
final class LiveFragmentPermissionsDispatcher {
    private static final String[] PERMISSION_DOTALK = new String[]{"android.permission.RECORD_AUDIO"};
    /**
     * Results with any other request code are ignored, so LiveFragment can pass all its permission
     * results here.
     */
    private static final int REQUEST_DOTALK = 3;

    private LiveFragmentPermissionsDispatcher() {
    }

    static void doTalkWithPermissionCheck(@NonNull LiveFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_DOTALK)) {
            target.doTalk();
        } else {
            target.requestPermissions(PERMISSION_DOTALK, REQUEST_DOTALK);
        }
    }

    static void onRequestPermissionsResult(@NonNull LiveFragment target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_DOTALK) {
            return;
        }
        // True only when every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.doTalk();
        } else {
            target.doWithoutRecord();
        }
    }
}
