/*
 * Keeps a fixed pool of VideoCoverRect slots set up by initRectMsg. A touch-down either selects
 * the first non-empty slot under the finger or claims the first empty slot, and later moves
 * stretch that slot between the down point and the finger. Device coordinates written into a
 * slot's relative fields stay pending until the view has a size, when applyRelative scales them
 * into view pixels; this runs on size change, on every draw and in getRectFList. The conversion
 * happens once and uses the template size current at that moment, so init must come before it.
 */
package com.dallatia.camviewplus.customwidget.videocoversetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The cover (privacy mask) editor over the preview: a number of cover areas, each drawn by a drag
 * on an empty part of the view; a tap selects an area, which deleteSelectRect clears. Areas are
 * kept in view pixels; the device's coordinates are these divided by the relative scale (view size
 * over the device's template size, given by init).
 */
public class VideoCoverSetView extends View {

    /**
     * Slots in index order; an empty rect is an unused slot, and mSelected refers to an index in
     * this list.
     */
    private final List<VideoCoverRect> mRectFList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default template size, used when init is never called or is given values that are not
     * positive.
     */
    private float mTemplateWidth = 704;
    private float mTemplateHeight = 576;
    /**
     * -1 means no area is selected.
     */
    private int mSelected = -1;
    private float mDownX;
    private float mDownY;
    /**
     * Slot being stretched by the current gesture. It is null when the touch began on an area or
     * when no slot was free.
     */
    private VideoCoverRect mDrawing;

    public VideoCoverSetView(Context context) {
        super(context);
    }

    public VideoCoverSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The device's template size: a device coordinate runs from 0 to these. */
    public void init(float templateWidth, float templateHeight) {
        // Sizes that are not positive are ignored and the previous value is kept, so the scale
        // never divides by zero.
        if (templateWidth > 0) mTemplateWidth = templateWidth;
        if (templateHeight > 0) mTemplateHeight = templateHeight;
        invalidate();
    }

    /** Makes count empty cover areas. */
    public void initRectMsg(int count) {
        // Discards all areas, including any pending device coordinates, and clears the selection
        // because the old indexes no longer apply.
        mRectFList.clear();
        for (int i = 0; i < count; i++) {
            mRectFList.add(new VideoCoverRect());
        }
        mSelected = -1;
        invalidate();
    }

    public List<VideoCoverRect> getRectFList() {
        // Converts pending device values first, so callers get rectangles in view pixels. The list
        // returned is the view's own, so changes to it show on the next draw.
        applyRelative();
        return mRectFList;
    }

    public float getRelativeScaleX() {
        // For example, a view 352 pixels wide over the default template of 704 gives 0.5. Before
        // layout the width is 0 and 1 is returned.
        return getWidth() > 0 ? getWidth() / mTemplateWidth : 1f;
    }

    public float getRelativeScaleY() {
        return getHeight() > 0 ? getHeight() / mTemplateHeight : 1f;
    }

    public void deleteSelectRect() {
        // Only empties the slot so the next drag can reuse it; the size of the list stays the
        // same.
        if (mSelected >= 0 && mSelected < mRectFList.size()) {
            mRectFList.get(mSelected).setEmpty();
            mSelected = -1;
            invalidate();
        }
    }

    /** Moves the device coordinates set on the areas into view pixels. */
    private void applyRelative() {
        // Without a size the scale would be 1 and areas would land at raw device values, so
        // conversion waits until layout.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        for (VideoCoverRect rect : mRectFList) {
            // Only empty slots with a positive pending size are converted, so a slot drawn by
            // touch is never overwritten. For example, relativeX 176 and width 352 on a 352-wide
            // view over 704 give left 88 and right 264.
            if (rect.isEmpty() && rect.relativeWidth > 0 && rect.relativeHeight > 0) {
                rect.set(rect.relativeX * getRelativeScaleX(), rect.relativeY * getRelativeScaleY(),
                        (rect.relativeX + rect.relativeWidth) * getRelativeScaleX(),
                        (rect.relativeY + rect.relativeHeight) * getRelativeScaleY());
                // Zeroing the pending size marks the conversion as done, so later calls do not
                // repeat it.
                rect.relativeWidth = 0;
                rect.relativeHeight = 0;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyRelative();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyRelative();
        for (int i = 0; i < mRectFList.size(); i++) {
            VideoCoverRect rect = mRectFList.get(i);
            // Empty slots are unused and are not drawn.
            if (rect.isEmpty()) continue;
            mPaint.setStyle(Paint.Style.FILL);
            // The selected area is filled translucent red and the others translucent black; each
            // then gets a white outline.
            mPaint.setColor(i == mSelected ? 0x99E53935 : 0x99000000);
            canvas.drawRect(rect, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            canvas.drawRect(rect, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger position is clamped to the view so an area never extends past its edges.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDrawing = null;
                mSelected = -1;
                // When areas overlap, the first non-empty area in the list that contains the point
                // is selected.
                for (int i = 0; i < mRectFList.size(); i++) {
                    if (!mRectFList.get(i).isEmpty() && mRectFList.get(i).contains(x, y)) {
                        mSelected = i;
                        break;
                    }
                }
                // With no area hit, the first empty slot is claimed for drawing. If every slot is
                // in use, mDrawing stays null and the drag does nothing.
                if (mSelected < 0) {
                    for (VideoCoverRect rect : mRectFList) {
                        if (rect.isEmpty()) {
                            mDrawing = rect;
                            break;
                        }
                    }
                }
                invalidate();
                // Consuming the down event is needed to receive the move and up events that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDrawing != null) {
                    // Min and max let the drag go in any direction: a down at (100,80) with the
                    // finger at (40,120) gives left 40, top 80, right 100, bottom 120. A tap with
                    // no movement leaves the slot empty, so the slot stays free.
                    mDrawing.set(Math.min(mDownX, x), Math.min(mDownY, y), Math.max(mDownX, x), Math.max(mDownY, y));
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
