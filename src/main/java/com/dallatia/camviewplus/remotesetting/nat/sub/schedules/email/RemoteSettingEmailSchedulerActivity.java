/*
 * Hosts the e-mail schedule fragment and passes it the device key from the intent. The back key
 * goes only to the listener the fragment registers, so the fragment controls leaving the screen.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * Hosts the e-mail schedule screen, handing it the device key of its intent; back goes to the
 * screen's listener.
 */
public class RemoteSettingEmailSchedulerActivity extends BaseActivity {

    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_email;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does nothing until a listener has been registered.
        if (null != mFragmentBackListener) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        Fragment fragment = new RemoteSettingEmailScheduleFragment();
        Bundle bundle = new Bundle();
        // The key is passed on unchanged, and -1 is used when the intent has none.
        bundle.putLong("DevicePrimaryKey", getIntent().getLongExtra("DevicePrimaryKey", -1));
        fragment.setArguments(bundle);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and the fragment built above is discarded.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    /**
     * Replaces any earlier listener; only one fragment handles back at a time.
     */
    public void setFragmentBackListener(BackForwardListener listener) {
        mFragmentBackListener = listener;
    }
}
