/*
 * Two calls that a screen implements to show or hide its busy dialog.
 */
package com.dallatia.camviewplus.base;

/**
 * Lets any thread ask a screen to show or hide its progress dialog.
 */
public interface ProgressDialogCaller {

    void callShowProgressDialog();

    void callDismissProgressDialog();
}
