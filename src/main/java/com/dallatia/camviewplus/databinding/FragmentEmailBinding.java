/*
 * Binds the e-mail settings screen. mapBindings finds the four views once, and the only live
 * binding is the Save button's enabled state, which follows emailEnableLive. Setting the model, or
 * any new value in that LiveData, raises mDirty and asks for a rebind. executeBindings then clears
 * the flag and registers the LiveData again.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel.RemoteSettingEmailViewModel;

/** Binding of fragment_email: the e-mail screen's bar and rows (variable 27, viewModel); Save is on while emailEnableLive is true. */
public class FragmentEmailBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 of the five-slot mapBindings array; slot 0 is left to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.refresh_button, 2);
        sViewsWithIds.put(R.id.save_button, 3);
        sViewsWithIds.put(R.id.email_recycler_view, 4);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView emailRecyclerView;
    @Nullable
    private RemoteSettingEmailViewModel mViewModel;
    private boolean mDirty;

    public FragmentEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the emailEnableLive observation.
        super(bindingComponent, root, 1);
        backButton = (ImageView) bindings[1];
        refreshButton = (TextView) bindings[2];
        saveButton = (TextView) bindings[3];
        emailRecyclerView = (RecyclerView) bindings[4];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable RemoteSettingEmailViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        setViewModel((RemoteSettingEmailViewModel) variable);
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
        // Slot 0 is the only slot ever registered, so any change here is a new emailEnableLive
        // value; returning true lets the rebind go ahead.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Boolean> saveEnable = mViewModel == null ? null : mViewModel.emailEnableLive;
        // Registering again on each pass moves the observer to the current model's LiveData;
        // values arrive only while a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, saveEnable);
        // A null model, a null LiveData, or a null or false value all leave Save disabled.
        saveButton.setEnabled(saveEnable != null && Boolean.TRUE.equals(saveEnable.getValue()));
    }
}
