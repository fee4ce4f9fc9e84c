/*
 * Shows face groups in a checkable list driven by FaceGroupSelectionViewModel, which is built from
 * the "requestCode" and "Group id list" extras and owns the adapter and the select-all visibility.
 * The activity observes the view model's viewEvent. A "finish" event carries the result Intent the
 * view model prepared. Any other event first re-reads the select-all visibility and then goes to
 * the base class. The save button instead serialises getSelectedItemList() to JSON under
 * GROUP_ID_LIST and returns RESULT_OK. onResume and onStop are forwarded to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.utils.JsonUtils;

/**
 * Picks face groups of the channel bound in FaceIntelligenceUtil. Extras: "requestCode" (769/771
 * pick several, checked from the JSON id list in "Group id list", and OK returns the checked ids
 * the same way; 259/1026 pick one, returned as JSON in "GroupBean").
 */
public class FaceGroupSelectionActivity extends DialogBaseActivity {
    /**
     * Extra key for both the ids passed in and the JSON returned. The snap search and the by-name
     * search read their result under this same key.
     */
    public static final String GROUP_ID_LIST = "Group id list";
    private FaceGroupSelectionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.facescr_activity_groupselection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 when the caller sent no code; the view model gets the value unchanged.
        final int requestCode = getIntent().getIntExtra("requestCode", -1);
        final String groupIdList = getIntent().getStringExtra(GROUP_ID_LIST);
        // A factory is needed because the view model's constructor takes arguments.
        // ViewModelProvider returns the existing instance for this activity if there is one, and
        // then the factory is not called.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FaceGroupSelectionViewModel(FaceGroupSelectionActivity.this, requestCode, groupIdList, null);
            }
        }).get(FaceGroupSelectionViewModel.class);
        mViewModel.viewEvent.observe(this, this::showView);
        RecyclerView recyclerView = findViewById(R.id.facescr_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mViewModel.mAdapter);
        // This view isn't data-bound, so its visibility is read once here and refreshed by
        // showView after each later event.
        findViewById(R.id.facescr_select_all).setVisibility(mViewModel.viewStatus.obserVisiblitySelectAll.get());
        findViewById(R.id.facescr_select_all).setOnClickListener(v -> mViewModel.onCheckAll());
        findViewById(R.id.facescr_save).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(GROUP_ID_LIST, JsonUtils.toJson(mViewModel.getSelectedItemList()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        if (viewEvent != null && "finish".equals(viewEvent.getType())) {
            // The event's data must be an Intent (or null), or the cast throws; it becomes the
            // result as is.
            setResult(Activity.RESULT_OK, (Intent) viewEvent.getData());
            finish();
            return true;
        }
        // Any other event may have changed whether select-all applies, so its visibility is
        // refreshed before the base handling.
        findViewById(R.id.facescr_select_all).setVisibility(mViewModel.viewStatus.obserVisiblitySelectAll.get());
        return super.showView(viewEvent);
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
