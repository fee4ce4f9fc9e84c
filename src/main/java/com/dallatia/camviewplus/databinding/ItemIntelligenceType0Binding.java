/*
 * Declares the views and bound data of an intelligence-type checkbox row. The subclass supplies
 * the found views through the constructor and implements setData.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.playback.intelligence.IntelligenceGroupItem;

/**
 * Base of the IntelligenceGroupItem checkbox row in item_intelligence_type_0 (variable 6 data);
 * {@link ItemIntelligenceType0BindingImpl} binds it.
 */
public abstract class ItemIntelligenceType0Binding extends ViewDataBinding {
    /**
     * The views are passed in already looked up, so they stay fixed for the binding's life.
     */
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView titleView;

    /**
     * Kept protected for the subclass, whose setData is the setter.
     */
    @Bindable
    protected IntelligenceGroupItem data;

    protected ItemIntelligenceType0Binding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox selectBox, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectBox = selectBox;
        this.titleView = titleView;
    }

    public abstract void setData(@Nullable IntelligenceGroupItem data);
}
