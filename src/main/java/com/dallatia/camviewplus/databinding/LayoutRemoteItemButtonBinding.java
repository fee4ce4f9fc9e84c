/*
 * Gives a button row only a model slot and no view fields. A concrete subclass implements
 * setViewmodel and does all the wiring of the button itself.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;

/** Base binding of layout_remote_item_button: one button bound to a ButtonItem as "viewmodel". */
public abstract class LayoutRemoteItemButtonBinding extends ViewDataBinding {

    @Bindable
    protected ButtonItem mViewmodel;

    protected LayoutRemoteItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * This is abstract, so the row is bound only through a concrete subclass. The annotation
     * permits null.
     */
    public abstract void setViewmodel(@Nullable ButtonItem viewmodel);
}
