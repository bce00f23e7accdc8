// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

/** A face feature as produced by FaceEngine.extractFaceFeature and stored by the app as bytes. */
public class FaceFeature {

    private byte[] featureData;

    public FaceFeature() {
    }

    public byte[] getFeatureData() {
        return featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }
}
