/*
 * Binds a playback record-type row to its view model. The label text comes from model.label, and
 * model.selected drives both the view's selected state and its text colour. Both are registered as
 * observed fields 0 and 1, so a change to either marks the binding dirty and the whole row is
 * rebound. A tap on the label calls the model's onItemClick.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RecordTypeItemViewModel;

/**
 * Binding of record_type_item (variable 27, viewModel): the row shows the label, is highlighted
 * while its type is selected, and a tap picks the type.
 */
public class RecordTypeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    private RecordTypeItemViewModel mViewModel;
    private boolean mDirty = true;

    public RecordTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, matching the label and selected registrations made in executeBindings.
        super(bindingComponent, root, 2);
        label = root.findViewById(R.id.record_type_label);
        root.setTag(null);
        setRootTag(root);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mViewModel at tap time, so the listener follows later setVariable calls
                // and ignores taps while no model is set.
                if (mViewModel != null) mViewModel.onItemClick();
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        mViewModel = (RecordTypeItemViewModel) variable;
        invalidateAll();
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
        RecordTypeItemViewModel model = mViewModel;
        // Re-registering on every pass moves the listeners onto the current model's fields. With a
        // null model they are unregistered.
        updateRegistration(0, model == null ? null : model.label);
        updateRegistration(1, model == null ? null : model.selected);
        // A null model counts as not selected, giving the normal colour.
        boolean on = model != null && model.selected.get();
        label.setText(model == null ? null : model.label.get());
        label.setSelected(on);
        label.setTextColor(ContextCompat.getColor(label.getContext(), on ? R.color.playback_record_type_selected : R.color.playback_record_type_normal));
    }
}
