package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One entry of an alarm channel's "voice_prompts_time" list. The alarm screens hand the list to
 * the voice prompt screen in an Intent, so it is Parcelable; no caller reads a member of it.
 */
public class VoicePromptsTime implements Serializable, Parcelable {

    public static final Creator<VoicePromptsTime> CREATOR = new Creator<VoicePromptsTime>() {
        @Override
        public VoicePromptsTime createFromParcel(Parcel in) {
            return new VoicePromptsTime();
        }

        @Override
        public VoicePromptsTime[] newArray(int size) {
            return new VoicePromptsTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
