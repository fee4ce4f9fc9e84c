/*
 * Binds the playback screen's title bar with no bound views; it only stores the alarm repository
 * it is given.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Binding of toolbar_layout_playback, the playback screen's title bar (the fragment looks its
 * views up); it keeps the alarm repository it is given.
 */
public class ToolbarLayoutPlaybackBinding extends NotifyBinding {
    private AlarmInfoRepostiory mViewModel;

    public ToolbarLayoutPlaybackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    public void setViewModel(@Nullable AlarmInfoRepostiory viewModel) {
        // Stored directly rather than through setVariable, and bind has nothing to update, so no
        // rebind follows.
        mViewModel = viewModel;
    }

    @Override
    void bind() {
    }
}
