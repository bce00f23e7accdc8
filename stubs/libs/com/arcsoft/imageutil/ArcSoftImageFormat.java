// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.imageutil;

/** Raw image layouts: BGR24 (3 bytes per pixel) and NV21 (Y plane, then interleaved V/U at half size). */
public enum ArcSoftImageFormat {
    BGR24,
    NV21
}
