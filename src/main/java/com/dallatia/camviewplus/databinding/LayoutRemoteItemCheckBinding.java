/*
 * Keeps the image and label views of a check row with a bindable CheckItem slot. A concrete
 * subclass implements setViewmodel to fill both views from the item.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;

/** Base binding of layout_remote_item_check: a check image and its label bound to a CheckItem. */
public abstract class LayoutRemoteItemCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView label;

    @Bindable
    protected CheckItem mViewmodel;

    /**
     * The image is passed before the label, and both are stored as given. The super call first
     * sets up the root and the observed-field count.
     */
    protected LayoutRemoteItemCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkImage, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.label = label;
    }

    public abstract void setViewmodel(@Nullable CheckItem viewmodel);
}
