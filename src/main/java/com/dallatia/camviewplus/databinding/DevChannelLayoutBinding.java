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
 * close button hides the tree in landscape) and the list.
 */
public class DevChannelLayoutBinding extends NotifyBinding {
    @NonNull
    public final View layoutTop;
    @NonNull
    public final RecyclerView rvDevice;
    private LiveViewModel mViewmodel;

    public DevChannelLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        layoutTop = root.findViewById(R.id.layout_top);
        rvDevice = root.findViewById(R.id.rv_device);
        root.setTag(null);
        setRootTag(root);
        root.findViewById(R.id.iv_dev_close).setOnClickListener(v -> {
            if (mViewmodel != null) mViewmodel.onClickClose();
        });
    }

    public void setViewmodel(@Nullable LiveViewModel viewmodel) {
        setVariable(28, viewmodel);
    }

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
        if (mViewmodel != null) {
            watch(0, mViewmodel.uiState.isLandscape);
            layoutTop.setVisibility(visible(mViewmodel.uiState.isLandscape.get()));
        }
    }
}
