// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

/** Liveness verdict of one face, filled by FaceEngine.getLiveness. */
public class LivenessInfo {

    public static final int UNKNOWN = -1;
    public static final int NOT_ALIVE = 0;
    public static final int ALIVE = 1;

    private int liveness = UNKNOWN;

    public LivenessInfo() {
    }

    LivenessInfo(int liveness) {
        this.liveness = liveness;
    }

    public int getLiveness() {
        return liveness;
    }
}
