/*
 * Drives a paged grid of RemotePlaybackVideoView cells by reconciling two maps keyed by absolute
 * grid position: what should play there, and which view model getView has bound there. Whenever
 * the page, split or data changes, playCurrentPageVideo stops the models outside the current page
 * and starts or restarts those inside it. Positions count across pages, so with four views per
 * page, position 5 is the second cell of page 1. ThumbnailViewModel is told about split, page,
 * selection and single-tap changes.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.CamViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Grid adapter for remote playback: playbackInfoMap holds what each grid position plays across
 * all pages, viewModelMap the view model bound to each visible position. Only the current page
 * plays; stopping the players keeps the map, so the same playbacks can be started again.
 */
public class PlaybackGridAdapter extends RSBaseGridAdapter {

    private final Context appContext;
    /**
     * Not final: replaceMapData installs the caller's map as it is, so later changes made here
     * also appear in that map.
     */
    private Map<Integer, PlaybackInfo2> playbackInfoMap = new HashMap<>();
    /**
     * Filled only by getView, with one model per key.
     */
    private final Map<Integer, RemotePlaybackVideoViewViewModel> viewModelMap = new HashMap<>();
    private final ThumbnailViewModel listener;
    private boolean alarm;
    /**
     * When set, startPlay passes the flag to each model and, if syncCurrentTime is set, overwrites
     * the playback's current time with it.
     */
    private boolean syncPlay;
    private String syncCurrentTime;

    public PlaybackGridAdapter(Context context, List<PlaybackInfo2> dataList, ThumbnailViewModel listener) {
        this.appContext = context.getApplicationContext();
        for (int i = 0; i < dataList.size(); i++) {
            playbackInfoMap.put(i, dataList.get(i));
        }
        this.listener = listener;
    }

    /**
     * The page count comes from the highest occupied position. For example, keys 0 and 9 with 4
     * views per page give 9/4+1 = 3 pages. An empty map still gives one page.
     */
    private int calculationTotalPageCount() {
        int maxPosition = 0;
        for (int key : playbackInfoMap.keySet()) {
            maxPosition = Math.max(maxPosition, key);
        }
        return (maxPosition / getShowView()) + 1;
    }

    private boolean onCurrentPage(int position) {
        // For example, 4 views on page 1 cover positions 4 to 7.
        return position >= getShowView() * mCurrentPageIndex && position < getShowView() * (mCurrentPageIndex + 1);
    }

    private int getPositionByChannel(RSChannel channel) {
        for (Map.Entry<Integer, PlaybackInfo2> entry : playbackInfoMap.entrySet()) {
            // Identity comparison, so it matches the same RSChannel object, not an equal one.
            if (entry.getValue().getmChannel() == channel) {
                return entry.getKey();
            }
        }
        return -1;
    }

    private int getPositionByModel(RemotePlaybackVideoViewViewModel viewModel) {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : viewModelMap.entrySet()) {
            if (entry.getValue() == viewModel) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * Plays the current page: a view already playing its position's playback goes on, any other
     * view is stopped and started with its position's playback; the other pages are stopped.
     */
    private void playCurrentPageVideo() {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : viewModelMap.entrySet()) {
            RemotePlaybackVideoViewViewModel viewModel = entry.getValue();
            // May be null for an empty cell. A model that had a channel is then stopped, and
            // startPlay does nothing.
            PlaybackInfo2 info = playbackInfoMap.get(entry.getKey());
            if (!onCurrentPage(entry.getKey())) {
                stopPlay(viewModel);
                continue;
            }
            RSChannel channel = viewModel.getRsChannel();
            // A restart is skipped only when the model already holds this exact PlaybackInfo2 and
            // its channel is playing. Flipping back to a page therefore keeps views that are still
            // running.
            if (info != null && channel != null && viewModel.getmRemotePlaybackInfo() == info && channel.isPlaybackPlaying.get()) {
                continue;
            }
            if (channel != null) {
                stopPlay(viewModel);
            }
            startPlay(viewModel, info);
        }
        // The sync time serves this one pass only; later starts use each playback's own time.
        syncCurrentTime = null;
    }

    private void startPlay(RemotePlaybackVideoViewViewModel viewModel, PlaybackInfo2 info) {
        if (viewModel == null || info == null || info.getmChannel() == null) {
            return;
        }
        if (syncPlay && syncCurrentTime != null) {
            // Changes the PlaybackInfo2 stored in the map, so the time carries into later restarts
            // as well.
            info.setmCurrentTime(syncCurrentTime);
        }
        viewModel.setSyncPlay(syncPlay);
        // The channel is set before startPlayBack because stopPlay and the other checks use
        // getRsChannel to tell an occupied view.
        viewModel.setRsChannel(info.getmChannel());
        viewModel.startPlayBack(info, true);
    }

