/*
 * Shows a dark grey frame with one centred white text view that mirrors its own view model's
 * stateText. A setting editor gets that view model through getVideoViewModel to pick the channel
 * and to start or stop the preview.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

/**
 * The preview view of a setting editor: it shows the state of its view model's preview (no frames
 * are decoded here).
 */
public class RemoteSettingVideoView extends FrameLayout {

    /**
     * The view model is created with the view and never replaced, so every caller of
     * getVideoViewModel gets the same instance for the view's whole life.
     */
    private final RemoteSettingVideoViewViewModel videoViewModel = new RemoteSettingVideoViewViewModel();

    public RemoteSettingVideoView(Context context) {
        this(context, null);
    }

    public RemoteSettingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        TextView stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        addView(stateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // post moves each text update onto the UI thread, because stateText may be set from
        // whatever thread calls the view model.
        videoViewModel.stateText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                post(() -> stateView.setText(videoViewModel.stateText.get()));
            }
        });
    }

    public RemoteSettingVideoViewViewModel getVideoViewModel() {
        return videoViewModel;
    }
}
