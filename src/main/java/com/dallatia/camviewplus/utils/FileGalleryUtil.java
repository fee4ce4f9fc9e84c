/*
 * Gives other apps access to local media. getShareFileUri wraps a file in a content Uri from the
 * app's FileProvider. addFileToGallery inserts each file into MediaStore's image or video
 * collection and copies its bytes there. That copy runs on the calling thread before any
 * Observable is built, and the ObservableSource return type lets the method be returned straight
 * from a flatMap.
 */
package com.dallatia.camviewplus.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;

/**
 * Hands local snapshots and recordings to other apps: a shareable Uri, and copies into the
 * device's picture and video collections.
 */
public class FileGalleryUtil {

    /** A content:// Uri of the file, served by the app's FileProvider. */
    public static Uri getShareFileUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider" and has to match a provider the
        // app declares; otherwise getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Copies each {source path, gallery name} into the gallery; emits true when every file was
     * copied, false when the gallery refused one.
     */
    public static ObservableSource<Boolean> addFileToGallery(Context context, List<String[]> fileList) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        for (String[] file : fileList) {
            // The MIME type is guessed from the gallery name's extension; for example, "clip.mp4"
            // gives video/mp4 and the file goes to the Video collection. An unknown extension
            // gives null, which is stored as image/jpeg in the Images collection.
            String mime = URLConnection.guessContentTypeFromName(file[1]);
            boolean video = mime != null && mime.startsWith("video");
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file[1]);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : "image/jpeg");
            Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The whole source file is read into memory first; a missing or unreadable source
            // gives null.
            byte[] content = FileIOUtils.readFile2BytesByStream(file[0]);
            // Work stops at the first refused file. Files earlier in the list stay in the gallery
            // and later ones are not tried.
            if (uri == null || content == null) {
                return Observable.just(false);
            }
            // An IOException from opening or writing is not caught here and propagates out of the
            // method.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                out.write(content);
            }
        }
        return Observable.just(true);
    }
}
