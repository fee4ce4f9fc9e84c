/*
 * Results from StatisticsApi. onQueryCc and onQueryHm hand over the device's current conditions,
 * onCcStatistics and onHmStatistics deliver the figures, and onFailed reports any failed request
 * without a reason.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import com.dallatia.network.dallatia.bean.ai.CcStatisticsBean;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsRequest;
import com.dallatia.network.dallatia.bean.ai.HmStatisticsResponse;

import java.util.List;

/** The answers of the statistics requests sent over the HTTP API by StatisticsApi. */
public interface StatisticApiCallback {
    void onCcStatistics(List<Integer> counts);

    void onFailed();

    void onHmStatistics(HmStatisticsResponse statisticsResponse);

    void onQueryCc(CcStatisticsBean ccStatisticsBean);

    void onQueryHm(HmStatisticsRequest hmStatisticsRequest);
}
