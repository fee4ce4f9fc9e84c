/*
 * The caller opens the camera with openDriver on a ready surface, then calls startPreview, asks
 * for frames with requestPreviewFrame, and finally calls closeDriver. Every method but
 * getFramingRect is synchronized, and the others return early or do nothing while no camera is
 * open. mPreviewing tracks the preview so start and stop are not repeated, and the display
 * orientation follows CaptureActivity.mRotation.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The scanner's camera: opens it on the preview surface, keeps it turned with the screen, hands
 * single preview frames to a callback and switches the torch.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private final Context mContext;
    private Camera mCamera;
    private int mCameraId;
    private boolean mPreviewing;

    public CameraManager(Context context) {
        mContext = context;
    }

    public synchronized boolean isOpen() {
        return mCamera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
        // Only the first call opens the camera; while it is open, later calls keep it, ignore
        // their cameraId and only rebind the surface.
        if (mCamera == null) {
            mCamera = Camera.open(cameraId);
            if (mCamera == null) {
                throw new IOException("Camera " + cameraId + " cannot be opened");
            }
            mCameraId = cameraId;
        }
        mCamera.setPreviewDisplay(holder);
        // Orientation and focus are applied again after each surface binding.
        initCamera();
    }

    /** Applies the orientation and focus settings to the open camera. */
    public synchronized void initCamera() {
        if (mCamera == null) {
            return;
        }
        setCameraOrientation();
        Camera.Parameters parameters = mCamera.getParameters();
        // Continuous focus is set only where the camera lists it; otherwise the parameters stay as
        // they were.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
    }

    public synchronized void setCameraOrientation() {
        if (mCamera == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degrees;
        switch (CaptureActivity.mRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // Sensor orientation minus screen rotation, with +360 keeping it non-negative: a sensor at
        // 90 with ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
        mCamera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }

    public synchronized void startPreview() {
        // The flag keeps a second start from calling startPreview again.
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (mCamera != null && mPreviewing) {
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /** The next preview frame goes to the callback once. */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        // Without a running preview the request is dropped, and no frame ever comes.
        if (mCamera != null && mPreviewing) {
            mCamera.setOneShotPreviewCallback(callback);
        }
    }

    public synchronized void closeDriver() {
        if (mCamera != null) {
            // The preview is stopped first, so mPreviewing is false before a later reopen.
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public synchronized void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    /** The square in the middle of the screen where the code is to be placed. */
    public Rect getFramingRect() {
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        // Five eighths of the shorter side, centred: on a 1080 by 1920 screen the side is 675 and
        // the rect is (202, 622, 877, 1297).
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
