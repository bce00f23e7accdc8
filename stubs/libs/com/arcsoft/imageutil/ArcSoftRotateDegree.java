// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.imageutil;

/** Clockwise rotation applied by ArcSoftImageUtil.rotateImage. */
public enum ArcSoftRotateDegree {
    DEGREE_90,
    DEGREE_180,
    DEGREE_270
}
