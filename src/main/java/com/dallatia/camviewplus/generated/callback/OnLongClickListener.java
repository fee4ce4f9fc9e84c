/*
 * Forwards each long click of a bound view to one binding callback, with the source id fixed at
 * construction, and returns that callback's answer to the view system.
 */
package com.dallatia.camviewplus.generated.callback;

import android.view.View;

/**
 * Long-click listener that the data binding classes create per bound view: a long click is handed
 * back to the binding as {@code _internalCallbackOnLongClick(sourceId, view)}, whose result tells
 * whether the long click was consumed.
 */
public final class OnLongClickListener implements View.OnLongClickListener {

    final ItemLongClickCallback mListener;
    final int mSourceId;

    public OnLongClickListener(ItemLongClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        // Returning false leaves the long click unconsumed, so the view may also treat it as a
        // normal click.
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface ItemLongClickCallback {
        boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0);
    }
}
