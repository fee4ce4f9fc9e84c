/*
 * Holds the reply to an e-mail test as Gson reads it. The single test_state value is read-only,
 * and equality and hashing use only that value, so two replies with the same state, or both
 * without one, compare equal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class EmailTestResponse implements Serializable {
    @SerializedName("test_state")
    private String testState;

    public String getTestState() {
        return testState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailTestResponse that = (EmailTestResponse) o;
        return Objects.equals(testState, that.testState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(testState);
    }
}
