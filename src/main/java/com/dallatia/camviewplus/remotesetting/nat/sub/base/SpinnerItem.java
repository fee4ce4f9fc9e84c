/*
 * Holds one spinner entry: a label plus two flags, one for the selected highlight and one for the
 * gray disabled text. The item is mutable, so the adapter's selection changes write straight into
 * it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

/**
 * 自定义的spinner下拉框
 */
public class SpinnerItem {
    /**
     * spinner名称
     */
    private String label;
    /**
     * 是否被选中
     */
    private boolean selected;
    /**
     * 是否disable
     */
    private boolean disable;

    /**
     * Both shorter constructors leave disable false, and this one also leaves the item unselected.
     */
    public SpinnerItem(String label) {
        this(label, false);
    }

    public SpinnerItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public SpinnerItem(String label, boolean selected, boolean disable) {
        this.label = label;
        this.selected = selected;
        this.disable = disable;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
