/*
 * Drives the remote playback screen, a video grid, timebar, calendar, device tree and record-type
 * list bound to one injected RemotePlayBackViewModel, in a portrait or landscape layout. Setup
 * runs in onActivityCreated after Dagger injection; onConfigurationChanged inflates the other
 * layout into the same container, keeping the grid view and ViewModel. The ViewModel answers
 * through EventBus events handled by the Event methods, registered in onResume and unregistered in
 * onPause. Pause saves the grid's mode, page, selection and channels to preferences; resume
 * restores them unless launch arguments name channels, and a time picked in ThumbnailActivity
 * wins. In landscape an RxTimer hides the bottom tool bar after taps.
 */
package com.dallatia.camviewplus.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import javax.inject.Inject;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.adapter.RecordTypeAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.PlaybackFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.customwidget.tutorialview.RemotePlayBackTutorialView;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragBinding;
import com.dallatia.camviewplus.databinding.RemoteplaybackFragLandBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.playback.inject.RemotePlayBackComponent;
import com.dallatia.camviewplus.playback.inject.RemotePlayBackComponentBuilder;
import com.dallatia.camviewplus.playback.inject.RemotePlayBackModule;
import com.dallatia.camviewplus.playback.thumbnail.ThumbnailActivity;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RecordTypeUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the calendar's listener for day and month picks and as the RxTimer tick listener that
 * hides the landscape tool bar.
 */
public class RemotePlayBackFragment extends BaseFragment implements CalendarView.OnCalendarListener, RxTimer.TickListener {

    private static final String TAG = RemotePlayBackFragment.class.getSimpleName();

    /**
     * Only the binding of the current orientation is meaningful, so every read of these two fields
     * is guarded by ScreenUtils.isPortrait() or isLandscape().
     */
    private RemoteplaybackFragBinding mBindingView;
    private RemoteplaybackFragLandBinding mLandBindView;
    private CalendarView mCalendarView;
    private RecyclerView mDevRecycler;
    private RecyclerView mRecordRecyclerView;
    private PlaybackDevExpandableAdapter mDevExpandableAdapter;
    private RecordTypeAdapter mRecordTypeAdapter;
    /**
     * DeviceItem entries built by initDeviceItems, each holding ChannelItem children; the same
     * list object is handed to the expandable adapter, and indexOf on it gives the position
     * deviceStatusCallback collapses.
     */
    private List<MultiItemEntity> mDeviceItems;
    private PlaybackGridAdapter mRemotePlaybackGridAdapter;

    /**
     * Year and zero-based month, as Calendar.MONTH gives them, of the month the calendar shows;
     * case 4 of Event fills the calendar for this pair.
     */
    private int mYear;
    private int mMonth;
    /**
     * Kept from onCreateView so onConfigurationChanged can inflate the layout for the new
     * orientation straight into the same parent.
     */
    ViewGroup mContainer;
    LayoutInflater mInflater;
    /**
     * Raw x of the last touch down; setTouchUp compares the release point against it to tell a tap
     * from a swipe.
     */
    private float mRawX;

    /**
     * Both ViewModels are filled by component.injectRemotePlayBackFragment in onActivityCreated
     * and are null until then.
     */
    @Inject
    FishEyeViewModel mFishEyeViewModel;
    @Inject
    RemotePlayBackViewModel mRemotePlayBackViewModel;

    DeviceRepostiory devRepostiory = DeviceRepostiory.INSTANCE; //设备列表
    /**
     * Empty means no pending time; onActivityResult sets it from the thumbnail screen and
     * getChannels clears it once it has been applied to an entry.
     */
    private String thumbnailTime = "";  //指定播放时间

    private FishEyeView fishEyeView;
    /**
     * Set only when the host is a RemotePlayActivity and cleared in onDetach; without it
     * onActivityCreated returns before any setup.
     */
    private RemotePlayActivity mActivity;
    private IntelligenceTypeHelper mIntelligenceHelper;

    @BindView(R.id.remote_playback_layout_container)
    @Nullable
    RelativeLayout mLayoutContainer;
    @BindView(R.id.frame_remoteplay)
    @Nullable
    FrameLayout mRemotePlayVideoViewLayout;
    @BindView(R.id.ll_progress_bar)
    @Nullable
    LinearLayout mProgressBar;
    @BindView(R.id.timebar)
    @Nullable
    ScalableTimebarView mScalableTimebarView;

    @BindView(R.id.iv_title_menu)
    @Nullable
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    @Nullable
    ImageView titleNextImg;
    @BindView(R.id.fl_title_sub_next)
    @Nullable
    FrameLayout titleSubFrame;
    @BindView(R.id.iv_title_sub_next)
    @Nullable
    ImageView titleSubNextImg;
    @BindView(R.id.tv_title)
    @Nullable
    TextView titleBarTv;
    @BindView(R.id.tv_show_time)
    @Nullable
    TextView tvShowTime;
    @BindView(R.id.fl_title_thumbnails_view)
    @Nullable
    FrameLayout switchViewLayout;
    @BindView(R.id.buttom_tool_layout)
    @Nullable
    LinearLayout playbackBottomToolBar;
    @BindView(R.id.usb_backup)
    @Nullable
    ImageView usbBackupImg;

    /**
     * Created once in onActivityCreated and reused across rotations; onConfigurationChanged
     * detaches it from the old video frame and adds it to the new one.
     */
    RSGridView mRSGridView;

