/*
 * Lets a file row tell its screen about a tap to open and a selection change.
 */
package com.dallatia.camviewplus.file;

import com.dallatia.camviewplus.model.data.FileItemData;

/**
 * What a file row reports to the screen: a tap on the row and a change of its selection.
 */
public interface FileActionCallback {

    void checkSelectAll();

    void fileItemClick(FileItemData fileItemData);
}
