/*
 * Holds the observable state for the split-mode picker: orientation, whether the picker is open,
 * and which single split count (1, 4, 6, 8, 9 or 16) is selected. changeWindowMode updates those
 * flags and then posts a LiveSplitViewModelEvent on the default EventBus. setSplitStatus, which
 * SplitView.setSplitType calls, only updates the flags and posts nothing.
 */
package com.dallatia.camviewplus.customwidget.split;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplitViewModel {

    /**
     * Observable flags read by the bound layout; at most one of the isSplitN flags is set true by
     * setSplitStatus at a time.
     */
    public static class ViewStatus {
        public final ObservableBoolean isLand = new ObservableBoolean(false);
        public final ObservableBoolean isCheckSplit = new ObservableBoolean(false);

        public final ObservableBoolean isSplit1 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit4 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit6 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit8 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit9 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit16 = new ObservableBoolean(false);
    }

    public ViewStatus viewStatus = new ViewStatus();

    @Inject
    public SplitViewModel() {
    }

    /**
     * Posts an event carrying the count only for the six supported values; any other value posts
     * nothing.
     */
    private void setSplitEvent(int type) {
        switch (type) {
            case 16:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(16));
                break;
            case 9:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(9));
                break;
            case 8:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(8));
                break;
            case 6:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(6));
                break;
            case 4:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(4));
                break;
            case 1:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(1));
                break;
        }
    }

    /**
     * Flags are updated before the event is posted. An unsupported mode leaves every flag
     * unchanged and sends no event.
     */
    public void changeWindowMode(int mode) {
        setSplitStatus(mode);
        setSplitEvent(mode);
    }

    /**
     * Each supported count sets its own flag true and the other five false, while any other value
     * returns early and keeps the previous selection.
     */
    public void setSplitStatus(int type) {

        switch (type) {
            case 16:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(true);
                // Case 16 returns here because it has already cleared the other five flags and set
                // isSplit16.
                return;
            case 9:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(true);
                break;
            case 8:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(true);
                viewStatus.isSplit9.set(false);
                break;
            case 6:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(true);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                break;
            case 4:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(true);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                break;
            case 1:
                viewStatus.isSplit1.set(true);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                break;
            default:
                return;
        }
        // Reached only by cases 1 through 9. For example, setSplitStatus(8) sets isSplit8 true,
        // clears 1, 4, 6 and 9 inside the switch, then clears isSplit16 here.
        viewStatus.isSplit16.set(false);
    }


}
