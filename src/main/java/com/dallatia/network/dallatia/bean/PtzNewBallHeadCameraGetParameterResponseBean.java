/*
 * The outer type has no fields of its own; only PresetPointObj maps data: one preset with its
 * name, add flag and number.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PtzNewBallHeadCameraGetParameterResponseBean implements Serializable {

    public static class PresetPointObj implements Serializable {
        @SerializedName("name")
        private String name;
        @SerializedName("add")
        private Boolean add;
        @SerializedName("no")
        private Integer no;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the boxed Boolean, so it gives null when "add" is missing; using that null
         * directly in a condition would throw NullPointerException.
         */
        public Boolean isAdd() {
            return add;
        }

        public void setAdd(Boolean add) {
            this.add = add;
        }

        public void setNo(Integer no) {
            this.no = no;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PresetPointObj that = (PresetPointObj) o;
            // All three fields take part in equality, and nulls match nulls.
            return Objects.equals(name, that.name) && Objects.equals(add, that.add) && Objects.equals(no, that.no);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, add, no);
        }
    }
}
