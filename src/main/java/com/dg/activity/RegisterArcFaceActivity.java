/*
 * Runs a camera face-enrollment screen. It tracks faces in the live preview, checks each tracked
 * face for liveness and an extractable feature, and, after the register button is pressed, crops
 * the first face of the next frame into a JPEG and uploads it through the presenter. The upload
 * carries the ID and team extras. After layout, onGlobalLayout checks permissions, then
 * initEngines and startCamera build the camera; when the camera opens, a FaceProcessor is built
 * whose callbacks write per-track results into shared concurrent maps that onPreviewFrame reads on
 * later frames. registerState allows one registration at a time and returns to idle on any local
 * failure or on the presenter's onError or onBaseLoaded. A gallery pick uploads an image directly,
 * and a bitmap can be face-checked before its file is uploaded.
 */
package com.dg.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import io.reactivex.Observer;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.LivenessInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.arcface.util.ConfigUtil;
import com.dg.arcface.util.FacePreviewDrawer;
import com.dg.arcface.util.camera.CameraHelper;
import com.dg.arcface.util.camera.CameraListener;
import com.dg.face.model.CameraType;
import com.dg.face.model.FaceCallback;
import com.dg.face.model.FaceProcessor;
import com.dg.base.BaseActivity;
import com.dg.contract.FileSubmitContract;
import com.dg.dialog.config.ConfirmDialogHelper;
import com.dg.entiy.BaseModel;
import com.dg.entiy.DrawInfo;
import com.dg.entiy.FacePreviewInfo;
import com.dg.presenter.FaceEntryPresenter2;
import com.dg.view.widget.FaceRectView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Listens for the preview view's layout so the camera starts only once that view has a measured
 * size, and receives onResult, onError and onBaseLoaded as the FileSubmitPresenter side of the
 * upload contract.
 */
public class RegisterArcFaceActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, FileSubmitContract.FileSubmitPresenter{

    private static final String TAG = "RegisterAndRecognize";

    /**
     * 所需的所有权限信息
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * 需要进行检测的人脸数量
     */
    private static final int FACE_LIMIT = 10;
    /**
     * 图片最小压缩大小
     */
    private static final int MIN_COMPRESS_SIZE = 100;
    /**
     * 延时1000毫秒，在活体检测或者特征提取失败后，继续进行处理
     */
    private static final long DELAY_MILLIS = 1000;
    /**
     * 失败次数上限，超过后进行延迟
     */
    private static final int FAIL_LIMIT = 3;

    /**
     * Register flow: STATE_DONE is idle. The register button moves it to STATE_PENDING. The next
     * frame that has a face moves it to STATE_RUNNING. onError and onBaseLoaded set it back to
     * STATE_DONE.
     */
    private static final int STATE_PENDING = 0;
    /**
     * STATE_RUNNING shares the value 1 with STATE_ACTIVE, and 2 is also written into
     * trackRecognizeState, so the same numbers mean different things in registerState and in the
     * per-track map.
     */
    private static final int STATE_RUNNING = 1;
    private static final int STATE_DONE = 2;

    /**
     * Starts idle, so the first press of the register button is accepted.
     */
    private int registerState = STATE_DONE;

    /**
     * Stored in trackRecognizeState once a track has a feature and a passed liveness result;
     * drawFaceRects paints such tracks green, and onPreviewFrame then stops requesting liveness or
     * extraction for them.
     */
    private static final int STATE_ACTIVE = 1;

    /**
     * 活体保留的阈值
     */
    private static final float LIVENESS_THRESHOLD = 0.8f;
    /**
     * 人脸图像保存位置
     */
    public static final String IMAGE_DIR = "register" + File.separator + "imgs";
    /**
     * 特征保存位置
     */
    private static final String FEATURE_DIR = "register" + File.separator + "features";


    /**
     * 预览显示的视图
     */
    private View previewView;
    /**
     * 绘制人脸框的控件
     */
    private FaceRectView faceRectView;

    /**
     * 用于视频的人脸引擎
     */
    private FaceEngine videoEngine;
    /**
     * 用于图片的人脸引擎
     */
    private FaceEngine imageEngine;
    /**
     * 活体引擎
     */
    private FaceEngine liveEngine;
    /**
     * 默认打开的摄像头为前置
     */
    private Integer cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Return codes of the three engine inits; they stay -1 until initEngines runs, and
     * unInitEngines only releases an engine whose code is 0.
     */
    private int ftInitCode = -1;
    private int frInitCode = -1;
    private int flInitCode = -1;

    /**
     * Gates liveness requests in onPreviewFrame and the track-id notice shown after a liveness
     * reset.
     */
    private boolean registering = true;

    /**
     * 相机辅助类
     */
    private CameraHelper cameraPreview;
    /**
     * 相机预览尺寸
     */
    private Camera.Size previewSize;

    /**
     * 人脸识别状态
     */
    ConcurrentHashMap<Integer, Integer> trackRecognizeState = new ConcurrentHashMap<>();

    /**
     * 人脸识别错误失败信息
     */
    ConcurrentHashMap<Integer, Integer> recognizeFailCount = new ConcurrentHashMap<>();

