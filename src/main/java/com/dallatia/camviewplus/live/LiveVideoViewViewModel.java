/*
 * Drives one live-preview tile: it binds an RSChannel to a PreviewSession and to an OpenGL surface
 * inside a LiveVideoView, and exposes Observable fields that the layout binds to for title, status
 * text, progress, sleep image and tool icons. setRsChannel attaches propertyCallback to channel
 * and device observables and registers on EventBus; online and sleep changes then start or stop
 * the stream through preview() and stopPreview(), while connection changes rewrite the status text
 * or the relay timer. Status strings from the SDK arrive through preview_callback and are passed
 * to the main looper by messageHandler before processPreviewStreamStatus parses them. In relay
 * mode, a one-second countdown from 600 shows the remaining time in the channel name and stops the
 * stream at zero. Taps are forwarded as LiveVideoViewViewModelEvent posts on EventBus, and
 * setMaxSize switches stream type and toolbar contents between tile and full-window use.
 */
package com.dallatia.camviewplus.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.customwidget.opengl.ZeroChannelEventListener;
import com.dallatia.camviewplus.functions.DeviceTestHelper;
import com.dallatia.camviewplus.functions.DeviceCommandHelper;
import com.dallatia.camviewplus.functions.FishEyeInterface;
import com.dallatia.camviewplus.functions.StreamTypeChanger;
import com.dallatia.camviewplus.functions.PreviewSession;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSChannelEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.MaxSizeStreamType;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.camviewplus.model.data.RSDefine.StreamType;
import com.dallatia.camviewplus.utils.ImageLoadUtils;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.StreamErrorUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.RecordHelper;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.ZeroChannelUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three interface methods that return an RSErrorCode (changeStreamType, fisheyePtzControl,
 * setFishEyeMode) all return rs_fail while no preview session is open, because each one ends up
 * calling into rsPreview.
 */
public class LiveVideoViewViewModel implements PreviewCallback, ZeroChannelEventListener, StreamTypeChanger, FishEyeInterface {
    private static final String TAG = "LiveVideoViewViewModel";
    /**
     * What values messageHandler dispatches on: a raw preview status string, or expiry of the
     * relay countdown.
     */
    public static final int MSG_PREVIEW_STATUS = 0;
    public static final int MSG_RELAY_TIMER_OVER = 1;
    /**
     * Relay budget in seconds; 600 seconds is first displayed by updateDeviceChannelName as
     * "[10:00]".
     */
    public static final int RELAY_LIMIT_SECONDS = 600;
    /**
     * Replaced by updateDeviceChannelName whenever a channel is set, cleared or renamed, or the
     * relay countdown ticks.
     */
    public final ObservableField<String> channelName = new ObservableField<>("No channel.");

    /**
     * 是否显示ptz图标
     */
    public  ObservableBoolean isPtzVisible = new ObservableBoolean(false);

    /**
     * 是否显示静音图标
     */
    public  ObservableBoolean isMuteVisible = new ObservableBoolean(false);

    /**
     * 工具视图是否显示
     */
    public ObservableBoolean toolsVisible = new ObservableBoolean(false);
    // 是否被选中
    private boolean selected = false;
    // 是否处于最大化
    private boolean maxSize = false;
    // 是否打开音频
    private boolean soundOpen = false;
    /**
     * Host view whose first child is the OpenGL surface that startVideoViewRender adds and
     * recycleGLSurfaceView removes.
     */
    private LiveVideoView videoView;
    private Context context;
    /**
     * Target of the sleep snapshot that showSleepStatus loads; supplied from outside through
     * setSleepIv.
     */
    private ImageView sleepIv;
    /**
     * Non-null while a preview session is open. preview() returns early while it is set, and
     * stopPreview clears it only when the session reports a successful stop, so a failed stop
     * keeps the old session and blocks a new one.
     */
    private PreviewSession rsPreview;
    private RSChannel rsChannel;
    /**
     * Stored and returned for callers; no logic in this class reads it.
     */
    private int position;
    /**
     * Five-second auto-hide timer for the tool icons, restarted by each showTools call.
     */
    private Disposable toolsTimer;
    private Disposable relayTimer;
    /**
     * Seconds left in the relay budget; 0 means no countdown is running, which also keeps
     * updateDeviceChannelName from appending a time.
     */
    private int relayCountdown = 0;
    /**
     * Read only when preview() opens a new session, so a change takes effect on the next start.
     */
    private boolean useHWDecode;
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PREVIEW_STATUS: {
                    // The raw JSON string captured by preview_callback.
                    String status = (String) msg.obj;
                    try {
                        // A malformed status is only logged; the tile state stays as it was.
                        processPreviewStreamStatus(status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
                case MSG_RELAY_TIMER_OVER:
                    // Runs only if a session is still open, so an expiry that arrives after a
                    // manual stop does nothing.
                    relayTimerOver();

                    break;
            }

        }
    };

