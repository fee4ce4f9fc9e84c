/*
 * Gives the record schedule screen typed fields for its title bar, channel spinner, copy button,
 * type tabs and week grid, collected by mapBindings through the id table and cast slot by slot.
 * The view model set through setViewModel or setVariable(27) is only stored, and it can be read
 * back with getViewModel. With no bound expressions the invalidation and binding methods do
 * nothing, so all view updates come from code using the fields.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordScheduleViewModel;
import com.google.android.material.tabs.TabLayout;

/** Binding of remote_setting_fragment_record_schedule: title bar (y back, z refresh, A save), channel spinner (u), copy (v), schedule-type tabs (B) and the week grid (r) (variable 27, viewModel). */
public class RemoteSettingFragmentRecordScheduleBinding extends ViewDataBinding {

    /**
     * Slots run 1 to 8 with 0 for the root, hence the count of 9 given to mapBindings. The order
     * differs from the email schedule binding's table, so indices are not interchangeable.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.schedule_channel_spinner, 5);
        sViewsWithIds.put(R.id.schedule_copy, 6);
        sViewsWithIds.put(R.id.schedule_type_tabs, 7);
        sViewsWithIds.put(R.id.schedule_view, 8);
    }

    @NonNull
    public final ImageView y;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView z;
    @NonNull
    public final TextView A;
    @NonNull
    public final RSSpinner u;
    @NonNull
    public final TextView v;
    @NonNull
    public final TabLayout B;
    @NonNull
    public final ScrollSchedulesView r;
    @Nullable
    protected RemoteSettingRecordScheduleViewModel mViewModel;

    public RemoteSettingFragmentRecordScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RemoteSettingFragmentRecordScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast types must match the views at those ids: ImageView for back and refresh,
        // TextView for title, save and copy.
        y = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        z = (ImageView) bindings[3];
        A = (TextView) bindings[4];
        u = (RSSpinner) bindings[5];
        v = (TextView) bindings[6];
        B = (TabLayout) bindings[7];
        r = (ScrollSchedulesView) bindings[8];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable RemoteSettingRecordScheduleViewModel viewModel) {
        // No rebind is requested. getViewModel returns exactly what was last stored here or
        // through setVariable.
        mViewModel = viewModel;
    }

    @Nullable
    public RemoteSettingRecordScheduleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the stored model unchanged.
        if (variableId != 27) {
            return false;
        }
        setViewModel((RemoteSettingRecordScheduleViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there is never anything to execute for this layout.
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

