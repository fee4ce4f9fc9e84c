/*
 * Builds the option list for the chosen config type and shows it in a LocalConfigFragment. The
 * fragment calls changeFragment to open a child list. The root fragment is committed at once
 * without a back-stack entry, while each child list replaces it with one, so back returns to the
 * parent list. Lists come from string resources; the launch type also reads the stored groups and
 * devices and the saved launch ids.
 */
package com.dallatia.camviewplus.local.config;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One local config list, chosen by the extra "localConfigType": 0 the full-window stream type,
 * 1 the video aspect ratio, 2 the launch screen. A parent option opens its children in a second
 * list, which a choice or back closes.
 */
public class LocalConfigActivity extends BaseActivity implements ChangeFragInterface {

    /**
     * Indexed by the config type, so only 0, 1 and 2 are valid here; any other value throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    private static final int[] TITLES = {R.string.LOCALSETTING_FULL_SCREEN_STREAM,
            R.string.LOCALSETTING_VIDEO_ASPECT_RATIO, R.string.LOCALSETTING_LAUNCH_SETTING};
    private int mViewType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_local_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        mViewType = getIntent().getIntExtra("localConfigType", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[mViewType]);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        // The title bar's menu icon is reused as a back button. It pops a child list, or closes
        // the screen when only the root list is shown.
        back.setOnClickListener(v -> onBackPressed());
        LocalConfigFragment fragment = LocalConfigFragment.newInstance(mViewType, false);
        fragment.initData(buildConfigList());
        fragment.setChangeFragInterface(this);
        // commitNow puts the root list in place before onCreate returns and keeps it off the back
        // stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_config, fragment).commitNow();
    }

    @Override
    public void changeFragment(List<LocalConfigItemModel> configList, boolean isChild) {
        LocalConfigFragment fragment = LocalConfigFragment.newInstance(mViewType, isChild);
        fragment.initData(configList);
        fragment.setChangeFragInterface(this);
        // addToBackStack lets back pop this list and restore the one it replaced.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_config, fragment)
                .addToBackStack(null).commit();
    }

    private List<LocalConfigItemModel> buildConfigList() {
        List<LocalConfigItemModel> list = new ArrayList<>();
        switch (mViewType) {
            case 0:
                // Indexes are RSDefine.MaxSizeStreamType ordinals: a fixed main or sub stream
                // (children of one option), or the stream each channel played last.
                LocalConfigItemModel fixed = new LocalConfigItemModel(getString(R.string.LOCALSETTING_STREAM_FIXED), -1);
                // Marked as a parent by hand, because its children are added directly here rather
                // than through addChild.
                fixed.isParent.set(true);
                // The arguments used here are title, index, parent index and value. The parent
                // index -1 matches the fixed option's own index.
                fixed.getmChildItemModel().add(new LocalConfigItemModel(getString(R.string.LOCALSETTING_STREAM_MAIN), 0, -1, 0));
                fixed.getmChildItemModel().add(new LocalConfigItemModel(getString(R.string.LOCALSETTING_STREAM_SUB), 1, -1, 1));
                list.add(fixed);
                list.add(new LocalConfigItemModel(getString(R.string.LOCALSETTING_STREAM_LAST), 2));
                break;
            case 1:
                // Indexes as AspectRatioUtils reads them.
                String[] ratios = getResources().getStringArray(R.array.local_aspect_ratio_values);
                for (int i = 0; i < ratios.length; i++) {
                    // Each ratio's index is its position in the resource array.
                    list.add(new LocalConfigItemModel(ratios[i], i));
                }
                break;
            default:
                // Launch types as the live screen reads them: 1 a group, 2 a device, 3 the last view.
                list.add(new LocalConfigItemModel(getString(R.string.LOCALSETTING_LAUNCH_NONE), 0));
                // The group option appears only when the product config enables favourite groups;
                // the device option is always present.
                if (ProductHolder.config.isUseFavoriteGroup()) {
                    LocalConfigItemModel groups = new LocalConfigItemModel(getString(R.string.LOCALSETTING_LAUNCH_GROUP), 1);
                    // Gives -1 when nothing was saved, so no child starts selected.
                    long groupId = PreferenceUtils.getLong(this, "configLaunchGroupId", -1);
                    for (RSGroup group : GroupRepository.INSTANCE.getList()) {
                        long key = group.getModel().getPrimaryKey();
                        // The child's value is the group's primary key, and the child whose key
                        // equals the saved id starts selected.
                        addChild(groups, group.getModel().getGroupName(), key, key == groupId);
                    }
                    list.add(groups);
                }
                LocalConfigItemModel devices = new LocalConfigItemModel(getString(R.string.LOCALSETTING_LAUNCH_DEVICE), 2);
                long deviceId = PreferenceUtils.getLong(this, "configLaunchDeviceId", -1);
                for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
                    long key = device.getModel().getPrimaryKey();
                    // Same as for groups: the device's primary key is the value, and the saved
                    // device starts selected.
                    addChild(devices, device.getModel().getDevName(), key, key == deviceId);
                }
                list.add(devices);
                list.add(new LocalConfigItemModel(getString(R.string.LOCALSETTING_LAUNCH_LAST), 3));
                break;
        }
        return list;
    }

    /**
     * Appends a child whose index is its position among its siblings and whose parent index is the
     * parent's own index. For example, the third device gets index 2 and parent index 2.
     */
    private static void addChild(LocalConfigItemModel parent, String title, long value, boolean selected) {
        List<LocalConfigItemModel> children = parent.getmChildItemModel();
        LocalConfigItemModel child = new LocalConfigItemModel(title, children.size(), parent.getIndex(), value);
        child.setIsSelect(selected);
        children.add(child);
        // Set here, so an option becomes a parent only once it has a child; with no groups or no
        // devices, it stays a plain option.
        parent.isParent.set(true);
    }
}
