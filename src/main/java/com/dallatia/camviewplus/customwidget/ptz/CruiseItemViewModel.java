/*
 * Holds a shared running flag and forwards the start and stop actions of the rows to a
 * CruiseCallback.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;

/**
 * The buttons of a cruise row (shared by all rows of the PTZ panel's cruise list): start and stop
 * the cruise through the panel.
 */
public class CruiseItemViewModel {
    /**
     * One flag for every row, so starting from any row marks them all as running.
     */
    public final ObservableBoolean running = new ObservableBoolean(false);
    private final Context mContext;
    private final PtzCruiseRecyclerAdapter mAdapter;
    private final CruiseCallback mCallback;

    public CruiseItemViewModel(Context context, PtzCruiseRecyclerAdapter adapter, CruiseCallback callback) {
        mContext = context;
        mAdapter = adapter;
        mCallback = callback;
    }

    public void onStart() {
        mCallback.startCruise();
        // Set after the callback, regardless of what the panel did.
        running.set(true);
    }

    public void onStop() {
        mCallback.stopCruise();
        running.set(false);
    }
}
