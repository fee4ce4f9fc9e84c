/*
 * Provides one shared, stateless instance for use as an RxJava map step on the PIR config
 * response, returning the same response object it receives.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.Map;

/**
 * 过滤掉带有reason的通道
 */
public final class PirConfigFilter implements Function {
    public static final PirConfigFilter instance = new PirConfigFilter();

    private PirConfigFilter() {}

    @Override
    public final Object apply(Object object) throws Exception {
        // The unchecked cast throws ClassCastException for any other input, and a response with no
        // data passes through unchanged.
        BaseResponse<PirAlarmConfig> response = (BaseResponse<PirAlarmConfig>) object;
        if (response.getData() != null) {
            // The info map is edited in place through its iterator; iterator.remove avoids the
            // ConcurrentModificationException that removing from the map inside the loop would
            // raise.
            for (Iterator<Map.Entry<String, PirAlarmConfig.ChannelInfo>> iterator = response.getData().getInfoMap().entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, PirAlarmConfig.ChannelInfo> entry = iterator.next();
                if (entry.getValue().getReason() != null) iterator.remove();
            }
        }
        return object;
    }

}
