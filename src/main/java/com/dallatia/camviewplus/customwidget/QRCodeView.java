/*
 * Encodes the given text as a 300 by 300 QR code with ZXing and shows it as a black-on-white
 * bitmap. Empty text or an encoding failure clears the image instead.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows a text as a QR code.
 */
public class QRCodeView extends AppCompatImageView {

    private static final int QR_SIZE = 300;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentText(String content) {
        if (TextUtils.isEmpty(content)) {
            setImageBitmap(null);
            return;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            // One ARGB pixel per matrix point, stored row by row, so point (x, y) sits at index
            // y*300+x.
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // The bitmap is always 300 px square, whatever the view's size; the image view does
            // any scaling.
            setImageBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // Text that the writer rejects shows no image instead of throwing.
            setImageBitmap(null);
        }
    }
}
