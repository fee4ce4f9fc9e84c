/*
 * Wraps a single Token string that Gson writes under the key Token; with Gson's defaults an unset
 * token is left out of the output.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class DallatiaRequestBean {
    @SerializedName("Token")
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
