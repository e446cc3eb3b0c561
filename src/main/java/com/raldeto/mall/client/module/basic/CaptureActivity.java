/*
 * Opens the camera when the preview surface appears and asks it for one preview frame at a time.
 * Each frame is decoded on a new background thread with ZXing's QR reader, and the outcome is
 * handled back on the UI thread. Text ends the screen through onDecoded. No text asks for the next
 * single frame, so decodes run one after another and never overlap. mCamera is shared by the
 * surface callbacks, that UI-thread step and releaseCamera, which sets it to null so a decode that
 * finishes late stops asking for frames. Nothing starts until bindData registers the surface
 * callback.
 */
package com.raldeto.mall.client.module.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity;

/**
 * Scans a QR code from the camera preview; the decoded text is toasted and returned as the "result"
 * extra.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null before the surface exists and after releaseCamera; the UI-thread step after each decode
     * checks it before asking for another frame.
     */
    private Camera mCamera;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("扫一扫");
    }

    /**
     * Registering this activity as the holder's callback is what later triggers surfaceCreated,
     * and so opens the camera.
     */
    @Override
    protected void bindData() {
        ((SurfaceView) findViewById(R.id.surfaceView)).getHolder().addCallback(this);
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Rotates only the on-screen preview; the frame bytes passed to onPreviewFrame keep
            // the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // A one-shot callback delivers just the next frame; it is re-armed only after a decode
            // finds nothing, which keeps at most one decode thread alive.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // Any failure here, such as the camera being in use, releases whatever was opened so
            // the camera is not left held.
            releaseCamera();
            showToast("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // onDestroy calls releaseCamera as well; the second call does nothing because mCamera is
        // already null.
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Read on the calling thread, before the worker starts, because decode needs the frame's
        // width and height.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                // Returns to the UI thread because onDecoded changes the UI and mCamera is reused
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On no text, the next frame is requested only while the camera is still
                        // open; after a release the loop simply stops.
                        if (text != null) onDecoded(text);
                        else if (mCamera != null) mCamera.setOneShotPreviewCallback(CaptureActivity.this);
                    }
                });
            }
        }).start();
    }

    /**
     * The QR text in a camera frame (NV21), or null.
     */
    static String decode(byte[] yuv, int width, int height) {
        try {
            // The luminance source reads the first width*height bytes as grayscale (the Y plane of
            // NV21), crops nothing and does not mirror; a 640x480 frame uses bytes 0 to 307199.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            // When the frame holds no readable code the reader throws, and the catch below turns
            // that into null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the text, then hands it back to the caller under the "result" extra with RESULT_OK
     * before closing.
     */
    private void onDecoded(String text) {
        showToast(text);
        setResult(Activity.RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    /**
     * The one-shot callback is cleared first so that no frame arrives during teardown; the null
     * check lets this run more than once safely.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the camera even if surfaceDestroyed never ran, before the base class tears
        // down.
        releaseCamera();
        super.onDestroy();
    }
}
