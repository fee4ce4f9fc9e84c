/*
 * Hosts the face-group list and leaves its work to FaceGroupsViewModel. The view model owns the
 * adapter, handles the add button, and sends view events that the base showView draws. The
 * activity only wires these together and passes onResume and onStop on to the view model.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;

/**
 * The face groups of the channel bound in FaceIntelligenceUtil (opened from the AI panel, no
 * extras): lists them, adds one by the add button, deletes one by swiping its row.
 */
public class FaceGroupsActivity extends DialogBaseActivity {
    private FaceGroupsViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.facescr_activity_facegroups;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory gets this activity. ViewModelProvider returns the same instance while the
        // activity's store lives, so the adapter survives recreation.
        mViewModel = new ViewModelProvider(this, new FaceGroupsViewModel.FaceGroupsViewModelFactory(this)).get(FaceGroupsViewModel.class);
        mViewModel.viewEvent.observe(this, this::showView);
        RecyclerView recyclerView = findViewById(R.id.facescr_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mViewModel.mAdapter);
        findViewById(R.id.facescr_add).setOnClickListener(v -> mViewModel.onAddGroup());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after the super call, so the view model acts once the activity has resumed.
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }
}
