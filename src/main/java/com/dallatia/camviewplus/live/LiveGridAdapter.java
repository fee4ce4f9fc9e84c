/*
 * Maps a paged grid of live video views to the channels they show and drives playback as the grid
 * changes. Two maps share grid positions as keys: channelMap says which channel belongs at each
 * position, and viewModelMap holds the view model that getView registered there. Drops, swaps,
 * inserts, replacements and removals edit channelMap and start or clear the affected view models.
 * A page change clears view models outside the current page's position range and restarts those
 * inside it whose channel differs from channelMap. setShowView derives the page count from the
 * highest occupied position, so gaps between channels still count.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.ChannelMapSorter;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGridAdapter extends RSBaseGridAdapter {
    private static final String LOG_TAG = "q";

    private static final int DEFAULT_PAGE = 0; //默认在第一页

    /**
     * Application context rather than the one passed in; getView uses it to construct new
     * LiveVideoView instances.
     */
    private Context appContext;

    // 保存当前显示页 每个视频所对应的通道
    private Map<Integer, RSChannel> channelMap = new HashMap<>();

    // 保存控件position 和 ViewModel 的对应关系
    private Map<Integer, LiveVideoViewViewModel> viewModelMap = new HashMap<>();

    /**
     * Changes only in selectedViewChanged, and only when a view model is registered at the
     * selected position.
     */
    private int currentPosition = 0;  //当前选中的view
    /**
     * Copied into a view model only at startPlay, so changing it does not affect views that are
     * already playing.
     */
    private boolean useHWDecode;

    /**
     * May be null; every call on it is guarded, and canDispatcherTouchEvent treats null as
     * permission to dispatch.
     */
    private LiveGridListener listener;

    LayoutInflater inflater;

    /**
     * 直播界面网格控件使用的adapter
     *
     * @param context      配置信息context
     * @param dataList     初始化数据
     * @param gridListener 通知界面的接口
     */
    public LiveGridAdapter(Context context, List<RSChannel> dataList, LiveGridListener gridListener) {
        inflater = LayoutInflater.from(context);
        this.appContext = context.getApplicationContext();

        // List index i becomes grid position i, so the initial channels fill positions 0 to size-1
        // with no gaps.
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                channelMap.put(i, dataList.get(i));
            }
        }
        this.listener = gridListener;
    }

    /**
     * Counts pages from the highest occupied position, not the number of channels, so empty slots
     * before it still take space. Example: showView 4, channels at positions 0 and 9 gives 9/4+1 =
     * 3 pages; an empty map gives 1 page.
     */
    private int calculationTotalPageCount() {
        Set<Integer> keySet = channelMap.keySet();

        int maxPosition = 0;
        for (int key : keySet) {
            if (maxPosition < key) {
                maxPosition = key;
            }
        }

        return (maxPosition / getShowView()) + 1;
    }

    /**
     * 当前页是所显示的的视频，其余页均停止播放
     */
    private void closeNoCurrentPageVideo() {

        Set<Map.Entry<Integer, LiveVideoViewViewModel>> entrySet = viewModelMap.entrySet();
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : entrySet) {
            int position = entry.getKey();
            LiveVideoViewViewModel viewViewModel = entry.getValue();
            // The current page covers positions [showView*page, showView*(page+1)); with showView
            // 4 and page 1 that is 4 to 7, so view models at 0 to 3 and 8 upward are cleared.
            // channelMap is left intact, so those channels come back when their page is shown
            // again.
            if (position < getShowView() * mCurrentPageIndex || position >= getShowView() * (mCurrentPageIndex + 1)) {
                stopPlay(viewViewModel);
            }
        }
    }

    /**
     * Keeps only channels whose isOnline flag is set, in the device's own order; a device drop
     * uses this to build the new grid.
     */
    private List<RSChannel> getChannelList(RSDevice device) {
        List<RSChannel> channelList = new ArrayList<>();

        List<RSChannel> rsDeviceChannelItems = device.getChannelList();
        for (RSChannel channel : rsDeviceChannelItems) {
            if (channel.isOnline.get()) {
                channelList.add(channel);
            }
        }

        return channelList;
    }

    /**
     * 根据通道获取控件位置
     *
     * @param channel 查找的通道
     *
     * @return gridview 中对应的位置
     */
    private int getPositionByChannel(RSChannel channel) {
        // Compares by identity, not equals, and scans linearly; returns -1 when the channel is not
        // in the grid.
        Set<Map.Entry<Integer, RSChannel>> entrySet = channelMap.entrySet();
        for (Map.Entry<Integer, RSChannel> entry : entrySet) {
            if (entry.getValue() == channel) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * 根据ViewModel获取控件位置
     *
     * @param viewModel 查找的ViewModel
     *
     * @return gridview 中对应的位置
     */
    private int getPositionByModel(LiveVideoViewViewModel viewModel) {
        // Identity lookup; getView uses the -1 result to spot a view model that has not yet been
        // registered under any position.
        Set<Map.Entry<Integer, LiveVideoViewViewModel>> entrySet = viewModelMap.entrySet();
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : entrySet) {
            int position = entry.getKey();
            if (viewModel == entry.getValue()) {
                return position;
            }
        }
        return -1;
    }

    /**
     * 播放当前页视频
     */
    private void playCurrentPageVideo() {
        // For each view on the current page, compares the channel the view model holds with the
        // channel channelMap assigns to its position. Both null, or the same instance: nothing is
        // done, so a running stream is not restarted. Different: the old one is cleared first.
        Set<Map.Entry<Integer, LiveVideoViewViewModel>> entrySet = viewModelMap.entrySet();
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : entrySet) {
            int position = entry.getKey();
            LiveVideoViewViewModel viewViewModel = entry.getValue();
            if (position < getShowView() * mCurrentPageIndex || position >= getShowView() * (mCurrentPageIndex + 1)) {
                continue;
            }

            RSChannel channel = viewViewModel.getRsChannel();
            RSChannel popChannel = channelMap.get(position);

            if (channel == null) {
                if (popChannel == null) {
                    continue;
                }
            } else {
                if (channel == popChannel) {
                    continue;
                } else {
                    stopPlay(viewViewModel);
                }
            }

            // When channelMap has no channel here, startPlay returns early, so a view whose
            // channel was removed stays cleared.
            startPlay(viewViewModel, popChannel);
        }
    }

    /**
     * 开始播放视频
     *
     * @param viewModel ViewModel
     * @param channel   播放的通道
     */
    private void startPlay(LiveVideoViewViewModel viewModel, RSChannel channel) {
        if (viewModel == null || channel == null) {
            return;
        }
        // The channel and decode flag are set before startPlay so the view model starts with the
        // right inputs.
        viewModel.setRsChannel(channel);
        viewModel.setUseHWDecode(useHWDecode);
        viewModel.startPlay();
    }

    /**
     * 停止播放
     *
     * @param viewModel ViewModel
     */
    private void stopPlay(LiveVideoViewViewModel viewModel) {
        // Only clears the view model; callers remove the channelMap entry themselves when the slot
        // should become empty.
        if (viewModel == null) {
            return;
        }
        viewModel.clear();
    }

    @Override
    public boolean canDispatcherTouchEvent() {
        return listener == null || listener.canDispatchTouchEvent();
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        // Returns false only when a view model exists, holds a channel and shows its sleep icon;
        // every other case allows interception.
        if (viewModel == null || viewModel.getRsChannel() == null || !viewModel.sleepIconVisible.get()) {
            return true;
        }
        return false;
    }

    /**
     * 停止所有播放
     *
     * @param remove 是否清空界面显示通道
     */
    public void cleanAllPlayers(boolean remove) {
        // With remove false the channel assignments survive, so a later page change can restart
        // them through playCurrentPageVideo.
        stopAllPlay();
        if (remove) {
            channelMap.clear();
        }
    }

    @Override
    public boolean closePlayView(int position) {
        // An empty slot is left untouched; otherwise both the channel entry and the view model are
        // cleared. Always returns true.
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel.getRsChannel() == null) {
            return true;
        }
        channelMap.remove(position);
        viewModel.clear();
        return true;
    }

    /**
     * 处理拖拽事件
     *
     * @param position 拖拽事件发生位置
     * @param event    拖拽事件内容，内部存储了需要添加到目标位置的数据
     *
     * @return 执行是否成功
     */
    @Override
    public boolean dragEventProcess(int position, DragEvent event) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        // Only ACTION_DROP does any work; every other drag action returns true unchanged.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ClipData clipData = event.getClipData();
            if (clipData == null) {
                return false;
            }

            ClipDescription description = clipData.getDescription();
            if (description == null) {
                return false;
            }
            // Only the first clip item is read.
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) {
                return false;
            }

            // A "channel" drop needs a registered view model at the drop position; a "device" drop
            // replaces the whole grid and does not.
            if ("channel".equals(description.getLabel())) {
                if (viewModel == null) {
                    return false;
                }
                String channelStr = item.getText().toString();
                // The text must be exactly two comma-separated numbers, device key then channel
                // number; "12,3" becomes device 12, channel 3.
                String[] arr = channelStr.split(",");
                if (arr.length != 2) {
                    return false;
                }

                long deviceId = Long.parseLong(arr[0]);
                long channelNo = Long.parseLong(arr[1]);

                RSChannel channel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelKey(deviceId, channelNo);
                if (channel == null) {
                    return false;
                }
                insertData(position, channel);
            } else if ("device".equals(description.getLabel())) {
                String deviceStr = item.getText().toString();
                long deviceId = Long.parseLong(deviceStr);

                RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceId);
                if (device == null) {
                    return false;
                }

                // A device with no online channel is rejected, leaving the current grid unchanged.
                List<RSChannel> channels = getChannelList(device);
                if (channels.size() <= 0) {
                    return false;
                }
                replaceListData(channels);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 交换两个位置的按钮和相关的视频
     *
     * @param position       源位置
     * @param targetPosition 目标位置
     */
    @Override
    public void exchangeView(int position, int targetPosition) {
        RSChannel channel = channelMap.get(position);
        RSChannel targetChannel = channelMap.get(targetPosition);

        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        LiveVideoViewViewModel targetViewModel = viewModelMap.get(targetPosition);

        // A missing entry becomes a removal rather than a null value, so swapping an occupied slot
        // with an empty one moves the channel instead of duplicating it. Example: channel A at 0
        // and nothing at 5 ends with A at 5 and no entry at 0.
        if (channel != null) {
            channelMap.put(targetPosition, channel);
        } else {
            channelMap.remove(targetPosition);
        }
        if (targetChannel != null) {
            channelMap.put(position, targetChannel);
        } else {
            channelMap.remove(position);
        }

        if (viewModel != null) {
            viewModelMap.put(targetPosition, viewModel);
        } else {
            viewModelMap.remove(targetPosition);
        }

        if (targetViewModel != null) {
            viewModelMap.put(position, targetViewModel);
        } else {
            viewModelMap.remove(position);
        }

        // 交换ViewModel position
        if (viewModel != null) {
            viewModel.setPosition(targetPosition);
        }

        if (targetViewModel != null) {
            targetViewModel.setPosition(position);
        }
    }

    /**
     * The argument is used as a grid position; the result is null for an empty slot.
     */
    public RSChannel getChannel(int channelValue) {
        return channelMap.get(channelValue);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<RSChannel> getPlayChannels() {
        if (channelMap == null || channelMap.size() <= 0) {
            AppLog.e(LOG_TAG, "channel map is null");
            return Collections.emptyList();
        }

        // Positions are dropped from the result, so with channels at 0 and 5 the list has two
        // elements and list index no longer equals grid position.
        Map<Integer, RSChannel> sortedMap = ChannelMapSorter.sortMapByKey(channelMap);

        return new ArrayList<>(sortedMap.values());
    }

    /**
     * Builds one "primaryKey:position;" entry per occupied slot, in HashMap iteration order; a
     * channel with key 7 at position 2 gives "7:2;", and an empty grid gives "".
     */
    public String getStopChannels() {
        StringBuffer stringBuffer = new StringBuffer();

        Set<Map.Entry<Integer, RSChannel>> entrySet = channelMap.entrySet();
        for (Map.Entry<Integer, RSChannel> entry : entrySet) {
            int position = entry.getKey();
            RSChannel channel = entry.getValue();
            if (channel == null) {
                continue;
            }

            stringBuffer.append(channel.getModel().getPrimaryKey())
                    .append(":")
                    .append(position)
                    .append(";");
        }
        return stringBuffer.toString();
    }

    /**
     * 直播页面网格控件适配器获取显示的view
     *
     * @param position positon
     * @param convertView convertView
     * @param parent      parent
     *
     * @return View 显示的View
     */
    @Override
    public View getView(int position, View convertView, ViewParent parent) {
        // A reused convertView is cast to LiveVideoView, so it must be a view this method created.
        LiveVideoViewViewModel viewModel;
        // 新建一个显示控件
        if (convertView == null) {
            LiveVideoView liveVideoView = new LiveVideoView(appContext);
            convertView = liveVideoView;

            viewModel = liveVideoView.getVideoViewModel();
        } else {
            // 从控件中获取viewModel
            viewModel = ((LiveVideoView) convertView).getVideoViewModel();
        }

        // 把viewModel与控件所在的位置0-maxSise保存到数组中
        viewModel.setPosition(position);
        int pos = getPositionByModel(viewModel);
        // A recycled view now reported at a new position: its stale entry is removed and it is
        // re-registered, e.g. a view model found under 3 now at 7 moves from key 3 to key 7. Any
        // view model already under the new key is overwritten.
        if (pos != position) {
            // 控件移动了位置，但数组中储存的还是原来的位置，需要重新排列一遍
            if (pos != -1) {
                viewModelMap.remove(pos);
            }
            viewModelMap.put(position, viewModel);
        }

        return convertView;
    }

    /**
     * 设置位置上的通道
     */
    public void insertData(int position, RSChannel channel) {
        // Does nothing unless a view model is registered at the position.
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel == null) {
            return;
        }

        // 获取需要拖拽上来的通道原来所在的位置
        int dropPosition = getPositionByChannel(channel);
        // A channel already shown elsewhere is taken out of its old slot, and that slot's view
        // model loses its channel reference, so one channel never occupies two positions.
        if (dropPosition != -1) {
            // 找到原来的位置的ViewModel，清空其通道
            LiveVideoViewViewModel dropViewModel = viewModelMap.get(dropPosition);
            channelMap.remove(dropPosition);
            if (dropViewModel != null) {
                dropViewModel.setRsChannel(null);
            }
        }

        RSChannel oldChannel = viewModel.getRsChannel();
        // Only a previewing old channel is stopped here; otherwise its channelMap entry is simply
        // overwritten below.
        if (oldChannel != null && oldChannel.isPreviewPlaying.get()) {
            stopPlay(viewModel);
            channelMap.remove(position);
        }

        // 播放
        startPlay(viewModel, channel);
        // Keyed by the view model's own position, which getView and exchangeView keep equal to its
        // key in viewModelMap.
        channelMap.put(viewModel.getPosition(), channel);
    }

    public boolean isUseHWDecode() {
        return useHWDecode;
    }

    @Override
    public boolean onDoubleTap(int position) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return true;
        }
        // Toggles between one full view and the previous layout: a 4-view grid goes to 1, and 1
        // goes back to getPreShowView(). Empty slots ignore double taps.
        int showView = (getShowView() == 1) ? getPreShowView() : 1;
        setShowView(showView, true, true);
        return true;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RSDeviceEvent event) {
        int eventType = event.getEventType();
        RSDevice device = (RSDevice) event.getObject();
        Object data = event.getData();

        switch (eventType) {
            case 2:
                RSChannel channel = (RSChannel) data;
                removeChannel(channel);
                break;
        }
    }

    @Override
    public void onSingleTap() {
        if (listener != null) {
            listener.onSingleTap();
        }
    }

    @Override
    public void pageIndexChanged(int oldPageIndex, int pageIndex) {
        super.pageIndexChanged(oldPageIndex, pageIndex);

        // 销毁非当前页面的video view
        closeNoCurrentPageVideo();
        // 播放当前page的视频
        playCurrentPageVideo();

        if (listener != null) {
            listener.pageIndexChanged(oldPageIndex, pageIndex);
        }
    }

    public void removeChannel(RSChannel removeChannel) {
        // 查找需要删除的
        int removePos = getPositionByChannel(removeChannel);
        if (removePos == -1) {
            return;
        }

        // 设置播放图标为不播放
        if (removeChannel.isPreviewPlaying.get()) {
            LiveVideoViewViewModel viewModel = viewModelMap.get(removePos);
            if (viewModel == null) {
                return;
            }

            stopPlay(viewModel);
        }
        channelMap.remove(removePos);
    }

    /**
     * 更换显示通道 更换通道会清除原来已经选择的
     *
     * @param rsDeviceChannelItems RSChannel列表
     */
    public void replaceListData(List<RSChannel> rsDeviceChannelItems) {

        // An empty list is ignored, so the current grid is kept.
        if (rsDeviceChannelItems.size() <= 0) {
            return;
        }

        // 智能分屏停止预览
        stopAllPlay();
        // 清除原有界面显示通道
        channelMap.clear();

        // 获取要播放的通道
        for (int j = 0; j < rsDeviceChannelItems.size(); j++) {
            channelMap.put(j, rsDeviceChannelItems.get(j));
        }
        // The layout comes from the channel count, and the page and selection reset to the first,
        // before the page count is recomputed. Passing false for calculatePage keeps page 0
        // instead of recomputing it.
        int showViews = CamViewUtils.getShowView(rsDeviceChannelItems.size());

        mCurrentPageIndex = 0;
        mSelectedPosition = 0;
        setShowView(showViews, false, false);
    }

    public void replaceMapData(Map<Integer, RSChannel> sourceMap) {
        // Adopts the caller's map instance itself, so later changes on either side are shared;
        // nothing is stopped or redrawn here.
        channelMap = sourceMap;
    }

    @Override
    public void selectedViewChanged(int position) {
        super.selectedViewChanged(position);

        // The base class always sees the change, but currentPosition and the listener are updated
        // only when a view model exists there.
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel == null) {
            return;
        }
        currentPosition = position;

        if (listener != null) {
            listener.selectedView(viewModel);
        }
    }

    public void setShowView(int showView, boolean calculatePage, boolean userSelect) {
        LogUtils.e(LOG_TAG, "setShowView:" + showView);
        // 设置显示图片的数量
        super.setmShowView(showView);
        // 获取总页数
        mTotalPageCount = calculationTotalPageCount();
        // 重新设置当前页面
        if (calculatePage) {
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();

        if (null != listener) {
            // The listener gets true when exactly one view is shown.
            listener.onSplitChanged(showView == 1, userSelect);
        }
    }

    public void setUseHWDecode(boolean useHWDecode) {
        // Takes effect on the next startPlay only.
        this.useHWDecode = useHWDecode;
    }

    public void stopAllPlay() {
        // 停止所有播放
        Set<Map.Entry<Integer, LiveVideoViewViewModel>> set = viewModelMap.entrySet();
        for (Map.Entry<Integer, LiveVideoViewViewModel> item : set) {
            item.getValue().clear();
        }
    }

    @Override
    public void willReleaseView(int position) {

    }

    @Override
    public void willShowView(int position) {

    }
}
