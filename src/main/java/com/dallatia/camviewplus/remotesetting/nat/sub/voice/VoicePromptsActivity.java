/*
 * Edits an alarm's voice prompts as list rows, each with a file index and a start and end time,
 * plus a channel entry kept at the same position in mSelects. The device's file list is loaded
 * through the view model into mAudioMap, which every row reads. After a file is deleted, the next
 * file list that arrives re-points the rows by the removed index. Playing asks the view model for
 * a playable address and plays it with one MediaPlayer, one row at a time. OK rebuilds the three
 * extras from the rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The voice prompts of an alarm (extras "Voice Audio", "Voice Channel", "Voice Time", one entry a
 * prompt): each row picks a file of the device's list, plays it, deletes it from the device, sets
 * the period of the day it plays in, or goes. OK hands the prompts back under the same extras.
 */
public class VoicePromptsActivity extends DialogBaseActivity {

    private VoicePromptsViewModel mViewModel;
    private VoicePromptsAdapter mAdapter;
    /** The device's files, index to name, shared by every row. */
    private final Map<Integer, String> mAudioMap = new LinkedHashMap<>();
    /** The "Voice Channel" entry of each row. */
    private final List<Long> mSelects = new ArrayList<>();
    /**
     * The index of the file whose deletion was asked. The next file list applies it once to the
     * rows and then resets it to -1, which means nothing to apply.
     */
    private int mRemovedIndex = -1;
    /**
     * The row whose audio is being requested or played, -1 when none; stopPlaying clears it.
     */
    private int mPlayingPosition = -1;
    private MediaPlayer mMediaPlayer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_voice_prompts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the device or its login info there is nothing to load, so the page closes at
        // once.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null || device.getApiLoginInfo() == null) {
            finish();
            return;
        }
        mViewModel = new ViewModelProvider(this).get(VoicePromptsViewModel.class);
        mViewModel.setRepository(new VoicePromptsRepository(this, device.getApiLoginInfo()));

        List<VoicePromptsItem> items = new ArrayList<>();
        ArrayList<Integer> audio = getIntent().getIntegerArrayListExtra("Voice Audio");
        ArrayList<VoicePromptsTime> times = getIntent().getParcelableArrayListExtra("Voice Time");
        List<Long> selects = SettingUtils.longArray2List(getIntent().getLongArrayExtra("Voice Channel"));
        // Rows stop at the shorter of the audio and time lists, and a missing channel entry
        // defaults to 0, so mSelects keeps one entry per row. Example: 3 audio entries, 2 times
        // and 1 channel give 2 rows with channels [c0, 0].
        for (int i = 0; audio != null && times != null && i < audio.size() && i < times.size(); i++) {
            items.add(new VoicePromptsItem(mAudioMap, audio.get(i), times.get(i).getStartTime(), times.get(i).getEndTime()));
            mSelects.add(selects != null && i < selects.size() ? selects.get(i) : 0L);
        }
        mAdapter = new VoicePromptsAdapter(R.layout.item_voice_prompts, items);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> onRowClick(view.getId(), position));
        ((RecyclerView) findViewById(R.id.voice_recycler_view)).setAdapter(mAdapter);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        findViewById(R.id.save_button).setOnClickListener(v -> returnPrompts());

        mViewModel.getAudioLiveData().observe(this, this::onAudioList);
        mViewModel.getTransformAudioLiveData().observe(this, this::onPlayUrl);
        mViewModel.loadAudioList();
    }

    private void onAudioList(Resource<List<String>> resource) {
        // An unfinished state only shows the progress dialog.
        if (!resource.isFinished()) {
            showProgressDialog();
            return;
        }
        dismissProgressDialog();
        if (!resource.isSucceeded()) {
            SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                @Override
                public void onRefresh() {
                    mViewModel.loadAudioList();
                }

                @Override
                public void onExit() {
                    finish();
                }
            });
            return;
        }
        // The map is refilled in place rather than replaced, because the rows hold this same map.
        mAudioMap.clear();
        List<String> names = resource.getData();
        for (int i = 0; i < names.size(); i++) {
            mAudioMap.put(i, names.get(i));
        }
        // a file the device deleted: its rows fall back to the device's own prompt, later files move up
        for (VoicePromptsItem item : mAdapter.getData()) {
            // Example: with files 0 to 3 and file 2 deleted, rows on 2 go to 0, rows on 3 go to 2,
            // and rows on 0 or 1 stay as they are.
            if (mRemovedIndex >= 0 && item.getAudioIndex() == mRemovedIndex) {
                item.setAudioIndex(0);
            } else if (mRemovedIndex >= 0 && item.getAudioIndex() > mRemovedIndex) {
                item.setAudioIndex(item.getAudioIndex() - 1);
            }
        }
        mRemovedIndex = -1;
        mAdapter.notifyDataSetChanged();
    }

    private void onRowClick(int viewId, int position) {
        VoicePromptsItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        if (viewId == R.id.iv_play) {
            // Tapping the row that is already playing or waiting stops it; any other row takes
            // over, and its address comes back through onPlayUrl.
            if (position == mPlayingPosition) {
                stopPlaying();
            } else {
                mPlayingPosition = position;
                mViewModel.transformAudioData(item.getAudioIndex(), mAudioMap.get(item.getAudioIndex()));
            }
        } else if (viewId == R.id.iv_delete_voice) {
            // Index 0 is never recorded, so no row is remapped for it, though the delete is still
            // asked of the view model.
            mRemovedIndex = item.getAudioIndex() < 1 ? -1 : item.getAudioIndex();
            mViewModel.removeAudio(item.getAudioIndex());
        } else if (viewId == R.id.iv_delete_item) {
            // Playback stops first because the rows after the removed one shift up by one
            // position.
            stopPlaying();
            // mSelects and the rows lose the same position, so they stay parallel.
            mSelects.remove(position);
            mAdapter.remove(position);
        } else if (viewId == R.id.start_time || viewId == R.id.end_time) {
            boolean start = viewId == R.id.start_time;
            int[] time = start ? item.getStartTime() : item.getEndTime();
            new TimePickerDialog(this, (picker, hour, minute) -> {
                // The picker uses 24-hour time, and seconds are set to 0.
                int[] picked = {hour, minute, 0};
                if (start) {
                    item.setStartTime(picked);
                } else {
                    item.setEndTime(picked);
                }
                mAdapter.notifyItemChanged(position);
            }, time[0], time[1], true).show();
        }
    }

    /** Plays the file at the address the device gave for it. */
    private void onPlayUrl(Resource<String> resource) {
        // A result that arrives after playback was stopped, when mPlayingPosition is -1, is
        // dropped.
        if (!resource.isFinished() || mPlayingPosition < 0) {
            return;
        }
        // stopPlaying clears mPlayingPosition, so the row is remembered here and set again once
        // playback starts.
        int position = mPlayingPosition;
        stopPlaying();
        if (!resource.isSucceeded() || resource.getData() == null) {
            ToastUtils.showShort(R.string.LIVE_PLAY_STREAM_FAILED);
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(resource.getData());
        } catch (IOException e) {
            stopPlaying();
            ToastUtils.showShort(R.string.LIVE_PLAY_STREAM_FAILED);
            return;
        }
        // Playback starts only when the async preparation ends, and on completion the player is
        // released and the playing mark is cleared.
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mMediaPlayer.setOnCompletionListener(player -> stopPlaying());
        mMediaPlayer.prepareAsync();
        mPlayingPosition = position;
        mAdapter.setPlaying(position, true);
    }

    private void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPlayingPosition = -1;
        mAdapter.setPlaying(-1, false);
    }

    private void returnPrompts() {
        ArrayList<Integer> audio = new ArrayList<>();
        ArrayList<VoicePromptsTime> times = new ArrayList<>();
        for (VoicePromptsItem item : mAdapter.getData()) {
            audio.add(item.getAudioIndex());
            times.add(new VoicePromptsTime(item.getStartTime(), item.getEndTime()));
        }
        Intent intent = new Intent();
        intent.putIntegerArrayListExtra("Voice Audio", audio);
        intent.putParcelableArrayListExtra("Voice Time", times);
        // Channels go back in row order, matching the audio and time lists.
        intent.putExtra("Voice Channel", SettingUtils.List2longArray(mSelects));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // mAdapter is null when onCreate closed the page early for a missing device, and
        // stopPlaying uses it.
        if (mAdapter != null) {
            stopPlaying();
        }
        super.onDestroy();
    }
}
