/*
 * Shows a channel's upgrade status in an upgrade-list row and keeps the text current while that
 * status changes. setVariable stores the item and calls invalidateAll, and invalidateAll and
 * onFieldChange both raise the shared mDirty flag. executeBindings clears the flag before it reads
 * the observable, so a change that lands during a bind sets the flag again. Only a ChannelItem
 * item on a row that has the status view gets any text.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.item.ChannelItem;

/**
 * Binding of the upgrade list rows (layout_upgrades_head, _item, _new_head, _new_item), variable 27:
 * a camera row shows its channel's upgrade status; the adapters set the titles and names.
 */
public class LayoutUpgradesItemBinding extends ViewDataBinding {

    /**
     * Null when the inflated row has no tv_upgrade_status view; executeBindings then skips the row
     * entirely.
     */
    @Nullable
    private final TextView mStatusView;
    private Object mItem;
    private boolean mDirty = true;

    public LayoutUpgradesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        mStatusView = root.findViewById(R.id.tv_upgrade_status);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so the caller knows the value was not taken.
        if (variableId != 27) {
            return false;
        }
        mItem = variable;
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
        // Slot 0 is the only local field, matching the count 1 given to super. Registering again
        // on each pass moves the listener to the current item's observable.
        if (mStatusView != null && mItem instanceof ChannelItem) {
            updateRegistration(0, ((ChannelItem) mItem).getChannel().upgradeStatusObservable);
            mStatusView.setText(((ChannelItem) mItem).getChannel().upgradeStatusObservable.get());
        }
    }
}
