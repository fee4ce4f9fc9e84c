/*
 * Turns one entry of a dialog's action bar into a Button. The builder creates the action with its
 * text, icon, prop and listener, and DialogBuilder.show calls buildActionView once the button's
 * index is known. The built button is kept so getButton can reach it after the dialog is shown.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

/**
 * One button of a {@link CustomDialog}. Its prop sets how it looks: 0 is the positive (accent)
 * button, 2 the negative (grey) one. A click calls the action's listener with the dialog and the
 * button's index in the bar; closing the dialog is left to the listener.
 */
public class CustomDialogAction {

    /**
     * Receives the dialog the button belongs to and the button's index, counted from 0 with the
     * left action first when one is set.
     */
    public interface ActionListener {
        void onClick(CustomDialog dialog, int index);
    }

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mStr;
    private final int mActionProp;
    private final ActionListener mOnClickListener;
    /**
     * Null until buildActionView runs; a second call replaces it with a new Button.
     */
    private Button mButton;

    public CustomDialogAction(Context context, int iconRes, CharSequence str, int actionProp, ActionListener onClickListener) {
        mContext = context;
        mIconRes = iconRes;
        mStr = str;
        mActionProp = actionProp;
        mOnClickListener = onClickListener;
    }

    /**
     * Builds the button shown in the dialog's action bar at position index.
     */
    Button buildActionView(final CustomDialog dialog, final int index) {
        mButton = new Button(mContext);
        mButton.setText(mStr);
        mButton.setAllCaps(false);
        mButton.setGravity(Gravity.CENTER);
        // An iconRes of 0 means no icon; otherwise the drawable is placed left of the text.
        if (mIconRes != 0) {
            mButton.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        // Only prop 0 gets the positive colour; every other value, not just 2, is drawn in the
        // negative colour.
        mButton.setTextColor(ContextCompat.getColor(mContext,
                mActionProp == 0 ? R.color.framework_dialog_positive : R.color.framework_dialog_negative));
        // Width 0 with weight 1 makes the buttons of the bar share its width equally.
        mButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        changeButtonBackground(mButton, true);
        // With a null listener the button stays clickable but does nothing.
        mButton.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(dialog, index);
            }
        });
        return mButton;
    }

    public int getActionProp() {
        return mActionProp;
    }

    /**
     * The button of this action, once its dialog is shown.
     */
    public Button getButton() {
        return mButton;
    }

    /**
     * Shows the button as usable or greyed out.
     */
    public void changeButtonBackground(Button button, boolean enabled) {
        button.setBackgroundResource(enabled ? R.drawable.framework_dialog_button_bg
                : R.drawable.framework_dialog_button_disabled_bg);
    }
}
