/*
 * Receives the events IndicatorSeekBar forwards from its platform listener; onSeeking also fires
 * for changes made in code.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * Follows an {@link IndicatorSeekBar}: each move, and the start and end of a drag.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
