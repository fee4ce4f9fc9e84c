/*
 * Start and stop actions that a cruise row forwards to the PTZ panel.
 */
package com.dallatia.camviewplus.customwidget.ptz;

/**
 * What a cruise row asks of the PTZ panel.
 */
public interface CruiseCallback {
    void startCruise();

    void stopCruise();
}
