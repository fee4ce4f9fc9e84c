/*
 * Drives the thumbnail screen. start asks ThumbnailController for the played day's thumbnails,
 * with this object as the callback. Each callback moves to the main thread, is parsed from JSON
 * into a ThumbnailItem and is appended to the adapter, with the selection moving along as items
 * arrive. A tap reports the item's time back as the activity result and closes the screen; stop
 * must be called when the screen goes.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.functions.ThumbnailController;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.playback.PlaybackInfo2;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.PlaybackThumbnailCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The thumbnail screen: asks the device for the thumbnails of the played day, shows each one as it
 * comes (the one at the time played marked) and, on a tap, hands its time back to playback.
 */
public class ThumbnailViewModel implements ThumbnailInterface, PlaybackThumbnailCallback {
    private final Activity mActivity;
    private final ThumbnailsListAdapter mAdapter;
    private final ThumbnailController mController = new ThumbnailController();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The time played in milliseconds, set in start and compared against each thumbnail's time.
     */
    private long mCurrentTime;
    /**
     * The item now marked selected, kept so it can be unmarked when a later one takes over.
     */
    private ThumbnailItem mSelectedItem;

    public ThumbnailViewModel(Activity activity) {
        mActivity = activity;
        mAdapter = new ThumbnailsListAdapter(activity, R.layout.thumbnail_item, this);
    }

    public ThumbnailsListAdapter getAdapter() {
        return mAdapter;
    }

    public void start(PlaybackInfo2 playbackInfo, long currentTime) {
        mCurrentTime = currentTime;
        // With no playback the controller is never called. Either that or any result other than
        // rs_success shows the no-video toast and leaves the list empty.
        if (playbackInfo == null || mController.startPlayBackThumbnails(playbackInfo, this, false) != RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.PLAYBACK_THUMBNAIL_NOVIDEO);
        }
    }

    public void stop() {
        mController.stopPlayBackThumbnails();
    }

    @Override
    public void playback_thumbnails_callback(String param) {
        // Posted to the main looper so the adapter and observables are touched only on the main
        // thread, whatever thread the callback comes on.
        mHandler.post(() -> addThumbnail(param));
    }

    private void addThumbnail(String param) {
        try {
            JSONObject object = new JSONObject(param);
            String time = object.getString("time");
            ThumbnailItem item = new ThumbnailItem();
            item.setTime(time);
            // For a "yyyy-MM-dd HH:mm:ss" time, index 11 starts the clock part: substring(11)
            // gives "HH:mm:ss" and substring(11, 13) gives the hour.
            item.clockTime.set(time.substring(11));
            item.hourLabel.set(time.substring(11, 13) + ":00");
            // A missing "file name" leaves the path null, which shows the placeholder.
            item.imageSource.set(new ThumbnailItem.ImageSource(object.optString("file name", null)));
            // the last thumbnail at or before the time played is the one playing
            if (TimeUtils.string2Millis(time) <= mCurrentTime) {
                // Each arrival at or before the time played takes the mark from the previous one,
                // so the mark ends on the last such thumbnail to arrive.
                if (mSelectedItem != null) {
                    mSelectedItem.selected.set(false);
                }
                item.selected.set(true);
                mSelectedItem = item;
            }
            mAdapter.addData(item);
        } catch (JSONException | RuntimeException e) {
            // Bad JSON, a missing "time" or a time too short for the substrings drops only this
            // thumbnail.
            e.printStackTrace();
        }
    }

    @Override
    public void onThumbnailItemClicked(ThumbnailItem item) {
        Intent data = new Intent();
        // Sent back in milliseconds, the same unit as the "currentTime" the screen was given.
        data.putExtra("time", TimeUtils.string2Millis(item.getTime()));
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
