/*
 * Hosts the playback fragment and seeds the activity-scoped RemotePlayViewModel from a sticky bus
 * event on first creation. It also forwards raw touch positions to the fragment and attaches a
 * full-screen overlay for snapshots on demand. On recreation it looks up the existing fragment and
 * does not seed the view model again.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.SnapShotLayoutHost;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The remote playback screen, hosting {@link RemotePlayBackFragment}. Started from live with the
 * sticky ChannelEvent(16) carrying the channels to play (17 from an alarm, with its time and alarm
 * type in the intent), else it plays what was played last.
 * Taps are handed to the fragment, which hides the landscape tools; a snapshot flies over the
 * whole screen.
 */
public class RemotePlayActivity extends AppCompatActivity implements SnapShotLayoutHost {
    private RemotePlayBackFragment mFragment;
    private FrameLayout mSnapShotLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_play);
        // Created once per activity; it is attached to the content view only by addSnapShotLayout.
        mSnapShotLayout = new FrameLayout(this);
        if (savedInstanceState != null) {
            mFragment = (RemotePlayBackFragment) getSupportFragmentManager().findFragmentById(R.id.remote_play_content);
            // An early return skips the sticky event, which the first creation already removed.
            return;
        }
        mFragment = RemotePlayBackFragment.newInstance();
        // removeStickyEvent consumes the event, so it is delivered only once. When it is absent or
        // of another type, the view model keeps its defaults: an empty channel list and a null
        // time.
        ChannelEvent<List<RSChannel>> event = EventBus.getDefault().removeStickyEvent(ChannelEvent.class);
        if (event != null && (event.getEventType() == 16 || event.getEventType() == 17)) {
            // 17 (an alarm, from MainActivity): from the alarm's time, with its alarm type
            PlaybackDateTime time = event.getEventType() == 17
                    ? PlaybackDateTime.dataTimeFromString(TimeUtils.getAlarmDate(getIntent().getLongExtra("alarmTime", 0))) : null;
            // For type 17 the long alarmTime extra (0 if missing) becomes a date string and is
            // parsed. For 16 the time stays null. The alarmType extra defaults to 0.
            new ViewModelProvider(this).get(RemotePlayViewModel.class).setPlayInfo(event.getEventType(), event.getData(), time,
                    getIntent().getIntExtra("alarmType", 0));
            // The event type also reaches the fragment as its playType argument, written before
            // the transaction commits.
            mFragment.getArguments().putInt("playType", event.getEventType());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.remote_play_content, mFragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch positions are read before normal dispatch, and the event is still passed on, so
        // the fragment sees every down and up even when a child consumes it.
        if (mFragment != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mFragment.setTouchDown(ev.getRawX());
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                mFragment.setTouchUp(ev.getRawX(), ev.getRawY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        return mSnapShotLayout;
    }

    @Override
    public void addSnapShotLayout() {
        // Detaching first means the overlay is never added while it still has a parent, which
        // addView would reject.
        removeSnapShotLayout();
        ((ViewGroup) findViewById(android.R.id.content)).addView(mSnapShotLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void removeSnapShotLayout() {
        // Snapshot children are cleared even when the overlay is not attached.
        mSnapShotLayout.removeAllViews();
        if (mSnapShotLayout.getParent() != null) {
            ((ViewGroup) mSnapShotLayout.getParent()).removeView(mSnapShotLayout);
        }
    }
}
