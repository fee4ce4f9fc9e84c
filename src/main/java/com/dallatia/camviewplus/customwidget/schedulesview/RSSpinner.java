/*
 * Pairs an opened event with a closed event around the spinner's popup. performClick marks an open
 * as started and reports it, and the next time the window regains focus ends it. mOpenInitiated is
 * the only state, and it keeps focus changes that follow no click from reporting a close.
 */
package com.dallatia.camviewplus.customwidget.schedulesview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that tells when its list opens and closes (so the screen can restyle it).
 */
public class RSSpinner extends AppCompatSpinner {

    public interface OnSpinnerEventsListener {
        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);
    }

    private OnSpinnerEventsListener mListener;
    private boolean mOpenInitiated;

    public RSSpinner(Context context) {
        super(context);
    }

    public RSSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpinnerEventsListener(OnSpinnerEventsListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // Set before the listener runs and before the popup is shown, so the focus return that
        // follows this click counts as the close.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    /**
     * The list has closed once the spinner's window gets the focus back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mOpenInitiated && hasWindowFocus) {
            // Cleared first, so a later focus return with no click in between reports nothing.
            mOpenInitiated = false;
            if (mListener != null) {
                mListener.onSpinnerClosed(this);
            }
        }
    }
}
