/*
 * Gives typed access to the remote setting list screen's title bar and setting list, and wires the
 * title bar to a SettingViewModel. Callers build the binding through the constructor, then pass
 * the model to setTitle. setTitle sets the title text, sends back, refresh and save clicks to the
 * model and sets the save button's enabled state from the model's current value. Nothing is
 * observed, so the title and save state stay as set until setTitle runs again.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;

/** Binding of activity_remote_setting_list, the layout of the channel and record setting screens: the title bar and the setting list (q). */
public class ActivityRemoteSettingListBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.q, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView refreshButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView q;

    public ActivityRemoteSettingListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indexes 0 through 5, so the ids mapped to 1 through 5 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRemoteSettingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        refreshButton = (ImageView) bindings[3];
        saveButton = (TextView) bindings[4];
        q = (RecyclerView) bindings[5];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** The title bar: the screen title, back, refresh and save go to the given SettingViewModel. */
    public void setTitle(@Nullable SettingViewModel title) {
        // A null model leaves the text and click listeners from any earlier call in place.
        if (title == null) {
            return;
        }
        titleText.setText(title.getTitleName());
        backButton.setOnClickListener(v -> title.onBack());
        refreshButton.setOnClickListener(v -> title.onRefresh());
        saveButton.setOnClickListener(v -> title.onSave());
        // Read once here: a later change to the save-enable value does not reach the button unless
        // setTitle runs again.
        Boolean saveEnable = title.getSaveEnable().getValue();
        // A value not yet set counts as enabled: null or TRUE enables the button, and only FALSE
        // disables it.
        saveButton.setEnabled(saveEnable == null || saveEnable);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

