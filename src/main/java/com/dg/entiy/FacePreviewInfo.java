package com.dg.entiy;

import com.arcsoft.face.FaceInfo;

/** A face found in one preview frame (rect in frame pixels) together with its track id. */
public class FacePreviewInfo {

    private final FaceInfo faceInfo;
    private final int trackId;

    public FacePreviewInfo(FaceInfo faceInfo, int trackId) {
        this.faceInfo = faceInfo;
        this.trackId = trackId;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public int getTrackId() {
        return trackId;
    }
}
