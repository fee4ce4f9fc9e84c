/*
 * Checks that a ViewEvent sent by a LifecycleViewModel reaches the observer active when it is sent
 * and is not replayed to an observer added later. Owner supplies a lifecycle that is already
 * RESUMED, so each observer is active as soon as it is added.
 */
package com.dallatia.camviewplus.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.ViewEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A view model's request reaches its screen once: a screen that observes again (as after a
 * rotation) does not get the old request a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewEventTest {

    /**
     * Gives the test a package-visible call into showToast.
     */
    static class ToastingViewModel extends LifecycleViewModel {
        void toast(String msg) {
            showToast(msg);
        }
    }

    static class Owner implements LifecycleOwner {
        /**
         * The registry belongs to this owner, and RESUMED is set in the constructor, so observers
         * are active at once.
         */
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachEventIsDeliveredOnce() {
        ToastingViewModel viewModel = new ToastingViewModel();
        List<ViewEvent> first = new ArrayList<>();
        viewModel.viewEvent.observe(new Owner(), first::add);

        viewModel.toast("saved");
        // Idling runs anything posted to the main looper before the events are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, first.size());
        // showToast produces an event of type "show toast" whose data is the message.
        assertEquals("show toast", first.get(0).getType());
        assertEquals("saved", first.get(0).getData());

        List<ViewEvent> second = new ArrayList<>();
        // A second observer on the same LiveData, as a recreated screen would add, receives
        // nothing even after idling, and the first observer still holds exactly one event.
        viewModel.viewEvent.observe(new Owner(), second::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, second.size());
        assertEquals(1, first.size());
    }
}
