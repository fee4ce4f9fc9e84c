/*
 * Shows one device from an import list as its name, "address:port" and a check box. Setting the
 * device through setVariable marks the row dirty and asks for a rebind; executeBindings then
 * clears the flag and copies the bean's values. No observers are registered, so later edits to the
 * bean show only after it is set again or invalidated.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.DeviceImportBean;

/** Binding of import_device_list_item: one device of an imported list (variable 12). */
public class ImportDeviceListItemBinding extends ViewDataBinding {
    public static final int VARIABLE_DEVICE = 12;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView address;
    @NonNull
    public final CheckBox checkBox;
    private DeviceImportBean mDevice;
    /**
     * Starts true, so hasPendingBindings reports work before the first bind.
     */
    private boolean mDirty = true;

    public ImportDeviceListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        name = root.findViewById(R.id.import_name);
        address = root.findViewById(R.id.import_address);
        checkBox = root.findViewById(R.id.checkBox);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != VARIABLE_DEVICE) {
            return false;
        }
        mDevice = (DeviceImportBean) variable;
        // Every accepted device, null included, forces a full rebind.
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
        DeviceImportBean device = mDevice;
        name.setText(device == null ? null : device.getName());
        // Joins address and port with a colon: address cam1 and port 80 give cam1:80. A null
        // device clears the text.
        address.setText(device == null ? null : device.getAddress() + ":" + device.getPort());
        // A null device leaves the box unchecked.
        checkBox.setChecked(device != null && device.isChecked());
    }
}
