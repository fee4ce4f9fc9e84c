/*
 * Acts as the view model for the remote playback screen. It keeps the observables that drive panel
 * visibility, the calendar, the time bar and the toolbar, and sends user actions either to the
 * selected video cell (mVideoViewModel) or to the grid adapter. Results travel both ways over
 * EventBus: it posts RemotePlaybackViewModelEvent through sendPlaybackViewModelEvent and
 * subscribes to device events and video cell events once registerEvent has run. Most methods share
 * three pieces of state: the selected cell, playSrcObservable as a loaded/cleared mode flag, and
 * mMonthSearchResult as a bitmask of days. Two single-thread executors drive the once-a-second
 * play-time refresh and the 5-second toolbar hide, so the adapters must be set before any click
 * arrives.
 */
package com.dallatia.camviewplus.playback;

import android.content.Intent;
import android.view.DragEvent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoOneDayInfo;
import com.dallatia.camviewplus.functions.SyncPlayManager;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for device list clicks, drags, time bar moves, record type clicks and
 * thumbnail callbacks, so every screen gesture passes through this one object.
 */
public class RemotePlayBackViewModel extends BaseObservable implements DeviceItemListener,
        View.OnDragListener, ScalableTimebarView.OnBarMoveListener, RecordTypeClickListener, ThumbnailViewModel {
    private static final String TAG = RemotePlayBackViewModel.class.getSimpleName();
    /**
     * Page ids for showPage and hidePage; SHOW_FISHEYE is treated as an overlay and does not close
     * the other panels.
     */
    private static final int SHOW_DEVICELIST = 0;
    private static final int SHOW_CALENDAR = 1;
    private static final int SHOW_RECORDTYPE = 2;
    private static final int SHOW_FISHEYE = 3;

    private PlaybackGridAdapter mRemotePlaybackGridAdapter;
    private RecordTypeAdapter mRecordTypeAdapter;

    /**
     * 当前选择的录像类型,-1:全部
     */
    private int mRecordType = -1;
    /**
     * Holds a date-time string with the date and time separated by a space; onBarMove writes it as
     * "yyyy-MM-dd HH:mm:ss" and setCurrentPlayTime overwrites it on each timer tick.
     */
    public final ObservableField<String> calendarDate = new ObservableField<>();
    /**
     * Year-month string passed to startMonthSearch when the calendar is refreshed.
     */
    public final ObservableField<String> calendarDateOfMonth = new ObservableField<>();

    public final ObservableBoolean showDevListObservable = new ObservableBoolean(false);
    public final ObservableBoolean showCalendarObservable = new ObservableBoolean(false);
    public final ObservableBoolean showRecordTypeObservable = new ObservableBoolean(false);
    /**
     * Hidden by the land tool timer five seconds after it is started; startShowLandToolsTimer does
     * nothing while this is already false.
     */
    public final ObservableBoolean showBottomToolLayoutObservable = new ObservableBoolean(true);
    public final ObservableBoolean showTimeLineObservable = new ObservableBoolean(true);
    public final ObservableBoolean isShowFishEye = new ObservableBoolean(false);
    public final ObservableField<String> mTitleText = new ObservableField<>("1/1");
    /**
     * The currently selected video cell, or null when nothing is selected; most actions return
     * early when it is null.
     */
    public final ObservableField<RemotePlaybackVideoViewViewModel> mVideoViewModel = new ObservableField<>();
    /**
     * Doubles as a mode flag: ic_closeall means players are loaded, ic_playall means onClear
     * emptied them, and buildTimeBar and updateCalendarStatus check it before using search data.
     */
    public final ObservableInt playSrcObservable = new ObservableInt(R.drawable.ic_closeall);
    public final ObservableBoolean isSyncPlayObservable = new ObservableBoolean(false);
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;
    private int bottomToolBarTop;
    /**
     * Bitmask of days with recordings, bits 0 to 30, built up by addRecordDays and reset by
     * setRecordDaysOfMonth.
     */
    private int mMonthSearchResult = 0;//month search result
    private boolean isShowOneView = false;

    /**
     * Attached only to the selected cell's networkFrameArrived and moved along by selectedView, so
     * the play-time timer starts when frames start arriving in the cell the user is watching.
     */
    Observable.OnPropertyChangedCallback playStatusChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mVideoViewModel.get().networkFrameArrived) {
                if (mVideoViewModel.get().networkFrameArrived.get()) {
                    startTimer();
                }
            }
        }
    };
    /**
     * Volatile because the timer thread reads it while the bar move callbacks write it.
     */
    private volatile boolean isDragingTimeBar;
    
    public final ObservableBoolean isCheckRecord = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSound = new ObservableBoolean(false);
    public final ObservableBoolean isCheckPause = new ObservableBoolean(false);

    @Inject
    FishEyeViewModel mFishEyeViewModel;
    @Inject
    SnapShotUtil mSnapShotUtil;

    /**
     * Seeds the calendar with today's start and the current year-month, so the calendar and time
     * bar have a date before any playback starts.
     */
    @Inject
    public RemotePlayBackViewModel() {
        String startOfDay = TimeUtils.getNowDayStart();
        String yearMonth = TimeUtils.getNowYearMonth();
        calendarDate.set(startOfDay);
        calendarDateOfMonth.set(yearMonth);
    }

    /**
     * Closes every panel, fish-eye included, whatever page is passed, and brings back the time
     * line.
     */
    private void hidePage(int page) {
        showDevListObservable.set(false);
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(false);
        isShowFishEye.set(false);
        showTimeLineObservable.set(true);
    }

    /**
     * Fish-eye only raises its own flag; every other page is exclusive, so all flags are cleared
     * first and exactly one is set, with the time line hidden while a panel is open.
     */
    private void showPage(int page) {
        if (page == SHOW_FISHEYE) {
            isShowFishEye.set(true);
            return;
        }
        showDevListObservable.set(false);
        showCalendarObservable.set(false);
        showRecordTypeObservable.set(false);
        showTimeLineObservable.set(false);
        isShowFishEye.set(false);

        ObservableBoolean visibleObservable = showDevListObservable;
        switch (page) {
            case SHOW_DEVICELIST:
                visibleObservable = showDevListObservable;
                break;
            case SHOW_CALENDAR:
                visibleObservable = showCalendarObservable;
                break;
            case SHOW_RECORDTYPE:
                visibleObservable = showRecordTypeObservable;
                break;
            // Any unknown page id ends up showing the time line again.
            default:
                visibleObservable = showTimeLineObservable;
                break;
        }
        visibleObservable.set(true);
    }

    public void setmFishEyeViewModel(FishEyeViewModel mFishEyeViewModel) {
        this.mFishEyeViewModel = mFishEyeViewModel;
    }

    /**
     * ORs the lowest 31 bits of days into the running mask, so results reported per channel add up
     * instead of replacing each other; for example a mask of 0b101 merged with 0b010 gives 0b111,
     * which is then posted as event type 4.
     */
    private void addRecordDays(int days) {
        for (int i = 0; i < 31; i++) {
            if (((days >> i) & 0x01) != 0) {
                mMonthSearchResult |= 1 << i;
            }
        }
        setRecordDaysOfMonth(mMonthSearchResult);
    }

    /**
     * Uses the selected cell's day search result only in loaded mode and only after that search
     * has finished; otherwise it falls back to an empty VideoOneDayInfo for today. The hour list
     * goes out as event type 1, then the play time is refreshed.
     */
    private void buildTimeBar() {
        VideoOneDayInfo data = null;
        if (mVideoViewModel.get() != null) {
            if (playSrcObservable.get() == R.drawable.ic_closeall) {
                PlaybackInfo2 playInfo = mVideoViewModel.get().getmRemotePlaybackInfo();
                if (playInfo != null) {
                    VideoOneDayInfo dayInfo = playInfo.getmDaySearchResult();
                    if (dayInfo.ismSearchOvered()) {
                        data = playInfo.getmDaySearchResult();
                    }
                }
            }
        }
        if (data == null) {
            PlaybackDateTime dateTime = PlaybackDateTime.dataTimeFromString(TimeUtils.getNowDayStart());
            data = new VideoOneDayInfo(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay());
        }
        sendPlaybackViewModelEvent(1, (Object) data.getVideoHourOfDayInfoList());
        // 更新日历控件的播放时间
        setCurrentPlayTime();
    }

    /**
     * Defaults to the sub stream and falls back to the main stream for devices that cannot play
     * back two streams.
     */
    private RSDefine.StreamType getStreamType(RSDevice device) {
        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;
        if (!device.isSupportDoubleStreamPlayback()) {//不支持回放双码流
            streamType = RSDefine.StreamType.MainStream;
        }
        return streamType;
    }

    /**
     * Ignores null or disconnected devices, plays every channel that ChannelUtils returns, then
     * resets the record type filter to all (-1); mRecordTypeAdapter must already be set.
     */
    @Override
    public void deviceItemClick(RSDevice device) {
        if (device == null) return;
        if (!device.isConnected.get()) {
            return;
        }

        playByDevice(device);
        mRecordType = -1;
        mRecordTypeAdapter.setSelectedRecordType(-1);

        playSrcObservable.set(R.drawable.ic_closeall);
    }

    /**
     * An already playing channel is skipped; otherwise a today-starting PlaybackInfo2 with record
     * type -1 is inserted at the selected cell's position. When no cell is selected,
     * playByOneChannel does nothing but the mode still switches to loaded.
     */
    @Override
    public void channelItemClick(RSDevice device, RSChannel channel) {
        if (channel == null) return;
        if (channel.isPlaybackPlaying.get()) {
            return;
        }
        String startOfDay = TimeUtils.getNowDayStart();
        PlaybackInfo2 playInfo = new PlaybackInfo2(channel, startOfDay, getStreamType(device), -1);
        RemotePlaybackVideoViewViewModel model = mVideoViewModel.get();
        playByOneChannel(model, playInfo);

        playSrcObservable.set(R.drawable.ic_closeall);
    }

    @Override
    public void deviceStatusChanged(RSDevice device) {

    }

    /**
     * Toggles the device list; opening it also cancels the toolbar hide timer and posts event type
     * 3 with no data.
     */
    public void showDevList() {
        if (!showDevListObservable.get()) {
            showPage(SHOW_DEVICELIST);
            showLandTools(false);
            sendPlaybackViewModelEvent(3, null);
        } else {
            hidePage(SHOW_DEVICELIST);
        }
    }

    /**
     * The adapter needs a full date-time, so dayStart is expected to be a date only and gets
     * midnight appended.
     */
    public void startPlayBackFromCalendar(String dayStart) {
        mRemotePlaybackGridAdapter.setPlayTime(dayStart + " 00:00:00");
    }

    /**
     * showPage must run before updateCalendarStatus, because that method returns unless the
     * calendar is already visible; opening then posts event type 7.
     */
    public void showCalendarPanel() {
        if (!showCalendarObservable.get()) {
            showPage(SHOW_CALENDAR);
            showLandTools(false);
            updateCalendarStatus();
            sendPlaybackViewModelEvent(7, null);
        } else {
            hidePage(SHOW_CALENDAR);
        }
    }

    /**
     * 回放录像类型筛选
     */
    public void showRecordTypePanel() {
        if (!showRecordTypeObservable.get()) {
            showPage(SHOW_RECORDTYPE);
            showLandTools(false);
        } else {
            hidePage(SHOW_RECORDTYPE);
        }
    }

    /**
     * Posts event type 8 with the flag before changing panels; showing binds the fish-eye view
     * model to the selected cell, so a selected cell is required for true.
     */
    public void showFishEye(boolean show) {
        sendPlaybackViewModelEvent(8, show);
        if (show) {
            mFishEyeViewModel.setIFishEyeInterface(mVideoViewModel.get());
            showPage(SHOW_FISHEYE);
            showLandTools(false);
            mVideoViewModel.get().hideTools();
        } else {
            hidePage(SHOW_FISHEYE);
        }
    }

    /**
     * After the players are emptied the record flag is refreshed, which clears it once the
     * selected cell has no channel.
     */
    public void cleanAllPlayers() {
        mRemotePlaybackGridAdapter.cleanAllPlayers();
        updateRecordStatus();
    }

    /**
     * Toggles between loaded and cleared: in loaded mode it empties the players, switches to the
     * play-all icon and starts the hide timer; otherwise it restores the close-all icon, leaves
     * alarm mode and has the adapter rebuild its players through replacePlaybackInfoMap.
     */
    public void onClear() {
        if (playSrcObservable.get() == R.drawable.ic_closeall) {
            playSrcObservable.set(R.drawable.ic_playall);
            mRemotePlaybackGridAdapter.cleanAllPlayers();
            startShowLandToolsTimer();
        } else {
            playSrcObservable.set(R.drawable.ic_closeall);
            mRemotePlaybackGridAdapter.setAlarm(false);
            mRemotePlaybackGridAdapter.replacePlaybackInfoMap();
        }
    }

    /**
     * Makes non-daemon, normal-priority threads named from a static factory counter and a
     * per-factory thread counter, for example "pool-1playback-thread-1"; each timer start builds a
     * new factory, so the pool number grows with every start.
     */
    private static class PlaybackThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup threadGroup;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        PlaybackThreadFactory() {
            // Uses the security manager's thread group when one is installed, otherwise the
            // caller's group.
            SecurityManager securityManager = System.getSecurityManager();
            threadGroup = (securityManager != null) ? securityManager.getThreadGroup()
                    : Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" + poolNumber.getAndIncrement() + "playback-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 asks Thread for its default stack size.
            Thread thread = new Thread(threadGroup, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;
        }
    }

    private ScheduledExecutorService playTimeExecutorService; //显示当前播放时间

    /**
     * 更新time bar上当前播放时间
     */
    private void startTimer() {
        stopTimer();
        playTimeExecutorService = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        playTimeExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (!isDragingTimeBar) setCurrentPlayTime();
            }
        }, 1000, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow interrupts the running task; the field is not cleared, so calling this again is
     * harmless.
     */
    public void stopTimer() {
        if (playTimeExecutorService != null) {
            playTimeExecutorService.shutdownNow();
        }
    }

    /**
     * Picks the time to show: today's start by default, the cell's day search start when its
     * channel is not playing, the cell's current time when it is, or calendarDate when the cell
     * has no channel. When a playing cell has no current time yet the whole refresh is skipped.
     */
    private void setCurrentPlayTime() {
        String currentTimeStr = TimeUtils.getNowDayStart();
        long currentTimeMills = TimeUtils.string2Millis(currentTimeStr);

        if (mVideoViewModel.get() != null) {
            RSChannel channel = mVideoViewModel.get().getRsChannel();
            if (channel != null) {
                //channel not playing
                if (!channel.isPlaybackPlaying.get()) {
                    RemotePlaybackVideoViewViewModel model = mVideoViewModel.get();
                    if (model != null) {
                        // Only the string changes here; the millisecond value stays at today's
                        // start.
                        currentTimeStr = model.getDaySearchStartTime();
                    }
                } else {//current playing channel
                    currentTimeStr = mVideoViewModel.get().getCurrentTime();
                    if (currentTimeStr == null) {
                        return;
                    }
                    currentTimeMills = TimeUtils.string2Millis(currentTimeStr);
                }
            } else {
                currentTimeStr = calendarDate.get();
                currentTimeMills = TimeUtils.string2Millis(currentTimeStr);
            }
        }

        // The day start comes from the date part of the cell's current time, or from today when
        // that is empty or no cell is selected.
        calendarDate.set(currentTimeStr);
        String currentDayStart;
        if (mVideoViewModel.get() != null) {
            RemotePlaybackVideoViewViewModel model = mVideoViewModel.get();
            if (model.getCurrentTime() != null && !"".equals(model.getCurrentTime())) {
                currentDayStart = model.getCurrentTime().split(" ")[0] + " 00:00:00";
            } else {
                currentDayStart = TimeUtils.getNowDayStart();
            }
        } else {
            currentDayStart = TimeUtils.getNowDayStart();
        }
        
        long dayStartMills = TimeUtils.string2Millis(currentDayStart);
        // The payload is two millisecond values joined by a colon; a time one hour into the day
        // gives a first value 3,600,000 larger than the second.
        String updateData = String.valueOf(currentTimeMills) + ":" + String.valueOf(dayStartMills);
        sendPlaybackViewModelEvent(2, updateData);
    }

    @Override
    public void onSplitChanged(boolean isOneView) {
        if (isShowOneView == isOneView) return;
        isDoubleClick = true;
        isShowOneView = isOneView;

        RemotePlaybackVideoViewViewModel videoViewModel = mVideoViewModel.get();
        if (videoViewModel != null) {
            videoViewModel.setMaxSize(isShowOneView);
        }
    }

    @Override
    public void pageIndexChanged(int currentPageIndex, int cameraCountPerDevice) {
        // Page index is zero-based, so index 0 of 4 shows "1/4"; the calendar is then refreshed
        // for the new page.
        mTitleText.set(currentPageIndex + 1 + "/" + cameraCountPerDevice);
        updateCalendarStatus();
    }

    /**
     * Refreshes only in loaded mode with the calendar visible: the mask is cleared and the month
     * search restarts.
     */
    private void updateCalendarStatus() {
        if (playSrcObservable.get() == R.drawable.ic_playall) return;
        if (!showCalendarObservable.get()) return;
        setRecordDaysOfMonth(0);
        startMonthSearch(calendarDateOfMonth.get());
    }

    public void setBottomToolBarTop(int bottomToolBarTop) {
        this.bottomToolBarTop = bottomToolBarTop;
    }

    /**
     * Replaces the mask rather than merging into it and posts it as event type 4; passing 0 clears
     * the calendar marks.
     */
    public void setRecordDaysOfMonth(int day) {
        mMonthSearchResult = day;
        sendPlaybackViewModelEvent(4, day);
    }

    /**
     * The mask is cleared before searching so that the type 1 results merged by addRecordDays
     * start from zero; the current record type filter is passed along.
     */
    public void startMonthSearch(String date) {
        if (!showCalendarObservable.get()) return;
        setRecordDaysOfMonth(0);
        mRemotePlaybackGridAdapter.startMonthSearch(date, mRecordType);
    }

    public void setRemotePlaybackGridAdapter(PlaybackGridAdapter adapter) {
        this.mRemotePlaybackGridAdapter = adapter;
    }

    /**
     * Type 128 is handled on its own: it always posts event type 9 and is marked selected, even
     * when repeated, without reaching the grid adapter. Any other type is ignored when unchanged
     * and is otherwise applied to the grid.
     */
    @Override
    public void recordTypeItemClick(int recordType) {
        if (128 == recordType) {
            mRecordType = recordType;
            sendPlaybackViewModelEvent(9, null);
            mRecordTypeAdapter.setSelectedRecordType(recordType);
        } else {
            if (mRecordType == recordType) {
                return;
            }
            mRecordType = recordType;
            mRecordTypeAdapter.setSelectedRecordType(recordType);
            mRemotePlaybackGridAdapter.setRecordType(recordType);
        }
    }

    /**
     * Needs a selected cell with a channel; a device with U-disk backup opens the update screen
     * when backupStatus is 1 and the backup screen otherwise, passing the device's primary key as
     * "devicekey".
     */
    public void onBackUp() {
        if (mVideoViewModel.get() == null) return;
        if (mVideoViewModel.get().getRsChannel() == null) {
            ToastUtils.showLong(R.string.USB_BACKUP_STATUS_NOT_SUPPORT);
            return;
        }

        RSDevice device = mVideoViewModel.get().getRsChannel().getmDevice();
        if (device == null) return;
        if (device.hasUDiskBackUp()) {
            Intent intent;
            if (device.backupStatus.get() == 1) {
                intent = new Intent(mVideoViewModel.get().getContext(), USBBackUpUpdateActivity.class);
                intent.putExtra("devicekey", device.getModel().getPrimaryKey());
                ActivityUtils.startActivity(intent);
            } else {
                intent = new Intent(mVideoViewModel.get().getContext(), USBBackUpActivity.class);
                intent.putExtra("devicekey", mVideoViewModel.get().getRsChannel().getmDevice().getModel().getPrimaryKey().longValue());
                ActivityUtils.startActivity(intent);
            }
        } else {
            ToastUtils.showLong(R.string.USB_BACKUP_STATUS_NOT_SUPPORT);
        }

    }

    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * The isRegistered check lets this be called even when registerEvent never ran.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 设备事件，移除对应通道
     *
     * @param deviceEvent 设备事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent deviceEvent) {
        if (mRemotePlaybackGridAdapter != null) {
            int eventType = deviceEvent.getEventType();
            Object eventData = deviceEvent.getData();
            if (eventType == 2) {
                RSChannel offlineChannel = (RSChannel) eventData;
                mRemotePlaybackGridAdapter.removeChannel(offlineChannel);
            }
        }
    }

    /**
     * 按通道列表播放
     *
     * @param channels 要播放的通道
     */
    public void playByChannels(List<RSChannel> channels) {
        // An empty list returns early and null entries are skipped; every channel starts at
        // today's start with record type -1, alarm mode is turned off, and the grid contents are
        // replaced.
        if (channels.size() <= 0) return;

        String startOfDay = TimeUtils.getNowDayStart();
        List<PlaybackInfo2> sourceInfo = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i) != null)
                sourceInfo.add(new PlaybackInfo2(channels.get(i), startOfDay, getStreamType(channels.get(i).getmDevice()), -1));
        }
        mRemotePlaybackGridAdapter.setAlarm(false);
        mRemotePlaybackGridAdapter.replaceListData(sourceInfo);
    }

    /**
     * Copies the channels into a new list before handing them to playByChannels.
     */
    private void playByDevice(RSDevice device) {
        List<RSChannel> channels = new ArrayList<>();
        for (RSChannel channel : ChannelUtils.getChannelListNoZero(device)) {
            channels.add(channel);
        }
        playByChannels(channels);
    }

    /**
     * 在选中的VideoView位置播放指定通道
     */
    private void playByOneChannel(RemotePlaybackVideoViewViewModel fullScreenView, PlaybackInfo2 playInfo) {
        if (fullScreenView == null || playInfo == null) return;

        RSChannel channel = playInfo.getmChannel();
        mRemotePlaybackGridAdapter.setAlarm(false);
        mRemotePlaybackGridAdapter.insertData(fullScreenView.getPosition(), playInfo);
    }

    /**
     * 是否当前选中的paly view
     *
     * @return whether is playing
     */
    private boolean isSelectedViewPlaying() {
        if (mVideoViewModel.get() == null) return false;
        if (mVideoViewModel.get().getRsChannel() == null) return false;
        return mVideoViewModel.get().getRsChannel().isPlaybackPlaying.get();
    }

    /**
     * startTime in millis becomes both a day-start string and an exact play time, type is passed
     * through as the record type, and alarm mode is turned on; every entry must be non-null
     * because each one's device is read.
     */
    public void playByChannelsAndTime(List<RSChannel> channels, long startTime, int type) {
        if (channels.size() <= 0) return;

        String startOfDay = TimeUtils.getAlarmDateStart(startTime);
        String playTime = TimeUtils.getAlarmDate(startTime);
        List<PlaybackInfo2> sourceInfo = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            sourceInfo.add(new PlaybackInfo2(channels.get(i), startOfDay, getStreamType(channels.get(i).getmDevice()), type, playTime));
        }
        mRemotePlaybackGridAdapter.setAlarm(true);
        mRemotePlaybackGridAdapter.replaceListData(sourceInfo);
    }

    /**
     * In sync mode the speed change goes to SyncPlayManager for all cells, otherwise only to the
     * selected cell; each press restarts the 5-second hide countdown.
     */
    public void onFast() {
        if (!isSelectedViewPlaying()) return;

        if (isSyncPlayObservable.get()) {
            SyncPlayManager.getInstance().onSyncFast();
        } else {
            mVideoViewModel.get().fast();
        }
        startShowLandToolsTimer();
    }

    public void onSlow() {
        if (!isSelectedViewPlaying()) return;

        if (isSyncPlayObservable.get()) {
            SyncPlayManager.getInstance().onSyncSlow();
        } else {
            mVideoViewModel.get().slow();
        }
        startShowLandToolsTimer();
    }

    /**
     * Returns at once in sync mode, so only the selected cell ever steps a single frame.
     */
    public void onFrame() {
        if (isSyncPlayObservable.get()) return;
        if (!isSelectedViewPlaying()) return;

        if (isSyncPlayObservable.get()) {
            SyncPlayManager.getInstance().onSyncSingleFrame();
        } else {
            mVideoViewModel.get().singleFrame();
        }
        startShowLandToolsTimer();
    }

    /**
     * Permission 7 is required; the channel's own isPlaybackRecording decides between stop and
     * start. isCheckRecord is not set here but on event type 5.
     */
    public void onRecord() {
        if (!isSelectedViewPlaying()) return;

        RSChannel channel = mVideoViewModel.get().getRsChannel();
        if (!channel.getmDevice().hasPermission(7)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        if (channel.isPlaybackRecording.get()) {
            mVideoViewModel.get().playbackStopRecord();
        } else {
            if (!mVideoViewModel.get().playbackStartRecord()) {
                return;
            }
        }
    }

    /**
     * Here sync mode is decided by asking the grid adapter, not by isSyncPlayObservable.
     */
    public void onPlayOrPause() {
        if (!isSelectedViewPlaying()) return;

        if (mRemotePlaybackGridAdapter.isSyncPlay()) {
            SyncPlayManager.getInstance().onSyncPlayOrPause();
        } else {
            mVideoViewModel.get().playOrPause();
        }
        startShowLandToolsTimer();
    }

    /**
     * Permission 8 is required; the capture returns a file path, or null when it fails, which
     * shows an error toast.
     */
    public void onSnapshot() {
        if (!isSelectedViewPlaying()) return;

        if (!mVideoViewModel.get().getRsChannel().getmDevice().hasPermission(8)) {
            ToastUtils.showShort(R.string.IDS_NOPERMISSION);
            return;
        }
        String filePath = mVideoViewModel.get().playBackCapture();
        if (filePath != null) {
            saveSnapShot(filePath, mVideoViewModel.get().getVideoView());
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    /**
     * The view's width goes in as the source width and its height as the source height, together
     * with its window location and bottomToolBarTop, to build the snapshot.
     */
    private void saveSnapShot(String path, View view) {
        int finalHeight = view.getWidth();
        int finalWidth = view.getHeight();
        int finalPosition = bottomToolBarTop;
        int[] positions = new int[2];
        view.getLocationInWindow(positions);
        mSnapShotUtil.setFilePath(path)
                .setSourceWidth(finalHeight)
                .setSourceHeight(finalWidth)
                .setFinalPosition(finalPosition)
                .setSourcePosition(positions)
                .saveSnapShot();
    }

    /**
     * Acts only in one-view mode; the first tap after a split change is consumed, and later taps
     * toggle the cell's tools.
     */
    @Override
    public void onSingleTap() {
        if (mVideoViewModel.get() == null) return;
        if (!isShowOneView) return;
        if (isDoubleClick) {
            isDoubleClick = false;
            return;
        }
        if (mVideoViewModel.get().toolsVisible.get()) {
            mVideoViewModel.get().hideTools();
        } else {
            mVideoViewModel.get().showTools();
        }
    }

    /**
     * Toggles the shared sound flag and applies it to the selected cell; selectedView mutes the
     * old cell and applies the flag to the new one, so sound follows the selection.
     */
    public void onSound() {
        RemotePlaybackVideoViewViewModel model = mVideoViewModel.get();
        if (model == null) return;

        RSChannel channel = model.getRsChannel();
        if (channel == null) return;
        if (!channel.getmDevice().isConnected.get()) return;
        isCheckSound.set(isCheckSound.get() ? false : true);
        model.setNeedOpenSound(isCheckSound.get());
        startShowLandToolsTimer();
    }

    public int getMonthSearchResult() {
        return mMonthSearchResult;
    }

    private ScheduledExecutorService landToolExecutorService; //隐藏工具栏

    /**
     * Each call restarts the countdown, and a toolbar that is already hidden starts no timer; the
     * task hides the toolbar and shuts its own executor down, so it fires only once despite the
     * fixed rate.
     */
    private void startShowLandToolsTimer() {
        stopShowLandToolsTimer();
        if (!showBottomToolLayoutObservable.get()) return;

        landToolExecutorService = new ScheduledThreadPoolExecutor(1, new PlaybackThreadFactory());
        landToolExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                showBottomToolLayoutObservable.set(false);
                stopShowLandToolsTimer();
            }
        }, 5000, 5000, TimeUnit.MILLISECONDS);
    }

    /**
     * true does not show the toolbar itself; it only starts the hide timer, and only when no panel
     * is open. false cancels the timer.
     */
    public void showLandTools(boolean showTools) {
        if (showTools) {
            if (showCalendarObservable.get() || showDevListObservable.get() || isShowFishEye.get() || showRecordTypeObservable.get())
                return;
            startShowLandToolsTimer();
        } else {
            stopShowLandToolsTimer();
        }
    }

    private void stopShowLandToolsTimer() {
        if (landToolExecutorService != null) {
            landToolExecutorService.shutdownNow();
        }
    }

    /**
     * Stops the play-time timer so ticks do not overwrite the dragged time, formats newTime with
     * an English locale into calendarDate, and restarts the hide countdown.
     */
    @Override
    public void onBarMove(long newTime) {
        isDragingTimeBar = true;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        String time = TimeUtils.millis2String(newTime, simpleDateFormat);
        calendarDate.set(time);
        startShowLandToolsTimer();
        stopTimer();
    }

    @Override
    public void onBarMoveFinish(long newTime) {
        dragStopToPlay(calendarDate.get());
        isDragingTimeBar = false;
    }

    public void dragStopToPlay(String formatTime) {
        if (mVideoViewModel.get() != null)
            mVideoViewModel.get().dragSeekByTime(formatTime);
    }

    /***
     * Remote playback view model Event
     * @param remoteViewModelEvent event from a playback video view model
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RemotePlaybackVideoViewViewModelEvent remoteViewModelEvent) {
        int eventType = remoteViewModelEvent.getEventType();
        Object object = remoteViewModelEvent.getObject();
        Object data = remoteViewModelEvent.getData();
        switch (eventType) {
            case 0:
                if (mVideoViewModel.get() == null) return;
                if (object != mVideoViewModel.get()) return;
                break;
            case 1:
                addRecordDays((int) data);
                break;
            case 2:
                if (mVideoViewModel.get() != object) return;
                startTimer();
                break;
            case 3:
                if (mVideoViewModel.get() != object) return;
                stopTimer();
                break;
            case 4:
                updatePauseStatus();
                break;
            case 5:
                if (mVideoViewModel.get() == null) return;
                if (object != mVideoViewModel.get()) return;
                updateRecordStatus();
                break;
            case 6:
                if (mVideoViewModel.get() == null) return;
                showFishEye((boolean) data);
                break;
            default:
                break;
        }

        if (eventType == 0
                || eventType == 2
                || eventType == 3) {
            buildTimeBar();
        }
    }

    private void updatePauseStatus() {
        // Becomes false when there is no selected cell or it has no channel; otherwise it mirrors
        // the cell's paused flag.
        isCheckPause.set((mVideoViewModel.get() != null && mVideoViewModel.get().getRsChannel() != null) ? mVideoViewModel.get().paused.get() : false);
    }

    private void updateRecordStatus() {
        if (mVideoViewModel.get() == null) {
            isCheckRecord.set(false);
            return;
        }
        RSChannel playChannel = mVideoViewModel.get().getRsChannel();
        if (playChannel == null) {
            isCheckRecord.set(false);
            return;
        }
        isCheckRecord.set(playChannel.isPlaybackRecording.get());
    }

    /**
     * Reads the selected cell without a null check, so it is only called from selectedView after
     * the cell has been set.
     */
    private void updateTimerStatus() {
        RSChannel playChannel = mVideoViewModel.get().getRsChannel();
        if (playChannel == null) {
            stopTimer();
            return;
        }
        if (playChannel.isPlaybackPlaying.get()) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * Uses the two-argument constructor when data is null, so listeners see no data rather than a
     * null value.
     */
    private void sendPlaybackViewModelEvent(int type, Object data) {
        RemotePlaybackViewModelEvent playbackViewModelEvent;
        if (data != null) playbackViewModelEvent = new RemotePlaybackViewModelEvent(type, this, data);
        else playbackViewModelEvent = new RemotePlaybackViewModelEvent(type, this);
        EventBus.getDefault().post(playbackViewModelEvent);
    }

    public void setmRecordTypeAdapter(RecordTypeAdapter mRecordTypeAdapter) {
        this.mRecordTypeAdapter = mRecordTypeAdapter;
    }

    /**
     * Set by onSplitChanged and cleared by the next onSingleTap.
     */
    private boolean isDoubleClick ;

    Calendar startTime = Calendar.getInstance();

    /**
     * Returning true for every event keeps this listener receiving the rest of a drag without
     * acting on any of it.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        return true;
    }

    @Override
    public void selectedView(RemotePlaybackVideoViewViewModel selectedViewModel) {
        if (selectedViewModel == null) {//删除回调并清空选中
            if (mVideoViewModel.get() != null) mVideoViewModel.get().networkFrameArrived.removeOnPropertyChangedCallback(playStatusChangedCallback);
            mVideoViewModel.set(null);
            return;
        }

        if (mVideoViewModel.get() == selectedViewModel) return;
        // With the toolbar hidden this passes true, whose timer start returns early because the
        // toolbar is hidden; with it visible this passes false and cancels the hide timer.
        showLandTools(!showBottomToolLayoutObservable.get());
        RemotePlaybackVideoViewViewModel oldSelectedViewModel = mVideoViewModel.get();
        if (oldSelectedViewModel != null) {
            //remove old view model callback
            oldSelectedViewModel.networkFrameArrived.removeOnPropertyChangedCallback(playStatusChangedCallback);
            oldSelectedViewModel.setSelected(false);
            oldSelectedViewModel.setMaxSize(false);
            oldSelectedViewModel.setNeedOpenSound(false);
        }
        // The new cell must be stored before the updates below, because each of them reads
        // mVideoViewModel.
        mVideoViewModel.set(selectedViewModel);

        mVideoViewModel.get().setSelected(true);
        mVideoViewModel.get().setMaxSize(isShowOneView);
        mVideoViewModel.get().setNeedOpenSound(isCheckSound.get());
        mVideoViewModel.get().networkFrameArrived.addOnPropertyChangedCallback(playStatusChangedCallback);
        // The time bar is rebuilt and the pause, record and timer states are refreshed for the new
        // cell, so the controls match what it is playing.
        buildTimeBar();

        updatePauseStatus();
        updateRecordStatus();
        updateTimerStatus();

        // A cell with no channel is asked to refresh its device and channel name.
        if (selectedViewModel.getRsChannel() == null) {
            selectedViewModel.updateDeviceChannelName();
        }
    }


}
