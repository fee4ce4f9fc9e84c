/*
 * Handlers for the page's selectors: the calendar and the cross-type, detection, report and
 * channel lists.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

/** The choices of the statistics page the user opens: the calendar and the four lists. */
public interface StatisticsFunction {
    void onCalendar();

    void onCrossType();

    void onDetectType();

    void onReportType();

    void onChannel();
}
