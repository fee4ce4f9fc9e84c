/*
 * Port-forwarding row that keeps internal and external port text, a disabled flag for each port
 * and a checked flag. Each is its own LiveData, next to the inherited label value.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

/**
 * Used to configure the number in the port forwarding table
 */
public class PortItem extends MultiItemBase {
    /**
     * Ports are kept as strings; nothing in this class parses or range-checks them.
     */
    private MutableLiveData<String> internalPort = new MutableLiveData<>();
    private MutableLiveData<String> externalPort = new MutableLiveData<>();
    /**
     * Both disabled flags and the checked flag start at false rather than null, so bound views get
     * a defined state from the start.
     */
    private MutableLiveData<Boolean> isInternalPortDisable = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isExternalPortDisable = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isChecked = new MutableLiveData<>(false);

    public PortItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_port_item;
    }

    public MutableLiveData<String> getInternalPort() {
        return internalPort;
    }

    public MutableLiveData<String> getExternalPort() {
        return externalPort;
    }

    public MutableLiveData<Boolean> getIsInternalPortDisable() {
        return isInternalPortDisable;
    }

    public MutableLiveData<Boolean> getIsExternalPortDisable() {
        return isExternalPortDisable;
    }

    public MutableLiveData<Boolean> getIsChecked() {
        return isChecked;
    }
}
