package com.dg.arcface.util.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * Drives an android.hardware.Camera for the face-capture screens: opens the chosen camera, picks
 * the NV21 preview size closest in shape to the preview view, turns the preview to the display
 * rotation, shows it in a TextureView and passes every frame to the CameraListener. Build it with
 * {@link CameraPreviewBuilder}; call from the main thread.
 */
public class CameraHelper {

    private final Point previewViewSize;
    private int rotation;
    private int specificCameraId;
    private final boolean isMirror;
    private final TextureView previewView;
    private final CameraListener cameraListener;

    private Camera camera;
    private int cameraId;
    private int displayOrientation;
    private boolean previewing;

    private CameraHelper(CameraPreviewBuilder builder) {
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
        specificCameraId = builder.cameraId;
        isMirror = builder.isMirror;
        previewView = builder.previewView;
        cameraListener = builder.cameraListener;
    }

    /** Opens and configures the camera and reports onCameraOpened; nothing if it is already open. */
    public synchronized void init() {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            notifyError(new IllegalStateException("no camera on this device"));
            return;
        }
        cameraId = specificCameraId >= 0 && specificCameraId < count ? specificCameraId : 0;
        try {
            camera = Camera.open(cameraId);
            displayOrientation = computeDisplayOrientation(cameraId, rotation);
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            bindPreviewView();
        } catch (Exception e) {
            closeCamera();
            notifyError(e);
            return;
        }
        if (cameraListener != null) {
            cameraListener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
        }
    }

    /** Starts the preview and the frame callbacks, opening the camera first if needed. */
    public synchronized void start() {
        if (camera == null) {
            init();
        }
        if (camera == null || previewing) {
            return;
        }
        followDisplayRotation();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (cameraListener != null && data != null) {
                    cameraListener.onPreviewFrame(data, cam);
                }
            }
        });
        try {
            camera.startPreview();
            previewing = true;
        } catch (RuntimeException e) {
            notifyError(e);
        }
    }

    /** True while no preview runs (not started, failed to open, or released). */
    public synchronized boolean isStopped() {
        return !previewing;
    }

    /** Stops the preview, frees the camera and reports onCameraClosed. */
    public synchronized void release() {
        if (camera == null) {
            return;
        }
        closeCamera();
        if (cameraListener != null) {
            cameraListener.onCameraClosed();
        }
    }

    /**
     * Moves to the next camera and starts its preview (onCameraOpened is reported again). False
     * when the device has a single camera or the next one does not open.
     */
    public synchronized boolean switchCamera() {
        int count = Camera.getNumberOfCameras();
        if (count < 2) {
            return false;
        }
        specificCameraId = (cameraId + 1) % count;
        release();
        start();
        return camera != null && previewing;
    }

    private void closeCamera() {
        previewing = false;
        if (previewView != null) {
            previewView.setSurfaceTextureListener(null);
        }
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Shows the preview in the TextureView. Its surface may come later than the preview start,
     * which Camera allows once ("set after startPreview when none was set before").
     */
    private void bindPreviewView() throws IOException {
        if (previewView == null) {
            return;
        }
        if (isMirror) {
            previewView.setScaleX(-1);
        }
        if (previewView.isAvailable()) {
            camera.setPreviewTexture(previewView.getSurfaceTexture());
            return;
        }
        previewView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                synchronized (CameraHelper.this) {
                    if (camera == null) {
                        return;
                    }
                    try {
                        camera.setPreviewTexture(surface);
                    } catch (IOException e) {
                        notifyError(e);
                    }
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /** When the display turned since the camera was set up, turns the preview with it. */
    private void followDisplayRotation() {
        Display display = previewView != null ? previewView.getDisplay() : null;
        if (display == null || display.getRotation() == rotation) {
            return;
        }
        rotation = display.getRotation();
        displayOrientation = computeDisplayOrientation(cameraId, rotation);
        camera.setDisplayOrientation(displayOrientation);
        if (cameraListener != null) {
            cameraListener.onCameraConfigurationChanged(cameraId, displayOrientation);
        }
    }

    /** Degrees to turn the preview so it stands upright (Camera.setDisplayOrientation's formula). */
    private static int computeDisplayOrientation(int cameraId, int rotation) {
        int degrees;
        switch (rotation) {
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
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored, so the turn goes the other way.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The supported size whose shape (long side / short side) is closest to the preview view's,
     * then whose long side is closest to the view's. Sizes the face engine can take (width a
     * multiple of 4, even height) come first.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty() || previewViewSize == null
                || previewViewSize.x <= 0 || previewViewSize.y <= 0) {
            return null;
        }
        int viewLong = Math.max(previewViewSize.x, previewViewSize.y);
        float viewRatio = viewLong / (float) Math.min(previewViewSize.x, previewViewSize.y);
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            if (best == null || isBetter(size, best, viewRatio, viewLong)) {
                best = size;
            }
        }
        return best;
    }

    private static boolean isBetter(Camera.Size a, Camera.Size b, float viewRatio, int viewLong) {
        boolean aUsable = a.width % 4 == 0 && a.height % 2 == 0;
        boolean bUsable = b.width % 4 == 0 && b.height % 2 == 0;
        if (aUsable != bUsable) {
            return aUsable;
        }
        float aDiff = Math.abs(ratio(a) - viewRatio);
        float bDiff = Math.abs(ratio(b) - viewRatio);
        if (Math.abs(aDiff - bDiff) > 0.01f) {
            return aDiff < bDiff;
        }
        return Math.abs(Math.max(a.width, a.height) - viewLong) < Math.abs(Math.max(b.width, b.height) - viewLong);
    }

    private static float ratio(Camera.Size size) {
        return Math.max(size.width, size.height) / (float) Math.min(size.width, size.height);
    }

    private void notifyError(Exception e) {
        if (cameraListener != null) {
            cameraListener.onCameraError(e);
        }
    }

    /** Collects the settings of a CameraHelper. */
    public static class CameraPreviewBuilder {

        private Point previewViewSize;
        private int rotation;
        private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        private boolean isMirror;
        private TextureView previewView;
        private CameraListener cameraListener;

        public CameraPreviewBuilder() {
        }

        /** Size of the preview view in pixels; the preview size is chosen to match its shape. */
        public CameraPreviewBuilder setPreviewSize(Point previewViewSize) {
            this.previewViewSize = previewViewSize;
            return this;
        }

        /** The display rotation (Surface.ROTATION_*). */
        public CameraPreviewBuilder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /** The camera to open; the first camera is used when the device has no such id. */
        public CameraPreviewBuilder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        /** Whether the preview is shown mirrored (left and right swapped). */
        public CameraPreviewBuilder setMirror(boolean isMirror) {
            this.isMirror = isMirror;
            return this;
        }

        /** The TextureView that shows the preview. */
        public CameraPreviewBuilder setPreviewView(View previewView) {
            if (previewView != null && !(previewView instanceof TextureView)) {
                throw new IllegalArgumentException("the preview is shown in a TextureView, not " + previewView.getClass().getName());
            }
            this.previewView = (TextureView) previewView;
            return this;
        }

        public CameraPreviewBuilder setCameraListener(CameraListener cameraListener) {
            this.cameraListener = cameraListener;
            return this;
        }

        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