    /**
     * 监听RSChannel 和 RSDevice中字段的变化，包含：
     * 1. RSChannel中的频道名称、灯光和警报状态、休眠 isSleep、离线 isOnline、对讲 isDevTalking
     * 2. RSDevice中的连接状态 isConnected、连接类型 mConnectionType、mMsgDevAllStatusReq
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Guards against callbacks that arrive after the channel was cleared.
            if (rsChannel == null) {
                return;
            }

            // 频道名称
            if (observable == rsChannel.devchnNameObservable) {
                updateDeviceChannelName();
            }
            // 强光灯状态
            if (observable == rsChannel.isFloodLightOn) {
                // The icon resource doubles as state: onClickAlert and onClickRbLight compare it
                // with the "off" drawable to decide what to request next.
                floodLightIconRes.set(rsChannel.isFloodLightOn.get() ? R.drawable.ic_flashlighton : R.drawable.ic_flashlightoff);
            }
            // 警报状态
            if (observable == rsChannel.isFloodAlertOn) {
                alertIconRes.set(rsChannel.isFloodAlertOn.get() ? R.drawable.ic_alerton : R.drawable.ic_alertoff);

            }
            // 红蓝灯状态
            if (observable == rsChannel.isRedBlueOn) {
                redBlueIconRes.set(rsChannel.isRedBlueOn.get() ? R.drawable.ic_rblighton : R.drawable.ic_rblight);

            }
            // 休眠状态
            if (observable == rsChannel.isSleep) {
                channelSleepStatusChange();
            }
            // 在线状态
            if (observable == rsChannel.isOnline) {
                // Going online can open a session, so the face overlay is re-evaluated right
                // after.
                channelOnlineStatusChange();
                updateShowFaceView();
            }
            // 对讲状态
            if (observable == rsChannel.isDevTalking) {
                changeDevTalkStatus();
            }

            // Everything below listens to device-level observables, which need a device object.
            if (rsChannel.getmDevice() == null) {
                return;
            }

            // Only the status text changes here, and only when the status view is already showing;
            // no stream is started. A connected wireless device with long power supply shows
            // offline for channel status 0 and no-pair for 1, leaving other values untouched;
            // without long power supply it always shows no-pair. A connected wired device and any
            // disconnected device show offline.
            if (observable == rsChannel.getmDevice().isConnected) {
                if (rsChannel.getmDevice().isConnected.get()) {
                    if (rsChannel.getmDevice().isWirelessDevice()) {
                        if (statusVisible.get()) {
                            if (rsChannel.isSupportLongPowerSupply()) {
                                if (rsChannel.getChannelStatus() == 0) {
                                    statusText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                                } else if (rsChannel.getChannelStatus() == 1) {
                                    statusText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                                }
                            } else {
                                statusText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                            }
                        }
                    } else {
                        if (statusVisible.get()) {
                            statusText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                        }
                    }
                } else {
                    if (statusVisible.get()) {
                        statusText.set(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                    }
                }
            }

            // The name is refreshed first so the relay suffix follows the new connection type; the
            // timer is only touched while a session is open and relay mode is enabled.
            if (observable == rsChannel.getmDevice().mConnectionType) {
                updateDeviceChannelName();
                if (rsPreview == null) {
                    return;
                }
                if (!ProductHolder.config.isEnableRelayMode()) {
                    return;
                }
                if (rsChannel.getmDevice().isNeedRelayLimited()) {
                    // startRelayTimer disposes any running timer, so each connection-type change
                    // restarts the full budget.
                    startRelayTimer();
                } else {
                    stopRelayTimer();
                }
            }

            if (observable == rsChannel.getmDevice().mMsgDevAllStatusReq) {

                updateShowFaceView();
            }
        }
    };
    /**
     * 显示是否休眠
     */
    public final ObservableBoolean sleepVisible = new ObservableBoolean(false);

    /**
     * 显示缓冲进度条
     */
    public final ObservableBoolean progressVisible = new ObservableBoolean(false);
    /**
     * 显示录像图标
     */
    public final ObservableBoolean recordImageVisible = new ObservableBoolean(false);
    /**
     * 显示PTZ图标
     */
    public final ObservableBoolean ptzToolVisible = new ObservableBoolean(false);
    /**
     * 是否显示0通道图标
     */
    public final ObservableBoolean zeroChannelToolVisible = new ObservableBoolean(false);
    /**
     * 是否显示Fisheye图标
     */
    public final ObservableBoolean fishEyeToolVisible = new ObservableBoolean(false);
    /**
     * 显示GoogleHome标
     */
    public final ObservableBoolean googleHomeToolVisible = new ObservableBoolean(false);
    /**
     * 显示AwsSmartHome图标
     */
    public final ObservableBoolean awsSmartHomeToolVisible = new ObservableBoolean(false);
    /**
     * 鱼眼按钮的切换状态，随鱼眼和对讲事件一起发送
     */
    public final ObservableBoolean talkEnabled = new ObservableBoolean(false);
    /**
     * 显示连接状态view
     */
    public final ObservableBoolean statusVisible = new ObservableBoolean(false);
    /**
     * 显示连接状态
     */
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * 显示警报图标
     */
    public final ObservableBoolean alertToolVisible = new ObservableBoolean(false);
    /**
     * 显示强光灯图标
     */
    public final ObservableBoolean floodLightToolVisible = new ObservableBoolean(false);
    /**
     * 显示跟红蓝灯图标
     */
    public final ObservableBoolean redBlueToolVisible = new ObservableBoolean(false);
    /**
     * 显示休眠图标
     */
    public final ObservableBoolean sleepIconVisible = new ObservableBoolean(false);
    /**
     * 显示通道语音图标
     */
    public final ObservableBoolean talkToolVisible = new ObservableBoolean(false);
    /**
     * 警报图标
     */
    public final ObservableInt alertIconRes = new ObservableInt(R.drawable.ic_alertoff);
    /**
     * 强光灯图标
     */
    public final ObservableInt floodLightIconRes = new ObservableInt(R.drawable.ic_flashlightoff);
    /**
     * 红蓝灯图标
     */
    public final ObservableInt redBlueIconRes = new ObservableInt(R.drawable.ic_rblight);

    /**
     * 设备对讲状态
     */
    public final ObservableBoolean devTalkActive = new ObservableBoolean(false);

    /**
     * 是否展示人脸框
     */
    public final ObservableBoolean faceViewVisible = new ObservableBoolean(false);

    /**
     * 是否正在预览
     */
    public final ObservableBoolean previewPlaying = new ObservableBoolean(false);

    /**
     * Channel and session are attached later through setRsChannel and startPlay.
     */
    public LiveVideoViewViewModel(Context context, LiveVideoView view) {
        this.context = context;
        this.videoView = view;
    }

    /**
     * The talking indicator requires the channel to be online as well, so going offline clears it
     * even if isDevTalking stays true.
     */
    private void changeDevTalkStatus() {
        if (rsChannel.isDevTalking.get() && rsChannel.isOnline.get()) {
            devTalkActive.set(true);
        } else {
            devTalkActive.set(false);
        }

    }

