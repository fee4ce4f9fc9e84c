/*
 * Static helpers that decode, scale, rotate and Base64-convert bitmaps. The file and uri decoders
 * read only the bounds first, let sampleSize choose a power-of-two reduction and decode a second
 * time with it, and rotation pairs getRotateDegree with getRotationAngleZeroBitmap. Read and parse
 * failures end in null or, for the rotation degree, 0.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Picture helpers for face pictures and QR code images.
 */
public class BitmapUtils {

    /**
     * A drawable resource as a bitmap; phones from before 2014 (device year class) get it at half
     * size in RGB_565 to spare memory.
     */
    public static Bitmap getBitmap(int resId, int phoneYear) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A year of 0 or less counts as unknown and gets the full picture; the reduction halves
        // each side and uses 2 bytes per pixel instead of 4, about an eighth of the memory.
        if (phoneYear > 0 && phoneYear < 2014) {
            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        return BitmapFactory.decodeResource(com.blankj.utilcode.util.Utils.getApp().getResources(), resId, options);
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /** JPEG (quality 90) as Base64 without line breaks; null for an empty bitmap. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (isEmptyBitmap(bitmap)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the text on one line, so it can go into a JSON string; JPEG drops any
        // transparency.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The picture in a Base64 text (a face or snapshot image of the device); null if there is none. */
    public static Bitmap getBitmapByBase64Decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // DEFAULT accepts line breaks in the input; text that is not Base64 throws and gives
            // null, and bytes that are not a picture make decodeByteArray return null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The picture file scaled down by a power of two so that no side exceeds maxSize much. */
    public static Bitmap decodeSampledBitmapFromFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // For an unreadable file the bounds pass finds no size, the loop in sampleSize stays at 1
        // and the second decodeFile returns null.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The picture behind the content uri, scaled down to about width x height; null if unreadable. */
    public static Bitmap decodeUri(Context context, Uri uri, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // The stream is opened a second time because the bounds pass has already consumed the
        // first.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The rotation (0, 90, 180 or 270) that the file's EXIF orientation asks for. */
    public static int getRotateDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also map to 0, so only pure rotations
                    // are corrected.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned by degree so that it stands upright. */
    public static Bitmap getRotationAngleZeroBitmap(Bitmap bitmap, int degree) {
        if (isEmptyBitmap(bitmap) || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A new bitmap is made for a nonzero degree and the input is not recycled here; for 0 or
        // an empty bitmap the same instance comes back.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sampleSize = 1;
        // Doubles while both halved sides still reach the target, so neither side falls below it:
        // 4000x3000 for 1000x1000 stops at 2, giving 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
