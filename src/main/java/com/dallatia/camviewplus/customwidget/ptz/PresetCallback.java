/*
 * Every action passes the row's own preset model, so the panel knows which preset point is meant.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * What a preset row asks of the PTZ panel: set, call, clear or rename its preset.
 */
public interface PresetCallback {
    void setPoint(PtzPresetPointModel ptzPresetPointModel);

    void callPoint(PtzPresetPointModel ptzPresetPointModel);

    void clearPoint(PtzPresetPointModel ptzPresetPointModel);

    void changePresetPointName(PtzPresetPointModel ptzPresetPointModel);
}
