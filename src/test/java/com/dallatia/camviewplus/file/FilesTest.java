/*
 * Drives the local files screen and the recording player under Robolectric, using real files on
 * disk. The first test writes two pictures into CamViewUtils.imagesDir and opens the "Files" entry
 * of MainActivity. It then checks the listing order, search filtering, the intent handed to
 * SnapShotDisPlayActivity, and select-all deletion through a confirm dialog. The second test
 * builds RecordPlayActivity on one recording and follows its view model and RecordPlayVideoView
 * state through play, pause, seeking and teardown. Clicks and text changes take effect through the
 * main looper, so idle() runs before each assertion that depends on them.
 */
package com.dallatia.camviewplus.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The local file list from the main screen's "Files" entry; playing a local recording, its thumbnails while seeking. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Creates a one-byte file whose name joins its fields with "%^%" and ends in the given channel
     * name and millisecond stamp. The list shows "Gate-" plus the channel, and the viewer title is
     * built from the stamp. The extension is ".mp4" only for CamViewUtils.videoDir and ".jpg"
     * otherwise. mkdirs runs first so the write does not fail on a missing folder.
     */
    private static File file(String dir, String name, long stamp) throws Exception {
        File file = new File(dir, "1%^%Gate%^%2%^%" + name + "%^%" + stamp + (dir.equals(CamViewUtils.videoDir) ? ".mp4" : ".jpg"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }

    @Test
    public void listsSelectsAllDeletesAndOpensSnapshots() throws Exception {
        // the app's folders are static, so they outlive a test: start from none
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(CamViewUtils.videoDir);
        // CH2's stamp is 100000 ms later than CH1's, which lets the listing order be checked
        // below.
        File first = file(CamViewUtils.imagesDir, "CH1", 1700000000000L);
        File second = file(CamViewUtils.imagesDir, "CH2", 1700000100000L);
        // The flag is stored before MainActivity is built, so the activity's setup already sees
        // it.
        PreferenceUtils.setBoolean(ApplicationProvider.getApplicationContext(), "agreePrivacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.main_drawer_list)).performItemClick(null, 3, 3); // "Files"
        idle();
        RecyclerView list = main.findViewById(R.id.file_list);
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out before findViewHolderForAdapterPosition can return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds CH2, the later stamp, so the rows are listed newest first.
        assertEquals("Gate-CH2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // Clicking the second row (CH1) starts the viewer with position 1, the row's index in the
        // shown list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(SnapShotDisPlayActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        // a search leaves CH1 alone in the list: the viewer shows that picture
        ((TextView) main.findViewById(R.id.et_search)).setText("ch1");
        idle();
        // The filter changed the adapter's rows, so a fresh layout is needed before a holder
        // exists at position 0.
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The viewer is built from the intent that was started. Its title is CH1's formatted
        // stamp, so the one-row filtered list reached the viewer, with CH1 at position 0.
        SnapShotDisPlayActivity shown = Robolectric.buildActivity(SnapShotDisPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(TimeUtils.millis2String(1700000000000L), ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        ((TextView) main.findViewById(R.id.et_search)).setText("");
        idle();

        // Delete opens a confirmation dialog; nothing is removed until its confirm button is
        // clicked.
        main.findViewById(R.id.iv_select_all).performClick();
        main.findViewById(R.id.iv_delete).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup actions = dialog.findViewById(R.id.custom_dialog_actions);
        // Buttons are matched by their text against FILE_ALERTOR_CONFORM, so the check does not
        // depend on button order.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (String.valueOf(((TextView) actions.getChildAt(i)).getText()).equals(main.getString(R.string.FILE_ALERTOR_CONFORM))) {
                actions.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Both files are gone from disk, not only from the list.
        assertFalse(first.exists() || second.exists());
    }

    @Test
    public void playsARecordingAndTogglesPause() throws Exception {
        File video = file(CamViewUtils.videoDir, "CH1", 1700000000000L);
        // The name carries the stamp 1700000000000 and the file is last modified 60000 ms later;
        // from these the view model is expected to report 59500.
        video.setLastModified(1700000060000L);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RecordPlayActivity.class).putExtra("filePath", video.getPath());
        ActivityController<RecordPlayActivity> controller = Robolectric.buildActivity(RecordPlayActivity.class, intent).setup();
        RecordPlayActivity activity = controller.get();
        // The video view is the first child of frame_record, and its state text is how the
        // player's state is read.
        RecordPlayVideoView videoView = (RecordPlayVideoView) ((FrameLayout) activity.findViewById(R.id.frame_record)).getChildAt(0);
        // setup() alone starts playback, with state "normal", before any click.
        assertTrue(activity.viewModel.player.isPlaying.get());
        assertEquals("normal", videoView.getStateText().toString());
        assertEquals(59500, activity.viewModel.duration.get());

        // The play/pause button toggles. The first click sets paused and the state "pause"; the
        // second click clears both back to "normal".
        activity.findViewById(R.id.iv_play_pause).performClick();
        idle();
        assertTrue(activity.viewModel.paused.get());
        assertEquals("pause", videoView.getStateText().toString());
        activity.findViewById(R.id.iv_play_pause).performClick();
        idle();
        assertFalse(activity.viewModel.paused.get());
        assertEquals("normal", videoView.getStateText().toString());
        // dragging the seek bar shows the recording's thumbnail at the dragged time
        SeekBar bar = activity.findViewById(R.id.sb_play);
        // The listener is driven as a user drag would drive it: tracking starts, then progress
        // moves to 30000 with fromUser true.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        idle();
        assertNotNull(activity.viewModel.thumbnail.get());
        // The exact bitmap object held by the view model is what iv_thumbnail displays.
        assertSame(activity.viewModel.thumbnail.get(), ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_thumbnail)).getDrawable()).getBitmap());
        // Taking the activity through pause, stop and destroy leaves the video view in state
        // "stopped".
        controller.pause().stop().destroy();
        assertEquals("stopped", videoView.getStateText().toString());
    }

    /**
     * Runs every task queued on the paused main looper, so work posted by clicks, text changes and
     * loaders finishes before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
