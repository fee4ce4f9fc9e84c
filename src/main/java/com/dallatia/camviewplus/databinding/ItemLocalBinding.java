/*
 * Holds the title view and row layout of a local setting entry, plus the LocalItemModel behind it.
 * A subclass finds the views, passes them to the constructor and implements setModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.model.LocalItemModel;

/** Base binding of item_local: a local setting row that opens a screen. */
public abstract class ItemLocalBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Read back through getModel; nothing here writes it, so it stays null until a subclass sets
     * it.
     */
    @Bindable
    protected LocalItemModel mModel;

    protected ItemLocalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.itemLayout = itemLayout;
    }

    public abstract void setModel(@Nullable LocalItemModel model);

    @Nullable
    public LocalItemModel getModel() {
        return mModel;
    }
}
