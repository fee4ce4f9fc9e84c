/*
 * An EditText that hides its own text and cursor and paints four outlined boxes itself, with a dot
 * in the leading boxes. The number of dots comes from isClear, not from the text length, so the
 * caller must keep it in step with the input.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The four-digit entry of the app password: digits only, at most four, drawn as one box a digit
 * with a dot in each box already filled.
 */
public class PasswordEditText extends AppCompatEditText {

    public static final int PASSWORD_LENGTH = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mInputLength;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // Text colour 0 is fully transparent, so typed digits never show.
        setTextColor(0);
        setBackground(null);
        // Setting the alpha byte to 0xFF makes the hint colour opaque, so a translucent hint
        // colour still draws solid boxes and dots.
        mPaint.setColor(getCurrentHintTextColor() | 0xFF000000);
        mPaint.setStrokeWidth(2);
    }

    /** Shows length digits as entered; 0 shows all boxes empty. */
    public void isClear(int length) {
        // Stored apart from the text; onDraw counts dots from this value, not from getText().
        mInputLength = length;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so only these boxes are painted. Example: a width of 400
        // gives box 100, and box i spans from i*100+8 to (i+1)*100-8, an 8 px inset on each side.
        float box = getWidth() / (float) PASSWORD_LENGTH;
        float cy = getHeight() / 2f;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(i * box + 8, 8, (i + 1) * box - 8, getHeight() - 8, mPaint);
            if (i < mInputLength) {
                mPaint.setStyle(Paint.Style.FILL);
                // The dot radius is an eighth of the smaller of box width and view height, e.g.
                // box 100 and height 80 give a radius of 10.
                canvas.drawCircle(i * box + box / 2, cy, Math.min(box, getHeight()) / 8, mPaint);
            }
        }
    }
}
