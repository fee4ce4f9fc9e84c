/*
 * Drives the live-view screen: a device and channel list, a video grid (RSGridView over
 * LiveGridAdapter, run through LiveViewModel) and slide-in tool panels for PTZ, fisheye, favorite
 * groups, stream type, talk, split layout, face intelligence and casting devices. EventBus
 * subscribers and click handlers call the show methods, which toggle a panel: showView and
 * startInAnim attach it and store its mode in mLiveViewModel.windowIndex, and closeView animates
 * it out and then sets the mode back to 0. onStart/onStop and onResume/onPause register and
 * release listeners in pairs, and onStop saves the grid to preferences that onResume restores.
 * Cast URLs and device upgrade prompts also start here.
 */
package com.dallatia.camviewplus.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.text.Collator;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LiveDeviceExpandableAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.customwidget.RSGridView.RSGridView;
import com.dallatia.camviewplus.customwidget.StreamTypeView;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModelEvent;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeView;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.LiveFishEyeViewModelEvent;
import com.dallatia.camviewplus.customwidget.ptz.LivePtzViewEvent;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolView;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.injection.DaggerPtzComponent;
import com.dallatia.camviewplus.customwidget.ptz.injection.PtzModule;
import com.dallatia.camviewplus.customwidget.split.LiveSplitViewModelEvent;
import com.dallatia.camviewplus.customwidget.split.SplitView;
import com.dallatia.camviewplus.customwidget.talk.LiveTalkViewModelEvent;
import com.dallatia.camviewplus.customwidget.talk.TalkView;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.customwidget.tutorialview.LiveTutorialView;
import com.dallatia.camviewplus.databinding.LiveFragBinding;
import com.dallatia.camviewplus.databinding.LiveFragLandBinding;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.live.cast.CastListener;
import com.dallatia.camviewplus.live.fling.FlingDeviceView;
import com.dallatia.camviewplus.live.fling.FlingEvent;
import com.dallatia.camviewplus.live.fling.FlingListener;
import com.dallatia.camviewplus.live.fling.FlingManager;
import com.dallatia.camviewplus.live.injection.LiveComponent;
import com.dallatia.camviewplus.live.injection.LiveComponentImpl;
import com.dallatia.camviewplus.live.injection.LiveModule;
import com.dallatia.camviewplus.live.manualalarm.ManualAlarmSettingActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.DeviceStatusCallback;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.playback.ChannelEvent;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.rxbus.RxBus;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AppStoreUtils;
import com.dallatia.camviewplus.utils.AspectRatioUtils;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.injection.UtilComponent;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.core.util.GsonProvider;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.ChannelRequestBean;
import com.dallatia.network.dallatia.bean.PtzNewBallHeadCameraGetParameterResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;

import javax.inject.Inject;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dallatia.camviewplus.event.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 直播主Fragment
 */
@RuntimePermissions
public class LiveFragment extends BaseFragment implements RxTimer.TickListener, CastListener, CastStateListener, FlingListener, LoadInterface {

    /**
     * Log tag, also returned by getLogTag.
     */
    private static final String TAG = "LiveFragment";
    /**
     * Argument key. When it is true in the fragment arguments, onResume goes through
     * operationArguments to firstInLive and applies the configured launch behaviour instead of the
     * plain restore.
     */
    public static final String KEY_RECREATE = "KEY_RECREATE";
    /**
     * Points at the list of whichever binding is current; initRecyclerView reassigns it after
     * every inflate, including after rotation.
     */
    private RecyclerView mDevRecycler;
    /**
     * Created once in onActivityCreated and moved between layouts by onConfigurationChanged, so
     * the playing grid outlives the rotation; in landscape its width switches between full width
     * and 55% while a panel is open.
     */
    RSGridView mRSGridView;
    /**
     * Root that panel containers are added to. onDestroyView nulls it, and clearChildView and
     * closeView check it for that reason.
     */
    ConstraintLayout mConstraintLayout;
    /**
     * Frame that holds the grid; in portrait its top and bottom set the height and position of
     * each panel.
     */
    FrameLayout mLiveVideoViewLayout;
    /**
     * Set in onAttach only when the host is a MainActivity and cleared in onDetach; several entry
     * points return early while it is null.
     */
    private MainActivity mainActivity;
    /**
     * Kept from onCreateView so onConfigurationChanged can inflate a new layout into the same
     * container.
     */
    private LayoutInflater mInflater;
    private ViewGroup mContainer;

    /**
     * Taken from MainActivity in onCreateView; may be null, so each cast call checks it first.
     */
    private CastContext mCastContext;
    private MediaRouteButton mCastBtn;
    /**
     * Session that is connected now, set and cleared by CastSessionListener; onCastChannel with
     * state 0 needs it to reach the remote media client.
     */
    private CastSession mCastSession;
    /**
     * Session that was suspended; when a new session connects, its remote playback is stopped and
     * the field is cleared.
     */
    private CastSession lastSession;
    private CastSessionListener mSessionManagerListener = new CastSessionListener();

    /**
     * Expandable adapter over mLiveDeviceItems; a new one is built on every initRecyclerView.
     */
    private LiveDeviceExpandableAdapter mAdapter;
    /**
     * Flat list behind the adapter: device entries, plus the channel rows of expanded devices once
     * sortLiveDeviceItem has run. The same instance is refilled by initDeviceItems.
     */
    private List<MultiItemEntity> mLiveDeviceItems;
    @Inject
    LiveViewModel mLiveViewModel;
    @Inject
    FishEyeViewModel mFishEyeViewModel;
    @Inject
    StreamTypeViewModel mStreamTypeViewModel;
    @Inject
    PtzToolViewModel mPtzToolViewModel;
    @Inject
    TalkViewModel mTalkViewModel;

    /**
     * Raw X of the last touch down; -1 until setTouchDown is first called.
     */
    private float mRawX = -1;
    /**
     * Each panel sits inside a full-size RelativeLayout added to mConstraintLayout. Whether that
     * container has a parent is what the show methods use to choose between opening and closing.
     */
    private RelativeLayout mPtzToolContainerLayout;
    private RelativeLayout mGroupContainerLayout;
    private RelativeLayout mFishEyeContainerLayout;
    private RelativeLayout mStreamTypeContainerLayout;
    private RelativeLayout mSplitContainerLayout;
    private RelativeLayout mTalkContainerLayout;
    private RelativeLayout mFaceContainerLayout;

    /**
     * Panel views are made lazily and reused across openings; clearChildView drops ptzToolView and
     * faceIntelligenceView, so those two are rebuilt on the next opening.
     */
    private SplitView splitView;
    private PtzToolView ptzToolView;
    GroupChannelView groupChannelView;
    private FishEyeView fishEyeView;
    private StreamTypeView streamTypeView;
    private TalkView talkView;
    /**
     * Non-cancelable dialog used by showLoading and by the push-setting progress events.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Made once by initHandler.
     */
    private ProcessHandler mHandler;

    private LiveClickHandler mClickListener;
    private LiveGridAdapter mLiveGridAdapter;
    private FaceIntelligenceView faceIntelligenceView;
    /**
     * True while the split panel is open. showSplitView closes instead of opening when it is set;
     * closeView, onResume and restoreShowMode reset it.
     */
    private boolean isShowSplit = false;

    private LiveFragBinding mBindingView;
    private LiveFragLandBinding mLandBindView;

    /**
     * Chooses device talk (true) or channel talk (false) in doTalk and doWithoutRecord; it is set
     * just before each RECORD_AUDIO permission request.
     */
    private boolean isDeviceTalk = false;
    /**
     * Host activity seen as FragmentCallback, set in onAttach and used for the drawer and fragment
     * switching.
     */
    private FragmentCallback ifragmentCallBack;

    /**
     * Panel for mode 8, created on first use by showFlingView and added straight to the root
     * without a container.
     */
    private FlingDeviceView mFlingDeviceView;
    /**
     * Set only when casting is enabled in the product config; onResume and onPause use it under
     * the same check.
     */
    private FlingManager mFlingManager;

    /**
     * Subscription made in initNotificationRxBus and disposed in unRegisterEvent.
     */
    private Disposable mRxBusDisposable;

    /**
     * Passes an empty Bundle so getArguments is not null; an empty bundle makes onResume take the
     * restoreLiveData path.
     */
    public static LiveFragment newInstance() {
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the list for the current orientation, builds a fresh adapter from initDeviceItems,
     * then expands a lone connected device and registers property callbacks. The callbacks come
     * after initDeviceItems because that method unregisters the old entries before rebuilding.
     */
    private void initRecyclerView() {
        if (ScreenUtils.isPortrait()) {
            mDevRecycler = mBindingView.includeDevice.rvDevice;
        } else {
            mDevRecycler = mLandBindView.includeDevice.rvDevice;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDevRecycler.setLayoutManager(layoutManager);
        // A fresh RecyclerView comes with each inflate, so the divider is added once per list
        // instance.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        mDevRecycler.addItemDecoration(decoration);
        mAdapter = new LiveDeviceExpandableAdapter(initDeviceItems());
        mDevRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(onItemClickListener);
        // Needs mAdapter to be set, since it expands position 0 through the adapter.
        expandItem0();
        addCallbacks();
    }

    /**
     * Registers the property callbacks of every device entry and its channel entries. With exactly
     * one device in the repository it also watches that device's connection flag, so the entry
     * expands when it connects.
     */
    private void addCallbacks() {
        if (CollectionUtils.isNotEmpty(mLiveDeviceItems)) {
            for (int i = 0; i < mLiveDeviceItems.size(); i++) {
                MultiItemEntity itemEntity = mLiveDeviceItems.get(i);
                if (itemEntity instanceof DeviceItemEntity) {
                    DeviceItemEntity entity = (DeviceItemEntity) itemEntity;
                    entity.registerPropertyCallback();
                    List<ChannelItemEntity> channelItems = entity.getSubItems();
                    if (CollectionUtils.isNotEmpty(channelItems)) {
                        for (ChannelItemEntity channelItem : channelItems) {
                            channelItem.registerPropertyCallback();
                        }
                    }
                }
            }
        }
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        // Same one-device condition as expandItem0; clearCallbacks removes the callback under the
        // same test.
        if (CollectionUtils.isNotEmpty(rsDevices) && rsDevices.size() == 1) {
            rsDevices.get(0).isConnected.addOnPropertyChangedCallback(firstDeviceCallback);
        }

    }

    /**
     * Mirror of addCallbacks; called before initDeviceItems rebuilds the list and from
     * onDestroyView.
     */
    private void clearCallbacks() {
        if (CollectionUtils.isNotEmpty(mLiveDeviceItems)) {
            for (int i = 0; i < mLiveDeviceItems.size(); i++) {
                MultiItemEntity itemEntity = mLiveDeviceItems.get(i);
                if (itemEntity instanceof DeviceItemEntity) {
                    DeviceItemEntity entity = (DeviceItemEntity) itemEntity;
                    entity.unRegisterPropertyCallback();
                    List<ChannelItemEntity> channelItems = entity.getSubItems();
                    if (CollectionUtils.isNotEmpty(channelItems)) {
                        for (ChannelItemEntity channelItem : channelItems) {
                            channelItem.unRegisterPropertyCallback();
                        }
                    }
                }
            }
        }
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        if (CollectionUtils.isNotEmpty(rsDevices) && rsDevices.size() == 1) {
            rsDevices.get(0).isConnected.removeOnPropertyChangedCallback(firstDeviceCallback);
        }
    }

    /**
     * Fires when the single device connects or disconnects; expandItem0 acts only when it is
     * connected.
     */
    private Observable.OnPropertyChangedCallback firstDeviceCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    AppLog.e(TAG, "firstDeviceCallback");
                    if (CollectionUtils.isNotEmpty(DeviceRepostiory.INSTANCE.getList())) {
                        expandItem0();
                    }
                }
            };

