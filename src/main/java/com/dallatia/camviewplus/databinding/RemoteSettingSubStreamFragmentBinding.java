/*
 * Gives the stream settings screen typed fields for its back button, title and settings list,
 * taken from the slots mapBindings fills through the id table. The view model is held for callers
 * through setViewModel, setVariable with id 27 and getViewModel, but it is never bound. The
 * invalidation and binding methods are empty, so the list and title are filled by code using the
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;

/** Binding of remote_setting_sub_stream_fragment: the title bar (toolbarBack), the stream's title and its setting list (variable 27, viewModel: the main, sub or mobile stream model). */
public class RemoteSettingSubStreamFragmentBinding extends ViewDataBinding {

    /**
     * Slots 1 to 3 with 0 for the root, hence the count of 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected BaseRemoteSettingViewModel mViewModel;

    public RemoteSettingSubStreamFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RemoteSettingSubStreamFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Casts follow the slot numbers in the table, so changing a slot means changing its cast
        // too.
        toolbarBack = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable BaseRemoteSettingViewModel viewModel) {
        // Stored only, without a rebind. setVariable reaches it after accepting id 27.
        mViewModel = viewModel;
    }

    @Nullable
    public BaseRemoteSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((BaseRemoteSettingViewModel) variable);
        return true;
    }

    /**
     * Together with hasPendingBindings returning false and an empty executeBindings, this makes
     * executePendingBindings do nothing here.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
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

