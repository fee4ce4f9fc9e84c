/*
 * Fills one file row from its FileItemViewModel and keeps the check mark in step with the item's
 * selected flag. Two dirty bits drive executeBindings. 0x2 means the model was set or everything
 * was invalidated: all views are redrawn and the flag is registered again. 0x1 means only the flag
 * changed, so only the check mark is redrawn.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemViewModel;
import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * Binding for file_list_item and file_grid_item: the row's name and time, its check mark following
 * the item's selected flag, a tap on the row or on the check mark going to the view model.
 */
public class FileListItemBindingImpl extends FileListItemBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 stays for the root, so four
     * ids fill five slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_select, 4);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2, the full
     * redraw.
     */
    private long mDirtyFlags = -1L;

    public FileListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FileListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the selected flag.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // mViewmodel is read at tap time, so a tap on the check mark before a model is set is
        // ignored.
        ivSelect.setOnClickListener(v -> {
            FileItemViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                viewmodel.selectClick();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 28 is accepted; other ids return false and change nothing.
        if (28 == variableId) {
            setViewmodel((FileItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable FileItemViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is what an ObservableBoolean sends when its value is set. Only that change
        // raises the check-mark bit and returns true to schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during the
            // redraw sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileItemViewModel viewmodel = mViewmodel;
        // Every step tolerates null: a missing model, item data or flag gives empty texts and the
        // unselected icon.
        FileItemData data = viewmodel == null ? null : viewmodel.itemData.get();
        ObservableBoolean selected = data == null ? null : data.selected;
        if ((dirtyFlags & 0x2L) != 0) {
            // Registering again on each full redraw moves the watch to the new item's flag; null
            // stops watching.
            updateRegistration(0, selected);
            // set on binding, after the adapter has set its own row listener
            getRoot().setOnClickListener(v -> {
                if (mViewmodel != null) {
                    mViewmodel.itemClick();
                }
            });
            // Device and channel are joined with a dash; for example "Cam1" and "CH2" give
            // "Cam1-CH2".
            tvName.setText(data == null ? null : data.getDeviceName() + "-" + data.getChannelName());
            tvTime.setText(data == null ? null : data.createTime.get());
        }
        // Mask 0x3 covers both bits. A flag change alone (0x1) runs only this line, and
        // setViewmodel (0x2) runs it with the rest.
        if ((dirtyFlags & 0x3L) != 0) {
            ivSelect.setImageResource(selected != null && selected.get() ? R.drawable.ic_selected : R.drawable.ic_unselected);
        }
    }
}
