/*
 * Drives the notification screen from a NotificationViewModel2. The three filter popups are shown
 * or hidden by its PopupState flags, and the popup titles show its device name, month and
 * alarm-type name. The bottom icons forward taps to its clickHandler. The title-bar child binding
 * is tied once to AlarmInfoRepostiory.INSTANCE. This binding and that child share every
 * invalidate, pending-check and execute pass, so a change to any of the eight watched observables
 * redraws the whole screen in one pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.notification.NotificationViewModel2;

/**
 * Binding of notification_frag (variable 27, viewModel): the popups show as the view model's
 * PopupState says, the bottom icons call its ClickHandler, the popup titles show the filters.
 */
public class NotificationFragBindingImpl extends NotificationFragBinding {
    /**
     * Starts as true so the first frame binds even before anything is invalidated.
     */
    private boolean mDirty = true;

    public NotificationFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 8 matches the registration slots 0 to 7 used in executeBindings.
        // The include roots become child bindings through DataBindingUtil.bind. Arguments are
        // positional, and several share a view type.
        super(bindingComponent, root, 8,
                root.findViewById(R.id.notify_select_channel), root.findViewById(R.id.notify_all_checked),
                root.findViewById(R.id.notify_search_day), root.findViewById(R.id.notify_clear),
                DataBindingUtil.bind(root.findViewById(R.id.notify_alarm_type_layout)), root.findViewById(R.id.notify_divider),
                DataBindingUtil.bind(root.findViewById(R.id.notify_calendar_layout)),
                DataBindingUtil.bind(root.findViewById(R.id.notify_dev_channel_layout)),
                root.findViewById(R.id.notify_filter_alarm_type), root.findViewById(R.id.notify_list),
                DataBindingUtil.bind(root.findViewById(R.id.toolbar)),
                DataBindingUtil.bind(root.findViewById(R.id.notify_top_navigation)));
        // Makes toolbarLayout a child of this binding, so it is tied to this binding's lifecycle.
        setContainedBinding(toolbarLayout);
        root.setTag(null);
        setRootTag(root);
        // Each icon reads viewModel when tapped, so taps before setViewModel are ignored, and a
        // later model takes over without listeners being re-attached.
        imageLeft.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHandler.selectChannel(v); });
        imageTop.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHandler.searchDayNotification(v); });
        filterIcon.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHandler.filterAlarmTypeNotificationInfo(v); });
        imageRight.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHandler.allChecked(v); });
        imageBottom.setOnClickListener(v -> { if (viewModel != null) viewModel.clickHandler.clearAlarmInfo(v); });
        // The toolbar is bound once to the shared repository instance, not to viewModel, so
        // swapping the screen's model leaves the toolbar's model as it is.
        toolbarLayout.setViewModel(AlarmInfoRepostiory.INSTANCE);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel2 viewModel) {
        this.viewModel = viewModel;
        // Tells observers of this binding that variable id 27 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(27);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        // Any other type throws ClassCastException here, before anything is stored.
        setViewModel((NotificationViewModel2) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        // Also invalidates the toolbar, so a full refresh here reaches the child binding too.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirty) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar still has work to do.
        return toolbarLayout.hasPendingBindings();
    }

    /**
     * Any of the eight observables, whatever its field id, marks the whole screen dirty. The next
     * pass then re-reads all of them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        NotificationViewModel2 vm = viewModel;
        // With no model, the popups, titles and clear icon keep their last state, and only the
        // toolbar still binds.
        if (vm != null) {
            NotificationViewModel2.PopupState state = vm.popupState;
            // Registering on every pass moves each slot to the current model's observable.
            // Replacing popupState or the model therefore drops the old listeners.
            updateRegistration(0, state.clearStatus);
            updateRegistration(1, state.channelListVisible);
            updateRegistration(2, state.calendarVisible);
            updateRegistration(3, state.recordTypeVisible);
            updateRegistration(4, vm.deviceName);
            updateRegistration(5, vm.monthText);
            updateRegistration(6, vm.alarmTypeName);
            updateRegistration(7, vm.isListEmpty);
            // For example, channelListVisible true gives VISIBLE, and false gives GONE rather than
            // INVISIBLE, so a hidden popup takes no layout space.
            devChannelLayout.getRoot().setVisibility(state.channelListVisible.get() ? View.VISIBLE : View.GONE);
            calendarLayout.getRoot().setVisibility(state.calendarVisible.get() ? View.VISIBLE : View.GONE);
            alarmTypeLayout.getRoot().setVisibility(state.recordTypeVisible.get() ? View.VISIBLE : View.GONE);
            // The clear icon's selected state follows clearStatus directly.
            imageBottom.setSelected(state.clearStatus.get());
            devChannelLayout.title.setText(vm.deviceName.get());
            calendarLayout.title.setText(vm.monthText.get());
            alarmTypeLayout.title.setText(vm.alarmTypeName.get());
        }
        // Runs the toolbar's own pending bindings in the same pass, after this screen's views are
        // set.
        executeBindingsOn(toolbarLayout);
    }
}
