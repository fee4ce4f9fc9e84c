/*
 * Binds the information screen: the constructor passes the root to the base binding, then finds
 * the information list and the back and refresh buttons by id under it. An InformationViewModel
 * can be attached afterwards and is held in a field.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.viewmodel.InformationViewModel;

/**
 * Binding of fragment_information: the information rows and the back and refresh buttons.
 */
public class FragmentInformationBinding extends SimpleViewBinding {
    @NonNull
    public final RecyclerView informationRecyclerView;
    @NonNull
    public final View backButton;
    @NonNull
    public final View refreshButton;
    private InformationViewModel mViewModel;

    public FragmentInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The list id here is information_recycler_view, not the recycler_view id the general
        // screen uses, so the two layouts cannot share a list id.
        informationRecyclerView = root.findViewById(R.id.information_recycler_view);
        backButton = root.findViewById(R.id.back_button);
        refreshButton = root.findViewById(R.id.refresh_button);
    }

    public void setViewModel(@Nullable InformationViewModel viewModel) {
        mViewModel = viewModel;
    }
}
