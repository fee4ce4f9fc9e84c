/*
 * Row whose value is a list of recording-channel beans for choosing channels. Unlike
 * PolicyChannelItem it has no selected flag and only one constructor.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;

import java.util.List;

//可选择的通道
public class RecordChannelItem extends MultiItemBase<List<RecordChannelBean>> {
    public RecordChannelItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_record_channel;
    }
}
