/*
 * Runs the app's single main screen and switches what its content area shows. Drawer taps,
 * fragment callbacks and alarm intents all go through showScreen, which either starts an activity
 * or calls showLocalScreen. showLocalScreen swaps one fragment at a time: live goes in
 * live_content and every other screen goes in main_content. At a first launch the activity also
 * plays any alarm carried by its intent and then runs the privacy and lock gate. The snapshot
 * overlay is created once and attached to main_content or detached from it on request.
 */
package com.dallatia.camviewplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.local.FingerPasswdActivity;
import com.dallatia.camviewplus.local.PassWordChangeActivity;
import com.dallatia.camviewplus.local.biometric.FingerprintHelper;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.playback.ChannelEvent;
import com.dallatia.camviewplus.playback.RemotePlayActivity;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.SnapShotLayoutHost;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: a drawer whose entries switch the fragment shown in the content frame.
 * Fragments ask for a switch through {@link FragmentCallback} with the tags "Live", "edit_group"
 * and "remote_setting".
 */
public class MainActivity extends AppCompatActivity implements FragmentCallback, SnapShotLayoutHost {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code that marks the fingerprint screen's result in onActivityResult.
     */
    private static final int REQUEST_FINGER_UNLOCK = 1;

    public DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private TextView mContentTitle;
    private CastContext mCastContext;
    private FrameLayout mSnapShotLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The product config supplies the default, so the stored "configLockScreen" value wins
        // once it has been saved.
        if (PreferenceUtils.getBoolean(this, "configLockScreen", ProductHolder.config.isLockScreen())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mContentTitle = findViewById(R.id.main_content_title);
        mDrawerList = findViewById(R.id.main_drawer_list);
        String[] entries = getResources().getStringArray(R.array.main_drawer_entries);
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        // The entry text itself is the screen key, so these strings must match the titles tested
        // in showScreen and showLocalScreen.
        mDrawerList.setOnItemClickListener((parent, view, position, id) -> {
            showScreen(entries[position]);
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        // Written only while the stored value is 0, so the time of the first launch is kept on
        // every later start.
        if (PreferenceUtils.getLong(this, "installDate", 0) == 0) {
            PreferenceUtils.setLong(this, "installDate", System.currentTimeMillis());
        }
        // The first drawer entry opens at start; an empty entry array would throw here. The launch
        // Bundle takes effect only if that entry is "Live", because the other branches ignore it.
        showScreen(entries[0], launchArguments(savedInstanceState));
        DeviceRepostiory.INSTANCE.loginAllDevices();
        // A recreated activity still holds its original intent, so without this check a rotation
        // would play the alarm again and show the gate again.
        if (savedInstanceState == null) {
            playAlarmVideo(getIntent());
            showLaunchGate();
        }
    }

    /** PNotificationService brings the open app to the front with an alarm to play. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the alarm that just arrived, not the one
        // the activity started with.
        setIntent(intent);
        playAlarmVideo(intent);
    }

    /**
     * An alarm's video (PNotificationService, "playModel"): "Live" plays the alarm's channels on
     * live, "remote_playback" plays them in remote playback from the alarm's time (type 17).
     * Channels of a device deleted since are not found: nothing plays.
     */
    private void playAlarmVideo(Intent intent) {
        String playModel = intent.getStringExtra("playModel");
        RSAlarmInfo rsAlarmInfo = (RSAlarmInfo) intent.getSerializableExtra("RSAlarmInfo");
        // An ordinary launch intent has neither extra, so nothing plays.
        if (playModel == null || rsAlarmInfo == null) {
            return;
        }
        AlarmInfoModel alarmInfoModel = rsAlarmInfo.getAlarmInfoModel();
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPushId(alarmInfoModel.getPushID());
        ArrayList<RSChannel> channels = new ArrayList<>();
        // Channel numbers the device no longer has are skipped, so channels may hold fewer entries
        // than the alarm lists, or none.
        if (device != null && alarmInfoModel.getAlarmChannelNO() != null) {
            for (Integer channelNo : alarmInfoModel.getAlarmChannelNO()) {
                RSChannel channel = device.getChannelByNo(channelNo);
                if (channel != null) {
                    channels.add(channel);
                }
            }
        }
        // For example, an alarm on channels 1 and 3 of a known device opens live with those two
        // channels and the "fromAlramInto" flag set.
        if ("Live".equals(playModel)) {
            Bundle args = new Bundle();
            args.putBoolean("fromAlramInto", true);
            args.putSerializable("playChannels", channels);
            showScreen("Live", args);
        } else if ("remote_playback".equals(playModel)) {
            ChannelEvent<List<RSChannel>> event = new ChannelEvent<>(17);
            event.setData(channels);
            // The event is posted sticky before the activity starts, so EventBus keeps it and
            // delivers it to RemotePlayActivity when that activity registers later.
            EventBus.getDefault().postSticky(event);
            Intent playback = new Intent(this, RemotePlayActivity.class);
            playback.putExtra("alarmTime", alarmInfoModel.getAlarmTime());
            playback.putExtra("alarmType", alarmInfoModel.getAlarmType());
            startActivity(playback);
        }
    }

    private void showScreen(String title) {
        showScreen(title, null);
    }

    private void showScreen(String title, Object obj) {
        // Playback opens its own activity, so the title, the drawer lock and the current fragment
        // stay as they are.
        if ("Playback".equals(title)) {
            startActivity(new Intent(this, RemotePlayActivity.class));
            return;
        }
        mContentTitle.setText(title);
        // Unlocks the drawer before the new fragment attaches, so a fragment such as AboutFragment
        // can lock it again in onAttach.
        onDrawerSlideOpenAble(true);
        showLocalScreen(title, obj);
    }

    /** At the first start, live opens as the launch setting says (LiveFragment.KEY_RECREATE). */
    private Bundle launchArguments(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        // True only when there is no saved state, so LiveFragment can tell a first start from a
        // recreation.
        args.putBoolean(LiveFragment.KEY_RECREATE, savedInstanceState == null);
        return args;
    }

    /**
     * The entries whose screens are in show their fragment; another entry removes it. "Live" plays
     * the channels of a device handed over (or applies launch arguments), "edit_group" edits a group.
     */
    private void showLocalScreen(String title, Object obj) {
        Fragment fragment = null;
        if ("Live".equals(title)) {
            fragment = LiveFragment.newInstance();
            if (obj instanceof RSDevice) {
                // The channel list is copied into an ArrayList so it can be stored as a
                // Serializable argument.
                fragment.getArguments().putBoolean("fromServerListInto", true);
                fragment.getArguments().putSerializable("playChannels", new ArrayList<>(((RSDevice) obj).getChannelList()));
            } else if (obj instanceof Bundle) {
                // Extra values from the alarm path or the launch path are merged into the
                // fragment's own arguments.
                fragment.getArguments().putAll((Bundle) obj);
            }
        } else if ("edit_group".equals(title) && obj instanceof RSGroup) {
            EditGroupFragment editGroupFragment = EditGroupFragment.newInstance();
            editGroupFragment.setRsGroup((RSGroup) obj);
            fragment = editGroupFragment;
        } else if ("About".equals(title)) {
            fragment = com.dallatia.camviewplus.about.AboutFragment.newInstance();
        } else if ("Devices".equals(title)) {
            fragment = ServerListFragment.newInstance();
        } else if ("Local".equals(title)) {
            fragment = com.dallatia.camviewplus.local.LocalFragment.newInstance();
        } else if ("Help".equals(title)) {
            fragment = com.dallatia.camviewplus.help.HelpFragment.newInstance();
        } else if ("Files".equals(title)) {
            fragment = com.dallatia.camviewplus.file.FileFragment.newInstance();
        } else if ("Notifications".equals(title)) {
            fragment = com.dallatia.camviewplus.notification.NotificationFragment.newInstance();
        } else if ("remote_setting".equals(title)) {
            fragment = com.dallatia.camviewplus.remotesetting.RemoteSettingDevListFragment.newInstance();
        }
        FragmentManager fm = getSupportFragmentManager();
        // Only one screen is shown at a time, so the first container that holds a fragment gives
        // the one to replace.
        Fragment current = fm.findFragmentById(R.id.main_content);
        if (current == null) {
            current = fm.findFragmentById(R.id.live_content);
        }
        if (current instanceof LiveFragment && fragment instanceof LiveFragment) {
            // a LiveFragment empties its container (live_content) as its view goes: the old one goes before the new one comes
            fm.beginTransaction().remove(current).commitNow();
            current = null;
        }
        // Removing the old screen and adding the new one happen in a single transaction. commitNow
        // runs it at once, so the title visibility set below matches what is shown.
        FragmentTransaction transaction = fm.beginTransaction();
        if (current != null) {
            transaction.remove(current);
        }
        if (fragment != null) {
            transaction.add(fragment instanceof LiveFragment ? R.id.live_content : R.id.main_content, fragment);
        }
        transaction.commitNow();
        // The plain title text shows only when no fragment covers the content, for example an
        // entry that has no screen.
        mContentTitle.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
    }

    /**
     * At launch: the privacy policy until the user agrees to it, then, with an app password set,
     * the lock screen (fingerprint when it is turned on and a finger is enrolled, else the password).
     */
    private void showLaunchGate() {
        // The privacy screen comes first; while the policy is not agreed to, no lock screen is
        // shown at this launch.
        if (!PreferenceUtils.getBoolean(this, "agreePrivacy", false)) {
            Intent intent = new Intent(this, com.dallatia.camviewplus.about.PrivacyPolicyActivity.class);
            intent.putExtra("isShowAgreeLayout", true);
            intent.putExtra("isFromMainActivity", true);
            startActivity(intent);
        } else if (PreferenceUtils.getBoolean(this, "isSetPassword", false)) {
            // Both conditions are needed: the fingerprint setting alone, with no finger enrolled,
            // falls back to the password screen.
            if (PreferenceUtils.getBoolean(this, "isSetFinger", false) && FingerprintHelper.from(this).hasEnrolledFingerprints()) {
                startActivityForResult(new Intent(this, FingerPasswdActivity.class), REQUEST_FINGER_UNLOCK);
            } else {
                startPasswordUnlock("isFromMainActivity");
            }
        }
    }

    private void startPasswordUnlock(String from) {
        Intent intent = new Intent(this, PassWordChangeActivity.class);
        // The extra's key is the flag itself, set to true, so the password screen can tell why it
        // was opened.
        intent.putExtra(from, true);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a back press, falls back to the password
        // screen.
        if (requestCode == REQUEST_FINGER_UNLOCK && resultCode != RESULT_OK) {
            startPasswordUnlock("isCancelFingerVerify");
        }
    }

    /** Locks the drawer closed while a screen does not want it to open by a swipe. */
    public void onDrawerSlideOpenAble(boolean openAble) {
        mDrawerLayout.setDrawerLockMode(openAble ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /** The live snapshots' thumbnail stack lies over the content. */
    @Override
    public FrameLayout getSnapShotLayout() {
        // Created once and reused, so its children survive between attach and detach.
        if (mSnapShotLayout == null) {
            mSnapShotLayout = new FrameLayout(this);
        }
        return mSnapShotLayout;
    }

    @Override
    public void addSnapShotLayout() {
        FrameLayout layout = getSnapShotLayout();
        // A view may have only one parent, so the layout is attached only while it is detached;
        // repeated calls do nothing.
        if (layout.getParent() == null) {
            ((FrameLayout) findViewById(R.id.main_content)).addView(layout, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void removeSnapShotLayout() {
        if (mSnapShotLayout != null && mSnapShotLayout.getParent() != null) {
            // The thumbnails are cleared before the layout is detached, and the layout object is
            // kept for the next addSnapShotLayout.
            mSnapShotLayout.removeAllViews();
            ((ViewGroup) mSnapShotLayout.getParent()).removeView(mSnapShotLayout);
        }
    }

    /** The Cast context, or null where Google Play services are not there. */
    public CastContext getCastContext() {
        if (mCastContext == null) {
            try {
                // getSharedInstance throws when the Cast framework cannot start. The failure
                // leaves the field null, so the next call tries again.
                mCastContext = CastContext.getSharedInstance(this);
            } catch (RuntimeException e) {
                mCastContext = null;
            }
        }
        return mCastContext;
    }

    @Override
    public void openDrawer(boolean open) {
        if (open) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void changeFragmentCallback(String tag, Object obj) {
        // Fragments use the same screen keys as the drawer, so every switch follows one path.
        showScreen(tag, obj);
    }
}
