/*
 * A plain mutable holder for one picture row read from the old database: id, device name, channel
 * number, image name and save time, with no checks or conversion.
 */
package com.dallatia.camviewplus.db.transfer.pushrecord;

/**
 * A picture of the old app's database (table of OldImageModelDao).
 */
public class ImageModel {

    /**
     * Boxed so a missing id can be null; channel is an int and defaults to 0.
     */
    private Long id;
    private String deviceName;
    private int channel;
    private String imageName;
    /**
     * Kept as the stored String; it is not parsed here.
     */
    private String saveTime;

    public ImageModel() {
    }

    /**
     * Parameters follow field order; deviceName and imageName are both Strings, so swapping them
     * still compiles.
     */
    public ImageModel(Long id, String deviceName, int channel, String imageName, String saveTime) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.imageName = imageName;
        this.saveTime = saveTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
