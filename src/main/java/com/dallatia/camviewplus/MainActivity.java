package com.dallatia.camviewplus;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.google.android.gms.cast.framework.CastContext;

/**
 * The main screen: a drawer whose entries switch the fragment shown in the content frame.
 * Fragments ask for a switch through {@link FragmentCallback} with the tags "Live", "edit_group"
 * and "remote_setting".
 */
public class MainActivity extends AppCompatActivity implements FragmentCallback {

    private static final String TAG = MainActivity.class.getSimpleName();

    public DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private TextView mContentTitle;
    private CastContext mCastContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mContentTitle = findViewById(R.id.main_content_title);
        mDrawerList = findViewById(R.id.main_drawer_list);
        String[] entries = getResources().getStringArray(R.array.main_drawer_entries);
        mDrawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        mDrawerList.setOnItemClickListener((parent, view, position, id) -> {
            showScreen(entries[position]);
            mDrawerLayout.closeDrawer(GravityCompat.START);
        });
        showScreen(entries[0]);
        DeviceRepostiory.INSTANCE.loginAllDevices();
    }

    private void showScreen(String title) {
        mContentTitle.setText(title);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if ("Devices".equals(title)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, ServerListFragment.newInstance()).commit();
        } else if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commit();
        }
    }

    /** Locks the drawer closed while a screen does not want it to open by a swipe. */
    public void onDrawerSlideOpenAble(boolean openAble) {
        mDrawerLayout.setDrawerLockMode(openAble ? DrawerLayout.LOCK_MODE_UNLOCKED
                : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /** The Cast context, or null where Google Play services are not there. */
    public CastContext getCastContext() {
        if (mCastContext == null) {
            try {
                mCastContext = CastContext.getSharedInstance(this);
            } catch (RuntimeException e) {
                mCastContext = null;
            }
        }
        return mCastContext;
    }

    @Override
    public void changeFragmentCallback(String tag, Object obj) {
        showScreen(tag);
    }
}
