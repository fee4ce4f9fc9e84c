/*
 * Wraps the platform seek bar's single change listener and forwards its three callbacks to an
 * OnSeekChangeListener, packing each progress change into a SeekParams. Optional tick labels are
 * painted on top after the normal drawing. The float setMax and setMin truncate toward zero before
 * calling the int versions.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar with a range set as min and max, reporting its moves to an
 * {@link OnSeekChangeListener}.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private OnSeekChangeListener mOnSeekChangeListener;
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mTickTexts;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTickPaint.setTextAlign(Paint.Align.CENTER);
        // Calls super because this view claims the platform listener slot for itself. A listener
        // passed later to setOnSeekBarChangeListener would replace this one and stop the
        // forwarding.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnSeekChangeListener != null) {
                    // A new SeekParams is built for every change, including changes made in code,
                    // which fromUser tells apart.
                    mOnSeekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnSeekChangeListener != null) {
                    mOnSeekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnSeekChangeListener != null) {
                    mOnSeekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    /** Labels drawn under the bar, spread evenly from its start to its end ("" for none). */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than two labels draws nothing, since the spacing below divides by the label count
        // minus one.
        if (mTickTexts == null || mTickTexts.length < 2) {
            return;
        }
        // Label size is a third of the view height, and baselines sit 2 px above the bottom. For
        // example, 5 labels on a 400 px bar with 20 px padding on each side are 90 px apart, at x
        // 20, 110, 200, 290 and 380.
        mTickPaint.setTextSize(getHeight() / 3f);
        float start = getPaddingLeft();
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) (mTickTexts.length - 1);
        for (int i = 0; i < mTickTexts.length; i++) {
            canvas.drawText(mTickTexts[i], start + step * i, getHeight() - 2, mTickPaint);
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mOnSeekChangeListener = listener;
    }

    public void setMax(float max) {
        setMax((int) max);
    }

    public void setMin(float min) {
        setMin((int) min);
    }
}
