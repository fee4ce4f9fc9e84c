/*
 * Black full-size view with centred white text showing the state of its own VideoViewModel,
 * updated whenever isPlaying or playMode changes.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

/**
 * The video area of RecordPlayActivity: it shows the player's state (playing, mode, stopped).
 */
public class RecordPlayVideoView extends RelativeLayout {

    private final VideoViewModel mVideoViewModel;
    private final TextView mStateView;

    public RecordPlayVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mStateView = new TextView(context);
        mStateView.setTextColor(Color.WHITE);
        mStateView.setGravity(Gravity.CENTER);
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Created here, one per view, with this view passed in; callers reach it through
        // getVideoViewModel.
        mVideoViewModel = new VideoViewModel(this);
        Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showState();
            }
        };
        // One listener serves both properties, since the text depends on each.
        mVideoViewModel.isPlaying.addOnPropertyChangedCallback(show);
        mVideoViewModel.playMode.addOnPropertyChangedCallback(show);
        // The listeners fire only on change, so the first state is shown now.
        showState();
    }

    public VideoViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    /** The state shown, e.g. "normal", "pause", "2 times faster" or "stopped". */
    public CharSequence getStateText() {
        return mStateView.getText();
    }

    private void showState() {
        // While not playing, the text is "stopped" whatever the mode; while playing, it is the
        // mode text.
        mStateView.setText(mVideoViewModel.isPlaying.get() ? mVideoViewModel.playMode.get() : "stopped");
    }
}
