/*
 * Builds the request body that wraps a cipher string and a seq number under the
 * base_secondary_authentication key. Both levels have setters only, and Gson reads the private
 * fields when serializing. equals and hashCode compare the nested object by its two fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AutoRebootSecondAuthRequestBean implements Serializable {
    /**
     * The Java field name differs from the JSON key. SerializedName alone decides the emitted
     * name, so renaming the field does not change the JSON.
     */
    @SerializedName("base_secondary_authentication")
    private AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication secondaryAuthentication;

    public void setSecondaryAuthentication(AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication secondaryAuthentication) {
        this.secondaryAuthentication = secondaryAuthentication;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoRebootSecondAuthRequestBean that = (AutoRebootSecondAuthRequestBean) o;
        return Objects.equals(secondaryAuthentication, that.secondaryAuthentication);
    }

    @Override
    public int hashCode() {
        return Objects.hash(secondaryAuthentication);
    }

    public static class BaseSecondaryAuthentication implements Serializable {
        @SerializedName("cipher")
        private String cipher;
        /**
         * Boxed Integer, so an unset seq stays null and, by Gson's default, is omitted instead of
         * written as 0.
         */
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
