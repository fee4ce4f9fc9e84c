/*
 * Follows the same pattern as the date-time host, for the general system settings. It hosts one
 * GeneralFragment in R.id.frame_layout and passes it the device key from the intent in its
 * arguments. Back presses go only to a listener set through setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityGeneralBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view.GeneralFragment;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * 系统子项——通用界面
 */

public class GeneralActivity extends BaseActivity {

    ActivityGeneralBinding mBinding;
    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }

    @Override
    public void onBackPressed() {
        // With no registered listener the back press is swallowed, since super.onBackPressed is
        // not called.
        if (mFragmentBackListener!=null){
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        Drawable drawable = getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme());
        StatusBarUtils.setDrawable(this, drawable);
        // -1 is used when the intent carries no key.
        long id = getIntent().getLongExtra("DevicePrimaryKey",-1);
        // The fragment is built and added only on first creation; after a configuration change the
        // fragment manager brings back the old one with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment = new GeneralFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("DevicePrimaryKey" , id);
            fragment.setArguments(bundle);
            FragmentUtils.add(getSupportFragmentManager(), fragment,R.id.frame_layout);
        }
    }

    public void setFragmentBackListener(BackForwardListener listener){
        mFragmentBackListener = listener;
    }
}
