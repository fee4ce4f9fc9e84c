/*
 * Play time is computed from the clock and never read from a decoder. seek fixes a play position
 * together with the wall-clock moment it was set, and now() adds the elapsed wall time scaled by
 * speed, or holds still while paused. switchPlayMode seeks to now() before it changes speed or
 * pause, so time already played at the old speed is kept. getCurrentTimeMillisecond clears
 * isPlaying once the end is reached. capture draws the view into a JPEG. The render and sound
 * methods only set flags.
 */
package com.dallatia.camviewplus.file;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The player of one local recording, shown by RecordPlayVideoView. The file runs from the time in
 * its name to its last write; the play position moves with the clock at the chosen speed, and the
 * view shows the state (frames are not decoded here).
 */
public class VideoViewModel extends BaseObservable {

    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableField<String> playMode = new ObservableField<>("normal");
    public final ObservableBoolean soundOn = new ObservableBoolean(false);
    /** Times are written and read as "yyyy-MM-dd HH:mm:ss" in GMT, like RecordPlayViewModel's. */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final RecordPlayVideoView videoView;
    private boolean renderPaused;
    private long startTime;
    private long endTime;
    /**
     * Together with mark, this anchors the clock: position is valid at wall time mark, and now()
     * extrapolates from there.
     */
    private long position; // play time (ms) at mark
    /**
     * Wall-clock milliseconds at the last seek.
     */
    private long mark;
    private double speed = 1;
    private boolean paused;

    public VideoViewModel(RecordPlayVideoView videoView) {
        this.videoView = videoView;
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /** Start and end of the recording in milliseconds. */
    public long[] getFileTime(String filePath) {
        long start = new FileItemData(filePath).stamp.get();
        // The end is never before the start, so a file last written before its stamp plays with
        // zero length.
        long end = Math.max(start, new File(filePath).lastModified());
        return new long[]{start, end};
    }

    public void startPlay(String filePath) {
        long[] times = getFileTime(filePath);
        startTime = times[0];
        endTime = times[1];
        speed = 1;
        paused = false;
        playMode.set("normal");
        seek(startTime);
        // Playing only starts when the path is an existing regular file; the times are set either
        // way.
        isPlaying.set(new File(filePath).isFile());
    }

    public void stopPlay() {
        isPlaying.set(false);
    }

    public void switchPlayMode(String mode) {
        // Banks the elapsed time at the old speed: with position 1000 and 2000 ms passed at speed
        // 2, position becomes 5000.
        seek(now());
        if (mode.equals("pause")) {
            paused = true;
        } else if (mode.equals("single frame")) {
            // one frame forward, then held
            paused = true;
            // A single-frame step adds 40 ms but never passes the end.
            seek(Math.min(position + 40, endTime));
        } else {
            paused = false;
            speed = speedOf(mode);
        }
        playMode.set(mode);
    }

    private static double speedOf(String mode) {
        if (mode.equals("normal")) {
            return 1;
        }
        // The number before the first space sets the factor, so "4 times faster" gives 4 and "2
        // times slower" gives 0.5. Any mode other than normal must start with an integer followed
        // by a space.
        double times = Integer.parseInt(mode.substring(0, mode.indexOf(' ')));
        return mode.endsWith("faster") ? times : 1 / times;
    }

    /** The play position, or 0 when nothing plays; playback stops at the end of the file. */
    public long getCurrentTimeMillisecond() {
        if (!isPlaying.get()) {
            return 0;
        }
        long now = now();
        // At or past the end, playback stops, so later calls return 0.
        if (now >= endTime) {
            isPlaying.set(false);
            return endTime;
        }
        return now;
    }

    public String getCurrentTime() {
        // Formatted in GMT; when nothing plays, the value is 0, the epoch.
        return timeFormat.format(getCurrentTimeMillisecond());
    }

    public void dragSeekByTime(String time) {
        try {
            long when = timeFormat.parse(time).getTime();
            // The parsed time is clamped into the file's range and playback is unpaused; speed
            // keeps its last value.
            seek(Math.max(startTime, Math.min(when, endTime)));
            paused = false;
            playMode.set("normal");
        } catch (ParseException e) {
            // an unreadable time leaves the position as it is
        }
    }

    /** Saves what the view shows at mediaPath; the path, or null when nothing plays or it fails. */
    public String capture(String mediaPath) {
        // Bitmap.createBitmap needs a positive width and height, so an unlaid-out view yields
        // null.
        if (!isPlaying.get() || videoView.getWidth() <= 0 || videoView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(videoView.getWidth(), videoView.getHeight(), Bitmap.Config.ARGB_8888);
        videoView.draw(new Canvas(bitmap));
        File file = new File(mediaPath);
        // Creates any missing folders of the target path before writing.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return mediaPath;
        } catch (IOException e) {
            return null;
        }
    }

    public RelativeLayout getVideoView() {
        return videoView;
    }

    public void pauseRender() {
        renderPaused = true;
    }

    public void resumeRender() {
        renderPaused = false;
    }

    public void openSound() {
        soundOn.set(true);
    }

    public void closeSound() {
        soundOn.set(false);
    }

    private long now() {
        // Example at speed 0.5: position 3000, with 4000 ms since mark, gives 5000.
        return paused ? position : position + (long) ((System.currentTimeMillis() - mark) * speed);
    }

    private void seek(long time) {
        position = time;
        mark = System.currentTimeMillis();
    }
}
