/*
 * Shows one alarm type of the notification filter and greys it out while its itemDisabled flag is
 * set. Taps go to the item's model, and bind refreshes the text and enabled state from it.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationAlarmTypeItemViewModel;

/** Binding of notification_alarm_type_item: one alarm type of the filter list (variable 27). */
public class NotificationAlarmTypeItemBinding extends NotifyBinding {
    @NonNull
    public final TextView typeName;
    private NotificationAlarmTypeItemViewModel mViewModel;

    public NotificationAlarmTypeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        typeName = root.findViewById(R.id.notify_alarm_type_name);
        root.setTag(null);
        setRootTag(root);
        // The null check means a tap before any model is set does nothing.
        typeName.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onItemClicked();
        });
    }

    @Override
    boolean setVar(int variableId, @Nullable Object variable) {
        if (variableId != 27) return false;
        // Any value that is not a NotificationAlarmTypeItemViewModel throws ClassCastException
        // here.
        mViewModel = (NotificationAlarmTypeItemViewModel) variable;
        return true;
    }

    @Override
    void bind() {
        NotificationAlarmTypeItemViewModel model = mViewModel;
        watch(0, model == null ? null : model.itemDisabled);
        typeName.setText(model == null ? null : model.getAlarmTypeString());
        // With no model the row stays enabled with null text. Otherwise, itemDisabled set to true
        // gives setEnabled(false), and false gives true.
        typeName.setEnabled(model == null || !model.itemDisabled.get());
    }
}
