/*
 * Gson fills this from a group's alarm-out JSON: "local" becomes the list of output names and
 * "ipc" a list of IpcBean entries, each giving a camera channel and its output count.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The alarm outputs a recorder's face group can trigger in "AI alarm out normal" mode: the
 * recorder's own outputs by name, and the outputs of each IP camera.
 */
public class AlarmOut {
    @SerializedName("local")
    private List<String> local;
    @SerializedName("ipc")
    private List<IpcBean> ipc;

    public List<String> getLocal() {
        return local;
    }

    public List<IpcBean> getIpc() {
        return ipc;
    }

    public static class IpcBean {
        @SerializedName("channel")
        private int channel;
        @SerializedName("alarm_out_cnt")
        private int alarmOutCnt;

        public int getChannel() {
            return channel;
        }

        /**
         * A count, not a bit mask: 2 means the camera on this channel has two outputs.
         */
        public int getAlarmOutCnt() {
            return alarmOutCnt;
        }
    }
}
