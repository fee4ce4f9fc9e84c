/*
 * Binds one list row by hand to whichever of three item types it is given. setVariable stores the
 * item and marks the row dirty. executeBindings reads the text and check fields of the concrete
 * type and registers on them. Any change to a registered field marks the row dirty again, and the
 * base class schedules a rebind.
 */
package com.dallatia.camviewplus.customwidget.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;

/**
 * Binding of the list rows rv_item_selection, rv_item_check and rv_item_saveswitch: the row shows
 * its item's text (and check or switch state) and reports taps on the row to onItemClick and on the
 * switch to onSwitchCompatClick.
 */
public class ListItemBinding extends ViewDataBinding {

    private final TextView mContentView;
    /**
     * Null when the row's layout has no check box, as is the case for the switch of the same kind.
     */
    @Nullable
    private final CheckBox mCheckBox;
    @Nullable
    private final CompoundButton mSwitch;
    private MultiTypeItem mViewModel;
    /**
     * Starts out true so that the first pending-binding pass fills the row.
     */
    private boolean mDirty = true;

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field slots: 0 for the text field and 1 for the checked field, matching the
        // updateRegistration calls.
        super(bindingComponent, root, 2);
        mContentView = root.findViewById(R.id.tv_list_item_content);
        mCheckBox = root.findViewById(R.id.cb_list_item_check);
        mSwitch = root.findViewById(R.id.sc_list_item_switch);
        root.setTag(null);
        // Tags the root so that the binding can later be looked up from it.
        setRootTag(root);
        // A click on the row goes to any item type.
        root.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.onItemClick();
            }
        });
        if (mSwitch != null) {
            mSwitch.setOnClickListener(v -> {
                // Only save-switch items react to the switch. Other items ignore the click.
                if (mViewModel instanceof SaveSwitchItemViewModel) {
                    ((SaveSwitchItemViewModel) mViewModel).onSwitchCompatClick();
                }
            });
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused and leaves the item unchanged.
        if (variableId != BR.viewModel) {
            return false;
        }
        // A value that is not a MultiTypeItem throws ClassCastException.
        mViewModel = (MultiTypeItem) variable;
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
        // Any change to a registered field marks the row dirty, and returning true has the base
        // class rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change made during binding marks the row dirty for
            // another pass.
            mDirty = false;
        }
        ObservableField<String> text = null;
        ObservableBoolean checked = null;
        if (mViewModel instanceof SelectionItemViewModel) {
            text = ((SelectionItemViewModel) mViewModel).content;
        } else if (mViewModel instanceof CheckItemViewModel) {
            text = ((CheckItemViewModel) mViewModel).content;
            checked = ((CheckItemViewModel) mViewModel).checkField;
        } else if (mViewModel instanceof SaveSwitchItemViewModel) {
            text = ((SaveSwitchItemViewModel) mViewModel).contentField;
            checked = ((SaveSwitchItemViewModel) mViewModel).switchField;
        }
        // Registering null drops the old listener, so switching the item to another type leaves no
        // stale field watched.
        updateRegistration(0, text);
        updateRegistration(1, checked);
        mContentView.setText(text == null ? null : text.get());
        // The check box wins when both exist. A row with neither skips the check state.
        CompoundButton checkView = mCheckBox != null ? mCheckBox : mSwitch;
        if (checkView != null) {
            // A row without a checked field shows unchecked.
            checkView.setChecked(checked != null && checked.get());
        }
    }
}
