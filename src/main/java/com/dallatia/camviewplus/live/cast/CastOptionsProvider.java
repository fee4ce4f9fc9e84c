/*
 * Gives CastContext its options. Only the receiver application id is set, to the default media
 * receiver, and every other option keeps the builder's defaults.
 */
package com.dallatia.camviewplus.live.cast;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * The Cast options the manifest names for CastContext: the default media receiver plays the
 * channel's HLS address that LiveFragment.onCastChannel loads.
 */
public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no session providers beyond the Cast one, so only Cast sessions are
        // offered.
        return null;
    }
}