    /**
     * 活体的人脸检测结果
     */
    ConcurrentHashMap<Integer, Integer> livenessState = new ConcurrentHashMap<>();

    /**
     * 活体人脸检测失败信息
     */
    ConcurrentHashMap<Integer, Integer> livenessFailCount = new ConcurrentHashMap<>();
    /**
     * 人脸画框显示
     */
    private FacePreviewDrawer previewTransform;


    /**
     * Holds the 100 ms retry timers from onFaceDetected; cleanupTrackers clears it when a frame
     * has no faces, which disposes every pending retry, and onDestroy clears it too.
     */
    io.reactivex.disposables.CompositeDisposable preparedSubscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * 延时处理的disposables，用于销毁
     */
    private io.reactivex.disposables.CompositeDisposable delaySubscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * 人脸图像数据的持久化目录
     */
    public static String filesDir;
    @BindView(R.id.tv_issp)
    TextView tv_issp;
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Intent extras read in initView; idCard names the saved JPEG and is sent, with teamId, on
     * every upload, while userName only fills the prompt text.
     */
    private String idCard;
    private String teamId;
    private String userName;

    /**
     * Assigned only through onResult; every upload path calls uploadFile on it, so it must be set
     * before a registration or gallery pick completes.
     */
    FileSubmitContract.FileSubmitView presenter;
    /**
     * Replaced by the gallery result in onActivityResult; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    public static final String JPG_SUFFIX = ".jpg";


    /**
     * 将人脸框收缩到图像范围内，若已在范围内则向外扩展
     */
    private static Rect clampSquareRect(int imageWidth, int imageHeight, Rect inRect) {
        // Null in gives null out, which registerNv21 treats as a failed registration.
        if (inRect == null) return null;
        Rect rect = new Rect(inRect);
        // margin is the largest amount by which the box crosses any image edge, and is negative
        // when the box lies fully inside. Example on a 640x480 image with box (-20,100,180,300):
        // the four sides give 20, -100, -460 and -180, so margin is 20.
        final int margin = Math.max(
                -rect.left,
                Math.max(
                        -rect.top,
                        Math.max(
                                rect.right - imageWidth,
                                rect.bottom - imageHeight)));

        // When the box touches or crosses an edge, shrinking it by margin on all four sides pulls
        // it inside: the example becomes (0,120,160,280). A margin of exactly 0 returns the box
        // unchanged.
        if (margin >= 0) {
            rect.inset(margin, margin);
            return rect;
        }

        // Otherwise the box grows by half its height on each side, or, if that would reach an
        // edge, by the smallest gap to any edge. Example on 640x480: box (200,100,300,200) has
        // factor 50, reaches no edge and becomes (150,50,350,250); box (40,100,140,200) would
        // cross the left edge, so length is min(40,500,280,100)=40, giving (0,60,180,240).
        final int factor = rect.height() / 2;
        final int length =
                rect.left - factor <= 0
                        || rect.right + factor >= imageWidth
                        || rect.top - factor <= 0
                        || rect.bottom + factor >= imageHeight
                        ? Math.min(
                        Math.min(Math.min(rect.left, imageWidth - rect.right), imageHeight - rect.bottom),
                        rect.top)
                        : factor;
        // Both branches move all four sides by the same amount, so a square face box stays square.
        rect.inset(-length, -length);
        return rect;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_arcface;
    }

    @Override
    protected void onResume() {
        // Restarts a preview that was stopped while the activity was away; before the first
        // startCamera cameraPreview is null and nothing happens.
        super.onResume();
        if (cameraPreview != null && cameraPreview.isStopped()) {
            cameraPreview.start();
        }
    }

