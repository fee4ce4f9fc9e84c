/*
 * Gson model for a disk-format progress report. It maps the capitalized JSON keys "HddNO",
 * "Process" and "State" onto plain int fields with getters and setters, and any key absent from
 * the JSON leaves its field at 0.
 */
package com.dallatia.camviewplus.remotesetting.hdd;

import com.google.gson.annotations.SerializedName;

public class HddFormatProgress {
    @SerializedName("HddNO")
    private int hddNO;
    @SerializedName("Process")
    private int process;
    @SerializedName("State")
    private int state;

    public int getHddNO() {
        return hddNO;
    }

    public void setHddNO(int hddNO) {
        this.hddNO = hddNO;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
