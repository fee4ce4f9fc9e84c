/*
 * Lets a fragment ask its hosting activity to navigate through the Host interface, without knowing
 * the activity's class.
 */
package com.dallatia.camviewplus.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Follows a navigation action of a fragment: the activity that hosts it shows the action's destination. */
public final class NavigationHelper {

    /** An activity that shows the destination of each navigation action its fragments take. */
    public interface Host {
        void navigate(@IdRes int actionId);
    }

    private NavigationHelper() {
    }

    public static void navigate(Fragment fragment, @IdRes int actionId) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment, whose getActivity is null, or one hosted by an activity that is not
        // a Host, has its navigation ignored.
        if (activity instanceof Host) {
            ((Host) activity).navigate(actionId);
        }
    }
}
