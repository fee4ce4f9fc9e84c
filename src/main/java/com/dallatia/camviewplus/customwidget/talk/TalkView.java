/*
 * Hosts the talk panel: inflates the talk_view layout through data binding into this frame, hands
 * the layout the TalkViewModel, and runs the talk_dev_time chronometer as an HH:mm:ss call timer.
 * startChronometer stamps a wall-clock base that the tick listener subtracts from the current time
 * on each tick, and stopChronometer halts ticking. Only the two-argument constructor sets up the
 * binding and the chronometer.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.TalkViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TalkView extends FrameLayout {

    private Context mContext;

    TalkViewBinding talkViewBinding;

    private Chronometer mChronometer;

    @Inject
    TalkViewModel viewModel;

    /**
     * Leaves the binding and mChronometer unset, so the chronometer methods need an instance built
     * by the other constructor.
     */
    public TalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkView(@NonNull Context context, TalkViewModel talkViewModel) {
        super(context);
        mContext = context;
        viewModel = talkViewModel;
        talkViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.talk_view, this, true);
        talkViewBinding.setViewModel(talkViewModel);

        mChronometer = findViewById(R.id.talk_dev_time);
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The base is a wall-clock time, so the elapsed time is shown as HH:mm:ss in UTC
                long elapsedTime = System.currentTimeMillis() - chronometer.getBase();
                // Formatting the difference as a UTC date turns, say, 3,725,000 ms into 01:02:05;
                // HH wraps after a day, so 25 hours shows as 01:00:00.
                Date date = new Date(elapsedTime);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                mChronometer.setText(simpleDateFormat.format(date));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps on the panel from reaching views behind it.
        return true;
    }

    public void resetChronometer() {
        stopChronometer();
        mChronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * A wall-clock base matches the System.currentTimeMillis subtraction in the tick listener.
     */
    public void startChronometer() {
        mChronometer.setBase(System.currentTimeMillis());
        mChronometer.start();
    }

    public void stopChronometer() {
        mChronometer.stop();
    }
}
