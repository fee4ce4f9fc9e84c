/*
 * Holds the input, label and tips views of an editable row and two separate bindable slots, the
 * item and an input type. Each slot has its own abstract setter for a concrete subclass to
 * implement.
 */
package com.dallatia.camviewplus.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;

/**
 * Base binding of layout_remote_item_edit_tips: a label, an input and the tips line under it,
 * bound to a RemoteSettingEditTipsItem as "viewmodel".
 */
public abstract class LayoutRemoteItemEditTipsBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView tipsView;

    @Bindable
    protected RemoteSettingEditTipsItem mViewmodel;
    /**
     * This is a second bindable variable with its own setter, separate from the item.
     */
    @Bindable
    protected InputType mInputType;

    /**
     * Views arrive in the order input, label, tips. Two of them are TextViews, so swapping
     * labelView and tipsView still compiles but binds the wrong view.
     */
    protected LayoutRemoteItemEditTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputView, TextView labelView, TextView tipsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.labelView = labelView;
        this.tipsView = tipsView;
    }

    public abstract void setViewmodel(@Nullable RemoteSettingEditTipsItem viewmodel);

    public abstract void setInputType(@Nullable InputType inputType);
}
