/*
 * Hosts either the network or the port remote-setting screen in one activity. onCreate binds the
 * layout, tints the status bar, reads the device key and the showport flag from the Intent, builds
 * the chosen fragment with the key in its arguments and adds it to the frame layout. Back presses
 * are forwarded only to a registered listener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingNetWorkBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.view.RemoteSettingNetWorkFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.view.RemoteSettingPortFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class RemoteSettingNetworkActivity extends BaseActivity {

    /**
     * Intent extra names read in onCreate; callers must use these same strings when launching the
     * activity.
     */
    public static final String DEVICEPRIMARYKEY = "DevicePrimaryKey";
    public static final String SHOWPORT = "showport";

    ActivityRemoteSettingNetWorkBinding mBinding;

    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_net_work;
    }

    @Override
    public void onBackPressed() {
        // Without a listener the press is dropped, because super.onBackPressed is never called.
        if (null != mFragmentBackListener) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // Defaults to -1 when the extra is absent, and that value is passed to the fragment as is.
        long m_DeviceKey = getIntent().getLongExtra(DEVICEPRIMARYKEY, -1);
        Fragment fragment;
        // The flag defaults to false, so an Intent without it opens RemoteSettingNetWorkFragment;
        // only showport set to true picks RemoteSettingPortFragment.
        boolean showport = getIntent().getBooleanExtra(SHOWPORT, false);
        if (showport) {
            fragment = new RemoteSettingPortFragment();
        } else {
            fragment = new RemoteSettingNetWorkFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putLong(DEVICEPRIMARYKEY, m_DeviceKey);
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    public void setFragmentBackListener(BackForwardListener listener) {
        mFragmentBackListener = listener;
    }

}
