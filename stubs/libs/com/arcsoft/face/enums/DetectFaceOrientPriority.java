// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face.enums;

/** Face orientations the engine looks for; the stand-in detects upright faces whatever is chosen. */
public enum DetectFaceOrientPriority {
    ASF_OP_0_ONLY,
    ASF_OP_90_ONLY,
    ASF_OP_270_ONLY,
    ASF_OP_180_ONLY,
    ASF_OP_ALL_OUT
}
