/*
 * Drives the live preview screen through data binding. Clicks on devices, groups and channels
 * become channel lists that replace what the LiveGridAdapter plays. Toolbar actions such as
 * capture, record, sound, split, talk, lights, renaming and alarms work on the tile held in
 * selectedVideoView and do nothing when no tile is selected. Shared state (isMuted, split,
 * isDeviceTalking, the LiveViewState icons) is written by these actions and by the talk callbacks,
 * and is read back whenever the selection changes. The grid adapter and load interface must be set
 * before use, and EventBus delivery needs registerEvent, undone by unRegisterEvent.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.OnTalkStatusCallback;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.AlarmSettings;
import com.dallatia.camviewplus.functions.DeviceFunctions;
import com.dallatia.camviewplus.live.cast.CastListener;
import com.dallatia.camviewplus.live.group.GroupItemClickListener;
import com.dallatia.camviewplus.live.pair.PairActivity;
import com.dallatia.camviewplus.live.pair.PairStationDeviceActivity;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.FloodLightUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.SpeakerUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.api.SystemGeneralApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four listener interfaces so the device list, the group list, the grid and the talk
 * widget all call back into one object. It also sends and receives LiveVideoViewViewModelEvent
 * over the default EventBus, and receives RSDeviceEvent.
 */
public class LiveViewModel extends BaseObservable implements LiveItemListener, GroupItemClickListener, LiveGridListener, OnTalkStatusCallback {

    private static final String TAG = "LiveViewModel";
    public final ObservableBoolean isIndicatorVisible = new ObservableBoolean(false);
    /**
     * Written only by pageIndexChanged as a one-based page over the page count, so "1/1" holds
     * until the grid reports its pages.
     */
    public final ObservableField<String> pageText = new ObservableField<>("1/1");
    /**
     * The tile that toolbar actions apply to. selectedView swaps it and moves the sound, PTZ,
     * mute, size and preview callback state from the old tile to the new one.
     */
    public final ObservableField<LiveVideoViewViewModel> selectedVideoView = new ObservableField<>();
    public final ObservableField<Integer> windowIndex = new ObservableField<>(0);
    /**
     * onTalk sets a hint here and doTalk clears it back to the empty string.
     */
    public final ObservableField<String> talkHint = new ObservableField<>("");
    /**
     * Mirrored onto the selected tile's PTZ visibility, both when toggled in changeCastState and
     * whenever selectedView picks a new tile.
     */
    public final ObservableBoolean castEnabled = new ObservableBoolean(false);
    /**
     * Mirrored onto the selected tile's mute-control visibility, both in changeFlingState and in
     * selectedView.
     */
    public final ObservableBoolean flingEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isEmptyState = new ObservableBoolean(false);
    /**
     * Set true only by onTalkStart for device talk and cleared by onTalkStop. While it is true,
     * canDispatchTouchEvent refuses grid touches, and deviceItemClick and tryCloseTalking stop the
     * talk first.
     */
    public boolean isDeviceTalking = false;
    /**
     * Only closeChannelTalk clears this in the code shown. tryCloseTalking uses it to choose which
     * talk to stop.
     */
    public boolean isChannelTalking = false;
    /**
     * Starts muted. onSound flips it, and selectedView, playByOneChannel, setTalkToolStatus and
     * previewPlayingCallback all apply it to the tile's sound.
     */
    public boolean isMuted = true;
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    /** The name the live title bar binds the alarm list under. */
    public final AlarmInfoRepostiory errorDevices = alarmInfoRepository;

    @Inject
    Context context;
    @Inject
    SnapShotUtil snapShotUtil;
    /**
     * Whether the selected tile is shown at maximum size. It changes only through onSplitChanged
     * and is reapplied by selectedView to each newly selected tile. onSingleTap ignores taps while
     * it is false.
     */
    private boolean split;
    /**
     * Passed to SnapShotUtil as the final position of a capture. It stays 0 until
     * setBottomToolbarTop is called.
     */
    private int bottomToolbarTop;
    private FishEyeViewModel fishEyeViewModel;
    private TalkViewModel talkViewModel;
    private LoadInterface loadInterface;
    private List<VideoViewSelectionListener> liveVideoInterfaces = new ArrayList<>();
    private LiveGridAdapter liveGridAdapter;
    private CastListener castChannelInterface;
    private StreamTypeViewModel streamTypeViewModel;
    /**
     * Chosen in doTalk before device talk starts. onTalkStart flags it as talking, and
     * deviceTalkClosed unflags it and drops the reference.
     */
    private RSDevice talkingDevice = null;
    public LiveViewState uiState = new LiveViewState();
    /** The name the live layouts bind uiState under. */
    public final LiveViewState viewStatus = uiState;
    /**
     * Set by onSplitChanged. The next onSingleTap consumes it, clears it, and skips toggling the
     * tools for that one tap.
     */
    private boolean ignoreNextTap = false;

