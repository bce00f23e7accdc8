// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.imageutil;

/** Result codes of ArcSoftImageUtil; any other value is a failure. */
public final class ArcSoftImageUtilError {

    public static final int CODE_SUCCESS = 0;

    private ArcSoftImageUtilError() {
    }
}
