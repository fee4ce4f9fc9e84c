/*
 * Holds one thumbnail's data as observables that the row layout binds to.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/** One thumbnail of the day: the time it shows, its hour group, the picture file and whether it plays. */
public class ThumbnailItem {
    /**
     * True for the thumbnail at the time played; ThumbnailViewModel keeps at most one item set at
     * a time.
     */
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> durationText = new ObservableField<>();
    /**
     * The "HH:mm:ss" part of the time.
     */
    public final ObservableField<String> clockTime = new ObservableField<>();
    /**
     * The hour of the time as "HH:00", shared by thumbnails in the same hour.
     */
    public final ObservableField<String> hourLabel = new ObservableField<>();
    public final ObservableField<ImageSource> imageSource = new ObservableField<>();
    /** "yyyy-MM-dd HH:mm:ss" of the thumbnail, where playback resumes when it is tapped */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /** Where the picture of a thumbnail comes from: a file written by the device SDK, or none yet. */
    public static class ImageSource {
        /**
         * Null when the device reported no file name; loadImage then shows the placeholder.
         */
        private final String filePath;

        public ImageSource(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
