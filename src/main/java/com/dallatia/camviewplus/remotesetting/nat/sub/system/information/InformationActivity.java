/*
 * Hosts the device information screen: it inflates the data-bound layout, tints the status bar,
 * and adds an InformationFragment into the frame container, passing on the device key it was
 * started with.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.information;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityInformationBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.information.view.InformationFragment;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class InformationActivity extends BaseActivity {

    ActivityInformationBinding mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // The key is read from the launching intent and copied unchanged into the fragment's
        // arguments under the same name; -1 is used when the intent carries none, and the fragment
        // receives that -1 as is.
        long primaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        Fragment moveFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", primaryKey);
        moveFragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), moveFragment, R.id.frame_layout);

        setContentView(R.layout.activity_information);
    }
}
