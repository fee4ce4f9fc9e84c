/*
 * Base fragment that forces portrait on resume unless a subclass opts out. It provides
 * fragment-scoped and activity-scoped view model lookups, and a red badge on a menu icon driven by
 * the repository's unread count. The badge keeps a single observer per fragment and replaces it
 * each time initBadge is called again.
 */
package com.dallatia.camviewplus.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;

/**
 * Base of the app's fragments. While a fragment is shown its activity is held in portrait unless
 * {@link #requestPortrait()} says otherwise (a subclass that allows rotation sets the orientation
 * itself and returns false).
 */
public abstract class BaseFragment extends Fragment {

    private Observer<Integer> mBadgeObserver;

    public abstract String getLogTag();

    /**
     * Puts a red dot on the drawer's menu icon while there are unread notifications.
     */
    protected void initBadge(Activity activity, ImageView menuView) {
        if (activity == null || menuView == null) {
            return;
        }
        // Calling initBadge again drops the earlier observer, so only one badge observer is ever
        // active per fragment.
        if (mBadgeObserver != null) {
            AlarmInfoRepostiory.INSTANCE.unreadCount.removeObserver(mBadgeObserver);
        }
        mBadgeObserver = count -> {
            // The overlay is cleared on every update, so a count of zero or null removes the dot.
            menuView.getOverlay().clear();
            if (count != null && count > 0) {
                // The dot is 8 dp; at density 2.0 it is 16 px. On a 48 px icon its bounds are (32,
                // 0, 48, 16), the top-right corner; on an unmeasured icon of width 0 they are (0,
                // 0, 16, 16).
                int size = (int) (8 * activity.getResources().getDisplayMetrics().density);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(Color.RED);
                dot.setBounds(Math.max(0, menuView.getWidth() - size), 0, Math.max(size, menuView.getWidth()), size);
                menuView.getOverlay().add(dot);
            }
        };
        // Observed with the fragment as the owner, so updates stop with the fragment's lifecycle,
        // not its view's.
        AlarmInfoRepostiory.INSTANCE.unreadCount.observe(this, mBadgeObserver);
    }

    /**
     * True to force the activity into portrait while this fragment is resumed.
     */
    protected boolean requestPortrait() {
        return true;
    }

    /**
     * The view model of this fragment, created on first use.
     */
    protected <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // Scoped to this fragment; getActivityViewModel returns the instance that the activity and
        // all its fragments share.
        return new ViewModelProvider(this).get(modelClass);
    }

    /**
     * The view model of this fragment's activity, shared with it.
     */
    protected <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null && requestPortrait()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
