/*
 * Holds a sequence number plus cipher and peer key strings, mapped by Gson to seq, cipher and
 * peer_key and usable with Java serialization.
 */
package com.dallatia.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CipherInfo implements Serializable {
    @SerializedName("seq")
    public int sequence;
    @SerializedName("cipher")
    public String cipher = "";
    @SerializedName("peer_key")
    public String peerKey = "";

    public CipherInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            CipherInfo info = (CipherInfo)obj;
            return this.sequence != info.sequence ? false : (!Objects.equals(this.cipher, info.cipher) ? false : Objects.equals(this.peerKey, info.peerKey));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.cipher, this.sequence, this.peerKey);
    }
}
