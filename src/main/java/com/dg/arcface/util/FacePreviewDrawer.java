package com.dg.arcface.util;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import com.dg.entiy.DrawInfo;
import com.dg.view.widget.FaceRectView;

import java.util.List;

/**
 * Maps face rects from camera-frame pixels to the preview view's coordinates (frame turned by the
 * display orientation, mirrored for a front camera and for the mirror flags, scaled to the view)
 * and hands the boxes to a FaceRectView.
 */
public class FacePreviewDrawer {

    private final int previewWidth;
    private final int previewHeight;
    private final int canvasWidth;
    private final int canvasHeight;
    private int displayOrientation;
    private final int cameraId;
    private final boolean isMirror;
    private final boolean mirrorHorizontal;
    private final boolean mirrorVertical;
    private final boolean frontCamera;

    /**
     * @param displayOrientation degrees the camera frame is turned clockwise on screen
     * @param isMirror           whether the preview view itself is shown mirrored
     * @param mirrorHorizontal   extra left-right flip of the boxes
     * @param mirrorVertical     extra top-bottom flip of the boxes
     */
    public FacePreviewDrawer(int previewWidth, int previewHeight, int canvasWidth, int canvasHeight,
                             int displayOrientation, int cameraId, boolean isMirror,
                             boolean mirrorHorizontal, boolean mirrorVertical) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.displayOrientation = displayOrientation;
        this.cameraId = cameraId;
        this.isMirror = isMirror;
        this.mirrorHorizontal = mirrorHorizontal;
        this.mirrorVertical = mirrorVertical;
        this.frontCamera = isFrontCamera(cameraId);
    }

    private static boolean isFrontCamera(int cameraId) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } catch (RuntimeException e) {
            // No such camera described: ids follow the facing constants on nearly every phone.
            return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
    }

    /** The face rect (frame pixels) in the preview view's coordinates. */
    public Rect convertRect(Rect frameRect) {
        if (frameRect == null) {
            return null;
        }
        if (previewWidth <= 0 || previewHeight <= 0) {
            return new Rect(frameRect);
        }
        boolean turned = displayOrientation % 180 != 0;
        float shownWidth = turned ? previewHeight : previewWidth;
        float shownHeight = turned ? previewWidth : previewHeight;
        // A front camera's preview is shown mirrored along the frame's x axis, before it is turned.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-previewWidth / 2f, -previewHeight / 2f);
        matrix.postScale(frontCamera ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        boolean flipX = isMirror ^ mirrorHorizontal;
        matrix.postScale((flipX ? -1 : 1) * canvasWidth / shownWidth,
                (mirrorVertical ? -1 : 1) * canvasHeight / shownHeight);
        matrix.postTranslate(canvasWidth / 2f, canvasHeight / 2f);
        RectF rect = new RectF(frameRect);
        matrix.mapRect(rect);
        Rect out = new Rect();
        rect.round(out);
        return out;
    }

    /** Replaces the boxes shown in faceRectView with drawInfoList (rects already in view coordinates). */
    public void draw(FaceRectView faceRectView, List<DrawInfo> drawInfoList) {
        if (faceRectView == null) {
            return;
        }
        faceRectView.clear();
        if (drawInfoList == null) {
            return;
        }
        for (DrawInfo info : drawInfoList) {
            if (info.getRect() != null) {
                faceRectView.addFace(info.getRect(), info.getColor(), info.getName());
            }
        }
    }

    /** The preview is now turned by displayOrientation degrees (after a rotation of the display). */
    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
    }

    @Override
    public String toString() {
        return "FacePreviewDrawer{preview=" + previewWidth + "x" + previewHeight
                + ", canvas=" + canvasWidth + "x" + canvasHeight
                + ", displayOrientation=" + displayOrientation
                + ", cameraId=" + cameraId + (frontCamera ? " (front)" : "")
                + ", isMirror=" + isMirror
                + ", mirrorHorizontal=" + mirrorHorizontal
                + ", mirrorVertical=" + mirrorVertical + '}';
    }
}
