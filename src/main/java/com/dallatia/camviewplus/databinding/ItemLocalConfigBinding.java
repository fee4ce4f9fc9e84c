/*
 * Holds the five views of a configurable option row and the LocalConfigItemModel bound to it. The
 * views arrive through the constructor already found, setModel is left to a subclass, and getModel
 * returns whatever that subclass stored.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.model.LocalConfigItemModel;

/** Base binding of item_local_config: an option row, with the chosen child and an arrow on a parent. */
public abstract class ItemLocalConfigBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivConfigArrow;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    /**
     * No code here writes it, so getModel returns null until a subclass sets it.
     */
    @Bindable
    protected LocalConfigItemModel mModel;

    /**
     * The views must come from the inflated layout; they are stored as given in final fields.
     */
    protected ItemLocalConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivConfigArrow,
            LinearLayout container, RelativeLayout rootLayout, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConfigArrow = ivConfigArrow;
        this.container = container;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setModel(@Nullable LocalConfigItemModel model);

    @Nullable
    public LocalConfigItemModel getModel() {
        return mModel;
    }
}
