/*
 * Binds voice prompt rows for a list: each row gets a spinner for picking an audio entry, start
 * and end times shown as zero-padded fields, and a play icon that follows the row's playing flag.
 * The spinner writes the chosen map key back into the row's item, so edits live in the shared data
 * list rather than in the views. setPlaying keeps at most one row flagged as playing and redraws
 * the whole list. Clicks on the time views, delete icons and play icon are passed on as child
 * clicks for the owner to handle.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.TimeView;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.ChannelSpinnerAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.SpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class VoicePromptsAdapter extends BaseQuickAdapter<VoicePromptsItem, BaseViewHolder> {

    public VoicePromptsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VoicePromptsAdapter(int layoutResId, @Nullable List<VoicePromptsItem> data) {
        super(layoutResId, data);
    }

    public VoicePromptsAdapter(@Nullable List<VoicePromptsItem> data) {
        super(data);
    }

    /**
     * Pads to two digits: 7 gives "07", while 12 stays "12".
     */
    private String addZero(int num) {
        return num >= 10 ? String.valueOf(num) : ("0" + num);
    }

    private void bindSpinner(RSSpinner spinner, final VoicePromptsItem voicePromptsBean) {
        final ChannelSpinnerAdapter spinnerAdapter = new ChannelSpinnerAdapter(R.layout.remote_setting_spinner_channel, R.layout.remote_setting_spinner_channel_list);
        spinner.setAdapter(spinnerAdapter);
        List<SpinnerItem> spinnerItems = new ArrayList<>();
        // Spinner text comes from the map's values in iteration order; the keys are collected
        // below from the same map, so a position in one list matches the same position in the
        // other.
        List<String> values = new ArrayList<>(voicePromptsBean.getAudioMap().values());
        for (int i = 0; i < values.size(); i++) {
            spinnerItems.add(new SpinnerItem(values.get(i), i == voicePromptsBean.getAudioIndex()));
        }

        spinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
        final List<Integer> keys = new ArrayList<>(voicePromptsBean.getAudioMap().keySet());
        // The stored audio index is looked up as a map key: with keys [0, 3, 5] and index 3 the
        // spinner starts at position 1, and an index that is not a key falls back to position 0.
        int curIndex = keys.indexOf(voicePromptsBean.getAudioIndex());

        spinner.setSelection(curIndex == -1 ? 0 : curIndex);
        spinnerAdapter.setNewData(spinnerItems);

        spinnerAdapter.notifyDataSetChanged();
        spinner.setSpinnerEventsListener(new RSSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerOpened(Spinner spin) {
                spinner.setBackgroundResource(R.drawable.spinner_border_bg_selected);
            }

            @Override
            public void onSpinnerClosed(Spinner spin) {
                spinner.setBackgroundResource(R.drawable.spinner_border_bg_normal);
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                spinnerAdapter.setCurSelect(position);
                // Stores the map key, not the position, so picking position 2 with keys [0, 3, 5]
                // saves 5 into the item.
                voicePromptsBean.setAudioIndex(keys.get(position));
                spinnerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final VoicePromptsItem item) {
        RSSpinner spinner = helper.getView(R.id.spinner_voice_type);
        bindSpinner(spinner, item);

        TimeView timeView = helper.getView(R.id.start_time);
        int[] times = item.getStartTime();
        timeView.setTime(addZero(times[0]), addZero(times[1]), addZero(times[2]));
        timeView = helper.getView(R.id.end_time);
        times = item.getEndTime();
        timeView.setTime(addZero(times[0]), addZero(times[1]), addZero(times[2]));

        helper.setImageResource(R.id.iv_play, item.isPlaying() ? R.drawable.ic_playing_voice : R.drawable.ic_play_voice);

        helper.addOnClickListener(R.id.start_time, R.id.end_time, R.id.iv_delete_item, R.id.iv_delete_voice, R.id.iv_play);
    }

    /**
     * Turning playback on marks only the row at position as playing and clears every other row;
     * turning it off clears all rows, whatever position is passed.
     */
    public void setPlaying(int position, boolean playing) {
        if (playing) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(position == i);
            }
        }else{
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
        }
        notifyDataSetChanged();
    }
}
