/*
 * Holds one Intent and notifies every listener on each set, even when the same Intent is set
 * again; listeners read it back with getUpdateUI.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;

import androidx.databinding.BaseObservable;

/**
 * Carries the last UI update (an Intent whose action is an RSDefine.ActionEventType value) from
 * NotificationViewModel to the notification settings screen.
 */
public class UIUpdateObservable extends BaseObservable {
    private Intent updateUI;

    public Intent getUpdateUI() {
        return updateUI;
    }

    public void setUpdateUI(Intent updateUI) {
        this.updateUI = updateUI;
        notifyChange();
    }
}
