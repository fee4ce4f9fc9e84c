package com.dallatia.camviewplus.base;

import android.content.pm.ActivityInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the app's fragments. While a fragment is shown its activity is held in portrait unless
 * {@link #requestPortrait()} says otherwise (a subclass that allows rotation sets the orientation
 * itself and returns false).
 */
public abstract class BaseFragment extends Fragment {

    public abstract String getLogTag();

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
        return new ViewModelProvider(this).get(modelClass);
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
