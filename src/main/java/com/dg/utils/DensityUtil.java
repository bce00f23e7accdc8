package com.dg.utils;

import android.content.Context;

/**
 * dp/px conversion by the screen density.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel: 16dp at density 3 gives 48px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
