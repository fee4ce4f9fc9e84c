/*
 * Holds a voice prompt reply parsed by Gson: an info object with a URL and a list of camera
 * channels, plus a list of audio names. Gson fills the private fields straight from the JSON keys
 * in the annotations. The class offers only getters, so callers read it and never change it
 * through this API. Equality and hashing cover every field and allow nulls.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VoicePromptsBean implements Serializable {
    @SerializedName("info")
    private VoicePromptsBean.Info info;
    @SerializedName("audio_list")
    private List<String> audioList;

    public VoicePromptsBean.Info getInfo() {
        return info;
    }

    public List<String> getAudioList() {
        return audioList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoicePromptsBean that = (VoicePromptsBean) o;
        // Objects.equals allows either side to be null. List.equals counts order, so ["a","b"] and
        // ["b","a"] make two beans unequal.
        return Objects.equals(info, that.info) && Objects.equals(audioList, that.audioList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(info, audioList);
    }

    /**
     * When Java serializes the outer bean it also writes this nested object, so this class must
     * stay Serializable.
     */
    public static class Info implements Serializable {
        @SerializedName("url")
        private String url;
        /** The channels (numbers from 1) whose cameras play the prompts. */
        @SerializedName("ipc_channel_info")
        private List<Integer> ipcChannelInfo;

        public String getUrl() {
            return url;
        }

        public List<Integer> getIpcChannelInfo() {
            return ipcChannelInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Info that = (Info) o;
            return Objects.equals(url, that.url) && Objects.equals(ipcChannelInfo, that.ipcChannelInfo);
        }

        @Override
        public int hashCode() {
            return Objects.hash(url, ipcChannelInfo);
        }
    }
}
