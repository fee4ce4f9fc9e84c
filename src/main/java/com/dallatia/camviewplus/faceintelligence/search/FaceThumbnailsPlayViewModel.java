/*
 * Drives a playback page for AI snapshot results, made of a pager of thumbnail items, a video
 * viewer and a scalable time bar. The constructor picks a result manager from the request code,
 * loads the saved snapshot list by key and fills the pager. update asks the device for images of
 * nearby items that lack them, and dataCallback merges each reply into the stored items and
 * redraws their pages. onResume subscribes to the bus and starts playback, and onStop stops it and
 * unsubscribes; setFaceViewerViewModel must be called first, because every player call is skipped
 * while the viewer is null. Play time and recording hours reach the time bar as Intents emitted
 * through rxHandler.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.pageradapte.BasePagerAdapter;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerEventCallBack;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewerViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.event.RxBus;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GetSnapedObjsItemDataGenerator;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.ApiAIGetSnapedObjectResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.PlaybackDateTime;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts both as the listener for time-bar drags and as the viewer's search and play-time callback,
 * so one instance is passed twice to startPlayback.
 */
public class FaceThumbnailsPlayViewModel implements ScalableTimebarView.OnBarMoveListener, FaceVideoViewerEventCallBack.SearchCallback, FaceVideoViewerEventCallBack.PlayTimeCallback {

    private static final String TAG = "FaceThumbnailsPlayViewModel";

    public ObservableField<String> obserPagerIndicator = new ObservableField<>("");
    /**
     * Time text shown for the bar. It is set from the play time, from drags and, when the play
     * time is empty, to the start of today.
     */
    public final ObservableField<String> calendarDate = new ObservableField<>();
    /**
     * Pager of thumbnail pages backed by dataList.
     */
    public BasePagerAdapter mPagerAdapter;
    public static final int PAGE_LIMIT_COUNT = 3;
    /**
     * Index of the current pager item. It also indexes the manager's results,
     * HistoryEventManager's event list for codes 1537 and 1538, and dataList.
     */
    public int currPosition;

    /**
     * Backing list handed to mPagerAdapter. Its indexes are the manager's result indexes, and
     * updateItem relies on that.
     */
    private final List<FaceThumbnailsPagerViewModel> dataList = new ArrayList<>();
    /**
     * Null when the type matches no case in createManager; most public entry points then do
     * nothing.
     */
    private final AbstractGetSnapedFacesResultManager snapedFacesResultManager;
    private final RXHandler rxHandler;
    private final SnapShotUtil snapShotUtil;
    private final Context mContext;
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final AIHelper mAIHelper;
    /**
     * Flags the layout binds to, refreshed from the viewer after each control action.
     */
    public final ViewStatus viewStatus;
    public FaceVideoViewerViewModel faceViewerViewModel;
    /**
     * Bus subscription made in onResume and disposed in onStop.
     */
    private Disposable mDisposable;

    /**
     * Type given to the constructor; startPlay reads it to choose where playback info comes from.
     */
    private int requestCode;
    private int totalCount;
    private View targetView;
    /**
     * True between onBarMove and onBarMoveFinish. While it is set, play-time callbacks leave the
     * bar alone.
     */
    private boolean isDragingTimeBar;

    /**
     * Order matters here: mContext must be set before createManager, and initPagerAdapter must run
     * before initDataList, which hands the list to mPagerAdapter. oldPos becomes the starting
     * pager position.
     */
    public FaceThumbnailsPlayViewModel(Context context, SnapShotUtil snapShotUtil, int type, String key, int oldPos, RXHandler rxHandler) {
        mContext = context;
        this.snapShotUtil = snapShotUtil;
        this.currPosition = oldPos;
        this.rxHandler = rxHandler;
        this.requestCode = type;
        this.viewStatus = new ViewStatus();

        snapedFacesResultManager = createManager(type);
        mAIHelper = new AIHelper(intelligenceUtil);
        initPagerAdapter();
        initDataList(key);
    }

    /***
     * 建立时间条
     */
    private void buildTimeBar(List<VideoHourOfDayInfo> timeInfoList) {
        // Posts the hour ranges first and then the play time. With no viewer, the empty time makes
        // timeBarPlayTimeChange fall back to the start of today.
        timeBarRecordDataChange(timeInfoList);

        String currentTime = faceViewerViewModel == null ? "" : faceViewerViewModel.getCurrentTime();
        timeBarPlayTimeChange(currentTime);
    }

