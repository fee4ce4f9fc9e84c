/*
 * Leaf check box of the face-group branch. It stores no selection of its own: it reads and writes
 * through its parent Level1ItemViewModel, keyed by the channel number from the RSChannel's model.
 * setLevel1ItemViewModel must come before setRsChannel, because setRsChannel refreshes the name
 * and check state and does nothing while the parent is null.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * Third tree level: one channel of a face group (a Level1 item), subscribed while its number is
 * in the group's channel list.
 */
public class Level2ItemViewModel implements MultiItemEntity {
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);
    private Level1ItemViewModel level1ItemViewModel = null;
    private RSChannel rsChannel;

    @Override
    public int getItemType() {
        return 2;
    }

    public void setLevel1ItemViewModel(Level1ItemViewModel level1ItemViewModel) {
        this.level1ItemViewModel = level1ItemViewModel;
    }

    public void setRsChannel(RSChannel rsChannel) {
        this.rsChannel = rsChannel;
        // Refreshes immediately, which is why the parent has to be set first.
        updateObserFiled();
    }

    private void updateObserFiled() {
        ChannelModel channelModel = rsChannel == null ? null : rsChannel.getModel();
        if (channelModel != null && level1ItemViewModel != null) {
            // Selection is read back from the parent rather than cached here, so the box always
            // matches the group's channel list after an update.
            obserSelected.set(level1ItemViewModel.isDallaTiaPushChannelSelected(channelModel.getChannelNO()));
            obserLevelName.set(channelModel.getChannelName());
        }
    }

    public void updateChannelStatus(boolean isCheckedChanged) {
        ChannelModel channelModel = rsChannel == null ? null : rsChannel.getModel();
        // With no channel model or no parent, the call changes nothing, not even the bound check
        // state.
        if (channelModel != null && level1ItemViewModel != null) {
            level1ItemViewModel.selectedChannel(isCheckedChanged, channelModel.getChannelNO());
            updateObserFiled();
        }
    }

    public void onCheckBoxClick(View view) {
        if (view instanceof CheckBox && level1ItemViewModel != null) {
            // The CheckBox has already toggled when the click arrives, so isChecked is the newly
            // wanted state.
            updateChannelStatus(((CheckBox) view).isChecked());
            // the group's and the type's states follow their channels
            level1ItemViewModel.updateLevelSelectedType();
        }
    }
}
