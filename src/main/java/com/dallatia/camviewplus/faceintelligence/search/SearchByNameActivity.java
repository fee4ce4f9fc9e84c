/*
 * Hosts the by-name face search driven by SearchByNameViewModel, whose
 * viewStatus.obserShowGroupView chooses between the group view and the result list. The search box
 * sets that flag: focus, a non-empty query or opening the box hides the group view. Group picks
 * come back through onActivityResult as a JSON id list under GROUP_ID_LIST. They are passed to the
 * view model together with their request code. onResume and onStop are forwarded.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.ActivitySearchbynameBinding;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

/**
 * Searches the registered faces of the channel bound in FaceIntelligenceUtil by name (no extras):
 * the groups are picked first, the list shows while the search box has focus or a keyword.
 */
public class SearchByNameActivity extends DialogBaseActivity {
    private SearchByNameViewModel        mViewModel;
    private ActivitySearchbynameBinding  mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_searchbyname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is already set from getLayoutResId, so its root view is bound rather than
        // inflated again.
        mBinding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SearchByNameViewModel(SearchByNameActivity.this, null);
            }
        }).get(SearchByNameViewModel.class);
        mViewModel.viewEvent.observe(this, this::showView);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(this);
        mBinding.searchbynameRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.searchbynameRecycler.setAdapter(mViewModel.mAdapter);
        // The group view shows only when the box has lost focus and is empty. For example, leaving
        // the box with the query "an" keeps the results shown.
        mBinding.searchbynameSearchview.setOnQueryTextFocusChangeListener((v, hasFocus) -> mViewModel.viewStatus.obserShowGroupView.set(!hasFocus && mBinding.searchbynameSearchview.getQuery().length() == 0));
        // Opening the collapsed search box hides the group view straight away.
        mBinding.searchbynameSearchview.setOnSearchClickListener(v -> showResults());
    }

    private void showResults() {
        mViewModel.viewStatus.obserShowGroupView.set(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the snap search, any request code is accepted here, so every result carrying
        // GROUP_ID_LIST reaches the view model.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String json = data.getStringExtra(FaceGroupSelectionActivity.GROUP_ID_LIST);
            if (json != null) {
                mViewModel.setupGroup(requestCode, FaceIntelligenceUtil.INSTANCE.fromJsonList(json, Long.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
