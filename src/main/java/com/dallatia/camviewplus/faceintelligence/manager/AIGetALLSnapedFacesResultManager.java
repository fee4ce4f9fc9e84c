/*
 * Fills the similarity column with a placeholder on every row, because these faces were not
 * compared.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.functions.PlaybackConstants;

/**
 * The snapped faces of a search over all faces (not compared with registered ones), so without a
 * similarity.
 */
public class AIGetALLSnapedFacesResultManager extends BaseGetSnapedFacesResultManager {

    public AIGetALLSnapedFacesResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        super(context, acptFilterType);
    }

    @Override
    public int getAlgorithm(int position) {
        // -1 for every row, as in the compared search.
        return -1;
    }

    @Override
    public String getSimilarity(int position) {
        // "---" for every row once data is loaded; null while getDateBean() gives nothing,
        // whatever the position.
        return getDateBean() == null ? null : "---";
    }
}
