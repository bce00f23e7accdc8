// Stand-in for the ArcSoft ArcFace Android SDK (com.arcsoft.face / com.arcsoft.imageutil), written
// for this project: a pure-Java engine with only the members the app calls.
package com.arcsoft.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.face.enums.RuntimeABI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Face engine working from the pixels alone. Detection finds the region that differs from the
 * image's border (background) and reports it as one upright face; a blank or uniform image has
 * none. The feature of a face is its zero-mean, unit-length 16x16 grey thumbnail, so comparing two
 * features (cosine similarity) gives 1.0 for the same picture and less for different ones.
 * Liveness is ALIVE for a face region with visible detail. Online activation always refuses.
 */
public class FaceEngine {

    public static final int ASF_FACE_DETECT = 0x1;
    public static final int ASF_FACE_RECOGNITION = 0x4;
    /** Same ability as ASF_FACE_RECOGNITION, under the native header's spelling (face/FaceServer uses it). */
    public static final int ASF_FACERECOGNITION = ASF_FACE_RECOGNITION;
    public static final int ASF_LIVENESS = 0x80;

    public static final int CP_PAF_BGR24 = 0x201;
    public static final int CP_PAF_NV21 = 0x802;

    /** Orientation code of an upright face. */
    public static final int ASF_OC_0 = 0x1;

    private static final int SUPPORTED_MASK = ASF_FACE_DETECT | ASF_FACE_RECOGNITION | ASF_LIVENESS;
    private static final String VERSION = "3.0.0 (pure-Java stand-in)";
    private static final int THUMB = 16;

    private boolean initialized;
    private DetectMode detectMode;
    private int engineMask;
    private int lastFaceId = -1;
    private int nextFaceId;
    private final List<LivenessInfo> livenessResults = new ArrayList<>();

    /* ------------------------------ activation and info ------------------------------ */

    /**
     * Online activation asks the maker's licence server, which can't be had here: like a stand-in
     * for a licence server, it refuses every key, every time.
     */
    public static int activeOnline(Context context, String appId, String sdkKey) {
        return ErrorInfo.MERR_ASF_ACTIVATION_FAIL;
    }

    /** No activation is ever recorded on this device: MERR_BAD_STATE, the SDK was never activated. */
    public static int getActiveFileInfo(Context context, ActiveFileInfo activeFileInfo) {
        if (context == null || activeFileInfo == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        return ErrorInfo.MERR_BAD_STATE;
    }

    public static int getVersion(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        versionInfo.version = VERSION;
        return ErrorInfo.MOK;
    }

    public static RuntimeABI getRuntimeABI() {
        List<String> abis = Build.SUPPORTED_ABIS != null ? Arrays.asList(Build.SUPPORTED_ABIS) : new ArrayList<String>();
        if (abis.contains("arm64-v8a")) {
            return RuntimeABI.ANDROID_ABI_ARM64;
        }
        if (abis.contains("armeabi-v7a")) {
            return RuntimeABI.ANDROID_ABI_ARM32;
        }
        return RuntimeABI.ANDROID_ABI_UNSUPPORTED;
    }


    /* ------------------------------ engine life cycle ------------------------------ */

    /**
     * @param detectFaceScaleVal 2..32, the smallest face relative to the long side (kept for the checks)
     * @param detectFaceMaxNum   1..50
     * @param combinedMask       ASF_FACE_DETECT, ASF_FACE_RECOGNITION and/or ASF_LIVENESS
     */
    public synchronized int init(Context context, DetectMode detectMode, DetectFaceOrientPriority orientPriority,
                                 int detectFaceScaleVal, int detectFaceMaxNum, int combinedMask) {
        if (context == null || detectMode == null || orientPriority == null
                || detectFaceScaleVal < 2 || detectFaceScaleVal > 32
                || detectFaceMaxNum < 1 || detectFaceMaxNum > 50 || combinedMask == 0) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        if ((combinedMask & ~SUPPORTED_MASK) != 0) {
            return ErrorInfo.MERR_UNSUPPORTED;
        }
        this.detectMode = detectMode;
        this.engineMask = combinedMask;
        this.lastFaceId = -1;
        this.livenessResults.clear();
        this.initialized = true;
        return ErrorInfo.MOK;
    }

    public synchronized int unInit() {
        if (!initialized) {
            return ErrorInfo.MERR_BAD_STATE;
        }
        initialized = false;
        livenessResults.clear();
        return ErrorInfo.MOK;
    }

    /* ------------------------------ detection ------------------------------ */

    /** Clears faceInfoList and adds the face found in the image, if any. */
    public synchronized int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
        int check = checkCall(ASF_FACE_DETECT, data, width, height, format);
        if (check != ErrorInfo.MOK) {
            return check;
        }
        if (faceInfoList == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        faceInfoList.clear();
        Rect face = findForeground(data, width, height, format);
        if (face == null) {
            lastFaceId = -1;
            return ErrorInfo.MOK;
        }
        // In VIDEO mode a face seen in the previous frame keeps its id; otherwise it gets a new one.
        int faceId = detectMode == DetectMode.ASF_DETECT_MODE_VIDEO && lastFaceId >= 0 ? lastFaceId : nextFaceId++;
        lastFaceId = faceId;
        faceInfoList.add(new FaceInfo(face, ASF_OC_0, faceId));
        return ErrorInfo.MOK;
    }

    /**
     * Border pixels define the background; the cells that differ from it clearly (trimmed by 1% on
     * each side against stray pixels) give the face rect. Null when too little differs.
     */
    private static Rect findForeground(byte[] data, int width, int height, int format) {
        int step = Math.max(1, Math.max(width, height) / 160);
        int gw = (width + step - 1) / step;
        int gh = (height + step - 1) / step;
        int[] grid = new int[gw * gh];
        double borderSum = 0;
        double borderSq = 0;
        int borderCount = 0;
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                int g = grey(data, width, height, format, gx * step, gy * step);
                grid[gy * gw + gx] = g;
                if (gx == 0 || gy == 0 || gx == gw - 1 || gy == gh - 1) {
                    borderSum += g;
                    borderSq += (double) g * g;
                    borderCount++;
                }
            }
        }
        double bgMean = borderSum / borderCount;
        double bgStd = Math.sqrt(Math.max(0, borderSq / borderCount - bgMean * bgMean));
        double threshold = Math.max(24, 2.5 * bgStd);

