// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

import android.graphics.Rect;

/** One detected face: its bounding rect in image pixels, its orientation code and its track id. */
public class FaceInfo {

    private Rect rect;
    private int orient;
    private int faceId;

    public FaceInfo() {
        rect = new Rect();
    }

    public FaceInfo(Rect rect, int orient) {
        this(rect, orient, -1);
    }

    FaceInfo(Rect rect, int orient, int faceId) {
        this.rect = new Rect(rect);
        this.orient = orient;
        this.faceId = faceId;
    }

    public FaceInfo(FaceInfo other) {
        this(other.rect, other.orient, other.faceId);
    }

    public Rect getRect() {
        return rect;
    }

    /** One of FaceEngine.ASF_OC_*; the stand-in only finds upright faces (ASF_OC_0). */
    public int getOrient() {
        return orient;
    }

    /** Stays the same while a VIDEO-mode engine keeps seeing the face in consecutive frames. */
    public int getFaceId() {
        return faceId;
    }
}
