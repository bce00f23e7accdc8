package com.dg.constants;

import android.graphics.Color;

/**
 * Colours of the geofence shapes drawn on the map: outline and translucent fill.
 */
public final class UiStyle {

    public static final int primaryColor = Color.argb(180, 63, 145, 252);
    public static final int secondaryColor = Color.argb(40, 63, 145, 252);

    private UiStyle() {
    }
}
