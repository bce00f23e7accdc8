package com.dg.face.model;

import android.hardware.Camera;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.LivenessInfo;
import com.dg.entiy.FacePreviewInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Face work on camera preview frames. detectFaces tracks the faces of a frame with the video
 * engine and gives each a track id; feature extraction (image engine) and liveness checks
 * (liveness engine) for one face run on two background workers and report to the FaceCallback.
 * Keeps a notice text per track (shown above the face box) until the face leaves the picture.
 * <p>
 * Track ids are the engine's face ids plus a base the screens call the camera id: getCameraId
 * gives the next free track id, so a processor built later continues the numbering.
 */
public class FaceProcessor {

    private final FaceEngine ftEngine;
    private final FaceEngine frEngine;
    private final FaceEngine flEngine;
    private final Camera.Size previewSize;
    private final FaceCallback callback;
    private final int trackIdBase;
    private final ThreadPoolExecutor featureWorker;
    private final ThreadPoolExecutor livenessWorker;
    private final Map<Integer, String> notices = new ConcurrentHashMap<>();
    private volatile int maxFaceId = -1;
    private volatile boolean released;

    private FaceProcessor(FaceProcessorBuilder builder) {
        ftEngine = builder.ftEngine;
        frEngine = builder.frEngine;
        flEngine = builder.flEngine;
        previewSize = builder.previewSize;
        callback = builder.callback;
        trackIdBase = builder.cameraId;
        livenessWorker = newWorker(builder.livenessQueueSize, "face-liveness");
        featureWorker = newWorker(builder.featureQueueSize, "face-feature");
    }

