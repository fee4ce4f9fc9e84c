package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The remote playback screen, hosting {@link RemotePlayBackFragment}. Started from live with the
 * sticky ChannelEvent(16) carrying the channels to play, else it plays what was played last.
 * Taps are handed to the fragment, which hides the landscape tools.
 */
public class RemotePlayActivity extends AppCompatActivity {
    private RemotePlayBackFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_play);
        if (savedInstanceState != null) {
            mFragment = (RemotePlayBackFragment) getSupportFragmentManager().findFragmentById(R.id.remote_play_content);
            return;
        }
        mFragment = RemotePlayBackFragment.newInstance();
        ChannelEvent<List<RSChannel>> event = EventBus.getDefault().removeStickyEvent(ChannelEvent.class);
        if (event != null && event.getEventType() == 16) {
            new ViewModelProvider(this).get(RemotePlayViewModel.class).setPlayInfo(16, event.getData(), null, 0);
            mFragment.getArguments().putInt("playType", 16);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.remote_play_content, mFragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mFragment != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                mFragment.setTouchDown(ev.getRawX());
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                mFragment.setTouchUp(ev.getRawX(), ev.getRawY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
