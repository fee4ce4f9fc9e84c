/*
 * Describes one saved media file for list display. Each constructor takes a path and parses the
 * file name to fill the observable fields. The name carries the device key, device name, channel
 * key, channel name and a timestamp. The device and channel keys are resolved against
 * DeviceRepostiory.INSTANCE, and when the channel is found, names are read live from it. Otherwise
 * the names written in the file name are used. Video files point to a cover image in
 * CamViewUtils.videoCoverDir, and other files use themselves as their cover.
 */
package com.dallatia.camviewplus.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.io.File;

public class FileItemData extends BaseObservable {

    public final ObservableField<String> fileName = new ObservableField<>();
    public final ObservableField<String> filePath = new ObservableField<>();
    public final ObservableLong devicePKey = new ObservableLong(-1);
    public final ObservableField<String> deviceName = new ObservableField<>();
    public final ObservableLong channelPKey = new ObservableLong(-1);
    public final ObservableField<String> channelName = new ObservableField<>();
    public final ObservableField<String> createDate = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> fileType = new ObservableField<>();
    public final ObservableField<String> coverPath = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableLong stamp = new ObservableLong();
    /**
     * Set only when both the device and the channel from the file name still exist in the
     * repository.
     */
    public final ObservableField<RSChannel> channel = new ObservableField<>();  //RSChannel不一定是Observable的

    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;

    public FileItemData(File file) {
        filePath.set(file.getPath());
        fileName.set(file.getName());
        parseFileName();
    }

    public FileItemData(String file) {
        filePath.set(file);
        fileName.set(new File(file).getName());
        parseFileName();
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal when their file names are equal, even if their paths differ.
        return super.equals(o) || (o instanceof FileItemData && fileName.get().equals(((FileItemData) o).fileName.get()));
    }

    public String getChannelName() {
        if (channel.get() == null) {
            return channelName.get();
        } else {
            return channel.get().getModel().getChannelName();
        }
    }

    public String getDeviceName() {
        if (channel.get() == null) {
            return deviceName.get();
        } else {
            return channel.get().getmDevice().getModel().getDevName();
        }
    }

    public boolean isVideoFile() {
        return "mp4".equals(fileType.get()) || "avi".equals(fileType.get());
    }

    /**
     * Expects a base name of at least five parts joined by "%^%": device key, device name, channel
     * key, channel name, and a millisecond timestamp. For "5%^%Door%^%9%^%Ch1%^%1000.jpg" it gives
     * type jpg, devicePKey 5, channelPKey 9 and stamp 1000. A name without a dot, with fewer
     * parts, or with non-numeric keys throws.
     */
    private void parseFileName() {
        String name = fileName.get().substring(0, fileName.get().lastIndexOf("."));
        String type = fileName.get().substring(fileName.get().lastIndexOf(".") + 1);
        // The limit of 5 keeps any further "%^%" inside the fifth part, which then fails to parse
        // as a long.
        String[] split = name.split("%\\^%", 5);
        fileType.set(type);
        devicePKey.set(Long.parseLong(split[0]));
        channelPKey.set(Long.parseLong(split[2]));
        RSDevice device = deviceRepostiory.getDeviceByPrimaryKey(devicePKey.get());
        if (device == null) {
            //设备都没了，也就不用取channel了
            deviceName.set(split[1]);
            channelName.set(split[3]);
        } else {
            RSChannel tmpChannel = device.getChannelByPrimaryKey(channelPKey.get());
            if (tmpChannel != null) {
                channel.set(tmpChannel);
            } else {
                deviceName.set(split[1]);
                channelName.set(split[3]);
            }
        }
        long stamp1 = Long.parseLong(split[4]);
        String strTime = TimeUtils.millis2String(stamp1);
        this.stamp.set(stamp1);
        createTime.set(strTime);

        // The date is the text before the first space of the formatted time.
        createDate.set(strTime.split(" ")[0]);

        // A video's cover shares its base name: the .jpg is used when it exists, and otherwise the
        // .png path is set without checking that it exists.
        if ("mp4".equals(type) || "avi".equals(type)) {
            String temp = CamViewUtils.videoCoverDir + name + ".jpg";
            if (FileUtils.isFileExists(temp)) {
                coverPath.set(temp);
            } else {
                coverPath.set(CamViewUtils.videoCoverDir + name + ".png");
            }
        } else {
            coverPath.set(filePath.get());
        }

    }
}
