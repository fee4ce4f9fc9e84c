/*
 * Shows a favourite group's name in a row and keeps it current. It sends the row's taps to the
 * group's view model. The click listeners are attached once in the constructor and read mViewModel
 * only when they fire. setVar swaps the model, and bind reads the name from it and watches it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;

/**
 * Binding of live_group_item: a favourite group in the live screen's group panel (variable 27). A
 * tap plays the group, a long tap renames it, the buttons on the right edit and delete it.
 */
public class LiveGroupItemBinding extends NotifyBinding {
    private final TextView mName;
    private LiveChannelGroupItemViewModel mViewModel;

    public LiveGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        mName = root.findViewById(R.id.tv_group_name);
        root.setTag(null);
        setRootTag(root);
        // A tap on the name calls onGroupClick and a long tap calls editGroupName. The edit and
        // delete icons call their own model methods. Each reads mViewModel at click time, so a
        // recycled row acts on the model set last.
        mName.setOnClickListener(v -> mViewModel.onGroupClick());
        mName.setOnLongClickListener(v -> mViewModel.editGroupName(v));
        root.findViewById(R.id.iv_group_edit).setOnClickListener(v -> mViewModel.editGroupClicked());
        root.findViewById(R.id.iv_group_delete).setOnClickListener(v -> mViewModel.deleteGroup());
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        // Any value that is not a LiveChannelGroupItemViewModel throws ClassCastException here.
        mViewModel = (LiveChannelGroupItemViewModel) variable;
        return true;
    }

    @Override
    void bind() {
        // With no model the name keeps whatever text it had before.
        if (mViewModel != null) {
            watch(0, mViewModel.getGroup().groupName);
            mName.setText(mViewModel.getGroup().groupName.get());
        }
    }
}
