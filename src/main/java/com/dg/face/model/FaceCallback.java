package com.dg.face.model;

import androidx.annotation.Nullable;

import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.LivenessInfo;

/**
 * Results of the work FaceProcessor runs in the background for one tracked face. Called on the
 * processor's worker threads.
 */
public interface FaceCallback {

    /** An unexpected error while processing a frame. */
    void onFailure(Exception e);

    /**
     * Feature extraction finished for the face with this track id: the feature, or null with the
     * engine's error code (null when no engine call was made).
     */
    void onFaceDetected(@Nullable FaceFeature faceFeature, Integer requestId, Integer errorCode);

    /** Liveness check finished: the verdict, or null with the engine's error code as above. */
    void onLivenessDetected(@Nullable LivenessInfo livenessInfo, Integer requestId, Integer errorCode);
}
