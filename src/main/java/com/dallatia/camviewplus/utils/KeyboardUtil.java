/*
 * Installs touch listeners across a view tree so that touching anywhere but a text field hides the
 * soft keyboard.
 */
package com.dallatia.camviewplus.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Hides the soft keyboard when the user touches outside a text field.
 */
public class KeyboardUtil {

    /** Sets the touch listener on the view and every child view that is not a text field. */
    public static void setupHideKeyBoard(View view) {
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view's own click and scroll
            // handling still runs. Any touch listener set earlier on the view is replaced.
            view.setOnTouchListener((v, event) -> {
                KeyboardUtils.hideSoftInput(v);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only children present now are covered; views added later need another call.
            for (int i = 0; i < group.getChildCount(); i++) {
                setupHideKeyBoard(group.getChildAt(i));
            }
        }
    }
}
