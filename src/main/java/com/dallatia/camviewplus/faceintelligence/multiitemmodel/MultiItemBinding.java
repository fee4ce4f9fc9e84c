/*
 * Hand-written data binding shared by the four form-row layouts: views a layout lacks are found as
 * null and skipped. setVariable stores the row model and marks the binding dirty. executeBindings
 * then reads the model's ViewStatus by its concrete type and registers each observable it reads,
 * so any change marks the binding dirty again. It then copies the values to the views. Typed text
 * flows back through a TextWatcher into the same field, with mBinding stopping the echo of the
 * binding's own writes.
 */
package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;

import java.util.Objects;

/**
 * Binding of the face form rows layout_edittexttype1, layout_edittexttype2, layout_textviewtype1
 * and layout_switchtype1 (variable viewModel): the row shows its item model's label, text, icon
 * and switch, writes typed text and the switch state back to it, and reports a tap on the row to
 * onItemClick and on the switch to onSwitchCompatClick.
 */
public class MultiItemBinding extends ViewDataBinding {

    /**
     * Present in all four layouts; the other views are null where a layout lacks them.
     */
    private final TextView mLeft;
    @Nullable
    private final TextView mCenter;
    @Nullable
    private final ImageView mRightIcon;
    @Nullable
    private final TextView mRightText;
    @Nullable
    private final CompoundButton mSwitch;
    private Object mViewModel;
    /**
     * Starts true so the first pass runs; read and written under the binding's lock.
     */
    private boolean mDirty = true;
    /**
     * True only inside executeBindings, so text the binding sets is not written back to the model.
     */
    private boolean mBinding;
    private int mFields;