    /**
     * Copies the page title into the portrait toolbar; it checks mBindingView, which stays null
     * until a portrait layout has been inflated.
     */
    private Observable.OnPropertyChangedCallback mTitleChangedCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (sender == mLiveViewModel.pageText && mBindingView != null) {
                        mBindingView.include.tvTitle.setText(mLiveViewModel.pageText.get());
                    }
                }
            };

    /**
     * When the view model sets talkHint to "apply permission", marks the talk as device talk and
     * asks for RECORD_AUDIO; doTalk or doWithoutRecord runs after the answer.
     */
    private Observable.OnPropertyChangedCallback mDeviceTalkPermissionCallback =
            new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    ObservableField<String> talkHint = mLiveViewModel.talkHint;
                    if (sender == talkHint && "apply permission".equals(talkHint.get())) {
                        isDeviceTalk = true;
                        LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(LiveFragment.this);
                    }
                }
            };

    /**
     * Added in onResume and removed in onPause, so the callbacks only fire while the fragment is
     * resumed.
     */
    private void addPropertyChangedCallback() {
        mLiveViewModel.pageText.addOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkHint.addOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    private void removePropertyChangedCallback() {
        mLiveViewModel.pageText.removeOnPropertyChangedCallback(mTitleChangedCallback);
        mLiveViewModel.talkHint.removeOnPropertyChangedCallback(mDeviceTalkPermissionCallback);
    }

    /**
     * With exactly one device, treats list position 0 as that device; if it is connected the row
     * is expanded and marked selected. An offline device is left collapsed until
     * firstDeviceCallback fires.
     */
    private void expandItem0() {
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        if (rsDevices.size() != 1) {
            return;
        }
        DeviceItemEntity entity = (DeviceItemEntity) mLiveDeviceItems.get(0);
        boolean connected = rsDevices.get(0).isConnected.get();
        if (connected) {
            mAdapter.expand(0);
            entity.selected.set(true);
        }
    }

    /**
     * Only the arrow of a device row toggles it; a row that was expanded collapses without
     * animation, and a collapsed row expands with animation.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object obj = adapter.getItem(position);
            if (view.getId() == R.id.rl_dev_arrow && obj instanceof DeviceItemEntity) {
                DeviceItemEntity itemEntity = (DeviceItemEntity) obj;
                boolean expanded = itemEntity.isExpanded();
                // A position of -1 means the row is no longer in the adapter, so nothing is
                // toggled.
                if (position == -1) return;
                if (expanded) {
                    mAdapter.collapse(position, false);
                } else {
                    mAdapter.expand(position, true);
                }
                // The selected flag follows the new state: a row that was expanded becomes
                // unselected, and the reverse.
                itemEntity.selected.set(!expanded);
            }
        }
    };

    /**
     * Collapses and deselects a device row when that device disconnects. A row at position 0 or
     * not in the list (indexOf gives -1) is skipped, and nothing happens while the device is
     * connected.
     */
    private DeviceStatusCallback<DeviceItemEntity> deviceStatusCallback = new DeviceStatusCallback<DeviceItemEntity>() {
        @Override
        public void onDeviceStatus(RSDevice rsDevice, DeviceItemEntity entity) {
            if (rsDevice.isConnected.get()) return;
            int position = mLiveDeviceItems.indexOf(entity);
            if (position > 0 && entity.selected.get()) {
                mAdapter.collapse(position);
                entity.selected.set(false);
            }
        }
    };

    /**
     * Rebuilds the entries from the repository: one device entry per device with one channel
     * sub-entry per channel, all routing their actions to mLiveViewModel. An empty repository
     * gives an empty list.
     */
    private List<MultiItemEntity> initDeviceItems() {
        if (CollectionUtils.isEmpty(mLiveDeviceItems)) {
            mLiveDeviceItems = new ArrayList<>();
        } else {
            clearCallbacks();
        }
        mLiveDeviceItems.clear();
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        if (!CollectionUtils.isNotEmpty(rsDevices)) {
            return mLiveDeviceItems;
        }
        // Order follows the repository list; sortLiveDeviceItem reorders by name later, when the
        // data-changed event arrives.
        for (RSDevice rsDevice : rsDevices) {
            DeviceItemEntity entity = new DeviceItemEntity();
            entity.setRsDevice(rsDevice);
            entity.setDeviceItemInterface(mLiveViewModel);
            entity.setDeviceStatusCallback(deviceStatusCallback);
            List<RSChannel> channels = rsDevice.getChannelList();
            if (CollectionUtils.isNotEmpty(channels)) {
                for (RSChannel channel : channels) {
                    ChannelItemEntity channelItemEntity = new ChannelItemEntity();
                    channelItemEntity.setChannel(channel);
                    channelItemEntity.setChannelItemInterface(mLiveViewModel);
                    entity.addSubItem(channelItemEntity);
                }
            }
            mLiveDeviceItems.add(entity);
        }
        return mLiveDeviceItems;
    }

    /**
     * Keeps only the device entries, drops the inline channel rows, sorts by name and rebuilds the
     * list with each expanded device followed by its channels, so adapter positions match the
     * expanded state. For example [B (expanded), b1, b2, A] becomes [A, B, b1, b2].
     */
    private void sortLiveDeviceItem() {
        if (mLiveDeviceItems.isEmpty()) {
            return;
        }
        List<DeviceItemEntity> devices = new ArrayList<>();
        for (MultiItemEntity item : mLiveDeviceItems) {
            if (item instanceof DeviceItemEntity) {
                devices.add((DeviceItemEntity) item);
            }
        }
        Collections.sort(devices, deviceNameSortComparator);
        mLiveDeviceItems.clear();
        for (DeviceItemEntity device : devices) {
            mLiveDeviceItems.add(device);
            if (device.isExpanded() && device.getSubItems() != null) {
                mLiveDeviceItems.addAll(device.getSubItems());
            }
        }
    }

    /**
     * Nulls sort first. Equal names are ordered by primary key, ascending. Other names use the
     * locale collator, so "camera" comes before "Door", whereas plain String ordering would put
     * "Door" first because 'D' is 68 and 'c' is 99.
     */
    private Comparator<MultiItemEntity> deviceNameSortComparator = new Comparator<MultiItemEntity>() {

        @Override
        public int compare(MultiItemEntity o1, MultiItemEntity o2) {
            if (o1 == null && o2 == null) {
                return 0;
            }

            if (o1 == null) {
                return -1;
            }

            if (o2 == null) {
                return 1;
            }

            DeviceItemEntity item1 = (DeviceItemEntity) o1;
            DeviceItemEntity item2 = (DeviceItemEntity) o2;
            DeviceModel device1 = item1.getRsDevice().getModel();
            DeviceModel device2 = item2.getRsDevice().getModel();
            String name1 = device1.getDevName();
            String name2 = device2.getDevName();
            // Equal names tie-break on the key difference: keys 7 and 3 give 4, so the device with
            // key 3 comes first.
            if (name1.equals(name2)) {
                return (int) (device1.getPrimaryKey() - device2.getPrimaryKey());
            }

            // The ICU collator exists from API 24 (N); older systems fall back to
            // java.text.Collator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Collator.getInstance().compare(name1, name2);
            } else {
                return java.text.Collator.getInstance().compare(name1, name2);
            }
        }
    };

    /**
     * Runs once RECORD_AUDIO is granted. Both kinds bind the talk view model to the selected video
     * view and open the talk panel; device talk also starts talking through mLiveViewModel.doTalk,
     * while channel talk only switches the talk tool on. isChannelTalking records which kind is
     * active.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void doTalk() {
        if (isDeviceTalk) {
            mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.selectedVideoView.get());
            mTalkViewModel.setOnTalkStatusCallback(mLiveViewModel);
            showTalkView();
            mLiveViewModel.doTalk();
            mTalkViewModel.setDeviceTalk(isDeviceTalk);
            mLiveViewModel.isChannelTalking = false;
        } else {
            mTalkViewModel.setLiveVideoViewViewModel(mLiveViewModel.selectedVideoView.get());
            mTalkViewModel.setOnTalkStatusCallback(mLiveViewModel);
            mLiveViewModel.setTalkToolStatus(true);
            showTalkView();
            mTalkViewModel.setDeviceTalk(isDeviceTalk);
            mLiveViewModel.isChannelTalking = true;
        }
    }

    /**
     * Runs when RECORD_AUDIO is refused. talkHint is cleared so the next "apply permission" counts
     * as a change and notifies again; for channel talk, closeView closes the panel that is open
     * now.
     */
    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    void doWithoutRecord() {
        ToastUtils.showLong(R.string.AUTHORITY_NOTICE_MICROPHONE_CONTENT);
        mLiveViewModel.talkHint.set("");
        if (!isDeviceTalk) {
            closeView();
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Returns no view when the host is not a MainActivity. Otherwise inflates the portrait or
     * landscape layout and keeps the root, the video frame and the inflater for later
     * re-inflation.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        mContainer = container;
        if (mainActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return null;
        }
        mCastContext = mainActivity.getCastContext();
        mProgressDialog = new ProgressDialog(mainActivity);
        mProgressDialog.setCancelable(false);
        if (ScreenUtils.isPortrait()) {
            AppLog.i(TAG, "onCreateView port");
            mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_frag, container, false);
            mConstraintLayout = mBindingView.constraintLayout;
            mLiveVideoViewLayout = mBindingView.frameLive;
            return mBindingView.getRoot();
        }
        AppLog.i(TAG, "onCreateView land");
        mLandBindView = DataBindingUtil.inflate(inflater, R.layout.live_frag_land, container, false);
        mConstraintLayout = mLandBindView.constraintLayout;
        mLiveVideoViewLayout = mLandBindView.frameLive;
        return mLandBindView.getRoot();
    }

    /**
     * Finishes setup once the activity exists: handler, default group, bindings for the current
     * orientation, device list, grid view, toolbar position, PTZ control, the rating prompt and
     * the fling manager, in that order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mainActivity == null) {
            AppLog.i(TAG, "mainActivity is null");
            return;
        }
        if (ProductHolder.config.isAlarmIcon()) {
            mLiveViewModel.uiState.alarmIconVisible.set(true);
        }

        initHandler();
        //添加默认的分组信息
        GroupRepository groupRepository = GroupRepository.INSTANCE;
        // Adds a default group only when the repository holds none.
        if (groupRepository.getList().size() == 0) {
            groupRepository.setDefaultGroup(getActivity());
        }

        if (ScreenUtils.isPortrait()) {
            // Portrait: coloured status bar, data binding with the click handler, toolbar and
            // drawer swipe on.
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true);
            mBindingView.setViewmodel(mLiveViewModel);
            mBindingView.setClickListener(getClickListener());

            mLiveViewModel.uiState.isLandscape.set(false);
            setUpToolBar(mBindingView.getRoot());
            mainActivity.onDrawerSlideOpenAble(true);
        } else {
            // Landscape: the binding gets no click handler, drawer swiping is turned off and the
            // status bar uses a transparent drawable.
            mLandBindView.setViewmodel(mLiveViewModel);
            mainActivity.onDrawerSlideOpenAble(false);
            mLiveViewModel.uiState.isLandscape.set(true);
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.trans_bg, mainActivity.getTheme()), false);
        }
        initRecyclerView();
        // Black background shows between and behind the video cells.
        mRSGridView = new RSGridView(mainActivity);
        mRSGridView.setBackgroundColor(ColorUtils.getColor(R.color.black));
        // The adapter starts empty; onResume fills it through restoreLiveData or
        // operationArguments.
        mLiveGridAdapter = new LiveGridAdapter(getActivity(), new ArrayList<>(), mLiveViewModel);
        mLiveViewModel.setLiveGridAdapter(mLiveGridAdapter);
        mLiveViewModel.setCastChannelInterface(this);
        mLiveGridAdapter.notifyDataSetChanged();
        if (ScreenUtils.isPortrait()) {
            int width = ScreenUtils.getScreenWidth();
            // The stored aspect setting (default 1) and the screen width give the value used as
            // the grid height in portrait; landscape fills the frame.
            int aspectRatio = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1), width);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aspectRatio);
            mLiveVideoViewLayout.addView(mRSGridView, layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, layoutParams);
        }

        // Runs after the grid is added so the posted read of the toolbar position sees the final
        // layout.
        setBottomToolbarHeight();
        initPtzViewModel();
        if (ProductHolder.config.enableEvaluateAppScore()) {
            evaluateAppScore();
        }
        if (ProductHolder.config.isEnableCast()) {
            mFlingManager = FlingManager.getInstance(getActivity());
            mFlingManager.setFlingListener(this);
        }
    }

    /**
     * Gives the PTZ view model its dependencies and starts PTZ control; onConfigurationChanged
     * runs it again.
     */
    private void initPtzViewModel() {
        DaggerPtzComponent.builder().ptzModule(new PtzModule(mainActivity)).build()
                .injectPtzToolViewModel(mPtzToolViewModel);
        mPtzToolViewModel.initPtzControl(mainActivity);
    }

    /**
     * Portrait only. The cast button is shown unless no cast devices are available. Any exception
     * while setting it up is logged as missing Google Play services, and the toolbar is still set
     * up.
     */
    private void setUpToolBar(View rootView) {
        try {
            if (ProductHolder.config.isEnableCast() && mCastContext != null) {
                mCastBtn = rootView.findViewById(R.id.cast_btn);
                CastButtonFactory.setUpMediaRouteButton(mainActivity.getApplicationContext(), mCastBtn);
                AppLog.i(TAG, "castState" + mCastContext.getCastState());
                showCastBtn(mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "error: please install google service");
        }
        changeToolbar(mLiveViewModel.pageText.get(), R.drawable.ic_menu, R.drawable.ic_favor_white);
    }

    /**
     * A resource id of 0 or less hides that icon; the favourite icon also needs favourite groups
     * to be enabled in the config.
     */
    private void changeToolbar(String text, int menuId, int otherId) {
        mBindingView.include.tvTitle.setText(text);
        if (menuId > 0) {
            mBindingView.include.ivMenu.setImageDrawable(getResources().getDrawable(menuId, mainActivity.getTheme()));
            mBindingView.include.ivMenu.setVisibility(View.VISIBLE);
        } else {
            mBindingView.include.ivMenu.setVisibility(View.GONE);
        }
        if (otherId > 0 && ProductHolder.config.isUseFavoriteGroup()) {
            mBindingView.include.ivFavor.setImageDrawable(getResources().getDrawable(otherId, mainActivity.getTheme()));
            mBindingView.include.ivFavor.setVisibility(View.VISIBLE);
        } else {
            mBindingView.include.ivFavor.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the cast button was never set up.
     */
    private void showCastBtn(boolean visible) {
        if (mCastBtn != null) {
            mCastBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Prompts for a rating when the version in the app metadata is above the last version rated
     * and more than 14 days (1,209,600,000 ms) have passed since installDate. With installDate
     * unset (0), the time test passes at once.
     */
    private void evaluateAppScore() {
        int version = MetaDataUtils.getMetaIntValue(mainActivity, "SCORE_VERSION_CODE");
        int evaluateVersion = PreferenceUtils.getInt(mainActivity, "evaluateVersionCode", 0);
        if (version > evaluateVersion) {
            long installTime = PreferenceUtils.getLong(mainActivity, "installDate", 0);
            long fTime = installTime + (14 * 24 * 60 * 60 * 1000); // 14 days
            long time = System.currentTimeMillis();
            if (time > fTime) {
                showEvaluateDialog(version);
            }
        }
    }

    /**
     * "Later" moves installDate to now, which puts off the next prompt by 14 days; "yes" stores
     * the version so no prompt appears until the metadata version goes up, then opens the store
     * listing.
     */
    private void showEvaluateDialog(final int version) {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mainActivity, 1);
        builder.setTitle("")
                .setMessage(getString(R.string.LIVE_EVALUATE_LIKE))
                .setCancelable(false)
                .addAction(0, R.string.LIVE_EVALUATE_LATER, 2, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        PreferenceUtils.setLong(mainActivity, "installDate", System.currentTimeMillis());
                        dialog.dismiss();
                    }
                })
                .setLeftAction(R.string.LIVE_EVALUATE_YES, 0, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        PreferenceUtils.setInt(mainActivity, "evaluateVersionCode", version);
                        dialog.dismiss();
                        AppStoreUtils.openAppStore(getContext(), "com.example.cameraapp");
                    }
                });
        builder.show();
    }

    /**
     * In landscape also starts the timer that hides the tools. The toolbar Y is read in a posted
     * runnable because it is not laid out yet, and the view model receives that value as the top
     * of the bottom toolbar.
     */
    private void setBottomToolbarHeight() {
        if (ScreenUtils.isLandscape()) {
            startTimerToHideLandTool();
        }
        LinearLayout bottomLayout;
        if (ScreenUtils.isLandscape()) {
            bottomLayout = mLandBindView.includeBottomToolbar.navLayout;
        } else {
            bottomLayout = mBindingView.bottomToolbar;
        }
        if (bottomLayout != null) {
            bottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (bottomLayout != null) {
                        mLiveViewModel.setBottomToolbarTop((int) bottomLayout.getY());
                    } else {
                        AppLog.i(TAG, "bottomLayout is null");
                    }
                }
            });
        }
    }

    /**
     * Shows the landscape tools and arms a 5000 ms timer that ends in doNext.
     */
    private void startTimerToHideLandTool() {
        mLiveViewModel.uiState.landToolVisible.set(true);
        RxTimer.timer(5000, this);
    }

    /**
     * Cancels the timer so it acts only once, and hides the tools only if the screen is still
     * landscape.
     */
    @Override
    public void doNext(long time) {
        RxTimer.cancel();
        if (ScreenUtils.isLandscape()) {
            mLiveViewModel.uiState.landToolVisible.set(false);
        }
    }

    /**
     * Creates the handler only once per fragment instance.
     */
    private void initHandler() {
        if (mHandler == null) {
            mHandler = new ProcessHandler(this);
        }
    }

    /**
     * Runs on the main looper and holds the fragment through a weak reference so it does not keep
     * the fragment alive. handleMessage does nothing except write a crash-info entry when the
     * reference is missing or cleared.
     */
    static class ProcessHandler extends Handler {

        WeakReference<LiveFragment> mWeakReference;

        public ProcessHandler(LiveFragment fragment) {
            super(Looper.getMainLooper());
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-889");
                return;
            }
            if (mWeakReference.get() == null) {
                CrashHandler.saveCrashInfo2File("LiveActivity-888");
                return;
            }
        }
    }

    /**
     * Animates the panel of the current mode out; when the animation ends, a posted step removes
     * the panel views, restores the landscape grid width and sets the mode back to 0. The split
     * panel fades out at once and again 100 ms after the animation starts.
     */
    private void closeView() {
        if (mLiveViewModel.windowIndex.get() == 6) {
            if (splitView != null) {
                splitView.fadeOutAnim();
            }
        }
        Animation animation;
        if (ScreenUtils.isLandscape()) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_ptz_land_out);
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_channel_group_out);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (mLiveViewModel.windowIndex.get() == 6) {
                    if (splitView != null) {
                        splitView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (splitView != null) {
                                    splitView.fadeOutAnim();
                                }
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A panel closed on the way out ends its animation after onDestroyView: nothing is
                // left to tear down then.
                if (mConstraintLayout == null) {
                    return;
                }
                // Posted so the views are removed on a later main-thread message, not inside the
                // animation callback.
                mConstraintLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        clearChildView();
                        // Cleanup per mode: modes 1, 2, 3 and 8 only restore the full grid width
                        // in landscape; mode 4 also unbinds the stream-type view model; mode 5
                        // closes whichever talk is running; mode 6 resets the split icon.
                        switch (mLiveViewModel.windowIndex.get()) {
                            case 1:
                            case 2:
                            case 3:
                            case 8:
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 4:
                                mStreamTypeViewModel.setLiveVideoViewViewModel(null);
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 5:
                                if (mLiveViewModel.isDeviceTalking) {
                                    mLiveViewModel.closeDevTalk();
                                } else {
                                    mLiveViewModel.closeChannelTalk();
                                }
                                if (ScreenUtils.isLandscape()) {
                                    setLandRSGridViewLayoutParam(true);
                                }
                                break;
                            case 6:
                                setDefaultSplitSrc();
                                break;
                            default:
                                break;
                        }

                        // Last step, so windowIndex still holds the old mode during the cleanup
                        // switch above.
                        setShowMode(0);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Cleared before the animation starts, and also when startOutAnim returns early.
        isShowSplit = false;
        // If the current mode's panel is not attached, startOutAnim starts no animation, and the
        // posted cleanup and the reset to mode 0 do not run.
        startOutAnim(animation);
    }

    /**
     * Drops every panel and container reference so the next show call builds new ones; the fisheye
     * view unregisters its events before it is dropped. onDestroyView calls it after
     * clearChildView.
     */
    private void clearViews() {
        if (splitView != null) {
            splitView = null;
        }
        if (mSplitContainerLayout != null) {
            mSplitContainerLayout = null;
        }
        if (ptzToolView != null) {
            ptzToolView = null;
        }
        if (mPtzToolContainerLayout != null) {
            mPtzToolContainerLayout = null;
        }
        if (groupChannelView != null) {
            groupChannelView = null;
        }
        if (mGroupContainerLayout != null) {
            mGroupContainerLayout = null;
        }
        if (streamTypeView != null) {
            streamTypeView = null;
        }
        if (mStreamTypeContainerLayout != null) {
            mStreamTypeContainerLayout = null;
        }
        if (fishEyeView != null) {
            fishEyeView.unRegisterEvent();
            fishEyeView = null;
        }
        if (mFishEyeContainerLayout != null) {
            mFishEyeContainerLayout = null;
        }
        if (talkView != null) {
            talkView = null;
        }
        if (mTalkContainerLayout != null) {
            mTalkContainerLayout = null;
        }
        if (mFaceContainerLayout != null) {
            mFaceContainerLayout = null;
        }
        if (faceIntelligenceView != null) {
            faceIntelligenceView = null;
        }
    }

    /**
     * Detaches each panel from its container and each container from the root; does nothing once
     * the root is null. The fling view is removed straight from the root, and the face views from
     * whatever parent they have.
     */
    private void clearChildView() {
        if (mConstraintLayout == null) return;
        if (splitView != null && splitView.getParent() != null) {
            mSplitContainerLayout.removeView(splitView);
        }
        if (mSplitContainerLayout != null && mSplitContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mSplitContainerLayout);
        }
        if (ptzToolView != null && ptzToolView.getParent() != null) {
            mPtzToolContainerLayout.removeView(ptzToolView);
            ptzToolView = null;
        }
        if (mPtzToolContainerLayout != null && mPtzToolContainerLayout.getParent() != null) {
            mPtzToolContainerLayout = null;
        }
        if (groupChannelView != null && groupChannelView.getParent() != null) {
            mGroupContainerLayout.removeView(groupChannelView);
        }
        if (mGroupContainerLayout != null && mGroupContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mGroupContainerLayout);
        }

        if (streamTypeView != null && streamTypeView.getParent() != null) {
            mStreamTypeContainerLayout.removeView(streamTypeView);
        }
        if (mStreamTypeContainerLayout != null && mStreamTypeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mStreamTypeContainerLayout);
        }
        if (fishEyeView != null && fishEyeView.getParent() != null) {
            mFishEyeContainerLayout.removeView(fishEyeView);
        }
        if (mFishEyeContainerLayout != null && mFishEyeContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mFishEyeContainerLayout);
        }

        if (talkView != null && talkView.getParent() != null) {
            mTalkContainerLayout.removeView(talkView);
        }
        if (mTalkContainerLayout != null && mTalkContainerLayout.getParent() != null) {
            mConstraintLayout.removeView(mTalkContainerLayout);
        }
        if (mFlingDeviceView != null && mFlingDeviceView.getParent() != null) {
            mConstraintLayout.removeView(mFlingDeviceView); // 移除之前添加的视图
        }
        if (mFaceContainerLayout != null && mFaceContainerLayout.getParent() != null) {
            ((ViewGroup) mFaceContainerLayout.getParent()).removeView(mFaceContainerLayout);
        }
        if (faceIntelligenceView != null && faceIntelligenceView.getParent() != null) {
            ((ViewGroup) faceIntelligenceView.getParent()).removeView(faceIntelligenceView);
            faceIntelligenceView = null;
        }
    }

    /**
     * Removes any open panel, works out the layout for the new one for the current orientation,
     * prepares the in-animation and hands over to startInAnim. Callers must have created the view
     * and container for showMode first.
     */
    private void showView(int showMode) {
        clearChildView();
        ConstraintLayout.LayoutParams params = null;
        RelativeLayout.LayoutParams childParams = null;
        ConstraintLayout.LayoutParams outAnmParam = null;
        if (ScreenUtils.isLandscape()) {
            // The split panel is told the grid's current layout and orientation before it is
            // shown.
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getShowView());
                splitView.setLand(true);
            }
            params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // With ScreenUtils.isLandscape(), the panel takes 45% of the layout width, next to the grid,
            // which setLandRSGridViewLayoutParam shrinks to 55%.
            int rsGridWidth = (int) (mConstraintLayout.getWidth() * 0.45);
            // Example: a root 2000 px wide gives a 900 px panel aligned to the end of its
            // full-size container.
            childParams = new RelativeLayout.LayoutParams(rsGridWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            childParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            outAnmParam = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth() * 4 / 10, ViewGroup.LayoutParams.MATCH_PARENT);
            outAnmParam.endToEnd = 0;
        } else {
            if (showMode == 6) {
                splitView.setSplitType(mLiveGridAdapter.getShowView());
                splitView.setLand(false);
            }
            // Portrait container height is the distance from the video frame top to the bottom
            // toolbar. Example: frame top 200 and toolbar top 1700 give 1500.
            int mStartPivotY = mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getTop();
            // The casting panel spans from the top bar to the bottom of the bottom toolbar; the
            // others end at the toolbar's top.
            if (showMode == 8) {
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topToTop = R.id.include;
                params.bottomToBottom = R.id.bottom_toolbar;
            } else {
                params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStartPivotY);
                params.bottomToTop = R.id.bottom_toolbar;
            }

            // Portrait panel height is the gap between the video bottom and the toolbar, aligned
            // to the container bottom. Example: frame bottom 800 and toolbar top 1700 give 900, so
            // the video above stays visible.
            int rsGridHeight = mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom();
            childParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rsGridHeight);
            childParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            int recHeight = mBindingView.bottomToolbar.getTop() - mLiveVideoViewLayout.getBottom();
            outAnmParam = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recHeight);
            outAnmParam.topToBottom = R.id.frame_live;
            outAnmParam.bottomToTop = R.id.bottom_toolbar;
        }
        Animation animation = null;
        if (ScreenUtils.isLandscape()) {
            // In landscape the grid shrinks here for modes 1 and 2; modes 3, 4 and 5 shrink it in
            // startInAnim, and modes 6, 7 and 8 leave it at full width.
            if (showMode == 2 || showMode == 1) {
                setLandRSGridViewLayoutParam(false);
            }
            animation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_ptz_land_in);
        } else {
            animation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_channel_group_in);
        }
        Animation finalAnimation = animation;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The split panel's contents fade in 100 ms after the slide starts.
                if (showMode == 6) {
                    splitView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (splitView != null) {
                                splitView.fadeInAnim();
                            }
                        }
                    }, 100);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The PTZ and fisheye tutorials show once the panel has finished sliding in.
                if (showMode == 1) {
                    LiveTutorialView.showPTZTutorialView(mainActivity);
                } else if (showMode == 2) {
                    LiveTutorialView.showFishEyesTutorialView(mainActivity);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startInAnim(showMode, finalAnimation, params, childParams, outAnmParam);
    }

    /**
     * Adds the panel for showMode into its container and the container to the root, records the
     * mode and starts the animation on the panel itself. An unknown mode returns without adding or
     * animating anything.
     */
    private void startInAnim(final int showMode, Animation animation, ConstraintLayout.LayoutParams params, RelativeLayout.LayoutParams childParams, ConstraintLayout.LayoutParams outAnmParam) {
        View animView = null;
        switch (showMode) {
            case 1:
                // The containers and views for modes 1, 2, 3, 5, 6 and 7 must be non-null here,
                // which the matching show method ensures.
                mPtzToolContainerLayout.addView(ptzToolView, childParams);
                mConstraintLayout.addView(mPtzToolContainerLayout, params);
                this.setShowMode(1);
                setDefaultSplitSrc();
                isShowSplit = false;
                animView = ptzToolView;
                break;
            case 2:
                mFishEyeContainerLayout.addView(fishEyeView, childParams);
                mConstraintLayout.addView(mFishEyeContainerLayout, params);
                this.setShowMode(2);
                setDefaultSplitSrc();
                isShowSplit = false;
                // Sends a fisheye event with type 2 once the fisheye panel is attached.
                EventBus.getDefault().post(new LiveFishEyeViewModelEvent(2));
                animView = fishEyeView;
                break;
            case 3:

                mGroupContainerLayout.addView(groupChannelView, childParams);
                mConstraintLayout.addView(mGroupContainerLayout, params);
                // The group list is refreshed every time the panel opens, and channel status is
                // shown only in landscape.
                groupChannelView.refreshGroupChannels();

                setDefaultSplitSrc();
                isShowSplit = false;
                this.setShowMode(3);
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                    groupChannelView.setChannelStatusVisible(true);
                } else {
                    groupChannelView.setChannelStatusVisible(false);
                }
                animView = groupChannelView;
                break;
            case 4:
                // Rebuilt here if clearViews dropped it after showStreamTypeView made it.
                if (streamTypeView == null) {
                    streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
                }
                mStreamTypeContainerLayout.addView(streamTypeView, childParams);
                mConstraintLayout.addView(mStreamTypeContainerLayout, params);
                this.setShowMode(4);
                setDefaultSplitSrc();
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                animView = streamTypeView;
                break;
            case 5:
                mTalkContainerLayout.addView(talkView, childParams);
                mConstraintLayout.addView(mTalkContainerLayout, params);
                this.setShowMode(5);
                if (ScreenUtils.isLandscape()) {
                    setLandRSGridViewLayoutParam(false);
                }
                animView = talkView;
                break;
            case 6:
                mSplitContainerLayout.addView(splitView, childParams);
                mConstraintLayout.addView(mSplitContainerLayout, params);
                this.setShowMode(6);
                isShowSplit = true;
                animView = splitView;
                break;
            case 7:
                mFaceContainerLayout.addView(faceIntelligenceView, childParams);
                mConstraintLayout.addView(mFaceContainerLayout, params);
                isShowSplit = false;
                this.setShowMode(7);
                setDefaultSplitSrc();
                animView = faceIntelligenceView;
                break;
            case 8:
                // Only the fling panel is added to the root with no wrapping container.
                mConstraintLayout.addView(mFlingDeviceView, params);
                this.setShowMode(8);
                animView = mFlingDeviceView;
                break;
            default:
                return;
        }
        animView.startAnimation(animation);
    }

    /**
     * Chooses the attached panel for the current mode and animates it out. It returns without
     * animating when that panel is absent or detached, and for mode 7 also while the face session
     * is still open.
     */
    private void startOutAnim(Animation animation) {
        View animView = null;
        switch (mLiveViewModel.windowIndex.get()) {
            case 1:
                if (ptzToolView == null || ptzToolView.getParent() == null) {
                    return;
                }
                animView = ptzToolView;
                break;
            case 2:
                if (fishEyeView == null || fishEyeView.getParent() == null) {
                    return;
                }
                animView = fishEyeView;
                break;
            case 3:
                if (groupChannelView == null || groupChannelView.getParent() == null) {
                    return;
                }
                animView = groupChannelView;
                break;
            case 4:
                if (streamTypeView == null || streamTypeView.getParent() == null) {
                    return;
                }
                animView = streamTypeView;
                break;
            case 5:
                if (talkView == null || talkView.getParent() == null) {
                    return;
                }
                animView = talkView;
                break;
            case 6:
                if (splitView == null || splitView.getParent() == null) {
                    return;
                }
                splitView.fadeOutAnim();
                animView = splitView;
                break;
            case 7:
                if (faceIntelligenceView == null || faceIntelligenceView.getParent() == null) {
                    return;
                }
                if (!faceIntelligenceView.getFaceIntelligenceViewModel().isSessionClose()) {
                    return;
                }
                animView = faceIntelligenceView;
                break;
            case 8:
                if (mFlingDeviceView == null || mFlingDeviceView.getParent() == null) {
                    return;
                }
                animView = mFlingDeviceView;
                break;
            default:
                return;
        }
        animView.startAnimation(animation);
    }

    /**
     * Stores the mode in the view model and passes it to the OpenGL surface of the selected video
     * view, if there is one.
     */
    private void setShowMode(int showMode) {
        mLiveViewModel.windowIndex.set(showMode);
        setOpenGLSurfaceShowMode(showMode);
    }

    /**
     * With a panel open the grid gets 55% of the root width. Example: a 2000 px root gives 1100 px
     * for the grid and 900 px for the 45% panel.
     */
    private void setLandRSGridViewLayoutParam(boolean isFullScreen) {
        FrameLayout.LayoutParams rsGridViewParams;
        int rsGridWidth = (int) (mConstraintLayout.getWidth() * 0.55);
        if (!isFullScreen) {
            rsGridViewParams = new FrameLayout.LayoutParams(rsGridWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            rsGridViewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        mRSGridView.setLayoutParams(rsGridViewParams);
    }

    /**
     * Each link of the chain may be null, and the mode is passed on only when the surface view
     * exists.
     */
    private void setOpenGLSurfaceShowMode(int showMode) {
        if (mLiveViewModel.selectedVideoView.get() == null) {
            return;
        }
        if (mLiveViewModel.selectedVideoView.get().getVideoView() == null) {
            return;
        }
        if (mLiveViewModel.selectedVideoView.get().getVideoView().getOpenGLSurfaceView() == null) {
            return;
        }
        mLiveViewModel.selectedVideoView.get().getVideoView().getOpenGLSurfaceView().setShowMode(showMode);
    }

    /**
     * Reopens the panel that was open before rotation. clearChildView detaches the containers
     * first, so each show method sees no parent and opens. Modes 7 and 8 are not reopened here.
     */
    private void restoreShowMode() {
        if (mLiveViewModel.windowIndex.get() == null) return;
        clearChildView();
        int showType = mLiveViewModel.windowIndex.get();
        // Cleared so showSplitView opens the panel rather than closing it.
        if (showType == 6) {
            isShowSplit = false;
            showSplitView();
        } else if (showType == 1) {
            createPtzToolView();
        } else if (showType == 2) {
            showFishEyeView();
        } else if (showType == 3) {
            showGroupView();
        } else if (showType == 4) {
            showStreamTypeView();
        } else if (showType == 5) {
            showTalkView();
        }
    }

    /**
     * Toggles the split panel: opens it when it is not shown and its container is detached,
     * otherwise closes whatever is open. A tap on the transparent container around the panel
     * closes it.
     */
    private void showSplitView() {
        if (mainActivity == null) return;
        if (splitView == null) {
            splitView = new SplitView(mainActivity);
        }
        if (mSplitContainerLayout == null) {
            mSplitContainerLayout = new RelativeLayout(mainActivity);
            mSplitContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }
        if (!isShowSplit) {
            if (mSplitContainerLayout.getParent() == null) {
                clearChildView();
                mSplitContainerLayout.setBackgroundColor(Color.TRANSPARENT);
                showView(6);
            } else {
                closeView();
            }
        } else {
            closeView();
        }
    }

    /**
     * The view model gets the selected channel only when the PTZ view is built, so a view reused
     * while attached keeps its first channel and presets. The same call closes the panel when it
     * is already attached.
     */
    private void showPtzToolView(List<Integer> integerList, List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjs) {

        if (ptzToolView == null) {
            mPtzToolViewModel.setRSChannel(mLiveViewModel.selectedVideoView.get().getRsChannel());
            ptzToolView = new PtzToolView(mainActivity, mPtzToolViewModel, integerList, presetPointObjs);
        }

        if (mPtzToolContainerLayout == null) {
            mPtzToolContainerLayout = new RelativeLayout(mainActivity);
        }
        if (mPtzToolContainerLayout.getParent() == null) {
            showView(1);
        } else {
            closeView();
        }
    }

    /**
     * Toggles the casting device panel.
     */
    private void showFlingView() {
        if (mFlingDeviceView == null) {
            mFlingDeviceView = new FlingDeviceView(mainActivity);
        }
        if (mFlingDeviceView.getParent() == null) {
            showView(8);
        } else {
            closeView();
        }
    }

    /**
     * For devices on the newer API, asks the device for its PTZ range and parameters and shows
     * only the supported controls; older devices get every control with speed limits from the
     * product config. Both paths need a selected video view with a channel.
     */
    private void createPtzToolView() {
        if (mLiveViewModel.selectedVideoView.get().getRsChannel().getmDevice().isNewApi()) {
            showLoading();
            ChannelRequestBean requestBean = new ChannelRequestBean();
            requestBean.setChannel(mLiveViewModel.selectedVideoView.get().getRsChannel().getChannelApiInfo().getChannel());
            ApiRequest<ChannelRequestBean> requestBeanApiRequest = new ApiRequest<>();
            requestBeanApiRequest.setData(requestBean);
            ApiLoginInfo apiLoginInfo = mLiveViewModel.selectedVideoView.get().getRsChannel().getmDevice().getApiLoginInfo();
            // zip waits for both responses and passes the two JSON strings together to apply.
            io.reactivex.Observable
                    .zip(PreviewChannelApi.getPtzRange(getContext(), requestBeanApiRequest, apiLoginInfo)
                            , PreviewChannelApi.getPtzParameter(getContext(), requestBeanApiRequest, apiLoginInfo),
                            new BiFunction<String, String, String>() {
                                @Override
                                public String apply(String ptzRange, String ptzParameter) throws Exception {
                                    JSONObject jsonObjPtzRange = new JSONObject(ptzRange);
                                    JSONObject jsonObjPtzParameter = new JSONObject(ptzParameter);
                                    if ("success".equals(jsonObjPtzRange.get("result"))
                                            && "success".equals(jsonObjPtzParameter.get("result"))
                                    ) {
                                        // Unless both results are "success", apply returns without
                                        // showing anything. Control presence is tested on the raw
                                        // response text, so a key anywhere in the range response
                                        // enables its control.
                                        JSONObject jsonData = jsonObjPtzRange.getJSONObject("data");
                                        JSONObject jsonParaData = jsonObjPtzParameter.getJSONObject("data");
                                        //控制区域
                                        if (ptzRange.contains("ptz_direction_control")) {
                                            mPtzToolViewModel.isShowPtzControlView.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowPtzControlView.set(false);
                                        }
                                        //聚焦
                                        if (ptzRange.contains("focus_minus_add")) {
                                            mPtzToolViewModel.isShowFocusView.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowFocusView.set(false);
                                        }
                                        //缩放
                                        if (ptzRange.contains("zoom_minus_add")) {
                                            mPtzToolViewModel.isShowZoomView.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowZoomView.set(false);
                                        }
                                        // 光圈
                                        if (ptzRange.contains("iris_minus_add")) {
                                            mPtzToolViewModel.isShowIrisView.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowIrisView.set(false);
                                        }
                                        // 巡航
                                        if (ptzRange.contains("preset_point_cruise_btn")) {
                                            mPtzToolViewModel.isShowCruise.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowCruise.set(false);
                                        }
                                        //速度
                                        if (ptzRange.contains("speed")) {
                                            // The speed bounds come from the "speed" object of the
                                            // range data, e.g. min 1 and max 8 set the slider
                                            // range of the view model.
                                            JSONObject speed = jsonData.getJSONObject("speed");
                                            int speedMin = speed.getInt("min");
                                            int speedMax = speed.getInt("max");
                                            mPtzToolViewModel.setSpeedMin(speedMin);
                                            mPtzToolViewModel.setSpeedMax(speedMax);
                                            mPtzToolViewModel.isShowSpeedup.set(true);
                                        } else {
                                            mPtzToolViewModel.isShowSpeedup.set(false);
                                        }
                                        // 球机版本
                                        if (ptzRange.contains("ptz_version")) {
                                            // Only when "ptz_version" is absent from the text is
                                            // the flag cleared; with the key present, other values
                                            // leave it unchanged.
                                            if ("1.0".equals(jsonData.get("ptz_version")) || "2.0".equals(jsonData.get("ptz_version"))) {
                                                mPtzToolViewModel.isNewBallHeadCamera = true;
                                            }
                                        } else {
                                            mPtzToolViewModel.isNewBallHeadCamera = false;
                                        }
                                        //预置点名称长度范围
                                        if (ptzRange.contains("preset_point_obj")) {
                                            // Each preset item with a name object sets the name
                                            // length bounds, so the last such item sets the values
                                            // kept.
                                            JSONArray items = jsonData.getJSONObject("preset_point_obj").getJSONArray("items");
                                            for (int i = 0; i < items.length(); i++) {
                                                if (items.getJSONObject(i).getJSONObject("name") != null) {
                                                    JSONObject name = items.getJSONObject(i).getJSONObject("name");
                                                    int minLength = name.getInt("min_len");
                                                    int maxLength = name.getInt("max_len");
                                                    mPtzToolViewModel.setPresetPointNameLength(minLength, maxLength);
                                                }
                                            }
                                        }

                                        //获取设备返回的预置点参数
                                        List<Integer> presetPointArrayList = new ArrayList<>();
                                        // Three parameter cases: preset objects and preset numbers
                                        // give the full preset list; preset numbers alone give
                                        // numbers only; zoom or cruise keys alone open the panel
                                        // with no presets; any other response opens nothing.
                                        List<PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj> presetPointObjList = new ArrayList<>();
                                        //存在预置点的范围和预置点，即preset_point_obj和preset_point
                                        if (ptzParameter.contains("preset_point_obj") && ptzParameter.contains("preset_point")) {
                                            //解析设备返回的string
                                            presetPointArrayList = GsonProvider.getGson().fromJson(String.valueOf(jsonParaData.getJSONArray("preset_point")), new TypeToken<List<Integer>>() {
                                            }.getType());
                                            // Each preset object carries its add flag, name and
                                            // number.
                                            JSONArray array = jsonParaData.getJSONArray("preset_point_obj");
                                            for (int i = 0; i < array.length(); i++) {
                                                PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj presetObjItem = new PtzNewBallHeadCameraGetParameterResponseBean.PresetPointObj();
                                                presetObjItem.setAdd(array.getJSONObject(i).getBoolean("add"));
                                                presetObjItem.setName(array.getJSONObject(i).getString("name"));
                                                presetObjItem.setNo(array.getJSONObject(i).getInt("no"));
                                                presetPointObjList.add(presetObjItem);
                                            }

                                            showPtzToolView(presetPointArrayList, presetPointObjList);
                                            // Full ball-head control unless the config asks for
                                            // adjustment only; in that case cruise is hidden and
                                            // the code falls through to onlyShowAdjust.
                                            if (!ProductHolder.config.isOnlyShowPtzAdjust()) {
                                                mPtzToolViewModel.showBallHeadCameraControl();
                                                return "success";
                                            } else {
                                                mPtzToolViewModel.isShowCruise.set(false);
                                            }
                                        } else if (ptzParameter.contains("preset_point")) {
                                            presetPointArrayList = GsonProvider.getGson().fromJson(String.valueOf(jsonParaData.getJSONArray("preset_point")), new TypeToken<List<Integer>>() {
                                            }.getType());
                                            showPtzToolView(presetPointArrayList, null);
                                            if (!ProductHolder.config.isOnlyShowPtzAdjust()) {
                                                mPtzToolViewModel.showBallHeadCameraControl();
                                                return "success";
                                            } else {
                                                mPtzToolViewModel.isShowCruise.set(false);
                                            }
                                        } else if (ptzParameter.contains("zoom_slider") || ptzParameter.contains("cruise_state") || ptzParameter.contains("current_cruise_mode")) {
                                            showPtzToolView(null, null);
                                        } else {
                                            return "success";
                                        }
                                        mPtzToolViewModel.onlyShowAdjust();
                                    }
                                    return "success";
                                }
                            }).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // The string returned by apply is not used; the observer only ends the loading
                // dialog, on completion or error.
                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    // Any request or parsing failure shows a request-failed toast and closes the
                    // loading dialog.
                    AppLog.d(TAG, "Throwable" + e.getMessage());
                    ToastUtils.showLong(R.string.SERVERLIST_IMPORT_CONTENT_REQUEST_FAILED);
                    dismissLoading();
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });

        } else {
            // Older devices report no capabilities, so every control is shown and the speed range
            // comes from the product config.
            mPtzToolViewModel.setSpeedMin(ProductHolder.config.getPtzMinSpeed());
            mPtzToolViewModel.setSpeedMax(ProductHolder.config.getPtzMaxSpeed());
            mPtzToolViewModel.isShowPtzControlView.set(true);
            mPtzToolViewModel.isShowFocusView.set(true);
            mPtzToolViewModel.isShowZoomView.set(true);
            mPtzToolViewModel.isShowIrisView.set(true);
            mPtzToolViewModel.isShowCruise.set(true);
            mPtzToolViewModel.isShowSpeedup.set(true);
            mPtzToolViewModel.isNewBallHeadCamera = false;
            if (ProductHolder.config.isOnlyShowPtzAdjust()) {
                mPtzToolViewModel.isShowCruise.set(false);
                mPtzToolViewModel.onlyShowAdjust();
            } else {
                mPtzToolViewModel.showBallHeadCameraControl();
            }
            showPtzToolView(null, null);
        }
    }

    /**
     * Toggles the fisheye panel.
     */
    private void showFishEyeView() {
        if (fishEyeView == null) {
            fishEyeView = new FishEyeView(mainActivity, mFishEyeViewModel);
        }
        if (mFishEyeContainerLayout == null) {
            mFishEyeContainerLayout = new RelativeLayout(mainActivity);
        }
        if (mFishEyeContainerLayout.getParent() == null) {
            showView(2);
        } else {
            closeView();
        }
    }

    /**
     * Does nothing unless favourite groups are enabled. Any talk in progress is ended first, and
     * the group view registers with the view model once, when it is created.
     */
    private void showGroupView() {
        if (!ProductHolder.config.isUseFavoriteGroup()) {
            return;
        }
        tryCloseTalk();
        if (groupChannelView == null) {
            groupChannelView = new GroupChannelView(mainActivity, mLiveViewModel);
            groupChannelView.setLiveViewModel(mLiveViewModel);

            mLiveViewModel.addLiveVideoInterface(groupChannelView);
        }
        if (mGroupContainerLayout == null) {
            mGroupContainerLayout = new RelativeLayout(mainActivity);
            mGroupContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }
        if (mGroupContainerLayout.getParent() == null) {
            showView(3);
        } else {
            closeView();
        }
    }

    /**
     * Binds the stream-type view model to the selected video view just before opening; closeView
     * unbinds it for mode 4. Tapping the transparent container closes the panel.
     */
    private void showStreamTypeView() {
        if (streamTypeView == null) {
            streamTypeView = new StreamTypeView(mainActivity, mStreamTypeViewModel);
        }
        if (mStreamTypeContainerLayout == null) {
            mStreamTypeContainerLayout = new RelativeLayout(mainActivity);
            mStreamTypeContainerLayout.setBackgroundColor(Color.TRANSPARENT);
            mStreamTypeContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeView();
                }
            });
        }
        if (mStreamTypeContainerLayout.getParent() == null) {
            mStreamTypeViewModel.setLiveVideoViewViewModel(mLiveViewModel.selectedVideoView.get());
            showView(4);
        } else {
            closeView();
        }
    }

    /**
     * Toggles the talk panel; doTalk and the talk events open it.
     */
    private void showTalkView() {
        if (talkView == null) {
            talkView = new TalkView(mainActivity, mTalkViewModel);
        }
        if (mTalkContainerLayout == null) {
            mTalkContainerLayout = new RelativeLayout(mainActivity);
        }
        if (mTalkContainerLayout.getParent() == null) {
            showView(5);
        } else {
            closeView();
        }
    }

    /**
     * Opens the face panel only for a selected channel whose device is connected, showing an
     * offline toast otherwise. It attaches the panel to the selected video view and starts the
     * face parameter session before the panel slides in.
     */
    private void showFaceIntelligenceView() {
        if (mLiveViewModel == null || mLiveViewModel.selectedVideoView == null) {
            return;
        }
        if (faceIntelligenceView == null) {
            faceIntelligenceView = new FaceIntelligenceView(getContext());
        }
        if (mFaceContainerLayout == null) {
            mFaceContainerLayout = new RelativeLayout(mainActivity);
            mFaceContainerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The session is stopped before closeView because startOutAnim does not
                    // animate this panel out while the session is still open.
                    faceIntelligenceView.getFaceIntelligenceViewModel().stopHumanFaceParam();
                    closeView();
                }
            });
        }
        if (mFaceContainerLayout.getParent() == null) {
            LiveVideoViewViewModel model = mLiveViewModel.selectedVideoView.get();
            if (model == null || model.getRsChannel() == null || model.getRsChannel().getmDevice() == null) {
                return;
            }

            if (!model.getRsChannel().getmDevice().isConnected.get()) {
                ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
                return;
            }

            faceIntelligenceView.attachLoadInterface(this);
            faceIntelligenceView.attachToLiveVideoView(mLiveViewModel.selectedVideoView.get());
            faceIntelligenceView.getFaceIntelligenceViewModel().startHumanFaceParam();

            showView(7);
        } else {
            closeView();
        }

    }

    /**
     * Leaves the face button state to the view model.
     */
    private void showFaceView() {
        if (mLiveViewModel != null) {
            mLiveViewModel.showFaceView();
        }
    }

    /**
     * Puts back the default split icon; each panel other than split and talk calls it when it
     * opens.
     */
    private void setDefaultSplitSrc() {
        mLiveViewModel.uiState.splitIconRes.set(R.drawable.ic_split);
    }

    /**
     * Hardware decoding stays off unless the preference is set; nothing happens before the grid
     * adapter exists.
     */
    private void setHWDecodeStatus() {
        if (mLiveGridAdapter == null) {
            return;
        }
        boolean status = PreferenceUtils.getBoolean(getActivity(), "configHardwareDecode", false);
        mLiveGridAdapter.setUseHWDecode(status);
    }

    /**
     * Injection runs only when the host is a MainActivity; the host is also used as
     * FragmentCallback. The fragment is injected first so the view model fields exist before they
     * are injected themselves.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;


            UtilComponent utilComponent = DaggerUtilComponent.builder().utilModule(new UtilModule(context)).build();
            LiveComponent liveComponent = LiveComponentImpl.builder().utilComponent(utilComponent).liveModule(new LiveModule(context)).build();
            liveComponent.injectLiveFragment(this);
            liveComponent.injectLiveViewModel(mLiveViewModel);
            liveComponent.injectStreamTypeViewModel(mStreamTypeViewModel);
            liveComponent.injectFishEyeViewModel(mFishEyeViewModel);
            liveComponent.injectTalkViewModel(mTalkViewModel);
        }
    }

    /**
     * State 0 casts through Google Cast and state 1 flings through FlingManager; other states do
     * nothing. Both resolve the stream URL first with getCastUrl.
     */
    @Override
    public void onCastChannel(RSChannel channel, int state) {

        if (state == 0) {
            if (mCastSession == null) {
                return;
            }

            RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
            if (remoteMediaClient == null) {
                return;
            }
            // These callbacks only log.
            remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
                @Override
                public void onMetadataUpdated() {
                    super.onMetadataUpdated();
                    AppLog.d(TAG, "onMetadataUpdated: ");
                }

                @Override
                public void onSendingRemoteMediaRequest() {
                    super.onSendingRemoteMediaRequest();
                    AppLog.d(TAG, "onSendingRemoteMediaRequest: ");
                }

                @Override
                public void onStatusUpdated() {
                    super.onStatusUpdated();
                    AppLog.d(TAG, "onStatusUpdated: ");
                }
            });
            // "failed" is the value getCastUrl emits when the network lookup fails; nothing is
            // loaded then.
            getCastUrl(channel).subscribe(url -> {
                if ("failed".equals(url)){
                    return;
                }
                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE); // 媒体元数据对象
                movieMetadata.putString(MediaMetadata.KEY_TITLE, channel.getmDevice().getModel().getDevName());
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, channel.getModel().getChannelName());
                // The stream is loaded as buffered media with autoplay, titled with the device
                // name and subtitled with the channel name.
                MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("videos/mp4").setMetadata(movieMetadata).build();
                MediaLoadOptions mediaLoadOptions = new MediaLoadOptions.Builder().setAutoplay(true).build();
                try {
                    remoteMediaClient.load(mediaInfo, mediaLoadOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, throwable -> {
                AppLog.e(TAG, "getCastUrl error: " + throwable.getMessage());
                dismissLoading();
            });
        } else if (state == 1) {

            getCastUrl(channel).subscribe(url -> {
                flingChannel(channel, url);
            }, throwable -> {
                AppLog.e(TAG, "getCastUrl error: " + throwable.getMessage());
                dismissLoading();
            });
        }
    }

    /**
     * Skips a "failed" URL; the fling title is the device name and channel name joined by two
     * spaces.
     */
    private void flingChannel(RSChannel channel, String url) throws Exception {
        if ("failed".equals(url)) {
            return;
        }
        String title = channel.getmDevice().getModel().getDevName() + "  " + channel.getModel().getChannelName();
        FlingManager.getInstance(mainActivity).fling(url, title);
    }

    /**
     * Cache for the cast address: castPort and castIp belong to the device whose key is in
     * lastDevicePriKey, and -1 means no device yet.
     */
    private int castPort;
    private String castIp = "";
    private long lastDevicePriKey = -1;

    /**
     * Resolves the stream URL for a channel, with a network lookup for a new device and the cached
     * address otherwise. Channel numbers are passed one higher, so channel 0 becomes CH1 in the
     * URL.
     */
    private io.reactivex.Observable<String> getCastUrl(RSChannel channel) {
        long primaryKey = channel.getmDevice().getModel().getPrimaryKey();
        RSDevice currentDevice = channel.getmDevice();
        String devIp = currentDevice.getModel().getAddress();
        int channelNo = channel.getModel().getChannelNO();
        // A network lookup is needed when the device changes or when no port is cached yet;
        // castPort == 0 means nothing has been cached.
        boolean needGetNetBase = castPort == 0 || lastDevicePriKey != primaryKey;
        // A repeat request for the same device reuses the cached castIp and castPort. The port is
        // cleared before each lookup, so a lookup that yields no port runs again next time.
        if(needGetNetBase){
            // The key and a cleared port are stored before the lookup, so a failed lookup leaves
            // castPort at 0 and the next call looks up again.
            lastDevicePriKey = primaryKey;
            castPort = 0;
            return getNetBase(currentDevice, channelNo+1);
        }else if("ip".equals(DeviceConnection.getP2PType(devIp))){
            castIp = devIp;
        }
        return io.reactivex.Observable.just(getUrl(currentDevice, channelNo+1));
    }


    /**
     * Newer-API devices fetch the network settings asynchronously, with loading shown and the
     * result handled on the main thread. Older devices are queried synchronously through
     * RSRemoteSetting; "" or "err" becomes "failed".
     */
    private io.reactivex.Observable<String> getNetBase(RSDevice rsDevice, int channelNo) {
        if (rsDevice.isNewApi()) {
            showLoading();
            return NetworkConfigApi.getNetworkBase(getContext(), rsDevice.getApiLoginInfo())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(baseResponse -> onNetBaseResult(rsDevice, channelNo, baseResponse));
        }
        String msgNetworkBase = RSRemoteSetting.getParameter(rsDevice, 511, 1000);
        if ("".equals(msgNetworkBase) || "err".equals(msgNetworkBase)) {
            AppLog.e(TAG, "MsgParamNetworkBase Error");
            return io.reactivex.Observable.just("failed");
        }
        try {
            JSONObject jObject = new JSONObject(msgNetworkBase);
            castIp = getIpAddr(jObject.getJSONArray("IPAddr"));
            castPort = jObject.getInt("WebPort");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(rsDevice, channelNo);
        AppLog.d(TAG, "getNetBase url 111: %s", url);
        return io.reactivex.Observable.just(url);
    }

    /**
     * Closes the loading dialog, turns a non-success or empty response into "failed", and
     * otherwise takes the WAN address and the internal port of the Web service.
     */
    private ObservableSource onNetBaseResult(RSDevice rsDevice, int channelNo, BaseResponse<NetWorkBaseInfo> networkBaseInfo) throws Exception {
        dismissLoading();
        if (!"success".equals(networkBaseInfo.getResult()) || ObjectUtils.isNull(networkBaseInfo.getData())) {
            AppLog.d(TAG, "get NetBase Error");
            return io.reactivex.Observable.just("failed");
        }
        castIp = networkBaseInfo.getData().getWan().getIpAddress();
        // When several ports are listed as Web, the last one wins; with none, castPort stays 0.
        for (NetWorkBaseInfo.PortInfo port : networkBaseInfo.getData().getPorts()) {
            if (port != null && "Web".equals(port.getService())) {
                castPort = port.getInternalPort();
            }
        }
        String url = getUrl(rsDevice, channelNo);
        AppLog.d(TAG, "getNetBase url 000: %s", url);
        return io.reactivex.Observable.just(url);
    }

    private String getIpAddr(JSONArray ipAddrArray) throws JSONException {
        return ipAddrArray.getJSONObject(0).getInt("item") + "." + ipAddrArray.getJSONObject(1).getInt("item")
                + "." + ipAddrArray.getJSONObject(2).getInt("item") + "." + ipAddrArray.getJSONObject(3).getInt("item");
    }

    private String getUrl(RSDevice currentDevice, int channelNo) {
        String url;
        if (currentDevice.isNewApi()) {
            if (!TextUtils.isEmpty(currentDevice.getCastScreenGoogleUrl())) {
                url = currentDevice.getCastScreenGoogleUrl()
                        .replace("ip", castIp + ":" + castPort)
                        .replace("CHX", "CH" + channelNo)
                        .replace("X", "1");
            }else {
                url = "http://" + castIp + ":" + castPort + "/hls/live/CH" + channelNo + "/1" + "/livetop.m3u8";
            }
        } else {
            if (currentDevice.isUseGoogleCastNewUrl()){
                url="http://" + castIp + ":" + castPort + "/hls/live/CH" + channelNo + "/1" + "/livetop.mp4";
            }else {
                url="http://" + castIp + ":" + castPort + "/hls/live/CH" + channelNo + "/1" + "/livetop.m3u8";
            }
        }

        AppLog.d(TAG, "getUrl url: %s", url);
        return url;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The grid is detached first because a view can have only one parent and it is about to go
        // into the new frame.
        if (mRSGridView != null) {
            AppLog.d("onConfigurationChanged", "removeView(mRSGridView) start");
            mLiveVideoViewLayout.removeView(mRSGridView);
            AppLog.d("onConfigurationChanged", "removeView(mRSGridView) end");
        }

        // Panels are removed before the old layout goes; restoreShowMode reopens them later.
        clearChildView();
        mContainer.removeAllViews();
        if (ScreenUtils.isPortrait()) {
            // Inflated with attach set to true, so the new layout goes straight into the container
            // that removeAllViews just emptied.
            mBindingView = DataBindingUtil.inflate(mInflater, R.layout.live_frag, mContainer, true);
            mConstraintLayout = mBindingView.constraintLayout;
            mLiveVideoViewLayout = mBindingView.frameLive;
            mBindingView.setViewmodel(mLiveViewModel);
            mBindingView.setClickListener(getClickListener());
            setUpToolBar(mBindingView.getRoot());
            mainActivity.onDrawerSlideOpenAble(true);
            mLiveViewModel.uiState.isLandscape.set(false);

            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.shape_statusbar_bg, mainActivity.getTheme()), true);
            initBadge(getActivity(), mBindingView.include.ivMenu);
        } else {
            mLandBindView = DataBindingUtil.inflate(mInflater, R.layout.live_frag_land, mContainer, true);
            mConstraintLayout = mLandBindView.constraintLayout;
            mLiveVideoViewLayout = mLandBindView.frameLive;
            mLandBindView.setViewmodel(mLiveViewModel);
            mainActivity.onDrawerSlideOpenAble(false);
            mLiveViewModel.uiState.isLandscape.set(true);
            StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout,
                    getResources().getDrawable(R.drawable.trans_bg, mainActivity.getTheme()), false);
        }

        // The new layout brings a new RecyclerView, so the list and its adapter are rebuilt.
        initRecyclerView();
        AppLog.d("onConfigurationChanged", "addView(mRSGridView) start");
        if (ScreenUtils.isPortrait()) {
            int width = ScreenUtils.getScreenWidth();
            int aspectRatio = AspectRatioUtils.getAspectRatio(PreferenceUtils.getInt(mainActivity, "configVideoAspectRatio", 1), width);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, aspectRatio);
            mLiveVideoViewLayout.addView(mRSGridView, layoutParams);
        } else {
            FrameLayout.LayoutParams surfaceViewMatchParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mLiveVideoViewLayout.addView(mRSGridView, surfaceViewMatchParams);
        }
        AppLog.d("onConfigurationChanged", "addView(mRSGridView) end");

        setBottomToolbarHeight();

        // View model links and PTZ control are set again for the new layout.
        addLiveVideoInterface();
        initPtzViewModel();
        // Posted because showView reads widths and tops that exist only after the new layout has
        // been measured.
        mConstraintLayout.post(new Runnable() {
            @Override
            public void run() {
                restoreShowMode();
                restoreToolButton();
            }
        });
        AppLog.d("onConfigurationChanged", "end");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Lets the view model decide the face button state again after rotation.
     */
    private void restoreToolButton() {
        if (mLiveViewModel == null) return;
        mLiveViewModel.showFaceView();
    }

    /**
     * Gives the live view model the fisheye, stream-type and talk view models; called in onResume
     * and after rotation.
     */
    private void addLiveVideoInterface() {
        mLiveViewModel.setFishEyeViewModel(mFishEyeViewModel);
        mLiveViewModel.setStreamTypeViewModel(mStreamTypeViewModel);
        mLiveViewModel.setTalkViewModel(mTalkViewModel);
    }

    /**
     * Teardown order: detach panels, drop their references, empty the container, unregister item
     * callbacks and clear the view model, then null the view fields that closeView and
     * clearChildView check.
     */
    @Override
    public void onDestroyView() {
        AppLog.i(TAG, "onDestroyView: ");
        clearChildView();
        clearViews();
        mContainer.removeAllViews();
        clearCallbacks();
        mLiveViewModel.clear();
        mConstraintLayout = null;
        mLiveVideoViewLayout = null;
        mRSGridView = null;
        mDevRecycler = null;
        if (mBindingView != null) {
            mBindingView = null;
        }
        if (mLandBindView != null) {
            mLandBindView = null;
        }
        if (mCastBtn != null) {
            mCastBtn = null;
        }
        super.onDestroyView();
    }

    /**
     * After this the fragment has no host; code that checks mainActivity or ifragmentCallBack
     * stops.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
        ifragmentCallBack = null;
    }

    /**
     * PTZ event type 1 opens PTZ and type 2 closes the open panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LivePtzViewEvent event) {
        int eventType = event.getEventType();
        if (eventType == 1) {
            createPtzToolView();
        } else if (eventType == 2) {
            closeView();
        }
    }

    /**
     * Face event type 1 opens the face panel; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceIntelligenceViewModelEvent event) {
        int eventType = event.getEventType();
        if (eventType == 1) {
            showFaceIntelligenceView();
        }
    }

    /**
     * Fisheye event type 1 toggles the fisheye panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveFishEyeViewModelEvent event) {
        int eventType = event.getEventType();
        if (eventType == 1) {
            showFishEyeView();
        }
    }

    /**
     * For the listed types the event type is passed to setShowView as the grid layout, and then
     * the split panel is toggled; other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveSplitViewModelEvent event) {
        switch (event.getEventType()) {
            case 1:
            case 4:
            case 6:
            case 8:
            case 9:
            case 16:
                mLiveGridAdapter.setShowView(event.getEventType(), true, false);
                showSplitView();
                break;
        }
    }

    /**
     * Type 1 opens the talk panel; types 3, 4 and 2 start, stop and reset its timer if the view
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveTalkViewModelEvent event) {
        switch (event.getEventType()) {
            case 1:
                showTalkView();
                break;
            case 3:
                if (talkView != null) {
                    talkView.startChronometer();
                }
                break;
            case 4:
                if (talkView != null) {
                    talkView.stopChronometer();
                }
                break;
            case 2:
                if (talkView != null) {
                    talkView.resetChronometer();
                }
                break;
        }
    }

    /**
     * Type 1 closes the open panel and turns the fling state on only if FlingManager has a current
     * device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlingEvent flingEvent) {
        int eventType = flingEvent.getEventType();
        if (eventType == 1) {
            closeView();
            boolean serviceConnected = FlingManager.getInstance(mainActivity).getCurrentDevice() == null ? false : true;
            if (serviceConnected){
                mLiveViewModel.changeFlingState(true);
            }else {
                mLiveViewModel.changeFlingState(false);
            }
        }
    }

    /**
     * On a data-changed event the list is sorted by name before the adapter redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent action) {
        RSDefine.ActionEventType eventType = action.getEventType();
        if (RSDefine.ActionEventType.NotifyDataSetChanged.equals(eventType)) {
            sortLiveDeviceItem();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Routes grid actions: 3 PTZ, 5 stream type, 0 fisheye, 8 split, 9 channel talk, 10 close, 11
     * playback, 12 groups, 17 face, 19 remote settings, 20 manual alarm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveVideoViewViewModelEvent event) {
        int eventType = event.getEventType();
        if (eventType == 3) {
            createPtzToolView();
        } else if (eventType == 5) {
            showStreamTypeView();
        } else if (eventType == 0) {
            showFishEyeView();
        } else if (eventType == 8) {
            // The data must be a Boolean. With false, isShowSplit is set to true, so showSplitView
            // closes the panel instead of opening it.
            boolean showSplit = (boolean) event.getData();
            if (!showSplit) {
                isShowSplit = true;
            }
            showSplitView();
        } else if (eventType == 9) {
            // Channel talk: the permission result leads to doTalk or doWithoutRecord with
            // isDeviceTalk false.
            isDeviceTalk = false;
            LiveFragmentPermissionsDispatcher.doTalkWithPermissionCheck(LiveFragment.this);
        } else if (eventType == 10) {
            closeView();
        } else if (eventType == 11) {
            intent2PlayBack();
        } else if (eventType == 12) {
            showGroupView();
        } else if (eventType == 17) {
            AppLog.d(TAG, "======>> EVENT_TYPE_FACE");
            showFaceView();
        } else if (eventType == 19) {
            remoteSetting();
        } else if (eventType == 20) {
            intent2ManualAlarm((RSDevice) event.getData());
        }
    }

    /**
     * Opens the manual alarm screen only for a connected device, passing its primary key.
     */
    private void intent2ManualAlarm(RSDevice device){
        if (device == null) {
            return;
        }
        if (!device.isConnected.get()){
            return;
        }
        Intent intent = new Intent(requireActivity(), ManualAlarmSettingActivity.class);
        intent.putExtra("DEVICE_KEY", device.getModel().getPrimaryKey());
        startActivity(intent);
    }

    /**
     * Posts the playing channels, copied into a new list, as a sticky event so the playback screen
     * can read them after it starts.
     */
    private void intent2PlayBack(){
        List<RSChannel> rsChannels = mLiveGridAdapter.getPlayChannels();
        ChannelEvent<List<RSChannel>> event = new ChannelEvent<>(16);
        event.setData(new ArrayList<>(rsChannels));
        EventBus.getDefault().postSticky(event);
        startActivity(new Intent(requireActivity(), RemotePlayActivity.class));
    }

    /**
     * The first entry to the live screen returns true and clears the flag; later entries set the
     * orientation to -1 (unspecified) and return false.
     */
    @Override
    protected boolean requestPortrait() {
        boolean firstEnterLive = PreferenceUtils.getBoolean(mainActivity, "firstEnterLive", true);
        if (!firstEnterLive) {
            getActivity().setRequestedOrientation(-1);
            return false;
        } else {
            PreferenceUtils.setBoolean(mainActivity, "firstEnterLive", false);
        }
        return true;
    }

    /**
     * Stored for setTouchUp, which compares it with the X of the release.
     */
    public void setTouchDown(float rawX) {
        mRawX = rawX;
    }


    /**
     * In landscape, a tap hides or shows the tool bars. A tap outside the shown tools hides them,
     * and a tap with the tools hidden shows them with the hide timer, but only while no panel is
     * open (mode 0).
     */
    public void setTouchUp(float rawX, float rawY) {
        // Example: down at 100 and up at 115 moves 15 px and counts as a tap; up at 130 moves 30
        // px and is ignored as a swipe.
        if (Math.abs(rawX - mRawX) < 20 && ScreenUtils.isLandscape()) { //点击手机屏幕的误差范围,20像素以内
            if (mLandBindView != null) {
                if (mLandBindView.includeDevice.layoutTop.isShown()) {
                    Rect rectTool = new Rect();
                    Rect rectTop = new Rect();
                    mLandBindView.includeBottomToolbar.navLayout.getHitRect(rectTool); // 获取这个控件的区域
                    mLandBindView.includeDevice.layoutTop.getHitRect(rectTop); // 获取这个控件的区域
                    int touchX = (int) rawX;
                    // With the device list shown, Y is mirrored against ScreenUtils.getScreenHeight() before the
                    // hit test, but the other branch uses rawY as it is.
                    int touchY = (int) (ScreenUtils.getScreenHeight() - rawY);

                    // A tap on the device list header or the bottom toolbar is left to those
                    // views.
                    boolean isContains = rectTop.contains(touchX, touchY) || rectTool.contains(touchX, touchY);
                    if (isContains) {
                        return;
                    } else {
                        if (mLandBindView.includeBottomToolbar.navLayout.isShown()) {
                            mLiveViewModel.uiState.landToolVisible.set(false);
                            return;
                        } else {
                            if (mLiveViewModel.windowIndex.get() == 0) { //点击按钮弹出ptz等控件时，不触发
                                startTimerToHideLandTool();
                            }
                        }
                    }
                } else {
                    if (mLandBindView.includeBottomToolbar.navLayout.isShown()) {
                        Rect rectTool = new Rect();
                        mLandBindView.includeBottomToolbar.navLayout.getHitRect(rectTool); // 获取这个控件的区域
                        int touchX = (int) rawX;
                        int touchY = (int) (rawY);
                        boolean isContainsTool = rectTool.contains(touchX, touchY);
                        if (isContainsTool) {
                            return;
                        } else {
                            // The pending hide timer is cancelled so it does not act after the
                            // tools are already hidden.
                            RxTimer.cancel();
                            mLiveViewModel.uiState.landToolVisible.set(false);
                            return;
                        }
                    } else {
                        if (mLiveViewModel.windowIndex.get() == 0) { //点击按钮弹出ptz等控件时，不触发
                            startTimerToHideLandTool();
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the result to the generated dispatcher, which calls doTalk or doWithoutRecord.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LiveFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the dialog only if it is not already showing.
     */
    private void showProgressDialog() {
        if (mProgressDialog != null) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Closes the dialog through its message variant with the push result text.
     */
    private void hideProgressDialogWithMsg(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss(msg);
        }
    }

    /**
     * Unregisters from EventBus only if registered, and disposes the push subscription if one was
     * made.
     */
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mRxBusDisposable != null){
            mRxBusDisposable.dispose();
        }
    }

    /**
     * Called from onStart; onStop calls unRegisterEvent as its pair.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
        initNotificationRxBus();
    }

    /**
     * Only when the product shows notification settings on the live screen: the start of a device
     * push setting shows the progress dialog, its end closes it with a success or failure message
     * and refreshes the switches, and string toasts are shown.
     */
    private void initNotificationRxBus() {
        if (!ProductHolder.config.isShowNfSettingInLive()) {
            return;
        }
        mRxBusDisposable = RxBus.getInstance().register(ActionEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActionEvent>() {
                    @Override
                    public void accept(ActionEvent event) throws Exception {
                        if (RSDefine.ActionEventType.StartProcessDevicePush.equals(event.getEventType())) {
                            showProgressDialog();
                        } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(event.getEventType())) {
                            // The end event must carry a Boolean result; true picks the success
                            // message.
                            Boolean success = (Boolean) event.getObject();
                            hideProgressDialogWithMsg(getString(success
                                    ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED));
                            updateAlarmSetting();
                        } else if (RSDefine.ActionEventType.ShowToast.equals(event.getEventType())) {
                            Object object = event.getObject();
                            if (object instanceof String) {
                                ToastUtils.showLong((String) object);
                            }
                        }
                    }
                });
    }

    /**
     * For each device with the matching push type, sets the notification switch of the entry at
     * the same index in mLiveDeviceItems; other devices keep their switch.
     */
    private void updateAlarmSetting() {
        if (!ProductHolder.config.isShowNfSettingInLive()) {
            return;
        }
        io.reactivex.Observable.fromIterable(DeviceRepostiory.INSTANCE.getList()).subscribe(new Consumer<RSDevice>() {
            @Override
            public void accept(RSDevice rsDevice) throws Exception {
                // Finds the index of the device by identity, since that index is also used to pick
                // the list entry.
                for (int i = 0; i < DeviceRepostiory.INSTANCE.getList().size(); i++) {
                    if (DeviceRepostiory.INSTANCE.getList().get(i) == rsDevice) {
                        DeviceModel model = DeviceRepostiory.INSTANCE.getList().get(i).getModel();
                        if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()
                                && mLiveDeviceItems.get(i) != null) {
                            MultiItemEntity itemEntity = mLiveDeviceItems.get(i);
                            if (itemEntity instanceof DeviceItemEntity) {
                                ObservableBoolean checked = ((DeviceItemEntity) itemEntity).getNotificationSettingItem().pushEnabled;
                                // The notification switch reflects pushOn == 1, and only for
                                // devices using DallaTiaPush.
                                checked.set(model.getPushOn() == 1);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Re-registers what onPause released, links the grid to its adapter, applies the decode
     * preference and restores the grid from arguments or saved preferences. It also starts cast
     * discovery and may check for a device upgrade.
     */
    @Override
    public void onResume() {
        AppLog.d(TAG, "onResume: ");
        super.onResume();
        mRSGridView.registerEvent();
        mLiveViewModel.setLoadInterface(this);
        mLiveViewModel.registerEvent();
        if (streamTypeView != null) {
            streamTypeView.registerEventBus();
        }
        addPropertyChangedCallback();
        mRSGridView.setmRSGridAdapterInterface(mLiveGridAdapter);
        setHWDecodeStatus();
        addLiveVideoInterface();
        setDefaultSplitSrc();

        GroupRepository.INSTANCE.updateDefaultGroup(mainActivity);
        // Posted so the tutorial overlays measure the list after layout. They are skipped when
        // ScreenUtils.isLandscape() holds or the fragment is detached.
        mDevRecycler.post(new Runnable() {
            @Override
            public void run() {
                if (ScreenUtils.isLandscape()) {
                    return;
                }
                if (mainActivity == null) return;
                if (mLiveDeviceItems.size() > 0) {
                    LiveTutorialView.showLiveDeviceTutorialView(mainActivity);
                    return;
                }
                LiveTutorialView.showBasicTutorialView(mainActivity);
            }
        });
        // Reset because panels are not open on resume.
        isShowSplit = false;
        Bundle bundle = getArguments();
        // Any non-empty arguments take priority over the saved grid; operationArguments then
        // clears them, so later resumes take the restore path.
        if (bundle != null && bundle.size() > 0) {
            operationArguments();
        } else {
            AppLog.d(TAG, "restoreLiveData");
            restoreLiveData();
        }

        if (ScreenUtils.isPortrait() && mBindingView != null) {
            initBadge(getActivity(), mBindingView.include.ivMenu);
        }
        // Casting hooks are added only when the config enables casting, matching onPause.
        if (ProductHolder.config.isEnableCast()) {
            if (mCastContext != null) {
                mCastContext.addCastStateListener(this);
            }
            mFlingManager.setFlingListener(this);
            mFlingManager.start();
        }

        // The upgrade check runs until the user turns down an upgrade in showFTPDialog, which sets
        // the preference.
        if (ProductHolder.config.isSupportUpgradeFTP() && !PreferenceUtils.getBoolean(mainActivity,"firstEnterToCheckFtpVersion",false)){
            checkDeviceFtpUpgrade();
        }

    }

    /**
     * Discovery may report off the main thread, so the UI change is moved to the main thread.
     */
    @Override
    public void onDiscovered() {
        AppLog.d(TAG, "====onDiscovered:");
        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::startFling);
    }

    /**
     * Shows the fling button and marks fling as available.
     */
    private void startFling(Integer integer) throws Exception {
        if (mBindingView != null) {
            mBindingView.include.ivFling.setVisibility(View.VISIBLE);
        }
        mLiveViewModel.changeFlingState(true);
    }

    @Override
    public void onDiscoverFailed() {
        AppLog.e(TAG, "====onDiscoverFailed:");
        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(this::stopFling);
    }

    private void stopFling(Integer integer) throws Exception {
        mLiveViewModel.changeFlingState(false);
    }

    @Override
    public void onLost() {
        AppLog.e(TAG, "====onLost:");
    }

    /**
     * The cast session listener and event registration come before super.onStart; onStop removes
     * them.
     */
    @Override
    public void onStart() {
        AppLog.d(TAG, "onStart: ");
        if (ProductHolder.config.isEnableCast()) {
            if (mCastContext != null) {
                mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            }
        }
        registerEvent();
        super.onStart();
    }

    /**
     * Undoes onResume: events, property callbacks, the grid adapter link and cast discovery.
     */
    @Override
    public void onPause() {
        AppLog.d(TAG, "onPause: >>>>>>>");
        super.onPause();
        mRSGridView.unRegisterEvent();
        mLiveViewModel.setLoadInterface(null);
        mLiveViewModel.unRegisterEvent();
        if (streamTypeView != null) {
            streamTypeView.unRegisterEventBus();
        }
        removePropertyChangedCallback();
        mRSGridView.destroyRSGridAdapterInterface();
        if (ProductHolder.config.isEnableCast()) {
            mFlingManager.setFlingListener(null);
            mFlingManager.stop();
            if (mCastContext != null) {
                mCastContext.removeCastStateListener(this);
            }
        }
    }

    /**
     * Closes panels and ends talk, saves the grid for the next restore, removes cast listeners and
     * stops all playback. Event registration is dropped first so no event reopens a panel during
     * the shutdown.
     */
    @Override
    public void onStop() {
        AppLog.d(TAG, "onStop: >>>>>>>>");
        unRegisterEvent();
        closeView();
        mLiveViewModel.clearLiveVideoInterface();
        mLiveViewModel.removePropertyChanged();
        saveLiveData();
        tryCloseTalk();
        if (ProductHolder.config.isEnableCast()) {
            if (mCastContext != null) {
                mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            }
        }
        AppLog.d(TAG, "onStop, ==== mLiveViewModel.stopAllPlay");
        // The fling state is cleared only when a video view is selected.
        if (ProductHolder.config.isEnableCast() && mLiveViewModel.selectedVideoView.get() != null) {
            mLiveViewModel.changeFlingState(false);
        }
        mLiveViewModel.stopAllPlay(false);
        super.onStop();
    }

    /**
     * Ends whatever talk the view model has running; does nothing before injection.
     */
    private void tryCloseTalk() {
        if (mLiveViewModel != null) {
            mLiveViewModel.tryCloseTalking();
        }
    }

    /**
     * Stores the layout, previous layout, channel string, page and selected cell; restoreLiveData
     * and launch type 3 read the same keys.
     */
    private void saveLiveData() {
        PreferenceUtils.setInt(mainActivity, "splitMode", mLiveGridAdapter.getShowView());
        PreferenceUtils.setInt(mainActivity, "previousShowView", mLiveGridAdapter.getPreShowView());
        PreferenceUtils.setString(mainActivity, "channelNos", mLiveGridAdapter.getStopChannels());
        PreferenceUtils.setInt(mainActivity, "currentPage", mLiveGridAdapter.getCurPageIndex());
        PreferenceUtils.setInt(mainActivity, "currentIndex", mLiveGridAdapter.getCurrentPosition());
    }

    /**
     * Grid position to channel, filled by getChannels. With an empty stored string getChannels
     * returns before clearing, so the map keeps the earlier contents.
     */
    private Map<Integer, RSChannel> restoreChannelMap = new HashMap<>();

    /**
     * Rebuilds the grid from the saved keys, defaulting to layout 1, page 0 and cell 0; with no
     * channels parsed the grid is left as it is.
     */
    private void restoreLiveData() {
        int showMode = PreferenceUtils.getInt(mainActivity, "splitMode", 1);
        int preShowMode = PreferenceUtils.getInt(mainActivity, "previousShowView", 1);
        int currentPageIndex = PreferenceUtils.getInt(mainActivity, "currentPage", 0);
        int currentSelIndex = PreferenceUtils.getInt(mainActivity, "currentIndex", 0);
        String value = PreferenceUtils.getString(mainActivity, "channelNos", "");
        getChannels(value);
        if (restoreChannelMap.size() > 0) {
            mLiveGridAdapter.replaceMapData(restoreChannelMap);
            mRSGridView.scrollToPage(currentPageIndex);
            mRSGridView.setVideoViewSelected(currentSelIndex);
            mLiveGridAdapter.setShowView(showMode, true, false);
            mLiveGridAdapter.setPreShowView(preShowMode);
        }
    }

    /**
     * Parses "a:b;c:d" entries: the first field is looked up with getChannelByChannelKey and the
     * second is the grid position. "12:0;15:3" maps position 0 and 3 to the channels found for 12
     * and 15. Entries that are not numbers are skipped.
     */
    private void getChannels(String value) {
        if ("".equals(value) || value == null) return;
        restoreChannelMap.clear();
        String[] tmpDevChs = value.split(";");
        if (tmpDevChs.length > 0) {
            for (String tmpCh : tmpDevChs) {
                if ("".equals(tmpCh) || tmpCh == null) continue;
                String[] devCh = tmpCh.split(":");
                try {
                    long devPriKey = Long.parseLong(devCh[0]);
                    int channelNo = Integer.parseInt(devCh[1]);
                    RSChannel rsChannel = DeviceRepostiory.INSTANCE.getChannelByChannelKey(devPriKey);
                    restoreChannelMap.put(channelNo, rsChannel);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Arrivals from the alarm or server list play the channels in "playChannels"; a recreate flag
     * applies the launch setting. Arguments are cleared afterwards, so they act only once.
     */
    private void operationArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean("fromAlramInto") || bundle.getBoolean("fromServerListInto")) {
                List<RSChannel> channels = (List<RSChannel>) bundle.getSerializable("playChannels");
                if (channels != null) {
                    mLiveViewModel.playByChannels(channels);
                }
            } else if (bundle.getBoolean(KEY_RECREATE)){
                firstInLive();
            }
        }
        setArguments(null);
    }

    /**
     * Launch type 1 plays a saved group, 2 plays all channels of a saved device, and 3 restores
     * the last grid like restoreLiveData; other types and a missing group or device do nothing.
     */
    private void firstInLive() {
        int type = PreferenceUtils.getInt(mainActivity, "configLaunch", ProductHolder.config.getDefaultLaunchType());
        switch (type) {
            case 1:
                long primaryKey = PreferenceUtils.getLong(mainActivity, "configLaunchGroupId", -1);
                RSGroup rsGroup = GroupRepository.INSTANCE.getGroupById(primaryKey);
                if (rsGroup == null) {
                    return;
                }
                List<RSChannel> channels = mLiveViewModel.getChannelList(rsGroup);
                mLiveViewModel.playByChannels(channels);
                break;
            case 2:
                long devicePriKey = PreferenceUtils.getLong(mainActivity, "configLaunchDeviceId", -1);
                RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePriKey);
                if (device == null) {
                    return;
                }
                mLiveViewModel.playByChannels(device.getChannelList());
                break;
            case 3:
                int showMode = PreferenceUtils.getInt(mainActivity, "splitMode", 1);
                int preShowMode = PreferenceUtils.getInt(mainActivity, "previousShowView", 1);
                int currentPageIndex = PreferenceUtils.getInt(mainActivity, "currentPage", 0);
                int currentSelIndex = PreferenceUtils.getInt(mainActivity, "currentIndex", 0);
                String value = PreferenceUtils.getString(mainActivity, "channelNos", "");
                getChannels(value);
                if (restoreChannelMap.size() > 0) {
                    mLiveGridAdapter.replaceMapData(restoreChannelMap);
                    mRSGridView.scrollToPage(currentPageIndex);
                    mRSGridView.setVideoViewSelected(currentSelIndex);
                    mLiveGridAdapter.setShowView(showMode, true, false);
                    mLiveGridAdapter.setPreShowView(preShowMode);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void dismissLoading() {
        hideProgressDialog();
    }

    /**
     * Required by LoadInterface; nothing to do here.
     */
    @Override
    public void onStatusChange() {
    }

    /**
     * The cast button is hidden only when no devices are available; the view model counts casting
     * as active only in the connected state.
     */
    @Override
    public void onCastStateChanged(int state) {
        AppLog.d(TAG, "onCastStateChanged" + state);
        if (state != CastState.NO_DEVICES_AVAILABLE) {
            showCastBtn(true);
        } else {
            showCastBtn(false);
        }

        if (state == CastState.CONNECTED) {
            mLiveViewModel.changeCastState(true);
        }else {
            mLiveViewModel.changeCastState(false);
        }
    }

    /**
     * Maps session events to connect or disconnect. A suspended session is kept in lastSession so
     * its playback can be stopped when a new session connects.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            onApplicationConnected(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionEnding(CastSession session) {

        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            lastSession = session;
            mLiveViewModel.changeCastState(false);
            AppLog.d(TAG, "onSessionSuspended: >>>>>>>>>>>>>" + reason);
        }

        /**
         * Stores the new session, stops remote playback of a suspended session if there was one
         * and marks casting active.
         */
        private void onApplicationConnected(CastSession castSession) {
            mCastSession = castSession;
            if (lastSession != null) {
                RemoteMediaClient remoteMediaClient = lastSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    remoteMediaClient.stop();
                }
                lastSession = null;
            }
            mLiveViewModel.changeCastState(true);
            AppLog.d(TAG, "onApplicationConnected");
        }

        private void onApplicationDisconnected() {
            mCastSession = null;
            mLiveViewModel.changeCastState(false);
            AppLog.d(TAG, "onApplicationDisconnected");
        }
    }

    /**
     * Made once and reused across rotations, for the portrait binding only.
     */
    private LiveClickHandler getClickListener() {
        if (mClickListener == null) {
            mClickListener = new LiveClickHandler() {
                @Override
                public void onClickMenu() {
                    if (ifragmentCallBack != null) {
                        ifragmentCallBack.openDrawer(true);
                    }
                }

                @Override
                public void onClickFavor() {
                    showGroupView();
                }

                @Override
                public void onClickFling() {
                    showFlingView();
                }
            };
        }
        return mClickListener;
    }

    /**
     * Asks the host to switch to the remote setting fragment.
     */
    private void remoteSetting() {
        if (ifragmentCallBack != null) {
            ifragmentCallBack.changeFragmentCallback("remote_setting", null);
        }
    }

    /**
     * Checks only the first device that supports the upgrade; one DeviceFtpGrade is kept and
     * reused for later checks.
     */
    private void checkDeviceFtpUpgrade(){
        List<RSDevice> rsDevices = DeviceRepostiory.INSTANCE.getList();
        if (rsDevices == null || rsDevices.size() == 0)
            return;
        for (int i = 0;i < rsDevices.size();i++){
            RSDevice rsDevice = rsDevices.get(i);
            if (rsDevice == null || !rsDevice.isSupportFTPUpdate()){
                continue;
            }
            if (rsDeviceFtpGrade == null)
                rsDeviceFtpGrade = new DeviceFtpGrade(rsDevice, ftpCallback);
            rsDeviceFtpGrade.checkDeviceFtpNewVersion();
            break;
        }
    }

    /**
     * Created by the first upgrade check and kept for the dialog's confirm action.
     */
    private DeviceFtpGrade rsDeviceFtpGrade;

    /**
     * Progress updates are ignored; a status of 1 shows the upgrade prompt.
     */
    DeviceFtpGrade.FtpCallback ftpCallback = new DeviceFtpGrade.FtpCallback() {
        @Override
        public void ftpProgressCallback(int position, int speed) {

        }

        @Override
        public void ftpStatusCallback(int value) {
            // Posted on the video frame so the dialog is built on the main thread.
            if (rsDeviceFtpGrade == null)
                return;
            //1：有升级
            if (value == 1){
                // Uses the video frame, which is set in both the portrait and landscape layouts.
                mLiveVideoViewLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showFTPDialog();
                    }
                });
            }
        }
    };

    /**
     * "No" sets the preference that stops onResume from checking again; "yes" starts the upgrade
     * through the kept DeviceFtpGrade.
     */
    public void showFTPDialog() {
        DialogBuilder dialogBuilder = new CustomDialog.
                MessageDialogBuilder(mainActivity, 1).setTitle("").setMessage(getString(R.string.LIVE_FTP_GRADE_FIND_NEW_VERSION)).setCancelable(false).addAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_NO), 2, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                PreferenceUtils.setBoolean(mainActivity, "firstEnterToCheckFtpVersion" ,true);
                dialog.dismiss();
            }
        }).setLeftAction(0, getString(R.string.LIVE_FTP_GRADE_DIALOG_YES), 0
                , new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                dialog.dismiss();
                if (rsDeviceFtpGrade == null)
                    return;
                rsDeviceFtpGrade.upgradeFtp();
            }
        });
        dialogBuilder.show();
    }

}
