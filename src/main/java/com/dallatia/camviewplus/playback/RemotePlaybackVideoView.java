package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * One tile of the playback grid: its render surface (added by the view model), the channel name
 * with the play mode, and the playback state (status text, or "opening" while the stream opens).
 */
public class RemotePlaybackVideoView extends RelativeLayout {
    private final RemotePlaybackVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView mOpenGLSurfaceView;
    private final TextView mNameView;
    private final TextView mStatusView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RemotePlaybackVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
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

        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showState();
                } else {
                    mMainHandler.post(RemotePlaybackVideoView.this::showState);
                }
            }
        };
        mVideoViewModel.channelName.addOnPropertyChangedCallback(callback);
        mVideoViewModel.playModeText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.currentStatusText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.currentStatusVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.progressVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.recordImageVisible.addOnPropertyChangedCallback(callback);
        showState();
    }

    private void showState() {
        String name = mVideoViewModel.getRsChannel() == null ? "" : mVideoViewModel.channelName.get();
        if (mVideoViewModel.playModeVisible.get()) {
            name += " " + mVideoViewModel.playModeText.get();
        }
        mNameView.setText(mVideoViewModel.recordImageVisible.get() ? name + " REC" : name);
        String status = mVideoViewModel.currentStatusText.get();
        if (mVideoViewModel.currentStatusVisible.get() && status != null && !status.isEmpty()) {
            mStatusView.setText(status);
        } else if (mVideoViewModel.progressVisible.get()) {
            mStatusView.setText("…");
        } else {
            mStatusView.setText("");
        }
    }

    /** The name line (channel, play mode, REC while recording) and the status shown. */
    public String getStateShown() {
        return mNameView.getText() + "|" + mStatusView.getText();
    }

    public RemotePlaybackVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return mOpenGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        mOpenGLSurfaceView = openGLSurfaceView;
    }
}
