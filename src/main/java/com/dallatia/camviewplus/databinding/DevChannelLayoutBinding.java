/*
 * Binds the live screen's device tree panel to a LiveViewModel, which is set as variable 28.
 * Clicks on the AI, playback and close buttons go to the model. bind() sets the title bar and AI
 * button visibility from two observable ui state flags, watched in slots 0 and 1.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;

/**
 * Binding of dev_channel_layout, the live screen's device and channel tree: its title bar (whose
 * close button hides the tree in landscape), the AI button (shown while the selected channel has AI
 * features) and the playback button, and the list.
 */
public class DevChannelLayoutBinding extends NotifyBinding {
    @NonNull
    public final View layoutTop;
    @NonNull
    public final RecyclerView rvDevice;
    private final View mAi;
    private LiveViewModel mViewmodel;

    public DevChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two local fields match the two watch slots used in bind.
        super(bindingComponent, root, 2);
        layoutTop = root.findViewById(R.id.layout_top);
        rvDevice = root.findViewById(R.id.rv_device);
        mAi = root.findViewById(R.id.tv_live_ai);
        // Each listener reads the field at click time, so it follows a model set later and does
        // nothing while the field is null.
        mAi.setOnClickListener(v -> {
            if (mViewmodel != null) mViewmodel.onAI();
        });
        root.findViewById(R.id.tv_live_playback).setOnClickListener(v -> {
            if (mViewmodel != null) mViewmodel.intent2RemotePlayBack();
        });
        root.setTag(null);
        setRootTag(root);
        root.findViewById(R.id.iv_dev_close).setOnClickListener(v -> {
            if (mViewmodel != null) mViewmodel.onClickClose();
        });
    }

    public void setViewmodel(@Nullable LiveViewModel viewmodel) {
        setVariable(28, viewmodel);
    }

    /**
     * Accepts only id 28 and stores the model; any other id returns false and leaves the model
     * unchanged.
     */
    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 28) {
            return false;
        }
        mViewmodel = (LiveViewModel) variable;
        return true;
    }

    @Override
    void bind() {
        // With no model, the views keep whatever visibility they already had.
        if (mViewmodel != null) {
            watch(0, mViewmodel.uiState.isLandscape);
            watch(1, mViewmodel.uiState.isFaceVisible);
            // The title bar follows the landscape flag and the AI button follows the face flag,
            // each read when bind runs.
            layoutTop.setVisibility(visible(mViewmodel.uiState.isLandscape.get()));
            mAi.setVisibility(visible(mViewmodel.uiState.isFaceVisible.get()));
        }
    }
}
