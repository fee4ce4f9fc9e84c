/*
 * Models one row of the PTZ preset list: a plain index, plus bindable name, checked, text-selected
 * and clickable flags. Setting any of the bindable values through the setters refreshes bound
 * views. newApi and newBallHeadCamera are plain fields that record the kind of device and do not
 * notify views.
 */
package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * A PTZ preset point in the preset list: its index, its name as shown (indexName) and its state.
 */
public class PtzPresetPointModel {
    private int index;
    /**
     * Starts as an empty string, so getIndexStr returns null only if null was set.
     */
    public final ObservableField<String> indexName = new ObservableField<>("");
    /**
     * Starts false. checked and itemTextSelect have setters but no getters here, so views read
     * them from the public fields.
     */
    public final ObservableBoolean checked = new ObservableBoolean();
    public final ObservableBoolean itemTextSelect = new ObservableBoolean();
    /** Whether the preset can be called, cleared and renamed (on the new API: whether it is set). */
    public final ObservableBoolean clickAble = new ObservableBoolean(true);
    private boolean newApi;
    private boolean newBallHeadCamera;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIndexStr() {
        return indexName.get();
    }

    public void setIndexStr(String indexStr) {
        indexName.set(indexStr);
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    public void setItemTextSelect(boolean itemTextSelect) {
        this.itemTextSelect.set(itemTextSelect);
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble.set(clickAble);
    }

    public boolean isNewApi() {
        return newApi;
    }

    public void setNewApi(boolean newApi) {
        this.newApi = newApi;
    }

    public boolean isNewBallHeadCamera() {
        return newBallHeadCamera;
    }

    public void setNewBallHeadCamera(boolean newBallHeadCamera) {
        this.newBallHeadCamera = newBallHeadCamera;
    }
}
