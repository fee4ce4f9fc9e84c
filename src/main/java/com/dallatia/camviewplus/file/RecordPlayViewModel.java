/*
 * Holds the playback screen state for one recording as observable fields and forwards commands to
 * the injected VideoViewModel player. startPlay starts the player, reads the file's start and end
 * times and starts a repeating progress timer. Its ticks go through a main-looper Handler, which
 * sets timeText and progress, the latter measured in milliseconds from startTime. While the seek
 * bar is dragged, progress ticks stop and ThumbnailController is asked for previews that return
 * through playlocal_thumbnails_callback; on release the player seeks. Speed levels -4 to 4 map to
 * player mode strings, and in landscape a five-second timer hides the controls. player, fileItem
 * and snapShotUtil are injected after construction, so playback methods only work after injection.
 */
package com.dallatia.camviewplus.file;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import javax.inject.Inject;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ThumbnailController;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.RxTimer;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.sdkwrapper.callback.LocalThumbnailCallback;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class RecordPlayViewModel extends BaseObservable implements LocalThumbnailCallback {

    /**
     * Static so that the static binding adapter, which has no instance, can read it.
     */
    private static boolean isDragging;
    /**
     * Shared by all instances; the constructor sets it to GMT, so millisecond values are formatted
     * with no local offset.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private Disposable progressTimer; // 进度计时器
    private Disposable layoutTimer; // 播放布局隐藏计时器
    private long startTime; // 文件开始时间(毫秒)
    private long endTime; // 文件结束时间(毫秒)
    /**
     * fastPlay and slowPlay skip 0 and clamp at ±4; only playOrPause and startPlay reset it to 0.
     */
    private int speedLevel; // 播放速度等级（正常播放为0，减速播放为负数，快速播放为正数）

    public ObservableBoolean portrait = new ObservableBoolean();
    public final ObservableBoolean paused = new ObservableBoolean(false);
    public final ObservableBoolean soundOn = new ObservableBoolean(false);
    /**
     * Both are in milliseconds; progress is relative to startTime, so a bar value of 0 means the
     * file start.
     */
    public final ObservableInt progress = new ObservableInt();
    public final ObservableInt duration = new ObservableInt();
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableBoolean controlsVisible = new ObservableBoolean(true);
    public ObservableField<Bitmap> thumbnail = new ObservableField<>();
    private static final int MSG_PROGRESS = 0x01;
    private static final int MSG_RESET_PROGRESS = 0x02;
    private static final int MSG_HIDE_CONTROLS = 0x03;

    private static int phoneYear = 0;
    private static Bitmap defaultThumbnail;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    long cTimeStamp = (long) msg.obj;
                    timeText.set(TimeUtils.millis2String(cTimeStamp, timeFormat));
                    progress.set((int) (cTimeStamp - startTime));
                    break;
                case MSG_RESET_PROGRESS:
                    progress.set(duration.get());
                    break;
                case MSG_HIDE_CONTROLS:
                    controlsVisible.set(false);
                    break;
            }
        }
    };

    private ThumbnailController thumbnailHelper;
    private int bottomBarTop;
    private View finalView;

    @Inject
    public VideoViewModel player;
    @Inject
    String fileItem;
    @Inject
    SnapShotUtil snapShotUtil;

    /**
     * Injected fields are still null here; only the format zone, the thumbnail helper and the
     * sound default are set.
     */
    public RecordPlayViewModel() {
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        thumbnailHelper = new ThumbnailController();
        if (ProductHolder.config.isOpenSoundSwitch()) {
            soundOn.set(true);
        }
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * getFileTime returns {start, end} in milliseconds. Duration is trimmed by 500 ms, so start 0
     * and end 60,000 gives 59,500. The int cast caps duration at about 24.8 days.
     */
    private void setFileTime() {
        long[] times = player.getFileTime(fileItem);
        startTime = times[0];
        endTime = times[1];
        String startTimeText = TimeUtils.millis2String(startTime, timeFormat);
        timeText.set(startTimeText);
        duration.set((int) (endTime - startTime - 500));
    }

    @BindingAdapter("thumbnail")
    public static void setImageViewThumbnail(ImageView imageView, Bitmap bitmap) {
        if (bitmap == null || !isDragging) {
            if (defaultThumbnail == null) {
                defaultThumbnail = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
            }
            bitmap = defaultThumbnail;
        }
        imageView.setImageBitmap(bitmap);
    }

    private void startSbTimer() {
        // Disposes any earlier timer first, so at most one progress timer runs at a time.
        stopSbTimer();
        progressTimer = RxTimer.interval(100, 200, new RxTimer.TickListener() {
            @Override
            public void doNext(long l) {
                updateProgress();
            }
        });
    }

    private void stopSbTimer() {
        dispose(progressTimer);
    }

    private void switchSpeed(int speed) {
        // Levels outside -4 to 4 send no mode but are still logged.
        switch (speed) {
            case -4:
                player.switchPlayMode("16 times slower");
                break;
            case -3:
                player.switchPlayMode("8 times slower");
                break;
            case -2:
                player.switchPlayMode("4 times slower");
                break;
            case -1:
                player.switchPlayMode("2 times slower");
                break;
            case 0:
                player.switchPlayMode("normal");
                break;
            case 1:
                player.switchPlayMode("2 times faster");
                break;
            case 2:
                player.switchPlayMode("4 times faster");
                break;
            case 3:
                player.switchPlayMode("8 times faster");
                break;
            case 4:
                player.switchPlayMode("16 times faster");
                break;
            default:
                break;
        }
        AppLog.e("play_speed", "" + speed);
    }

    private void updateProgress() {
        // Once the player stops, the timer ends itself and the bar is filled. A timestamp of 0 is
        // treated as no reading and skipped.
        if (!player.isPlaying.get()) {
            stopSbTimer();
            Message message = new Message();
            message.what = MSG_RESET_PROGRESS;
            handler.sendMessage(message);
        } else {
            long cTimeStamp = player.getCurrentTimeMillisecond();
            if (cTimeStamp != 0) {
                Message message = new Message();
                message.what = MSG_PROGRESS;
                message.obj = cTimeStamp;
                handler.sendMessage(message);
            } else {
                AppLog.e("cTimeStamp", "error>>>>>>");
            }
        }
    }

    public void capture() {
        // The media path key joins the device key, device name, channel key and channel name
        // parsed from fileItem, separated by "%^%". A null path from player.capture means failure
        // and shows a toast. On success the snapshot animates from the video view's size and
        // window position toward bottomBarTop.
        FileItemData fileItemData = new FileItemData(fileItem);

        String mediaPath = CamViewUtils.getMediaFilePath(fileItemData.devicePKey.get() + "%^%"
                + fileItemData.deviceName.get() + "%^%" + fileItemData
                .channelPKey.get() + "%^%" + fileItemData.channelName.get() + "%^%", "IMAGE");
        String filePath = player.capture(mediaPath);
        if (filePath != null) {
            RelativeLayout videoViewRL = player.getVideoView();
            int width = videoViewRL.getWidth();
            int height = videoViewRL.getHeight();
            int[] videoViewPosition = new int[2];
            videoViewRL.getLocationInWindow(videoViewPosition);
            snapShotUtil.setFilePath(filePath)
                    .setSourceWidth(width)
                    .setSourceHeight(height)
                    .setFinalPosition(bottomBarTop)
                    .setSourcePosition(videoViewPosition)
                    .saveSnapShot();
        } else {
            ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
        }
    }

    public void dragSeekByTime(String dragTime) {
        // Re-applies pause after the seek so that a view marked paused stays paused.
        player.dragSeekByTime(dragTime);
        if (paused.get()) {
            player.switchPlayMode("pause");
            paused.set(true);
        }
    }

    public void fastPlay() {
        // Ignored unless the player is playing. For example, level -1 becomes 0 and is bumped to
        // 1, while level 4 becomes 5 and is clamped to 4. paused is set so that the next
        // playOrPause returns to normal speed.
        if (!player.isPlaying.get()) return;
        speedLevel += 1;
        if (speedLevel == 0) {
            speedLevel = 1;
        }
        if (speedLevel > 4) {
            speedLevel = 4;
        }
        paused.set(true);
        startSbTimer();
        switchSpeed(speedLevel);
    }

    public String getCurrentTime() {
        return player.getCurrentTime();
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user moves update the label and the preview time; programmatic progress updates are
        // ignored.
        if (fromUser) {
            long cTimeStamp = startTime + progress;
            timeText.set(TimeUtils.millis2String(cTimeStamp, timeFormat));

            thumbnailHelper.inputLocalPlaybackTime(cTimeStamp);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress ticks stop so they do not overwrite the drag, and in landscape the hide timer
        // stops so the controls stay visible while previews are requested.
        isDragging = true;
        stopSbTimer();
        if (!portrait.get()) {
            stopLayoutTimer();
        }

        thumbnailHelper.startLocalPlayBackThumbnails(fileItem, this);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar offset is converted to an absolute time string. If playback has ended, startPlay
        // runs first, which resets speedLevel to 0 and the bar before the seek. Otherwise the seek
        // runs and the timers restart. The speed level is re-sent either way, and the preview
        // reverts to the cached default.
        long position = startTime + seekBar.getProgress();
        String seekTime = TimeUtils.millis2String(position, timeFormat);
        if (!player.isPlaying.get()) {
            startPlay();
            player.dragSeekByTime(seekTime);
        } else {
            player.dragSeekByTime(seekTime);
            startSbTimer();
            startLayoutTimer();
            paused.set(false);
        }
        switchSpeed(speedLevel);
        isDragging = false;
        thumbnailHelper.stopLocalPlaybackThumbnails();

        if (defaultThumbnail == null) {
            defaultThumbnail = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
        }
        thumbnail.set(defaultThumbnail);
    }

    public void pausePlay() {
        // No effect if the player is not playing.
        if (player.isPlaying.get()) {
            player.switchPlayMode("pause");
            paused.set(true);
        }
    }

    public void pauseRender() {
        player.pauseRender();
    }

    public void playOrPause() {
        // Starts playback if stopped; otherwise it toggles between pause and normal play, and
        // resuming always resets the speed to level 0.
        if (!player.isPlaying.get()) {
            startPlay();
        } else {
            if (!paused.get()) {
                player.switchPlayMode("pause");
                stopSbTimer();
            } else {
                player.switchPlayMode("normal");
                speedLevel = 0;
                startSbTimer();
            }
            paused.set(!paused.get());
        }
    }

    @Override
    public void playlocal_thumbnails_callback(final byte[] data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                thumbnail.set(ConvertUtils.bytes2Bitmap(data));
            }
        });
    }

    public void resumeRender() {
        player.resumeRender();
    }

    public void setBottomBarTop(int bottomBarTop) {
        this.bottomBarTop = bottomBarTop;
    }

    public void setFinalView(View view) {
        finalView = view;
    }

    public void setPhoneYear(int year) {
        phoneYear = year;
    }

    public void showPlayLayout() {
        // Toggles visibility and restarts the hide countdown only when the controls have just
        // become visible.
        controlsVisible.set(!controlsVisible.get());
        if (controlsVisible.get()) {
            startLayoutTimer();
        }
    }

    public void singleFramePlay() {
        // Marks the view as paused, so the next playOrPause resumes normal play.
        if (!player.isPlaying.get()) return;
        paused.set(true);
        player.switchPlayMode("single frame");
    }

    public void slowPlay() {
        // Mirrors fastPlay downward: 1 becomes 0 and is pushed to -1, and -4 becomes -5 and is
        // clamped to -4.
        if (!player.isPlaying.get()) return;
        speedLevel -= 1;
        if (speedLevel == 0) {
            speedLevel = -1;
        }
        if (speedLevel < -4) {
            speedLevel = -4;
        }
        paused.set(true);
        startSbTimer();
        switchSpeed(speedLevel);
    }

    public void soundOpenOrClose() {
        // Toggles the player's sound, then flips the flag to match.
        if (soundOn.get()) {
            player.closeSound();
        } else {
            player.openSound();
        }
        soundOn.set(!soundOn.get());
    }

    // 启动计时器：5秒后隐藏播放控件

    public void startLayoutTimer() {
        // Disposing the previous timer makes each call restart the full countdown; the tick hides
        // the controls through the main handler.
        stopLayoutTimer();
        layoutTimer = RxTimer.time(5000, new RxTimer.TickListener() {
            @Override
            public void doNext(long l) {
                Message message = new Message();
                message.what = MSG_HIDE_CONTROLS;
                handler.sendMessage(message);
            }
        });
    }

    public void startPlay() {
        // Applies the stored sound choice to the new session, resets the bar and pause state,
        // reloads the file bounds and the start label, then starts progress updates.
        player.startPlay(fileItem);
        if (soundOn.get()) {
            player.openSound();
        } else {
            player.closeSound();
        }
        progress.set(0);
        paused.set(false);
        setFileTime();
        speedLevel = 0;
        startSbTimer();
        if (!portrait.get()) {
            startLayoutTimer();
        }
    }

    public void stopLayoutTimer() {
        dispose(layoutTimer);
    }

    public void stopPlay() {
        // The hide timer is cancelled only in landscape, where it is started.
        stopSbTimer();
        if (!portrait.get()) {
            stopLayoutTimer();
        }
        player.closeSound();
        player.stopPlay();
    }
}
