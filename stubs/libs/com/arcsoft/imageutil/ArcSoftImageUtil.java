// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.imageutil;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Conversions between Bitmaps and raw BGR24/NV21 buffers, plus crop and rotate on raw buffers.
 * Methods return ArcSoftImageUtilError.CODE_SUCCESS or a non-zero failure code.
 */
public final class ArcSoftImageUtil {

    private static final int ERR_INVALID_PARAM = 2;
    private static final int ERR_SIZE_MISMATCH = 3;

    private ArcSoftImageUtil() {
    }

    /** A buffer of the right size for a width x height image, or null if the size is invalid. */
    public static byte[] createImageData(int width, int height, ArcSoftImageFormat format) {
        int size = dataSize(width, height, format);
        return size > 0 ? new byte[size] : null;
    }

    /**
     * A copy whose width is a multiple of 4 and height a multiple of 2, cropped from the top-left
     * (crop) or scaled; the bitmap itself if it is already aligned, null if it is too small.
     */
    public static Bitmap getAlignedBitmap(Bitmap bitmap, boolean crop) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth() & ~3;
        int h = bitmap.getHeight() & ~1;
        if (w == 0 || h == 0) {
            return null;
        }
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        return crop ? Bitmap.createBitmap(bitmap, 0, 0, w, h) : Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /** Writes the bitmap's pixels into data, which must be createImageData's size for the bitmap. */
    public static int bitmapToImageData(Bitmap bitmap, byte[] data, ArcSoftImageFormat format) {
        if (bitmap == null || data == null || format == null) {
            return ERR_INVALID_PARAM;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (dataSize(w, h, format) != data.length) {
            return ERR_SIZE_MISMATCH;
        }
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        if (format == ArcSoftImageFormat.BGR24) {
            for (int i = 0, j = 0; i < argb.length; i++, j += 3) {
                int c = argb[i];
                data[j] = (byte) c;
                data[j + 1] = (byte) (c >> 8);
                data[j + 2] = (byte) (c >> 16);
            }
        } else {
            int uv = w * h;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = argb[y * w + x];
                    int r = (c >> 16) & 0xff;
                    int g = (c >> 8) & 0xff;
                    int b = c & 0xff;
                    data[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if ((x & 1) == 0 && (y & 1) == 0) {
                        int i = uv + (y / 2) * w + x;
                        data[i] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                        data[i + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    }
                }
            }
        }
        return ArcSoftImageUtilError.CODE_SUCCESS;
    }

    /** Fills a mutable bitmap from data laid out for the bitmap's size. */
    public static int imageDataToBitmap(byte[] data, Bitmap bitmap, ArcSoftImageFormat format) {
        if (bitmap == null || data == null || format == null || !bitmap.isMutable()) {
            return ERR_INVALID_PARAM;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (dataSize(w, h, format) != data.length) {
            return ERR_SIZE_MISMATCH;
        }
        int[] argb = new int[w * h];
        if (format == ArcSoftImageFormat.BGR24) {
            for (int i = 0, j = 0; i < argb.length; i++, j += 3) {
                argb[i] = 0xff000000 | (data[j + 2] & 0xff) << 16 | (data[j + 1] & 0xff) << 8 | (data[j] & 0xff);
            }
        } else {
            int uv = w * h;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int i = uv + (y / 2) * w + (x & ~1);
                    int yy = Math.max(0, (data[y * w + x] & 0xff) - 16) * 298;
                    int v = (data[i] & 0xff) - 128;
                    int u = (data[i + 1] & 0xff) - 128;
                    int r = clamp((yy + 409 * v + 128) >> 8);
                    int g = clamp((yy - 100 * u - 208 * v + 128) >> 8);
                    int b = clamp((yy + 516 * u + 128) >> 8);
                    argb[y * w + x] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
        }
        bitmap.setPixels(argb, 0, w, 0, 0, w, h);
        return ArcSoftImageUtilError.CODE_SUCCESS;
    }

    /** Copies the cropRect part of a width x height image into dst (NV21 needs even rect edges). */
    public static int cropImage(byte[] src, byte[] dst, int width, int height, Rect cropRect, ArcSoftImageFormat format) {
        if (src == null || dst == null || cropRect == null || format == null
                || cropRect.left < 0 || cropRect.top < 0 || cropRect.right > width || cropRect.bottom > height
                || cropRect.width() <= 0 || cropRect.height() <= 0) {
            return ERR_INVALID_PARAM;
        }
        int cw = cropRect.width();
        int ch = cropRect.height();
        if (src.length < dataSize(width, height, format) || dst.length != dataSize(cw, ch, format)) {
            return ERR_SIZE_MISMATCH;
        }
        if (format == ArcSoftImageFormat.BGR24) {
            for (int y = 0; y < ch; y++) {
                System.arraycopy(src, ((cropRect.top + y) * width + cropRect.left) * 3, dst, y * cw * 3, cw * 3);
            }
            return ArcSoftImageUtilError.CODE_SUCCESS;
        }
        if ((cropRect.left & 1) != 0 || (cropRect.top & 1) != 0) {
            return ERR_INVALID_PARAM;
        }
        for (int y = 0; y < ch; y++) {
            System.arraycopy(src, (cropRect.top + y) * width + cropRect.left, dst, y * cw, cw);
        }
        int srcUv = width * height;
        int dstUv = cw * ch;
        for (int y = 0; y < ch / 2; y++) {
            System.arraycopy(src, srcUv + (cropRect.top / 2 + y) * width + cropRect.left, dst, dstUv + y * cw, cw);
        }
        return ArcSoftImageUtilError.CODE_SUCCESS;
    }

    /** Rotates a width x height image clockwise into dst (whose size swaps for 90 and 270). */
    public static int rotateImage(byte[] src, byte[] dst, int width, int height, ArcSoftRotateDegree degree,
                                  ArcSoftImageFormat format) {
        if (src == null || dst == null || degree == null || format == null || src == dst) {
            return ERR_INVALID_PARAM;
        }
        int size = dataSize(width, height, format);
        if (size <= 0 || src.length < size || dst.length < size) {
            return ERR_SIZE_MISMATCH;
        }
        if (format == ArcSoftImageFormat.BGR24) {
            rotatePlane(src, 0, dst, 0, width, height, 3, degree);
        } else {
            rotatePlane(src, 0, dst, 0, width, height, 1, degree);
            rotatePlane(src, width * height, dst, width * height, width / 2, height / 2, 2, degree);
        }
        return ArcSoftImageUtilError.CODE_SUCCESS;
    }

    /** Rotates a plane of w x h units of unit bytes each. */
    private static void rotatePlane(byte[] src, int srcOff, byte[] dst, int dstOff, int w, int h, int unit,
                                    ArcSoftRotateDegree degree) {
        int outW = degree == ArcSoftRotateDegree.DEGREE_180 ? w : h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx;
                int ny;
                if (degree == ArcSoftRotateDegree.DEGREE_90) {
                    nx = h - 1 - y;
                    ny = x;
                } else if (degree == ArcSoftRotateDegree.DEGREE_180) {
                    nx = w - 1 - x;
                    ny = h - 1 - y;
                } else {
                    nx = y;
                    ny = w - 1 - x;
                }
                System.arraycopy(src, srcOff + (y * w + x) * unit, dst, dstOff + (ny * outW + nx) * unit, unit);
            }
        }
    }

    private static int dataSize(int width, int height, ArcSoftImageFormat format) {
        if (width <= 0 || height <= 0 || format == null) {
            return -1;
        }
        if (format == ArcSoftImageFormat.BGR24) {
            return width * height * 3;
        }
        return (width % 2 == 0 && height % 2 == 0) ? width * height * 3 / 2 : -1;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
