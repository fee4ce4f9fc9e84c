/*
 * Holds the observable state of one schedule-type tab: its title, colour and selected flag. Each
 * value is set once in a constructor and then exposed as LiveData, so a bound view can watch it
 * and change it later.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base;

import androidx.lifecycle.MutableLiveData;

/**
 * One schedule-type tab: its title, its colour and whether it is the selected tab.
 */
public class ScheduleTabViewModel {
    private final MutableLiveData<String> subType = new MutableLiveData<>();
    private final MutableLiveData<Integer> typeColor = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isTabSelected = new MutableLiveData<>();

    /** A tab of the device schedule type, titled with its name. */
    public ScheduleTabViewModel(String scheduleType, int color, boolean selected) {
        this(color, selected);
        // The title comes from the device key through ScheduleUtils, so an unknown key such as
        // "Siren" is shown unchanged.
        subType.setValue(ScheduleUtils.getScheduleSubTypeStr(scheduleType));
    }

    /**
     * Tabs built through this constructor leave subType without a value, so its observers get no
     * title.
     */
    public ScheduleTabViewModel(int color, boolean selected) {
        typeColor.setValue(color);
        isTabSelected.setValue(selected);
    }

    public MutableLiveData<String> getSubType() {
        return subType;
    }

    public MutableLiveData<Integer> getTypeColor() {
        return typeColor;
    }

    public MutableLiveData<Boolean> getIsTabSelected() {
        return isTabSelected;
    }
}