    private void stopPlay(RemotePlaybackVideoViewViewModel viewModel) {
        // A model with no channel has nothing playing, so it is left alone.
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return;
        }
        viewModel.clearPlayback();
    }

    /** Stops every player; the playbacks stay, so {@link #replacePlaybackInfoMap()} starts them again. */
    public void cleanAllPlayers() {
        for (RemotePlaybackVideoViewViewModel viewModel : viewModelMap.values()) {
            stopPlay(viewModel);
        }
    }

    /** Starts the kept playbacks of the current page again. */
    public void replacePlaybackInfoMap() {
        playCurrentPageVideo();
    }

    /** Every playback of the grid plays the day of time from time; the current page starts again. */
    public void setPlayTime(String time) {
        for (Map.Entry<Integer, PlaybackInfo2> entry : playbackInfoMap.entrySet()) {
            PlaybackInfo2 info = entry.getValue();
            // Each entry gets a new object rather than a changed one, so the identity check in
            // playCurrentPageVideo fails and every current-page view restarts after all players
            // are stopped.
            entry.setValue(new PlaybackInfo2(info.getmChannel(), info.getmStreamType(), info.getRecordType(), time));
        }
        cleanAllPlayers();
        playCurrentPageVideo();
    }

    /** The record type of every playback; the views of the current page play it at once. */
    public void setRecordType(int recordType) {
        for (PlaybackInfo2 info : playbackInfoMap.values()) {
            // Changed in place, so views of other pages pick up the type when their page plays,
            // and current-page views switch without a restart.
            info.setRecordType(recordType);
        }
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : viewModelMap.entrySet()) {
            if (onCurrentPage(entry.getKey()) && entry.getValue().getRsChannel() != null) {
                entry.getValue().playbackChangeRecordType(recordType);
            }
        }
    }

    /** Searches the month ("yyyy-MM") on every view of the current page; each reports its day mask. */
    public void startMonthSearch(String date, int recordType) {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : viewModelMap.entrySet()) {
            RemotePlaybackVideoViewViewModel viewModel = entry.getValue();
            PlaybackInfo2 info = viewModel.getmRemotePlaybackInfo();
            // Only current-page views that already hold a playback are searched. The month string
            // is passed through unchanged.
            if (onCurrentPage(entry.getKey()) && info != null) {
                viewModel.searchRecordByMonth(date, info.getmStreamType(), recordType);
            }
        }
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isSyncPlay() {
        return syncPlay;
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
    }

    /** The time the sync-played views start from when the page plays next. */
    public void setSyncCurrentTime(String time) {
        syncCurrentTime = time;
    }

    public int getSelectedPos() {
        return mSelectedPosition;
    }

    /**
     * What each position plays, for the next start: a JSON array of the channel's key, the
     * position, record type, stream and the time played to.
     */
    public String getStopChannelsInfo() {
        JSONArray array = new JSONArray();
        try {
            for (Map.Entry<Integer, PlaybackInfo2> entry : playbackInfoMap.entrySet()) {
                PlaybackInfo2 info = entry.getValue();
                // Empty cells are left out, so the array may be shorter than the grid.
                if (info.getmChannel() == null) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("channelKeyPlayBackInfo", info.getmChannel().getModel().getPrimaryKey());
                object.put("indexPlaybackInfo", entry.getKey());
                object.put("recordTypePlaybackInfo", info.getRecordType());
                object.put("streamTypePlaybackInfo", info.getmStreamType().name());
                object.put("ctimePlaybackInfo", info.getmCurrentTime());
                array.put(object);
            }
        } catch (JSONException e) {
            // On a JSON error, the entries written so far are still returned.
            e.printStackTrace();
        }
        return array.toString();
    }

    /** Plays these playbacks from position 0, in as many views as fit them. */
    public void replaceListData(List<PlaybackInfo2> sourceInfo) {
        // An empty list leaves the grid and its playbacks untouched.
        if (sourceInfo.size() <= 0) {
            return;
        }
        cleanAllPlayers();
        playbackInfoMap.clear();
        for (int i = 0; i < sourceInfo.size(); i++) {
            playbackInfoMap.put(i, sourceInfo.get(i));
        }
        mCurrentPageIndex = 0;
        mSelectedPosition = 0;
        // Passing false keeps the page index that was just set to 0, while the page count is
        // recomputed for the new size and the grid is notified.
        setShowView(CamViewUtils.getShowView(sourceInfo.size()), false);
        selectedViewChanged(mSelectedPosition);
    }

    public void replaceMapData(Map<Integer, PlaybackInfo2> sourceMap) {
        playbackInfoMap = sourceMap;
    }

    /** Plays info in the view at position; the channel leaves the view it played in before. */
    public void insertData(int position, PlaybackInfo2 info) {
        RemotePlaybackVideoViewViewModel viewModel = viewModelMap.get(position);
        // Only a position with a bound view can take the playback; otherwise nothing changes.
        if (viewModel == null) {
            return;
        }
        // A channel plays in at most one cell, so its old cell is removed from the map and stopped
        // first.
        int oldPosition = getPositionByChannel(info.getmChannel());
        if (oldPosition != -1) {
            playbackInfoMap.remove(oldPosition);
            stopPlay(viewModelMap.get(oldPosition));
        }
        stopPlay(viewModel);
        startPlay(viewModel, info);
        // Keyed by the position that getView stored on the model.
        playbackInfoMap.put(viewModel.getPosition(), info);
    }

    public void removeChannel(RSChannel channel) {
        int position = getPositionByChannel(channel);
        if (position == -1) {
            return;
        }
        // A channel whose cell has no bound view is only dropped from the map.
        stopPlay(viewModelMap.get(position));
        playbackInfoMap.remove(position);
    }

    public void setShowView(int showView, boolean calculatePage) {
        super.setmShowView(showView);
        // The page count depends on the split, so it is recomputed on every split change.
        mTotalPageCount = calculationTotalPageCount();
        if (calculatePage) {
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();
        if (listener != null) {
            // Tells the listener whether the grid now shows a single view.
            listener.onSplitChanged(showView == 1);
        }
    }

    /** The views are gone with the grid's; a new grid binds new ones. */
    public void onDestroy() {
        viewModelMap.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewParent parent) {
        if (convertView == null) {
            // A new cell is built with the application context, so it holds no reference to the
            // activity.
            convertView = new RemotePlaybackVideoView(appContext);
        }
        RemotePlaybackVideoViewViewModel viewModel = ((RemotePlaybackVideoView) convertView).getVideoViewModel();
        viewModel.setPosition(position);
        // A recycled view's model may still be keyed at its old position, so it is moved to keep
        // each model under exactly one key. A different model already at the new position is
        // overwritten.
        int oldPosition = getPositionByModel(viewModel);
        if (oldPosition != position) {
            if (oldPosition != -1) {
                viewModelMap.remove(oldPosition);
            }
            viewModelMap.put(position, viewModel);
        }
        return convertView;
    }

    @Override
    public boolean canDispatcherTouchEvent() {
        return true;
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {
        return true;
    }

    @Override
    public boolean closePlayView(int position) {
        // Closing a cell empties it for good; its playback is not kept for restarting.
        stopPlay(viewModelMap.get(position));
        playbackInfoMap.remove(position);
        return true;
    }

    @Override
    public boolean dragEventProcess(int position, DragEvent event) {
        return true;
    }

    @Override
    public void exchangeView(int position, int targetPosition) {
        // Only the playbacks swap and neither player restarts here. If one side was empty, the
        // other position becomes empty.
        PlaybackInfo2 info = playbackInfoMap.remove(position);
        PlaybackInfo2 targetInfo = playbackInfoMap.remove(targetPosition);
        if (info != null) {
            playbackInfoMap.put(targetPosition, info);
        }
        if (targetInfo != null) {
            playbackInfoMap.put(position, targetInfo);
        }
    }

    /** A double tap on a playing view toggles between it alone and the split before. */
    @Override
    public boolean onDoubleTap(int position) {
        RemotePlaybackVideoViewViewModel viewModel = viewModelMap.get(position);
        // Empty cells ignore double taps but still consume them.
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return true;
        }
        // For example, split 4 on a playing cell goes to 1 with the page reset, and a second
        // double tap returns to the split that getPreShowView remembers.
        setShowView(getShowView() == 1 ? getPreShowView() : 1, true);
        return true;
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
        // Each page change reconciles the players so that only the new page plays.
        playCurrentPageVideo();
        if (listener != null) {
            listener.pageIndexChanged(pageIndex, mTotalPageCount);
        }
    }

    @Override
    public void selectedViewChanged(int position) {
        super.selectedViewChanged(position);
        RemotePlaybackVideoViewViewModel viewModel = viewModelMap.get(position);
        // The selection is reported only when the position has a bound view.
        if (viewModel != null && listener != null) {
            listener.selectedView(viewModel);
        }
    }

    @Override
    public void willReleaseView(int position) {
    }

    @Override
    public void willShowView(int position) {
    }
}