    /**
     * Maps the request code to a result manager. Codes 1282 and 1286 use fixed managers with the
     * ACPT_Face and ACPT_ALL filters. Codes 1283, 1284 and 1285 choose the new-API object manager
     * or the older one by the current device's isNewApi flag, with body, vehicle or all filters.
     * Any other code, such as 1537 or 1538, gives null.
     */
    private AbstractGetSnapedFacesResultManager createManager(int type) {
        AbstractGetSnapedFacesResultManager result = null;

        switch (type) {
            case 1282:
                result = new AIGetSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Face);
                break;
            case 1283:
                result = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody) :
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_HumanBody);
                break;
            case 1284:
                result = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle) :
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_Vehicle);
                break;
            case 1285:
                result = FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi() ?
                        new ApiAIGetSnapedObjectResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL) :
                        new AIGetSnapedObjectsResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL);
                break;
            case 1286:
                result = new AIGetALLSnapedFacesResultManager(mContext, PlaybackConstants.AcptFilterType.ACPT_ALL);
                break;
        }
        return result;
    }

    /**
     * 根据条件创建视频播放信息
     *
     * @return FacePlaybackInfo
     */
    private FacePlaybackInfo getFacePlaybackInfo() {
        // Used for the history-event request codes. Channel, time range and record type come from
        // HistoryEventManager, and the play time is the start of the current item's time range.
        HistoryEventManager eventManager = HistoryEventManager.INSTANCE;
        RSChannel rsChannel = eventManager.getChannel();
        String beginTime = eventManager.getBeginTime();
        String endTime = eventManager.getEndTime();
        // An item time of the form "A - B" yields "A"; currPosition must be a valid index into the
        // event list.
        String playTime = eventManager.getDatalist().get(currPosition).getTime().split(" - ")[0];
        int recordType = eventManager.getRecordType();
        RSDefine.StreamType streamType = getStreamType(rsChannel.getmDevice());
        return new FacePlaybackInfo(rsChannel, beginTime, endTime, streamType, recordType,playTime);
    }

    /**
     * 根据抓拍项的位置创建视频播放信息
     *
     * @return FacePlaybackInfo
     */
    private FacePlaybackInfo getFacePlaybackInfo(int position) {
        // The manager's start time is in seconds. It is scaled to milliseconds and shifted by the
        // local timezone offset before formatting, so a start of 60 s becomes 60000 ms plus the
        // offset.
        long startTime = snapedFacesResultManager.getStartTime(position);
        int chn = snapedFacesResultManager.getChn(position);
        RSChannel defaultChannel = intelligenceUtil.getRsChannel();
        // Uses the item's own channel number on the current device, or the singleton's channel
        // when no device is set.
        RSChannel rsChannel = intelligenceUtil.getDevice() != null ? intelligenceUtil.getDevice().getChannelByNo(chn) : defaultChannel;
        long timezoneOffset = TimeUtils.getTimezoneOffset();
        long startMillis = startTime * 1000L;
        // The playback window runs from the alarm start derived from this instant to the end time
        // computed from that start, while playTime is the exact snapshot instant.
        String beginTime = TimeUtils.getAlarmDateStart(timezoneOffset + startMillis);
        String playTime = TimeUtils.millis2String(TimeUtils.getTimezoneOffset() + startMillis, intelligenceUtil.getDateFormat());
        String endTime = PlaybackDateTime.endTimeStringFromDateTimeString(beginTime);
        return new FacePlaybackInfo(rsChannel, beginTime, endTime, getStreamType(rsChannel.getmDevice()), -1, playTime);
    }

    /**
     * 根据key获取保存的json数据并解析
     *
     * @return SnapedObjsInfoTempCallback
     */
    private SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(String key) {
        // Reads the snapshot list stored earlier under key; putJson writes the manager's list back
        // under a fixed key.
        String json = intelligenceUtil.getJsonValue(key);
        return JsonUtils.fromJson(json, SnapedObjsInfoTempCallback.class);
    }

    /**
     * 获取设备的主码流还是子码流
     *
     * @return StreamType
     */
    private RSDefine.StreamType getStreamType(RSDevice device) {
        // Sub stream is chosen when the device supports double-stream playback; otherwise main
        // stream is chosen.
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (!device.isSupportDoubleStreamPlayback()) {
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    private void initDataList(String key) {

        // The manager receives the parsed list before items are built, because the generator is
        // given only the manager to read item data from.
        if (snapedFacesResultManager != null) {
            snapedFacesResultManager.setSnapedObjsInfoTempCallback(getSnapedObjsInfoTempCallback(key));
        }

        if (snapedFacesResultManager == null) {
            return;
        }

        // Replaces rather than appends, so repeated calls leave one page per result.
        dataList.clear();
        dataList.addAll(GetSnapedObjsItemDataGenerator.getFaceThumbnailsPagerData(snapedFacesResultManager));
        mPagerAdapter.setNewDatas(dataList);
    }

    /**
     * Creates the adapter over the shared dataList with the thumbnail page layout.
     */
    private void initPagerAdapter() {
        mPagerAdapter =
                new BasePagerAdapter<>(dataList, R.layout.layout_pager_thumbnails, 7);
        mPagerAdapter.notifyDataSetChanged();
    }

    private void initRxBus() {

        // Handles bus events on the main thread. Only AIPlaybackByTime events that carry an
        // Integer item position are acted on, and only once a viewer is attached.
        mDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent msg) throws Exception {
                        if (RSDefine.ActionEventType.AIPlaybackByTime == msg.getEventType() && faceViewerViewModel != null) {
                            if (!(msg.getObject() instanceof Integer)) {
                                return;
                            }

                            int position = (int) msg.getObject();
                            int chn = snapedFacesResultManager.getChn(position);
                            RSChannel rsChannel = intelligenceUtil.getDevice().getChannelByNo(chn);

                            // If the chosen item is on a different channel from the one playing,
                            // playback restarts with info built for that item. On the same channel
                            // the player only seeks to the item's start time.
                            if (faceViewerViewModel.getRsChannel() != rsChannel) {
                                FacePlaybackInfo facePlaybackInfo = getFacePlaybackInfo(position);
                                faceViewerViewModel.startPlayback(facePlaybackInfo, true, FaceThumbnailsPlayViewModel.this, FaceThumbnailsPlayViewModel.this);
                            } else {
                                long time = snapedFacesResultManager.getStartTime(position);
                                // Seconds are turned into milliseconds plus the timezone offset,
                                // then formatted with the shared date format.
                                long current = time * 1000 + TimeUtils.getTimezoneOffset();
                                String upleftTime = TimeUtils.millis2String(current,FaceIntelligenceUtil.INSTANCE.getDateFormat());
                                faceViewerViewModel.playBackByTime(upleftTime);
                            }
                        }

                    }
                });
    }

    /**
     * Handles the reply to a face lookup by ids. A missing or failed reply shows an error toast;
     * an empty list, or no stored data, ends silently.
     */
    private void processGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        List<SnapedFaceInfoBean> snapedFaceInfo = callback.getData().getSnapedFaceInfo();
        if (snapedFaceInfo == null) {
            return;
        }

        if (snapedFacesResultManager.getDateBean() == null) {
            return;
        }

        // For each returned face, finds the stored face with the same id, copies its background
        // and face image in, and redraws that page. Ids are compared by sUuid when the reply
        // carries one and by uuid otherwise, and only the first match is updated. The cost is the
        // returned count times the stored count.
        List<SnapedFaceInfoBean> currFaceInfo = snapedFacesResultManager.getDateBean().getSnapedFaceInfo();
        for (int i = 0; i < snapedFaceInfo.size(); i++) {
            SnapedFaceInfoBean it1 = snapedFaceInfo.get(i);
            if (it1 == null) {
                continue;
            }

            for (int j = 0; j < currFaceInfo.size(); j++) {
                SnapedFaceInfoBean it2 = currFaceInfo.get(j);
                if (it2 == null) {
                    continue;
                }

                boolean isNoneEmpty = TextUtils.isEmpty(it1.getsUuid()) ? it1.getUuid().equals(it2.getUuid()) : it1.getsUuid().equals(it2.getsUuid());
                if (isNoneEmpty) {
                    it2.setBackground(it1.getBackground());
                    it2.setFaceImage(it1.getFaceImage());
                    updateItem(j);
                    break;
                }
            }
        }

    }

    /**
     * Same merge as the face handler, for object replies; the object image is copied in place of
     * the face image.
     */
    private void processGetSnapedObjectsCallback(AIGetSnapedObjectsCallback callback) {
        if (callback == null || callback.getData() == null) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        if (callback.getData().getResult() != PlaybackConstants.AortResultCode.AORT_SUCCESS.getValue()) {
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        List<SnapedObjInfoBean> snapedObjInfo = callback.getData().getSnapedObjInfo();
        if (snapedObjInfo == null) {
            return;
        }

        if (snapedFacesResultManager.getDateBean() == null) {
            return;
        }

        List<SnapedObjInfoBean> currObjInfo = snapedFacesResultManager.getDateBean().getSnapedObjInfo();
        for (int i = 0; i < snapedObjInfo.size(); i++) {
            SnapedObjInfoBean it1 = snapedObjInfo.get(i);
            if (it1 == null) {
                continue;
            }

            for (int j = 0; j < currObjInfo.size(); j++) {
                SnapedObjInfoBean it2 = currObjInfo.get(j);
                if (it2 == null) {
                    continue;
                }

                boolean isNoneEmpty = TextUtils.isEmpty(it1.getsUuid()) ? it1.getUuid() == it2.getUuid() : it1.getsUuid().equals(it2.getsUuid());
                if (isNoneEmpty) {
                    it2.setBackground(it1.getBackground());
                    it2.setObjectImage(it1.getObjectImage());
                    updateItem(j);
                    break;
                }
            }
        }

    }

    private void releaseRxBus() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Keeps any playback info the viewer already holds, so resuming reuses it. Only when the
     * viewer has none is new info built: from HistoryEventManager for codes 1537 and 1538,
     * otherwise from the manager's item at currPosition.
     */
    private void startPlay() {
        if (faceViewerViewModel == null) {
            return;
        }

        FacePlaybackInfo facePlaybackInfo = faceViewerViewModel.getFacePlaybackInfo();

        if (1537 == requestCode || 1538 == requestCode) {
            if (null == facePlaybackInfo){
                facePlaybackInfo = getFacePlaybackInfo();
            }
        } else {
            if (snapedFacesResultManager == null) {
                return;
            }
            if (null == facePlaybackInfo){
                facePlaybackInfo = getFacePlaybackInfo(currPosition);
            }
        }

        faceViewerViewModel.startPlayback(facePlaybackInfo, true, this, this);
    }

    /**
     * Hands the captured file, its size and its on-screen start to snapShotUtil. The builder calls
     * set the animation's source and target before saveSnapShot runs.
     */
    private void startSnapShotAnimation(String imageName, int width, int height, int y_start, int[] startPosition) {
        snapShotUtil
                .setFilePath(imageName)
                .setSourceWidth(width)
                .setSourceHeight(height)
                .setFinalPosition(y_start)
                .setSourcePosition(startPosition)
                .saveSnapShot();
    }

    private void stopPlay() {

        // Unregisters dataCallback first, so it no longer receives lookup replies once the page
        // stops.
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);

        if (faceViewerViewModel != null) {
            faceViewerViewModel.stopPlayBack();
        }
    }


    /**
     * Runs through rxHandler and emits one Intent with the play-time-change action. Its extra is
     * JSON holding CurrentTime, the play time in milliseconds, and MostLeftTime, midnight of that
     * day. A playTime of "D T" gives MostLeftTime from "D 00:00:00", and an empty playTime uses
     * the start of today for both values. calendarDate is set along the way, and nothing is sent
     * without rxHandler.
     */
    private void timeBarPlayTimeChange(final String playTime) {
        if(rxHandler!=null) {
            rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                @Override
                public void subscribe(ObservableEmitter<Intent> e)throws Exception {
                    long millis;
                    if(!TextUtils.isEmpty(playTime)) {
                         millis = TimeUtils.string2Millis(playTime);
                        calendarDate.set(playTime);
                    }else {
                        millis = TimeUtils.string2Millis(TimeUtils.getNowDayStart());
                        calendarDate.set(TimeUtils.getNowDayStart());
                    }
                    String startTime = !TextUtils.isEmpty(playTime) ? playTime.split(" ")[0] + " 00:00:00" : TimeUtils.getNowDayStart();
                    JSONObject timeParam = new JSONObject();
                    timeParam.put("CurrentTime", millis);
                    timeParam.put("MostLeftTime", TimeUtils.string2Millis(startTime));

                    Intent intent = new Intent();
                    intent.setAction(PlaybackConstants.ViewerMessage.event_type_play_time_change.getValue());
                    intent.putExtra("timeBarPlayTime", timeParam.toString());

                    e.onNext(intent);
                }
            });
        }
    }

    /**
     * The three update methods copy one viewer flag into viewStatus for binding, and reset it to
     * false when no viewer is attached.
     */
    private void updateOpenSoundStatus() {
        if (faceViewerViewModel == null) {
            this.viewStatus.obserAudioSelected.set(false);
        } else {
            this.viewStatus.obserAudioSelected.set(faceViewerViewModel.isOpenSound());
        }
    }

    private void updatePauseStatus() {
        if (faceViewerViewModel == null) {
            this.viewStatus.obserPause.set(false);
        } else {
            this.viewStatus.obserPause.set(faceViewerViewModel.getObserPause().get());
        }
    }

    private void updateRecordStatus() {
        if (faceViewerViewModel == null) {
            this.viewStatus.obserRecordSelected.set(false);
        } else {
            this.viewStatus.obserRecordSelected.set(faceViewerViewModel.isRecording());
        }
    }

    /**
     * Asks the device for the images of the given ids and shows the progress bar. dataCallback
     * hides the bar when a reply arrives. If the request does not return rs_success, the bar is
     * hidden at once and an error toast is shown.
     */
    public void getSnapedFacesByUUid(UUIdsWrapper uUIdsWrapper) {
        if (snapedFacesResultManager == null) {
            return;
        }
        if (rxHandler != null) {
            rxHandler.subscribeAction(RSDefine.ActionEventType.ShowProgressBar.getValue());
        }

        RSDefine.RSErrorCode code = snapedFacesResultManager.getSnapedFacesByUUid(mAIHelper, uUIdsWrapper, dataCallback);

        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            if (rxHandler != null) {
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            }
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Null until a viewer is attached.
     */
    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        if (faceViewerViewModel == null) {
            return null;
        }
        return faceViewerViewModel.getVideoHourOfDayInfoList();
    }

    @Override
    public void onBarMove(long dateTimeInMillis) {
        // Marks a drag so that currentPlayTimeCallback stops moving the bar. Only the label
        // follows the finger here; seeking waits for onBarMoveFinish.
        isDragingTimeBar = true;

        calendarDate.set(TimeUtils.millis2String(dateTimeInMillis));
    }

    @Override
    public void onBarMoveFinish(long dateTimeInMillis) {
        // Clears the drag flag, then seeks the viewer to the released time as formatted by
        // millis2String's default format and read back from calendarDate.
        isDragingTimeBar = false;

        calendarDate.set(TimeUtils.millis2String(dateTimeInMillis));
        if (faceViewerViewModel != null) {
            faceViewerViewModel.dragSeekByTime(calendarDate.get());
        }
    }

    /**
     * The speed and frame controls refresh obserPause afterwards, so the pause button matches the
     * state the viewer reports.
     */
    public void onFast() {
        if (faceViewerViewModel == null) {
            return;
        }

        faceViewerViewModel.fast();
        updatePauseStatus();
    }

    public void onFrame() {
        if (faceViewerViewModel == null) {
            return;
        }

        faceViewerViewModel.singleFrame();
        updatePauseStatus();
    }

    public void onPlayOrPause() {
        if (faceViewerViewModel == null) {
            return;
        }

        faceViewerViewModel.playOrPause();
        updatePauseStatus();
    }

    /**
     * Toggles recording. Stopping shows a save-success or save-failed toast, while starting shows
     * a toast only on success. obserRecordSelected is refreshed from isRecording in both cases.
     */
    public void onRecord() {
        if (faceViewerViewModel == null) {
            return;
        }

        if (faceViewerViewModel.isRecording()) {
            RSDefine.RSErrorCode code = faceViewerViewModel.playbackStopRecord();
            @StringRes int message_id = RSDefine.RSErrorCode.rs_success == code ? R.string.LIVE_SAVE_SUCCESS : R.string.LIVE_SAVE_FAILED;
            ToastUtils.showShort(message_id);
        } else {
            RSDefine.RSErrorCode code = faceViewerViewModel.playbackStartRecord();
            if (RSDefine.RSErrorCode.rs_success == code) {
                @StringRes int message_id = R.string.PLAYBACK_START;
                ToastUtils.showShort(message_id);
            }
        }

        updateRecordStatus();
    }

    /**
     * Registers the bus before starting playback; onStop undoes both.
     */
    public void onResume() {
        initRxBus();
        startPlay();
    }

    /**
     * Switches the landscape layout to show the pager and hide the toolbar.
     */
    public void onShowPager(){
        viewStatus.obserLandViewPagerVisibility.set(true);
        viewStatus.obserLandToolBarVisibility.set(false);
    }

    public void onSlow() {
        if (faceViewerViewModel == null) {
            return;
        }

        faceViewerViewModel.slow();
        updatePauseStatus();
    }

    /**
     * Captures the current frame to a file; an empty name means the capture failed, which is only
     * logged. The animation starts at the viewer's source rectangle and ends at targetView's top,
     * or at 0 when no target view is set.
     */
    public void onSnapshot() {
        if (faceViewerViewModel == null) {
            return;
        }
        String imageName = faceViewerViewModel.playBackCapture();
        if (TextUtils.isEmpty(imageName)) {
            Log.e(TAG, "Snapedshot failed!");
            return;
        }

        int width = faceViewerViewModel.getSoureWidth();
        int height = faceViewerViewModel.getSoureHeight();
        int y_start = targetView == null ? 0 : targetView.getTop();
        int[] start = faceViewerViewModel.getSourcePosition();

        startSnapShotAnimation(imageName, width, height, y_start, start);
    }

    /**
     * Toggles sound based on the viewer's current state, then mirrors the result into
     * obserAudioSelected.
     */
    public void onSound() {
        if (faceViewerViewModel == null) {
            return;
        }

        if (faceViewerViewModel.isOpenSound()) {
            faceViewerViewModel.playbackCloseSound();
        } else {
            faceViewerViewModel.playbackOpenSound();
        }

        updateOpenSoundStatus();
    }

    /**
     * Stops playback and unregisters the reply callback before disposing of the bus subscription.
     */
    public void onStop() {
        stopPlay();
        releaseRxBus();
    }

    /**
     * Saves the manager's current list as JSON under the fixed key and returns that key for the
     * caller to pass on. With no manager, the key is returned but nothing is saved.
     */
    public String putJson() {
        if (snapedFacesResultManager == null) {
            return "AI_getSnapedObjects";
        }
        String json = JsonUtils.toJson(snapedFacesResultManager.getSnapedObjsInfoTempCallback());
        intelligenceUtil.putJosn("AI_getSnapedObjects", json);


        return "AI_getSnapedObjects";
    }

    /**
     * Must be set before onResume for playback to start; startPlay and the controls do nothing
     * while it is null.
     */
    public void setFaceViewerViewModel(FaceVideoViewerViewModel model) {
        faceViewerViewModel = model;
    }

    /**
     * Its top gives the end position of the snapshot animation.
     */
    public void setTargetView(View view) {
        targetView = view;
    }

    /**
     * Copies the hour list into an ArrayList, serialises it to JSON and emits it through rxHandler
     * as the extra of the record-data-change Intent. Nothing is sent without rxHandler.
     */
    public void timeBarRecordDataChange(final List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        if (rxHandler != null) {
            rxHandler.subscribe(new ObservableOnSubscribe<Intent>() {
                @Override
                public void subscribe(ObservableEmitter<Intent> e) throws Exception {
                    ArrayList<VideoHourOfDayInfo> list = new ArrayList<>();
                    list.addAll(videoHourOfDayInfoList);
                    String json = JsonUtils.toJson(list);

                    Intent intent = new Intent();
                    intent.setAction(PlaybackConstants.ViewerMessage.event_type_record_data_change.getValue());
                    intent.putExtra("timeBarVideoHourOfDayInfoList", json);
                    e.onNext(intent);
                }
            });
        }
    }

    /**
     * 更新当前页码位置，并请求附近还没有图片的抓拍项
     */
    public void update(int position, int limitCount) {
        // The page position is stored first, so it is kept even when there is no manager.
        this.currPosition = position;

        if (snapedFacesResultManager == null) {
            return;
        }

        this.totalCount = snapedFacesResultManager.getCount();

        UUIdsWrapper uUIdsWrapper = new UUIdsWrapper();

        List<Long> uuids = new ArrayList<>();
        List<String> suuids = new ArrayList<>();

        // Requests a window of positions around the current one. Position 10 with limitCount 3
        // gives 9 to 11, and limitCount 4 gives 8 to 12, because the half is rounded down and
        // applied on each side.
        int start = position - limitCount / 2;
        int end = position + limitCount / 2;

        for (int i = start; i <= end; i++) {

            // Only items with no background, face or object image are requested.
            if (TextUtils.isEmpty(snapedFacesResultManager.getBackground(i))
                    && TextUtils.isEmpty(snapedFacesResultManager.getFaceImage(i))
                    && TextUtils.isEmpty(snapedFacesResultManager.getObjectImage(i))) {

                // Each item goes into the sUuid list when it has an sUuid and into the uuid list
                // otherwise; the wrapper's string flag is set to match the item just added.
                if (TextUtils.isEmpty(snapedFacesResultManager.getSUUId(i))) {

                    uuids.add(snapedFacesResultManager.getUUId(i));
                    uUIdsWrapper.setTypeString(false);
                    uUIdsWrapper.setUUIds(uuids);
                } else {

                    suuids.add(snapedFacesResultManager.getSUUId(i));
                    uUIdsWrapper.setTypeString(true);
                    uUIdsWrapper.setSUUIds(suuids);
                }
            }
        }

        // Skips the device call when every item in the window already has an image.
        if (CollectionUtils.isNotEmpty(uuids)||CollectionUtils.isNotEmpty(suuids)) {
            getSnapedFacesByUUid(uUIdsWrapper);
        }
    }

    /**
     * Redraws one page from the manager's data. The time label comes from the start time, and the
     * picture from the background image, or from the object image when there is no background; the
     * chosen image is base64-decoded into a Bitmap.
     */
    public void updateItem(int position) {
        if (snapedFacesResultManager == null) {
            return;
        }

        FaceThumbnailsPagerViewModel model = dataList.get(position);
        if (model == null) {
            return;
        }

        long time = snapedFacesResultManager.getStartTime(position);
        // A start time of 100 s becomes 100000 ms plus the timezone offset before formatting.
        long current = time * 1000 + TimeUtils.getTimezoneOffset();
        String timeStr = TimeUtils.millis2String(current,FaceIntelligenceUtil.INSTANCE.getDateFormat());

        String image = snapedFacesResultManager.getBackground(position);
        image = TextUtils.isEmpty(image) ? snapedFacesResultManager.getObjectImage(position) : image;

        byte[] bytes = EncodeUtils.base64Decode(image);
        Bitmap bp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        model.obserBitmap.set(bp);
        model.obserTime.set(timeStr);
    }   

    /**
     * Shared reply handler for the id lookups. Each reply removes the handler from
     * intelligenceUtil, hides the progress bar and then merges the data; stopPlay also removes it.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetSnapedFacesByIdCallback(AIGetSnapedFacesCallback callback) {
            //回调后从集合中删除当前的回调接口
            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null) {
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            }

            processGetSnapedFacesByIdCallback(callback);
        }

        @Override
        public void aiGetSnapedObjectsByIdCallback(AIGetSnapedObjectsCallback callback) {
            //回调后从集合中删除当前的回调接口

            intelligenceUtil.removeFaceParamCallbackParam(this);
            if (rxHandler != null) {
                rxHandler.subscribeAction(RSDefine.ActionEventType.DisMissProgressBar.getValue());
            }

            processGetSnapedObjectsCallback(callback);
        }
    };

    /**
     * Bindable flags for the landscape pager and toolbar and for the record, sound and pause
     * buttons; all start false.
     */
    public static class ViewStatus {
        public ObservableBoolean obserLandViewPagerVisibility = new ObservableBoolean(false);
        public ObservableBoolean obserLandToolBarVisibility = new ObservableBoolean(false);
        public ObservableBoolean obserRecordSelected = new ObservableBoolean(false);
        public ObservableBoolean obserAudioSelected = new ObservableBoolean(false);
        public ObservableBoolean obserPause = new ObservableBoolean(false);
    }

    @Override
    public void currentPlayTimeCallback(FaceVideoViewerViewModel viewModel, String playTime) {
        if (isDragingTimeBar) {
            return;
        }
        if (faceViewerViewModel != viewModel) {
            return;
        }

        if (faceViewerViewModel.isSelected()) {
            timeBarPlayTimeChange(playTime);
        }

    }

    @Override
    public void daySearchOver(List<VideoHourOfDayInfo> timeInfoList) {
        buildTimeBar(timeInfoList);
    }
}
