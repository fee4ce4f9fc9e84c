/*
 * Finds the five views through the id table and wires the three bar buttons once in the
 * constructor. A rebind follows when setTitle runs or when the watched save-enable LiveData
 * changes, since both mark the binding dirty. executeBindings then writes the title text and turns
 * the save button on or off.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;

/**
 * Binding of activity_alarm_io, the alarm screens (IO, motion, PIR): a bar whose title, back,
 * refresh and save come from the variable title (a SettingViewModel), and the list q.
 */
public class ActivityAlarmIoBinding extends ViewDataBinding {

    /**
     * Maps each view id to slots 1 to 5 of the bindings array, hence the size of 6 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.setting_recycler_view, 5);
    }

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final RecyclerView q;
    @Nullable
    private SettingViewModel mTitle;
    private LiveData<Boolean> mSaveEnable;
    private boolean mDirty;

    public ActivityAlarmIoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAlarmIoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for registering the save-enable LiveData at index 0.
        super(bindingComponent, root, 1);
        backButton = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        refreshButton = (TextView) bindings[3];
        saveButton = (TextView) bindings[4];
        q = (RecyclerView) bindings[5];
        // The listeners read mTitle at click time, so they follow later setTitle calls and do
        // nothing while it is null.
        backButton.setOnClickListener(v -> {
            if (mTitle != null) mTitle.onBack();
        });
        refreshButton.setOnClickListener(v -> {
            if (mTitle != null) mTitle.onRefresh();
        });
        saveButton.setOnClickListener(v -> {
            if (mTitle != null) mTitle.onSave();
        });
        root.setTag(null);
        setRootTag(root);
    }

    public void setTitle(@Nullable SettingViewModel title) {
        mTitle = title;
        // Caches the LiveData so executeBindings can register it. With a null title the
        // registration is dropped and save becomes enabled.
        mSaveEnable = title == null ? null : title.getSaveEnable();
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id; setTitle is the only way to supply the view model.
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed LiveData marks the binding dirty and asks for a rebind.
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // The title text is set only while a view model is present, so clearing the model leaves
        // the last title on screen.
        if (mTitle != null) {
            titleText.setText(mTitle.getTitleName());
        }
        // Registering again on each pass moves observation to the current LiveData, or stops it
        // when that is null.
        updateLiveDataRegistration(0, mSaveEnable);
        // Save is disabled only when the value is exactly false; a missing LiveData or a null
        // value leaves it enabled.
        saveButton.setEnabled(mSaveEnable == null || !Boolean.FALSE.equals(mSaveEnable.getValue()));
    }
}
