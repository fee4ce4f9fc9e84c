/*
 * Selectable option with a label, a selected flag and an enable flag, all mutable. The label-only
 * constructor creates an option that starts unselected and enabled, so only disabled or
 * preselected options need the three-argument form.
 */
package com.dallatia.camviewplus.remotesetting.hdd;

public class OptionItem {
    private String label;
    private boolean selected;
    private boolean enable;

    public OptionItem(String label) {
        this(label, false, true);
    }

    public OptionItem(String label, boolean selected, boolean enable) {
        this.label = label;
        this.selected = selected;
        this.enable = enable;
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

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
