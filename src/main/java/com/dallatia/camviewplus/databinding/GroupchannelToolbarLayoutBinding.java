/*
 * Drives a favourite group's title bar from two variables: a ClickHandler (id 5) for the back
 * arrow and an EditGroupViewModel (id 27), whose title is watched and shown and whose onEditName
 * runs when the edit icon is tapped. Both click listeners read their field at click time, so
 * setting either variable later needs no new listener.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ClickHandler;
import com.dallatia.camviewplus.live.group.EditGroupViewModel;

/**
 * Binding of groupchannel_toolbar_layout, the title bar of a favourite group: back (click listener,
 * variable 5), the group's name and the rename button (view model, variable 27).
 */
public class GroupchannelToolbarLayoutBinding extends NotifyBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView ivEdit;
    private ClickHandler mClickListener;
    private EditGroupViewModel mViewModel;

    public GroupchannelToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One watch slot, for the view model's title.
        super(bindingComponent, root, 1);
        ivLeft = root.findViewById(R.id.iv_left);
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        ivEdit = root.findViewById(R.id.iv_edit);
        root.setTag(null);
        setRootTag(root);
        ivLeft.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClickLeft();
        });
        ivEdit.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onEditName();
        });
    }

    /**
     * Goes through setVariable with id 5, the id that setVar accepts for the click handler, rather
     * than writing the field directly.
     */
    public void setClickListener(@Nullable ClickHandler clickListener) {
        setVariable(5, clickListener);
    }

    public void setViewModel(@Nullable EditGroupViewModel viewModel) {
        setVariable(27, viewModel);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId == 5) {
            mClickListener = (ClickHandler) variable;
        } else if (variableId == 27) {
            mViewModel = (EditGroupViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    void bind() {
        // Without a view model the title text is left as it is; the click handler plays no part in
        // binding.
        if (mViewModel != null) {
            watch(0, mViewModel.title);
            toolbarTitle.setText(mViewModel.title.get());
        }
    }
}
