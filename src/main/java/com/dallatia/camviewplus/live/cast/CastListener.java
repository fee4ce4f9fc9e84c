/*
 * Callback that receives a channel to cast, with one of two mode constants.
 */
package com.dallatia.camviewplus.live.cast;

import com.dallatia.camviewplus.model.data.RSChannel;

public interface CastListener {
    int CAST_MODE_ONE = 0;
    int CAST_MODE_TWO = 1;
    void onCastChannel(RSChannel rsChannel, int mode);
}
