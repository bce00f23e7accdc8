/*
 * Runs face clock-in from the live camera preview. Two engines split the work: the video-mode
 * engine tracks faces in each frame, and the image-mode engine extracts features on request, both
 * driven through one FaceProcessor that is rebuilt each time the camera opens. A frame and its
 * face wait in pendingFrames under the track id until onFaceDetected gets the feature back, so
 * each track has one extraction in flight at a time. clockedUsers keeps a worker from being
 * clocked twice while the screen stays open.
 */
package com.dg.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.LivenessInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.arcface.util.ConfigUtil;
import com.dg.arcface.util.camera.CameraHelper;
import com.dg.arcface.util.camera.CameraListener;
import com.dg.base.BaseActivity;
import com.dg.base.PersonDatabaseManager;
import com.dg.entiy.FacePreviewInfo;
import com.dg.face.FaceMatch;
import com.dg.face.FaceServer;
import com.dg.face.model.FaceCallback;
import com.dg.face.model.FaceProcessor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Face clock-in camera screen. Faces in the front camera's preview are matched against the team's
 * local face library (FaceServer); each worker matched above the threshold is clocked in or out
 * (clockType 1 / 2) once per visit, with the location the calling screen passed.
 */
public class FaceArcActivity extends BaseActivity implements CameraListener, FaceCallback {

    /**
     * A match must score strictly above this: 0.81 clocks in, 0.80 is refused.
     */
    private static final float SIMILAR_THRESHOLD = 0.8f;
    private static final int CAMERA_REQUEST_CODE = 1;

    TextureView previewView;
    TextView tv_result;

    String teamId;
    String latitude;
    String longitude;
    int clockType;

