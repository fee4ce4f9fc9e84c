/*
 * Looks up the system setting screen's title bar controls, setting list and bottom button by id
 * under the root and keeps them as typed fields. It declares no variables.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;

/**
 * Binding of activity_system_setting (the system section's user, load default and auto-reboot
 * screens): the title bar with back, refresh and save, the setting rows and a button under them.
 */
public class ActivitySystemSettingBinding extends SimpleViewBinding {
    /**
     * Typed as plain View, so only listeners and visibility can be set on it without a cast.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View refreshButton;
    @NonNull
    public final View saveButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView actionButton;

    public ActivitySystemSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every id below must be present under root, because findViewById returns null for an id
        // it cannot find.
        super(bindingComponent, root);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        refreshButton = root.findViewById(R.id.refresh_button);
        saveButton = root.findViewById(R.id.save_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        actionButton = root.findViewById(R.id.action_button);
    }
}
