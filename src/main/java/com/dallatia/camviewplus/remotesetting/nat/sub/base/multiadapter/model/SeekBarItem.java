/*
 * Slider row whose progress, minimum and maximum are each kept in their own LiveData.
 * setSeekParams fills all three, and onProgressChanged copies the user's moves back into progress.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

/**
 * Seekbar to be displayed in the form
 */
public class SeekBarItem extends MultiItemBase<SeekBarItem> {
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressMin = new SingleLiveEvent<>();
    private final MutableLiveData<Integer> progressMax = new SingleLiveEvent<>();

    public SeekBarItem(int id, String labelText) {
        super(id, labelText);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_seekbar_item;
    }

    public MutableLiveData<Integer> getProgressMin() {
        return progressMin;
    }

    public MutableLiveData<Integer> getProgressMax() {
        return progressMax;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * The range is stored before the value, so by the time progress changes its min and max are
     * already in place.
     */
    public void setSeekParams(int min, int max, int value) {
        progressMin.setValue(min);
        progressMax.setValue(max);
        progress.setValue(value);
    }

    /**
     * Matches SeekBar.OnSeekBarChangeListener.onProgressChanged, where b is the fromUser flag.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Trigger a Seekbar value update event only for user actions
        if (b) {
            getProgress().setValue(progress);
        }
    }
}
