/*
 * Lists every device in the repository and opens the right settings screen for a tapped one. The
 * adapter reports taps back through DeviceItemClickListener, which this fragment implements;
 * offline devices only get a toast.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingDevAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.menu.RemoteSettingMenuActivity;

/** The device picker of remote settings: a tapped device that is logged in opens its settings menu. */
public class RemoteSettingDevListFragment extends BaseFragment implements DeviceItemClickListener {

    private static final String TAG = "RemoteSettingDevListFragment";

    public static RemoteSettingDevListFragment newInstance() {
        return new RemoteSettingDevListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, returned as the fragment's view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.remote_setting_dev_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RemoteSettingDevAdapter(R.layout.remote_setting_dev_item,
                DeviceRepostiory.INSTANCE.getList(), getContext(), this));
        return recyclerView;
    }

    @Override
    public void onDeviceItemClick(RSDevice device) {
        // Checked first, so only connected devices ever open a settings screen.
        if (!device.isConnected.get()) {
            ToastUtils.showShort(R.string.remote_device_offline);
            return;
        }
        // a device without the HTTP API has the older settings screen
        Intent intent = new Intent(getContext(), device.isNewApi() ? RemoteSettingMenuActivity.class : RemoteSettingActivity.class);
        // RemoteSettingActivity looks the device up by this key and closes if none matches.
        intent.putExtra("DevicePrimaryKey", device.getModel().getPrimaryKey().longValue());
        startActivity(intent);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }
}
