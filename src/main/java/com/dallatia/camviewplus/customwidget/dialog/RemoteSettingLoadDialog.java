/*
 * A dialog with the ProgressDialog style whose content is inflated from remote_setting_load_dialog
 * at construction; callers only show and dismiss it.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.dallatia.camviewplus.R;

/**
 * Shown while a remote setting is read from or written to the device.
 */
public class RemoteSettingLoadDialog extends Dialog {

    public RemoteSettingLoadDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setContentView(LayoutInflater.from(context).inflate(R.layout.remote_setting_load_dialog, null));
    }
}
