/*
 * Stand-in for BGAQRCode 1.3.x (cn.bingoogolapple.qrcode), written for this project.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Scanner view. The stand-in opens no camera: startCamera/stopCamera and the spot methods only
 * record the state. decodeQRCode(Bitmap) and decodeQRCode(String path) decode the picture off the
 * main thread and report the text (null when none is found) to Delegate.onScanQRCodeSuccess on
 * the main thread, as the library does.
 */
public abstract class QRCodeView extends RelativeLayout {

    protected Delegate mDelegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    /** Opens the camera if needed and starts recognising (the stand-in draws no scan box). */
    public void startSpotAndShowRect() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    /** Stops the camera and drops the delegate. */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture at picturePath (scaled down for decoding). */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            int sample = 1;
            while (options.outHeight / (sample * 2) >= 400 && options.outWidth / (sample * 2) >= 400) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
            deliver(bitmap == null ? null : processBitmapData(bitmap));
        }).start();
    }

    /** Decodes the given picture. */
    public void decodeQRCode(final Bitmap bitmap) {
        new Thread(() -> deliver(processBitmapData(bitmap))).start();
    }

    private void deliver(final String result) {
        mainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }

    /** Returns the text of the code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    /** Scan results and camera events. */
    public interface Delegate {
        /** The decoded text; null when nothing was recognised. */
        void onScanQRCodeSuccess(String result);

        /** Whether the camera sees a dark scene. */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
