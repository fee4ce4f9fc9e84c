/*
 * Builds one grid tile in code: a black RelativeLayout with a name line at the top left, a
 * centered status text and a bottom tool row, all driven by its own
 * RemotePlaybackVideoViewViewModel. The constructor registers one shared callback on the view
 * model's observable fields. Every change reruns showState, which rebuilds all texts and
 * visibilities from the current values. Tool taps call straight back into the view model. The
 * render surface is only stored through setOpenGLSurfaceView; this class never adds it to the
 * layout.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * One tile of the playback grid: its render surface (added by the view model), the channel name
 * with the play mode, and the playback state (status text, or "opening" while the stream opens).
 * Its tools: start again after the relay limit, switch the stream, the fisheye panel.
 */
public class RemotePlaybackVideoView extends RelativeLayout {
    private final RemotePlaybackVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView mOpenGLSurfaceView;
    private final TextView mNameView;
    private final TextView mStatusView;
    private final TextView mStartView;
    private final TextView mStreamView;
    private final TextView mFishEyeView;
    /**
     * Carries property callbacks fired on another thread over to the UI thread before any view is
     * touched.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RemotePlaybackVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // Created before the child views so the tool listeners and the callbacks below can refer
        // to it.
        mVideoViewModel = new RemotePlaybackVideoViewViewModel(context, this);

        mNameView = new TextView(context);
        mNameView.setTextColor(Color.WHITE);
        addView(mNameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mStatusView = new TextView(context);
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setGravity(Gravity.CENTER);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.addRule(CENTER_IN_PARENT);
        addView(mStatusView, statusParams);

        LinearLayout tools = new LinearLayout(context);
        mStartView = tool(context, tools, R.string.PLAYBACK_START_PLAY);
        mStartView.setOnClickListener(v -> mVideoViewModel.onClickStart());
        mStreamView = tool(context, tools, R.string.LIVE_STREAM_SUB);
        mStreamView.setOnClickListener(v -> mVideoViewModel.playbackChangeStream());
        mFishEyeView = tool(context, tools, R.string.PLAYBACK_FISHEYE);
        mFishEyeView.setOnClickListener(v -> mVideoViewModel.onClickFishEye());
        LayoutParams toolsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        toolsParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(tools, toolsParams);

        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A callback on the main thread updates at once; from any other thread the update
                // is posted and runs later in queue order.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showState();
                } else {
                    mMainHandler.post(RemotePlaybackVideoView.this::showState);
                }
            }
        };
        // playModeVisible is read in showState but not observed here, so a change to it alone
        // appears only at the next change of an observed field.
        mVideoViewModel.channelName.addOnPropertyChangedCallback(callback);
        mVideoViewModel.playModeText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.currentStatusText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.currentStatusVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.progressVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.recordImageVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.sleepStatusVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.doubleStreamToolsVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.mainStreamSelected.addOnPropertyChangedCallback(callback);
        mVideoViewModel.fishEyeToolsVisible.addOnPropertyChangedCallback(callback);
        // First render, so the tile shows the view model's starting values before any change
        // fires.
        showState();
    }

    /**
     * setPadding takes raw pixels, so 12 is pixels, not dp.
     */
    private static TextView tool(Context context, LinearLayout tools, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 12, 12, 12);
        tools.addView(view);
        return view;
    }

    private void showState() {
        // With no channel bound the name starts empty, even if channelName holds text.
        String name = mVideoViewModel.getRsChannel() == null ? "" : mVideoViewModel.channelName.get();
        if (mVideoViewModel.playModeVisible.get()) {
            // For example, channel "Cam1" with mode "X" gives "Cam1 X", and "Cam1 X REC" while
            // recording.
            name += " " + mVideoViewModel.playModeText.get();
        }
        mNameView.setText(mVideoViewModel.recordImageVisible.get() ? name + " REC" : name);
        String status = mVideoViewModel.currentStatusText.get();
        // A non-empty status text takes priority. A null or empty one falls through to the
        // ellipsis when progress is visible; otherwise the status area is blanked.
        if (mVideoViewModel.currentStatusVisible.get() && status != null && !status.isEmpty()) {
            mStatusView.setText(status);
        } else if (mVideoViewModel.progressVisible.get()) {
            mStatusView.setText("…");
        } else {
            mStatusView.setText("");
        }
        mStartView.setVisibility(mVideoViewModel.sleepStatusVisible.get() ? View.VISIBLE : View.GONE);
        mStreamView.setVisibility(mVideoViewModel.doubleStreamToolsVisible.get() ? View.VISIBLE : View.GONE);
        // The label names the stream being played: main when mainStreamSelected is true, else sub.
        mStreamView.setText(mVideoViewModel.mainStreamSelected.get() ? R.string.LIVE_STREAM_MAIN : R.string.LIVE_STREAM_SUB);
        mFishEyeView.setVisibility(mVideoViewModel.fishEyeToolsVisible.get() ? View.VISIBLE : View.GONE);
    }

    public TextView getFishEyeTool() {
        return mFishEyeView;
    }

    /** The stream tool: it switches the stream and shows the one played. */
    public TextView getStreamTool() {
        return mStreamView;
    }

    /** The name line (channel, play mode, REC while recording) and the status shown. */
    public String getStateShown() {
        // Joined with "|": a name "Cam1 REC" with status "…" gives "Cam1 REC|…".
        return mNameView.getText() + "|" + mStatusView.getText();
    }

    public RemotePlaybackVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        // Null until setOpenGLSurfaceView is called.
        return mOpenGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        mOpenGLSurfaceView = openGLSurfaceView;
    }
}
