/*
 * Gson maps start_time and end_time to the two int arrays, and writeToParcel and CREATOR copy the
 * same arrays in a fixed order. Equality and hashing look at array contents, so two entries built
 * from separate arrays with the same numbers match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One entry of an alarm channel's "voice_prompts_time" list: the period of the day in which the
 * prompt plays, start and end as [hour, minute, second]. The alarm screens hand the list to the
 * voice prompt screen in an Intent, so it is Parcelable, and it keeps what the device sent, so a
 * save sends it back unchanged.
 */
public class VoicePromptsTime implements Serializable, Parcelable {

    /**
     * Reads the arrays back in the order writeToParcel wrote them, start then end; reading them in
     * the other order would swap the two times. Parcel writes a null array as length -1, and
     * createIntArray turns that back into null.
     */
    public static final Creator<VoicePromptsTime> CREATOR = new Creator<VoicePromptsTime>() {
        @Override
        public VoicePromptsTime createFromParcel(Parcel in) {
            VoicePromptsTime time = new VoicePromptsTime();
            time.startTime = in.createIntArray();
            time.endTime = in.createIntArray();
            return time;
        }

        @Override
        public VoicePromptsTime[] newArray(int size) {
            return new VoicePromptsTime[size];
        }
    };

    @SerializedName("start_time")
    private int[] startTime;
    @SerializedName("end_time")
    private int[] endTime;

    public VoicePromptsTime() {
    }

    /**
     * Keeps the given arrays themselves, not copies, so later changes the caller makes to them
     * show up in this entry.
     */
    public VoicePromptsTime(int[] startTime, int[] endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Both getters return the stored array. Writing into it changes equals and hashCode, which
     * matters while the entry sits in a hash-based collection.
     */
    public int[] getStartTime() {
        return startTime;
    }

    public int[] getEndTime() {
        return endTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoicePromptsTime that = (VoicePromptsTime) o;
        return Arrays.equals(startTime, that.startTime) && Arrays.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives 0 for null. Example: start {1} hashes to 32 and end {2} to 33, so
        // the result is 31*32+33 = 1025.
        return 31 * Arrays.hashCode(startTime) + Arrays.hashCode(endTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(startTime);
        dest.writeIntArray(endTime);
    }
}
