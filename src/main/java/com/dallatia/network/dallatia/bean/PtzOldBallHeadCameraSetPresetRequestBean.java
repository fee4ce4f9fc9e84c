/*
 * Request body for a PTZ command, like the newer variant but with no preset name. cmd names the
 * action on channel, and boxed Integer fields carry speed, focus and zoom values,
 * preset_point_time and the preset number. Fields left unset stay null, and the default Gson does
 * not write them.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PtzOldBallHeadCameraSetPresetRequestBean implements Serializable {
    @SerializedName("channel")
    private String channel;
    @SerializedName("cmd")
    private String cmd;
    @SerializedName("speed")
    private Integer speed;
    @SerializedName("focus_step")
    private Integer focusStep;
    @SerializedName("zoom_step")
    private Integer zoomStep;
    @SerializedName("focus_slider")
    private Integer focusSlider;
    @SerializedName("zoom_slider")
    private Integer zoomSlider;
    @SerializedName("preset_point_time")
    private Integer presetPointTime;
    /**
     * The field is called presetPointIndex but is written under the key "preset_point_no", the
     * same key the newer bean uses for presetPointNo.
     */
    @SerializedName("preset_point_no")
    private Integer presetPointIndex;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setFocusStep(Integer focusStep) {
        this.focusStep = focusStep;
    }

    public void setZoomStep(Integer zoomStep) {
        this.zoomStep = zoomStep;
    }

    public void setFocusSlider(Integer focusSlider) {
        this.focusSlider = focusSlider;
    }

    public void setZoomSlider(Integer zoomSlider) {
        this.zoomSlider = zoomSlider;
    }

    public void setPresetPointTime(Integer presetPointTime) {
        this.presetPointTime = presetPointTime;
    }

    public void setPresetPointIndex(Integer presetPointIndex) {
        this.presetPointIndex = presetPointIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PtzOldBallHeadCameraSetPresetRequestBean that = (PtzOldBallHeadCameraSetPresetRequestBean) o;
        // Equality and hash leave out presetPointIndex, so requests that differ only in preset
        // number compare equal.
        return Objects.equals(channel, that.channel) && Objects.equals(cmd, that.cmd) && Objects.equals(speed, that.speed) && Objects.equals(focusStep, that.focusStep) && Objects.equals(zoomStep, that.zoomStep) && Objects.equals(focusSlider, that.focusSlider) && Objects.equals(zoomSlider, that.zoomSlider) && Objects.equals(presetPointTime, that.presetPointTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel, cmd, speed, focusStep, zoomStep, focusSlider, zoomSlider, presetPointTime);
    }
}
