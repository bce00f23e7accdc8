// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

/** SDK version text, filled by FaceEngine.getVersion. */
public class VersionInfo {

    String version;

    public String getVersion() {
        return version;
    }
}
