/*
 * Builds one live tile in code: a black RelativeLayout with the channel name at the top left, a
 * centred status line and a bottom bar of tool buttons. The tile creates its own
 * LiveVideoViewViewModel and listens to its observable fields. Each change redraws the name and
 * status, or updates one tool, on the main thread. The render surface is only stored here, for
 * callers to set and get.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;

import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;

/**
 * One tile of the live grid: its render surface (added by the view model), the channel name, the
 * preview state (status text, or "opening" while the stream is opened) and, while the view model
 * shows them, the channel's tools (PTZ, stream, fisheye, talk, light, siren, red-blue light, cast,
 * fling).
 */
public class LiveVideoView extends RelativeLayout {
    private final LiveVideoViewViewModel mVideoViewModel;
    private OpenGLSurfaceView mOpenGLSurfaceView;
    private final TextView mNameView;
    private final TextView mStatusView;
    /**
     * Moves observable callbacks that arrive on other threads onto the main thread, where views
     * may be changed.
     */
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

        // One callback serves all four fields, so any change redraws the name and status together
        // from the current values.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    showState();
                } else {
                    // Off the main looper, the redraw is posted and later runs with the values
                    // current at that time.
                    mMainHandler.post(LiveVideoView.this::showState);
                }
            }
        };
        mVideoViewModel.channelName.addOnPropertyChangedCallback(callback);
        mVideoViewModel.statusText.addOnPropertyChangedCallback(callback);
        mVideoViewModel.statusVisible.addOnPropertyChangedCallback(callback);
        mVideoViewModel.progressVisible.addOnPropertyChangedCallback(callback);
        // Called once directly, so the tile shows the view model's state before any field changes.
        showState();
        addTools(context);
    }

    private void addTools(Context context) {
        LinearLayout tools = new LinearLayout(context);
        tools.setBackgroundColor(0x80000000);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(tools, params);
        LiveVideoViewViewModel vm = mVideoViewModel;
        // The bar itself follows toolsVisible, so hiding it hides every tool whatever that tool's
        // own flag says.
        bindTool(tools, vm.toolsVisible, null, 0);
        // Each button is added to the bar in this order and shown while its own flag is true. The
        // stream button shares toolsVisible with the bar.
        bindTool(addTool(tools, R.string.LIVE_TOOL_PTZ, vm::onClickPtz), vm.ptzToolVisible, null, 0);
        bindTool(addTool(tools, R.string.LIVE_TOOL_STREAM, vm::onClickStreamStatus), vm.toolsVisible, null, 0);
        bindTool(addTool(tools, R.string.LIVE_TOOL_FISHEYE, vm::onClickFishEye), vm.fishEyeToolVisible, null, 0);
        bindTool(addTool(tools, R.string.LIVE_TOOL_TALK, vm::onClickTalk), vm.talkToolVisible, null, 0);
        // The three toggles also watch an icon field. For example, the light button is selected
        // while floodLightIconRes holds ic_flashlighton and unselected for any other value.
        bindTool(addTool(tools, R.string.LIVE_TOOL_LIGHT, vm::onClickLight), vm.floodLightToolVisible, vm.floodLightIconRes, R.drawable.ic_flashlighton);
        bindTool(addTool(tools, R.string.LIVE_TOOL_SIREN, vm::onClickAlert), vm.alertToolVisible, vm.alertIconRes, R.drawable.ic_alerton);
        bindTool(addTool(tools, R.string.LIVE_TOOL_RBLIGHT, vm::onClickRbLight), vm.redBlueToolVisible, vm.redBlueIconRes, R.drawable.ic_rblighton);
        bindTool(addTool(tools, R.string.LIVE_TOOL_CAST, vm::onClickCast), vm.isPtzVisible, null, 0);
        bindTool(addTool(tools, R.string.LIVE_TOOL_FLING, vm::onClickFling), vm.isMuteVisible, null, 0);
    }

    private static TextView addTool(LinearLayout tools, int textId, Runnable onClick) {
        TextView tool = new TextView(tools.getContext());
        tool.setText(textId);
        tool.setTextColor(Color.WHITE);
        tool.setPadding(12, 12, 12, 12);
        tool.setOnClickListener(v -> onClick.run());
        tools.addView(tool);
        return tool;
    }

    /** Shows the tool while shown is true; a tool with an icon field is marked while it holds onIcon. */
    private void bindTool(android.view.View tool, ObservableBoolean shown, ObservableInt icon, int onIcon) {
        // Reads both fields each time, so one runnable serves changes to either of them.
        Runnable update = () -> {
            tool.setVisibility(shown.get() ? VISIBLE : GONE);
            if (icon != null) {
                tool.setSelected(icon.get() == onIcon);
            }
        };
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    update.run();
                } else {
                    mMainHandler.post(update);
                }
            }
        };
        shown.addOnPropertyChangedCallback(callback);
        if (icon != null) {
            icon.addOnPropertyChangedCallback(callback);
        }
        // Run once at bind time, so the tool starts in the right state instead of waiting for a
        // change.
        update.run();
    }

    private void showState() {
        // The name stays blank while no channel is set, whatever channelName holds.
        mNameView.setText(mVideoViewModel.getRsChannel() == null ? "" : mVideoViewModel.channelName.get());
        String status = mVideoViewModel.statusText.get();
        // Precedence: visible, non-empty status text first, then "…" while progress shows,
        // otherwise nothing. A visible but empty status falls through to the progress check.
        if (mVideoViewModel.statusVisible.get() && status != null && !status.isEmpty()) {
            mStatusView.setText(status);
        } else if (mVideoViewModel.progressVisible.get()) {
            mStatusView.setText("…");
        } else {
            mStatusView.setText("");
        }
    }

    public String getStatusShown() {
        // Returns the text on screen rather than the view model's status, so it follows the
        // precedence in showState.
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
