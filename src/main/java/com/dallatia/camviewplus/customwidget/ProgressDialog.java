/*
 * A dialog styled with the ProgressDialog theme whose only content is a progress wheel. The extra
 * dismiss overload closes it and then shows a short toast.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ToastUtils;

import com.dallatia.camviewplus.R;

/**
 * The app's busy dialog: a spinning wheel on a dimmed screen.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        ProgressBar progressBar = new ProgressBar(context);
        // Gives the wheel a fixed id from the app's resources.
        progressBar.setId(R.id.progress_dialog_bar);
        setContentView(progressBar);
    }

    /** Closes the dialog and tells the user this message. */
    public void dismiss(String message) {
        dismiss();
        ToastUtils.showShort(message);
    }
}
