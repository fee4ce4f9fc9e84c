/*
 * Copies each snap read from the API into the bean the result screens read, keeping the list's
 * order. Faces carry similarity and a face picture, while objects carry a type and an object
 * picture. Each snap's string id goes into sUuid and its numeric id into uuid, so both are kept.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Snaps read over the HTTP API in the form the result screens read an older device's snaps in;
 * the API's string ids are the snaps' s_uuid.
 */
public class ApiSnapedConverter {

    public static List<SnapedFaceInfoBean> convertSnapedFacesInfo(List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoBeans) {
        List<SnapedFaceInfoBean> list = new ArrayList<>();
        // A null list gives an empty list rather than null, so callers can iterate without
        // checking.
        if (apiSnapedFaceInfoBeans == null) {
            return list;
        }
        for (ApiSnapedFaceInfoBean api : apiSnapedFaceInfoBeans) {
            SnapedFaceInfoBean bean = new SnapedFaceInfoBean();
            // String id into sUuid and numeric id into uuid; the two setters differ only in case.
            bean.setsUuid(api.getUuid());
            bean.setUuid(api.getNumericUuid());
            bean.setChn(api.getChn());
            bean.setStartTime(api.getStartTime());
            // Only faces have a similarity.
            bean.setSimilarity(api.getSimilarity());
            bean.setFaceImage(api.getFaceImage());
            bean.setBackground(api.getBackground());
            list.add(bean);
        }
        return list;
    }

    public static List<SnapedObjInfoBean> convertSnapedObjects(List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans) {
        List<SnapedObjInfoBean> list = new ArrayList<>();
        if (apiSnapedObjInfoBeans == null) {
            return list;
        }
        for (ApiSnapedObjInfoBean api : apiSnapedObjInfoBeans) {
            SnapedObjInfoBean bean = new SnapedObjInfoBean();
            // Objects fill the same two ids as faces.
            bean.setsUuid(api.getUuid());
            bean.setUuid(api.getNumericUuid());
            bean.setChn(api.getChn());
            // Objects carry a type and an object picture where faces carry a similarity and a face
            // picture.
            bean.setType(api.getType());
            bean.setStartTime(api.getStartTime());
            bean.setObjectImage(api.getObjectImage());
            bean.setBackground(api.getBackground());
            list.add(bean);
        }
        return list;
    }
}
