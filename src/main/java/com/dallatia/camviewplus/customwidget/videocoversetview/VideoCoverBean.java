/*
 * Serializable holder for a channel's overall cover switch, a count of areas and the list of
 * areas.
 */
package com.dallatia.camviewplus.customwidget.videocoversetview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The cover (privacy mask) parameter of a channel over the SDK (message 509). */
public class VideoCoverBean implements Serializable {
    private int VideoCoverSwitch;
    /**
     * The count is stored apart from the list, and nothing in this class ties it to the list's
     * size.
     */
    private int VideoCoverNum;
    private List<VideoCoverAreaBean> VideoCoverArea = new ArrayList<>();

    public int getVideoCoverSwitch() {
        return VideoCoverSwitch;
    }

    public void setVideoCoverSwitch(int videoCoverSwitch) {
        VideoCoverSwitch = videoCoverSwitch;
    }

    public int getVideoCoverNum() {
        return VideoCoverNum;
    }

    public void setVideoCoverNum(int videoCoverNum) {
        VideoCoverNum = videoCoverNum;
    }

    /**
     * Returns the live list, which starts empty and so is never null. There is no setter, so
     * callers add or remove areas on this list directly.
     */
    public List<VideoCoverAreaBean> getVideoCoverArea() {
        return VideoCoverArea;
    }
}
