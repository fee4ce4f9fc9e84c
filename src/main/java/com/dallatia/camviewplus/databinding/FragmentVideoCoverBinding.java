/*
 * Holds the video cover settings screen. mapBindings finds the back button, title, refresh and
 * save buttons, and list once. The view model, given as variable 27 or through setViewModel, is
 * kept for getViewModel. The binding hooks are empty and no field is registered, so views change
 * only when code writes to them directly.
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
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverViewModel;

/** Binding of fragment_video_cover: the title bar and the setting list (variable 27, viewModel). */
public class FragmentVideoCoverBinding extends ViewDataBinding {

    /**
     * Ids fill slots 1 to 5 of a six-slot mapBindings array; slot 0 is left to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected VideoCoverViewModel mViewModel;

    public FragmentVideoCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentVideoCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed.
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        refreshButton = (ImageView) bindings[3];
        saveButton = (TextView) bindings[4];
        recyclerView = (RecyclerView) bindings[5];
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable VideoCoverViewModel viewModel) {
        // Only stores the model; no rebind is requested, and executeBindings reads nothing.
        mViewModel = viewModel;
    }

    @Nullable
    public VideoCoverViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the stored model as it is.
        if (variableId != 27) {
            return false;
        }
        setViewModel((VideoCoverViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the binding reports no pending work.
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

