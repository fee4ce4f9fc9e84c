/*
 * Turns the raw press of an image button into one start/stop pair for a RepeatListener, keeping
 * the view's pressed look in step with the events it reports.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A PTZ button held down to move: pressing it reports onRepeat(view, false) (start), letting go
 * or sliding off reports onRepeat(view, true) (stop).
 */
public class RepeatImageView extends AppCompatImageView {

    public interface RepeatListener {
        void onRepeat(ImageView view, boolean isDown);
    }

    private RepeatListener mRepeatListener;

    public RepeatImageView(Context context) {
        super(context);
    }

    public RepeatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRepeatListener(RepeatListener repeatListener) {
        mRepeatListener = repeatListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or when disabled, the view falls back to the normal image view
        // handling, so ordinary click listeners still work.
        if (mRepeatListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        // getActionMasked keeps a second finger's pointer-down and pointer-up apart from
        // ACTION_DOWN and ACTION_UP, so those events land in the default branch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                mRepeatListener.onRepeat(this, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                mRepeatListener.onRepeat(this, true);
                return true;
            // Moves and other actions are consumed so the gesture stays with this view, but they
            // report nothing; each down sends one start and each up or cancel one stop.
            default:
                return true;
        }
    }
}
