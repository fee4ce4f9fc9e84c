/*
 * Abstract holder for the local settings screen. It exposes its RecyclerView and a LocalViewModel
 * slot that a subclass sets through setLocalmodel and that callers read back through
 * getLocalmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.local.LocalViewModel;

/** Base binding of local_frag: the settings list under the included toolbar. */
public abstract class LocalFragBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView localRecycler;

    @Bindable
    protected LocalViewModel localmodel;

    protected LocalFragBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView localRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localRecycler = localRecycler;
    }

    public abstract void setLocalmodel(@Nullable LocalViewModel localmodel);

    /**
     * Returns the protected field as it stands, which is null until the subclass writes it.
     */
    @Nullable
    public LocalViewModel getLocalmodel() {
        return localmodel;
    }
}
