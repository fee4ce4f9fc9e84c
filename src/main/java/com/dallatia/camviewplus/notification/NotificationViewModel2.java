/*
 * Drives the notification screen. It reads the alarm list for the selected tab through
 * NotificationFilterUtil, narrows it by device pushId, channel number, day and alarm type, and
 * hands the result to the RecyclerView adapter. The calendar, drawer and alarm type callbacks
 * write those filter fields, and each write ends in notifyFilterNewData, so the adapter shows the
 * refiltered list. setBottomNavStatus keeps at most one of the three bottom popups open. The
 * repository change callback is installed only in onResume, when notifications are shown, and
 * removed in onDestroy. Actions for other listeners go out as NotificationEvent posts.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Besides the data-binding clicks, it receives calendar picks, alarm type picks and drawer device
 * or channel picks through the three listener interfaces. The filtering callbacks store a filter
 * value and refilter at once.
 */
public class NotificationViewModel2 implements CalendarView.OnCalendarListener, AlarmTypeItemClickListener, DeviceItemListener {
    private static final String TAG = "NotificationViewModel";
    /**
     * Tab type codes. They share the values 1 to 4 with NotificationEvent's TYPE_EVENT to
     * TYPE_SYSTEM, but only the first three get a tab.
     */
    public static final int ALARM_TYPE_EVENT = 1;
    public static final int ALARM_TYPE_AI = 2;
    public static final int ALARM_TYPE_EXCEPTION = 3;
    public static final int ALARM_TYPE_SYSTEM = 4;
    /**
     * Codes passed to setBottomNavStatus to say which bottom bar button was pressed. They form a
     * separate set from the alarm type codes above.
     */
    public static final int NAV_ALL_CHECKED = 5;
    public static final int NAV_SELECT_CHANNEL = 6;
    public static final int NAV_SEARCH_DAY = 7;
    public static final int NAV_FILTER_ALARM_TYPE = 8;
    public static final int NAV_CLEAR = 9;

    /**
     * Built once in initAdapter. Every refilter replaces its data with setNewData instead of
     * creating a new adapter.
     */
    public BaseRecyclerQuickAdapter adapter;
    /**
     * Shared singleton holding all alarm records. Reads, read flags, deletions and the change
     * callback all go through it.
     */
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;

    /**
     * 当前消息列表的类型
     * ALARM_TYPE_EVENT: 事件类型
     * ALARM_TYPE_AI: 智能化类型
     * ALARM_TYPE_EXCEPTION: 异常类型
     * ALARM_TYPE_SYSTEM: 系统类型
     */
    private int alarmType = ALARM_TYPE_EVENT;

    /**
     * 列表是否是空的标识
     */
    public final ObservableBoolean isListEmpty = new ObservableBoolean(false);
    public final ObservableBoolean isVisible = new ObservableBoolean(true);

    /**
     * 设备名称
     */
    public final ObservableField<String> deviceName = new ObservableField<>("");

    /**
     * 当前选择的月份的文本信息
     */
    public final ObservableField<String> monthText = new ObservableField<>("");

    /**
     * 当前选择的消息类型, 事件和智能化两种类型报警类型名称的备注
     */
    public final ObservableField<String> alarmTypeName = new ObservableField<>("");

    /**
     * 消息筛选时用的按通道号筛选的值，默认值是-1，所有通道
     */
    private int filterChannelNo = -1;

    /**
     * 当前筛选的消息类型, 事件和智能化两种类型按报警类型筛选的值，默认值是-1
     */
    private int filterAlarmType = -1;

    /**
     * 当前消息列表的消息数据源
     */
    private List<RSAlarmInfo> alarmInfoList = new ArrayList<>();

    /**
     * 通知消息的类型，列表目前分为事件、智能化和异常，一共有3种
     */
    private List<NotificationItemModel> tabList = new ArrayList<>();
    /**
     * 存储提醒类型数据item的SparseArray，用于快速查找来更新item的UI
     */
    private SparseArray<NotificationItemModel> tabsByType = new SparseArray<>();
    /**
     * 时间选择日历点击的日期，格式为yyyy-MM-dd
     */
    private String filterDate;

    /**
     * 消息筛选时用的设备的pushId字段
     */
    private String filterPushId;

