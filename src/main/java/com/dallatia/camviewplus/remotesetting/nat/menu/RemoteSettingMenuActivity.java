/*
 * Hosts every remote-setting screen of one device in the remote_setting_content container. The
 * main menu goes in on first creation, and each section reached through navigate is pushed on the
 * back stack above it. Fragments read the device key through getDevicePrimaryKey and set the
 * toolbar title through changeTitle. Back pops a section and restores the menu title once the
 * stack is empty.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.BaseSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteAlarmSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteNetworkSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteChannelSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteEventSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteRecordSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.menu.view.SettingMainContentsFragment;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.NavigationHelper;

/**
 * Runs the remote settings of one device (extra "DevicePrimaryKey"): the top menu first, then the
 * section each menu row leads to.
 */
public class RemoteSettingMenuActivity extends AppCompatActivity
        implements RemoteSettingView, BaseSettingFragment.FragmentListener, NavigationHelper.Host {

    private static final String TAG = "RemoteSettingMenuActivity";

    /**
     * The key is -1 when the extra is missing and is handed to the fragments unchanged.
     */
    private long mDevicePrimaryKey;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_setting_menu_activity);
        mDevicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        mTitle = findViewById(R.id.remote_setting_title);
        findViewById(R.id.remote_setting_back).setOnClickListener(v -> onBackPressed());
        // On recreation the fragment manager restores its fragments itself, so adding the menu
        // again would stack a second copy.
        if (savedInstanceState == null) {
            // commitNow puts the menu in place before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.remote_setting_content, new SettingMainContentsFragment()).commitNow();
        }
    }

    @Override
    public void changeTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public long getDevicePrimaryKey() {
        return mDevicePrimaryKey;
    }

    /** Shows the section of a menu action above the menu; back returns to the menu. */
    @Override
    public void navigate(int actionId) {
        Fragment section = null;
        switch (actionId) {
            case R.id.action_contents_to_device:
                section = new com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteDeviceSettingFragment();
                break;
            case R.id.action_contents_to_system:
                section = new com.dallatia.camviewplus.remotesetting.nat.menu.view.RemoteSystemSettingFragment();
                break;
            case R.id.action_contents_to_channel:
                section = new RemoteChannelSettingFragment();
                break;
            case R.id.action_contents_to_record:
                section = new RemoteRecordSettingFragment();
                break;
            case R.id.action_contents_to_network:
                section = new RemoteNetworkSettingFragment();
                break;
            case R.id.action_contents_to_alarm:
                section = new RemoteAlarmSettingFragment();
                break;
            case R.id.action_contents_to_event:
                section = new RemoteEventSettingFragment();
                break;
            default:
                break;
        }
        // An unknown action is logged and ignored, and the current screen stays.
        if (section == null) {
            AppLog.w(TAG, "no destination for action %d", actionId);
            return;
        }
        // replace keeps one section visible at a time. addToBackStack lets back pop the section
        // and show the menu again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.remote_setting_content, section).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the top fragment, or finishes the activity when there is none.
        super.onBackPressed();
        // Once the menu is showing again, the title left by the popped section is replaced. This
        // is skipped while finishing.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !isFinishing()) {
            changeTitle(getString(R.string.REMOTESETTING_TITLE));
        }
    }
}
