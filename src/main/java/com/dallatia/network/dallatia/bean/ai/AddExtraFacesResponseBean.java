/*
 * Response holding the "result" integer list that Gson fills; getResult returns null when the key
 * is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddExtraFacesResponseBean implements Serializable {
    @SerializedName("result")
    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }
}
