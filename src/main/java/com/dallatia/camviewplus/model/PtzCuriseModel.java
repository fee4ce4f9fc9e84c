/*
 * Holds a cruise entry's shown name in a bindable field, so setIndexStr updates any bound view.
 * The name starts as an empty string, not null.
 */
package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableField;

/**
 * A PTZ cruise in the cruise list: its name as shown.
 */
public class PtzCuriseModel {
    public final ObservableField<String> indexName = new ObservableField<>("");

    public String getIndexStr() {
        return indexName.get();
    }

    public void setIndexStr(String indexStr) {
        indexName.set(indexStr);
    }
}
