/*
 * Keeps one process-wide instance, created by init and fetched by get, around the
 * android.hardware.Camera API. The expected order is init, openCamera with the surface,
 * startPreview, repeated requestPreviewFrame calls, then stopPreview and closeCamera. The camera
 * and previewing fields guard each step, so repeated or out-of-order calls do nothing. Frames
 * arrive through one-shot callbacks, so the caller asks again for each new frame.
 */
package com.melreza.minicad.zxing.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the camera for the QR scanner: opens it on a preview surface and hands preview frames to a
 * handler one at a time.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Camera.Size previewSize;

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * A later init keeps the first instance and its context.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            // The back camera's frames are landscape; a portrait screen shows them turned by 90.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Applies only to a portrait configuration; a landscape screen keeps the camera's
                // own orientation.
                camera.setDisplayOrientation(90);
            }
        }
    }

    public void closeCamera() {
        if (camera != null) {
            // Releasing frees the hardware for other apps. The fields reset so a later openCamera
            // opens it afresh.
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            // The preview size is read once, when preview starts, and attached to every frame,
            // since the YUV data carries no dimensions of its own.
            previewSize = camera.getParameters().getPreviewSize();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Drops a pending frame request so no callback fires after the preview has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with arg1/arg2 the frame's width and
     * height and obj its YUV data.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // One-shot: the callback is removed after one frame, so frames flow only as fast as
            // the decoder asks for them.
            camera.setOneShotPreviewCallback(new FrameCallback(handler, what, previewSize));
        }
    }

    private static final class FrameCallback implements Camera.PreviewCallback {
        private final Handler handler;
        private final int what;
        private final Camera.Size size;

        FrameCallback(Handler handler, int what, Camera.Size size) {
            this.handler = handler;
            this.what = what;
            this.size = size;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Posting to the handler moves the frame onto that handler's thread, whichever thread
            // the camera delivered it on.
            handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
        }
    }
}
