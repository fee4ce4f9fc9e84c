/*
 * Subclasses implement the two-argument handleMessage, which is only called while the owner is
 * still reachable; the final override does that lookup, and the handler itself holds no strong
 * reference to the owner.
 */
package com.dallatia.camviewplus.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its owner weakly; messages that arrive after the owner is gone are dropped.
 */
public abstract class AbstractWeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> mReference;

    /**
     * The looper is explicit, so messages run on whatever thread the caller picks.
     */
    public AbstractWeakReferenceHandler(T owner, Looper looper) {
        super(looper);
        mReference = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        T owner = mReference.get();
        if (owner != null) {
            handleMessage(owner, msg);
        }
    }

    protected abstract void handleMessage(T owner, Message msg);
}
