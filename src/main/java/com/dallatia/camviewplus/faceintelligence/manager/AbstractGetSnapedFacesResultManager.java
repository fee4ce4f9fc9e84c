/*
 * Holds the current search result and gives the subclasses shared access to it. getDateBean
 * unwraps it, and the two bean lookups turn a position into a snap or null, so each position
 * getter only maps fields and picks defaults. The held result is replaced whenever
 * setSnapedObjsInfoTempCallback is called; nothing here clears it. The picture fetch is left to
 * the subclass because faces and objects use different requests.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.List;

/**
 * The results of one search (SnapedObjsInfoTempCallback) read by position: each snap's time,
 * channel, pictures and ids, and the fetch of the pictures a result came without. The subclasses
 * read faces or objects.
 */
public abstract class AbstractGetSnapedFacesResultManager {
    /**
     * The same engine the searches use, so picture requests go to the engine that produced the
     * results.
     */
    public static final int SEARCH_ENGINE = BaseSearchSnapedFacesManager.SEARCH_ENGINE;
    public static final String DEFAULT_STR = "";
    /**
     * Fallbacks the subclasses return for a position with no snap: an empty string id, and uuid
     * -1.
     */
    public static final Long DEFAULT_LONG = -1L;

    protected final Context mContext;
    private final PlaybackConstants.AcptFilterType aiSearchType;
    private SnapedObjsInfoTempCallback snapedObjsInfoTempCallback;

    public AbstractGetSnapedFacesResultManager(Context context, PlaybackConstants.AcptFilterType acptFilterType) {
        mContext = context;
        aiSearchType = acptFilterType;
    }

    public PlaybackConstants.AcptFilterType getAISearchType() {
        return aiSearchType;
    }

    public SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback() {
        return snapedObjsInfoTempCallback;
    }

    public void setSnapedObjsInfoTempCallback(SnapedObjsInfoTempCallback snapedObjsInfoTempCallback) {
        this.snapedObjsInfoTempCallback = snapedObjsInfoTempCallback;
    }

    /**
     * null until a result is set, and when the result has no data.
     */
    public SnapedObjsInfoTempCallback.DataBean getDateBean() {
        return snapedObjsInfoTempCallback == null ? null : snapedObjsInfoTempCallback.getData();
    }

    /** The snapped face at position, or null past the ends of the list. */
    protected SnapedFaceInfoBean getSnapedFaceInfoBean(int position) {
        List<SnapedFaceInfoBean> list = getDateBean() == null ? null : getDateBean().getSnapedFaceInfo();
        // Also null with no result or no list. For example, with three snaps, positions 0 to 2
        // give a snap, while -1 or 3 give null.
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    /** The snapped object at position, or null past the ends of the list. */
    protected SnapedObjInfoBean getSnapedObjInfoBean(int position) {
        List<SnapedObjInfoBean> list = getDateBean() == null ? null : getDateBean().getSnapedObjInfo();
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    /**
     * Typed as Object so a subclass can return its own bean, as the object results return
     * SnapedObjInfoBean.
     */
    public abstract Object getSnapedInfo(int position);

    public abstract String getBackground(int position);

    public abstract int getChn(int position);

    public abstract String getFaceImage(int position);

    public abstract String getObjectImage(int position);

    /**
     * uuid and s_uuid are the numeric and string ids that a UUIdsWrapper carries when the pictures
     * are asked for.
     */
    public abstract Long getUUId(int position);

    public abstract String getSUUId(int position);

    /** The snap time in seconds. */
    public abstract long getStartTime(int position);

    public abstract int getCount();

    /** The picture type (PlaybackConstants.AcptType) the snap was found by, -1 when it has none. */
    public abstract int getAlgorithm(int position);

    /**
     * Display text, not a number; the object results give "---".
     */
    public abstract String getSimilarity(int position);

    /** Asks for the pictures of these snaps; the answer reaches dataCallback. */
    public abstract RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper aiHelper, UUIdsWrapper uuIdsWrapper, HumanFaceParamCallback.DataCallback dataCallback);
}
