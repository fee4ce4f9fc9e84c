/*
 * Callbacks through which SearchByNameManager reports the HTTP-route answers for the group config
 * read, the face search and the face fetch. onFailed(int) carries a string resource id; onFailed()
 * reports a failure with no message.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

/** The outcome of the by-name search requests sent over the HTTP API by SearchByNameManager. */
public interface SearchByNameApiCallback {
    void onGroupConfig(GetFacesGroupResponseBean getConfigResponseBean);

    void onSearchAddedFaces(SearchAddedFacesResponseBean searchAddedFacesResponseBean);

    void onGetAddedFaces(GetByIndexAddedFacesResponseBean getByIndexAddedFacesResponseBean);

    void onFailed(int i);

    void onFailed();
}