    @Override
    protected void initView() {
        // Keeps the screen on and hides the navigation bar during capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().setAttributes(layoutParams);
        }
        // 锁定当前屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        // The registration engine is set up here, before permissions are checked; the three
        // preview engines wait for onGlobalLayout.
        initFaceEngine();
        previewView = findViewById(R.id.single_camera_texture_preview);
        // startCamera needs the preview view's measured size, so camera start is deferred to the
        // first global layout pass.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        faceRectView = findViewById(R.id.single_camera_face_rect_view);
        // The presenter is created with this activity; its view object arrives later through
        // onResult.
        new FaceEntryPresenter2(this);
        idCard=getIntent().getStringExtra("idCard");
        teamId=getIntent().getStringExtra("teamId");
        userName=getIntent().getStringExtra("userName");
        tv_username.setText("请将手机对准“"+userName+"”进行人脸采集");
        // tv_issp is shown only when the isActiveEngine preference is false.
        if (SPUtils.getInstance().getBoolean("isActiveEngine")){
            tv_issp.setVisibility(View.GONE);
        }else {
            tv_issp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化注册用的图片检测引擎
     */
    private void initFaceEngine() {
        // faceEngine is separate from the three preview engines and serves registerNv21 and
        // registerBgr24, which both return early while it is null. Its init code is not kept, so
        // onDestroy calls unInit whenever the object exists.
        faceEngine = new FaceEngine();
        faceEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 1, 5);

    }



    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this).c().b().c(0.2f).a().e(false).a(false).init();
    }

    /**
     * 用于图片注册的人脸引擎
     */
    private FaceEngine faceEngine;

    /**
     * 初始化引擎
     */
    private void initEngines() {
        // The video-mode engine tracks faces across frames; the two image-mode engines back
        // feature extraction and liveness. All three are handed to the FaceProcessor in
        // onCameraOpened.
        videoEngine = new FaceEngine();
        ftInitCode = videoEngine.init(this, DetectMode.ASF_DETECT_MODE_VIDEO, ConfigUtil.getFtOrient(this),
                16, FACE_LIMIT, 1);

        imageEngine = new FaceEngine();
        frInitCode = imageEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_0_ONLY, 16, FACE_LIMIT, 4);

        liveEngine = new FaceEngine();
        flInitCode = liveEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_0_ONLY, 16, FACE_LIMIT, 128);
        Log.i(TAG, "initEngine:  init: " + ftInitCode);

        // A failed init is only logged; startCamera still runs and the processor still receives
        // the engine.
        if (ftInitCode != 0) {
            Log.i(TAG, "initEngine: " + getString(R.string.specific_engine_init_failed, "ftEngine", ftInitCode));
        }
        if (frInitCode != 0) {
            Log.i(TAG, "initEngine: " + getString(R.string.specific_engine_init_failed, "frEngine", frInitCode));
        }
        if (flInitCode != 0) {
            Log.i(TAG, "initEngine: " + getString(R.string.specific_engine_init_failed, "flEngine", flInitCode));
        }
    }

    private void unInitEngines() {
        // Each unInit runs while holding that engine's monitor; engines whose init did not return
        // 0 are skipped.
        if (ftInitCode == 0 && videoEngine != null) {
            synchronized (videoEngine) {
                int ftUnInitCode = videoEngine.unInit();
                Log.i(TAG, "unInitEngine: " + ftUnInitCode);
            }
        }
        if (frInitCode == 0 && imageEngine != null) {
            synchronized (imageEngine) {
                int frUnInitCode = imageEngine.unInit();
                Log.i(TAG, "unInitEngine: " + frUnInitCode);
            }
        }
        if (flInitCode == 0 && liveEngine != null) {
            synchronized (liveEngine) {
                int flUnInitCode = liveEngine.unInit();
                Log.i(TAG, "unInitEngine: " + flUnInitCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released first, before the engines it feeds are uninitialized.
        if (cameraPreview != null) {
            cameraPreview.release();
            cameraPreview = null;
        }
        unInitEngines();

        // Clearing both disposable sets disposes pending retry and reset timers, so their
        // onComplete handlers do not touch the maps or the processor after destroy.
        if (preparedSubscriptions != null) {
            preparedSubscriptions.clear();
        }
        if (delaySubscriptions != null) {
            delaySubscriptions.clear();
        }

        if (frProcessor != null) {
            // The processor's camera id is saved through ConfigUtil, and onCameraOpened reads it
            // back when it builds the first processor of the next session.
            ConfigUtil.setCameraId(this, frProcessor.getCameraId());
            frProcessor.release();
            frProcessor = null;
        }
        if (faceEngine != null) {
            faceEngine.unInit();
            faceEngine = null;
        }
        super.onDestroy();
    }

    /**
     * Built in onCameraOpened and rebuilt when the preview size changes; every frame and every
     * callback goes through it.
     */
    FaceProcessor frProcessor;

    /**
     * 启动检测
     */
    private void startCamera() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Processor callbacks write per-track results into the shared maps; onPreviewFrame reads
        // them on later frames to decide what to request next.
        FaceCallback faceCallback = new FaceCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFail: " + e.getMessage());
            }

            @Override
            public void onFaceDetected(@Nullable FaceFeature faceFeature, Integer requestId, Integer errorCode) {
                // FR成功
                if (faceFeature != null) {
                    // An alive track is marked STATE_ACTIVE. Otherwise each rerun checks
                    // containsKey again, so this repeats every 100 ms until liveness passes or
                    // cleanupTrackers drops the track.
                    Integer liveness = livenessState.get(requestId);
                    if (liveness != null && liveness == LivenessInfo.ALIVE) {
                        trackRecognizeState.put(requestId, STATE_ACTIVE);
                    } else if (trackRecognizeState.containsKey(requestId)) {
                        // 仍在跟踪该人脸时，100毫秒后再次处理
                        Observable.timer(100, TimeUnit.MILLISECONDS).subscribe(new Observer() {
                            io.reactivex.disposables.Disposable subscription;
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
                                this.subscription = bVar;
                                preparedSubscriptions.add(subscription);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                preparedSubscriptions.remove(subscription);
                            }

                            @Override
                            public void onNext(Object o) {
                                onTick((Long) o);
                            }

                            public void onTick(Long t) {
                                onFaceDetected(faceFeature, requestId, errorCode);
                            }
                        });

                    }
                } else {
                    // Failed extraction: the first three failures set the track to 3, which makes
                    // the next frame request extraction again; the fourth resets the count, shows
                    // a notice and parks the track in STATE_DONE until resetRecognizeDelayed
                    // writes 3 again after DELAY_MILLIS.
                    if (incrementCount(recognizeFailCount, requestId) > FAIL_LIMIT) {
                        recognizeFailCount.put(requestId, 0);
                        //重试超过上限，延时1s
                        String msg;
                        // One specific error code gets the low_confidence_level message; any other
                        // code is shown as its number.
                        if (errorCode != null && errorCode == 81925) {
                            msg = getString(R.string.low_confidence_level);
                        } else {
                            msg = "ExtractCode:" + errorCode;
                        }
                        frProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice, msg));
                        trackRecognizeState.put(requestId, STATE_DONE);
                        resetRecognizeDelayed(requestId);
                    } else {
                        trackRecognizeState.put(requestId, 3);
                    }
                }
            }

            @Override
            public void onLivenessDetected(@Nullable LivenessInfo livenessInfo, Integer requestId, Integer errorCode) {
                // 活体检测有结果
                if (livenessInfo != null) {
                    // Every result, alive or not, is stored, so onPreviewFrame stops requesting
                    // liveness for this track while the value is 0 or 1.
                    int liveness = livenessInfo.getLiveness();
                    livenessState.put(requestId, liveness);

                    // A 0 result shows NOT_ALIVE and keeps the box red until resetLivenessDelayed
                    // writes -1 one second later, which lets the next frame start a new check.
                    if (liveness == 0) {
                        frProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice,
                                "NOT_ALIVE"));
                        resetLivenessDelayed(requestId);
                    }

                } else {
                    // No result: the first three failures write -1 for a retry on the next frame;
                    // the fourth leaves the in-flight value 10 in place, so no retry starts until
                    // the delayed reset writes -1.
                    if (incrementCount(livenessFailCount, requestId) > FAIL_LIMIT) {
                        livenessFailCount.put(requestId, 0);
                        //重试超过上限，延时1s
                        String msg;
                        if (errorCode != null && errorCode == 81925) {
                            msg = getString(R.string.low_confidence_level);
                        } else {
                            msg = "ProcessCode:" + errorCode;
                        }
                        frProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice,
                                msg));
                        resetLivenessDelayed(requestId);
                    } else {
                        livenessState.put(requestId, -1);
                    }
                }
            }
        };


        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                // The previous size decides whether the processor must be rebuilt; the drawer is
                // recreated on every open so it picks up the new orientation and mirroring.
                Camera.Size lastPreviewSize = previewSize;
                previewSize = camera.getParameters().getPreviewSize();
                previewTransform = new FacePreviewDrawer(previewSize.width, previewSize.height, previewView.getWidth(), previewView.getHeight(),
                        displayOrientation, cameraId, isMirror, false, false);
                Log.i(TAG, "onCameraOpened: " + previewTransform.toString());
                // A processor is built on first open, or when the preview size differs from the
                // last one; a rebuild carries over the old processor's camera id, and with no
                // previous processor the id comes from ConfigUtil.
                if (frProcessor == null || lastPreviewSize == null || lastPreviewSize.width != previewSize.width || lastPreviewSize.height != previewSize.height) {
                    Integer trackedFaceCount = null;
                    if (frProcessor != null) {
                        trackedFaceCount = frProcessor.getCameraId();
                        frProcessor.release();
                    }
                    FaceProcessor.FaceProcessorBuilder builder = new FaceProcessor.FaceProcessorBuilder()
                            .setFtEngine(videoEngine)
                            .setFrEngine(imageEngine)
                            .setFlEngine(liveEngine)
                            .setFtThreads(FACE_LIMIT)
                            .setFrThreads(FACE_LIMIT)
                            .setPreviewSize(previewSize)
                            .setCallback(faceCallback);
                    frProcessor = builder.setCameraId(trackedFaceCount == null ? ConfigUtil.getCameraId(getApplicationContext()) : trackedFaceCount)
                            .build();
                }

            }

            @Override
            public void onPreviewFrame(final byte[] nv21, final Camera camera) {
                // The overlay is cleared on every frame, so boxes of faces that left disappear
                // even when nothing is detected.
                if (faceRectView != null) {
                    faceRectView.clear();
                }


                List<FacePreviewInfo> checkedFaces = frProcessor.detectFaces(nv21);

                // 画人脸框。
                if (checkedFaces != null && faceRectView != null && previewTransform != null) {
                    drawFaceRects(checkedFaces);
                }
                // Registration is tried before cleanup and before new per-track requests, so a
                // register press is served by the next frame that holds any face.
                tryRegisterFace(nv21, checkedFaces);
                // Dropping departed tracks before the loop means the loop only requests work for
                // tracks in this frame.
                cleanupTrackers(checkedFaces);
                if (checkedFaces != null && checkedFaces.size() > 0 && previewSize != null) {
                    for (int i = 0; i < checkedFaces.size(); i++) {
                        Integer recognizeState = trackRecognizeState.get(checkedFaces.get(i).getTrackId());


                        // A track that is not yet active asks for liveness when it has no usable
                        // result: null or -1 start a check, while 1, 0 and 10 wait. Writing 10
                        // before the call marks a check in flight and keeps later frames from
                        // starting a second one for the same track.
                        if (registering && (recognizeState == null || recognizeState != STATE_ACTIVE)) {
                            Integer liveness = livenessState.get(checkedFaces.get(i).getTrackId());
                            // 尚无活体结果且未在检测中时，发起活体检测
                            if (liveness == null
                                    || liveness != 1
                                    && liveness != 0
                                    && liveness != 10) {

                                livenessState.put(checkedFaces.get(i).getTrackId(), 10);
                                frProcessor.detectLiveness(nv21, checkedFaces.get(i).getFaceInfo(), previewSize.width, previewSize.height, 2050, checkedFaces.get(i).getTrackId(), CameraType.RGB);
                            }
                        }


                        // Extraction is requested for new tracks and for tracks set to 3 after a
                        // failure; writing STATE_PENDING first keeps the next frame from sending a
                        // duplicate request.
                        if (recognizeState == null || recognizeState == 3) {
                            trackRecognizeState.put(checkedFaces.get(i).getTrackId(), STATE_PENDING);
                            frProcessor.extractFeature(nv21, checkedFaces.get(i).getFaceInfo(), previewSize.width, previewSize.height, 2050, checkedFaces.get(i).getTrackId());
                        }
                    }
                }
            }


            @Override
            public void onCameraClosed() {
                Log.i(TAG, "onCameraClosed: ");
            }

            @Override
            public void onCameraError(Exception e) {
                Log.i(TAG, "onCameraError: " + e.getMessage());
            }

            @Override
            public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
                if (previewTransform != null) {
                    // Only the drawer's orientation is updated here; the processor is left as it
                    // is.
                    previewTransform.setDisplayOrientation(displayOrientation);
                }
                Log.i(TAG, "onCameraConfigurationChanged: " + cameraID + "  " + displayOrientation);
            }
        };

        // The requested preview size is the view's measured size, which is why this runs after
        // layout; a null cameraId falls back to the front camera.
        cameraPreview = new CameraHelper.CameraPreviewBuilder()
                .setPreviewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .setRotation(getWindowManager().getDefaultDisplay().getRotation())
                .setCameraId(cameraId != null ? cameraId : Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setMirror(false)
                .setPreviewView(previewView)
                .setCameraListener(cameraListener)
                .build();
        cameraPreview.start();
        cameraPreview.start();
    }

    /**
     * 处于待注册状态时，用第一张人脸进行注册
     */
    private void tryRegisterFace(byte[] nv21, List<FacePreviewInfo> checkedFaces) {
        // Only a pending request with at least one face in this frame starts a registration;
        // frames without faces leave the request pending.
        if (registerState == STATE_PENDING && checkedFaces != null && checkedFaces.size() > 0) {
            // Setting STATE_RUNNING before the call keeps later frames from registering again
            // while this attempt and its upload are in progress.
            registerState = STATE_RUNNING;
            // The first detected face is used, and a copy of the frame is passed so registration
            // works on its own array; idCard is the name, so the saved file is named after it.
            registerNv21(this, nv21.clone(), previewSize.width, previewSize.height,
                    checkedFaces.get(0).getFaceInfo(), idCard);

        }
    }

    /**
     * 在{@link #faceRectView}中绘制显示的人脸信息
     *
     * @param facePreviewInfoList 人脸和trackId列表
     */
    private void drawFaceRects(List<FacePreviewInfo> facePreviewInfoList) {

        List<DrawInfo> drawInfoList = new ArrayList<>();
        for (int i = 0; i < facePreviewInfoList.size(); i++) {
            String name = frProcessor.getTrackName(facePreviewInfoList.get(i).getTrackId());
            Integer liveness = livenessState.get(facePreviewInfoList.get(i).getTrackId());
            Integer recognizeState = trackRecognizeState.get(facePreviewInfoList.get(i).getTrackId());
            // 根据识别结果和活体结果设置颜色
            int color = Color.YELLOW;
            if (recognizeState != null) {
                if (recognizeState == 2) {
                    color = Color.RED;
                }
                if (recognizeState == 1) {
                    color = Color.GREEN;
                }
            }
            if (liveness != null && liveness == 0) {
                color = Color.RED;
            }
            // The face rectangle is mapped from preview to view coordinates; a missing liveness is
            // passed as -1 and a missing track name as an empty string.
            DrawInfo drawInfo = new DrawInfo(previewTransform.convertRect(facePreviewInfoList.get(i).getFaceInfo().getRect()), -1, 0, liveness == null ? -1 : liveness, color,
                    name == null ? "" : name);
            drawInfoList.add(drawInfo);
        }
        previewTransform.draw(faceRectView, drawInfoList);
    }

    /**
     * 权限申请结果处理
     *
     * @param requestCode  请求码
     * @param permGranted 是否获取到权限
     */
    void onPermissionResult(int requestCode, boolean permGranted) {
        // Only request code 1, the one used in onGlobalLayout, starts the engines and the camera.
        switch (requestCode) {
            case 1:
                if (permGranted) {
                    initEngines();
                    startCamera();
                } else {
                    ToastUtils.showShort("权限没定义");
                }
                break;
            default:
                break;
        }

    }


    /**
     * 删除已经离开的人脸
     *
     * @param facePreviewInfoList 人脸和trackId列表
     */
    private void cleanupTrackers(List<FacePreviewInfo> facePreviewInfoList) {

        // A frame with no faces resets all per-track maps and disposes pending retry timers, so a
        // face that returns starts over with zero counts.
        if (facePreviewInfoList == null || facePreviewInfoList.size() == 0) {
            trackRecognizeState.clear();
            livenessState.clear();
            livenessFailCount.clear();
            recognizeFailCount.clear();
            if (preparedSubscriptions != null) {
                preparedSubscriptions.clear();
            }
            return;
        }
        // Only keys in trackRecognizeState are checked; onPreviewFrame gives each detected face an
        // entry there, so a face's liveness and failure counts are removed along with it. Removing
        // entries while enumerating is allowed on a ConcurrentHashMap.
        Enumeration<Integer> keys = trackRecognizeState.keys();
        while (keys.hasMoreElements()) {
            int key = keys.nextElement();
            boolean contained = false;
            for (FacePreviewInfo facePreviewInfo : facePreviewInfoList) {
                if (facePreviewInfo.getTrackId() == key) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                trackRecognizeState.remove(key);
                livenessState.remove(key);
                livenessFailCount.remove(key);
                recognizeFailCount.remove(key);
            }
        }

    }

    public void switchCamera() {
        if (cameraPreview != null) {
            // A false return from the helper is shown as a toast; with no camera built, nothing
            // happens.
            if (!cameraPreview.switchCamera()) {
                ToastUtils.showShort("切换摄像头失败");
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        // Removed at once so the permission check and camera start happen on the first layout pass
        // only.
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!checkPermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        } else {
            initEngines();
            startCamera();
        }
    }

    /**
     * 检查权限
     *
     * @param neededPermissions 所需的权限
     * @return 是否已经获取所有的权限
     */
    protected boolean checkPermissions(String[] neededPermissions) {
        // A null or empty list counts as granted; otherwise the result is true only if every
        // permission is granted.
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            allGranted &= androidx.core.content.ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag starts true only if results exist and stays true only while each result is
        // granted, so it is true exactly when everything was allowed; an empty result array counts
        // as denied.
        boolean hasPermissionDenied = grantResults.length > 0;

        for (int grant : grantResults) {
            hasPermissionDenied &= grant == PackageManager.PERMISSION_GRANTED;
        }
        onPermissionResult(requestCode, hasPermissionDenied);
    }

    /**
     * Returns the track's new count, starting from 1 when absent; the callbacks compare it with
     * FAIL_LIMIT. Example: the fourth call for a track returns 4, which exceeds 3. A null map
     * returns 0 and stores nothing.
     */
    public int incrementCount(Map<Integer, Integer> map, int trackId) {
        if (map == null) {
            return 0;
        }
        Integer count = map.get(trackId);
        if (count == null) {
            count = 0;
        }
        map.put(trackId, ++count);
        return count;
    }

    @Override
    public void onResult(FileSubmitContract.FileSubmitView presenter) {
        // Stores the presenter's view object that every uploadFile call uses.
        this.presenter=presenter;
    }

    /**
     * Lets a track retry liveness after DELAY_MILLIS: onComplete writes -1, which onPreviewFrame
     * treats as needing a new check.
     */
    private void resetLivenessDelayed(Integer trackId) {
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS).subscribe(new Observer() {
            io.reactivex.disposables.Disposable subscription;
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable bVar) {
                this.subscription = bVar;
                delaySubscriptions.add(subscription);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Once the delay ends, the track's notice is replaced by its id.
                if (registering) {
                    frProcessor.showNotice(trackId, String.valueOf(trackId));
                }
                livenessState.put(trackId, -1);
                delaySubscriptions.remove(subscription);
            }

            @Override
            public void onNext(Object o) {
                onTick((Long) o);
            }

            public void onTick(Long t) {

            }
        });

    }

    /**
     * Parks the track in STATE_DONE for DELAY_MILLIS, then resets its notice to the track id and
     * writes 3 so onPreviewFrame requests extraction again.
     */
    private void resetRecognizeDelayed(Integer trackId) {

        trackRecognizeState.put(trackId, STATE_DONE);
        Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS).subscribe(new Observer() {
            io.reactivex.disposables.Disposable subscription;
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable bVar) {

                this.subscription = bVar;
                delaySubscriptions.add(subscription);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                frProcessor.showNotice(trackId, String.valueOf(trackId));
                trackRecognizeState.put(trackId, 3);
                delaySubscriptions.remove(subscription);
            }

            @Override
            public void onNext(Object o) {
                onTick((Long) o);
            }

            public void onTick(Long t) {

            }
        });
    }

    @OnClick({R.id.iv_select, R.id.iv_register, R.id.iv_switch,R.id.iv_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finsh:
                finish();
                break;
            case R.id.iv_select:
                // Opens the gallery for one square-cropped, compressed image; the result returns
                // to onActivityResult under request code 188.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        // 是否压缩
                        .compress(true)
                        .cropCompressQuality(80)
                        .minimumCompressSize(MIN_COMPRESS_SIZE)
                        .isDragFrame(true)
                        .scaleEnabled(true)
                        .maxSelectNum(1)
                        .withAspectRatio(1, 1)
                        .compressSavePath(getCompressDir())

                        .forResult(188);
                break;
            case R.id.iv_register:
                // A press only moves an idle flow to pending; presses while pending or running are
                // ignored.
                if (registerState == STATE_DONE) {
                    registerState = STATE_PENDING;
                }
                break;
            case R.id.iv_switch:
                switchCamera();
                break;
            default:
                break;
        }
    }
    private String getCompressDir(){
        // mkdirs returns false when the directory already exists, so the path is returned either
        // way.
        String dir=android.os.Environment.getExternalStorageDirectory()+"/Luban/image/";
        boolean isExists=new File(dir).mkdirs();
        if (isExists){
            return dir;
        }
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The compressed copy of the first picked image is uploaded directly with the ID and team,
        // without face detection on it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    String path=selectedMedia.get(0).getCompressPath();
                    File headerFile=new File(path);
                    presenter.uploadFile(headerFile,idCard,teamId);
                    break;
            }
        }

    }


    /**
     * 注册流程
     *
     * @param bitmap 注册所用的头像图
     * @param name   上传的图片文件路径
     */

    public void registerBitmap(Bitmap bitmap, String name) {
        // Each step that fails here returns without a message; only the face checks in
        // registerBgr24 report to the user.
        if (bitmap == null) {
            return;
        }
        // registerBgr24 rejects widths not divisible by 4, so the bitmap goes through
        // getAlignedBitmap before conversion.
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return;
        }
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), com.arcsoft.imageutil.ArcSoftImageFormat.BGR24);
        if (ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, com.arcsoft.imageutil.ArcSoftImageFormat.BGR24) != 0) {
            return;
        }
        // The name argument is passed on as the path of the file that registerBgr24 uploads.
        registerBgr24(this, bgr24, bitmap.getWidth(), bitmap.getHeight(), idCard, name);
    }

    /**
     * 人脸注册方法
     *
     * @param bgr24   人脸数据
     * @param width   人脸数据的宽度
     * @param height  人脸数据的高度
     * @param idCard  注册使用的证件号
     * @param url     上传的图片文件路径
     */

    public void registerBgr24(Context context, byte[] bgr24, int width, int height, String idCard,String url) {
        synchronized (this) {
            // The buffer must hold three bytes per pixel: a 100x100 image needs exactly 30000
            // bytes. A mismatch is logged and ignored, and registerState is not touched.
            if (faceEngine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
                Log.e(TAG, "registerBgr24:  invalid params");
                return;
            }
            int code;
            List<FaceInfo> faceInfoList = new ArrayList<>();

            //人脸检测
            code = faceEngine.detectFaces(bgr24, width, height, 513, faceInfoList);
            if (code == 0 && faceInfoList.size() > 0) {
                FaceFeature faceFeature = new FaceFeature();
                //特征提取
                code = faceEngine.extractFaceFeature(bgr24, width, height, 513, faceInfoList.get(0), faceFeature);
                try {
                    if (code == 0){
                        presenter.uploadFile(new File(url),idCard,teamId);
                    } else {
                        ConfirmDialogHelper.show(this, "提示", "未检测到人脸", "知道了", (di,i) -> { }).setCancelable(true);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else{
                ConfirmDialogHelper.show(this, "提示", "未检测到人脸", "知道了", (di,i) -> { }).setCancelable(true);
                return;
            }
        }

    }
    /**
     * Crops cropBox out of the frame, rotates it by the angle chosen from orient and converts it
     * to an RGB_565 bitmap; each library failure throws a RuntimeException, which registerNv21
     * catches.
     */
    private Bitmap cropToBitmap(byte[] data, int imageWidth, int imageHeight, int orient, Rect cropBox, com.arcsoft.imageutil.ArcSoftImageFormat imgFormat) {
        // 裁剪人脸区域数据
        byte[] cropImageBytes = ArcSoftImageUtil.createImageData(cropBox.width(), cropBox.height(), imgFormat);

        int code = ArcSoftImageUtil.cropImage(data, cropImageBytes, imageWidth, imageHeight, cropBox, imgFormat);
        if (code != 0) {
            throw new RuntimeException("crop image failed, code is " + code);
        }
        int bitmapWidth;
        int bitmapHeight;
        // Orient codes 2 and 3 get a quarter-turn rotation below, so the bitmap swaps the crop's
        // width and height. Example: a 160x200 crop with orient 3 becomes a 200x160 bitmap.
        if (orient == 2 || orient == 3) {
            bitmapWidth = cropBox.height();
            bitmapHeight = cropBox.width();
        } else {
            bitmapWidth = cropBox.width();
            bitmapHeight = cropBox.height();
        }
        // 按人脸方向旋转数据
        byte[] rotateImageBytes = null;
        com.arcsoft.imageutil.ArcSoftRotateDegree degreeArcSoft = null;
        // Code 1 and any unlisted value keep the cropped bytes as they are; 2, 3 and 4 map to 270,
        // 90 and 180 degrees.
        switch (orient) {
            case 1:
                rotateImageBytes = cropImageBytes;
                break;
            case 2:
                degreeArcSoft = com.arcsoft.imageutil.ArcSoftRotateDegree.DEGREE_270;
                break;
            case 4:
                degreeArcSoft = com.arcsoft.imageutil.ArcSoftRotateDegree.DEGREE_180;
                break;
            case 3:
                degreeArcSoft = com.arcsoft.imageutil.ArcSoftRotateDegree.DEGREE_90;
                break;
            default:
                rotateImageBytes = cropImageBytes;
                break;
        }

        if (degreeArcSoft != null) {
            // The rotated buffer has the same length as the crop, and rotateImage is given the
            // crop's own width and height as its source size.
            rotateImageBytes = new byte[cropImageBytes.length];
            code = ArcSoftImageUtil.rotateImage(cropImageBytes, rotateImageBytes,
                    cropBox.width(), cropBox.height(), degreeArcSoft, imgFormat);
            if (code != 0) {
                throw new RuntimeException("rotate image failed, code is " + code);
            }
        }

        Bitmap headBmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        code = ArcSoftImageUtil.imageDataToBitmap(rotateImageBytes, headBmp, imgFormat);
        if (code != 0) {
            throw new RuntimeException("failed to transform image data to bitmap");
        }
        return headBmp;
    }

    /**
     * 人脸注册方法
     *
     * @param nv21    人脸数据
     * @param width   人脸数据的宽度
     * @param height  人脸数据的高度
     * @param faceInfo 人脸检测到的人脸数据
     * @param name    注册使用的名称，同时作为图片文件名
     */

    public void registerNv21(Context context, byte[] nv21, int width, int height, FaceInfo faceInfo, String name) {
        // Every early return and the exception path set registerState back to STATE_DONE so the
        // register button works again; the success path leaves it at STATE_RUNNING until a
        // presenter callback resets it.
        synchronized (this) {
            // The frame must hold 1.5 bytes per pixel: 640x480 needs exactly 460800 bytes.
            if (faceEngine == null || context == null || nv21 == null || width % 4 != 0 || nv21.length != width * height * 3 / 2) {
                Log.e(TAG, "registerNv21: invalid params");
                registerState = STATE_DONE;
                return;
            }

            // filesDir is static, so the first call fixes the directory for the rest of the
            // process.
            if (filesDir == null) {
                filesDir = context.getFilesDir().getAbsolutePath();
            }
            File imgDir = new File(filesDir + File.separator + IMAGE_DIR);
            if (!imgDir.exists()) {
                if (!imgDir.mkdirs()) {
                    Log.e(TAG, "registerNv21: can not create image directory");
                    registerState = STATE_DONE;
                    return;
                }
            }
            FaceFeature faceFeature = new FaceFeature();
            // Extraction uses the same frame and face box as the preview tracker; a non-zero code
            // ends the attempt before anything is written.
            int code = faceEngine.extractFaceFeature(nv21, width, height, 2050, faceInfo, faceFeature);
            if (code != 0) {
                Log.e(TAG, "registerNv21: extractFaceFeature failed , code is " + code);
                registerState = STATE_DONE;
                return;
            }
            try {
                Rect boundingBox = clampSquareRect(width, height, faceInfo.getRect());
                if(boundingBox==null){
                    Log.e(TAG, "registerNv21: cropRect is null!");
                    registerState = STATE_DONE;
                    return;
                }
                // Masking with -4 rounds each coordinate down to a multiple of 4, so the crop's
                // width and height are multiples of 4 too. Example: left 150 and right 349 become
                // 148 and 348, a width of 200.
                boundingBox.left &= -4;
                boundingBox.top &= -4;
                boundingBox.right &= -4;
                boundingBox.bottom &= -4;
                // The JPEG is written at full quality to filesDir/register/imgs/ under the name
                // plus .jpg, replacing any earlier file of that name, and is then uploaded with
                // the name and teamId.
                File imgFile = new File(imgDir + File.separator + name + JPG_SUFFIX);
                Bitmap headBmp = cropToBitmap(nv21, width, height, faceInfo.getOrient(), boundingBox, com.arcsoft.imageutil.ArcSoftImageFormat.NV21);
                FileOutputStream headImgFos = new FileOutputStream(imgFile);
                headBmp.compress(Bitmap.CompressFormat.JPEG, 100, headImgFos);
                headImgFos.close();
                presenter.uploadFile(imgFile,name,teamId);
            } catch (IOException | RuntimeException e) {
                registerState = STATE_DONE;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // A failed upload returns the flow to idle so the user can register again; a non-empty
        // message is shown in a dialog.
        registerState = STATE_DONE;
        if (!TextUtils.isEmpty(msg)){
            ConfirmDialogHelper.show(this, "提示", msg, "知道了", (di,i) -> onDialogConfirm(di,i)).setCancelable(true);
        }
    }
    private static void onDialogConfirm(DialogInterface di, int i) {
    }

    @Override
    public void onBaseLoaded(BaseModel message) {
        // A successful upload resets the flow and closes the screen.
        registerState = STATE_DONE;
        ToastUtils.showShort("录入成功");
        finish();
    }
}
