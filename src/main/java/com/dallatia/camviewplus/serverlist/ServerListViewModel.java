/*
 * initData rebuilds both observables from DeviceRepostiory each time it is called. onTextChanged,
 * whose signature matches a text watcher callback, stores the text and calls initData, so the list
 * follows every keystroke. isShowSearchBox is the same object as hasDevices, so setting one sets
 * both.
 */
package com.dallatia.camviewplus.serverlist;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * View model of the device list: the stored devices filtered by the search text (name or address),
 * and whether there are any, which shows the search box.
 */
public class ServerListViewModel {
    public final ObservableField<List<RSDevice>> devices = new ObservableField<>(new ArrayList<>());
    public final ObservableBoolean hasDevices = new ObservableBoolean(false);
    /** The layout binds the search box to this; it follows hasDevices. */
    public final ObservableBoolean isShowSearchBox = hasDevices;
    public final AlarmInfoRepostiory alarmRepository = AlarmInfoRepostiory.INSTANCE;
    private String mSearchText = "";

    public void initData() {
        // Trimmed and lower-cased in the root locale: typing " CAM " gives the key cam, which
        // matches a name like Front Camera.
        String key = mSearchText.trim().toLowerCase(Locale.ROOT);
        List<RSDevice> filtered = new ArrayList<>();
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            String name = device.getModel().getDevName();
            String address = device.getModel().getAddress();
            // An empty key keeps every device; a null name or address never matches a non-empty
            // key.
            if (key.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(key))
                    || (address != null && address.toLowerCase(Locale.ROOT).contains(key))) {
                filtered.add(device);
            }
        }
        // Taken from the whole list, so the search box stays when the filter matches nothing.
        hasDevices.set(!DeviceRepostiory.INSTANCE.getList().isEmpty());
        devices.set(filtered);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mSearchText = s == null ? "" : s.toString();
        initData();
    }
}
