/*
 * Drives MainActivity and PrivacyPolicyActivity in Robolectric, with the agreePrivacy preference
 * set beforehand to choose between the normal start and the first-run flow. With consent stored,
 * MainActivity starts nothing and the about entry of the drawer opens the policy without its agree
 * bar; without it, MainActivity starts the policy with isShowAgreeLayout, whose agree button
 * stores consent and whose decline button clears preferences and stored devices. Tests share
 * preferences and the repository singleton, so each sets what it depends on first.
 */
package com.dallatia.camviewplus.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about list opens the privacy policy; at first run it must be agreed to. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPrivacyTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void aboutListOpensThePrivacyPolicy() {
        // Set before the activity is built, since the consent check happens during its setup.
        PreferenceUtils.setBoolean(context, "agreePrivacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With consent stored the main activity starts nothing by itself, so the next started
        // activity seen later comes from the click.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ListView drawer = main.findViewById(R.id.main_drawer_list);
        // The drawer position is looked up by the entry's text in the string array; indexOf gives
        // -1 when that text is absent.
        int about = Arrays.asList(main.getResources().getStringArray(R.array.main_drawer_entries)).indexOf("About");
        drawer.performItemClick(null, about, about);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.about_recycler);
        // Measuring and laying out by hand makes the recycler view create its first child; before
        // a layout pass getChildAt(0) is null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(View.GONE, policy.findViewById(R.id.agree_layout).getVisibility());
    }

    /**
     * Shared start of the first-run tests: clears consent, launches main, and builds the policy
     * from the intent main started, after checking its agree bar is shown.
     */
    private Activity firstRunPolicy() {
        PreferenceUtils.setBoolean(context, "agreePrivacy", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extra defaults to false, so the assert fails if MainActivity did not set it.
        assertTrue(intent.getBooleanExtra("isShowAgreeLayout", false));
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, policy.findViewById(R.id.agree_layout).getVisibility());
        return policy;
    }

    @Test
    public void firstRunAgreeIsKept() {
        Activity policy = firstRunPolicy();
        // Agreeing must both close the policy and store consent, as the two asserts below check.
        policy.findViewById(R.id.btn_agree).performClick();
        assertTrue(policy.isFinishing());
        assertTrue(PreferenceUtils.getBoolean(context, "agreePrivacy", false));
    }

    @Test
    public void firstRunDeclineClearsTheAppDataAndExits() {
        DeviceRepostiory.INSTANCE.getList().clear(); // a first run has no devices (other tests leave some in the singleton)
        PreferenceUtils.setBoolean(context, "configHardwareDecode", true);
        Activity policy = firstRunPolicy();
        policy.findViewById(R.id.btn_disagree).performClick();
        // A preference unrelated to privacy is cleared too, showing the decline wipes the app's
        // preferences, not only consent.
        assertFalse(PreferenceUtils.getBoolean(context, "configHardwareDecode", false));
        assertFalse(PreferenceUtils.getBoolean(context, "agreePrivacy", false));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void firstRunDeclineWithAStoredDeviceClearsTheAppDataAndExits() {
        DeviceRepostiory.INSTANCE.getList().clear();
        DeviceModel model = new DeviceModel();
        model.setAddress("127.0.0.1");
        model.setPort(1);
        RSDevice device = new RSDevice(model);
        // Inserting through the repository puts the device both in the singleton list and in the
        // database table.
        DeviceRepostiory.INSTANCE.insertDevice(device);
        PreferenceUtils.setBoolean(context, "configHardwareDecode", true);
        Activity policy = firstRunPolicy();
        policy.findViewById(R.id.btn_disagree).performClick();
        // Taken out of the shared list by hand so later tests do not see it; the row count below
        // is what shows the decline deleted it.
        DeviceRepostiory.INSTANCE.getList().remove(device);
        assertEquals(0, GreenDaoHelper.getDeviceModelDao().count());
        assertFalse(PreferenceUtils.getBoolean(context, "configHardwareDecode", false));
        assertTrue(policy.isFinishing());
    }
}
