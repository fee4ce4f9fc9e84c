/*
 * Loads a path or URL into an ImageView with Glide, tied to the given context, and can optionally
 * show an error thumbnail on failure.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallatia.camviewplus.R;

/**
 * Loads an image (a file path or URL) into an ImageView with Glide.
 */
public class ImageLoadUtils {

    public static void load(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /** Shows a grey error thumbnail when the image cannot be loaded. */
    public static void loadWithErrorThumbnail(Context context, String path, ImageView imageView) {
        // Only the failure case gets a drawable; nothing is shown while loading.
        Glide.with(context).load(path).error(R.drawable.devlist_error_thumbnail).into(imageView);
    }
}
