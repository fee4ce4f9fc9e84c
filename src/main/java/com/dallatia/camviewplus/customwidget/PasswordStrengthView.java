/*
 * Draws three equal bars separated by 4 dp gaps; setLevel clamps its input and redraws.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

/**
 * The strength scale under a password field: three bars, weak to strong; as many bars as the
 * level (0 to 3) are lit, in the level's colour.
 */
public class PasswordStrengthView extends View {

    /**
     * Index 0 is the unlit colour; indexes 1 to 3 colour the lit bars at that level.
     */
    private static final int[] LEVEL_COLORS = {R.color.password_strength_none, R.color.password_strength_weak,
            R.color.password_strength_medium, R.color.password_strength_strong};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLevel;

    public PasswordStrengthView(Context context) {
        this(context, null);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(int level) {
        // Clamped so the colour lookup stays in range: 5 becomes 3 and -1 becomes 0.
        mLevel = Math.max(0, Math.min(level, 3));
        invalidate();
    }

    public int getLevel() {
        return mLevel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = getResources().getDisplayMetrics().density * 4;
        // Two gaps sit between three bars. For example, a 300 px view at density 2 has 8 px gaps
        // and bars of 284/3 px each.
        float barWidth = (getWidth() - 2 * gap) / 3f;
        for (int i = 0; i < 3; i++) {
            float left = i * (barWidth + gap);
            // Bars below the level take the level's colour, so at level 2 the first two bars are
            // medium and the third is unlit.
            mPaint.setColor(ContextCompat.getColor(getContext(), LEVEL_COLORS[i < mLevel ? mLevel : 0]));
            canvas.drawRect(left, 0, left + barWidth, getHeight(), mPaint);
        }
    }
}
