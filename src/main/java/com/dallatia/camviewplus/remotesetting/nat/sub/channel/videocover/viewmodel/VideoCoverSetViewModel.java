/*
 * Carries one channel's privacy-cover zones between the device's setting beans and an on-screen
 * drawing view. initData reads the device key, channel name and both beans from a Bundle, finds
 * the matching channel, starts the live preview and seeds the view from the beans. setRectPosition
 * runs the other way, writing the view's rectangles back into channelsBean by converting them with
 * the view's relative scale factors. The view and the video view model must both be set before
 * initData, because it calls into each of them.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel;

import android.content.Context;
import android.os.Bundle;

import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverRect;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoItemRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

import java.util.Map;

public class VideoCoverSetViewModel {

    private static final String TAG = "VideoCoverSetViewViewModel";

    private Context context;

    private long devicePrimaryKey;
    private String channel;

    /**
     * Must be set before initData, which sizes the view and fills its rectangles.
     */
    private VideoCoverSetView setView;

    /**
     * Must be set before initData, startPlay or stopPlay, which all call into it without a check.
     */
    private RemoteSettingVideoViewViewModel videoViewModel;

    private RSDevice device;
    private RSChannel rsChannel;

    /**
     * Per-channel limits; here only the first zone's left and top maxima are read, to size the
     * view.
     */
    private VideoCoverChannelsRangeBean rangeBean;
    /**
     * Edited in place by setRectPosition, so a caller reading this field afterwards sees the
     * user's zones.
     */
    public VideoCoverChannelsBean channelsBean;

    public VideoCoverSetViewModel(Context context) {
        this.context = context;
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel viewModel) {
        videoViewModel = viewModel;
    }

    public void setVideoCoverSetView(VideoCoverSetView videoCoverSetView) {
        setView = videoCoverSetView;
    }

    public void startPlay() {
        videoViewModel.startPlay();
    }

    public void stopPlay() {
        videoViewModel.stopPlay();
    }

    /**
     * The Bundle keys must match the ones the sender used; a missing key leaves the matching field
     * null.
     */
    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channel = bundle.getString("Channel");
        rangeBean =
                (VideoCoverChannelsRangeBean) bundle.getSerializable("VideoCoverChannelsRangeBean");
        channelsBean = (VideoCoverChannelsBean)
                bundle.getSerializable("VideoCoverChannelsBean");

        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        // The loop has no break, so if several channels share the name the last one wins; if none
        // match, rsChannel keeps its earlier value.
        for (int i = 0; i < device.getChannelList().size(); i++) {
            if (channel.equals(device.getChannelList()
                    .get(i)
                    .getChannelApiInfo()
                    .getChannel())) {
                rsChannel = device.getChannelList().get(i);
            }
        }

        // The channel is handed over before startPlay so that the preview plays this channel.
        videoViewModel.setRsChannel(rsChannel);
        videoViewModel.startPlay();
        getRectPosition();
    }

    private void getRectPosition() {
        Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap =
                channelsBean.getVideoCoverChannelInfoBeanMap();
        Map<String, VideoCoverChannelInfoItemRangeBean> itemRangeBeanMap =
                rangeBean.getChannelInfo().getVideoCoverChannelInfoItemRangeBeanMap();
        // The template is sized only when the range lists at least one zone; zone 0's left maximum
        // and top maximum become the width and height passed to init.
        if (itemRangeBeanMap.get(channel)
                        .getItems()
                        .getZoneInfo()
                        .getZoneItemsList()
                        .size()
                > 0) {
            float maxTemplateWidth = itemRangeBeanMap.get(channel)
                    .getItems()
                    .getZoneInfo()
                    .getZoneItemsList()
                    .get(0)
                    .getRect()
                    .getRectItems()
                    .getLeft()
                    .getMax();

            float maxTemplateHeight = itemRangeBeanMap.get(channel)
                    .getItems()
                    .getZoneInfo()
                    .getZoneItemsList()
                    .get(0)
                    .getRect()
                    .getRectItems()
                    .getTop()
                    .getMax();
            setView.init(maxTemplateWidth, maxTemplateHeight);
        }
        // initRectMsg gets the zone count first; rectangles are then read by the same index i, so
        // view rectangle i stands for zone i.
        if (videoCoverChannelInfoBeanMap.get(channel).getZoneInfoList() != null) {
            setView.initRectMsg(videoCoverChannelInfoBeanMap.get(channel)
                    .getZoneInfoList()
                    .size());
            for (int i = 0;
                    i
                            < videoCoverChannelInfoBeanMap.get(channel)
                                    .getZoneInfoList()
                                    .size();
                    i++) {
                // Disabled zones are skipped and their view rectangles are left as initRectMsg
                // made them.
                if (videoCoverChannelInfoBeanMap.get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .isZoneEnable()) {
                    VideoCoverRect videoCoverRect = setView.getRectFList().get(i);
                    // Device values are copied unscaled into the relative fields; converting them
                    // to screen pixels is left to the view.
                    videoCoverRect.relativeX = videoCoverChannelInfoBeanMap.get(channel)
                            .getZoneInfoList()
                            .get(i)
                            .getRect()
                            .getLeft();
                    videoCoverRect.relativeY = videoCoverChannelInfoBeanMap.get(channel)
                            .getZoneInfoList()
                            .get(i)
                            .getRect()
                            .getTop();
                    videoCoverRect.relativeWidth = videoCoverChannelInfoBeanMap.get(channel)
                            .getZoneInfoList()
                            .get(i)
                            .getRect()
                            .getWidth();
                    videoCoverRect.relativeHeight = videoCoverChannelInfoBeanMap.get(channel)
                            .getZoneInfoList()
                            .get(i)
                            .getRect()
                            .getHeight();
                }
            }
        }
    }

    /**
     * Each view rectangle i writes back into zone i: a non-empty one enables the zone and stores
     * its edges divided by the view's scale, and an empty one disables it. With scale 2.0, left
     * 101 and right 301, left becomes (int) 50.5 = 50 and width becomes (int) (150.5 - 50) = 100.
     */
    public void setRectPosition() {
        for (int i = 0; i < setView.getRectFList().size(); i++) {
            VideoCoverRect videoCoverRect = setView.getRectFList().get(i);
            if (!videoCoverRect.isEmpty()) {
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .setZoneEnable(true);
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .getRect()
                        .setLeft((int) (videoCoverRect.left / setView.getRelativeScaleX()));
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .getRect()
                        .setTop((int) (videoCoverRect.top / setView.getRelativeScaleY()));
                // Width is right/scale minus the left value already stored, so setLeft must run
                // before this line; the same holds for setTop and height.
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .getRect()
                        .setWidth(
                                (int)
                                        (videoCoverRect.right / setView.getRelativeScaleX()
                                                - channelsBean.getVideoCoverChannelInfoBeanMap()
                                                        .get(channel)
                                                        .getZoneInfoList()
                                                        .get(i)
                                                        .getRect()
                                                        .getLeft()));
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .getRect()
                        .setHeight(
                                (int)
                                        (videoCoverRect.bottom / setView.getRelativeScaleY()
                                                - channelsBean.getVideoCoverChannelInfoBeanMap()
                                                        .get(channel)
                                                        .getZoneInfoList()
                                                        .get(i)
                                                        .getRect()
                                                        .getTop()));
            } else {
                // Only the enable flag is cleared; the zone's old rectangle values stay in the
                // bean.
                channelsBean.getVideoCoverChannelInfoBeanMap()
                        .get(channel)
                        .getZoneInfoList()
                        .get(i)
                        .setZoneEnable(false);
            }
        }
    }

    /**
     * Only the view changes here; the bean follows on the next setRectPosition call.
     */
    public void delete() {
        setView.deleteSelectRect();
    }
}
