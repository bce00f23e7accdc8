// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

/** Activation record filled by FaceEngine.getActiveFileInfo (times in epoch seconds, as text). */
public class ActiveFileInfo {

    String appId;
    String startTime;
    String endTime;

    public String getAppId() {
        return appId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
