/*
 * Hosts StatisticsFragment in a dialog-style activity, passing the requestCode extra through as
 * the fragment's mode.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.OnFragmentInteractionListener;

/**
 * The statistics of the channel bound in FaceIntelligenceUtil (extra "requestCode" 1288: people
 * counting, 1289: heat map), shown by StatisticsFragment; its back button ends the screen.
 */
public class StatisticsActivity extends DialogBaseActivity implements OnFragmentInteractionListener {

    @Override
    public int getLayoutResId() {
        return R.layout.facemem_activity_statistics;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // Without the extra, the mode defaults to 1288.
            FragmentUtils.add(getSupportFragmentManager(), StatisticsFragment.newInstance(getIntent().getIntExtra("requestCode", 1288)), R.id.facemem_statistics);
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    public void onBack(Fragment fragment) {
        finish();
    }
}
