/*
 * Shows one PTZ cruise row from two variables: the PtzCuriseModel (id 15) supplies the name, and
 * the CruiseItemViewModel (id 28) supplies the running flag and the start and stop actions. bind
 * draws nothing until both are set.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * Binding of item_ptz_curise: a cruise's name with its start and stop buttons (model variable 15,
 * buttons' view model variable 28); the running one is marked.
 */
public class ItemPtzCuriseBinding extends NotifyBinding {
    private final TextView mName;
    private CruiseItemViewModel mViewmodel;
    private PtzCuriseModel mModel;

    public ItemPtzCuriseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the model's indexName and the view model's running flag.
        super(bindingComponent, root, 2);
        mName = root.findViewById(R.id.tv_cruise_name);
        root.setTag(null);
        setRootTag(root);
        // The view model is read at click time, so the listeners follow later setVar calls.
        root.findViewById(R.id.tv_cruise_start).setOnClickListener(v -> mViewmodel.onStart());
        root.findViewById(R.id.tv_cruise_stop).setOnClickListener(v -> mViewmodel.onStop());
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId == 28) {
            mViewmodel = (CruiseItemViewModel) variable;
        } else if (variableId == 15) {
            mModel = (PtzCuriseModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    void bind() {
        if (mModel != null && mViewmodel != null) {
            watch(0, mModel.indexName);
            watch(1, mViewmodel.running);
            // The text comes from getIndexStr, while indexName is the field watched for changes;
            // running true marks the name as selected.
            mName.setText(mModel.getIndexStr());
            mName.setSelected(mViewmodel.running.get());
        }
    }
}
