/*
 * Carries the audio_list that a remove request returns, as Gson parsed it. getAudioList() gives
 * null when the key is absent, and equality compares the list element by element, in order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VoicePromptsRemoveResponse implements Serializable {
    @SerializedName("audio_list")
    private List<String> audioList;

    public List<String> getAudioList() {
        return audioList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoicePromptsRemoveResponse that = (VoicePromptsRemoveResponse) o;
        return Objects.equals(audioList, that.audioList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(audioList);
    }
}
