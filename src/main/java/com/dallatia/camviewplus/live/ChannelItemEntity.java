/*
 * Models one channel row in the live device list. It turns the channel's online and
 * preview-playing state into bindable icon, text colour, background and pair-button visibility,
 * and passes clicks to a LiveItemListener. setChannel swaps the channel and recomputes the look.
 * registerPropertyCallback makes any later change to isOnline or isPreviewPlaying rerun
 * setChannelStatus, and unRegisterPropertyCallback detaches it. Switch changes are passed on only
 * after onSwitchTouch has marked a real touch.
 */
package com.dallatia.camviewplus.live;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

public class ChannelItemEntity implements MultiItemEntity {
    private RSChannel channel;

    public final ObservableInt iconResId = new ObservableInt();

    public final ObservableInt textColor = new ObservableInt();
    public final ObservableField<Drawable> background = new ObservableField<>();
    public final ObservableBoolean pairVisible = new ObservableBoolean(false);
    /**
     * Computed by setChannelStatus and handed to channelPairClick; it is a plain field, so the
     * layout cannot bind to it.
     */
    private boolean pairChecked;

    private LiveItemListener itemListener;
    /**
     * One callback instance is kept so it can be removed again, because removal matches by
     * instance.
     */
    private Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    /**
     * With no channel yet, the row starts in the offline look with pairing hidden; background
     * stays null until a channel is set.
     */
    public ChannelItemEntity() {
        setChannelStatus();
    }

    /**
     * Assumes channel is non-null; both callers check before calling.
     */
    private void unRegisterInternal() {
        channel.isPreviewPlaying.removeOnPropertyChangedCallback(propertyCallback);
        channel.isOnline.removeOnPropertyChangedCallback(propertyCallback);
    }

    public void channelClick() {
        if (channel == null) {
            return;
        }

        // Clicks on an offline channel are ignored.
        if (itemListener != null && channel.isOnline.get()) {
            itemListener.channelItemClick(channel.getmDevice(), channel);
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    @Override
    public int getItemType() {
        return DeviceItemEntity.TYPE_CHANNEL;
    }

    /**
     * Sends pairChecked as last computed by setChannelStatus, not a fresh value.
     */
    public void onPairClick() {
        if (itemListener != null)
            itemListener.channelPairClick(channel.getmDevice(), channel, pairChecked);
    }

    /**
     * Set by onSwitchTouch and cleared by the first change that follows it.
     */
    private boolean switchTouched = false;

    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        // Checked changes without a preceding touch, such as those pushed from data binding, are
        // dropped.
        if (switchTouched) {
            switchTouched = false;
            itemListener.channelIoAlarmSwitch(channel, buttonView, isChecked);
            AppLog.error("TAG","onSwitchChange isChecked: "+isChecked);
        }
    }

    public boolean onSwitchTouch(View v, MotionEvent event) {
        switchTouched = true;
        // Returning false leaves the touch unconsumed, so the switch still toggles normally.
        return false;
    }

    public void registerPropertyCallback() {
        if (channel != null) {
            // Removing first stops the same callback being added twice when registration is
            // repeated for one channel.
            unRegisterInternal();
            channel.isPreviewPlaying.addOnPropertyChangedCallback(propertyCallback);
            channel.isOnline.addOnPropertyChangedCallback(propertyCallback);
            setChannelStatus();
        }
    }

    public void setChannel(RSChannel channel) {
        // Callbacks stay on whichever channel they were registered on; this setter does not move
        // them, so callers unregister before and register after a swap.
        if (channel == this.channel) {
            return;
        }

        this.channel = channel;
        setChannelStatus();
    }

    public void setChannelItemInterface(LiveItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Three looks: no channel or offline gives the offline icon and grey text; online and playing
     * gives the playing icon, white text and selected background; online and idle gives the online
     * icon and normal text.
     */
    public void setChannelStatus() {
        if (channel == null) {
            iconResId.set(R.drawable.ic_channel_offline);
            textColor.set(ColorUtils.getColor(R.color.item_offline_text_color));
            pairVisible.set(false);
            return;
        }
        // 在线时
        if (channel.isOnline.get()) {
            if (channel.isPreviewPlaying.get()) {
                iconResId.set(R.drawable.ic_channel_playing);
                textColor.set(ColorUtils.getColor(R.color.white));
                background.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_channel_sel_bg, Utils.getApp().getTheme()));
            } else {
                iconResId.set(R.drawable.ic_channel_online);
                textColor.set(ColorUtils.getColor(R.color.item_text_color));
                background.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_white, Utils.getApp().getTheme()));
            }
            // 离线时
        } else {
            iconResId.set(R.drawable.ic_channel_offline);
            textColor.set(ColorUtils.getColor(R.color.item_offline_text_color));
            background.set(Utils.getApp().getResources().getDrawable(R.drawable.shape_white, Utils.getApp().getTheme()));
        }
        // Station devices with pairing support always show the pair control. It is unchecked if
        // marked unpaired, checked if the channel lacks long power supply, and otherwise checked
        // only for status 0, 2 or 3; for example, status 1 gives unchecked.
        if (channel.getmDevice().isStationDevice() && ProductHolder.config.isSupportDevicePair()) {
            pairVisible.set(true);
            if (channel.isStationDeviceChannelUnPair.get()) {
                pairChecked = false;
            } else {
                if (!channel.isSupportLongPowerSupply()) {
                    pairChecked = true;
                } else {
                    pairChecked = channel.getChannelStatus() == 0 || channel.getChannelStatus() == 2 || channel.getChannelStatus() == 3;
                }
            }
        } else if (channel.getmDevice().isWirelessDevice() && ProductHolder.config.isSupportDevicePair() && !channel.isOnline.get()) {
            // For an offline wireless channel, the control is hidden only when a long-power
            // channel already has a paired status (0, 2 or 3). Status 1 leaves it visible.
            if (channel.isSupportLongPowerSupply()) {
                boolean channelIsPaired = channel.getChannelStatus() == 0 || channel.getChannelStatus() == 2 || channel.getChannelStatus() == 3;
                pairVisible.set(!channelIsPaired);
            } else {
                pairVisible.set(true);
            }
        } else {
            // pairChecked keeps its earlier value in this branch and the wireless one.
            pairVisible.set(false);
        }
    }

    public void unRegisterPropertyCallback() {
        if (channel != null) {
            unRegisterInternal();
        }
    }
}
