package com.dg.arcface.util.camera;

import android.hardware.Camera;

/** Events of the camera driven by CameraHelper, delivered on the thread that started it. */
public interface CameraListener {

    /** The camera is open and configured; the preview size can be read from its parameters. */
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    /** One preview frame in NV21; the array belongs to the receiver. */
    void onPreviewFrame(byte[] nv21, Camera camera);

    void onCameraClosed();

    void onCameraError(Exception e);

    /** The display rotation changed, so the preview is now turned by displayOrientation degrees. */
    void onCameraConfigurationChanged(int cameraID, int displayOrientation);
}
