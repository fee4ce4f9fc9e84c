/*
 * Reads the device once in onCreate, shows its name and address, and draws the address with
 * encode; nothing is kept as state afterwards.
 */
package com.dallatia.camviewplus.serverlist;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The device-QR screen: the address (IP or P2P ID) of the stored device given by
 * "DevicePrimaryKey" as a QR code, which the scanner of another phone turns into a prefilled add.
 */
public class DeviceQRCodeActivity extends AppCompatActivity {
    private static final int QR_SIZE = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1; when no stored device matches, the screen closes before any
        // layout is set.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_device_qrcode);
        ((TextView) findViewById(R.id.tv_title)).setText(device.deviceNameObservable.get());
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(v -> finish());
        // The raw address is encoded with no prefix or other fields.
        String content = device.getModel().getAddress();
        ((TextView) findViewById(R.id.qr_content)).setText(content);
        try {
            ((ImageView) findViewById(R.id.qr_image)).setImageBitmap(encode(content));
        } catch (WriterException e) {
            // A text that cannot be encoded closes the screen instead of showing an empty image.
            finish();
        }
    }

    static Bitmap encode(String content) throws WriterException {
        // The matrix is asked for exactly 400 by 400, so the loop below covers every cell.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // Row-major order: cell (x, y) lands at y * 400 + x, so (3, 2) is index 803; set
                // cells are black and the rest white.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }
}
