/*
 * Builds the app's store page address from the package name and renders it as a square
 * black-and-white QR bitmap. Both values are observable fields a layout can bind to. They are set
 * once, in the constructor, and never changed afterwards.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.databinding.ObservableField;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** The app's store address to share, and its QR code. */
public class AppShareViewModel {

    /**
     * Side of the QR bitmap in pixels; the matrix, the pixel array and the bitmap all use this one
     * value.
     */
    private static final int QR_SIZE = 400;
    public final ObservableField<String> shareUrl = new ObservableField<>();
    public final ObservableField<Bitmap> qrBitmap = new ObservableField<>();

    public AppShareViewModel(Context context) {
        String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareUrl.set(url);
        qrBitmap.set(encode(url));
    }

    static Bitmap encode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are stored row by row, so cell (x, y) lands at y * 400 + x; for
                    // example, (3, 1) goes to index 403.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // If encoding fails, qrBitmap is set to null, and a bound image shows nothing.
            return null;
        }
    }
}
