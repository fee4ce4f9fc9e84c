/*
 * Shows, in a three-column grid, the faces FaceShowThumbnailsByNameViewModel reads from the JSON
 * stored under the "jsonKey" extra, with "mTitle" as the toolbar title. The activity binds the
 * existing layout to the view model, routes its view events to showView and wires the back arrow
 * to finish. Checking faces and starting the search are left to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBinding;

/**
 * The registered faces found under one name. Extras: "mTitle" (the name) and "jsonKey" (the key
 * under which SearchByNameViewModel left the faces as JSON in FaceIntelligenceUtil); their snaps
 * are searched from here.
 */
public class FaceShowThumbnailsByNameActivity extends DialogBaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faceshowthumbnailsbyname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra("mTitle");
        final String key = getIntent().getStringExtra("jsonKey");
        // The root view already set from getLayoutResId is bound rather than inflated again.
        ActivityFaceshowthumbnailsbynameBinding binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        FaceShowThumbnailsByNameViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // title and key are captured here. If the activity is recreated, the existing view
                // model is reused and these values are not read into it again.
                return (T) new FaceShowThumbnailsByNameViewModel(FaceShowThumbnailsByNameActivity.this, title, key, null);
            }
        }).get(FaceShowThumbnailsByNameViewModel.class);
        viewModel.viewEvent.observe(this, this::showView);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Shown as given; there is no fallback when the title is missing or empty.
        binding.faceshowthumbnailsbynameToolbar.marqueeTitle.setText(title);
        binding.faceshowthumbnailsbynameToolbar.leftImage.setOnClickListener(v -> finish());
        binding.faceshowthumbnailsbynameRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.faceshowthumbnailsbynameRecycler.setAdapter(viewModel.mAdapter);
    }
}
