/*
 * Shows each snapped face of a registered-face search with its similarity as percent text.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;

/**
 * The snapped faces of a search by registered faces: each with how much it resembles them.
 */
public class AIGetSnapedFacesResultManager extends BaseGetSnapedFacesResultManager {

    public AIGetSnapedFacesResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        super(context, acptFilterType);
    }

    @Override
    public int getAlgorithm(int position) {
        // -1 for every row, as in the search over all faces.
        return -1;
    }

    @Override
    public String getSimilarity(int position) {
        // A similarity of 87 gives "87%"; a missing row or a missing similarity gives null rather
        // than "null%".
        SnapedFaceInfoBean bean = getSnapedFaceInfoBean(position);
        return bean == null || bean.getSimilarity() == null ? null : bean.getSimilarity() + "%";
    }
}