    /**
     * Attached to a channel's isPreviewRecording only while onRecord has it recording. Any later
     * change of that flag then refreshes uiState.isRecording through updateRecordStatus.
     */
    private Observable.OnPropertyChangedCallback recordStatusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateRecordStatus();
        }
    };

    /**
     * Hooked to the selected tile's previewPlaying. On any change it rereads the current value,
     * and when playback is on and sound is unmuted it asks the tile to open sound again. Muted
     * state and a stopped preview leave the tile untouched.
     */
    private final Observable.OnPropertyChangedCallback previewPlayingCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (selectedVideoView.get() == null) {
                return;
            }
            if (selectedVideoView.get().previewPlaying.get()) {
                if (!isMuted) {
                    selectedVideoView.get().setNeedOpenSound(true);
                }
            }
        }
    };

    /**
     * The context and snapShotUtil fields are field-injected after this constructor runs, so they
     * are null inside it.
     */
    @Inject
    public LiveViewModel(){
    }

    /**
     * The counterpart of removePropertyChanged. selectedView detaches the callback from the old
     * tile and attaches it to the new one, so it follows the selection.
     */
    private void addPropertyChanged() {
        if (selectedVideoView.get() == null) {
            return;
        }
        selectedVideoView.get().previewPlaying.addOnPropertyChangedCallback(previewPlayingCallback);
    }

    private void addPropertyChangedCallback(@NonNull RSChannel rsChannel) {
        rsChannel.isPreviewRecording.addOnPropertyChangedCallback(recordStatusCallback);
    }

    /**
     * Renames a device in one of two ways. New-API devices read the general system info, and
     * DeviceRenameConsumer carries the rest, with errors going to showConnectError. Other devices
     * get the name Base64-encoded and sent by DeviceFunctions on an io thread. A result of 0
     * stores the name through updateNewDeviceName on the main thread, and any other code or an
     * error shows a save-failed toast. The caller shows the loading dialog, and both outcomes of
     * the second path dismiss it.
     */
    private void changeDevName(final RSDevice device, final String name) {

        if(device.isNewApi()){
            ApiRequest<SystemGenInfoBean> request = new ApiRequest<>();
            request.setData(null);
            // The info read gets the new name and is sent back to the device (DeviceRenameConsumer);
            // the name is stored locally once the device has taken it.
            SystemGeneralApi.getSystemGenInfo(Utils.getApp(),request, device.getApiLoginInfo())
                    .subscribe(new DeviceRenameConsumer(this, name, request, device), error -> {
                        showConnectError(error);
                    });
        }else{
            io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
                    String base64Name = CamViewUtils.base64Encode(name);
                    emitter.onNext(DeviceFunctions.changeDeviceName(device, base64Name).getValue());
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Integer value) {
                            dismissLoadingDialog();
                            if (value == 0) {
                                updateNewDeviceName(device, name);
                            } else {
                                ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }

                        @Override
                        public void onComplete() {
                        }
                });
        }
    }

    /**
     * The station-pair flag is put only for station devices, which open PairStationDeviceActivity.
     * Other devices open PairActivity. Both kinds of screen receive the device and channel as
     * their model primary keys, and the activity is started from the injected context.
     */
    private void channelPair(RSDevice device, RSChannel channel, boolean isStationPairView) {
        Intent pairIntent;
        Bundle bundle = new Bundle();
        if (device.isStationDevice()) {
            pairIntent = new Intent(context, PairStationDeviceActivity.class);
            bundle.putBoolean("isStationDevicePair", isStationPairView);
        } else {
            pairIntent = new Intent(context, PairActivity.class);
        }
        bundle.putLong("devprimaryKey", device.getModel().getPrimaryKey());
        bundle.putLong("chnprimaryKey", channel.getModel().getPrimaryKey());
        pairIntent.putExtras(bundle);
        context.startActivity(pairIntent);
    }

    /**
     * Restores the toolbar icons before clearing the talk flags, then returns the device's talk
     * status to false. With no talkingDevice recorded, only the flags and icons change.
     */
    private void deviceTalkClosed() {
        setTalkToolStatus(false);
        isDeviceTalking = false;
        if (talkingDevice != null) {
            talkingDevice.setDevTalkStatus(false);
            talkingDevice = null;
        }
    }

    /**
     * Package-visible and a no-op until setLoadInterface is called. Every asynchronous path in
     * this class calls it when it finishes.
     */
    final void dismissLoadingDialog() {
        if (loadInterface != null) {
            loadInterface.dismissLoading();
        }
    }

    /**
     * Builds a new list, so the grid never holds the device's own list. Offline channels are
     * dropped only when the product config hides them. For example, 4 channels with 2 offline give
     * 2 with that setting on and 4 with it off, in the original order.
     */
    private List<RSChannel> getChannelList(RSDevice device) {
        List<RSChannel> channelList = new ArrayList<>();
        for (RSChannel channel : device.getChannelList()) {
            if(ProductHolder.config.hideOfflineLiveChannel() && !channel.isOnline.get()){
                continue;
            }
            channelList.add(channel);
        }
        return channelList;
    }

    /**
     * Declared to throw Exception so it can be called from the RxJava Consumer lambda in
     * changeDevName, whose accept method may throw.
     */
    private void showConnectError(Throwable error) throws Exception {
        dismissLoadingDialog();
        ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
    }

    /**
     * The response body is not inspected; only the loading dialog is closed.
     */
    private void onRestartLightResult(BaseResponse o) throws Exception {
        dismissLoadingDialog();
    }
    private void onSaveError(Throwable throwable) throws Exception {
        dismissLoadingDialog();
        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
    }

    private void removePropertyChangedCallback(@NonNull RSChannel rsChannel) {
        rsChannel.isPreviewRecording.removeOnPropertyChangedCallback(recordStatusCallback);
    }

    /**
     * The snapshot starts from the tile's size and its x,y location in the window, which
     * getLocationInWindow writes into the two-element array. It ends at bottomToolbarTop, and the
     * chained SnapShotUtil setters must run before saveSnapShot.
     */
    private void saveSnapShot(String path, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        int finalPosition = bottomToolbarTop;
        int[] sourcePosition = new int[2];
        view.getLocationInWindow(sourcePosition);
        snapShotUtil.setFilePath(path)
                .setSourceWidth(width)
                .setSourceHeight(height)
                .setFinalPosition(finalPosition)
                .setSourcePosition(sourcePosition).saveSnapShot();
    }

    /**
     * Uses the two-argument constructor when there is no payload, so receivers see no data rather
     * than a null value. Here it carries type 8 with a Boolean from onDevice, onSplit and
     * showLandTool.
     */
    private void sendLiveEvent(int eventType, Object eventData) {
        LiveVideoViewViewModelEvent cameraViewModelEvent = null;
        if (eventData != null) {
            cameraViewModelEvent = new LiveVideoViewViewModelEvent(eventType, this, eventData);
        } else {
            cameraViewModelEvent = new LiveVideoViewViewModelEvent(eventType, this);
        }
        EventBus.getDefault().post(cameraViewModelEvent);
    }

    /**
     * Notifies every registered VideoViewSelectionListener of the new tile, in the order they were
     * added. With none registered, nothing happens.
     */
    private void setLiveVideoInterfaces(LiveVideoViewViewModel viewViewModel) {
        if ((liveVideoInterfaces != null) && (liveVideoInterfaces.size() > 0)) {
            for (VideoViewSelectionListener liveVideoViewViewModelInterface : liveVideoInterfaces) {
                liveVideoViewViewModelInterface.videoViewSelected(viewViewModel);
            }
        }
    }

    /**
     * The confirm action reads the selected tile's channel at click time, not when the dialog
     * opens, and turns the light off. Cancel only dismisses.
     */
    private void showAlertDialog() {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(context);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE)
                .setMessage(R.string.LIVE_ALERT_TURNON_SIREN_INFORM)
                .addAction(0, R.string.LIVE_ALERT_TURNON_SIREN_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        startFloodLight(selectedVideoView.get().getRsChannel(),false);
                        dialog.cancel();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_TURNON_SIREN_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The field is prefilled with the current name, and the input is trimmed before
     * CamViewUtils.isValidDeviceName checks it. An invalid name shows a toast. A valid one shows
     * the loading dialog and starts changeDevName. The dialog is dismissed in both cases.
     */
    private void showEditDialog(RSDevice device) {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(context);
        builder.setTitle(R.string.LIVE_NEWDEVICE_NAME)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.LIVE_ALERT_NEWGROUP_CONFIRM, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        String name = builder.getEditText().getText().toString().trim();
                        if (!CamViewUtils.isValidDeviceName(name)) {
                            ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
                        } else {
                            dialog.dismiss();
                            showLoadingDialog();
                            changeDevName(device, name);
                        }
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_ALERT_NEWGROUP_CANCEL, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int position) {
                        dialog.dismiss();
                    }
                });

        // The current name is set into the field before the dialog is shown.
        builder.getEditText().setText(device.deviceNameObservable.get());
        builder.show();
    }

    private void showLoadingDialog() {
        if (loadInterface != null) {
            loadInterface.showLoading();
        }
    }


    /**
     * A single confirm button that only dismisses the dialog.
     */
    private void showNoPermissionsDialog() {
        DialogBuilder builder = new CustomDialog.MessageDialogBuilder(context, 1);
        ((CustomDialog.MessageDialogBuilder) builder.setTitle(R.string.REMOTESETTING_AREASET_ALERT_TITLE))
                .setMessage(R.string.IDS_NOPERMISSION)
                .addAction(0, R.string.REMOTESETTING_AREASET_ALERT_CONFORM, 0, (dialog, position) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Chooses the light path by isNewApi. The login info is read from the channel's device up
     * front but only the new-API path uses it. Callers pass the selected tile's channel, which
     * must be non-null.
     */
    private void startFloodLight(RSChannel channel, boolean isOpen) {

        ApiLoginInfo loginInfo = channel.getmDevice().getApiLoginInfo();

        if(channel.getmDevice().isNewApi()){
            startFloodLightNewApi(channel,isOpen,loginInfo,context);
        }else{
            startFloodLightOldApi(channel, isOpen);
        }
    }

    /**
     * Shows loading and passes loadInterface on to FloodLightUtil. Nothing in this method
     * dismisses the dialog afterwards.
     */
    private void startFloodLightNewApi(RSChannel channel, boolean isOpen, ApiLoginInfo loginInfo, Context context) {
        showLoadingDialog();
        FloodLightUtil.startNewApiFloodLight(channel, isOpen, loginInfo, context,loadInterface);
    }

    /**
     * Runs the old-API light call on an io thread. A result other than 0 shows a save-failed
     * toast. An error only closes the loading dialog, with no toast.
     */
    private void startFloodLightOldApi(@NonNull final RSChannel channel, final boolean isOpen) {
        showLoadingDialog();
        io.reactivex.Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(FloodLightUtil.startFloodLight(channel, isOpen).getValue());
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer value) {
                        dismissLoadingDialog();
                        if (value != 0) {
                            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns quietly without a selected tile, a channel, or ApiLoginInfo on the device. The
     * device is addressed by the channel string from getChannelApiInfo. The result only closes the
     * dialog, while an error also shows save-failed.
     */
    private void startRbLight(boolean isOpen){
        if(selectedVideoView.get() == null){
            return;
        }

        if(selectedVideoView.get().getRsChannel() == null){
            return;
        }

        ApiLoginInfo loginInfo = selectedVideoView.get().getRsChannel().getmDevice().getApiLoginInfo();

        if(loginInfo != null){
            String channel = selectedVideoView.get().getRsChannel().getChannelApiInfo().getChannel();
            showLoadingDialog();
            FloodLightUtil.startNewApiRedBlueLight(channel, isOpen, loginInfo, context)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res-> onRestartLightResult(res), error-> onSaveError(error));
        }
    }

    /**
     * Picks the talk icon in three ways, with null giving invalid. If device talk is active and
     * the device reports talking, a normal or invalid icon becomes "on" and other icons stay.
     * Otherwise a connected device that supports talk gets the normal icon, and anything else gets
     * invalid.
     */
    private void updateDeviceTalkState(final RSDevice device) {
        if (device == null) {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
            return;
        }

        if (isDeviceTalking && device.isDeviceTalkingState.get()) {
            if ((uiState.talkIcon.get() == R.drawable.ic_twowaytalk)
                    || (uiState.talkIcon.get() == R.drawable.ic_twowaytalk_invalid)) {
                uiState.talkIcon.set(R.drawable.ic_twowaytalk_on);
            }
        } else if (device.isConnected.get() && device.isSupportDeviceTalk()) {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk);
        } else {
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    /**
     * Runs in this order: update the model name and the observable name, rename the device's alarm
     * entries by push ID, persist the model through GreenDao, then call setDevice again on every
     * non-null channel. It then posts NotifyDataSetChanged so lists redraw and shows a success
     * toast. The old rename path calls it on the main thread.
     */
    final void updateNewDeviceName(RSDevice device, String name) {
        device.getModel().setDevName(name);
        device.deviceNameObservable.set(name);
        alarmInfoRepository.updateDeviceNameOfAlarmInfo(name, device.getModel().getPushID());
        // update model device
        GreenDaoHelper.getDeviceModelDao().update(device.getModel());
        if(device.getChannelList() != null){
            int channelCount = device.getChannelList().size();
            for (int i = 0; i < channelCount; i++) {
                if(device.getChannelList().get(i) != null){
                    device.getChannelList().get(i).setDevice(device);
                }

            }
        }
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.NotifyDataSetChanged));

        ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
    }

    /**
     * uiState.isRecording mirrors the selected channel's isPreviewRecording, and it falls back to
     * false when there is no tile or channel.
     */
    private void updateRecordStatus() {

        if (selectedVideoView.get() != null && selectedVideoView.get().getRsChannel() != null) {
            uiState.isRecording.set(selectedVideoView.get().getRsChannel().isPreviewRecording.get());
        } else {
            uiState.isRecording.set(false);
        }
    }

    /**
     * There is no duplicate check, so a listener added twice is notified twice per selection.
     */
    public void addLiveVideoInterface(VideoViewSelectionListener liveVideoInterface) {
        liveVideoInterfaces.add(liveVideoInterface);
    }

    /**
     * Grid touch handling is blocked while device talk is active.
     */
    @Override
    public boolean canDispatchTouchEvent() {
        return !isDeviceTalking;
    }

    public void changeCastState(boolean isChecked) {
        castEnabled.set(isChecked);
        if (selectedVideoView.get() != null) {
            selectedVideoView.get().setPtzVisible(isChecked);
        }
    }

    public void changeFlingState(boolean isChecked) {
        flingEnabled.set(isChecked);
        if (selectedVideoView.get() != null) {
            selectedVideoView.get().setMuteVisible(isChecked);
        }
    }

    /**
     * Shows loading when the subscription starts. On a false result or an error it shows a
     * save-failed toast and resets the switch to the channel's isAlarmOut value, so the UI matches
     * the model. A true result leaves the switch as the user set it.
     */
    @Override
    public void channelIoAlarmSwitch(@NonNull RSChannel channel, CompoundButton switchButton, boolean isOn) {
        AlarmSettings.setIoAlarm(channel, isOn).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(@NonNull Boolean isSuccess) {
                        dismissLoadingDialog();
                        if (!isSuccess) {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                            switchButton.setChecked(channel.isAlarmOut.get());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        switchButton.setChecked(channel.isAlarmOut.get());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Plays the channel into the currently selected tile only if the channel is not already
     * playing, then refreshes the talk icon for its device. A null channel is ignored.
     */
    @Override
    public void channelItemClick(RSDevice rsDevice, RSChannel rsChannel) {
        if (rsChannel != null) {
            if (!rsChannel.isPreviewPlaying.get()) {
                playByOneChannel(selectedVideoView.get(), rsChannel);
                updateDeviceTalkState(rsDevice);
            }
        }

    }

    @Override
    public void channelPairClick(RSDevice device, RSChannel channel, boolean isStationPairView) {
        channelPair(device, channel, isStationPairView);
    }

    public void clear() {
        snapShotUtil.cancelAnim();
    }

    public void clearLiveVideoInterface() {
        liveVideoInterfaces.clear();
    }

    /**
     * The same call as stopAllPlay(true). liveGridAdapter must already be set.
     */
    public void closeAllChannel() {
        liveGridAdapter.cleanAllPlayers(true);
    }

    /**
     * Unlike closeDevTalk, this clears its own flag. Device talk flags are cleared later by
     * onTalkStop.
     */
    public void closeChannelTalk() {
        if (talkViewModel != null) {
            talkViewModel.stopTalk();
        }
        isChannelTalking = false;
    }
    
    public void closeDevTalk() {
        if (talkViewModel != null)
            talkViewModel.stopTalk();
    }

    /**
     * Runs on a new thread. The error code from onNext is ignored, only onError resets the switch
     * to the device's mAlarmSwitch value, and success is logged in onComplete.
     */
    @Override
    public void deviceAlarmSwitch(RSDevice rsDevice, CompoundButton switchButton, boolean isChecked) {
        AlarmSettings.setAlarmSwitch(rsDevice, isChecked).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer settingsErrorCode) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.error(TAG, "deviceAlarmSwitch onError: %s", e.getMessage());
                        if (rsDevice != null) {
                            switchButton.setChecked(rsDevice.mAlarmSwitch.get());
                        }
                    }

                    @Override
                    public void onComplete() {
                        AppLog.error(TAG, "set Alarm Switch Success!");

                    }
                });
    }

    /**
     * Any device talk is stopped first. A connected device then has its channels, filtered by
     * getChannelList, replace the grid. A null or disconnected device is ignored.
     */
    @Override
    public void deviceItemClick(RSDevice device) {
        if(isDeviceTalking){
            closeDevTalk();
        }
        if ((device != null) && device.isConnected.get()) {
            playByChannels(getChannelList(device));
        }
    }

    /**
     * Only a connected device lacking permission 0 gets the no-permission dialog. A disconnected
     * device always reaches the rename dialog.
     */
    @Override
    public void deviceItemLongClick(View view, RSDevice device) {
        if (device.isConnected.get() && !device.hasPermission(0)) {
            showNoPermissionsDialog();
        } else {
            showEditDialog(device);
        }
    }

    @Override
    public void deviceManualAlarm(RSDevice device) {
        intent2ManualAlarm(device);
    }

    /**
     * The talk icon is refreshed only when the changed device is the same object as the selected
     * channel's device.
     */
    @Override
    public void deviceStatusChanged(RSDevice device) {
        if (device == null) {
            return;
        }
        if (selectedVideoView.get() != null
                && selectedVideoView.get().getRsChannel() != null
                && selectedVideoView.get().getRsChannel().getmDevice() != null
                && (device == selectedVideoView.get().getRsChannel().getmDevice())) {
            updateDeviceTalkState(device);
        }
    }

    /**
     * Records talkingDevice only when the icon is usable, the device is connected and supports
     * talk, the icon is normal, and no device talk is running. onTalkStart relies on this record.
     * The hint is cleared on every call, even with no selection.
     */
    public void doTalk() {
        if (selectedVideoView.get() != null) {
            RSChannel selectedChannel = selectedVideoView.get().getRsChannel();
            if (selectedChannel != null) {
                if (uiState.talkIcon.get() != R.drawable.ic_twowaytalk_invalid) {
                    if (!selectedChannel.getmDevice().isConnected.get()) {
                        return;
                    }
                    if ((selectedChannel.getmDevice().isSupportDeviceTalk())) {
                        if ((uiState.talkIcon.get() == R.drawable.ic_twowaytalk) && !isDeviceTalking) {
                            talkingDevice = selectedChannel.getmDevice();
                        }
                    }
                }
            }
        }
        talkHint.set("");
    }

    /**
     * Group entries whose channel is null are skipped, so the list can be shorter than the group.
     */
    public List<RSChannel> getChannelList(RSGroup rsGroup) {
        List<RSChannel> channels = new ArrayList<>();
        for (RSGroupChannel rsGroupChannel : rsGroup.getChannelList()) {
            if (rsGroupChannel.getRsChannel() != null) {
                channels.add(rsGroupChannel.getRsChannel());
            }
        }
        return channels;
    }

    @Override
    public void groupItemClick(RSGroup rsGroup) {
        if (rsGroup == null) {
            return;
        }
        playByChannels(getChannelList(rsGroup));
    }

    /**
     * Posts event type 20 with the device as data, for a receiver outside this class.
     */
    public void intent2ManualAlarm(RSDevice device) {
        LiveVideoViewViewModelEvent liveVideoViewViewModelEvent = new LiveVideoViewViewModelEvent(20);
        liveVideoViewViewModelEvent.setData(device);
        EventBus.getDefault().post(liveVideoViewViewModelEvent);
    }

    public void intent2RemotePlayBack() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(11));

    }

    public void onAI() {
        EventBus.getDefault().post(new FaceIntelligenceViewModelEvent(1));
    }

    /**
     * Requires a selected tile with a channel that is playing and whose device grants permission
     * 8. A missing permission shows a toast, while the other failed checks return silently.
     * previewCapture returns the saved path or null, and only a path leads to saveSnapShot.
     */
    public void onCapture() {
        if (selectedVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = selectedVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.isPreviewPlaying.get()) {
            return;
        }
        if (!rsChannel.getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String path = selectedVideoView.get().previewCapture();
        if (path != null) {
            saveSnapShot(path, selectedVideoView.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    public void onClickClose() {
        uiState.isDeviceOpen.set(false);
    }

    /**
     * Toggles the device panel, and opening it also hides the landscape toolbar. Event type 8 with
     * false is posted either way.
     */
    public void onDevice() {
        if (uiState.isDeviceOpen.get()) {
            uiState.isDeviceOpen.set(false);
        } else {
            uiState.isLandToolVisible.set(false);
            uiState.isDeviceOpen.set(true);
        }
        sendLiveEvent(8, false);
    }

    /**
     * Delivered on the main thread. Types 6 and 7 assume the selected tile and its channel exist.
     * For type 7 the Boolean data decides between the confirmation dialog and an immediate
     * turn-off. Types 16 and 18 hand the channel to the cast listener with mode 0 or 1, type 21
     * runs only when its data is a Boolean, and any other type, including the 8, 11, 12 and 19
     * this class posts, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoViewViewModelEvent liveVideoViewViewModelEvent) {
        switch (liveVideoViewViewModelEvent.getEventType()) {
            case 6:
                // 开启灯光
                startFloodLight(selectedVideoView.get().getRsChannel(), true);
                break;
            case 7:
                // 关闭灯光
                Boolean needAlert = (Boolean) liveVideoViewViewModelEvent.getData();
                if (needAlert) {
                    showAlertDialog();
                } else {
                    startFloodLight(selectedVideoView.get().getRsChannel(), false);
                }
                break;
            case 16:
                if (castChannelInterface != null) {
                    castChannelInterface.onCastChannel((RSChannel) liveVideoViewViewModelEvent.getData(), 0);
                }
                break;
            case 18:
                if (castChannelInterface != null) {
                    castChannelInterface.onCastChannel((RSChannel) liveVideoViewViewModelEvent.getData(), 1);
                }
                break;
            case 21:
                if (liveVideoViewViewModelEvent.getData() instanceof Boolean) {
                    startRbLight((Boolean) liveVideoViewViewModelEvent.getData());
                }
                break;
        }
    }

    /**
     * Delivered on the posting thread and ignored until a grid adapter is set. Only type 2 is
     * handled, and its data is cast to the RSChannel that is removed from the grid.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RSDeviceEvent rsDeviceEvent) {
        if (liveGridAdapter == null) {
            return;
        }
        int eventType = rsDeviceEvent.getEventType();
        RSDevice rsDevice = (RSDevice) rsDeviceEvent.getObject();
        Object data = rsDeviceEvent.getData();
        switch (eventType) {
            case 2: {
                RSChannel rsChannel = (RSChannel)data;
                liveGridAdapter.removeChannel(rsChannel);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts event type 12. The landscape toolbar is hidden only while the device panel is closed.
     */
    public void onFavor() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(12));
        if (!uiState.isDeviceOpen.get()) {
            uiState.isLandToolVisible.set(false);
        }
    }

    /**
     * Toggles recording on the selected channel when its device is connected and grants permission
     * 7. Stopping detaches recordStatusCallback. Starting attaches it only if previewStartRecord
     * returns true, and a false result returns before the icon refresh.
     */
    public void onRecord() {
        if (selectedVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = selectedVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }
        if (!rsChannel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }

        if (rsChannel.isPreviewRecording.get()) {
            selectedVideoView.get().previewStopRecord();
            removePropertyChangedCallback(rsChannel);
        } else {
            if (!selectedVideoView.get().previewStartRecord()) {
                return;
            }
            addPropertyChangedCallback(rsChannel);
        }

        updateRecordStatus();
    }

    /**
     * Acts only with a selection in split mode. One pending ignoreNextTap swallows a single tap;
     * any other tap shows the tile's tools if hidden and hides them if shown.
     */
    @Override
    public void onSingleTap() {
        if (selectedVideoView.get() == null) {
            return;
        }

        if (!split) {
            return;
        }

        if (ignoreNextTap) {
            ignoreNextTap = false;
            return;
        } else {
            if (!selectedVideoView.get().toolsVisible.get()) {
                selectedVideoView.get().showTools();
                return;
            } else {
                selectedVideoView.get().hideTools();
                return;
            }
        }
    }

    /**
     * Flips between the audio-off and audio-on icons, and unmuting also resets the speaker mode.
     * During talk the icon is the invalid one, so isMuted stays unchanged and the tile's sound is
     * not touched.
     */
    public void onSound() {
        if (selectedVideoView.get() == null) {
            return;
        }
        RSChannel rsChannel = selectedVideoView.get().getRsChannel();
        if (rsChannel == null) {
            return;
        }
        if (!rsChannel.getmDevice().isConnected.get()) {
            return;
        }
        if (uiState.audioIcon.get() == R.drawable.ic_audiooff) {
            uiState.audioIcon.set(R.drawable.ic_audioon);
            isMuted = false;
            SpeakerUtils.getManager().resetSpeakMode();
        } else if (uiState.audioIcon.get() == R.drawable.ic_audioon) {
            uiState.audioIcon.set(R.drawable.ic_audiooff);
            isMuted = true;
        }
        if (uiState.audioIcon.get() != R.drawable.ic_audiooff_invalid) {
            selectedVideoView.get().setNeedOpenSound(!isMuted);
        }
    }

    /**
     * A usable split icon first closes any talk and posts event type 8 with true. The icon then
     * toggles between normal and "on", and the invalid icon stays as it is.
     */
    public void onSplit() {
        if (uiState.splitIcon.get() != R.drawable.ic_split_invalid) {
            tryCloseTalking();
            sendLiveEvent(8, true);
        }
        if (uiState.splitIcon.get() == R.drawable.ic_split_on) {
            uiState.splitIcon.set(R.drawable.ic_split);
        } else if (uiState.splitIcon.get() == R.drawable.ic_split) {
            uiState.splitIcon.set(R.drawable.ic_split_on);

        }
    }

    /**
     * Ignored without a selected channel or when the state is unchanged. Otherwise it stores
     * ignoreNextTap for onSingleTap and resizes the tile to match.
     */
    @Override
    public void onSplitChanged(boolean isSplit,boolean ignoreNextTap) {
        if (selectedVideoView.get() == null) {
            return;
        }
        if (selectedVideoView.get().getRsChannel() == null) {
            return;
        }
        if (split == isSplit) {
            return;
        }

        this.ignoreNextTap = ignoreNextTap;

        split = isSplit;
        if (selectedVideoView.get() != null) {
            selectedVideoView.get().setMaxSize(isSplit);
        }
    }

    /**
     * Does nothing while the talk icon is invalid. The hint is set only when device talk is not
     * already running.
     */
    public void onTalk() {
        if (uiState.talkIcon.get() == R.drawable.ic_twowaytalk_invalid) {
            return;
        }
        if (!isDeviceTalking) {
            talkHint.set("apply permission");
        }
    }

    /**
     * Only channel talk restores the toolbar here. Device talk restores it through onTalkStop and
     * deviceTalkClosed.
     */
    @Override
    public void onTalkClosed(boolean deviceTalk) {
        AppLog.debug(TAG,"onTalkClosed");
        if (!deviceTalk) {
            setTalkToolStatus(false);
        }
    }

    /**
     * Both kinds of talk disable the split, audio and talk icons. Device talk also sets
     * isDeviceTalking and marks the device recorded by doTalk.
     */
    @Override
    public void onTalkStart(boolean deviceTalk) {
        AppLog.debug(TAG,"onTalkStart deviceTalk: "+ deviceTalk);
        if (deviceTalk) {
            isDeviceTalking = true;
            if (talkingDevice != null) {
                talkingDevice.setDevTalkStatus(true);
            }
        }
        setTalkToolStatus(true);
    }

    @Override
    public void onTalkStop(boolean deviceTalk) {
        AppLog.debug(TAG,"onTalkStop deviceTalk: "+ deviceTalk);
        if (deviceTalk) {
            isDeviceTalking = false;
            deviceTalkClosed();
        }
    }

    /**
     * The index is zero-based, so index 0 of 3 pages gives "1/3".
     */
    @Override
    public void pageIndexChanged(int pageIndex, int count) {
        pageText.set((pageIndex + 1) + "/" + count);
    }

    /**
     * An empty list returns early and the grid keeps what it shows. Channels with video loss are
     * dropped before the rest replace the grid, so 4 channels with one lost give 3, and if all are
     * lost the grid receives an empty list.
     */
    public void playByChannels(List<RSChannel> channels) {
        if (channels.size() <= 0) {
            return;
        }
        List<RSChannel> tempChannels = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if(channels.get(i).isChannelVideoLoss()){ //是否视频丢失
                continue;
            }
            tempChannels.add(channels.get(i));
        }
        liveGridAdapter.replaceListData(tempChannels);
    }

    /**
     * Sound is switched off while the channel is inserted at the tile's grid position, then turned
     * back on if unmuted. Null arguments or a channel that is already playing are ignored.
     */
    public void playByOneChannel(LiveVideoViewViewModel mLiveVideoViewViewModel, RSChannel rsChannel) {
        if (mLiveVideoViewViewModel == null || rsChannel == null) {
            return;
        }
        if(rsChannel.isPreviewPlaying.get()) {
            return;
        }
        mLiveVideoViewViewModel.setNeedOpenSound(false);
        liveGridAdapter.insertData(mLiveVideoViewViewModel.getPosition(), rsChannel);
        if (!isMuted) {
            mLiveVideoViewViewModel.setNeedOpenSound(true);
        }

    }

    /**
     * The onEvent handlers receive events only after this call. EventBus rejects a second
     * registration of the same object, so calls must pair with unRegisterEvent.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * Posts event type 19 for a receiver outside this class.
     */
    public void remoteSetting() {
        EventBus.getDefault().post(new LiveVideoViewViewModelEvent(19));
    }

    public void removePropertyChanged() {
        if (selectedVideoView.get() == null) {
            return;
        }
        selectedVideoView.get().previewPlaying.removeOnPropertyChangedCallback(previewPlayingCallback);
    }

    /**
     * The old tile is deselected, shrunk, muted and detached from previewPlayingCallback first.
     * The new tile then receives the cast, fling, selection, split size, sound state and the
     * callback, the listeners and the fish-eye view are told, and the record and talk icons are
     * refreshed. A tile without a channel refreshes its names and gets the invalid talk icon.
     */
    @Override
    public void selectedView(@NonNull LiveVideoViewViewModel mLiveCameraViewViewModel) {

        LiveVideoViewViewModel oldLiveVideoViewViewModel = selectedVideoView.get();
        if (oldLiveVideoViewViewModel != null) {
            oldLiveVideoViewViewModel.setSelected(false);
            oldLiveVideoViewViewModel.setMaxSize(false);
            oldLiveVideoViewViewModel.setNeedOpenSound(false);
            // This must run before the set below, because removePropertyChanged reads
            // selectedVideoView to find the tile to detach.
            removePropertyChanged();
        }

        selectedVideoView.set(mLiveCameraViewViewModel);

        selectedVideoView.get().setPtzVisible(castEnabled.get());
        selectedVideoView.get().setMuteVisible(flingEnabled.get());
        selectedVideoView.get().setSelected(true);
        selectedVideoView.get().setMaxSize(split);

        addPropertyChanged();
        selectedVideoView.get().setNeedOpenSound(!isMuted);
        setLiveVideoInterfaces(mLiveCameraViewViewModel);

        if (fishEyeViewModel != null) {
            fishEyeViewModel.setIFishEyeInterface(selectedVideoView.get());
        }
        updateRecordStatus();
        if (mLiveCameraViewViewModel.getRsChannel() != null) {
            updateDeviceTalkState(mLiveCameraViewViewModel.getRsChannel().getmDevice());
        } else {
            mLiveCameraViewViewModel.updateDeviceChannelName();
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        }
    }

    public void setBottomToolbarTop(int bottomToolbarTop) {
        this.bottomToolbarTop = bottomToolbarTop;
    }

    public void setCastChannelInterface(CastListener castListener) {
        this.castChannelInterface = castListener;
    }

    public void setFishEyeViewModel(FishEyeViewModel mFishEyeViewModel) {
        fishEyeViewModel = mFishEyeViewModel;
    }

    /**
     * Every play and close method uses this adapter without a null check, so it must be set before
     * any of them is called.
     */
    public void setLiveGridAdapter(LiveGridAdapter liveGridAdapter) {
        this.liveGridAdapter = liveGridAdapter;
    }

    public void setLoadInterface(LoadInterface loadInterface) {
        this.loadInterface = loadInterface;
    }

    public void setStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
        this.streamTypeViewModel = streamTypeViewModel;
    }

    /**
     * Talking mutes the tile and sets the split, audio and talk icons to their invalid forms,
     * which onSplit, onSound, onTalk and doTalk check. Ending talk restores sound from isMuted,
     * opening speaker mode when unmuted, and restores the split icon. The talk icon becomes usable
     * only for a connected device that supports talk.
     */
    public void setTalkToolStatus(boolean talking) {
        if (selectedVideoView.get() == null) {
            return;
        }
        if (talking) {
            selectedVideoView.get().setNeedOpenSound(false);
            uiState.splitIcon.set(R.drawable.ic_split_invalid);
            uiState.audioIcon.set(R.drawable.ic_audiooff_invalid);
            uiState.talkIcon.set(R.drawable.ic_twowaytalk_invalid);
        } else {
            selectedVideoView.get().setNeedOpenSound(!isMuted);
            uiState.splitIcon.set(R.drawable.ic_split);
            if (isMuted) {
                uiState.audioIcon.set(R.drawable.ic_audiooff);
            } else {
                SpeakerUtils.getManager().openSpeakerMode();
                uiState.audioIcon.set(R.drawable.ic_audioon);
            }
            if ((selectedVideoView.get().getRsChannel() != null)
                    && (selectedVideoView.get().getRsChannel().getmDevice() != null)
                    && selectedVideoView.get().getRsChannel().getmDevice().isConnected.get()
                    && selectedVideoView.get().getRsChannel().getmDevice().isSupportDeviceTalk()) {
                uiState.talkIcon.set( R.drawable.ic_twowaytalk);
            } else {
                uiState.talkIcon.set( R.drawable.ic_twowaytalk_invalid);
            }
        }
    }

    public void setTalkViewModel(TalkViewModel talkViewModel) {
        this.talkViewModel = talkViewModel;
    }

    /**
     * The face panel shows only when a tile is selected, face features are not disabled and that
     * tile's face view is visible. In every other case it is hidden.
     */
    public void showFaceView() {
        boolean isFaceVisible = false;
        if(selectedVideoView.get() != null &&  !uiState.isFaceDisabled.get()) {
            LiveVideoViewViewModel selectModel = selectedVideoView.get();
            if(selectModel != null) {
                isFaceVisible = selectModel.faceViewVisible.get();
            }
        }
        uiState.isFaceVisible.set( isFaceVisible);
    }

    /**
     * The toolbar, zoom and PTZ landscape flags always change together. Event type 8 with false is
     * posted only when hiding.
     */
    public void showLandTool() {
        if (uiState.isLandToolVisible.get()) {
            uiState.isLandToolVisible.set(false);
            uiState.isLandZoomVisible.set(false);
            uiState.isLandPtzVisible.set(false);

            sendLiveEvent(8, false);
        } else {
            uiState.isLandToolVisible.set(true);
            uiState.isLandZoomVisible.set(true);
            uiState.isLandPtzVisible.set(true);
        }
    }

    public void stopAllPlay(boolean isOpen) {
        liveGridAdapter.cleanAllPlayers(isOpen);
    }

    /**
     * Device talk is closed in preference to channel talk. talkViewModel.onClose runs only when
     * one of them was active, and it must be set by then.
     */
    public void tryCloseTalking() {
        boolean talking = false;
        if (isDeviceTalking) {
            closeDevTalk();
            talking = true;
        } else if (isChannelTalking) {
            closeChannelTalk();
            talking = true;
        }
        if (talking) {
            talkViewModel.onClose();
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Observables the live layouts bind to. The icon fields hold drawable resource IDs that the
     * view model compares by value to decide what a tap does. isFavoriteGroupVisible is read from
     * the product config once, when the state is created.
     */
    public static class LiveViewState {

        public final ObservableBoolean isFaceDisabled = new ObservableBoolean(false);
        public final ObservableBoolean isLandZoomVisible = new ObservableBoolean(true);
        public final ObservableBoolean isLandPtzVisible = new ObservableBoolean(true);
        public final ObservableBoolean isLandToolVisible = new ObservableBoolean(true);
        public final ObservableBoolean isRecordVisible = new ObservableBoolean(true);
        public final ObservableBoolean isSnapVisible = new ObservableBoolean(true);
        public final ObservableBoolean isPlaybackVisible = new ObservableBoolean(true);
        public final ObservableBoolean isFavoriteGroupVisible = new ObservableBoolean(ProductHolder.config.isUseFavoriteGroup());
        public final ObservableBoolean isFaceVisible = new ObservableBoolean(false);
        public final ObservableBoolean isDeviceOpen = new ObservableBoolean(false);
        public final ObservableBoolean isAlarmVisible = new ObservableBoolean(false);
        public final ObservableBoolean isSettingVisible = new ObservableBoolean(false);
        public final ObservableBoolean isRecording = new ObservableBoolean(false);

        public final ObservableInt audioIcon = new ObservableInt(R.drawable.ic_audiooff);
        public final ObservableInt talkIcon = new ObservableInt(R.drawable.ic_twowaytalk);
        public final ObservableInt splitIcon = new ObservableInt(R.drawable.ic_split);
        public final ObservableBoolean isMoreVisible = new ObservableBoolean(false);
        public final ObservableBoolean isCheckPlayback = new ObservableBoolean(false);
        public final ObservableBoolean isShowSound = new ObservableBoolean(true);
        public final ObservableBoolean isShowTalk = new ObservableBoolean(true);
        public final ObservableBoolean isLandscape = new ObservableBoolean(false);

        // The names the live layouts and LiveFragment use for the fields above.
        public final ObservableInt soundSrc = audioIcon;
        public final ObservableInt talkSrc = talkIcon;
        public final ObservableInt splitSrc = splitIcon;
        public final ObservableInt splitIconRes = splitIcon;
        public final ObservableBoolean isShowAlarm = isAlarmVisible;
        public final ObservableBoolean alarmIconVisible = isAlarmVisible;
        public final ObservableBoolean isCheckRecord = isRecording;
        public final ObservableBoolean isCheckDeviceList = isDeviceOpen;
        public final ObservableBoolean isShowLandToolNav = isLandToolVisible;
        public final ObservableBoolean landToolVisible = isLandToolVisible;
        public final ObservableBoolean isShowGroup = isFavoriteGroupVisible;
        public final ObservableBoolean isShowPlayback = isPlaybackVisible;
    }
}
