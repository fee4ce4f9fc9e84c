/*
 * Binds one row of the fling player list. setVar keeps the FlingDeviceItem given as variable 6.
 * bind then writes the item's name, shows the marker view according to its selected flag, and
 * hands that flag to watch in slot 0.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceItem;

/**
 * Binding of fling_device_item: a fling player's name, marked while it is the one picked (variable 6).
 */
public class FlingDeviceItemBinding extends NotifyBinding {
    private final TextView mName;
    private final View mSelected;
    private FlingDeviceItem mData;

    public FlingDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        mName = root.findViewById(R.id.tv_fling_name);
        mSelected = root.findViewById(R.id.iv_fling_selected);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        // Other ids are refused with false; the held item stays.
        if (variableId != 6) {
            return false;
        }
        mData = (FlingDeviceItem) variable;
        return true;
    }

    @Override
    void bind() {
        // With no item, the name and the marker keep whatever they showed before.
        if (mData != null) {
            watch(0, mData.selected);
            mName.setText(mData.getName());
            mSelected.setVisibility(visible(mData.selected.get()));
        }
    }
}
