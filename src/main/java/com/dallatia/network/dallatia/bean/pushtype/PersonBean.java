/*
 * Gson maps the Channel array onto a public integer list, which callers access directly.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channel list for this push type; null when the JSON omits the Channel key.
 */
public class PersonBean {
    @SerializedName("Channel")
    public List<Integer> channel;
}