    /**
     * Arguments start as an empty Bundle, so onResume restores saved playback unless a caller has
     * put entries into it.
     */
    public static RemotePlayBackFragment newInstance() {
        Bundle args = new Bundle();
        RemotePlayBackFragment fragment = new RemotePlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the orientation to SCREEN_ORIENTATION_UNSPECIFIED so the activity may rotate, then
     * returns false.
     */
    @Override
    protected boolean requestPortrait() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtils.e(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the portrait or landscape layout by the current orientation without attaching it;
     * ButterKnife binds here only in portrait, while landscape is bound in onActivityCreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.e(TAG, "onCreateView");
        mContainer = container;
        mInflater = inflater;
        ViewDataBinding rootView;
        if (ScreenUtils.isPortrait()) {
            LogUtils.e(TAG, "ORIENTATION_PORTRAIT");
            mBindingView = DataBindingUtil.inflate(inflater, R.layout.remoteplayback_frag, container, false);
            ButterKnife.bind(this, mBindingView.getRoot());
            rootView = mBindingView;
        } else {
            LogUtils.e(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView = DataBindingUtil.inflate(inflater, R.layout.remoteplayback_frag_land, container, false);
            rootView = mLandBindView;
        }
        return rootView.getRoot();
    }

    /**
     * Keeps the host only if it is a RemotePlayActivity; any other host leaves mActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.e(TAG, "onAttach: ");
        if (context instanceof RemotePlayActivity) {
            mActivity = (RemotePlayActivity) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        LogUtils.i(TAG, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if (mActivity == null) {
            LogUtils.i(TAG, "mainActivity is null");
            return;
        }
        UtilComponent utilComponent = DaggerUtilComponent.builder().utilModule(new UtilModule(getContext())).build();
        RemotePlayBackComponent component = RemotePlayBackComponentBuilder.builder()
                .utilComponent(utilComponent)
                .remotePlayBackModule(new RemotePlayBackModule(getContext()))
                .build();
        component.injectRemotePlayBackFragment(this);
        component.injectRemotePlayBackViewModel(mRemotePlayBackViewModel);
        component.injectFishEyeViewModel(mFishEyeViewModel);
        mRemotePlayBackViewModel.setmFishEyeViewModel(mFishEyeViewModel);

        // The ViewModel must be set on the binding before ButterKnife and the adapters, since
        // setupRecordTypeAdapter passes it on and data binding reads it.
        if (ScreenUtils.isPortrait()) {
            LogUtils.i(TAG, "ORIENTATION_PORTRAIT");
            mBindingView.setPlaybackmodel(mRemotePlayBackViewModel);
            ButterKnife.bind(this, mBindingView.getRoot());

            setupRecordTypeAdapter();
            //更改状态栏图片和toolbar图片
            StatusBarUtils.setTranslucentForActivity(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.shape_statusbar_bg), true);
            setUpToolBar(mBindingView.getRoot());
        } else {
            LogUtils.i(TAG, "ORIENTATION_LANDSCAPE");
            mLandBindView.setPlaybackmodel(mRemotePlayBackViewModel);
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupRecordTypeAdapter();
            StatusBarUtils.setTranslucentForActivity(mActivity, null, false);
        }

        // Builds the device tree, which also registers the per-item callbacks; onDestroyView
        // undoes them through clearCallbacks.
        initRecycler();

        mRSGridView = new RSGridView(mActivity);
        mRSGridView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.black));

        // The grid adapter starts with no cells; restorePlayBackData or operationArguments fill it
        // in onResume.
        mRemotePlaybackGridAdapter = new PlaybackGridAdapter(mActivity, new ArrayList<>(), mRemotePlayBackViewModel);
        mRemotePlayBackViewModel.setRemotePlaybackGridAdapter(mRemotePlaybackGridAdapter);

        mRemotePlaybackGridAdapter.notifyDataSetChanged();
        // In portrait the grid is full width and its height comes from the screen width and the
        // stored aspect-ratio preference (default 1); in landscape it fills the frame.
        if (ScreenUtils.isPortrait()) {
            int height = ScreenUtils.getScreenWidth();
            int heightQ = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mActivity, "configVideoAspectRatio", 1), height);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightQ);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
            // Landscape timebar is offset 200 dp from the left.
            mLandBindView.timebarLayout.setLeftOffset(CamViewUtils.dp2px(getActivity(), 200));
        }

        //不支持USB备份
        if (!ProductHolder.config.isSupportUsbBackup()) {
            usbBackupImg.setVisibility(View.GONE);
        }

        initCalendar();
        //注册属性值改变监听
        addPropertyChangedCallback();

        // Timebar drags are delivered directly to the ViewModel.
        mScalableTimebarView.setOnBarMoveListener(mRemotePlayBackViewModel);

        // Selects the first cell so a selection exists before saved state is restored.
        mRSGridView.setVideoViewSelected(0);

        // In landscape this also starts the five-second auto-hide of the bottom tool bar.
        setBottomToolbarHeight();
    }

    /**
     * Attached by addCallbacks to the connection state of the single device, so that device's tree
     * node opens as soon as it connects.
     */
    private final Observable.OnPropertyChangedCallback firstDeviceCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AppLog.e(TAG, "firstDeviceCallback");
            DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
            if (CollectionUtils.isNotEmpty(deviceRepostiory.getList())) {
                expandItem0();
            }
        }
    };

