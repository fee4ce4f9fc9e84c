/*
 * Forwards each click of a bound view to one binding callback, tagged with the source id given at
 * construction, so a single Listener serves every clickable view of a layout.
 */
package com.dallatia.camviewplus.generated.callback;

import android.view.View;

/**
 * Click listener that the data binding classes create per bound view: a click is handed back to
 * the binding as {@code _internalCallbackOnClick(sourceId, view)}, where sourceId tells which view
 * of the layout was clicked.
 */
public final class OnClickListener implements View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The id is fixed per instance, and the binding tells views apart only by it.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** The name some bindings implement; the same callback as {@link Listener}. */
    public interface ClickCallback extends Listener {
    }
}
