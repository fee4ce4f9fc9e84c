/*
 * A single callback that delivers an integer value from a seek bar.
 */
package com.dallatia.camviewplus.customwidget;

/**
 * Receives the value a seek bar settles on.
 */
public interface IseekBar {

    void onValueChanged(int value);
}
