/*
 * Row whose value is a list of recording-channel beans, with an extra selected flag that is
 * observed separately from the value.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;

import java.util.List;

public class PolicyChannelItem extends MultiItemBase<List<RecordChannelBean>> {
    /**
     * Created with no value, so getValue returns null until something sets it.
     */
    private final MutableLiveData<Boolean> selected = new MutableLiveData<>();
    public PolicyChannelItem(int id) {
        super(id);
    }

    public PolicyChannelItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_policy_channel_item;
    }

    public MutableLiveData<Boolean> getSelected() {
        return selected;
    }
}
