/*
 * Each handler forwards the row's PtzPresetPointModel to the PresetCallback and then updates the
 * model's flags. clickAble is the gate shared by call, clear and rename, while set is never gated
 * and is what turns that gate on.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;

import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * The buttons of a preset row (shared by all rows of the PTZ panel's preset list): set, call, clear
 * and rename the row's preset through the panel. A preset that is set shows selected and can be
 * called, cleared and renamed.
 */
public class PresetItemViewModel {
    private final Context mContext;
    private final PtzPresetRecyclerAdapter mAdapter;
    private final PresetCallback mCallback;

    public PresetItemViewModel(Context context, PtzPresetRecyclerAdapter adapter, PresetCallback callback) {
        mContext = context;
        mAdapter = adapter;
        mCallback = callback;
    }

    public void onSet(PtzPresetPointModel model) {
        mCallback.setPoint(model);
        model.setItemTextSelect(true);
        model.setClickAble(true);
    }

    public void onCall(PtzPresetPointModel model) {
        if (model.clickAble.get()) {
            mCallback.callPoint(model);
        }
    }

    public void onClear(PtzPresetPointModel model) {
        if (model.clickAble.get()) {
            mCallback.clearPoint(model);
            model.setItemTextSelect(false);
            // After a clear, the row stays usable only when isNewApi() is false. With isNewApi()
            // true, clickAble becomes false, and call, clear and rename are ignored until onSet
            // runs again.
            model.setClickAble(!model.isNewApi());
        }
    }

    public void onRename(PtzPresetPointModel model) {
        if (model.clickAble.get()) {
            mCallback.changePresetPointName(model);
        }
    }
}
