/*
 * Parses the reply's key_lists into KeyLists entries, each with a key string and integer seq and
 * iter. KeyList holds the same three keys, all as strings. Equality at every level is field by
 * field, and the list is compared in order.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TransKeyResponseBean implements Serializable {
    @SerializedName("key_lists")
    private List<TransKeyResponseBean.KeyLists> keyLists;

    public List<TransKeyResponseBean.KeyLists> getKeyLists() {
        return keyLists;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransKeyResponseBean that = (TransKeyResponseBean) o;
        return Objects.equals(keyLists, that.keyLists);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyLists);
    }

    public static class KeyList implements Serializable {
        @SerializedName("key")
        private String key;
        /**
         * Here iter and seq are Strings, so Gson keeps a JSON number in its text form.
         */
        @SerializedName("iter")
        private String iter;
        @SerializedName("seq")
        private String seq;

        public String getKey() {
            return key;
        }

        public String getIter() {
            return iter;
        }

        public String getSeq() {
            return seq;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyList that = (KeyList) o;
            return Objects.equals(key, that.key) && Objects.equals(iter, that.iter) && Objects.equals(seq, that.seq);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, iter, seq);
        }
    }

    public static class KeyLists implements Serializable {
        @SerializedName("key")
        private String key;
        /**
         * Integer fields: a missing key leaves null, and a value that is not a whole number within
         * int range makes the whole parse fail.
         */
        @SerializedName("seq")
        private Integer seq;
        @SerializedName("iter")
        private Integer iter;

        public String getKey() {
            return key;
        }

        /**
         * Boxed, so it returns null, not 0, when seq is absent; unboxing that null would throw
         * NullPointerException.
         */
        public Integer getSeq() {
            return seq;
        }

        public Integer getIter() {
            return iter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyLists that = (KeyLists) o;
            return Objects.equals(key, that.key) && Objects.equals(seq, that.seq) && Objects.equals(iter, that.iter);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, seq, iter);
        }
    }
}
