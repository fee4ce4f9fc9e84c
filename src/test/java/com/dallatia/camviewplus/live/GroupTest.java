/*
 * Drives favourite groups through the live screen's group panel: create, add a channel in the
 * editor, play, rename, delete, and refusal of an empty name. Before each test, GroupRepository's
 * private "groups" field is reset by reflection, so each test reads the groups afresh. openGroups
 * opens the panel from the iv_favor button and finds it in the window. The panel must be found
 * again after the editor closes.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.core.DeviceLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSGroup;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourite groups are created, filled with channels, played, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private LiveSteps live;

    @Before
    public void start() throws Exception {
        live = new LiveSteps();
        // the groups load from the database once a process: load them again, as at a start
        Field groups = GroupRepository.class.getDeclaredField("groups");
        groups.setAccessible(true);
        groups.set(GroupRepository.INSTANCE, null);
    }

    @After
    public void stop() {
        live.stop();
    }

    @Test
    public void aGroupIsCreatedFilledPlayedRenamedAndDeleted() throws Exception {
        live.start();
        GroupChannelView panel = openGroups();
        panel.findViewById(R.id.tv_add_group).performClick();
        LiveSteps.confirm("Yard");
        RecyclerView list = panel.findViewById(R.id.rv_group);
        // One group exists before the new one, so the list has 2 rows. Row 0, the existing group,
        // shows no "right" view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, LiveSteps.row(list, 0).findViewById(R.id.right).getVisibility());

        LiveSteps.row(list, 1).findViewById(R.id.iv_group_edit).performClick();
        LiveSteps.idle();
        EditGroupFragment editor = (EditGroupFragment) live.main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        RecyclerView channels = editor.getView().findViewById(R.id.recycler_group);
        LiveSteps.row(channels, 2).findViewById(R.id.iv_group_favorite).performClick(); // the device's second channel
        // Index 1 is the newly created group; the same object is checked again after the rename.
        RSGroup yard = GroupRepository.INSTANCE.getList().get(1);
        assertEquals(1, yard.getChannelList().size());
        // iv_left leaves the editor.
        editor.getView().findViewById(R.id.iv_left).performClick();
        LiveSteps.idle();

        // The panel is opened and looked up again, since the earlier views do not outlive the
        // editor.
        panel = openGroups();
        list = panel.findViewById(R.id.rv_group);
        LiveSteps.row(list, 1).findViewById(R.id.tv_group_name).performClick();
        waitFor(() -> live.device.getChannelList().get(1).isPreviewPlaying.get());
        // Playing a group of one channel leaves one view in the grid, and only that channel
        // previews.
        assertEquals(1, live.grid().getChildCount());
        assertTrue(live.device.getChannelList().get(1).isPreviewPlaying.get());
        assertFalse(live.device.getChannelList().get(0).isPreviewPlaying.get());

        LiveSteps.row(list, 1).findViewById(R.id.tv_group_name).performLongClick();
        LiveSteps.confirm("Garden");
        // The rename is written into the same RSGroup object.
        assertEquals("Garden", yard.groupName.get());
        LiveSteps.row(list, 1).findViewById(R.id.iv_group_delete).performClick();
        assertEquals(1, GroupRepository.INSTANCE.getList().size());
        // Deleting leaves only the first group, both in the repository and in the list.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aGroupWithoutANameIsRefused() throws Exception {
        live.start();
        GroupChannelView panel = openGroups();
        panel.findViewById(R.id.tv_add_group).performClick();
        LiveSteps.confirm("");
        assertEquals("Enter a group name", LiveSteps.toast());
        // The empty name is refused with a toast, and no group is added.
        assertEquals(1, GroupRepository.INSTANCE.getList().size());
    }

    private GroupChannelView openGroups() {
        live.main.findViewById(R.id.iv_favor).performClick();
        LiveSteps.idle();
        return LiveSteps.find(live.main.getWindow().getDecorView(), GroupChannelView.class);
    }
}
