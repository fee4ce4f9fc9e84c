/*
 * Holds a channel name and a selected flag for RecordChannelAdapter, which reads the flag as the
 * row's enabled state.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

public class RecordChannelBean {

    public static final String BEAN_TAG = "RecordChannelBean";

    private String name;
    private boolean selected;

    /**
     * The selected flag keeps Java's default of false here.
     */
    public RecordChannelBean(String name) {
        this.name = name;
    }

    public RecordChannelBean(String name, boolean selected) {
        this.selected = selected;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean enable) {
        this.selected = enable;
    }
}
