/*
 * Hosts the email remote-setting screen. On creation it tints the status bar, passes the device
 * key from its launching Intent to a new RemoteSettingEmailFragment, and adds that fragment to the
 * frame layout. Back presses go only to a listener registered through the setter.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.view.RemoteSettingEmailFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.BackForwardListener;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class RemoteSettingEmailActivity extends BaseActivity {

    private BackForwardListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_email;
    }

    /**
     * super is not called, so with no listener set the back press does nothing and the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        if (null != mFragmentBackListener) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // -1 is used when the Intent carries no "DevicePrimaryKey" extra, and that -1 is passed on
        // to the fragment unchanged.
        long m_DeviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        Fragment fragment = new RemoteSettingEmailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", m_DeviceKey);
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    public void setFragmentBackListener(BackForwardListener listener) {
        mFragmentBackListener = listener;
    }
}
