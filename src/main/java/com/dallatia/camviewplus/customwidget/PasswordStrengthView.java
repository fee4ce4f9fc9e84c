package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

/**
 * The strength scale under a password field: three bars, weak to strong.
 */
public class PasswordStrengthView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordStrengthView(Context context) {
        this(context, null);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.framework_dialog_negative));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = getResources().getDisplayMetrics().density * 4;
        float barWidth = (getWidth() - 2 * gap) / 3f;
        for (int i = 0; i < 3; i++) {
            float left = i * (barWidth + gap);
            canvas.drawRect(left, 0, left + barWidth, getHeight(), mPaint);
        }
    }
}
