/*
 * Shows one device from a LAN search as two text lines: its name, and an address line built from
 * IP, port and optional P2P id. setVariable takes only id 17, stores the device and marks the
 * binding dirty. The next executeBindings reads the stored device once and fills both views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.OnlineDeviceDetail;

/** Binding of online_device_item: a device found by the LAN search (variable 17). */
public class OnlineDeviceItemBinding extends ViewDataBinding {
    public static final int VARIABLE_DEVICE = 17;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView address;
    private OnlineDeviceDetail mDevice;
    /**
     * Starts true so the first pass fills the views. No observables are registered, so only
     * setVariable or invalidateAll set it again.
     */
    private boolean mDirty = true;

    public OnlineDeviceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        name = root.findViewById(R.id.online_name);
        address = root.findViewById(R.id.online_address);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VARIABLE_DEVICE) {
            return false;
        }
        mDevice = (OnlineDeviceDetail) variable;
        invalidateAll();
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        OnlineDeviceDetail device = mDevice;
        name.setText(device == null ? null : device.getDeviceName());
        // With port 80 and no P2P id this gives the IP followed by ":80", and a P2P id is appended
        // after two spaces. A null device clears both lines.
        address.setText(device == null ? null : device.getDeviceIp() + ":" + device.getDevicePort()
                + (device.getDeviceP2P() == null ? "" : "  " + device.getDeviceP2P()));
    }
}
