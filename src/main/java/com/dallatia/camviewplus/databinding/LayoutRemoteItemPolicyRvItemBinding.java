/*
 * Abstract binding for a policy item row whose check rows sit in one RecyclerView. Subclasses pass
 * the component, root, local field count and the RecyclerView they have already found.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyRvItem;

/** Base binding of layout_remote_item_policy_rv_item: the grid of a PolicyRvItem's check rows. */
public abstract class LayoutRemoteItemPolicyRvItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPolicy;

    @Bindable
    protected PolicyRvItem viewmodel;

    protected LayoutRemoteItemPolicyRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPolicy = rvPolicy;
    }

    public abstract void setViewmodel(@Nullable PolicyRvItem viewmodel);
}
