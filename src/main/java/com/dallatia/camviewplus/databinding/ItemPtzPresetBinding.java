/*
 * Shows one PTZ preset row. The PtzPresetPointModel (id 15) gives the name, its selected state and
 * whether rename is offered, and each of the four buttons passes that model to the matching
 * PresetItemViewModel (id 28) action. bind needs only the model; the view model is used only on
 * clicks.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PresetItemViewModel;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * Binding of item_ptz_preset: a preset's name (selected while it is set) and its set, call, clear
 * and rename buttons (model variable 15, buttons' view model variable 28).
 */
public class ItemPtzPresetBinding extends NotifyBinding {
    private final TextView mName;
    private final View mRename;
    private PresetItemViewModel mViewmodel;
    private PtzPresetPointModel mModel;

    public ItemPtzPresetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots for the three watched fields: indexName, itemTextSelect and clickAble.
        super(bindingComponent, root, 3);
        mName = root.findViewById(R.id.tv_preset_name);
        mRename = root.findViewById(R.id.tv_preset_rename);
        root.setTag(null);
        setRootTag(root);
        // Each listener reads both fields at click time, so the current model and view model are
        // the ones used.
        root.findViewById(R.id.tv_preset_set).setOnClickListener(v -> mViewmodel.onSet(mModel));
        root.findViewById(R.id.tv_preset_call).setOnClickListener(v -> mViewmodel.onCall(mModel));
        root.findViewById(R.id.tv_preset_clear).setOnClickListener(v -> mViewmodel.onClear(mModel));
        mRename.setOnClickListener(v -> mViewmodel.onRename(mModel));
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId == 28) {
            mViewmodel = (PresetItemViewModel) variable;
        } else if (variableId == 15) {
            mModel = (PtzPresetPointModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    void bind() {
        if (mModel != null) {
            watch(0, mModel.indexName);
            watch(1, mModel.itemTextSelect);
            watch(2, mModel.clickAble);
            mName.setText(mModel.getIndexStr());
            mName.setSelected(mModel.itemTextSelect.get());
            // Rename needs both conditions: a new ball head camera with clickAble false still
            // passes false to visible().
            mRename.setVisibility(visible(mModel.isNewBallHeadCamera() && mModel.clickAble.get()));
        }
    }
}