    private FaceEngine videoEngine;
    private FaceEngine imageEngine;
    private FaceProcessor processor;
    private CameraHelper cameraHelper;
    /**
     * Set in onCameraOpened; until then preview frames are dropped. Its width and height size
     * every extraction and clock-in.
     */
    private Camera.Size previewSize;
    /** Whether this screen started FaceServer's engine (and so releases it). */
    private boolean ownsServerEngine;
    /** The frame and face each pending feature extraction was asked for, by track id. */
    private final Map<Integer, Object[]> pendingFrames = new ConcurrentHashMap<>();
    /**
     * Workers clocked since this screen opened, by user id. It is filled from onFaceDetected,
     * which posts its screen updates with runOnUiThread, so the set is touched only under its own
     * lock.
     */
    private final Set<Long> clockedUsers = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facearc;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText(clockType() == 2 ? "刷脸下班打卡" : "刷脸上班打卡");
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
        previewView = findViewById(R.id.single_camera_texture_preview);
        tv_result = findViewById(R.id.tv_result);
    }

    /**
     * Read straight from the intent so the title can use it before initData copies it into the
     * field. An absent extra means 1, clocking in, and 2 means clocking out.
     */
    private int clockType() {
        return getIntent().getIntExtra("clockType", 1);
    }

    @Override
    protected void initData() {
        teamId = getIntent().getStringExtra("teamId");
        // An absent or empty teamId extra falls back to the current team that MainActivity stores
        // when a team is chosen.
        if (TextUtils.isEmpty(teamId)) {
            teamId = SPUtils.getInstance().getString("teamId");
        }
        // Missing coordinates become empty strings, and clockInWithFace receives those.
        latitude = getIntent().getStringExtra("lat") == null ? "" : getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lon") == null ? "" : getIntent().getStringExtra("lon");
        clockType = clockType();

        // initEngine reports whether this call started the shared engine. Only then does onDestroy
        // release it, so a screen that found it already running leaves it alone.
        ownsServerEngine = FaceServer.getInstance().initEngine(this);
        FaceServer.getInstance().loadFaces(this, teamId);
        videoEngine = new FaceEngine();
        videoEngine.init(this, DetectMode.ASF_DETECT_MODE_VIDEO, ConfigUtil.getFtOrient(this), 16, 1, FaceEngine.ASF_FACE_DETECT);
        imageEngine = new FaceEngine();
        imageEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY, 16, 1, FaceEngine.ASF_FACE_RECOGNITION);

        // Starting the camera is posted to the preview view so it runs after layout, when the
        // measured size used as the wanted preview size is known.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            previewView.post(this::startCamera);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        // An empty result, as when the request is cancelled, counts as a denial and closes the
        // screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            previewView.post(this::startCamera);
        } else {
            ToastUtils.showShort("需要相机权限才能刷脸打卡");
            finish();
        }
    }

    private void startCamera() {
        // The posted start may run after the screen has begun finishing, when opening the camera
        // is of no use.
        if (isFinishing()) {
            return;
        }
        cameraHelper = new CameraHelper.CameraPreviewBuilder()
                .setPreviewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .setRotation(getWindowManager().getDefaultDisplay().getRotation())
                .setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setMirror(false)
                .setPreviewView(previewView)
                .setCameraListener(this)
                .build();
        cameraHelper.start();
    }

    @Override
    public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
        previewSize = camera.getParameters().getPreviewSize();
        if (processor != null) {
            processor.release();
        }
        // Tracking uses videoEngine and extraction uses imageEngine; results come back through
        // this screen's FaceCallback methods. The camera id saved in onDestroy is read back here.
        processor = new FaceProcessor.FaceProcessorBuilder()
                .setFtEngine(videoEngine)
                .setFrEngine(imageEngine)
                .setPreviewSize(previewSize)
                .setCallback(this)
                .setCameraId(ConfigUtil.getCameraId(this))
                .build();
    }

    /** Asks for the feature of every tracked face that has no extraction pending. */
    @Override
    public void onPreviewFrame(byte[] nv21, Camera camera) {
        if (processor == null || previewSize == null) {
            return;
        }
        List<FacePreviewInfo> faces = processor.detectFaces(nv21);
        if (faces == null) {
            return;
        }
        for (FacePreviewInfo face : faces) {
            // A track whose extraction is still pending is skipped, so a face seen in many frames
            // is extracted once at a time, not once per frame.
            if (pendingFrames.containsKey(face.getTrackId())) {
                continue;
            }
            // The frame and face are copied so that the image later clocked is exactly the one the
            // feature came from, even after newer preview frames arrive.
            pendingFrames.put(face.getTrackId(), new Object[]{nv21.clone(), new FaceInfo(face.getFaceInfo())});
            // The track id doubles as the request id, which onFaceDetected uses to find this
            // entry.
            processor.extractFeature(nv21, face.getFaceInfo(), previewSize.width, previewSize.height, FaceEngine.CP_PAF_NV21, face.getTrackId());
        }
    }

    /**
     * Matches the extracted feature; a new match above the threshold is clocked through FaceServer
     * (uploaded, or kept locally when offline); a face that matches no one is refused. The track is
     * free for the next frame as soon as its result is in.
     */
    @Override
    public void onFaceDetected(@Nullable FaceFeature faceFeature, Integer requestId, Integer errorCode) {
        // Removed before anything else, so the track is free again whatever the outcome, including
        // a failed extraction.
        Object[] frame = pendingFrames.remove(requestId);
        FaceMatch match = faceFeature == null ? null : FaceServer.getInstance().matchFeature(faceFeature);
        if (frame != null && match != null && match.getSimilar() > SIMILAR_THRESHOLD) {
            Long userId = match.getFaceRegisterInfo().getUserId();
            boolean isNew;
            synchronized (clockedUsers) {
                // add returns false for a worker already clocked. So the same person reappearing
                // under a new track id, for example after leaving and re-entering the frame, is
                // not clocked again.
                isNew = clockedUsers.add(userId);
            }
            if (isNew) {
                // The waiting frame and face are passed on with the match, so FaceServer gets the
                // picture taken at the moment of recognition.
                FaceServer.getInstance().clockInWithFace(this, (byte[]) frame[0], previewSize.width, previewSize.height,
                        (FaceInfo) frame[1], match.getFaceRegisterInfo(), teamId, clockType, latitude, longitude,
                        PersonDatabaseManager.getInstance(this));
                String text = match.getFaceRegisterInfo().getUserName() + " 打卡成功";
                runOnUiThread(() -> {
                    tv_result.setText(text);
                    ToastUtils.showShort(text);
                });
            }
        } else if (faceFeature != null) {
            // This branch is reached with a feature that matched no one or scored too low. A
            // failed extraction, which gives a null feature, changes nothing on screen.
            runOnUiThread(() -> tv_result.setText("未识别到班组成员，打卡失败"));
        }
    }

    @Override
    public void onLivenessDetected(@Nullable LivenessInfo livenessInfo, Integer requestId, Integer errorCode) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(Exception e) {
        runOnUiThread(() -> tv_result.setText("相机打开失败"));
    }

    @Override
    public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
    }

    @Override
    protected void onDestroy() {
        // The camera stops first so no frame reaches a processor that is being released. The
        // processor's camera id is saved for the next visit before the processor goes.
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        if (processor != null) {
            ConfigUtil.setCameraId(this, processor.getCameraId());
            processor.release();
            processor = null;
        }
        // Each screen creates its own two engines, so it frees both, unlike FaceServer's shared
        // engine.
        videoEngine.unInit();
        imageEngine.unInit();
        if (ownsServerEngine) {
            FaceServer.getInstance().release();
        }
        super.onDestroy();
    }
}
