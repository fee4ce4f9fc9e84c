/*
 * Binds one entry row of the AI panel. The constructor finds the two icons and the label, and a
 * tap on the row goes to the item's onItemClick. setVar keeps the item given as variable 27, and
 * bind later copies that item's icons and text into the views.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;

/**
 * Binding of the AI panel's entry rows (variable 27): layout_faceintelligence (an entry with its icons
 * and text; a tap opens its screen). Its switch rows (layout_switchtype1) are bound by MultiItemBinding.
 */
public class FaceIntelligenceItemBinding extends NotifyBinding {
    @Nullable
    private final ImageView mLeftIcon;
    @Nullable
    private final ImageView mRightIcon;
    private final TextView mText;
    private MultiTypeItem mViewModel;

    public FaceIntelligenceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        mLeftIcon = root.findViewById(R.id.iv_ai_left);
        mRightIcon = root.findViewById(R.id.iv_ai_right);
        mText = root.findViewById(R.id.tv_ai_text);
        root.setTag(null);
        setRootTag(root);
        // mViewModel is read at tap time, so a tap before setVar, or after a null item, does
        // nothing.
        root.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onItemClick();
        });
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false and leaves the current item in place.
        if (variableId != 27) {
            return false;
        }
        mViewModel = (MultiTypeItem) variable;
        return true;
    }

    @Override
    void bind() {
        // The instanceof test also rejects null, so an unset item or one of another MultiTypeItem
        // type leaves the views as they were.
        if (mViewModel instanceof FaceIntelligenceItemViewModel) {
            FaceIntelligenceItemViewModel item = (FaceIntelligenceItemViewModel) mViewModel;
            mLeftIcon.setImageResource(item.getLeftIconRes());
            mRightIcon.setImageResource(item.getRightIconRes());
            mText.setText(item.getTextId());
        }
    }
}