    private static ThreadPoolExecutor newWorker(int queueSize, final String name) {
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(Math.max(1, queueSize)), r -> new Thread(r, name));
    }

    /**
     * The faces in one NV21 frame of the preview size, each with its track id; null when the frame
     * could not be processed.
     */
    public List<FacePreviewInfo> detectFaces(byte[] nv21) {
        if (released || ftEngine == null || previewSize == null || nv21 == null) {
            return null;
        }
        List<FaceInfo> faceInfoList = new ArrayList<>();
        int code = ftEngine.detectFaces(nv21, previewSize.width, previewSize.height, FaceEngine.CP_PAF_NV21, faceInfoList);
        if (code != ErrorInfo.MOK) {
            return null;
        }
        List<FacePreviewInfo> result = new ArrayList<>(faceInfoList.size());
        Set<Integer> trackIds = new HashSet<>();
        for (FaceInfo faceInfo : faceInfoList) {
            maxFaceId = Math.max(maxFaceId, faceInfo.getFaceId());
            int trackId = trackIdBase + faceInfo.getFaceId();
            trackIds.add(trackId);
            result.add(new FacePreviewInfo(faceInfo, trackId));
        }
        notices.keySet().retainAll(trackIds);
        return result;
    }

    /** Extracts the feature of one face in the background; the result goes to onFaceDetected. */
    public void extractFeature(byte[] nv21, FaceInfo faceInfo, int width, int height, int format, final Integer trackId) {
        final byte[] frame = nv21 == null ? null : nv21.clone();
        final FaceInfo face = faceInfo == null ? null : new FaceInfo(faceInfo);
        submit(featureWorker, trackId, false, () -> {
            if (frEngine == null) {
                reportFeature(null, trackId, null);
                return;
            }
            FaceFeature feature = new FaceFeature();
            int code = frEngine.extractFaceFeature(frame, width, height, format, face, feature);
            reportFeature(code == ErrorInfo.MOK ? feature : null, trackId, code);
        });
    }

    /**
     * Checks in the background whether one face is live; the verdict goes to onLivenessDetected.
     * Only colour frames ({@link CameraType#RGB}) are taken.
     */
    public void detectLiveness(byte[] nv21, FaceInfo faceInfo, int width, int height, int format,
                               final Integer trackId, CameraType cameraType) {
        final byte[] frame = nv21 == null ? null : nv21.clone();
        final FaceInfo face = faceInfo == null ? null : new FaceInfo(faceInfo);
        submit(livenessWorker, trackId, true, () -> {
            if (flEngine == null || face == null || cameraType != CameraType.RGB) {
                reportLiveness(null, trackId, null);
                return;
            }
            List<FaceInfo> faces = new ArrayList<>();
            faces.add(face);
            List<LivenessInfo> verdicts = new ArrayList<>();
            int code;
            // process and getLiveness must not interleave with another check on the same engine.
            synchronized (flEngine) {
                code = flEngine.process(frame, width, height, format, faces, FaceEngine.ASF_LIVENESS);
                if (code == ErrorInfo.MOK) {
                    code = flEngine.getLiveness(verdicts);
                }
            }
            LivenessInfo verdict = code == ErrorInfo.MOK && !verdicts.isEmpty() ? verdicts.get(0) : null;
            reportLiveness(verdict, trackId, code);
        });
    }

    /**
     * Queues a task; a full queue, or an exception in the task, counts as a failed attempt (null
     * result, no engine code) so that the caller asks again.
     */
    private void submit(ThreadPoolExecutor worker, final Integer trackId, final boolean liveness, final Runnable task) {
        if (released) {
            return;
        }
        Runnable guarded = () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                reportFailure(e, trackId, liveness);
            }
        };
        try {
            worker.execute(guarded);
        } catch (RejectedExecutionException e) {
            reportFailure(e, trackId, liveness);
        }
    }

    private void reportFailure(Exception e, Integer trackId, boolean liveness) {
        if (released || callback == null) {
            return;
        }
        callback.onFailure(e);
        if (liveness) {
            reportLiveness(null, trackId, null);
        } else {
            reportFeature(null, trackId, null);
        }
    }

    private void reportFeature(FaceFeature feature, Integer trackId, Integer code) {
        if (!released && callback != null) {
            callback.onFaceDetected(feature, trackId, code);
        }
    }

    private void reportLiveness(LivenessInfo verdict, Integer trackId, Integer code) {
        if (!released && callback != null) {
            callback.onLivenessDetected(verdict, trackId, code);
        }
    }

    /** Sets the text shown above the face box of this track. */
    public void showNotice(Integer trackId, String notice) {
        if (trackId != null && notice != null) {
            notices.put(trackId, notice);
        }
    }

    /** The text shown above this track's face box, or null. */
    public String getTrackName(int trackId) {
        return notices.get(trackId);
    }

    /** The next free track id (see the class comment). */
    public int getCameraId() {
        return trackIdBase + maxFaceId + 1;
    }

    /** Stops the workers; results still pending are dropped. */
    public void release() {
        released = true;
        featureWorker.shutdownNow();
        livenessWorker.shutdownNow();
        notices.clear();
    }

    /** Collects the engines, frame size, callback and limits of a FaceProcessor. */
    public static class FaceProcessorBuilder {

        private FaceEngine ftEngine;
        private FaceEngine frEngine;
        private FaceEngine flEngine;
        private Camera.Size previewSize;
        private FaceCallback callback;
        private int livenessQueueSize = 10;
        private int featureQueueSize = 10;
        private int cameraId;

        public FaceProcessorBuilder() {
        }

        /** The VIDEO-mode engine that tracks faces in the frames. */
        public FaceProcessorBuilder setFtEngine(FaceEngine ftEngine) {
            this.ftEngine = ftEngine;
            return this;
        }

        /** The engine that extracts face features. */
        public FaceProcessorBuilder setFrEngine(FaceEngine frEngine) {
            this.frEngine = frEngine;
            return this;
        }

        /** The engine that checks liveness. */
        public FaceProcessorBuilder setFlEngine(FaceEngine flEngine) {
            this.flEngine = flEngine;
            return this;
        }

        /** How many liveness checks may wait at once. */
        public FaceProcessorBuilder setFtThreads(int livenessQueueSize) {
            this.livenessQueueSize = livenessQueueSize;
            return this;
        }

        /** How many feature extractions may wait at once. */
        public FaceProcessorBuilder setFrThreads(int featureQueueSize) {
            this.featureQueueSize = featureQueueSize;
            return this;
        }

        /** Size of the NV21 frames given to detectFaces. */
        public FaceProcessorBuilder setPreviewSize(Camera.Size previewSize) {
            this.previewSize = previewSize;
            return this;
        }

        public FaceProcessorBuilder setCallback(FaceCallback callback) {
            this.callback = callback;
            return this;
        }

        /** The first track id to hand out (the previous processor's getCameraId, or the saved one). */
        public FaceProcessorBuilder setCameraId(int cameraId) {
            this.cameraId = cameraId;
            return this;
        }

        public FaceProcessor build() {
            return new FaceProcessor(this);
        }
    }
}
