/*
 * Lets the AI panel drive either transport through one set of calls. setRsChannel picks the
 * channel the calls apply to. Each feature (CC, face, heat map, human and vehicle, LCD, PID, SOD)
 * has a query, an enable getter and setter, and a save, and the outcome of a request arrives
 * through OnRequestCallback.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * The smart-detection settings of one channel, read from and saved to its device: over the SDK's
 * JSON pass-through (FaceIntelligenceManager) or over the HTTP API (ApiFaceIntelligenceManager).
 * Queries and saves report through OnRequestCallback.
 */
public interface FaceIntelligenceInterface {
    void setRsChannel(RSChannel channel);

    void clear();

    boolean isNeedCheckRule();

    String queryCC();

    String queryFaceInfo();

    String queryHeatMap();

    String queryHumanVehicle();

    String queryLCD();

    String queryPID();

    String querySOD();

    boolean getCCEnable();

    boolean getFaceEnable();

    boolean getHeatMapEnable();

    boolean getHumanVehicleEnable();

    boolean getLCDEnable();

    boolean getPIDEnable();

    boolean getSODEnable();

    boolean saveCC();

    boolean saveFaceInfo();

    boolean saveHeatMap();

    boolean saveHumanVehicle();

    boolean saveLCD();

    boolean savePID();

    boolean saveSOD();

    void setCCEnable(boolean enable);

    void setFaceEnable(boolean enable);

    void setHeatMapEnable(boolean enable);

    void setHumanVehicleEnable(boolean enable);

    void setLCDEnable(boolean enable);

    void setPIDEnable(boolean enable);

    void setSODEnable(boolean enable);
}
