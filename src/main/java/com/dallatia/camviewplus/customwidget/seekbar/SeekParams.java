/*
 * Immutable snapshot built inside this package for each progress change; fromUser is false when
 * the change came from code.
 */
package com.dallatia.camviewplus.customwidget.seekbar;

/**
 * The state of an {@link IndicatorSeekBar} while it is moved.
 */
public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
