/*
 * Binds the port settings screen. Two lists share one place: the port list, and the rows of one
 * service while currentPortService holds a non-empty name. Setting the model, or a new service
 * value, marks the binding dirty and requests a rebind. executeBindings then watches the current
 * LiveData in slot 0 and shows exactly one of the two lists.
 */
package com.dallatia.camviewplus.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingPortViewModel;

/**
 * Binding of fragment_port: the port list, and the rows of one service while one is open
 * (currentPortService not empty) in its place (variable 27, viewModel).
 */
public class FragmentPortBinding extends ViewDataBinding {

    /**
     * Five ids fill slots 1 to 5 of a six-slot mapBindings array; slot 0 is left to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.refresh_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.port_simple_recycler, 4);
        sViewsWithIds.put(R.id.port_detail_recycler, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView portSimpleRecycler;
    @NonNull
    public final RecyclerView portDetailRecycler;
    @Nullable
    private RemoteSettingPortViewModel mViewModel;
    private boolean mDirty;

    public FragmentPortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches currentPortService.
        super(bindingComponent, root, 1);
        backButton = (ImageView) bindings[1];
        refreshButton = (TextView) bindings[2];
        saveButton = (TextView) bindings[3];
        portSimpleRecycler = (RecyclerView) bindings[4];
        portDetailRecycler = (RecyclerView) bindings[5];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable RemoteSettingPortViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((RemoteSettingPortViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any change is a new service value and a redraw
        // follows.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<String> service = mViewModel == null ? null : mViewModel.getCurrentPortService();
        // Registering again on every pass follows the current model's LiveData; values arrive only
        // while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, service);
        // For example, a service of "HTTP" gives true and shows the detail list; null, or an empty
        // string, gives false and shows the port list.
        boolean detail = service != null && !TextUtils.isEmpty(service.getValue());
        // The two visibilities are always opposite, so one list is visible and the other is gone.
        portDetailRecycler.setVisibility(detail ? View.VISIBLE : View.GONE);
        portSimpleRecycler.setVisibility(detail ? View.GONE : View.VISIBLE);
    }
}