    /**
     * Used to build the adapter, to read the localized filter names in getAlarmTypeList, and to
     * start PNotificationService.
     */
    private final Context context;
    /**
     * The pending main-thread hop from the last change notice. dispose() cancels it, so only the
     * newest notice is handled.
     */
    private Disposable dataChangeDisposable;
    public ClickHandler clickHandler;
    /**
     * Popup and clear bar flags, switched by setBottomNavStatus and by the close methods.
     */
    public PopupState popupState;

    /**
     * 消息列表变更数据的监听回调
     */
    private AlarmInfoRepostiory.DataChangeNotify dataChangeNotify = new AlarmInfoRepostiory.DataChangeNotify() {
        @Override
        public void changeNotify() {
            // Cancels a hop that has not run yet, so back-to-back change notices do not queue
            // several refreshes.
            dispose();
            // observeOn moves the work onto the Android main thread, where the observable fields
            // and the adapter are updated, whatever thread reported the change.
            dataChangeDisposable = Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer ignored) throws Exception {
                    // An empty repository clears the adapter outright. Otherwise the list is
                    // refiltered with the filters already chosen, so an incoming alarm does not
                    // reset them.
                    if (alarmInfoRepository.getListSize() == 0) {
                        isListEmpty.set(true);
                        adapter.setNewData(null);
                    } else {
                        isListEmpty.set(false);
                        notifyFilterNewData();
                    }
                }
            });
        }
    };

    /**
     * The adapter and tabs are built here, but the repository change callback is not installed
     * until onResume.
     */
    public NotificationViewModel2(Context context) {
        this.context = context;
        clickHandler = new ClickHandler();
        popupState = new PopupState();
        initAdapter();
        initTabItemViewModels();
    }

    /**
     * Click methods for the bottom bar. Each takes the clicked View without using it, and each one
     * that acts goes through setBottomNavStatus so the popups stay exclusive.
     */
    public class ClickHandler {

        /**
         * 选择时间日历的view的显示和隐藏状态
         *
         * @param view 点击的view
         */
        public void searchDayNotification(View view) {
            setBottomNavStatus(NAV_SEARCH_DAY);
            // Sets the month label to the current year and month on every press, including a press
            // that closes the calendar.
            final String dateText = TimeUtils.getNowYearMonth();
            monthText.set(dateText);
        }

        /**
         * 选择筛选的按通道号的view的显示和隐藏
         *
         * @param view 点击的view
         */
        public void selectChannel(View view) {
            setBottomNavStatus(NAV_SELECT_CHANNEL);
        }

        /**
         * 选择筛选的按消息类型的view的显示和隐藏
         *
         * @param view 点击的view
         */
        public void filterAlarmTypeNotificationInfo(View view) {
            setBottomNavStatus(NAV_FILTER_ALARM_TYPE);
        }

        /**
         * 选择删除全部的view的显示和隐藏
         *
         * @param view 点击的view
         */
        public void clearAlarmInfo(View view) {
            // An empty filtered list leaves nothing to clear, so the clear bar is not shown and no
            // event is posted.
            if (alarmInfoList.size() == 0) {
                return;
            }
            setBottomNavStatus(NAV_CLEAR);
            // Posted with this view model as the event object and with no data.
            sendNotificationViewModelEvent(NotificationEvent.TYPE_CLEAR_SELECTED, null);
        }

        /**
         * 选择全选当前页面列表的view的显示和隐藏
         *
         * @param view 点击的view
         */
        public void allChecked(View view) {
            setBottomNavStatus(NAV_ALL_CHECKED);
            // Marks every item of the filtered list as checked in the repository. The adapter is
            // then refreshed with notifyDataSetChanged instead of a refilter, so it keeps the same
            // list.
            alarmInfoRepository.checkRSAlarmInfoList(alarmInfoList, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each popup has an Open flag and a Visible flag, and this class always sets the two together
     * so they stay equal. clearStatus shows the clear bar.
     */
    public static class PopupState {
        public final ObservableBoolean clearStatus = new ObservableBoolean(false);
        public final ObservableBoolean channelListOpen = new ObservableBoolean(false);
        public final ObservableBoolean calendarOpen = new ObservableBoolean(false);
        public final ObservableBoolean recordTypeOpen = new ObservableBoolean(false);
        public final ObservableBoolean channelListVisible = new ObservableBoolean(false);
        public final ObservableBoolean calendarVisible = new ObservableBoolean(false);
        public final ObservableBoolean recordTypeVisible = new ObservableBoolean(false);
    }

    private void initAdapter() {
        // Starts on the event list. This matches the default alarmType and the event tab that
        // initTabItemViewModels marks as selected.
        alarmInfoList = NotificationFilterUtil.filterEventNotificationInfo();
        // When the product config hides notifications, the adapter gets an empty list and no item
        // child click listener, so its row buttons do nothing.
        if (ProductHolder.config.showNotification()) {
            adapter = new BaseRecyclerQuickAdapter<RSAlarmInfo>(context, R.layout.layout_alarm, R.layout.layout_empty, alarmInfoList);
            adapter.isUseEmpty(true);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter = new BaseRecyclerQuickAdapter<RSAlarmInfo>(context, R.layout.layout_alarm, R.layout.layout_empty, Collections.emptyList());
            adapter.isUseEmpty(true);
        }
    }

    private void initTabItemViewModels() {
        //AddTabs
        NotificationItemModel tabEvent = new NotificationItemModel();
        // Tabs are added in the order event, AI, exception, so positions 0, 1 and 2 map to types
        // 1, 2 and 3. tabsByType holds the same objects keyed by type, for updateUnreadCount. Only
        // the event tab starts selected.
        tabEvent.text.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_EVENT));// 事件
        tabEvent.selected.set(true);
        tabEvent.setType(ALARM_TYPE_EVENT);
        tabList.add(tabEvent);
        tabsByType.put(ALARM_TYPE_EVENT, tabEvent);
        NotificationItemModel tabAI = new NotificationItemModel();
        tabAI.text.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_AI));// 智能化
        tabAI.selected.set(false);
        tabAI.setType(ALARM_TYPE_AI);
        tabList.add(tabAI);
        tabsByType.put(ALARM_TYPE_AI, tabAI);
        NotificationItemModel exception = new NotificationItemModel();
        exception.text.set(Utils.getApp().getString(R.string.NOTIFICATION_TYPE_ABNORMAL));// 异常
        exception.selected.set(false);
        exception.setType(ALARM_TYPE_EXCEPTION);
        tabList.add(exception);
        tabsByType.put(ALARM_TYPE_EXCEPTION, exception);
    }

    /**
     * 普通消息列表点击事件的监听回调
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes alarmInfoList, which relies on the adapter showing that same
            // list. The item is taken here, before notifyFilterNewData replaces alarmInfoList.
            RSAlarmInfo rsAlarmInfo = alarmInfoList.get(position);
            // 点击条目里的按钮时，如果当前的条目没有被选中，顺带着更新条目的选中状态
            if (!rsAlarmInfo.getAlarmInfoModel().getSelected()) {
                // An unselected item is marked selected on the object. It is then written back
                // twice: once as a whole, and once by primary key.
                rsAlarmInfo.updateSelected(true);
                alarmInfoRepository.updateRSAlarmInfo(rsAlarmInfo);
                alarmInfoRepository.updateRSAlarmInfoForPrimaryKey(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey(), true);
            }
            // Refilters so the row shows its new state. The list is rebuilt even when the item was
            // already selected.
            notifyFilterNewData();
            // Live and playback hand the same record to the service and differ only in the
            // playModel string.
            if (view.getId() == R.id.iv_alarm_live) {
                startPlayNotification(rsAlarmInfo, "Live");
            } else if (view.getId() == R.id.iv_alarm_playback) {
                startPlayNotification(rsAlarmInfo, "remote_playback");
            } else if (view.getId() == R.id.iv_alarm_deleted) {
                // Deletes by primary key and refilters. The empty flag follows the whole
                // repository, so it stays false while other tabs or filters still hold records.
                alarmInfoRepository.deleteRSAlarmInfo(rsAlarmInfo.getAlarmInfoModel().getPrimaryKey());
                notifyFilterNewData();
                isListEmpty.set(alarmInfoRepository.getListSize() == 0);
            }
        }
    };

    /**
     * 播放报警消息对应的视频
     *
     * @param rsAlarmInfo RSAlarmInfo类
     * @param playModel   播放的模式, "Live" 或 "remote_playback"
     */
    private void startPlayNotification(RSAlarmInfo rsAlarmInfo, String playModel) {
        // Packs the record and the play mode under the keys "RSAlarmInfo" and "playModel" for
        // PNotificationService, which is started with the ProcessPlayAlarmVideo action.
        Bundle bundle = new Bundle();
        bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
        AppLog.debug(TAG, "startPlayNotification: send alarmType is ===>> " + rsAlarmInfo.getAlarmInfoModel().getAlarmType());
        AppLog.debug(TAG, "startPlayNotification: send playModel is ===>> " + playModel);
        AppLog.debug(TAG, "startPlayNotification: send alarmTime is ===>> " + rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormat());
        AppLog.debug(TAG, "startPlayNotification: send channelName is ===>> " + rsAlarmInfo.getAlarmInfoModel().getChannelName());
        bundle.putString("playModel", playModel);
        // The intent names the service through the application context, while startService is
        // called on the view model's own context.
        Intent intent = new Intent(context.getApplicationContext(), PNotificationService.class);
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(bundle);
        context.startService(intent);
    }

    /**
     * 通过切换对应的Tab选项卡更新对应的消息列表
     *
     * @param position 选中的tab选项卡位置
     */
    public void updateAlarmList(int position) {
        // Switching tabs does nothing while notifications are hidden, so the adapter keeps its
        // empty list.
        if (!ProductHolder.config.showNotification()) {return;}
        // position is a tabList index, so it must be 0 to 2. A value outside that range makes get
        // throw an IndexOutOfBoundsException.
        int clickType = tabList.get(position).getType();
        //重置筛选条件
        resetFilterConditions();
        //根据选中的类型获取消息列表
        switch (clickType) {
            // The filters were cleared just before this switch, so the new tab shows its full
            // list. A type with no case leaves alarmType and alarmInfoList unchanged.
            case ALARM_TYPE_EVENT:
                alarmType = ALARM_TYPE_EVENT;
                alarmInfoList = NotificationFilterUtil.filterEventNotificationInfo();
                break;
            case ALARM_TYPE_AI:
                alarmType = ALARM_TYPE_AI;
                alarmInfoList = NotificationFilterUtil.filterAINotificationInfo();
                break;
            case ALARM_TYPE_EXCEPTION:
                alarmType = ALARM_TYPE_EXCEPTION;
                alarmInfoList = NotificationFilterUtil.filterExceptionNotificationInfo();
                break;
            case ALARM_TYPE_SYSTEM:
                alarmType = ALARM_TYPE_SYSTEM;
                alarmInfoList = NotificationFilterUtil.filterSystemNotificationInfo();
                break;
        }
        // The unfiltered list goes straight to the adapter, and TYPE_CLEAR_ALL is then posted with
        // no data.
        adapter.setNewData(alarmInfoList);
        sendNotificationViewModelEvent(NotificationEvent.TYPE_CLEAR_ALL, null);
    }

    /**
     * 重置消息列表的筛选条件
     */
    private void resetFilterConditions() {
        // null and -1 are the no-filter values, the same as the field defaults. The three labels
        // are cleared to match.
        filterPushId = null;
        filterChannelNo = -1;
        filterDate = null;
        filterAlarmType = -1;
        deviceName.set(null);
        alarmTypeName.set(null);
        monthText.set(null);
    }

    public void updateSelectTab(int position) {
        // Selects the tab at position and clears the rest, so at most one tab is selected. A
        // position outside 0 to size-1 clears them all.
        int size = tabList.size();
        for (int i = 0; i < size; i++) {
            ObservableBoolean boo = tabList.get(i).selected;
            if (i == position) {
                boo.set(true);
            } else {
                boo.set(false);
            }
        }
    }

    public List<NotificationItemModel> getTabList() {
        return tabList;
    }

    /**
     * 通过EventBus发送NotificationEvent事件
     *
     * @param status 事件类型
     */
    private void sendNotificationViewModelEvent(int status, Object object) {
        NotificationEvent event;
        // A null object uses the two-argument constructor, which leaves the event's data null. The
        // sender is always this view model.
        if (object != null) {
            event = new NotificationEvent(status, this, object);
        } else {
            event = new NotificationEvent(status, this);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * 更新对应类型tab的未读消息数量
     *
     * @param type       消息列表的对应的类型
     * @param unreadSize 未读消息的数量
     */
    public void updateUnreadCount(int type, int unreadSize) {
        // Only types 1 to 3 have entries, because initTabItemViewModels registers no system tab.
        NotificationItemModel model = tabsByType.get(type);
        model.count.set(unreadSize);
    }

    /**
     * 每次进入消息界面时，通过当前选中的tab选项卡设置是当前的消息列表
     */
    public void onResume() {
        boolean showNotification = ProductHolder.config.showNotification();
        // With notifications hidden, the list is shown as empty and no change callback is
        // installed.
        if (!showNotification) {
            isListEmpty.set(true);
        } else {
            // Refilters on every resume, so changes made while the screen was away appear under
            // the current filters.
            if (alarmInfoRepository.getListSize() == 0) {
                isListEmpty.set(true);
            } else {
                notifyFilterNewData();
                isListEmpty.set(false);
            }
            // Installs the callback that refilters on later repository changes. onDestroy removes
            // it again.
            alarmInfoRepository.setDataChangeNotify(dataChangeNotify);
        }
    }

    /**
     * 当界面销毁时取消数据变更的回调
     */
    public void onDestroy() {
        // Passing null detaches this view model from the shared repository.
        alarmInfoRepository.setDataChangeNotify(null);
    }

    /**
     * 销毁changeDisposable的订阅
     */
    private void dispose() {
        // Only a live subscription is disposed. The field is then cleared, so a second call does
        // nothing.
        if (ObjectUtils.isNotNull(dataChangeDisposable) && !dataChangeDisposable.isDisposed()) {
            dataChangeDisposable.dispose();
            dataChangeDisposable = null;
        }
    }

    /**
     * 关闭通道列表的PopupView
     */
    public void closeDevChannelList() {
        // Both flags change only while the list is visible, so calling this with the popup already
        // closed does nothing.
        if (popupState.channelListVisible.get()) {
            popupState.channelListVisible.set(false);
            popupState.channelListOpen.set(false);
        }
    }

    /**
     * 关闭日历的PopupView
     */
    public void closeCalendar() {
        if (popupState.calendarVisible.get()) {
            popupState.calendarVisible.set(false);
            popupState.calendarOpen.set(false);
        }
    }

    /**
     * 关闭筛选类型的PopupView
     */
    public void closeRecordTypeList() {
        if (popupState.recordTypeVisible.get()) {
            popupState.recordTypeVisible.set(false);
            popupState.recordTypeOpen.set(false);
        }
    }

    /**
     * 底部导航栏的view点击之后的PopupView的相关状态
     *
     * @param navType 点击底部导航栏图标的类型
     */
    public void setBottomNavStatus(int navType) {
        // The chosen popup toggles and the other two are forced shut, which leaves at most one
        // open. For example, with the channel list open, NAV_SEARCH_DAY opens the calendar and
        // closes the channel list.
        switch (navType) {
            // Select-all only closes whichever of the three popups is open.
            case NAV_ALL_CHECKED:
                //底部导航栏的全选
                if (popupState.calendarVisible.get()) {
                    popupState.calendarVisible.set(false);
                    popupState.calendarOpen.set(false);
                }
                if (popupState.recordTypeVisible.get()) {
                    popupState.recordTypeVisible.set(false);
                    popupState.recordTypeOpen.set(false);
                }
                if (popupState.channelListVisible.get()) {
                    popupState.channelListVisible.set(false);
                    popupState.channelListOpen.set(false);
                }
                break;
            case NAV_SELECT_CHANNEL:
                //底部导航栏的通道信息
                popupState.channelListOpen.set(!popupState.channelListOpen.get());
                popupState.channelListVisible.set(!popupState.channelListVisible.get());
                if (popupState.calendarVisible.get()) {
                    popupState.calendarVisible.set(false);
                    popupState.calendarOpen.set(false);
                }
                if (popupState.recordTypeVisible.get()) {
                    popupState.recordTypeVisible.set(false);
                    popupState.recordTypeOpen.set(false);
                }
                break;
            case NAV_SEARCH_DAY:
                //底部导航栏的选择日历
                popupState.calendarOpen.set(!popupState.calendarOpen.get());
                popupState.calendarVisible.set(!popupState.calendarVisible.get());
                if (popupState.channelListVisible.get()) {
                    popupState.channelListVisible.set(false);
                    popupState.channelListOpen.set(false);
                }
                if (popupState.recordTypeVisible.get()) {
                    popupState.recordTypeVisible.set(false);
                    popupState.recordTypeOpen.set(false);
                }
                break;
            case NAV_FILTER_ALARM_TYPE:
                //底部导航栏的筛选类型控制view
                popupState.recordTypeOpen.set(!popupState.recordTypeOpen.get());
                popupState.recordTypeVisible.set(!popupState.recordTypeVisible.get());
                if (popupState.channelListVisible.get()) {
                    popupState.channelListVisible.set(false);
                    popupState.channelListOpen.set(false);
                }
                if (popupState.calendarVisible.get()) {
                    popupState.calendarVisible.set(false);
                    popupState.calendarOpen.set(false);
                }
                break;
            // Clear only ever shows the clear bar, never hides it, and it closes all three popups.
            // resetClearStatus hides the bar again.
            case NAV_CLEAR:
                //底部导航栏的删除控制view
                if (!popupState.clearStatus.get()) {
                    popupState.clearStatus.set(true);
                }
                if (popupState.calendarVisible.get()) {
                    popupState.calendarVisible.set(false);
                    popupState.calendarOpen.set(false);
                }
                if (popupState.recordTypeVisible.get()) {
                    popupState.recordTypeVisible.set(false);
                    popupState.recordTypeOpen.set(false);
                }
                if (popupState.channelListVisible.get()) {
                    popupState.channelListVisible.set(false);
                    popupState.channelListOpen.set(false);
                }
                break;
        }
    }

    /**
     * 从右边抽屉里选择了设备信息之后设置设备列表，刷新消息列表
     *
     * @param rsDevice     RSDevice类设备信息
     * @param rsChannelDTO RSChannel类通道信息
     */
    @Override
    public void channelItemClick(RSDevice rsDevice, RSChannel rsChannelDTO) {
        // The label joins the device and channel names with a dash, so Garage and CH2 give
        // Garage-CH2. The pushId and channel number then become filters for notifyFilterNewData.
        deviceName.set(rsDevice.deviceNameObservable.get() + "-" + rsChannelDTO.getModel().getChannelName());
        filterPushId = rsDevice.getModel().getPushID();
        filterChannelNo = rsChannelDTO.getModel().getChannelNO();
        AppLog.debug(TAG, "channelItemClick: filter pushId is ===>>>>> : " + filterPushId + ", filter channelNo is ===>>>>> " + filterChannelNo);
        notifyFilterNewData();
    }

    /**
     * 获取当前页面的RSAlarmInfo列表
     *
     * @return 当前页面对应的RSAlarmInfo列表
     */
    private List<RSAlarmInfo> getCurrentClickedRsAlarmInfo() {
        // Re-reads the current tab's list from the repository on every call, so the filters always
        // apply to fresh data. An unknown alarmType gives an empty list.
        List<RSAlarmInfo> currentRsAlarmList = new ArrayList<>();
        currentRsAlarmList.clear();
        switch (alarmType) {
            case ALARM_TYPE_EVENT:
                currentRsAlarmList = NotificationFilterUtil.filterEventNotificationInfo();
                break;
            case ALARM_TYPE_AI:
                currentRsAlarmList = NotificationFilterUtil.filterAINotificationInfo();
                break;
            case ALARM_TYPE_EXCEPTION:
                currentRsAlarmList = NotificationFilterUtil.filterExceptionNotificationInfo();
                break;
            case ALARM_TYPE_SYSTEM:
                currentRsAlarmList = NotificationFilterUtil.filterSystemNotificationInfo();
                break;
            default:
                AppLog.debug(TAG, "getCurrentClickedRsAlarmInfo: filter current alarmType is ===>>>>> " + alarmType + " currentRsAlarmList size is ===>>>>> " + currentRsAlarmList.size());
                break;
        }
        return currentRsAlarmList;
    }

    @Override
    public void alarmTypeItemClick(int alarmType, String itemName) {
        // Picking the type already in use does nothing: no event is posted, the label stays, and
        // no refilter happens.
        if (filterAlarmType == alarmType) return;
        Bundle bundle = new Bundle();
        bundle.putInt("alarmType", alarmType);
        // Posts TYPE_SYSTEM with a Bundle carrying the picked type under "alarmType", before the
        // filter field changes.
        sendNotificationViewModelEvent(NotificationEvent.TYPE_SYSTEM, bundle);
        filterAlarmType = alarmType;
        AppLog.debug(TAG, "alarmTypeItemClick: filter alarmType is ===>>>>> : " + filterAlarmType);
        alarmTypeName.set(itemName);
        notifyFilterNewData();
    }

    public List<AlarmTypeItem> getAlarmTypeList() {
        // Builds the filter choices for the current tab as pairs of type code and localized name.
        // The system tab and unknown types give an empty list.
        List<AlarmTypeItem> alarmTypeMsgList = new ArrayList<>();
        alarmTypeMsgList.clear();
        switch (alarmType) {
            case ALARM_TYPE_EVENT:
                //报警类型：事件
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_IO)));//IO
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION)));//移动侦测
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR)));//PIR
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOUND)));//音频
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER)));//低电量
                break;
            case ALARM_TYPE_AI:
                //报警类型：智能化
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT)));//智能
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE)));//人脸
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PERSON)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VT)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_PID)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_CC)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_CD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_AD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LCD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_RSD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_LPD)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI)));//车辆和行人
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_SOUND_AI)));//音频报警
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M)));
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P)));

                break;
            case ALARM_TYPE_EXCEPTION:
                //报警类型：异常
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR)));//硬盘故障
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)));//硬盘空间满
                alarmTypeMsgList.add(new AlarmTypeItem(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS)));//视频丢失
                break;
            case ALARM_TYPE_SYSTEM:
                //系统日志类型没有报警类型筛选项
                break;
            default:
                AppLog.debug(TAG, "getAlarmTypeList: filter alarmTypeList size is ===>>>>> " + alarmTypeMsgList.size());
                break;
        }
        return alarmTypeMsgList;
    }

    @Override
    public void onDayClick(int year, int month, int day, boolean isClick) {
        // month arrives zero-based, so 1 is added, and both month and day are padded to two
        // digits: month 0 and day 5 end in -01-05.
        filterDate = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, day);
        AppLog.debug(TAG, "onDayClick: filter day is ===>>>>> " + filterDate);
        notifyFilterNewData();
    }

    @Override
    public void onMonthChanged(int year, int month) {
        // Unlike filterDate, the month label is not padded, so month 0 gives the year followed by
        // -1. Changing the month does not refilter.
        String dateText = year + "-" + (month + 1);
        monthText.set(dateText);
        AppLog.debug(TAG, "onMonthChanged: device name is ===>>>>> " + deviceName.get() + "date is ===>> " + dateText);
    }

    /**
     * 按当前筛选条件重新筛选并刷新列表数据
     */
    private void notifyFilterNewData() {
        // Filters the current tab's fresh list by pushId, channel, day and alarm type, keeps the
        // result as alarmInfoList, and hands it to the adapter.
        List<RSAlarmInfo> currentRsAlarmList = getCurrentClickedRsAlarmInfo();
        alarmInfoList = NotificationFilterUtil.filterNotificationInfo(currentRsAlarmList, filterPushId, filterChannelNo, filterDate, filterAlarmType);
        AppLog.debug(TAG, "filterNotificationInfo: filter list size is ===>>>>> " + alarmInfoList.size());
        // Without an adapter the view update is skipped, but alarmInfoList is still replaced.
        if (adapter != null) {
            adapter.setNewData(alarmInfoList);
        }
    }

    @Override
    public void deviceItemClick(RSDevice rsDevice) {
        // Only a connected device updates the name label, and no filter changes here.
        boolean isConnected = rsDevice != null && rsDevice.isConnected.get();
        if (isConnected) {
            deviceName.set(rsDevice.deviceNameObservable.get());
        }
    }

    @Override
    public void deviceStatusChanged(RSDevice rsDevice) {

    }


    /**
     * 删除当前页面的RsAlarmInfo列表数据
     */
    public void clearCurrentPageRsAlarmInfo() {
        // Deletes only the records in the current filtered list, then hides the clear bar.
        alarmInfoRepository.deleteRsAlarmInfoList(alarmInfoList);
        resetClearStatus();
    }

    /**
     * 重置删除状态
     */
    public void resetClearStatus() {
        if (popupState.clearStatus.get()) {
            popupState.clearStatus.set(false);
        }
    }
}