    /**
     * 通道在线/离线状态改变时，检查是否需要开流
     */
    private void channelOnlineStatusChange() {
        // Opens a session only if none exists; going offline stops any session and then replaces
        // the status with the offline text.
        if (rsChannel.isOnline.get()) {
            if (rsPreview == null) {
                startPlay();
            }
        } else {
            if (rsPreview != null) {
                stopPlay();
            }
            showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
            hideSleepStatus();
        }
    }

    /**
     * 通道休眠/唤醒状态改变时，检查是否需要开流
     */
    private void channelSleepStatusChange() {
        // The event carries the channel number and is posted before the stream stops. stopPlay
        // runs stopPreview with stopSleep true, because isSleep is already set, so a last frame is
        // captured to the wireless image path that showSleepStatus then loads; showSleepStatus
        // must follow stopPlay because stopPreview hides the sleep overlay.
        if (rsChannel.isSleep.get()) {
            EventBus.getDefault().post(new LiveVideoViewViewModelEvent(10, rsChannel.getModel().getChannelNO()));
            stopPlay();
            showSleepStatus();
        } else {
            hideSleepStatus();
            // startPlay passes false, so the sleep check in preview() is skipped on wake.
            startPlay();
        }
    }

    private void hideCurrentStatus() {
        statusVisible.set(false);
        statusText.set("");
    }

    private void hideProgress() {
        progressVisible.set(false);
    }

    private void hideRecordImageView() {
        recordImageVisible.set(false);
    }

    private void hideSleepStatus() {
        sleepVisible.set(false);
        sleepIconVisible.set(false);
    }

    /**
     * 隐藏工具图标
     */
    private void hideToolViews() {
        fishEyeToolVisible.set(false);
        googleHomeToolVisible.set(false);
        awsSmartHomeToolVisible.set(false);
        ptzToolVisible.set(false);
        zeroChannelToolVisible.set(false);
        talkToolVisible.set(false);
    }