    public MultiItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 local field ids; a pass registers at most 9 (a text row's nine observables), so the
        // ids stay in range.
        super(bindingComponent, root, 12);
        mLeft = root.findViewById(R.id.tv_item_left);
        mCenter = root.findViewById(R.id.tv_item_center);
        mRightIcon = root.findViewById(R.id.iv_item_right);
        mRightText = root.findViewById(R.id.tv_item_right);
        mSwitch = root.findViewById(R.id.sc_item_right);
        root.setTag(null);
        setRootTag(root);
        // Only models that are MultiTypeItem get the tap; others ignore it.
        root.setOnClickListener(v -> {
            if (mViewModel instanceof com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem) {
                ((com.dallatia.camviewplus.adapter.multiAdapter.MultiTypeItem) mViewModel).onItemClick();
            }
        });
        // Only edit-text rows write back; the text row's center is a plain TextView and is not
        // watched.
        if (mCenter instanceof EditText) {
            mCenter.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ObservableField<String> content = centerText();
                    // the field's own settings (input type, filters) set the text again while binding
                    if (!mBinding && content != null && !Objects.equals(content.get(), s.toString())) {
                        content.set(s.toString());
                    }
                }
            });
        }
        if (mSwitch != null) {
            // The row model toggles its own state. The rebind shows whatever state it then holds,
            // so a model that does not change puts the switch back.
            mSwitch.setOnClickListener(v -> {
                if (mViewModel instanceof SwitchType1ItemViewModel) {
                    ((SwitchType1ItemViewModel) mViewModel).onSwitchCompatClick();
                }
                invalidateAll(); // the switch shows the state its row keeps
            });
        }
    }

    @Nullable
    private ObservableField<String> centerText() {
        if (mViewModel instanceof EditTextType1ItemViewModel) {
            return ((EditTextType1ItemViewModel) mViewModel).viewStatus.etCenterTextContent;
        } else if (mViewModel instanceof EditTextType2ItemViewModel) {
            return ((EditTextType2ItemViewModel) mViewModel).viewStatus.etCenterTextContent;
        } else if (mViewModel instanceof TextViewType1ItemViewModel) {
            return ((TextViewType1ItemViewModel) mViewModel).viewStatus.tvCenterTextContent;
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable exists; false tells the caller any other id is unknown.
        if (variableId != BR.viewModel) {
            return false;
        }
        mViewModel = variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    private void watch(Observable observable) {
        // Ids are given in reading order from 0, so each pass reuses the same slots for the same
        // fields.
        updateRegistration(mFields++, observable);
    }

    private static int get(ObservableInt value) {
        return value.get();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change made during the pass marks the binding dirty
            // again.
            mDirty = false;
        }
        mBinding = true;
        mFields = 0;
        // A null here means the row kind has no such part; the steps below then hide or skip it.
        ObservableInt leftVisibility = null, centerVisibility = null, iconVisibility = null, icon = null, rightVisibility = null, rowVisibility = null;
        ObservableField<String> left = null, right = null;
        if (mViewModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel.ViewStatus status = ((EditTextType1ItemViewModel) mViewModel).viewStatus;
            leftVisibility = status.tvLeftVisibility;
            left = status.tvLeftTextContent;
            centerVisibility = status.etCenterVisibility;
            iconVisibility = status.ivRightVisibility;
            icon = status.ivRightImage;
            rightVisibility = status.tvRightVisibility;
            right = status.tvRightTextContent;
            // Input type and filters are read but not watched, so a change to them alone shows
            // only at the next rebind. The type is compared first so an unchanged one is not set
            // again.
            if (((EditText) mCenter).getInputType() != status.etCenterInputType.get()) {
                ((EditText) mCenter).setInputType(status.etCenterInputType.get());
            }
            ((EditText) mCenter).setFilters(status.etCenterInputFilters.get());
        } else if (mViewModel instanceof EditTextType2ItemViewModel) {
            EditTextType2ItemViewModel.ViewStatus status = ((EditTextType2ItemViewModel) mViewModel).viewStatus;
            leftVisibility = status.tvLeftVisibility;
            left = status.tvLeftTextContent;
            centerVisibility = status.etCenterVisibility;
            ((EditText) mCenter).setFilters(status.etCenterInputFilters.get());
        } else if (mViewModel instanceof TextViewType1ItemViewModel) {
            TextViewType1ItemViewModel.ViewStatus status = ((TextViewType1ItemViewModel) mViewModel).viewStatus;
            rowVisibility = status.itemVisibility;
            leftVisibility = status.tvLeftVisibility;
            left = status.tvLeftTextContent;
            centerVisibility = status.tvCenterVisibility;
            iconVisibility = status.ivRightVisibility;
            icon = status.ivRightImage;
            rightVisibility = status.tvRightVisibility;
            right = status.tvRightTextContent;
        } else if (mViewModel instanceof SwitchType1ItemViewModel) {
            SwitchType1ItemViewModel.ViewStatus status = ((SwitchType1ItemViewModel) mViewModel).viewStatus;
            leftVisibility = status.tvLeftVisibility;
            left = status.tvLeftTextContent;
            watch(status.switchRightVisibility);
            watch(status.switchRighCheck);
            // The switch layout holds mSwitch, so it is used here without a null check.
            mSwitch.setVisibility(status.switchRightVisibility.get());
            mSwitch.setChecked(status.switchRighCheck.get());
        }
        ObservableField<String> center = centerText();
        for (Observable observable : new Observable[]{leftVisibility, left, centerVisibility, center, iconVisibility, icon, rightVisibility, right, rowVisibility}) {
            if (observable != null) {
                watch(observable);
            }
        }
        if (rowVisibility != null) {
            getRoot().setVisibility(get(rowVisibility));
        }
        if (leftVisibility != null) {
            mLeft.setVisibility(get(leftVisibility));
            // Each row kind sets left together with leftVisibility, so left is not null here.
            mLeft.setText(left.get());
        }
        if (center != null) {
            mCenter.setVisibility(get(centerVisibility));
            // An unchanged text is not set again, which would move the cursor of the field being
            // typed in.
            if (!Objects.equals(mCenter.getText().toString(), center.get())) {
                mCenter.setText(center.get());
            }
        }
        if (mRightIcon != null) {
            // Parts the row kind lacks are hidden; for example, an edit-text type-2 row hides the
            // icon and right text where its layout has them.
            mRightIcon.setVisibility(iconVisibility == null ? View.GONE : get(iconVisibility));
            if (icon != null) {
                mRightIcon.setImageResource(get(icon));
            }
        }
        if (mRightText != null) {
            mRightText.setVisibility(rightVisibility == null ? View.GONE : get(rightVisibility));
            mRightText.setText(right == null ? null : right.get());
        }
        mBinding = false;
    }
}
