/*
 * Text view that shows a time joined from three strings.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A time of day shown as hours, minutes and seconds, "hh:mm:ss".
 */
public class TimeView extends AppCompatTextView {

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Parts are joined as given, with no padding: "9", "5", "0" shows "9:5:0", so callers pass
     * two-digit strings to get the hh:mm:ss form.
     */
    public void setTime(String hour, String minute, String second) {
        setText(hour + ":" + minute + ":" + second);
    }
}
