/*
 * Passed to the panel's view model through FaceIntelligenceView.attachLoadInterface.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Shows and hides the loading indicator while a face-intelligence request runs.
 */
public interface LoadInterface {
    void showLoading();

    void dismissLoading();
}
