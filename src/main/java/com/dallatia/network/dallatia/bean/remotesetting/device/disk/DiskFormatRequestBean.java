/*
 * Builds the request body for formatting one or more drives. It has only setters, so callers fill
 * it and Gson turns it into JSON. Gson leaves out any field that is still null, so only the parts
 * that were set appear in the body. secondary_authentication and base_secondary_authentication are
 * set independently, and nothing here requires one or the other.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DiskFormatRequestBean implements Serializable {
    /**
     * Serialized as a JSON array of drive ids in array order; for example, {1, 2} becomes [1,2].
     * Null elements inside the array are written as JSON null.
     */
    @SerializedName("hdd_id")
    private Integer[] hddId;
    @SerializedName("secondary_authentication")
    private String secondaryAuthentication;
    @SerializedName("hdd_format_type")
    private String hddFormatType;
    @SerializedName("base_secondary_authentication")
    private DiskFormatRequestBean.BaseSecondaryAuthentication baseSecondaryAuthentication;

    public void setHddId(Integer[] hddId) {
        this.hddId = hddId;
    }

    public void setSecondaryAuthentication(String secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    public void setHddFormatType(String hddFormatType) {
        this.hddFormatType = hddFormatType;
    }

    public void setBaseSecondaryAuthentication(DiskFormatRequestBean.BaseSecondaryAuthentication baseSecondaryAuthentication) {
        this.baseSecondaryAuthentication = baseSecondaryAuthentication;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiskFormatRequestBean that = (DiskFormatRequestBean) o;
        return Objects.equals(hddId, that.hddId) && Objects.equals(secondaryAuthentication, that.secondaryAuthentication) && Objects.equals(hddFormatType, that.hddFormatType) && Objects.equals(baseSecondaryAuthentication, that.baseSecondaryAuthentication);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hddId, secondaryAuthentication, hddFormatType, baseSecondaryAuthentication);
    }

    /**
     * Nested object under base_secondary_authentication, with a cipher string and a boxed sequence
     * number. Each is omitted from the JSON while unset.
     */
    public static class BaseSecondaryAuthentication implements Serializable {
        @SerializedName("cipher")
        private String cipher;
        @SerializedName("seq")
        private Integer seq;

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BaseSecondaryAuthentication that = (BaseSecondaryAuthentication) o;
            return Objects.equals(cipher, that.cipher) && Objects.equals(seq, that.seq);
        }

        @Override
        public int hashCode() {
            return Objects.hash(cipher, seq);
        }
    }
}
