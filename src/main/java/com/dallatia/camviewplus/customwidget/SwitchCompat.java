/*
 * Subclass of AppCompat's SwitchCompat that adds nothing beyond its three constructors, each
 * passing straight to the parent, so it can be named in layouts under the app's package.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's on/off switch (the AppCompat switch, in the app's colours).
 */
public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat {

    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
