package com.dg.face.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Turns a picture into the Base64 JPEG text that the clock-in upload and the local face store carry. */
public final class ImageEncoder {

    private static final int JPEG_QUALITY = 90;

    private ImageEncoder() {
    }

    /** Base64 (no line breaks) of the bitmap as JPEG; null for a null bitmap. */
    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
