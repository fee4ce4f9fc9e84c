/*
 * Describes one row of a local settings list, which is either a top-level option or a child option
 * under one. The bindable title and isParent fields feed the row's layout through data binding.
 * The plain fields carry position, selection and the stored value. A parent keeps its children in
 * its own list, and a child points back to it by the parent's index.
 */
package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

/**
 * An option of a local setting list (full-window stream, aspect ratio, launch): a parent option
 * may hold child options (e.g. the groups or devices to launch with); value is the child's key.
 */
public class LocalConfigItemModel {
    /**
     * Public and final so that layouts can bind to it directly, and set() on it refreshes any
     * bound view.
     */
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Neither constructor sets this, so whoever builds a parent option must flag it. getIsChild
     * can only tell the children apart.
     */
    public final ObservableBoolean isParent = new ObservableBoolean();
    private int index;
    /**
     * -1 means the option has no parent; only the child constructor stores a real index.
     */
    private int parentIndex = -1;
    private boolean isChild;
    private boolean isSelect;
    private String titleValue;
    /**
     * Stays 0 for a top-level option, because only the child constructor assigns it.
     */
    private long value;
    /**
     * Starts empty and is returned as is by getmChildItemModel, so children are added to this list
     * directly.
     */
    private List<LocalConfigItemModel> mChildItemModel = new ArrayList<>();

    public LocalConfigItemModel(String title, int index) {
        this.title.set(title);
        this.index = index;
    }

    /** A child option of the parent at parentIndex. */
    public LocalConfigItemModel(String title, int index, int parentIndex, long value) {
        // Runs the base constructor first, so the title and index are set the same way for both
        // kinds of option.
        this(title, index);
        this.parentIndex = parentIndex;
        this.value = value;
        this.isChild = true;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public boolean getIsChild() {
        return isChild;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getTitleValue() {
        return titleValue;
    }

    public void setTitleValue(String titleValue) {
        this.titleValue = titleValue;
    }

    public long getValue() {
        return value;
    }

    /** The child options; a parent option also has isParent set. */
    public List<LocalConfigItemModel> getmChildItemModel() {
        return mChildItemModel;
    }
}