    /**
     * Registers each device and channel item's own property callback and, when DeviceRepostiory
     * holds exactly one device, watches its connection; clearCallbacks mirrors every step.
     */
    private void addCallbacks() {
        if (CollectionUtils.isNotEmpty(mDeviceItems)) {
            AppLog.e(TAG, "addCallbacks");
            for (int i = 0; i < mDeviceItems.size(); i++) {
                MultiItemEntity item = mDeviceItems.get(i);
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    deviceItem.registerPropertyCallback();
                    List<ChannelItem> subItems = deviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem channelItem : subItems) {
                            channelItem.registerPropertyCallback();
                        }
                    }
                }
            }
        }

        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        // With 0 or 2 or more devices nothing auto-expands, so no connection watcher is added.
        if (CollectionUtils.isNotEmpty(deviceRepostiory.getList()) && deviceRepostiory.getList().size() == 1) {
            deviceRepostiory.getList().get(0).isConnected.addOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Opens and checks the first tree node only when there is exactly one device and it is
     * connected; called at build time and again from firstDeviceCallback.
     */
    private void expandItem0() {
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        if (deviceRepostiory.getList().size() == 1 && deviceRepostiory.getList().get(0).isConnected.get()) {
            mDevExpandableAdapter.expand(0);
            DeviceItem deviceItem = (DeviceItem) mDeviceItems.get(0);
            deviceItem.checked.set(true);
        }
    }

    /**
     * Unregisters what addCallbacks registered; the callbacks are held by observables of the
     * shared DeviceRepostiory, so they must be dropped before items are rebuilt or the view is
     * destroyed.
     */
    private void clearCallbacks() {
        if (CollectionUtils.isNotEmpty(mDeviceItems)) {
            AppLog.e(TAG, "clearCallbacks");
            for (int i = 0; i < mDeviceItems.size(); i++) {
                MultiItemEntity item = mDeviceItems.get(i);
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    deviceItem.unRegisterPropertyCallback();
                    List<ChannelItem> subItems = deviceItem.getSubItems();
                    if (CollectionUtils.isNotEmpty(subItems)) {
                        for (ChannelItem channelItem : subItems) {
                            channelItem.unRegisterPropertyCallback();
                        }
                    }
                }
            }
        }

        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        if (CollectionUtils.isNotEmpty(deviceRepostiory.getList()) && deviceRepostiory.getList().size() == 1) {
            deviceRepostiory.getList().get(0).isConnected.removeOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Rebuilds the tree from DeviceRepostiory: one DeviceItem per device, in repository order,
     * with one ChannelItem child per channel, all reporting to the ViewModel.
     */
    private List<MultiItemEntity> initDeviceItems() {
        if (CollectionUtils.isEmpty(mDeviceItems)) {
            mDeviceItems = new ArrayList<>();
        } else {
            // Old items are unregistered before the list is cleared, so rebuilding on rotation
            // doesn't leave callbacks registered twice.
            clearCallbacks();
        }
        mDeviceItems.clear();
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        List<RSDevice> devices = deviceRepostiory.getList();
        if (CollectionUtils.isNotEmpty(devices)) {
            for (RSDevice device : devices) {
                DeviceItem deviceItem = new DeviceItem();
                deviceItem.setRsDevice(device);
                deviceItem.setDeviceItemInterface(mRemotePlayBackViewModel);
                deviceItem.setDeviceStatusCallback(deviceStatusCallback);
                List<RSChannel> rsChannels = device.getChannelList();
                if (CollectionUtils.isNotEmpty(rsChannels)) {
                    for (RSChannel rsChannel : rsChannels) {
                        ChannelItem channelItem = new ChannelItem();
                        channelItem.setChannel(rsChannel);
                        channelItem.setChannelItemInterface(mRemotePlayBackViewModel);
                        deviceItem.addSubItem(channelItem);
                    }
                }
                mDeviceItems.add(deviceItem);
            }
        }
        return mDeviceItems;
    }

    /**
     * Wires the device RecyclerView of the current layout; it runs again after each rotation
     * because the RecyclerView belongs to the new binding.
     */
    private void initRecycler() {
        mDevRecycler = (ScreenUtils.isPortrait() ? mBindingView.rlRemoteDevChannelLayout : mLandBindView.rlRemoteDevChannelLayout).devRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        mDevRecycler.addItemDecoration(itemDecoration);
        // The adapter is given the list initDeviceItems returns, which is the mDeviceItems field
        // itself.
        mDevExpandableAdapter = new PlaybackDevExpandableAdapter(initDeviceItems());

        mDevRecycler.setAdapter(mDevExpandableAdapter);

        mDevExpandableAdapter.setOnItemChildClickListener(onItemClickListener);

        // Auto-expansion runs before addCallbacks; if the single device isn't connected yet,
        // firstDeviceCallback expands it later.
        expandItem0();

        addCallbacks();
    }

    /**
     * 设置ToolBars按钮图标
     *
     * @param menuIcon     主按钮图标Id
     * @param nextIcon     下一按钮图标Id
     * @param titleStr     变更标题字符串
     * @param nextSubIcon: 大于0为变更图标id，其他为不显示
     */
    private void changeToolbar(String titleStr, int menuIcon, int nextIcon, int nextSubIcon) {
        titleBarTv.setText(titleStr);

        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(ContextCompat.getDrawable(mActivity, menuIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(ContextCompat.getDrawable(mActivity, nextIcon));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }


        // The settings icon shows only if an id above 0 is given and the product config enables
        // sync play; otherwise its whole frame is hidden.
        if (nextSubIcon > 0 && ProductHolder.config.isUseSyncPlay()) {
            titleSubFrame.setVisibility(View.VISIBLE);
            titleSubNextImg.setImageDrawable(ContextCompat.getDrawable(mActivity, nextSubIcon));
            titleSubNextImg.setVisibility(View.VISIBLE);
        } else {
            titleSubFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on a device row's arrow: collapses an expanded node or expands a collapsed one,
     * with the item's checked flag following the new state; position -1 is ignored.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            Object item = baseQuickAdapter.getItem(position);
            if (view.getId() == R.id.rl_dev_arrow) {
                if (item instanceof DeviceItem) {
                    DeviceItem deviceItem = (DeviceItem) item;
                    boolean isExpand = deviceItem.isExpanded();
                    if (position != -1) {
                        if (isExpand) {
                            mDevExpandableAdapter.collapse(position, false);
                            deviceItem.checked.set(false);
                        } else {
                            mDevExpandableAdapter.expand(position, true);
                            deviceItem.checked.set(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Plays what the host activity's RemotePlayViewModel asks for instead of the saved state.
     */
    private void operationArguments() {
        // Clearing the arguments makes this a one-time path: the next onResume finds no arguments
        // and restores saved playback.
        setArguments(null);
        RemotePlayViewModel playBackViewModel = getActivityViewModel(RemotePlayViewModel.class);

        List<RSChannel> mPlayChannels = ChannelUtils.getChannelListNoZero(playBackViewModel.getPlayChannels());
        int playType = playBackViewModel.getPlayType();
        PlaybackDateTime playTime = playBackViewModel.getCurTime();

        // Type 16 plays the channels as they are; type 17 also converts the stored time to
        // milliseconds and maps the alarm type to a record type; any other value plays nothing.
        if (playType == 16) {
            mRemotePlayBackViewModel.playByChannels(mPlayChannels);
        } else if (playType == 17) {
            int alarmType = playBackViewModel.getAlarmType();
            long currentTime = com.dallatia.camviewplus.utils.TimeUtils.string2Millis(playTime.formatString());
            mRemotePlayBackViewModel.playByChannelsAndTime(mPlayChannels, currentTime, RecordTypeUtils.getRecordType(alarmType));
        }
    }

    /**
     * Reads the saved grid state, using defaults of split mode 1, previous mode 1, no channels,
     * page 0 and cell 0, and applies it to the adapter and grid.
     */
    private void restorePlayBackData() {
        int splitMode = PreferenceUtils.getInt(mActivity, "splitModePlayback", 1);
        int preMode = PreferenceUtils.getInt(mActivity, "previousShowViewPlayback", 1);
        String oldStrChannels = PreferenceUtils.getString(mActivity, "channelNosPlayback", "");
        int curPage = PreferenceUtils.getInt(mActivity, "currentPagePlayback", 0);
        int curIndex = PreferenceUtils.getInt(mActivity, "currentIndexPlayback", 0);

        // An empty channel string gives an empty map, so a first run restores only the split mode
        // and position.
        Map<Integer, PlaybackInfo2> map = getChannels(oldStrChannels, curIndex);
        mRemotePlaybackGridAdapter.replaceMapData(map);
        mRemotePlaybackGridAdapter.setPreShowView(preMode);
        mRemotePlaybackGridAdapter.setShowView(splitMode, true);
        mRSGridView.scrollToPage(curPage);
        mRSGridView.setVideoViewSelected(curIndex);
    }

    /**
     * Parses the saved JSON array, each object giving a cell index, channel key, record type,
     * stream type name and start time, into a map from cell index to PlaybackInfo2.
     */
    private Map<Integer, PlaybackInfo2> getChannels(String oldStrChannels, int curIndex) {
        Map<Integer, PlaybackInfo2> map = new HashMap<>();
        if (oldStrChannels == null || "".equals(oldStrChannels)) {
            return map;
        }
        try {
            JSONArray array = new JSONArray(oldStrChannels);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                long channelKey = jsonObject.getLong("channelKeyPlayBackInfo");
                int index = jsonObject.getInt("indexPlaybackInfo");
                int recordType = jsonObject.getInt("recordTypePlaybackInfo");
                String streamType = jsonObject.getString("streamTypePlaybackInfo");
                String ctime = jsonObject.getString("ctimePlaybackInfo");

                PlaybackInfo2 playbackInfo;
                // In sync mode every cell starts at the same time: a pending thumbnail time, which
                // also becomes the sync current time and is then consumed, or else the start of
                // the current day.
                if (mRemotePlaybackGridAdapter.isSyncPlay()) {
                    if (thumbnailTime.length() == 0) {
                        playbackInfo = new PlaybackInfo2(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, TimeUtils.getNowDayStart());
                    } else {
                        playbackInfo = new PlaybackInfo2(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, thumbnailTime);
                        mRemotePlaybackGridAdapter.setSyncCurrentTime(thumbnailTime);
                        thumbnailTime = "";
                    }

                } else {
                    // In normal mode only the cell whose index equals the saved selected index
                    // takes the pending time; other cells resume from their saved ctime.
                    if (index == curIndex && thumbnailTime.length() != 0) {   //如果指定播放时间不为空，优先级大于原先通道内时间. 仅针对普通模式
                        playbackInfo = new PlaybackInfo2(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, thumbnailTime);
                        thumbnailTime = "";
                    } else {
                        playbackInfo = new PlaybackInfo2(devRepostiory.getChannelByChannelKey(channelKey), RSDefine.StreamType.valueOf(streamType), recordType, ctime);
                    }
                }
                map.put(index, playbackInfo);
            }
        } catch (JSONException e) {
            Log.e(getLogTag(), "restore play back channel data exception");
            return new HashMap<>();
        }
        return map;
    }

    //保存最后一次回放状态
    private void savePlayBackData() {
        // Keys and values match what restorePlayBackData reads; this runs in onPause before the
        // players are cleaned and the adapter's onDestroy runs.
        PreferenceUtils.setInt(mActivity, "splitModePlayback", mRemotePlaybackGridAdapter.getShowView());
        PreferenceUtils.setInt(mActivity, "previousShowViewPlayback", mRemotePlaybackGridAdapter.getPreShowView());
        PreferenceUtils.setString(mActivity, "channelNosPlayback", mRemotePlaybackGridAdapter.getStopChannelsInfo());
        PreferenceUtils.setInt(mActivity, "currentPagePlayback", mRemotePlaybackGridAdapter.getCurPageIndex());
        PreferenceUtils.setInt(mActivity, "currentIndexPlayback", mRemotePlaybackGridAdapter.getSelectedPos());
    }


    /**
     * Each entry pairs a numeric record-type code with its label; the list starts with the entry
     * whose code is -1 and adds the last two only when the product config enables them.
     */
    private void setupRecordTypeAdapter() {
        List<RecordTypeAdapter.RecordTypeEntity> entities = new ArrayList<>();
        entities.add(new RecordTypeAdapter.RecordTypeEntity(-1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALL)));
        entities.add(new RecordTypeAdapter.RecordTypeEntity(1, getString(R.string.PLAYBACK_TOOLBAR_RECORD_NORMAL)));
        entities.add(new RecordTypeAdapter.RecordTypeEntity(4, getString(R.string.PLAYBACK_TOOLBAR_RECORD_MOTION)));
        entities.add(new RecordTypeAdapter.RecordTypeEntity(2, getString(R.string.PLAYBACK_TOOLBAR_RECORD_ALARM)));
        entities.add(new RecordTypeAdapter.RecordTypeEntity(8, getString(R.string.PLAYBACK_TOOLBAR_RECORD_IO)));
        if (ProductHolder.config.isSupportIntelligence()) {
            entities.add(new RecordTypeAdapter.RecordTypeEntity(128, getString(R.string.PLAYBACK_TOOLBAR_RECORD_INTELLIECT)));
        }
        if (ProductHolder.config.isUsePlaybackPir()) {
            entities.add(new RecordTypeAdapter.RecordTypeEntity(65536, getString(R.string.PLAYBACK_TOOLBAR_RECORD_PIR)));
        }


        // Uses the recycler of the current layout, so this runs again after every rotation.
        mRecordRecyclerView = (ScreenUtils.isPortrait() ? mBindingView.rlRecordTypeLayout : mLandBindView.rlRecordTypeLayout).recordTypeRecycler;

        mRecordRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecordTypeAdapter = new RecordTypeAdapter(R.layout.record_type_item, entities, getActivity(), mRemotePlayBackViewModel);
        mRecordRecyclerView.setAdapter(mRecordTypeAdapter);
        // The ViewModel keeps the latest adapter, replacing the one from the previous layout.
        mRemotePlayBackViewModel.setmRecordTypeAdapter(mRecordTypeAdapter);
    }

    /**
     * Main-thread handler for ViewModel requests, dispatched by event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final RemotePlaybackViewModelEvent event) {
        event.getObject();
        switch (event.getEventType()) {
            case 2:
                // Data arrives as two millisecond values joined by a colon, current time first;
                // the left edge is set before the current time.
                String[] split = ((String) event.getData()).split(":");
                mScalableTimebarView.setMostLeftTimeInMillisecond(Long.parseLong(split[1]));
                mScalableTimebarView.setCurrentTimeInMillisecond(Long.parseLong(split[0]));
                break;
            case 8:
                boolean isShowFisheye = (boolean) event.getData();
                showFishEyeView(isShowFisheye);
                break;
            case 4:
                // Data is an Integer from a month search, applied to the month held in mYear and
                // mMonth.
                mCalendarView.setMonthData(mYear, mMonth, (Integer) event.getData());
                break;
            case 1:
                mScalableTimebarView.setVideoHourOfDayInfoList((List) event.getData());
                break;
            case 3:
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the refresh icon spins once about
                // its own centre over 300 ms.
                RotateAnimation animation = new RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f);
                animation.setDuration(300);
                // Reads the binding for the orientation that is showing. The other one may be null.
                (ScreenUtils.isPortrait() ? mBindingView.rlRemoteDevChannelLayout : mLandBindView.rlRemoteDevChannelLayout).refreshImg.startAnimation(animation);
                break;
            case 9:
                getIntelligenceHelper().showIntelligenceListDialog(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Event type 1 from the fisheye ViewModel closes the fisheye view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(final PlaybackFishEyeViewModelEvent event) {
        switch (event.getEventType()) {
            case 1:
                showFishEyeView(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the fisheye overlay; which one happens is decided by whether fishEyeView is
     * attached, detached means slide in and attached means slide out and remove.
     */
    private void showFishEyeView(boolean isShow) {
        // Created once and reused, so its ViewModel state survives closing and rotation.
        if (fishEyeView == null) {
            fishEyeView = new FishEyeView(mActivity, mFishEyeViewModel);
        }

        Animation animation;

        // Attaches the overlay full size over the container, switches the surface to show mode 2
        // and shows the fisheye tutorial when the slide-in ends.
        if (fishEyeView.getParent() == null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mLayoutContainer.addView(fishEyeView, params);
            animation = AnimationUtils.loadAnimation(mActivity, ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_in : R.anim.anim_channel_group_in);
            // 鱼眼视图显示时切换画面显示模式
            setOpenGLSurfaceShowMode(2);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LiveTutorialView.showFishEyesTutorialView(mActivity);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

            });
            // Event type 2 is posted once the overlay is attached.
            EventBus.getDefault().post(new PlaybackFishEyeViewModelEvent(2));
        } else {
            if (fishEyeView.getParent() == null) {
                return;
            }
            animation = AnimationUtils.loadAnimation(mActivity, ScreenUtils.isLandscape() ? R.anim.anim_ptz_land_out : R.anim.anim_channel_group_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted to the container rather than done inside the animation
                    // callback; it restores show mode 0 and clears isShowFishEye so a later
                    // rotation won't reopen it.
                    mLayoutContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            // 恢复画面显示模式并移除鱼眼视图
                            setOpenGLSurfaceShowMode(0);
                            mRemotePlayBackViewModel.isShowFishEye.set(false);
                            mLayoutContainer.removeView(fishEyeView);
                        }

                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        fishEyeView.startAnimation(animation);
    }

    /**
     * Does nothing unless a video view model, its video view and its OpenGL surface all exist.
     */
    private void setOpenGLSurfaceShowMode(int mode) {
        if (mRemotePlayBackViewModel.mVideoViewModel.get() != null
                && mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView() != null
                && mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView() != null) {
            mRemotePlayBackViewModel.mVideoViewModel.get().getVideoView().getOpenGLSurfaceView().setShowMode(mode);
        }
    }

    /**
     * Ignores days the calendar marks invalid and starts playback for the picked day; the date
     * string is not zero-padded, so month 2 and day 5 give the suffix "-3-5".
     */
    @Override
    public void onDayClick(int year, int month, int day, boolean isValid) {
        if (!isValid) {
            return;
        }
        mRemotePlayBackViewModel.startPlayBackFromCalendar(year + "-" + (month + 1) + "-" + day);
    }

    /**
     * Re-inflates the layout for the new orientation into the saved container, attached this time,
     * and repeats the setup onActivityCreated did, keeping the same grid view and ViewModel.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.e(TAG, "onConfigurationChanged");
        // Emptying the video frame detaches mRSGridView from the old layout, which it must be
        // before it can be added to the new frame.
        mContainer.removeAllViews();
        mRemotePlayVideoViewLayout.removeAllViews();
        mProgressBar.removeAllViews();

        if (ScreenUtils.isPortrait()) {
            LogUtils.e(TAG, "ORIENTATION_PORTRAIT");
            mBindingView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag, mContainer, true);
            mBindingView.setPlaybackmodel(mRemotePlayBackViewModel);
            ButterKnife.bind(this, mBindingView.getRoot());

            setupRecordTypeAdapter();
            mCalendarView = mBindingView.calendarView;
            StatusBarUtils.setTranslucentForActivity(mActivity, ContextCompat.getDrawable(mActivity, R.drawable.shape_statusbar_bg), true);
            setUpToolBar(mBindingView.getRoot());
            // Portrait also refreshes the badge on the menu icon, as onResume does.
            initBadge(mActivity, titleMenuImg);
        } else {
            LogUtils.e(TAG, "ORIENTATION_LANDSCAPE");
            // The landscape tools are switched on before the new layout is inflated and bound.
            mRemotePlayBackViewModel.showLandTools(true);
            mLandBindView = DataBindingUtil.inflate(mInflater, R.layout.remoteplayback_frag_land, mContainer, true);
            mLandBindView.setPlaybackmodel(mRemotePlayBackViewModel);
            int toolBarWidth = mLandBindView.toolBarLayout.getWidth();
            mLandBindView.timebarLayout.setLeftOffset(CamViewUtils.dp2px(getActivity(), 200));
            ButterKnife.bind(this, mLandBindView.getRoot());
            setupRecordTypeAdapter();
            mCalendarView = mLandBindView.calendarView;
            StatusBarUtils.setTranslucentForActivity(mActivity, null, false);
        }

        // Rebuilds the device tree against the new RecyclerView; initDeviceItems unregisters the
        // old items' callbacks first.
        initRecycler();

        initCalendar();
        mCalendarView.setOnCalendarListener(this);
        // Refills the calendar from the ViewModel's stored month result, since the new calendar
        // view starts empty; initCalendar has reset the month to the current one.
        mCalendarView.setMonthData(mYear, mMonth, mRemotePlayBackViewModel.getMonthSearchResult());

        mScalableTimebarView.setOnBarMoveListener(mRemotePlayBackViewModel);

        setBottomToolbarHeight();

        //视频的显示
        if (ScreenUtils.isPortrait()) {
            int height = ScreenUtils.getScreenWidth();
            int heightQ = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mActivity, "configVideoAspectRatio", 1), height);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightQ);
            // Same sizing rule as in onActivityCreated.
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        } else {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRemotePlayVideoViewLayout.addView(mRSGridView, params);
        }

        // The fisheye view is detached from the old layout's container. It is attached again to
        // the new container if the ViewModel still marks it as showing.
        if (mRemotePlayBackViewModel.isShowFishEye.get()) {
            if (fishEyeView != null && fishEyeView.getParent() != null) {
                ((ViewGroup) fishEyeView.getParent()).removeView(fishEyeView);
            }
            showFishEyeView(true);
        }

        //如果有播放video，则重新绑定viewModel
        EventBus.getDefault().post(new RemotePlaybackVideoViewViewModelEvent(0, mRemotePlayBackViewModel.mVideoViewModel.get()));

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Unregisters events, saves grid state, then stops the timer and players and tears down the
     * grid adapter; saving first means the values come from the live grid.
     */
    @Override
    public void onPause() {
        LogUtils.e(TAG, "onPause");
        super.onPause();
        mRSGridView.unRegisterEvent();
        unRegisterEvent();
        savePlayBackData();
        mRemotePlayBackViewModel.stopTimer();
        mRemotePlayBackViewModel.cleanAllPlayers();
        mRemotePlaybackGridAdapter.onDestroy();
        mRSGridView.destroyRSGridAdapterInterface();
    }

    /**
     * Registers events and reconnects the grid to its adapter before loading playback, then shows
     * the portrait tutorial once the layout has been posted.
     */
    @Override
    public void onResume() {
        LogUtils.e(TAG, "onResume");
        super.onResume();
        registerEvent();
        mRSGridView.registerEvent();
        mRSGridView.setmRSGridAdapterInterface(mRemotePlaybackGridAdapter);
        // Sync mode is set before restoring because getChannels chooses start times by isSyncPlay.
        setSyncPlayStatus();
        Bundle arguments = getArguments();
        // Non-empty arguments play what the host requested; otherwise saved state is restored,
        // including a time returned from ThumbnailActivity.
        if (arguments != null && arguments.size() > 0) {
            operationArguments();
        } else {
            restorePlayBackData();
        }

        if (ScreenUtils.isPortrait()) {
            mBindingView.contentlayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        RemotePlayBackTutorialView.showBasicTutorialView(mActivity);
                    }
                }
            });
            initBadge(mActivity, titleMenuImg);
        }

    }

    @Override
    public void onStop() {
        LogUtils.e(TAG, "onStop");
        super.onStop();
    }

    /**
     * Reads the sync-play preference, defaulting to the product config, and pushes it to both the
     * adapter and the ViewModel observable.
     */
    private void setSyncPlayStatus() {
        if (mRemotePlaybackGridAdapter == null) {
            return;
        }
        boolean isSyncPlay = PreferenceUtils.getBoolean(getActivity(), "configSyncPlay", ProductHolder.config.isDefaultSync());
        mRemotePlaybackGridAdapter.setSyncPlay(isSyncPlay);
        mRemotePlayBackViewModel.isSyncPlayObservable.set(isSyncPlay);
    }

    @Override
    public void onDetach() {
        LogUtils.e(TAG, "onFragmentDetach: ");
        super.onDetach();
        mActivity = null;
    }

    /**
     * Removes the views from the container and drops the device callbacks so the shared
     * repository's observables stop referring to this fragment.
     */
    @Override
    public void onDestroyView() {
        LogUtils.e(TAG, "onDestroyView");
        mContainer.removeAllViews();
        clearCallbacks();
        super.onDestroyView();
    }

    /**
     * EventBus throws if an object registers twice, so this must stay paired with unRegisterEvent,
     * as onResume and onPause keep it.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
        mRemotePlayBackViewModel.registerEvent();
    }

    /**
     * Checks registration first so a call without a matching registerEvent does not reach
     * unregister.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mRemotePlayBackViewModel.unRegisterEvent();
    }

    /**
     * Clears the calendar's month data, stores the month as a zero-padded "year-MM" string (month
     * index 8 gives "-09") and starts a search for it; results arrive through case 4 of Event.
     */
    @Override
    public void onMonthChanged(int year, int month) {
        mYear = year;
        mMonth = month;
        mCalendarView.setMonthData(year, month, 0);
        mRemotePlayBackViewModel.calendarDateOfMonth.set(String.format("%d-%02d", year, (month + 1)));
        mRemotePlayBackViewModel.startMonthSearch(mRemotePlayBackViewModel.calendarDateOfMonth.get());
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Resets the shown month to the current one and wires the calendar of the current layout to
     * this fragment.
     */
    private void initCalendar() {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mCalendarView = ScreenUtils.isPortrait() ? mBindingView.calendarView : mLandBindView.calendarView;
        mCalendarView.setOnCalendarListener(this);
    }

    /**
     * 标题栏按钮点击：返回、缩略图、回放设置
     */
    @Optional
    @OnClick({R.id.fl_title_menu, R.id.fl_title_next, R.id.fl_title_sub_next})
    public void onClick(View v) {
        RemotePlaybackVideoViewViewModel videoViewViewModel;
        // The thumbnail button opens ThumbnailActivity only when the selected cell has playback
        // info, its device supports thumbnails and the day search found at least one hour entry;
        // each failure shows its own toast.
        switch (v.getId()) {
            case R.id.fl_title_next:

                videoViewViewModel = mRemotePlayBackViewModel.mVideoViewModel.get();
                if (videoViewViewModel != null && videoViewViewModel.getmRemotePlaybackInfo() != null) {
                    PlaybackInfo2 playbackInfo = mRemotePlayBackViewModel.mVideoViewModel.get().getmRemotePlaybackInfo();
                    if (!playbackInfo.getmChannel().getmDevice().checkIsSupportThumbnail()) {
                        ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOSUPPORT);
                    } else if (playbackInfo.getmDaySearchResult().getVideoHourOfDayInfoList().size() > 0) {
                        long currentTimeInMillisecond = mScalableTimebarView.getCurrentTimeInMillisecond();
                        RemotePlaybackVideoViewViewModelEvent event = new RemotePlaybackVideoViewViewModelEvent(
                                7, null, playbackInfo);
                        // Posted sticky so ThumbnailActivity can pick up the playback info after
                        // it starts.
                        EventBus.getDefault().postSticky(event);

                        Intent intent = new Intent(getActivity(), ThumbnailActivity.class);
                        intent.putExtra("currentTime", currentTimeInMillisecond);
                        // Request code 1 is matched in onActivityResult, which turns the returned
                        // time into thumbnailTime.
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOVIDEO);
                    }
                } else {
                    ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOCHANNEL);
                }

                break;
            case R.id.fl_title_menu:
                // Players are cleaned before finishing the activity.
                mRemotePlayBackViewModel.cleanAllPlayers();
                getActivity().finish();
                break;
            case R.id.fl_title_sub_next:
                startActivity(new Intent(getActivity(), PlaybackSettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Only a successful result for request 1 is used; the returned millisecond time becomes the
     * pending thumbnailTime, which the following onResume applies through restorePlayBackData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            long currentTimeLong = data.getLongExtra("time", 0L);
            thumbnailTime = TimeUtils.millis2String(currentTimeLong);
        }
    }

    /**
     * Fires when the five-second timer elapses; the timer is cancelled so it runs once, and the
     * bottom tool bar is hidden only in landscape.
     */
    @Override
    public void doNext(long number) {
        RxTimer.cancel();
        //自动隐藏工具条，仅针对横屏
        if (ScreenUtils.isLandscape()) {
            mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(false);
        }
    }


    /**
     * When a device disconnects and its node is checked, collapses that node and unchecks it; a
     * node at index 0 or not found in the list is left as it is.
     */
    private DeviceStatusCallback<DeviceItem> deviceStatusCallback = new DeviceStatusCallback<DeviceItem>() {
        @Override
        public void onDeviceStatus(RSDevice rsDevice, DeviceItem data) {
            if (!rsDevice.isConnected.get()) {
                int pos = mDeviceItems.indexOf(data);
                if (pos > 0 && data.checked.get()) {
                    mDevExpandableAdapter.collapse(pos);
                    data.checked.set(false);
                }
            }

        }
    };

    /**
     * Created on first use; its store reads and writes the intelligence record type in preferences
     * (default 0), and saving also applies the type to the grid adapter.
     */
    private IntelligenceTypeHelper getIntelligenceHelper() {
        if (mIntelligenceHelper == null) {
            mIntelligenceHelper = new IntelligenceTypeHelper(new IntelligenceTypeHelper.IntelligenceRecordTypeStore() {
                @Override
                public int queryIntelligenceRecordType() {
                    return PreferenceUtils.getInt(mActivity, "currentIntelligenceRecordType", 0);
                }

                @Override
                public void saveIntelligenceRecordType(int type) {
                    mRemotePlaybackGridAdapter.setRecordType(type);
                    PreferenceUtils.setInt(mActivity, "currentIntelligenceRecordType", type);
                }
            });
        }
        return mIntelligenceHelper;
    }


    /**
     * The title starts as "1/1"; the thumbnail icon id is 0, which hides it, unless the product
     * config enables playback thumbnails.
     */
    private void setUpToolBar(View view) {
        changeToolbar("1/1", R.drawable.ic_back, ProductHolder.config.isUsePlaybackThumbnail() ? R.drawable.ic_thumbnail : 0, R.drawable.ic_navsetting);
    }

    /**
     * Registered once in onActivityCreated; it reads titleBarTv at each change, so rebinding the
     * field after a rotation keeps the title updating, and the null check covers a layout without
     * that view.
     */
    private void addPropertyChangedCallback() {
        mRemotePlayBackViewModel.mTitleText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                                                                             @Override
                                                                             public void onPropertyChanged(Observable observable, int i) {
                                                                                 if (titleBarTv != null) {
                                                                                     titleBarTv.setText(mRemotePlayBackViewModel.mTitleText.get());
                                                                                 }
                                                                             }
                                                                         }

        );
    }

    /**
     * Stores the down position that setTouchUp compares against.
     */
    public void setTouchDown(float rawX) {
        mRawX = rawX;
    }


    /**
     * 横屏状态点击屏幕事件处理
     */
    public void setTouchUp(float upX, float upY) {
        // A release within 20 px horizontally of the down point counts as a tap: down at 100 and
        // up at 115 passes, up at 130 is ignored as a swipe.
        if (Math.abs(upX - mRawX) < 20) {
            if (ScreenUtils.isLandscape()) {
                // When the timebar event layout is not shown and no fisheye, calendar, device list
                // or record-type panel is open, a tap shows the tool bar and restarts the hide
                // timer.
                if (mLandBindView.timeBarEventLayout.isShown()) {    //表示TimeBar事件监听窗口是显示状态,并且用户触摸区域在TimeBar上，不作响应
                    Rect rect = new Rect();
                    mLandBindView.timeBarEventLayout.getHitRect(rect);
                    if (rect.contains((int) (ScreenUtils.getScreenHeight() - upY), (int) upY)) {
                        return;
                    }
                } else if (!mRemotePlayBackViewModel.isShowFishEye.get()
                        && !mRemotePlayBackViewModel.showCalendarObservable.get()
                        && !mRemotePlayBackViewModel.showCalendarObservable.get()
                        && !mRemotePlayBackViewModel.showDevListObservable.get()
                        && !mRemotePlayBackViewModel.showRecordTypeObservable.get()) {
                    startTimerToHideLandTool();
                    return;
                }
                // Otherwise the tap hides the bottom tool bar.
                mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(false);
            }
        }
    }

    /**
     * Posting waits for layout, so the tool bar's y position reported to the ViewModel is its
     * laid-out value.
     */
    private void setBottomToolbarHeight() {
        if (ScreenUtils.isLandscape()) {
            startTimerToHideLandTool();
        }
        playbackBottomToolBar.post(new Runnable() {
            @Override
            public void run() {
                mRemotePlayBackViewModel.setBottomToolBarTop((int) playbackBottomToolBar.getY());
            }
        });
    }

    /**
     * Shows the bottom tool bar and arms a 5000 ms RxTimer whose tick, doNext, hides it again in
     * landscape.
     */
    private void startTimerToHideLandTool() {
        mRemotePlayBackViewModel.showBottomToolLayoutObservable.set(true);
        long delay = 5000L;
        RxTimer.timer(delay, this);
    }
}
