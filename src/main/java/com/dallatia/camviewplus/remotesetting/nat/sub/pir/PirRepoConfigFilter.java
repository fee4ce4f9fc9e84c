/*
 * Shared map step that hands a response to ChannelPirRepository.filterPirConfig and passes the
 * same object on.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import com.dallatia.network.response.BaseResponse;

import io.reactivex.functions.Function;

public final class PirRepoConfigFilter implements Function {
    public static final PirRepoConfigFilter instance = new PirRepoConfigFilter();

    private PirRepoConfigFilter() {}

    @Override
    public final Object apply(Object object) throws Exception {
        // The raw cast throws ClassCastException for anything other than a BaseResponse.
        BaseResponse response = (BaseResponse) object;
        ChannelPirRepository.filterPirConfig(response);
        return response;
    }
}
