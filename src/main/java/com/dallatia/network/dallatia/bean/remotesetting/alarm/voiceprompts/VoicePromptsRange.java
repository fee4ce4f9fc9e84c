/*
 * Describes the choices a device offers for downloading voice prompts: a download_mode object
 * whose items are a list of strings. Gson builds both levels from the JSON. Callers read them
 * through getDownloadMode().getItems(), and either step is null if its key was missing.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VoicePromptsRange implements Serializable {
    @SerializedName("download_mode")
    private VoicePromptsRange.DownloadMode downloadMode;

    public VoicePromptsRange.DownloadMode getDownloadMode() {
        return downloadMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses getClass() rather than instanceof, a subclass instance is never equal
        // to a plain range.
        if (o == null || getClass() != o.getClass()) return false;
        VoicePromptsRange that = (VoicePromptsRange) o;
        return Objects.equals(downloadMode, that.downloadMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(downloadMode);
    }

    public static class DownloadMode implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DownloadMode that = (DownloadMode) o;
            // The item lists are compared in order, so the same modes listed in another order
            // count as a different range.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
