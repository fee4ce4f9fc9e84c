/*
 * Draws a schedule-type tab from three LiveData values of its view model. The sub-type text
 * becomes the title, the type colour becomes the mark's background, and the selected flag sets
 * both the title colour and the root's selected state. executeBindings registers the three
 * LiveData as local fields 0 to 2, so a change to any of them sets the dirty flag and the whole
 * tab is rebound. setViewModel swaps the model and invalidates.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleTabViewModel;

/**
 * Binding of remote_setting_schedules_tab_view: a schedule-type tab, its colour mark and title,
 * highlighted while selected (variable 27, viewModel); follows the tab's LiveData.
 */
public class RemoteSettingSchedulesTabViewBinding extends ViewDataBinding {

    @NonNull
    public final View colorView;
    @NonNull
    public final TextView titleView;
    @Nullable
    private ScheduleTabViewModel mViewModel;
    private boolean mDirty = true;

    public RemoteSettingSchedulesTabViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so mapBindings locates the two views by their binding tags into
        // slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RemoteSettingSchedulesTabViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per LiveData registered in executeBindings.
        super(bindingComponent, root, 3);
        colorView = (View) bindings[1];
        titleView = (TextView) bindings[2];
        root.setTag(null);
        // The tags were only needed for that lookup and are cleared so they don't stay on the
        // views.
        colorView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable ScheduleTabViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((ScheduleTabViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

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
        ScheduleTabViewModel viewModel = mViewModel;
        LiveData<String> subType = viewModel == null ? null : viewModel.getSubType();
        LiveData<Integer> color = viewModel == null ? null : viewModel.getTypeColor();
        LiveData<Boolean> selected = viewModel == null ? null : viewModel.getIsTabSelected();
        // The LiveData are only observed once a lifecycle owner is set on this binding. Passing
        // null removes the slot's previous observer.
        updateLiveDataRegistration(0, subType);
        updateLiveDataRegistration(1, color);
        updateLiveDataRegistration(2, selected);
        titleView.setText(subType == null ? null : subType.getValue());
        // A null colour leaves the mark's previous background in place rather than clearing it.
        if (color != null && color.getValue() != null) {
            colorView.setBackgroundColor(color.getValue());
        }
        // A missing or null selected value counts as unselected.
        boolean isSelected = selected != null && Boolean.TRUE.equals(selected.getValue());
        titleView.setTextColor(ContextCompat.getColor(getRoot().getContext(),
                isSelected ? R.color.schedule_tab_selected : R.color.schedule_tab_text));
        getRoot().setSelected(isSelected);
    }
}
