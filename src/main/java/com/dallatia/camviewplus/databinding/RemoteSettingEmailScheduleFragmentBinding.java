/*
 * Gives the schedule screens typed access to their views: the constructor has mapBindings collect
 * them by id into an array and casts each slot to its field. The view model is stored by
 * setViewModel and by setVariable for id 27, but nothing is bound from it. invalidateAll,
 * hasPendingBindings and executeBindings do nothing, so executePendingBindings never changes a
 * view, and callers drive the views through the public fields.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the schedule screens remote_setting_email_schedule_fragment and
 * remote_setting_alarm_schedule_fragment: the bar (u back, v refresh, w save), the channel spinner
 * t with the copy button B, the schedule type tabs x and the week grid q (variable 27, viewModel).
 */
public class RemoteSettingEmailScheduleFragmentBinding extends ViewDataBinding {

    /**
     * Slot numbers here must match the indices the private constructor reads. Slot 0 is the root,
     * so mapBindings gets a count of 8 for slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.schedule_view, 1);
        sViewsWithIds.put(R.id.spinner_channel, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
        sViewsWithIds.put(R.id.save_button, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.copy_button, 7);
    }

    @NonNull
    public final ScrollSchedulesView q;
    @NonNull
    public final RSSpinner t;
    @NonNull
    public final ImageView u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TextView w;
    @NonNull
    public final TabLayout x;
    @NonNull
    public final TextView B;
    @Nullable
    private BaseRemoteSettingViewModel mViewModel;

    public RemoteSettingEmailScheduleFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RemoteSettingEmailScheduleFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast relies on the slot-to-id table above. Moving a view to another slot without
        // changing both sides gives the wrong view or a ClassCastException.
        q = (ScrollSchedulesView) bindings[1];
        t = (RSSpinner) bindings[2];
        u = (ImageView) bindings[3];
        v = (TextView) bindings[4];
        w = (TextView) bindings[5];
        x = (TabLayout) bindings[6];
        B = (TextView) bindings[7];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable BaseRemoteSettingViewModel viewModel) {
        // Stored only. No rebind follows, since this binding has no bound expressions.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((BaseRemoteSettingViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library never schedules a binding pass for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
