/*
 * Ties a playback-tree channel row to its RSChannel. Clicks go to the DeviceItemListener together
 * with the channel's device. While the row is registered, a callback on the channel's
 * isPlaybackPlaying copies its value into checked for data binding. setChannel must be called
 * before registering, because both register and unregister read channel, and each register should
 * be paired with an unregister.
 */
package com.dallatia.camviewplus.playback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.PlaybackDevExpandableAdapter;
import com.dallatia.camviewplus.live.DeviceItemListener;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * A channel row of the playback device tree: a tap plays the channel in the selected view; while
 * registered, checked follows whether the channel is being played.
 */
public class ChannelItem implements MultiItemEntity {
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private RSChannel channel;
    private DeviceItemListener channelItemInterface;

    /**
     * Kept as a field so that the same instance can be removed in unRegisterPropertyCallback. It
     * reads channel at the moment of each change.
     */
    private final Observable.OnPropertyChangedCallback playingCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            checked.set(channel.isPlaybackPlaying.get());
        }
    };

    public RSChannel getChannel() {
        return channel;
    }

    public void setChannel(RSChannel channel) {
        this.channel = channel;
    }

    public void setChannelItemInterface(DeviceItemListener channelItemInterface) {
        this.channelItemInterface = channelItemInterface;
    }

    public void registerPropertyCallback() {
        // Syncs once up front, because the callback fires only on later changes.
        checked.set(channel.isPlaybackPlaying.get());
        channel.isPlaybackPlaying.addOnPropertyChangedCallback(playingCallback);
    }

    public void unRegisterPropertyCallback() {
        channel.isPlaybackPlaying.removeOnPropertyChangedCallback(playingCallback);
    }

    public void onChannelClicked() {
        if (channelItemInterface != null) {
            channelItemInterface.channelItemClick(channel.getmDevice(), channel);
        }
    }

    @Override
    public int getItemType() {
        return PlaybackDevExpandableAdapter.ITEM_TYPE_CHANNEL;
    }
}
