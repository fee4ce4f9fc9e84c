/*
 * Label with a mutable selected flag. The no-argument constructor leaves the label null and
 * selection false, and the label-only constructor also starts unselected.
 */
package com.dallatia.camviewplus.remotesetting.hdd;

public class SelectItem {
    private String label;
    private boolean selected;

    public SelectItem() {

    }

    public SelectItem(String label) {
        this(label, false);
    }

    public SelectItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
