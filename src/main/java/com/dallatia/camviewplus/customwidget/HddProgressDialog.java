/*
 * A non-cancelable dialog whose bar and percent text are both set by setProgress, starting at 0.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

/**
 * Shows how far a disk format has come, as a bar and a percentage.
 */
public class HddProgressDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mPercentText;

    public HddProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.hdd_progress_dialog, null);
        mProgressBar = root.findViewById(R.id.hdd_progress_bar);
        mPercentText = root.findViewById(R.id.hdd_progress_text);
        setContentView(root);
        // Back presses and outside taps do not close it, so the owner must dismiss it.
        setCancelable(false);
        setProgress(0);
    }

    /**
     * The format progress, 0 to 100.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // The number is shown as given with a percent sign, so 42 shows as 42%; the bar takes the
        // same value.
        mPercentText.setText(progress + "%");
    }
}
