package com.dg.face;

import com.dg.greenbean.FaceRegisterInfo;

/** Result of matching a face feature against the stored faces: the best entry and its score. */
public class FaceMatch {

    private final FaceRegisterInfo faceRegisterInfo;
    private final float similar;

    public FaceMatch(FaceRegisterInfo faceRegisterInfo, float similar) {
        this.faceRegisterInfo = faceRegisterInfo;
        this.similar = similar;
    }

    public FaceRegisterInfo getFaceRegisterInfo() {
        return faceRegisterInfo;
    }

    /** Similarity in [0, 1] as given by FaceEngine.compareFaceFeature. */
    public float getSimilar() {
        return similar;
    }
}
