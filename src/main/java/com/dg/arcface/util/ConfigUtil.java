package com.dg.arcface.util;

import android.content.Context;

import com.arcsoft.face.enums.DetectFaceOrientPriority;

/**
 * Face-capture settings kept between sessions. The "camera id" the screens save and read back is
 * FaceProcessor's track-id counter (see FaceProcessor#getCameraId), so track ids stay unique across
 * sessions.
 */
public final class ConfigUtil {

    private static final String PREFS = "arcface_config";
    private static final String KEY_CAMERA_ID = "camera_id";

    private ConfigUtil() {
    }

    /**
     * Orientation priority for the video (tracking) engine: all orientations, because how faces lie
     * in raw camera frames depends on how the phone's sensor is mounted.
     */
    public static DetectFaceOrientPriority getFtOrient(Context context) {
        return DetectFaceOrientPriority.ASF_OP_ALL_OUT;
    }

    /** The saved counter, 0 when none was saved. */
    public static int getCameraId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_CAMERA_ID, 0);
    }

    public static void setCameraId(Context context, int cameraId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_CAMERA_ID, cameraId).apply();
    }

}
