/*
 * Holds one row of a multi-type settings list: a fixed id, an optional drawable icon, a label and
 * a value of type T. Subclasses supply getItemType, which the adapter library's MultiItemEntity
 * uses to choose the row layout.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.entity;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MenuItem2<T> implements MultiItemEntity {
    /**
     * Final, so a row keeps its id for its whole life, while the icon and the value can still be
     * changed through the setters.
     */
    private final int id;
    @DrawableRes
    private int icon;
    private String labelText;
    private T value;

    public MenuItem2(int id, @DrawableRes int icon, String labelText, T value) {
        this.id = id;
        this.icon = icon;
        this.labelText = labelText;
        this.value = value;
    }

    /**
     * Leaves value null until setValue is called.
     */
    public MenuItem2(int id, @DrawableRes int icon, String labelText) {
        this.id = id;
        this.icon = icon;
        this.labelText = labelText;
    }

    /**
     * Leaves icon at 0 and value null.
     */
    public MenuItem2(int id, String labelText) {
        this.id = id;
        this.labelText = labelText;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getLabelText() {
        return labelText;
    }

    public T getValue() {
        return value;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
