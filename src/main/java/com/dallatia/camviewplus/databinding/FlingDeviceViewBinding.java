/*
 * Binds the fling player panel. It exposes the player list for the caller to fill and sends taps
 * on the close button to the view model's onClose. The view model arrives as variable 27, either
 * directly or through setViewModel; bind has nothing to draw.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.fling.FlingDeviceViewModel;

/**
 * Binding of fling_device_view: the list of fling players and the panel's close button.
 */
public class FlingDeviceViewBinding extends NotifyBinding {
    @NonNull
    public final RecyclerView recyclerView;
    private FlingDeviceViewModel mViewModel;

    public FlingDeviceViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
        // The model is read at tap time, so close taps before one is set are ignored.
        root.findViewById(R.id.tv_fling_close).setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onClose();
        });
    }

    public void setViewModel(@Nullable FlingDeviceViewModel viewModel) {
        // Goes through setVariable, so both ways of setting the model share one path.
        setVariable(27, viewModel);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        mViewModel = (FlingDeviceViewModel) variable;
        return true;
    }

    @Override
    void bind() {
    }
}
