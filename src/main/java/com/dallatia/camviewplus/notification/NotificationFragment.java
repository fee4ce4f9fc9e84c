/*
 * Builds the alarm message screen around one NotificationViewModel2 created for each view. The
 * message list, tab strip, alarm type list, device/channel tree and calendar all report to that
 * view model. A tab click changes the selected tab, reloads the list and refreshes the alarm
 * types. Repository unread counts arrive through LiveData. The fragment listens on the default
 * EventBus only while it is resumed, and answers the view model's clear request there with a
 * confirmation dialog.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.NotificationAlarmTypeAdapter;
import com.dallatia.camviewplus.adapter.NotificationDevExpandableAdapter;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm message centre (NotificationViewModel2 bound by NotificationFragBinding): tabs by
 * message type with unread counts, filters by device/channel, day and alarm type, select all and
 * clear; the toolbar's right button opens the push settings.
 */
public class NotificationFragment extends Fragment {
    private NotificationFragBinding mBinding;
    private NotificationViewModel2 mViewModel;
    private NotificationAlarmTypeAdapter mAlarmTypeAdapter;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NotificationFragBinding.inflate(inflater, container, false);
        // A fresh view model for each created view; onDestroyView calls its onDestroy, so each
        // view is paired with one view model lifetime.
        mViewModel = new NotificationViewModel2(getContext());
        mBinding.setViewModel(mViewModel);
        mBinding.notificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.notificationList.setAdapter(mViewModel.adapter);
        mBinding.toolbarLayout.marqueeTitle.setText(R.string.notify_title);
        mBinding.toolbarLayout.rightImage.setImageResource(R.drawable.ic_alarm_tip);
        mBinding.toolbarLayout.rightContainer.setOnClickListener(
                v -> startActivity(new Intent(getContext(), NotificationSettingActivity.class)));
        // All three read mViewModel, which is set above; tab clicks use mAlarmTypeAdapter, which
        // initAlarmTypes assigns before any click can arrive.
        initTabs();
        initAlarmTypes();
        initDevices();
        // The view model is the calendar's listener, so day picks go straight to it.
        mBinding.calendarLayout.calendarView.setOnCalendarListener(mViewModel);
        return mBinding.getRoot();
    }

    /**
     * Creates one TextView per tab model; each view redraws itself whenever that tab's count or
     * selected flag changes.
     */
    private void initTabs() {
        List<NotificationItemModel> tabs = mViewModel.getTabList();
        LinearLayout container = mBinding.topNavigationLayout.tabContainer;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            final NotificationItemModel tab = tabs.get(i);
            final TextView view = new TextView(getContext());
            view.setGravity(android.view.Gravity.CENTER);
            // Zero width with weight 1 shares the strip evenly; with three tabs, each takes a
            // third.
            container.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Example: text "Event" with count 3 shows "Event (3)"; a count of 0 or less
                    // shows the bare text.
                    view.setText(tab.count.get() > 0 ? tab.text.get() + " (" + tab.count.get() + ")" : tab.text.get());
                    view.setSelected(tab.selected.get());
                }
            };
            tab.count.addOnPropertyChangedCallback(show);
            tab.selected.addOnPropertyChangedCallback(show);
            // Run once by hand so the label and selection are right before any property changes;
            // the callback ignores its sender and id.
            show.onPropertyChanged(null, 0);
            view.setOnClickListener(v -> {
                // The order is select first, then reload the list for that tab, then give the
                // adapter the alarm types the view model now returns, which may differ per tab.
                mViewModel.updateSelectTab(position);
                mViewModel.updateAlarmList(position);
                mAlarmTypeAdapter.setNewData(mViewModel.getAlarmTypeList());
            });
        }
        AlarmInfoRepostiory repository = AlarmInfoRepostiory.INSTANCE;
        observeUnread(repository.unreadEventCount, NotificationViewModel2.ALARM_TYPE_EVENT);
        observeUnread(repository.unreadAICount, NotificationViewModel2.ALARM_TYPE_AI);
        observeUnread(repository.unreadExceptionCount, NotificationViewModel2.ALARM_TYPE_EXCEPTION);
    }

    private void observeUnread(MutableLiveData<Integer> count, int type) {
        // A null LiveData value is passed on as 0, so the tab shows no count.
        count.observe(this, n -> mViewModel.updateUnreadCount(type, n == null ? 0 : n));
    }

    private void initAlarmTypes() {
        mAlarmTypeAdapter = new NotificationAlarmTypeAdapter(getContext(), R.layout.notification_alarm_type_item,
                mViewModel.getAlarmTypeList(), (alarmType, itemName) -> {
                    mViewModel.alarmTypeItemClick(alarmType, itemName);
                    mAlarmTypeAdapter.setSelectedAlarmType(alarmType);
                    mViewModel.closeRecordTypeList();
                });
        mBinding.alarmTypeLayout.alarmTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.alarmTypeLayout.alarmTypeList.setAdapter(mAlarmTypeAdapter);
    }

    /**
     * Builds the tree once from the devices the repository holds at this moment; devices or
     * channels added later appear only when the view is built again.
     */
    private void initDevices() {
        DeviceItemListener listener = new DeviceItemListener() {
            @Override
            public void deviceItemClick(RSDevice rsDevice) {
                mViewModel.deviceItemClick(rsDevice);
            }

            @Override
            public void deviceStatusChanged(RSDevice rsDevice) {
                mViewModel.deviceStatusChanged(rsDevice);
            }

            @Override
            public void channelItemClick(RSDevice rsDevice, RSChannel rsChannel) {
                // Choosing a channel applies the filter and closes the list, while choosing a
                // device leaves the list open.
                mViewModel.channelItemClick(rsDevice, rsChannel);
                mViewModel.closeDevChannelList();
            }
        };
        List<MultiItemEntity> items = new ArrayList<>();
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            DeviceItem item = new DeviceItem(device, listener);
            for (RSChannel channel : device.getChannelList()) {
                item.addSubItem(new ChannelItem(device, channel, listener));
            }
            items.add(item);
        }
        NotificationDevExpandableAdapter adapter = new NotificationDevExpandableAdapter(items);
        // Only a child-view click on a device row toggles it. The adapter expands or collapses
        // first, and its resulting state is then copied into mExpanded so the bound view follows.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            Object entity = a.getItem(position);
            if (entity instanceof DeviceItem) {
                DeviceItem item = (DeviceItem) entity;
                if (item.isExpanded()) {
                    a.collapse(position);
                } else {
                    a.expand(position);
                }
                item.mExpanded.set(item.isExpanded());
            }
        });
        mBinding.devChannelLayout.devList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.devChannelLayout.devList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
        // EventBus throws when a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, clear requests are not received, so no dialog can open off-screen;
        // onResume registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.onDestroy();
    }

    /** Clear asks before it deletes the messages of the current page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        // Ignores events from other view models and other event types, so each instance answers
        // only its own view model's clear request.
        if (event.getObject() != mViewModel || event.getEventType() != NotificationEvent.TYPE_CLEAR_SELECTED) {
            return;
        }
        // Confirming deletes the current page's messages; cancelling tells the view model to reset
        // its clear state.
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.notify_delete_ask)
                .setPositiveButton(R.string.NOTIFICATIONS_DELETE_CONFORM, (d, w) -> mViewModel.clearCurrentPageRsAlarmInfo())
                .setNegativeButton(android.R.string.cancel, (d, w) -> mViewModel.resetClearStatus())
                .show();
    }
}
