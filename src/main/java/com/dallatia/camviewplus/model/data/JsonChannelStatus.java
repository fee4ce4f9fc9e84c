/*
 * Maps one channel's status from the device's JSON with Gson, which fills the private fields
 * through their SerializedName keys. There are no setters, so the values stay as parsed.
 */
package com.dallatia.camviewplus.model.data;

import com.google.gson.annotations.SerializedName;

/**
 * A channel's entry of the device's channel status report (MsgRemoteCHStatusReq).
 */
public class JsonChannelStatus {
    /**
     * A bit set read with RSDefine.StreamType and ChannelAbility. For example, bit 1 set means a
     * sub stream, and bit 8 set means PTZ.
     */
    @SerializedName("Abilities")
    private long abilities;
    @SerializedName("AbilitiesEx")
    private long abilitiesEx;
    @SerializedName("u8WirelessIpcType")
    private int u8WirelessIpcType;
    @SerializedName("VLossState")
    private int vLossState;

    public long getAbilities() {
        return abilities;
    }

    public long getAbilitiesEx() {
        return abilitiesEx;
    }

    public int getU8WirelessIpcType() {
        return u8WirelessIpcType;
    }

    public int getVLossState() {
        return vLossState;
    }
}
