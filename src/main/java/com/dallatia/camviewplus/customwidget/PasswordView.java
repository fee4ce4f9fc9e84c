/*
 * Starts with the password transformation and an eye drawable on the right. It switches between
 * hidden and shown text when a touch ends over the eye; all other touches go to normal edit-text
 * handling.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A password input: the text is hidden as typed, and a tap on the eye at its right end shows or
 * hides it again.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * False while the text is hidden; flipped on each tap of the eye.
     */
    private boolean mShowPassword;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(com.dallatia.camviewplus.R.drawable.framework_ic_eye, null), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables is the right-hand one.
        Drawable eye = getCompoundDrawables()[2];
        if (eye != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eye.getIntrinsicWidth()) {
            mShowPassword = !mShowPassword;
            setTransformationMethod(mShowPassword ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the switch.
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
