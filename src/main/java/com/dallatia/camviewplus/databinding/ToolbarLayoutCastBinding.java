/*
 * Binds the live screen's title bar. The menu, title, favourite and fling views are found by id,
 * and their taps go to the LiveClickHandler held as variable 5, while variable 27 holds the alarm
 * repository. setClickListener and setViewModel route through setVariable to setVar, which stores
 * the value. bind has nothing to refresh, since no view shows bound data.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveClickHandler;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Binding of toolbar_layout_cast, the live screen's title bar: menu, title, favourite groups, fling
 * and the cast button; the menu, favourite and fling taps go to the click listener (variable 5).
 */
public class ToolbarLayoutCastBinding extends NotifyBinding {
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivFavor;
    @NonNull
    public final ImageView ivFling;
    private LiveClickHandler mClickListener;
    private AlarmInfoRepostiory mViewModel;

    public ToolbarLayoutCastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No observables are watched, so there are zero local fields.
        super(bindingComponent, root, 0);
        ivMenu = root.findViewById(R.id.iv_menu);
        tvTitle = root.findViewById(R.id.tv_title);
        ivFavor = root.findViewById(R.id.iv_favor);
        ivFling = root.findViewById(R.id.iv_fling);
        root.setTag(null);
        setRootTag(root);
        // Each listener checks the handler at tap time, so taps before setClickListener, or after
        // it is set to null, are ignored.
        ivMenu.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClickMenu();
        });
        ivFavor.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClickFavor();
        });
        ivFling.setOnClickListener(v -> {
            if (mClickListener != null) mClickListener.onClickFling();
        });
    }

    public void setClickListener(@Nullable LiveClickHandler clickListener) {
        setVariable(5, clickListener);
    }

    /** The alarm list whose unread alarms the menu's badge counts. */
    public void setViewModel(@Nullable AlarmInfoRepostiory viewModel) {
        setVariable(27, viewModel);
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId == 5) {
            mClickListener = (LiveClickHandler) variable;
        } else if (variableId == 27) {
            mViewModel = (AlarmInfoRepostiory) variable;
        } else {
            // Any other id is reported as not handled.
            return false;
        }
        return true;
    }

    @Override
    void bind() {
    }
}
