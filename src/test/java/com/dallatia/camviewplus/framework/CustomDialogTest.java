/*
 * Builds CustomDialog from its message and edit-text builders on an activity and clicks the
 * generated buttons directly. The first test checks button placement, the index passed to each
 * action, and that only an action calling dismiss closes the dialog. The second test shows that
 * the builder's EditText is the one inside the shown dialog, so text set on it before show() is
 * what an action reads.
 */
package com.dallatia.camviewplus.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialog's buttons: the left action comes first, each button calls its own action with the
 * dialog and its index, and an input filled before showing is what the action reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    private Activity newActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialogs are built from this activity, so AppTheme is set before any builder inflates
        // views with it.
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void buttonsCallTheirActions() {
        List<String> calls = new ArrayList<>();
        CustomDialog dialog = new CustomDialog.MessageDialogBuilder(newActivity())
                .setTitle("Delete")
                .setMessage("Delete the device?")
                .addAction(0, "OK", 0, (d, index) -> {
                    calls.add("ok " + index);
                    d.dismiss();
                })
                .setLeftAction(0, "Cancel", 2, (d, index) -> calls.add("cancel " + index))
                .show();
        assertTrue(dialog.isShowing());
        assertEquals("Delete the device?",
                ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        LinearLayout actions = dialog.findViewById(R.id.custom_dialog_actions);
        // The left action's button comes first, although addAction was called earlier. The index
        // each action receives is the button's position in the row (Cancel 0, OK 1), not the first
        // argument given to the builder.
        assertEquals("Cancel", ((Button) actions.getChildAt(0)).getText().toString());

        // Cancel's action does not dismiss, so the dialog stays open; OK's action calls dismiss.
        actions.getChildAt(0).performClick();
        assertTrue(dialog.isShowing());
        actions.getChildAt(1).performClick();

        assertEquals(List.of("cancel 0", "ok 1"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionReadsTheInput() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(newActivity());
        List<String> names = new ArrayList<>();
        builder.setTitle("Name").addAction(0, "OK", 0,
                (d, index) -> names.add(builder.getEditText().getText().toString()));
        builder.getEditText().setText("Front door");
        CustomDialog dialog = builder.show();

        // assertSame shows that the dialog holds the builder's own EditText.
        assertSame(builder.getEditText(), dialog.findViewById(R.id.custom_dialog_edit));
        // The OK button is reached through getPositiveAction(), which returns the actions added to
        // the builder.
        builder.getPositiveAction().get(0).getButton().performClick();
        assertEquals(List.of("Front door"), names);
    }
}
