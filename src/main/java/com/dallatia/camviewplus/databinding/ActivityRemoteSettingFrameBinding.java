/*
 * Wraps the remote setting frame layout so callers reach its single FrameLayout, where the record
 * schedule and stream screens are placed, through a typed field instead of findViewById. The
 * binding declares no variables and observes nothing, so every binding hook below is a fixed
 * no-op.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dallatia.camviewplus.R;

/** Binding of activity_remote_setting_frame, the frame of the record schedule and stream screens; no variables. */
public class ActivityRemoteSettingFrameBinding extends ViewDataBinding {

    /**
     * Maps the frame's id to index 1, the array slot the constructor reads it from.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_layout, 1);
    }

    @NonNull
    public final FrameLayout frameLayout;

    public ActivityRemoteSettingFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are enough because the table's highest index is 1; an index past the count
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityRemoteSettingFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        frameLayout = (FrameLayout) bindings[1];
        // setRootTag then ties this binding to the root so it can be found from that view again.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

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

