/*
 * Binds the network setting layout without exposing any typed views or variables. The root is only
 * tied to this binding, and every hook below is a fixed no-op, so callers reach child views
 * themselves.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_remote_setting_net_work: the frame the network or port screen is added to; no variables. */
public class ActivityRemoteSettingNetWorkBinding extends ViewDataBinding {

    public ActivityRemoteSettingNetWorkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No mapBindings pass is made because no child view is exposed, and zero local fields
        // means nothing is observed.
        super(bindingComponent, root, 0);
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
