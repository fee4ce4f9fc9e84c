/*
 * Binds a switch row to a LocalItemModel through dirty bits. Setting the model, a full invalidate
 * and change notices from the watched title or isOpenSwitch each set a bit; executeBindings takes
 * and clears the bits under the lock, then redoes only the updates those bits touch.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.model.LocalItemModel;

/**
 * Binding of item_local_type2: a local setting row with a switch. The switch shows the model's
 * isOpenSwitch, and its touches and checked changes go to the model (variable 15, model).
 */
public class ItemLocalType2Binding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwitchCompat switchView;
    @Nullable
    private LocalItemModel mModel;
    /**
     * Bits: 0x1 title changed, 0x2 isOpenSwitch changed, 0x4 model set, 0x8 full rebind. The value
     * starts at -1 (all bits set) until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemLocalType2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; indexes 1 and 2 hold the title and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLocalType2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        titleView = (TextView) bindings[1];
        switchView = (SwitchCompat) bindings[2];
        root.setTag(null);
        titleView.setTag(null);
        switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(@Nullable LocalItemModel model) {
        mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 15) {
            return false;
        }
        setModel((LocalItemModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x8, which every mask in executeBindings includes.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices (fieldId 0) count; localFieldId 0 maps to the title bit
        // and any other to the isOpenSwitch bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LocalItemModel model = mModel;
        ObservableField<String> title = model == null ? null : model.getTitle();
        ObservableBoolean isOpen = model == null ? null : model.isOpenSwitch;
        // 0xd covers title, model or full rebind. A title change notice alone sets 0x1, which
        // passes this mask but not 0xe or 0xc, so only the text is redone.
        if ((dirtyFlags & 0xdL) != 0) {
            updateRegistration(0, title);
            titleView.setText(title == null ? null : title.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Points slot 1's observer at the current model's flag.
            updateRegistration(1, isOpen);
            boolean checked = isOpen != null && isOpen.get();
            // Leaves the switch alone when it already shows the state.
            if (switchView.isChecked() != checked) {
                switchView.setChecked(checked);
            }
        }
        // Listeners change only with the model (0x4) or a full rebind (0x8); a null model removes
        // them.
        if ((dirtyFlags & 0xcL) != 0) {
            switchView.setOnCheckedChangeListener(model == null ? null : model::onSwitchChange);
            switchView.setOnTouchListener(model == null ? null : model::onSwitchTouch);
        }
    }
}
