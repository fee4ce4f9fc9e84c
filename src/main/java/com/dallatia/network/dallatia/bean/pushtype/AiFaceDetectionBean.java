/*
 * Push-type bean listing face groups under the Group key; each group has a Name and a Channel
 * integer list. Callers can add groups to the initial list or replace the list with setGroup,
 * which stores the list as given.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Group starts as an empty list so a freshly built bean serializes Group as an empty array rather
 * than omitting it.
 */
public class AiFaceDetectionBean {
    @SerializedName("Group")
    public List<GroupBean> group = new ArrayList<>();

    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    /**
     * No no-argument constructor, so Gson builds instances without running this constructor when
     * deserializing.
     */
    public static class GroupBean {
        @SerializedName("Name")
        public String name;
        @SerializedName("Channel")
        public List<Integer> channel;

        /**
         * Both arguments are stored by reference, so the channel list stays shared with the
         * caller.
         */
        public GroupBean(String name, List<Integer> channel) {
            this.name = name;
            this.channel = channel;
        }
    }
}