        int[] cols = new int[gw];
        int[] rows = new int[gh];
        int marked = 0;
        for (int gy = 0; gy < gh; gy++) {
            for (int gx = 0; gx < gw; gx++) {
                if (Math.abs(grid[gy * gw + gx] - bgMean) > threshold) {
                    cols[gx]++;
                    rows[gy]++;
                    marked++;
                }
            }
        }
        if (marked < Math.max(4, grid.length / 200)) {
            return null;
        }
        int trim = marked / 100;
        int left = lowIndex(cols, trim);
        int right = highIndex(cols, trim);
        int top = lowIndex(rows, trim);
        int bottom = highIndex(rows, trim);
        Rect rect = new Rect(left * step, top * step,
                Math.min(width, (right + 1) * step), Math.min(height, (bottom + 1) * step));
        return rect.width() >= 2 && rect.height() >= 2 ? rect : null;
    }

    private static int lowIndex(int[] counts, int skip) {
        int sum = 0;
        for (int i = 0; i < counts.length; i++) {
            sum += counts[i];
            if (sum > skip) {
                return i;
            }
        }
        return 0;
    }

    private static int highIndex(int[] counts, int skip) {
        int sum = 0;
        for (int i = counts.length - 1; i >= 0; i--) {
            sum += counts[i];
            if (sum > skip) {
                return i;
            }
        }
        return counts.length - 1;
    }

    /* ------------------------------ recognition ------------------------------ */

    /** Computes the feature of the face inside faceInfo's rect. */
    public synchronized int extractFaceFeature(byte[] data, int width, int height, int format,
                                               FaceInfo faceInfo, FaceFeature feature) {
        int check = checkCall(ASF_FACE_RECOGNITION, data, width, height, format);
        if (check != ErrorInfo.MOK) {
            return check;
        }
        if (faceInfo == null || feature == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        Rect r = clip(faceInfo.getRect(), width, height);
        if (r == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        float[] thumb = new float[THUMB * THUMB];
        for (int ty = 0; ty < THUMB; ty++) {
            int y0 = r.top + ty * r.height() / THUMB;
            int y1 = Math.max(y0 + 1, r.top + (ty + 1) * r.height() / THUMB);
            for (int tx = 0; tx < THUMB; tx++) {
                int x0 = r.left + tx * r.width() / THUMB;
                int x1 = Math.max(x0 + 1, r.left + (tx + 1) * r.width() / THUMB);
                long sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        sum += grey(data, width, height, format, x, y);
                    }
                }
                thumb[ty * THUMB + tx] = (float) sum / ((y1 - y0) * (x1 - x0));
            }
        }
        float mean = 0;
        for (float v : thumb) {
            mean += v;
        }
        mean /= thumb.length;
        double norm = 0;
        for (int i = 0; i < thumb.length; i++) {
            thumb[i] -= mean;
            norm += thumb[i] * thumb[i];
        }
        norm = Math.sqrt(norm);
        if (norm < 1e-3) {
            return ErrorInfo.MERR_FSDK_FACEFEATURE_LOW_CONFIDENCE_LEVEL;
        }
        ByteBuffer buffer = ByteBuffer.allocate(thumb.length * 4);
        for (float v : thumb) {
            buffer.putFloat((float) (v / norm));
        }
        feature.setFeatureData(buffer.array());
        return ErrorInfo.MOK;
    }

    /** Cosine similarity of the two features, clamped to [0, 1]. */
    public synchronized int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
        if (!initialized || (engineMask & ASF_FACE_RECOGNITION) == 0) {
            return ErrorInfo.MERR_BAD_STATE;
        }
        if (feature1 == null || feature2 == null || faceSimilar == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        byte[] a = feature1.getFeatureData();
        byte[] b = feature2.getFeatureData();
        if (a == null || b == null || a.length == 0 || a.length != b.length || a.length % 4 != 0) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        ByteBuffer ba = ByteBuffer.wrap(a);
        ByteBuffer bb = ByteBuffer.wrap(b);
        double dot = 0;
        double na = 0;
        double nb = 0;
        while (ba.hasRemaining()) {
            float x = ba.getFloat();
            float y = bb.getFloat();
            dot += x * y;
            na += x * x;
            nb += y * y;
        }
        double cos = na > 0 && nb > 0 ? dot / Math.sqrt(na * nb) : 0;
        faceSimilar.setScore((float) Math.max(0, Math.min(1, cos)));
        return ErrorInfo.MOK;
    }

    /* ------------------------------ liveness ------------------------------ */

    /** Runs the abilities in combinedMask (only ASF_LIVENESS) on the given faces; read with getLiveness. */
    public synchronized int process(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList,
                                    int combinedMask) {
        int check = checkCall(ASF_LIVENESS, data, width, height, format);
        if (check != ErrorInfo.MOK) {
            return check;
        }
        if (faceInfoList == null || combinedMask != ASF_LIVENESS) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        livenessResults.clear();
        for (FaceInfo info : faceInfoList) {
            Rect r = info == null ? null : clip(info.getRect(), width, height);
            int verdict = LivenessInfo.NOT_ALIVE;
            if (r != null) {
                // A flat patch (a blank screen or wall) is not a live face; real detail is.
                int step = Math.max(1, Math.max(r.width(), r.height()) / 64);
                double sum = 0;
                double sq = 0;
                int n = 0;
                for (int y = r.top; y < r.bottom; y += step) {
                    for (int x = r.left; x < r.right; x += step) {
                        int g = grey(data, width, height, format, x, y);
                        sum += g;
                        sq += (double) g * g;
                        n++;
                    }
                }
                double mean = sum / n;
                verdict = Math.sqrt(Math.max(0, sq / n - mean * mean)) > 6 ? LivenessInfo.ALIVE : LivenessInfo.NOT_ALIVE;
            }
            livenessResults.add(new LivenessInfo(verdict));
        }
        return ErrorInfo.MOK;
    }

    /** Copies the verdicts of the last process call, one per face. */
    public synchronized int getLiveness(List<LivenessInfo> livenessInfoList) {
        if (!initialized || (engineMask & ASF_LIVENESS) == 0) {
            return ErrorInfo.MERR_BAD_STATE;
        }
        if (livenessInfoList == null) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        livenessInfoList.clear();
        for (LivenessInfo info : livenessResults) {
            livenessInfoList.add(new LivenessInfo(info.getLiveness()));
        }
        return ErrorInfo.MOK;
    }

    /* ------------------------------ pixels ------------------------------ */

    private int checkCall(int ability, byte[] data, int width, int height, int format) {
        if (!initialized) {
            return ErrorInfo.MERR_BAD_STATE;
        }
        if ((engineMask & ability) == 0) {
            return ErrorInfo.MERR_UNSUPPORTED;
        }
        if (data == null || width <= 0 || height <= 0 || width % 4 != 0) {
            return ErrorInfo.MERR_INVALID_PARAM;
        }
        if (format == CP_PAF_BGR24) {
            return data.length >= width * height * 3 ? ErrorInfo.MOK : ErrorInfo.MERR_INVALID_PARAM;
        }
        if (format == CP_PAF_NV21) {
            return height % 2 == 0 && data.length >= width * height * 3 / 2 ? ErrorInfo.MOK : ErrorInfo.MERR_INVALID_PARAM;
        }
        return ErrorInfo.MERR_UNSUPPORTED;
    }

    /** Grey level 0..255 of pixel (x, y): the Y plane for NV21, the luma of B, G, R for BGR24. */
    private static int grey(byte[] data, int width, int height, int format, int x, int y) {
        if (format == CP_PAF_NV21) {
            return data[y * width + x] & 0xff;
        }
        int i = (y * width + x) * 3;
        int b = data[i] & 0xff;
        int g = data[i + 1] & 0xff;
        int r = data[i + 2] & 0xff;
        return (r * 299 + g * 587 + b * 114) / 1000;
    }

    private static Rect clip(Rect rect, int width, int height) {
        if (rect == null) {
            return null;
        }
        Rect r = new Rect(rect);
        return r.intersect(0, 0, width, height) && r.width() > 0 && r.height() > 0 ? r : null;
    }
}
