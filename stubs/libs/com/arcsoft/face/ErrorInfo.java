// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

/** Result codes of the engine calls. */
public final class ErrorInfo {

    public static final int MOK = 0;
    public static final int MERR_INVALID_PARAM = 2;
    public static final int MERR_UNSUPPORTED = 3;
    public static final int MERR_BAD_STATE = 5;
    /** The face region carries too little detail to give a feature. */
    public static final int MERR_FSDK_FACEFEATURE_LOW_CONFIDENCE_LEVEL = 81925;
    public static final int MERR_ASF_ALREADY_ACTIVATED = 90114;
    /** The licence server refused the activation. */
    public static final int MERR_ASF_ACTIVATION_FAIL = 90115;

    private ErrorInfo() {
    }
}
