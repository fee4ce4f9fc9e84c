/*
 * Reads a search's snaps by index through the manager, from 0 to getCount. For each snap it builds
 * either a pager page with its time and decoded picture, or a FaceInfoBean carrying the snapped
 * face to register, so page i and face i always stand for the same snap.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.text.TextUtils;

import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages and faces made from a search's snaps: one pager page per snap (its time and the
 * picture it came with), and one face to register per snap (its face picture).
 */
public class GetSnapedObjsItemDataGenerator {

    public static List<FaceThumbnailsPagerViewModel> getFaceThumbnailsPagerData(AbstractGetSnapedFacesResultManager manager) {
        // Not adding faces: pages show the play button and prefer the background picture.
        return getFaceThumbnailsPagerData(manager, false);
    }

    /** One page per snap; for adding faces (addFace) the page shows no play button. */
    public static List<FaceThumbnailsPagerViewModel> getFaceThumbnailsPagerData(AbstractGetSnapedFacesResultManager manager, boolean addFace) {
        List<FaceThumbnailsPagerViewModel> pages = new ArrayList<>();
        for (int i = 0; i < manager.getCount(); i++) {
            FaceThumbnailsPagerViewModel<Object> page = new FaceThumbnailsPagerViewModel<>();
            page.setData(manager.getSnapedInfo(i));
            // When adding faces the play button is hidden.
            page.viewStatus.observeShowPlay.set(!addFace);
            // The start time is in seconds and is turned into milliseconds before the offset is
            // added: a start of 60 gives 60000 ms plus the offset, formatted with the app's date
            // format.
            page.obserTime.set(TimeUtils.millis2String(TimeUtils.getTimezoneOffset() + manager.getStartTime(i) * 1000L,
                    FaceIntelligenceUtil.INSTANCE.getDateFormat()));
            // Adding prefers the face picture and browsing prefers the background. If that picture
            // is empty, the face picture is tried, then the object picture; with an empty
            // background and an empty face picture, the page shows the object picture.
            String image = addFace ? manager.getFaceImage(i) : manager.getBackground(i);
            if (TextUtils.isEmpty(image)) {
                image = TextUtils.isEmpty(manager.getFaceImage(i)) ? manager.getObjectImage(i) : manager.getFaceImage(i);
            }
            // The picture is a Base64 string, decoded here into a bitmap.
            page.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(image));
            pages.add(page);
        }
        return pages;
    }

    /** One face per snap, its picture the snapped face, to be named and registered. */
    public static List<FaceInfoBean> getFaceInfoList(AbstractGetSnapedFacesResultManager manager) {
        List<FaceInfoBean> faces = new ArrayList<>();
        for (int i = 0; i < manager.getCount(); i++) {
            FaceInfoBean face = new FaceInfoBean();
            face.setImage1(manager.getFaceImage(i));
            // Sex 0 and group -1 are the starting values, and -1 is also FaceCameraActivity's
            // value when "Group id" is missing.
            face.setSex(0);
            face.setGrpId(-1L);
            faces.add(face);
        }
        return faces;
    }
}