    /**
     * Shows a status and returns without opening a session when there is no channel or device, a
     * session already exists, or the channel cannot be played; otherwise opens a PreviewSession
     * and binds it to the surface. With checkSleep set, a sleeping wireless channel shows the
     * sleep overlay instead.
     */
    private void preview(boolean checkSleep) {
        if (rsChannel == null) {
            return;
        }

        if (rsChannel.getmDevice() == null) {
            return;
        }

        if (rsPreview != null) {
            return;
        }

        // Clears any leftover status text and sleep overlay before deciding what to show for this
        // attempt.
        hideCurrentStatus();
        hideSleepStatus();

        AppLog.i(TAG, "[%s] online: %d %b", rsChannel.getmDevice().getModel().getAddress(),
                rsChannel.getModel().getChannelNO(), rsChannel.isOnline.get());
        if (rsChannel.getmDevice().isWirelessDevice()) {
            if (checkSleep && rsChannel.isSleep.get()) {
                showSleepStatus();
                return;
            }

            // Same status rules as the isConnected branch of propertyCallback: with long power
            // supply, channel status 0 shows offline and 1 shows no-pair; without it, no-pair.
            if (!rsChannel.isOnline.get() || !rsChannel.getmDevice().isConnected.get()) {
                if (rsChannel.isSupportLongPowerSupply()) {
                    if (rsChannel.getChannelStatus() == 0) {
                        showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                    } else if (rsChannel.getChannelStatus() == 1) {
                        showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                    } else {
                        // Any other channel status returns with nothing shown, since the status
                        // view was hidden above.
                        return;
                    }
                } else {
                    showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_NO_PAIR));
                }
                return;
            }
        } else {
            if (!rsChannel.isOnline.get() || !rsChannel.getmDevice().isConnected.get()) {
                showCurrentStatus(context.getResources().getString(R.string.LIVE_PLAY_CHANNEL_OFFLINE));
                return;
            }
        }

        boolean hasPermission = rsChannel.isHavePreviewPermission();
        if (hasPermission) {
            showProgress();
            // The session is stored before startPlay, so if startPlay fails rsPreview stays set,
            // the progress bar stays visible and later preview() calls return early until
            // stopPreview runs.
            rsPreview = new PreviewSession();
            StreamType streamType = switchStreamType();
            StreamType streamTypeAlter = streamType;
            // A tile uses switchStreamType's order (sub, then mobile, then main); in max size
            // streamTypeChange applies the full-window preference and may rewrite the channel's
            // stored stream type.
            if (maxSize) {
                streamTypeAlter = streamTypeChange();
            }
            RSErrorCode ret = rsPreview.startPlay(rsChannel, streamTypeAlter, this, useHWDecode);
            if (RSErrorCode.rs_success == ret) {
                // The surface is bound to the new session id, and both the channel-wide flag and
                // this tile's flag report playing.
                startVideoViewRender(rsPreview.getSessionid());
                rsChannel.isPreviewPlaying.set(true);
                previewPlaying.set(true);
            }
        } else {
            String noPermissionText = getContext().getResources().getString(R.string.LIVE_PTZ_NO_PERMISSION);
            showCurrentStatus(noPermissionText);
        }
    }

    private void previewCloseSound() {
        // soundOpen makes repeated open or close calls no-ops; it changes only when a session
        // exists to act on.
        if (!soundOpen) {
            return;
        }
        if (rsPreview == null) {
            return;
        }
        rsPreview.closeSound();
        soundOpen = false;
    }

    private void previewOpenSound() {
        if (soundOpen) {
            return;
        }
        if (rsPreview == null) {
            return;
        }
        rsPreview.openSound();
        soundOpen = true;
    }

    /**
     * Returns the capture path on success, or null without a session or on failure; the path is
     * the same wireless image path showSleepStatus loads.
     */
    private String previewSleepCapture() {
        if (rsPreview == null) {
            return null;
        }
        String imgName = CamViewUtils.getMediaWirelessFilePath(rsChannel, "IMAGE");
        RSErrorCode ret = RSErrorCode.rs_fail;
        try {
            ret = rsPreview.capture(imgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ret == RSErrorCode.rs_success) {
            return imgName;
        }
        return null;
    }

    /**
     * Removes the surface from the host and returns it to GLSurfaceViewPool, so the next
     * startVideoViewRender obtains one again from the pool.
     */
    private void recycleGLSurfaceView() {
        if (videoView.getOpenGLSurfaceView() != null) {
            videoView.removeView(videoView.getOpenGLSurfaceView());
            GLSurfaceViewPool.recycle(videoView.getOpenGLSurfaceView());
            videoView.setOpenGLSurfaceView(null);
        }
    }

    public void clear() {
        // Stopping comes first because stopPlay returns early once rsChannel is null.
        stopPlay();
        setRsChannel(null);
    }

    private void relayTimerOver() {
        if (rsPreview == null) {
            return;
        }

        // No capture is taken here; showSleepStatus follows stopPreview because stopPreview hides
        // the sleep overlay, and it loads whatever image was saved earlier.
        stopPreview(false);
        showSleepStatus();
    }

    /**
     * 发送预览事件
     *
     * @param what 事件类型
     */
    private void sendPreviewEvent(int what, Object obj) {
        // The three-argument constructor is used only when there is a payload.
        LiveVideoViewViewModelEvent event = (obj != null) ? (new LiveVideoViewViewModelEvent(what, this, obj))
                : (new LiveVideoViewViewModelEvent(what, this));
        EventBus.getDefault().post(event);
    }

    /**
     * Applies the full-window stream preference to the open session. MainSize selects main,
     * LastScenes reuses the channel's stored type, and any other value selects sub. For example,
     * LastScenes with a stored mobile type on a channel supporting only main and sub falls back
     * through switchStreamType to sub.
     */
    private void setStreamType() {
        if (rsChannel == null) {
            return;
        }
        if (rsChannel.getModel() == null) {
            return;
        }
        int streamIndex = PreferenceUtils.getInt(context, "configMaxSizeStreamType",
                ProductHolder.config.getDefaultStreamTypeInFullWindow());
        try {
            StreamType type = StreamType.SubStream;
            if (streamIndex == MaxSizeStreamType.MainSize.ordinal()) {
                type = StreamType.MainStream;
            } else if (streamIndex == MaxSizeStreamType.LastScenes.ordinal()) {
                if (rsChannel.getModel().getStreamType() == StreamType.MainStream.ordinal()) {
                    type = StreamType.MainStream;
                } else if (rsChannel.getModel().getStreamType() == StreamType.MobileStream.ordinal()) {
                    type = StreamType.MobileStream;
                } else {
                    type = StreamType.SubStream;
                }
            }

            if (!rsChannel.getSupportStreams().contains(type)) {
                type = switchStreamType();
            }
            // changeStreamType also stores the type on the channel model when the switch succeeds
            // and the preference is not defaultScenes.
            changeStreamType(type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showCurrentStatus(String status) {
        statusVisible.set(true);
        statusText.set(status);
    }

    /**
     * 显示缓冲进度条
     */
    private void showProgress() {
        // The early return skips a redundant set while buffering; the sleep icon is hidden because
        // the two must not show together.
        if (progressVisible.get()) {
            return;
        }
        progressVisible.set(true);
        sleepIconVisible.set(false);
    }

    private void showRecordImageView() {
        recordImageVisible.set(true);
    }

    private void showSleepStatus() {
        sleepVisible.set(true);
        sleepIconVisible.set(true);
        // Loads the snapshot that previewSleepCapture writes to the same wireless path when the
        // channel goes to sleep.
        String sleepImg = CamViewUtils.getMediaWirelessFilePath(rsChannel, "IMAGE");
        ImageLoadUtils.load(context, sleepImg, sleepIv);
    }

    /**
     * 启动中转限时计时器
     */
    private void startRelayTimer() {
        // Needs an open session, a channel and a relay-limited device; otherwise nothing is
        // started and any running timer is left as it is.
        if (rsPreview == null) {
            return;
        }

        if (rsChannel == null) {
            return;
        }

        if (!rsChannel.getmDevice().isNeedRelayLimited()) {
            return;
        }

        // Any running timer is disposed first, so repeated calls (such as a connection type
        // change) restart the full 600 second budget rather than stacking timers.
        stopRelayTimer();

        // Armed before the timer is created so that the first tick already has the full budget.
        relayCountdown = RELAY_LIMIT_SECONDS;
        relayTimer = RxTimer.interval(0, 1000, new RxTimer.TickListener() {
            @Override
            public void doNext(long t) {
                // The name is refreshed before the decrement, so the tick that reaches zero still
                // shows "[00:01]"; stopRelayTimer, reached through relayTimerOver and stopPreview,
                // then removes the suffix.
                updateDeviceChannelName();

                // 如果为0，啥都不用执行
                if (relayCountdown <= 0) {
                    return;
                }

                relayCountdown--;

                // 如果到时间了，那么发送强制关闭消息
                if (relayCountdown == 0) {
                    // Expiry is handed to messageHandler so that stopping the stream runs on the
                    // main looper.
                    Message msg = Message.obtain();
                    msg.what = MSG_RELAY_TIMER_OVER;
                    msg.obj = null;
                    messageHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 启动Tools隐藏计时器，计时器停止时隐藏
     */
    private void startToolsTimer() {
        // A new call cancels the pending hide, so each showTools call gives the icons a fresh 5000
        // ms.
        stopToolsTimer();
        toolsTimer = RxTimer.time(5000, new RxTimer.TickListener() {
            @Override
            public void doNext(long number) {
                hideTools();
            }
        });
    }

    /**
     * Tears down a session in a fixed order: optional sleep capture, then stop recording and sound
     * while the session is still alive, then unbind the surface, then stop the session. The UI
     * reset and surface recycling below run even when no session existed.
     */
    private void stopPreview(boolean stopSleep) {
        if (rsPreview != null) {
            if (stopSleep) {
                previewSleepCapture();
            }
            previewStopRecord();
            previewCloseSound();
            // An id of 0 hides the canvas and clears the zero-channel listener before the session
            // it was showing is stopped.
            startVideoViewRender(0);
            RSErrorCode ret = rsPreview.stopPlay();
            if (RSErrorCode.rs_success == ret) {
                rsPreview = null;
                previewPlaying.set(false);
            }
        }
        // The channel-wide playing flag is cleared even if stopPlay failed and rsPreview was kept.
        if (rsChannel != null)
            rsChannel.isPreviewPlaying.set(false);

        // 隐藏下按钮图标
        hideToolViews();
        hideProgress();
        hideCurrentStatus();
        hideSleepStatus();
        stopRelayTimer();

        // Recycling last means the next startVideoViewRender obtains a surface from the pool.
        recycleGLSurfaceView();
    }

    /**
     * 停止中转限时计时器
     */
    private void stopRelayTimer() {
        // Reset before the name refresh at the end, so updateDeviceChannelName drops the time
        // suffix.
        relayCountdown = 0;

        if (relayTimer != null && !relayTimer.isDisposed()) {
            relayTimer.dispose();
            relayTimer = null;
        }

        updateDeviceChannelName();
    }

    /**
     * 停止Tools隐藏计时器
     */
    private void stopToolsTimer() {
        if (toolsTimer != null && !toolsTimer.isDisposed()) {
            toolsTimer.dispose();
            toolsTimer = null;
        }
    }

    /**
     * Defaults to sub when there is no channel, the channel is offline or it reports no streams;
     * otherwise picks sub, then mobile, then main. For example, a list of only main and mobile
     * gives mobile.
     */
    private StreamType switchStreamType() {
        StreamType ret = StreamType.SubStream;
        if (rsChannel != null && rsChannel.isOnline.get()) {
            List<StreamType> streams = rsChannel.getSupportStreams();
            if (streams.size() > 0) {
                // 优先sub，其次mobile，最后main
                if (streams.contains(StreamType.SubStream)) {
                    ret = StreamType.SubStream;
                } else if (streams.contains(StreamType.MobileStream)) {
                    ret = StreamType.MobileStream;
                } else {
                    ret = StreamType.MainStream;
                }
            }
        }
        return ret;
    }

    private void updateChannelStreamType(StreamType streamType) {
        // Persists the choice on the channel model as the enum ordinal, which streamTypeChange and
        // setStreamType later read back.
        rsChannel.getModel().setStreamType(streamType.ordinal());
    }

    private void updateShowFaceView() {
        // Reset first so that an unselected tile, or one without a channel, always hides the
        // overlay; event 17 is sent only from the selected tile.
        faceViewVisible.set(false);
        if (selected && rsChannel != null) {
            boolean visible = rsChannel.isShowAi();
            faceViewVisible.set(visible);
            sendPreviewEvent(17, null);
        }

    }

    /**
     * Switches the live stream, then stores the type on the model only if the switch succeeded and
     * the preference is not defaultScenes, so in that mode the stored type never changes here.
     */
    @Override
    public RSErrorCode changeStreamType(StreamType type) throws JSONException {
        RSErrorCode errorCode = setStreamType(type);
        if (errorCode == RSErrorCode.rs_success && PreferenceUtils.getInt(context, "configMaxSizeStreamType",
                ProductHolder.config.getDefaultStreamTypeInFullWindow()) !=
                RSDefine.MaxSizeStreamType.defaultScenes.ordinal()) {
            updateChannelStreamType(type);
        }
        return errorCode;
    }

    @Override
    public RSErrorCode fisheyePtzControl(String action) {
        if (rsPreview == null) {
            return RSErrorCode.rs_fail;
        }
        return rsPreview.fisheyePtzControl(action);
    }

    public Context getContext() {
        return context;
    }

    public int getPosition() {
        return position;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public PreviewSession getRsPreview() {
        return rsPreview;
    }

    public LiveVideoView getVideoView() {
        return videoView;
    }

    /**
     * Hides the icons of the tool row and cancels the auto-hide timer; the alert, flood-light and
     * red-blue icons stay as they are, and setMaxSize(false) clears them separately.
     */
    public void hideTools() {
        toolsVisible.set(false);
        fishEyeToolVisible.set(false);
        awsSmartHomeToolVisible.set(false);
        googleHomeToolVisible.set(false);
        ptzToolVisible.set(false);
        zeroChannelToolVisible.set(false);
        talkToolVisible.set(false);
        stopToolsTimer();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Package-private setters that forward to the bound PTZ and mute observables.
     */
    void setPtzVisible(boolean isPtzVisable) {
        isPtzVisible.set(isPtzVisable);
    }
    void setMuteVisible(boolean isMuteVisible) {
        this.isMuteVisible.set(isMuteVisible);
    }

    /**
     * Delivered on the main thread by EventBus while this tile is registered, and only event type
     * 1 is handled. The event's own channel is not compared with rsChannel, so every registered
     * tile recomputes its icons from its own channel. Apart from the zero-channel and max-size
     * icons, icons are only turned on here, never off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAbilityChange(RSChannelEvent event) {
        if (event.getEventType() == 1) {
            // 根据通道能力显示工具图标
            if (toolsVisible.get()) {
                if (rsChannel.isPtz()) {
                    ptzToolVisible.set(true);
                }

                if (rsChannel.isFishEye()) {
                    fishEyeToolVisible.set(true);
                }

                if (rsChannel.isSupportChannelTalk()) {
                    talkToolVisible.set(true);
                }

                if (rsChannel.getmDevice().isSupportGoogleHome() || rsChannel.getmDevice().isSupportGoogleSmartHome()) {
                    googleHomeToolVisible.set(true);
                }

                if (rsChannel.getmDevice().isSupportGoogleHome() || rsChannel.getmDevice().isSupportAwsSmartHome()) {
                    awsSmartHomeToolVisible.set(true);
                }

                // The zero-channel icon shows only for channels that are not themselves the zero
                // channel.
                zeroChannelToolVisible.set(!rsChannel.isZeroChannel.get());

            }
            // Alert and light icons apply only to the maximized tile and are set on or off from
            // the abilities.
            if (maxSize) {
                // 根据ability显示或者隐藏警报、强光灯、红蓝灯
                floodLightToolVisible.set(rsChannel.isSupportFloodLight());
                redBlueToolVisible.set(rsChannel.isSupportRedBlueLight());
                alertToolVisible.set(rsChannel.isSupportAlert());
            }
        }

    }

    /**
     * The payload is the inverse of the icon state: true while the "off" drawable is showing.
     */
    public void onClickAlert() {
        if (rsPreview != null) {
            sendPreviewEvent(7,
                    (alertIconRes.get() == R.drawable.ic_alertoff ? true : false));
        }
    }

    public void onClickCast() {
        if (rsChannel != null) {
            sendPreviewEvent(16, rsChannel);
        }
    }

    public void onClickFishEye() {
        // The toggle flips even with no session, but the event is sent only when one is open;
        // onClickTalk also sends this value.
        talkEnabled.set(!talkEnabled.get());
        if (rsPreview == null) {
            return;
        }
        // 隐藏工具图标
        hideTools();
        sendPreviewEvent(0, talkEnabled.get());
    }

    public void onClickFling() {
        if (rsChannel != null) {
            sendPreviewEvent(18, rsChannel);
        }
    }

    public void onClickLight() {
        if (rsPreview == null) {
            return;
        }

        sendPreviewEvent(6, null);
    }

    /**
     * PTZ needs both an open session and PTZ permission; without permission a toast is shown and
     * the tools stay visible.
     */
    public void onClickPtz() {
        if (rsPreview == null) {
            return;
        }
        boolean hasPermission = rsChannel.isHavePTZPermission();
        if (!hasPermission) {
            ToastUtils.showShort(R.string.LIVE_PTZ_NO_PERMISSION);
            return;
        }
        // 隐藏工具图标
        hideTools();
        // 发送ptz事件
        sendPreviewEvent(3, null);
    }

    public void onClickRbLight() {
        if (rsPreview == null) {
            return;
        }

        // As with the alert, the payload is true while the "off" drawable is showing.
        sendPreviewEvent(21,
                redBlueIconRes.get() == R.drawable.ic_rblight ? true : false);
    }

    /**
     * Calls preview(false), so a tap starts playback even on a sleeping channel.
     */
    public void onClickStart() {
        sleepIconVisible.set(false);
        preview(false);
    }

    public void onClickStreamStatus() {

        if (rsPreview == null) {
            return;
        }

        // 隐藏工具图标
        hideTools();
        // 发送stream status事件
        sendPreviewEvent(5, null);
    }

    public void onClickTalk() {
        if (rsPreview == null) {
            return;
        }
        // 隐藏工具图标
        hideTools();
        sendPreviewEvent(9, talkEnabled.get());
    }

    @Override
    public void onDoubleTapZeroChannel(View view, int x, int y) {
        RemoteTestCallback remoteTestCallback = new RemoteTestCallback() {
            @Override
            public void remoteTestCallback(int i, String msg) throws JSONException {
                AppLog.d(TAG, "remoteTestCallback param: " + msg);
                if (336 == i) {
                    JSONObject jsonObject = new JSONObject(msg);
                    int previewMode = jsonObject.optInt("PreviewMode");
                    int splitModel = jsonObject.optInt("SplitMode");
                    JSONArray chnList = jsonObject.getJSONArray("ChnList");
                    int position = ZeroChannelUtils.getPositionInZeroChannel(view, x, y, splitModel);
                    JSONObject info = new JSONObject();
                    if (previewMode == 0) {
                        info.put("PreviewMode", 1);
                    } else {
                        info.put("PreviewMode", 0);
                    }
                    info.put("Channel", chnList.optInt(position));
                    AppLog.d(TAG, "send simple cmd: " + info.toString());
                    DeviceCommandHelper.sendSimpleCommand(rsChannel.getmDevice().getmConnection().getDeviceId(), 336, 0, info.toString());
                }
            }
        };
        String getCmd = "{}";
        DeviceTestHelper.remoteTest(rsChannel.getmDevice().getmConnection().getDeviceId(), 336, getCmd, remoteTestCallback);

    }

    /**
     * Saves to the first of the two paths from getMediaFilePath; returns that path on success, or
     * null without a session or on failure.
     */
    public String previewCapture() {
        if (rsPreview == null) {
            return null;
        }
        String[] imgNames = CamViewUtils.getMediaFilePath(rsChannel, "IMAGE");
        String imgName = imgNames[0];
        RSErrorCode ret = RSErrorCode.rs_fail;
        try {
            ret = rsPreview.capture(imgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ret == RSErrorCode.rs_success) {
            return imgName;
        }
        return null;
    }

    /**
     * The first two paths from getMediaFilePath are passed to RecordHelper; the channel's
     * recording flag and the record icon follow the result, and a toast reports either outcome.
     */
    public boolean previewStartRecord() {
        if (rsPreview == null) {
            return false;
        }

        String[] recordFileNames = CamViewUtils.getMediaFilePath(rsChannel, "VIDEO");
        RSErrorCode ret = RecordHelper.INSTANCE.startRecord(rsPreview, recordFileNames[0], recordFileNames[1]);
        if (ret == RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_START);
            rsChannel.isPreviewRecording.set(true);
            showRecordImageView();
            return true;
        } else {
            rsChannel.isPreviewRecording.set(false);
            ToastUtils.showShort(R.string.PLAYBACK_RECORD_EXCEPTION);
            return false;
        }
    }

    /**
     * The recording flag and icon are cleared only on success, so after a failed stop both stay
     * set while the failure toast is shown.
     */
    public void previewStopRecord() {
        if (rsPreview == null) {
            return;
        }

        if (!rsChannel.isPreviewRecording.get()) {
            return;
        }

        RSErrorCode ret = RecordHelper.INSTANCE.stopRecord(rsPreview);
        int strResId;
        if (ret == RSErrorCode.rs_success) {
            rsChannel.isPreviewRecording.set(false);
            hideRecordImageView();
            strResId = R.string.LIVE_SAVE_SUCCESS;
        } else {
            strResId = R.string.LIVE_SAVE_FAILED;
        }
        ToastUtils.showShort(strResId);
    }

    @Override
    public void preview_callback(String status) {
        if (rsPreview == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_PREVIEW_STATUS;
        msg.obj = status;
        messageHandler.sendMessage(msg);
    }

    /**
     * Reads the "status" field and acts on it: the first frame hides the progress bar and may
     * start the relay timer, open or close notices are only logged, and any other text is mapped
     * by StreamErrorUtils to a message; a non-empty message stops playback and is shown.
     */
    public void processPreviewStreamStatus(String status) throws JSONException {
        if (rsPreview == null) {
            return;
        }

        if (rsChannel.getmDevice() == null) {
            return;
        }

        AppLog.d(TAG, "[%s] preview status: %s channelNo: %d",
                rsChannel.getmDevice().getModel().getAddress(), StringUtils.replaceAllBlank(status), rsChannel.getModel().getChannelNO());
        JSONObject jsonObj = new JSONObject(status);
        String statusStr = jsonObj.getString("status");
        if ("network frame arrieved".equals(statusStr)) {
            hideProgress();
            // The null check keeps each frame from restarting the countdown, and startRelayTimer
            // still requires a relay-limited device.
            if (ProductHolder.config.isEnableRelayMode() && relayTimer == null) {
                startRelayTimer();
            }

        } else if ("start open stream".contains(statusStr)) {
            showProgress();
        } else if (("open stream success").equals(statusStr)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            AppLog.i(TAG, "===>>  Open stream success channelNo:"
                    + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().getModel().getAddress());
        } else if (("open stream failed").equals(statusStr)) {
            AppLog.i(TAG, "===>>  Open stream failed!");
        } else if (("preivew closed").equals(statusStr)) {
            if (rsChannel == null || rsChannel.getModel() == null) {
                return;
            }
            AppLog.i(TAG, "===>>  preivew closed channelNo:"
                    + rsChannel.getModel().getChannelNO() + "===dev: " + rsChannel.getmDevice().getModel().getAddress());
        } else {
            String errMsg = StreamErrorUtils.checkStreamError(statusStr, context);
            if (!errMsg.isEmpty()) {
                // Stopping first matters because stopPreview hides the status view; the error text
                // is shown after it.
                stopPlay();
                showCurrentStatus(errMsg);
            }

        }
    }

    protected void registerEvent() {
        // The check allows repeated calls, since EventBus rejects registering the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RSErrorCode setFishEyeMode(int mode) {
        if (rsPreview == null) {
            return RSErrorCode.rs_fail;
        }
        return rsPreview.setFishEyeMode(mode);

    }

    public void setMaxSize(boolean state) {
        // A call with the current state does nothing. Entering max size shows the tools and
        // applies the full-window stream preference; leaving hides all tool icons and, if the tile
        // is still selected, returns the live stream to switchStreamType's choice without storing
        // it on the model.
        if (maxSize == state) {
            return;
        }
        maxSize = state;

        if (state) {
            showTools();
            setStreamType();
        } else {
            hideTools();
            alertToolVisible.set(false);
            floodLightToolVisible.set(false);
            redBlueToolVisible.set(false);
            // 如果还是选中的状态，那么需要重新切换流
            if (selected) {
                StreamType type = switchStreamType();
                try {
                    setStreamType(type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setNeedOpenSound(boolean openSound) {
        // No session means no sound to change; soundOpen keeps its value.
        if (rsPreview == null) {
            return;
        }

        if (openSound) {
            previewOpenSound();
        } else {
            previewCloseSound();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Passing the current channel does nothing. Callbacks and EventBus registration move from the
     * old channel and device to the new one; the lists of observables for removal and addition
     * must stay matched, or callbacks stay attached to an old channel. Playback is not started or
     * stopped here, which is why clear() stops first.
     */
    public void setRsChannel(RSChannel channel) {
        if (rsChannel == channel) {
            return;
        }

        if (rsChannel != null) {
            rsChannel.devchnNameObservable.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodLightOn.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodAlertOn.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isRedBlueOn.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isSleep.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isOnline.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.isDevTalking.removeOnPropertyChangedCallback(propertyCallback);

            rsChannel.getmDevice().isConnected.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mConnectionType.removeOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mMsgDevAllStatusReq.removeOnPropertyChangedCallback(propertyCallback);
            unRegisterEvent();
        }

        rsChannel = channel;
        // Done after the swap so the title reflects the new channel, or the no-channel text for
        // null.
        updateDeviceChannelName();

        if (rsChannel == null) {
            hideCurrentStatus();
            hideSleepStatus();
        } else {
            rsChannel.devchnNameObservable.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodLightOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isFloodAlertOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isRedBlueOn.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isSleep.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isOnline.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.isDevTalking.addOnPropertyChangedCallback(propertyCallback);

            rsChannel.getmDevice().isConnected.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mConnectionType.addOnPropertyChangedCallback(propertyCallback);
            rsChannel.getmDevice().mMsgDevAllStatusReq.addOnPropertyChangedCallback(propertyCallback);
            // A new channel's talk and face states are evaluated at once instead of waiting for
            // their next change.
            changeDevTalkStatus();
            updateShowFaceView();
            registerEvent();
        }
    }

    public void setSelected(boolean selected) {
        // Only the selected tile can show the face overlay, so a change in selection re-evaluates
        // it.
        this.selected = selected;
        updateShowFaceView();
    }

    public void setSleepIv(ImageView sleepIv) {
        this.sleepIv = sleepIv;
    }

    /**
     * Clears the status text and switches the live stream only; unlike changeStreamType, the type
     * is not stored on the channel model.
     */
    public RSErrorCode setStreamType(StreamType type) throws JSONException {
        if (rsPreview == null) {
            return RSErrorCode.rs_fail;
        }

        hideCurrentStatus();
        return rsPreview.changeStreamType(rsChannel, type);
    }

    public void setUseHWDecode(boolean useHWDecode) {
        this.useHWDecode = useHWDecode;
    }

    /**
     * Needs an open session and a channel. Each icon in the tool row is turned on when the channel
     * or device supports it, but never turned off here, while the alert and light icons are set on
     * or off; the five-second auto-hide then starts.
     */
    public void showTools() {
        if (rsPreview == null) {
            return;
        }

        if (rsChannel == null) {
            return;
        }

        toolsVisible.set(true);

        if (rsChannel.isPtz()) {
            ptzToolVisible.set(true);
        }

        if (rsChannel.isFishEye()) {
            fishEyeToolVisible.set(true);
        }

        if (rsChannel.isSupportChannelTalk()) {
            talkToolVisible.set(true);
        }

        if (rsChannel.getmDevice().isSupportGoogleHome() || rsChannel.getmDevice().isSupportGoogleSmartHome()) {
            googleHomeToolVisible.set(true);
        }

        if (rsChannel.getmDevice().isSupportGoogleHome() || rsChannel.getmDevice().isSupportAwsSmartHome()) {
            awsSmartHomeToolVisible.set(true);
        }

        zeroChannelToolVisible.set(!rsChannel.isZeroChannel.get());

        floodLightToolVisible.set(rsChannel.isSupportFloodLight());
        redBlueToolVisible.set(rsChannel.isSupportRedBlueLight());
        alertToolVisible.set(rsChannel.isSupportAlert());
        startToolsTimer();
    }

    public void startPlay() {
        // Always called with the sleep check off, so a sleeping wireless channel is not held back
        // here.
        preview(false);
    }

    /**
     * Obtains a surface from the pool on first use and adds it at index 0 so it sits behind the
     * host's other children. A non-zero id shows the canvas and, on a zero channel, routes double
     * taps here; 0 hides it and detaches the listener.
     */
    public void startVideoViewRender(long previewId) {
        OpenGLSurfaceView mVideoCanvas = videoView.getOpenGLSurfaceView();
        if (mVideoCanvas == null) {
            mVideoCanvas = GLSurfaceViewPool.obtain(context);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            videoView.addView(mVideoCanvas, 0, relParams);
            videoView.setOpenGLSurfaceView(mVideoCanvas);
        }
        if (previewId != 0) {
            mVideoCanvas.setVisibility(View.VISIBLE);
            if (rsChannel.isZeroChannel.get()) {
                mVideoCanvas.setZeroChannelEventListener(this);
            }
        } else {
            mVideoCanvas.setVisibility(View.GONE);
            if (rsChannel.isZeroChannel.get()) {
                mVideoCanvas.setZeroChannelEventListener(null);
            }
        }
        mVideoCanvas.SetPreviewID(previewId);
    }

    /**
     * A capture is taken on the way down only while the channel is asleep, so a manual stop keeps
     * the previous sleep snapshot.
     */
    public void stopPlay() {
        if (rsChannel == null) {
            return;
        }

        stopPreview(rsChannel.isSleep.get());
    }

    /**
     * Picks the full-window stream and may rewrite the stored type. MainSize and SubSize store
     * their type when it differs; LastScenes maps stored 0, 1 or 2 to main, sub or mobile. For
     * example, SubSize on a channel supporting only main stores sub, finds sub unsupported, then
     * falls back to main and stores main.
     */
    public StreamType streamTypeChange() {
        if (rsChannel == null) {
            return StreamType.SubStream;
        }
        int streamIndex = PreferenceUtils.getInt(context, "configMaxSizeStreamType",
                ProductHolder.config.getDefaultStreamTypeInFullWindow());
        StreamType type = StreamType.SubStream;
        if (streamIndex == MaxSizeStreamType.MainSize.ordinal()) {
            type = StreamType.MainStream;
            if (rsChannel.getModel().getStreamType() != type.ordinal()) {
                updateChannelStreamType(type);
            }
        } else if (streamIndex == MaxSizeStreamType.SubSize.ordinal()) {
            type = StreamType.SubStream;
            if (rsChannel.getModel().getStreamType() != type.ordinal()) {
                updateChannelStreamType(type);
            }
        } else if (streamIndex == MaxSizeStreamType.LastScenes.ordinal()) {
            if (rsChannel.getModel().getStreamType() == 0) {
                type = StreamType.MainStream;
            } else if (rsChannel.getModel().getStreamType() == 1) {
                type = StreamType.SubStream;
            } else if (rsChannel.getModel().getStreamType() == 2) {
                type = StreamType.MobileStream;
            }
        }

        if (!rsChannel.getSupportStreams().contains(type)) {
            type = switchStreamType();
            updateChannelStreamType(type);
        }
        return type;
    }

    /**
     * 注销事件
     */
    protected void unRegisterEvent() {
        // The check allows calls from setRsChannel without knowing whether registration happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The "[mm:ss]" suffix needs an open session, a relay-limited device, a non-zero countdown and
     * relay mode enabled; 125 seconds left gives "[02:05]". In every other case the plain channel
     * name is shown.
     */
    public void updateDeviceChannelName() {
        if (rsChannel == null) {
            this.channelName.set(context.getResources().getString(R.string.LIVE_PLAY_NO_CHANNEL));
            return;
        }

        if (rsPreview != null && rsChannel.getmDevice().isNeedRelayLimited()) {
            if (relayCountdown != 0 && ProductHolder.config.isEnableRelayMode()) {
                this.channelName.set(rsChannel.devchnNameObservable.get() + String.format("[%02d:%02d]", relayCountdown / 60, relayCountdown % 60));
                return;
            }
        }

        this.channelName.set(rsChannel.devchnNameObservable.get());
    }
}
