/*
 * A fluent wrapper around a plain Dialog. builder() inflates the layout, looks up the title,
 * message and two buttons, and creates the dialog. It must therefore run before any setter or
 * show, since they all use those fields. Both buttons start hidden; giving a button its text also
 * makes it visible and wires its click. Each setter returns this for chaining.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dallatia.camviewplus.R;

/**
 * A notice with a title, a message and up to two buttons; either button calls its listener and
 * closes the notice.
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mMsgView;
    private Button mPositiveButton;
    private Button mNegativeButton;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_layout, null);
        mTitleView = root.findViewById(R.id.alert_dialog_title);
        mMsgView = root.findViewById(R.id.alert_dialog_msg);
        mPositiveButton = root.findViewById(R.id.alert_dialog_positive);
        mNegativeButton = root.findViewById(R.id.alert_dialog_negative);
        // The buttons stay hidden until a button setter is called, so a notice with no such call
        // shows no buttons.
        mPositiveButton.setVisibility(View.GONE);
        mNegativeButton.setVisibility(View.GONE);
        // Styled with the app's CustomDialog theme; the content view is set here, once.
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        mDialog.setContentView(root);
        return this;
    }

    public AlertDialog setTitle(@StringRes int resId) {
        mTitleView.setText(resId);
        return this;
    }

    public AlertDialog setMsg(@StringRes int resId) {
        mMsgView.setText(resId);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(@StringRes int resId, final View.OnClickListener listener) {
        setButton(mPositiveButton, resId, listener);
        return this;
    }

    public AlertDialog setNegativeButton(@StringRes int resId, final View.OnClickListener listener) {
        setButton(mNegativeButton, resId, listener);
        return this;
    }

    private void setButton(Button button, @StringRes int resId, final View.OnClickListener listener) {
        button.setText(resId);
        button.setVisibility(View.VISIBLE);
        // The listener may be null. The dialog is dismissed after the listener runs either way, so
        // the listener need not close it.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            mDialog.dismiss();
        });
    }

    public void show() {
        mDialog.show();
    }
}
