/*
 * Pairs a week of slot lists with the colour they are drawn in; the schedule view models build one
 * per shown type and publish it for the grid to draw.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base;

import java.util.List;

/**
 * The week grid of one schedule type: one list a day of the half-hour slots (1 on, 0 off), and the
 * colour the type is drawn in.
 */
public class ScheduleData {
    /**
     * Held by reference as given: the outer list is indexed by day, each inner list by slot.
     */
    private final List<List<Integer>> scheduleData;
    private final int scheduleTypeColor;

    public ScheduleData(List<List<Integer>> scheduleData, int scheduleTypeColor) {
        this.scheduleData = scheduleData;
        this.scheduleTypeColor = scheduleTypeColor;
    }

    public List<List<Integer>> getScheduleData() {
        return scheduleData;
    }

    public int getScheduleTypeColor() {
        return scheduleTypeColor;
    }
}
