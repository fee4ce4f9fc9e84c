/*
 * Holds the views of the date and time settings screen, each found by id once in the constructor:
 * the row list, the back, refresh and save buttons, and the shade view. setViewModel stores the
 * view model in mViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel;

/**
 * Binding of fragment_date_time: the setting rows and the back, refresh and save buttons, the shade behind the date picker.
 */
public class FragmentDateTimeBinding extends SimpleViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View backButton;
    @NonNull
    public final View refreshButton;
    @NonNull
    public final View saveButton;
    @NonNull
    public final View shadowView;
    private DateTimeViewModel mViewModel;

    public FragmentDateTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup runs once over root's tree, so the layout must contain all five ids for
        // these fields to hold views.
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recycler_view);
        backButton = root.findViewById(R.id.back_button);
        refreshButton = root.findViewById(R.id.refresh_button);
        saveButton = root.findViewById(R.id.save_button);
        shadowView = root.findViewById(R.id.shadow_view);
    }

    public void setViewModel(@Nullable DateTimeViewModel viewModel) {
        mViewModel = viewModel;
    }
}
