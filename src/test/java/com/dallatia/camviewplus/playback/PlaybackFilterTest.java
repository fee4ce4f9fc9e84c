/*
 * Exercises two playback widgets without a device. RecordTypeAdapter sits in a RecyclerView inside
 * a bare Activity; it reports taps through the listener passed to it and marks the selected type
 * through data binding. ScalableTimebarView is driven by raw MotionEvents and reports times
 * through OnBarMoveListener.
 */
package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The record-type filter and the time bar of remote playback. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFilterTest {

    /** A tap reports the row's type; selecting a type highlights that row only. */
    @Test
    public void recordTypeFilterReportsAndMarksOneType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> clicked = new ArrayList<>();
        // Two types: -1 labelled All and 4 labelled Motion; taps are recorded in clicked through
        // the listener.
        RecordTypeAdapter adapter = new RecordTypeAdapter(R.layout.record_type_item, Arrays.asList(
                new RecordTypeAdapter.RecordTypeEntity(-1, "All"),
                new RecordTypeAdapter.RecordTypeEntity(4, "Motion")), activity, clicked::add);
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        activity.setContentView(recycler, new ViewGroup.LayoutParams(400, 800));
        // Measured and laid out at 400 by 800 px so both rows exist as children 0 and 1.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 400, 800);

        TextView motion = recycler.getChildAt(1).findViewById(R.id.record_type_label);
        assertEquals("Motion", motion.getText().toString());
        motion.performClick();
        assertEquals(Arrays.asList(4), clicked);

        adapter.setSelectedRecordType(4);
        // Selection is applied through data binding, which updates on a later frame; executing the
        // pending bindings on both rows makes the change visible now.
        androidx.databinding.DataBindingUtil.findBinding(recycler.getChildAt(1)).executePendingBindings();
        androidx.databinding.DataBindingUtil.findBinding(recycler.getChildAt(0)).executePendingBindings();
        assertTrue(motion.isSelected());
        assertFalse(((TextView) recycler.getChildAt(0).findViewById(R.id.record_type_label)).isSelected());
    }

    /** Dragging the bar moves the time under the cursor back and reports it when the drag ends. */
    @Test
    public void timebarReportsTheTimeScrolledTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScalableTimebarView bar = new ScalableTimebarView(activity);
        // Laid out 240 px wide with no measure pass; this width sets the scale a drag is converted
        // with.
        bar.layout(0, 0, 240, 60);
        bar.setMostLeftTimeInMillisecond(0);
        bar.setCurrentTimeInMillisecond(12 * 3600_000L);
        // Both start at -1, so a callback that never ran shows as -1: onBarMove sets index 0
        // during the move, and onBarMoveFinish sets index 1 on release.
        final long[] reported = {-1, -1};
        bar.setOnBarMoveListener(new ScalableTimebarView.OnBarMoveListener() {
            @Override
            public void onBarMove(long newTime) {
                reported[0] = newTime;
            }

            @Override
            public void onBarMoveFinish(long newTime) {
                reported[1] = newTime;
            }
        });
        long t = SystemClock.uptimeMillis();
        // Down at x 100, a move 10 px to the right, and up at the same place; all three events
        // share one down time.
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 30, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 110, 30, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 110, 30, 0));
        // 240 px show 24 h: 10 px to the right go back one hour
        assertEquals(11 * 3600_000L, reported[0]);
        // 12 h is 43,200,000 ms; going one hour back gives 39,600,000 ms, which is reported on
        // release and kept as the bar's current time.
        assertEquals(11 * 3600_000L, reported[1]);
        assertEquals(11 * 3600_000L, bar.getCurrentTimeInMillisecond());
    }
}
