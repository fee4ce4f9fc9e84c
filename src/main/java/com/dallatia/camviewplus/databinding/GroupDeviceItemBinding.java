/*
 * Keeps a device row in step with its DeviceItem: setVar stores it under variable 27, and bind
 * watches the expanded flag and the device name and copies them onto the title and arrow.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.group.DeviceItem;

/**
 * Binding of group_device_item: a device row of the favourite group editor (variable 27); its
 * arrow (iv_dev) shows whether the channels are open.
 */
public class GroupDeviceItemBinding extends NotifyBinding {
    private final TextView mName;
    private final ImageView mArrow;
    private DeviceItem mViewModel;

    public GroupDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for each watch call in bind: expanded (0) and the device name (1).
        super(bindingComponent, root, 2);
        mName = root.findViewById(R.id.tv_group_dev_name);
        mArrow = root.findViewById(R.id.iv_dev);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false and leaves the current item in place.
        if (variableId != 27) {
            return false;
        }
        mViewModel = (DeviceItem) variable;
        return true;
    }

    @Override
    void bind() {
        if (mViewModel != null) {
            watch(0, mViewModel.expanded);
            watch(1, mViewModel.getRsDevice().deviceNameObservable);
            mName.setText(mViewModel.getRsDevice().deviceNameObservable.get());
            // Expanded true shows ic_arrow_up; false shows ic_arrow_down.
            mArrow.setImageResource(mViewModel.expanded.get() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
        }
    }
}
