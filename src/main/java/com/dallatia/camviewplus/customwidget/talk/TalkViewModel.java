/*
 * Drives two-way audio with a camera channel or its device, and exposes the state as observables
 * bound by the talk layout. setDeviceTalk must run first: it picks the DeviceTalk or ChannelTalk
 * implementation and chooses full duplex, which starts at once, or half duplex, which talks only
 * while the button is held. isTalking stops a second start, and stopTalk stops on an io thread and
 * resets state on the main thread. JSON status from the talk SDK ends the session on a close or
 * busy status, notifies listeners and shows a toast.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.utils.SpeakerModeUtils;
import com.dallatia.camviewplus.utils.SpeakerUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkViewModel implements TalkCallback {

    /**
     * Drawable resource ids the layout reads; talkSrc flips to the pressed icon while a
     * half-duplex talk is held.
     */
    public final ObservableInt talkSrc = new ObservableInt(R.drawable.ic_presstotalk);
    public final ObservableInt speakerSrc = new ObservableInt(R.drawable.ic_talk_speaker_on);
    public final ObservableField<String> talkDevName = new ObservableField<>("Device 001");
    public final ObservableBoolean showFullTalk = new ObservableBoolean(false);
    /**
     * Shown whenever speaker mode is closed or unavailable, and hidden while the speaker is on.
     */
    public final ObservableInt fullDuplexVisibility = new ObservableInt(View.GONE);

    private LiveVideoViewViewModel mVideoViewModel;

    private TalkFunction mTalkFunction;
    /**
     * Set on each start and cleared only in stopTalk's main-thread callback, so a second press
     * before that callback is ignored.
     */
    private boolean isTalking = false;
    /**
     * Set when the remote side closes or is busy during half duplex, so the later stop leaves the
     * live sound off.
     */
    private boolean isCloseHalfDuplexTalk = false;
    private OnTalkStatusCallback mOnTalkStatusCallback;

    private static final String TAG = "TalkViewModel";
    private static final String TALK_BUSY = "talk busy";
    private static final String TALK_CLOSE = "talk close";
    private boolean mDeviceTalk = false;

    @Inject
    public TalkViewModel() {
    }

    /**
     * Lets the layout attach a touch listener, such as onTouchListener, to an ImageView through an
     * onTouch attribute.
     */
    @BindingAdapter(value = {"onTouch"}, requireAll = false)
    public static void setOnTouchListener(ImageView imageView, View.OnTouchListener listener) {
        imageView.setOnTouchListener(listener);
    }

    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true for ACTION_DOWN keeps the gesture's later UP or CANCEL events coming
            // here, so release or a cancelled gesture reaches stopTalk.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startHalfDuplexTalk();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopTalk();
            }
            return true;
        }
    };

    /**
     * False when no video view model or channel is set; otherwise true for full-duplex or analogue
     * audio support.
     */
    private boolean isChannelFullTalk() {
        return mVideoViewModel != null && mVideoViewModel.getRsChannel() != null &&
                (mVideoViewModel.getRsChannel().isSupportFullDuplexTalk() || mVideoViewModel.getRsChannel().isAnalogueAudioTalk());
    }

    private boolean isFullDuplex(boolean isDeviceTalk) {
        return isDeviceTalk ? isSupportDeviceTalk() : isChannelFullTalk();
    }

    /**
     * A device counts only when present and connected; its own support flag decides after that.
     */
    private boolean isSupportDeviceTalk() {
        if (mVideoViewModel == null || mVideoViewModel.getRsChannel() == null ||
                mVideoViewModel.getRsChannel().getmDevice() == null ||
                !mVideoViewModel.getRsChannel().getmDevice().isConnected.get()) {
            return false;
        }
        return mVideoViewModel.getRsChannel().getmDevice().isSupportDeviceTalk();
    }

    /**
     * Unlike the half-duplex path, no preview is required here.
     */
    private void startFullDuplexTalk() {
        if (mVideoViewModel == null || isTalking) {
            return;
        }
        isTalking = true;
        isCloseHalfDuplexTalk = false;
        mVideoViewModel.setNeedOpenSound(false);
        startTalk();
    }

    private void startHalfDuplexTalk() {
        if (mVideoViewModel == null || mVideoViewModel.getRsPreview() == null || isTalking) {
            return;
        }
        isTalking = true;
        isCloseHalfDuplexTalk = false;
        mVideoViewModel.setNeedOpenSound(false);
        talkSrc.set(R.drawable.ic_presstotalk_on);
        startTalk();
    }

    /**
     * Returns whether the talk function started; a failure shows a toast chosen by device or
     * channel mode, and onTalkStart fires only on success. Before setDeviceTalk sets
     * mTalkFunction, nothing happens and false is returned.
     */
    private boolean startTalk() {
        boolean success = false;
        if (mTalkFunction != null) {
            success = mTalkFunction.start(mVideoViewModel.getRsChannel(), this);
            if (!success) {
                ToastUtils.showShort(mDeviceTalk ? R.string.LIVE_TALKER_OPEN_FAILED : R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED);
            }
            if (mOnTalkStatusCallback != null && success) {
                mOnTalkStatusCallback.onTalkStart(mDeviceTalk);
            }
        }
        return success;
    }

    /**
     * Ends the current talk; it returns at once when there is no video model, no talk function or
     * no talk in progress.
     */
    public void stopTalk() {
        if (mVideoViewModel == null || !isTalking || mTalkFunction == null) {
            return;
        }

        // For half-duplex channel talk with no preview, nothing is stopped and isTalking stays true.
        if (mDeviceTalk || showFullTalk.get() || mVideoViewModel.getRsPreview() != null) {
            // Stop the talk off the main thread, then update the state on the main thread
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    emitter.onNext(mTalkFunction.stop());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Clears isTalking whatever stop returned; live sound comes back only
                            // after a half-duplex talk the remote side did not close, and
                            // onTalkStop fires only when stop succeeded.
                            isTalking = false;
                            if (!showFullTalk.get() && !isCloseHalfDuplexTalk) {
                                mVideoViewModel.setNeedOpenSound(true);
                            }
                            talkSrc.set(R.drawable.ic_presstotalk);
                            if (!aBoolean) {
                                Logger.e(TAG, "close talk failed");
                            }
                            if (mOnTalkStatusCallback != null && aBoolean) {
                                mOnTalkStatusCallback.onTalkStop(mDeviceTalk);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Copies the device's current name into talkDevName; only the full-duplex setup calls this.
     */
    private void updateTalkDevName() {
        if (mVideoViewModel != null && mVideoViewModel.getRsChannel() != null) {
            talkDevName.set(mVideoViewModel.getRsChannel().getmDevice().deviceNameObservable.get());
        }
    }

    /**
     * When speaker mode is unavailable, shows the invalid icon and closes speaker mode; otherwise
     * resets the manager's mode and shows the speaker as on.
     */
    private void updateSpeakerMode() {
        if (!SpeakerModeUtils.isEnableSpeakerMode()) {
            speakerSrc.set(R.drawable.ic_talk_speaker_invalid);
            fullDuplexVisibility.set(View.VISIBLE);
            SpeakerUtils.getManager().closeSpeakerMode();
        } else {
            SpeakerUtils.getManager().resetSpeakMode();
            speakerSrc.set(R.drawable.ic_talk_speaker_on);
            fullDuplexVisibility.set(View.GONE);
        }
    }

    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        mVideoViewModel = liveVideoViewViewModel;
    }

    public void setOnTalkStatusCallback(OnTalkStatusCallback callback) {
        // Stores the callback whenever it differs from the current one; passing null clears it.
        if (mOnTalkStatusCallback == null || mOnTalkStatusCallback != callback) {
            this.mOnTalkStatusCallback = callback;
        }
    }

    @Override
    public void talkCallback(String status) {
        // The status may arrive on an SDK thread; emitting a single value switches to the main
        // thread before handling, and the emitted 1 is ignored.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> handleTalkCallback(status, integer));
    }

    private void handleTalkCallback(String status, Integer i) throws Exception {
        processTalkCallback(status);
    }

    /**
     * For {"status":"talk busy"} during half-duplex channel talk, isCloseHalfDuplexTalk becomes
     * true, onClose runs and the channel-busy toast shows. A talk close in full duplex goes
     * through onEndCall instead; any other status returns silently, and unparsable text only
     * prints a stack trace.
     */
    private void processTalkCallback(String status) {
        try {
            JSONObject object = new JSONObject(status);
            String statusString = object.optString("status");
            String result = "";
            if (TALK_CLOSE.equals(statusString)) {
                if (showFullTalk.get()) {
                    onEndCall();
                } else {
                    isCloseHalfDuplexTalk = true;
                    onClose();
                }
                result = mDeviceTalk ? Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_FAILED) : Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED);
            } else if (TALK_BUSY.equals(statusString)) {
                if (showFullTalk.get()) {
                    onEndCall();
                } else {
                    isCloseHalfDuplexTalk = true;
                    onClose();
                }
                result = mDeviceTalk ? Utils.getApp().getString(R.string.LIVE_TALKER_DEVICE_BUSY) : Utils.getApp().getString(R.string.LIVE_TALKER_CHANNEL_BUSY);
            } else {
                return;
            }
            ToastUtils.showShort(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before talk can start because it creates the talk function; each call replaces it
     * and decides full duplex again.
     */
    public void setDeviceTalk(boolean isDeviceTalk) {
        mDeviceTalk = isDeviceTalk;
        if (isDeviceTalk) {
            mTalkFunction = new DeviceTalk();
        } else {
            mTalkFunction = new ChannelTalk();
        }

        boolean fullDuplex = isFullDuplex(isDeviceTalk);
        showFullTalk.set(fullDuplex);
        // Full duplex starts immediately; half-duplex channel talk with a preview only turns live
        // sound back on until the button is pressed.
        if (fullDuplex) {
            startFullDuplexTalk();
        } else if (!isDeviceTalk) {
            if (mVideoViewModel != null && mVideoViewModel.getRsPreview() != null) {
                mVideoViewModel.setNeedOpenSound(true);
            }
        }

        // Full-duplex setup also refreshes the speaker state and device name, then posts event
        // code 3 with this view model.
        if (fullDuplex) {
            updateSpeakerMode();
            updateTalkDevName();
            EventBus.getDefault().post(new LiveTalkViewModelEvent(3, this));
            Logger.e(TAG, "talk timer start");
        }
    }

    /**
     * Notifies the status callback and posts event code 1 even without a video model; the
     * remaining steps need one. Full duplex posts code 2 and resets speaker mode when it is
     * unavailable, while half duplex restores the idle button icon.
     */
    public void onClose() {
        if (mOnTalkStatusCallback != null) {
            mOnTalkStatusCallback.onTalkClosed(mDeviceTalk);
        }
        EventBus.getDefault().post(new LiveTalkViewModelEvent(1, this));

        if (mVideoViewModel == null) {
            return;
        }

        if (showFullTalk.get()) {
            EventBus.getDefault().post(new LiveTalkViewModelEvent(2, this));
            if (!SpeakerModeUtils.isEnableSpeakerMode()) {
                SpeakerUtils.getManager().resetSpeakMode();
            }
        } else {
            if (talkSrc.get() == R.drawable.ic_presstotalk_on) {
                talkSrc.set(R.drawable.ic_presstotalk);
            }
        }
    }

    /**
     * stopTalk only schedules the stop, so onClose runs before the talk has actually stopped,
     * while isTalking is still true.
     */
    public void onEndCall() {
        EventBus.getDefault().post(new LiveTalkViewModelEvent(4, this));
        stopTalk();
        onClose();
    }

    /**
     * Toggles the speaker only when speaker mode is available: the off icon turns it on and hides
     * the full-duplex element, any other icon turns it off and shows that element.
     */
    public void onSpeaker() {
        if (!SpeakerModeUtils.isEnableSpeakerMode()) {
            return;
        }
        if (speakerSrc.get() == R.drawable.ic_talk_speaker_off) {
            speakerSrc.set(R.drawable.ic_talk_speaker_on);
            SpeakerUtils.getManager().openSpeakerMode();
            fullDuplexVisibility.set(View.GONE);
        } else {
            speakerSrc.set(R.drawable.ic_talk_speaker_off);
            SpeakerUtils.getManager().closeSpeakerMode();
            fullDuplexVisibility.set(View.VISIBLE);
        }
    }
}
