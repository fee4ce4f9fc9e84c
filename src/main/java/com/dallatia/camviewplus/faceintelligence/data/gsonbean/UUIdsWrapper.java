/*
 * A plain holder for either a Long list or a String list of ids, with typeString telling which one
 * applies; nothing here keeps the two lists in step.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import java.util.List;

/**
 * The snapshots to fetch by id: numeric uuids, or string uuids when the device names them so.
 */
public class UUIdsWrapper {
    /**
     * False until setTypeString is called.
     */
    private boolean typeString;
    private List<Long> uUIds;
    private List<String> sUUIds;

    public boolean isTypeString() {
        return typeString;
    }

    public void setTypeString(boolean typeString) {
        this.typeString = typeString;
    }

    public List<Long> getUUIds() {
        return uUIds;
    }

    public void setUUIds(List<Long> uUIds) {
        this.uUIds = uUIds;
    }

    public List<String> getSUUIds() {
        return sUUIds;
    }

    public void setSUUIds(List<String> sUUIds) {
        this.sUUIds = sUUIds;
    }
}
