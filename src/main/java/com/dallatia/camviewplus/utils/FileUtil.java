/*
 * Lists the app's snapshots and recordings by parsing each file into a FileItemData and merges
 * both directories into one list sorted by time stamp. It also deletes chosen items, together with
 * a recording's cover picture.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.model.data.FileItemData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local snapshots (images dir) and recordings (video dir), named
 * devKey%^%devName%^%chanKey%^%chanName%^%millis.ext as FileItemData reads them.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /** Every snapshot and recording, newest first, so items of one date stay together. */
    public static List<FileItemData> loadFiles() {
        List<FileItemData> items = new ArrayList<>();
        addFiles(items, CamViewUtils.imagesDir);
        addFiles(items, CamViewUtils.videoDir);
        // Comparing b to a sorts in descending order, so stamps 100 and 200 give 200 first.
        // Long.compare avoids the overflow a subtraction of two longs could cause.
        Collections.sort(items, (a, b) -> Long.compare(b.stamp.get(), a.stamp.get()));
        return items;
    }

    private static void addFiles(List<FileItemData> items, String dir) {
        // Subdirectories are skipped. A file that FileItemData cannot parse is logged and left out
        // rather than failing the whole list.
        for (File file : FileUtils.listFilesInDir(dir)) {
            if (!file.isFile()) {
                continue;
            }
            try {
                items.add(new FileItemData(file));
            } catch (RuntimeException e) {
                // a file not named by this app
                AppLog.w(TAG, "skip %s", file.getName());
            }
        }
    }

    /** Deletes the files and, for recordings, their cover pictures. */
    public static void deleteFileList(List<FileItemData> items) {
        for (FileItemData item : items) {
            FileUtils.delete(item.filePath.get());
            if (item.isVideoFile()) {
                FileUtils.delete(item.coverPath.get());
            }
        }
    }
}
