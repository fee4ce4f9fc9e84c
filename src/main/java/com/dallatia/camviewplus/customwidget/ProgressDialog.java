package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.dallatia.camviewplus.R;

/**
 * The app's busy dialog: a spinning wheel on a dimmed screen.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.ProgressDialog);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setId(R.id.progress_dialog_bar);
        setContentView(progressBar);
    }
}
