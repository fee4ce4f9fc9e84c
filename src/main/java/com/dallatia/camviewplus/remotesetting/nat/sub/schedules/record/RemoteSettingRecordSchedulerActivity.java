/*
 * Opens the record schedule page on top of a frame layout, handing the device key to the schedule
 * fragment. The fragment registers itself through setFragmentBackListener, and from then on it
 * alone decides what the back key does.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;

/**
 * Record > Record schedule: hosts the schedule fragment for the device of the extra
 * "DevicePrimaryKey"; the back key goes to the fragment's unsaved-changes check.
 */
public class RemoteSettingRecordSchedulerActivity extends BaseActivity {

    /**
     * Null until the fragment registers, so a back press before that does nothing.
     */
    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_frame;
    }

    /**
     * super.onBackPressed is never called, so leaving the page is up to the registered listener.
     */
    @Override
    public void onBackPressed() {
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutResId());
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new RemoteSettingRecordScheduleFragment();
            Bundle bundle = new Bundle();
            // A missing extra becomes -1 and is passed on unchanged.
            bundle.putLong("DevicePrimaryKey", getIntent().getLongExtra("DevicePrimaryKey", -1));
            fragment.setArguments(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    public void setFragmentBackListener(BackForwardListener listener) {
        mFragmentBackListener = listener;
    }
}
