package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;

/**
 * Binding of the AI panel's rows (variable 27): layout_faceintelligence (an entry with its icons and
 * text; a tap opens its screen) and layout_switchtype1 (a feature's switch; a tap on the switch
 * asks to turn the feature on or off).
 */
public class FaceIntelligenceItemBinding extends NotifyBinding {
    @Nullable
    private final ImageView mLeftIcon;
    @Nullable
    private final ImageView mRightIcon;
    private final TextView mText;
    @Nullable
    private final CompoundButton mSwitch;
    private MultiTypeItem mViewModel;

    public FaceIntelligenceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        mLeftIcon = root.findViewById(R.id.iv_ai_left);
        mRightIcon = root.findViewById(R.id.iv_ai_right);
        mText = root.findViewById(R.id.tv_ai_text);
        mSwitch = root.findViewById(R.id.sc_ai_switch);
        root.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onItemClick();
        });
        if (mSwitch != null) {
            mSwitch.setOnClickListener(v -> {
                if (mViewModel instanceof SwitchType1ItemViewModel) {
                    ((SwitchType1ItemViewModel) mViewModel).onSwitchCompatClick();
                }
                bind();
            });
        }
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) {
            return false;
        }
        mViewModel = (MultiTypeItem) variable;
        return true;
    }

    @Override
    void bind() {
        if (mViewModel instanceof FaceIntelligenceItemViewModel) {
            FaceIntelligenceItemViewModel item = (FaceIntelligenceItemViewModel) mViewModel;
            mLeftIcon.setImageResource(item.getLeftIconRes());
            mRightIcon.setImageResource(item.getRightIconRes());
            mText.setText(item.getTextId());
        } else if (mViewModel instanceof SwitchType1ItemViewModel) {
            SwitchType1ItemViewModel.ViewStatus status = ((SwitchType1ItemViewModel) mViewModel).viewStatus;
            watch(0, status.tvLeftTextContent);
            watch(1, status.switchRighCheck);
            watch(2, status.switchRightVisibility);
            mText.setText(status.tvLeftTextContent.get());
            mSwitch.setChecked(status.switchRighCheck.get());
            mSwitch.setVisibility(status.switchRightVisibility.get());
        }
    }
}
