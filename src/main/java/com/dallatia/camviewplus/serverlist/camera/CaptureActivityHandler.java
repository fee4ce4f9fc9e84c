/*
 * Drives a QR scan one frame at a time across three threads: the camera hands each requested frame
 * to mPreviewCallback, which posts decode to the "decode" thread, and decode reports back to this
 * handler as decode_succeeded or decode_failed. A miss asks for the next frame at once, while a
 * hit pauses the loop until a restart_preview message arrives. quitSynchronously ends the loop and
 * must come last, since a started HandlerThread cannot be started again.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallatia.camviewplus.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs the scan loop of CaptureActivity: asks the camera for a frame, decodes it on a decode
 * thread with zxing, and hands a found code to the activity or asks for the next frame.
 */
@SuppressWarnings("deprecation")
public final class CaptureActivityHandler extends Handler {
    public enum HandlerState {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity mActivity;
    private final CameraManager mCameraManager;
    private final HandlerThread mDecodeThread = new HandlerThread("decode");
    private Handler mDecodeHandler;
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);
    private HandlerState mState;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  String characterSet, CameraManager cameraManager) {
        mActivity = activity;
        mCameraManager = cameraManager;
        if (decodeFormats != null) {
            mHints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            mHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        // SUCCESS is set first because restartPreviewAndDecode only requests a frame from that
        // state; without it no frame would ever be asked for.
        mState = HandlerState.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    public void setState(HandlerState state) {
        mState = state;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            mState = HandlerState.SUCCESS;
            mActivity.handleDecode((Result) message.obj, null);
        } else if (message.what == R.id.decode_failed) {
            mState = HandlerState.PREVIEW;
            mCameraManager.requestPreviewFrame(mPreviewCallback);
        }
    }

    /**
     * The size is read for each frame so the decode uses the buffer's own dimensions, and the work
     * moves to the decode thread so the camera callback returns quickly.
     */
    private final Camera.PreviewCallback mPreviewCallback = (data, camera) -> {
        Camera.Size size = camera.getParameters().getPreviewSize();
        mDecodeHandler.post(() -> decode(data, size.width, size.height));
    };

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        if (data != null) {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
                result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), mHints);
            } catch (ReaderException | IllegalArgumentException e) {
                result = null;
            }
        }
        // The message targets this handler, so the result is handled on its looper rather than on
        // the decode thread.
        Message message = Message.obtain(this, result != null ? R.id.decode_succeeded : R.id.decode_failed, result);
        message.sendToTarget();
    }

    private void restartPreviewAndDecode() {
        // Outside SUCCESS a frame is already requested or being decoded, so a second restart does
        // nothing.
        if (mState == HandlerState.SUCCESS) {
            mState = HandlerState.PREVIEW;
            mCameraManager.requestPreviewFrame(mPreviewCallback);
            mActivity.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        mState = HandlerState.DONE;
        mCameraManager.stopPreview();
        mDecodeThread.quit();
        try {
            // Waits at most 500 ms for a decode in progress; an interrupt is kept by restoring the
            // thread's flag.
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results already queued so that no late hit or retry reaches the activity after
        // quitting.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }
}
