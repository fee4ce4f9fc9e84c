/*
 * Binds one seekbar row of the remote-settings list to a SeekBarItem. setViewmodel, setVariable
 * and invalidateAll only mark the binding dirty and request a rebind. The work is done in
 * executeBindings, which clears the flag. It reads the item's min, max, progress and disable
 * LiveData and sets the label, the bar and the value text. The bar's listener is taken off while
 * the binding sets the bar, so those values never reach the item. It is put back afterwards, so
 * later changes update the value text and are passed on to the item.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;

/**
 * Binding of layout_remote_item_seekbar: the label, the bar within the item's bounds and the value
 * (variable 28, viewmodel). A move by the user goes to {@link SeekBarItem#onProgressChanged}.
 */
public class LayoutRemoteItemSeekbarBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView valueText;
    @Nullable
    private SeekBarItem mViewmodel;
    /**
     * Starts true, so the first pending-bindings pass runs executeBindings; hasPendingBindings
     * reports this same flag.
     */
    private boolean mDirty = true;

    public LayoutRemoteItemSeekbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the layout's tagged views; slots 1 to 3 are
        // cast to the label, bar and value views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutRemoteItemSeekbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: 0 progressMin, 1 progressMax, 2 progress, 3 disable.
        super(bindingComponent, root, 4);
        labelText = (TextView) bindings[1];
        seekBar = (SeekBar) bindings[2];
        valueText = (TextView) bindings[3];
        // Clears the tags the layout used for mapping, then setRootTag ties the root view to this
        // binding instance.
        root.setTag(null);
        labelText.setTag(null);
        seekBar.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
    }

    public void setViewmodel(@Nullable SeekBarItem viewmodel) {
        mViewmodel = viewmodel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 28 is accepted; any other id returns false and leaves the current item
        // in place.
        if (variableId != 28) {
            return false;
        }
        setViewmodel((SeekBarItem) variable);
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
        if (fieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SeekBarItem viewmodel = mViewmodel;
        // Removed first, so the setMin, setMax and setProgress calls below don't call back into
        // the item; with a null item it stays removed.
        seekBar.setOnSeekBarChangeListener(null);
        if (viewmodel == null) {
            return;
        }
        // Each LiveData gets its own slot, 0 to 3, so a change to any of them is routed back to
        // this binding through onFieldChange.
        updateLiveDataRegistration(0, viewmodel.getProgressMin());
        updateLiveDataRegistration(1, viewmodel.getProgressMax());
        updateLiveDataRegistration(2, viewmodel.getProgress());
        updateLiveDataRegistration(3, viewmodel.getDisable());
        labelText.setText(viewmodel.getLabelText());
        Integer min = viewmodel.getProgressMin().getValue();
        Integer max = viewmodel.getProgressMax().getValue();
        Integer progress = viewmodel.getProgress().getValue();
        // Null values fall back to 0, 100 and 0. With min null, max 50 and progress 80, the bar
        // spans 0..50 and SeekBar clamps the progress to 50. The value text then shows 50, because
        // it is read back from the bar and not from the item.
        seekBar.setMin(min == null ? 0 : min);
        seekBar.setMax(max == null ? 100 : max);
        seekBar.setProgress(progress == null ? 0 : progress);
        valueText.setText(String.valueOf(seekBar.getProgress()));
        // Disabled only when disable holds TRUE; a null or false value leaves the bar enabled.
        seekBar.setEnabled(!Boolean.TRUE.equals(viewmodel.getDisable().getValue()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Runs for every change, from the user or from code, and updates the text before
                // the item is told.
                valueText.setText(String.valueOf(value));
                viewmodel.onProgressChanged(bar, value, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }
}
