package com.dallatia.camviewplus.live;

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
 * One tile of the live grid: its render surface (added by the view model), the channel name and
 * the preview state (status text, or "opening" while the stream is opened).
 */
public class LiveVideoView extends RelativeLayout {
    private final LiveVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView mOpenGLSurfaceView;
    private final TextView mNameView;
    private final TextView mStatusView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public LiveVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mVideoViewModel = new LiveVideoViewViewModel(context, this);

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
                    mMainHandler.post(LiveVideoView.this::showState);
                }
            }
        };
        mVideoViewModel.channelName.addOnPropertyChangedCallback(callback);
        mVideoViewModel.statusText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.statusVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.progressVisible.addOnPropertyChangedCallback(callback);
        showState();
    }

    private void showState() {
        mNameView.setText(mVideoViewModel.getRsChannel() == null ? "" : mVideoViewModel.channelName.get());
        String status = mVideoViewModel.statusText.get();
        if (mVideoViewModel.statusVisible.get() && status != null && !status.isEmpty()) {
            mStatusView.setText(status);
        } else if (mVideoViewModel.progressVisible.get()) {
            mStatusView.setText("…");
        } else {
            mStatusView.setText("");
        }
    }

    public String getStatusShown() {
        return mStatusView.getText().toString();
    }

    public LiveVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return mOpenGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        mOpenGLSurfaceView = openGLSurfaceView;
    }
}
