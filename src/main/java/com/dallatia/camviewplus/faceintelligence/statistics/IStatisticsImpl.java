/*
 * Contract for a statistics source bound to one channel: setters store the conditions and the
 * heat-map flag, then queryCcStatistics or queryHmStatistics asks the device using them.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import com.dallatia.camviewplus.model.data.RSChannel;

/** The statistics a channel's device is asked for: its conditions, and the query of either kind. */
public interface IStatisticsImpl {
    void setRsChannel(RSChannel rsChannel);

    void setHeatMap(boolean isHeatMap);

    void setReportType(String type);

    void setSpaceMap(int spaceMap);

    void setDetectType(String type);

    void setCrossType(String type);

    void setDate(String date);

    boolean isHeatMap();

    void queryCcStatistics();

    void queryHmStatistics();
}
