/*
 * Holds one choice's value and label, fixed at construction, and a check state that the screen
 * flips in place.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.select;

/**
 * One choice of the multi-select screen: the value returned (key), its label and whether it is
 * checked.
 */
public class SelectItem {
    private final String key;
    private final String label;
    private boolean selected;

    public SelectItem(String key, String label, boolean selected) {
        this.key = key;
        this.label = label;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void onSelected() {
        // Flips the check state, so two taps return it to where it started.
        selected = !selected;
    }
}
