/*
 * Captures one face photo for the user passed in the intent, then hands that user to the presenter
 * to be added. Once the preview view has been laid out and permissions are granted, three engines
 * and the camera start, and each preview frame is run through detection, box drawing, the one-shot
 * capture, track cleanup, and then liveness and feature requests for each face. FaceCallback
 * results and RxJava timers update shared ConcurrentHashMaps keyed by track id, and the next frame
 * reads them to decide what to request again. The register button arms a capture that crops the
 * first face into a JPEG, and a gallery image can be checked and submitted in its place. Presenter
 * callbacks either re-arm the capture on error or open the success screen.
 */
package com.dg.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.LivenessInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.arcsoft.imageutil.ArcSoftImageUtilError;
import com.arcsoft.imageutil.ArcSoftRotateDegree;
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
import com.dg.contract.AddAppUserContract;
import com.dg.dialog.config.ConfirmDialogHelper;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.DrawInfo;
import com.dg.entiy.FacePreviewInfo;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.greenbean.DaoSession;
import com.dg.presenter.AddAppUserPresenter;
import com.dg.view.widget.FaceRectView;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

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
 * 虹软人脸识别注册（添加授权人）
 */
public class HomeHelpAddArcFaceActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, AddAppUserContract.AddAppUserPresenter {
    /**
     * Log tag used by every Log call in this class except the one that prints the picked image
     * path.
     */
    String tag = "RegisterArcLoginFaceActivity";

    /**
     * 请求相机的权限requestCode。Manifest.permission.CAMERA
     */
    private static final int ACTION_REQUEST_PERMISSIONS = 0x001;
    /**
     * 所需的权限
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Passed to CameraHelper in initCamera, and the front-facing constant is used only when this
     * is null.
     */
    private Integer cameraId = 1;

    /**
     * 相机预览显示的控件，可为SurfaceView或TextureView
     */
    private View previewView;
    /**
     * Relative folder under rootDir where registerNv21 writes the captured face JPEG.
     */
    public static final String imagesDirName = "register" + File.separator + "imgs";
    private static final String featuresDirName = "register" + File.separator + "features";
    public static final String IMAGE_SUFFIX = ".jpg";
    private FaceRectView faceRectView;
    private CameraHelper cameraHelper;
    /**
     * Video-mode detection engine, set up in initEngines. It and the two engines below are given
     * to FaceProcessor when the camera opens, and are released in unInitEngines.
     */
    private FaceEngine ftEngine;
    private FaceEngine frEngine;
    private FaceEngine flEngine;

    /**
     * 用于图片人脸检测和特征提取的引擎
     */
    private FaceEngine detectEngine;
    /**
     * Each code starts at -1, so unInitEngines skips an engine whose init never ran (for example
     * after permission was denied) or whose init failed.
     */
    private int ftInitCode = -1;
    private int frInitCode = -1;
    private int flInitCode = -1;
    /**
     * Holds the 100 ms re-check timers from onFaceDetected, so cleanupTracks and onDestroy can
     * cancel them all at once. The one-second timers are kept in subscriptions.
     */
    CompositeDisposable extractSubscriptions = new CompositeDisposable();
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Gates liveness requests in onPreviewFrame and the notice reset in scheduleRecognize. This
     * class assigns it only here.
     */
    private boolean registerEnabled = true;
    private FacePreviewDrawer drawHelper;
    public static String rootDir;
    /**
     * Starting in STATE_FAILED means no frame is captured until the register button moves the
     * state to STATE_WAITING.
     */
    private int registerState = STATE_FAILED;
    /**
     * Built in onCameraOpened and rebuilt only when the preview size changes. It is null until the
     * camera first opens.
     */
    FaceProcessor faceProcessor;
    /**
     * Passed as both the detection and the recognition thread count of FaceProcessor.
     */
    private static final int THREAD_COUNT = 10;
    private static final int MIN_COMPRESS_SIZE = 100;
    /**
     * Preview size of the open camera. onCameraOpened compares it with the previous value, and it
     * supplies the frame width and height for every engine call.
     */
    private Camera.Size previewSize;
    private static final long ONE_SECOND_MILLIS = 1000L;
    /**
     * These values are shared by registerState and faceStatusMap. faceStatusMap also uses 3, which
     * has no constant and means extract again on the next frame.
     */
    private static final int STATE_WAITING = 0;
    private static final int STATE_DONE = 1;

    private static final int STATE_FAILED = 2;
    /**
     * A track gets a failure notice only when its failure count goes past this value, so on the
     * 4th null result in a row.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final float SIMILARITY_THRESHOLD = 0.8f;


    /**
     * Bound through ButterKnife and filled in initListeners with the user's name.
     */
    @BindView(R.id.tv_username)
    TextView tv_username;

    // 人脸状态：0 提取中，1 成功，2 失败，3 待重新提取
    ConcurrentHashMap<Integer, Integer> faceStatusMap = new ConcurrentHashMap<>();
    /**
     * Count of null feature results in a row for each track, raised by increaseCount and set back
     * to 0 after a failure notice.
     */
    ConcurrentHashMap<Integer, Integer> extractFailCounts = new ConcurrentHashMap<>();
    // 活体状态：1 活体，0 非活体，10 检测中，-1 未知
    ConcurrentHashMap<Integer, Integer> livenessMap = new ConcurrentHashMap<>();
    /**
     * Count of null liveness results in a row for each track. It follows the same retry rule as
     * extractFailCounts.
     */
    ConcurrentHashMap<Integer, Integer> processFailCounts = new ConcurrentHashMap<>();


    DaoSession daoSession;
    String label;
    String note;
    /**
     * Read from the "item" extra. Its id card value names the saved image, and its handheld file
     * field carries the result to the presenter.
     */
    AddAppUserModel user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registercomm_arcface;
    }

    @Override
    protected void initView() {
        // Keeps the screen on during capture. On KitKat and later the navigation bar is also
        // hidden in sticky immersive mode.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setAttributes(params);
        }
        // Paired with ActivityRegistry.remove in onDestroy.
        ActivityRegistry.add(this);
        // Locking orientation keeps the display rotation that initCamera passes to CameraHelper
        // valid for the life of the preview.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        initDetectEngine();
        previewView = findViewById(R.id.single_camera_texture_preview);
        // Camera setup is deferred to onGlobalLayout because initCamera needs the measured size of
        // previewView.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        faceRectView = findViewById(R.id.single_camera_face_rect_view);
        // The created object is not kept here. The presenter field is set only through onResult,
        // and it must be set before a capture, a gallery image or the finish button uses it.
        new AddAppUserPresenter(this);
    }

    private void initDetectEngine() {
        detectEngine = new FaceEngine();
        detectEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 1, FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACE_RECOGNITION);
    }

    @Override
    protected void initListeners() {
        // The caller must put an AddAppUserModel under "item". Later steps dereference user
        // without checking for null.
        user = (AddAppUserModel) getIntent().getSerializableExtra("item");
        tv_username.setText("请将手机对准“" + user.getUserName() + "”进行人脸采集");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this).c().b().c(0.2f).a().e(false)
                .a(false).init();
    }

    /**
     * 在{@link #previewView}第一次布局完成后，去除该监听，并且进行引擎和相机的初始化
     */
    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes engine and camera setup run once, because later layout
        // passes would call this method again.
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // If any permission is missing, setup waits for onRequestPermissionsResult, which calls
        // handlePermissionResult.
        if (!checkPermissions(REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, ACTION_REQUEST_PERMISSIONS);
        } else {
            initEngines();
            initCamera();
        }
    }

    private void initEngines() {
        ftEngine = new FaceEngine();
        // Video mode with the orientation priority stored in ConfigUtil. frEngine and flEngine
        // below use image mode with orientation 0 only.
        ftInitCode = ftEngine.init(this, DetectMode.ASF_DETECT_MODE_VIDEO,
                ConfigUtil.getFtOrient(this),
                16, 10, FaceEngine.ASF_FACE_DETECT);
        frEngine = new FaceEngine();
        frInitCode = frEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 10, FaceEngine.ASF_FACE_RECOGNITION);
        flEngine = new FaceEngine();
        flInitCode = flEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE,
                DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 10, FaceEngine.ASF_LIVENESS);
        Log.i(tag, "initEngine:  init: " + ftInitCode);


        // A failed init is only logged. Its engine is still handed to FaceProcessor, and its
        // non-MOK code keeps unInitEngines from calling unInit on it.
        if (ftInitCode != ErrorInfo.MOK) {
            String error = getString(R.string.specific_engine_init_failed, "ftEngine", ftInitCode);
            Log.i(tag, "initEngine: " + error);
        }
        if (frInitCode != ErrorInfo.MOK) {
            String error = getString(R.string.specific_engine_init_failed, "frEngine", frInitCode);
            Log.i(tag, "initEngine: " + error);
        }
        if (flInitCode != ErrorInfo.MOK) {
            String error = getString(R.string.specific_engine_init_failed, "flEngine", flInitCode);
            Log.i(tag, "initEngine: " + error);
        }
    }

    private void unInitEngines() {
        if (ftInitCode == ErrorInfo.MOK && ftEngine != null) {
            // unInit runs while holding the engine's own monitor, so it waits for any other code
            // that holds that same monitor on the engine.
            synchronized (this.ftEngine) {
                int ftUnInitCode = ftEngine.unInit();
                Log.i(tag, "unInitEngine: " + ftUnInitCode);
            }
        }
        if (frInitCode == ErrorInfo.MOK && frEngine != null) {
            synchronized (this.frEngine) {
                int frUnInitCode = frEngine.unInit();
                Log.i(tag, "unInitEngine: " + frUnInitCode);
            }
        }
        if (flInitCode == ErrorInfo.MOK && flEngine != null) {
            synchronized (this.flEngine) {
                int flUnInitCode = flEngine.unInit();
                Log.i(tag, "unInitEngine: " + flUnInitCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is released first, so no preview frame reaches the engines while
        // unInitEngines tears them down.
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }

        unInitEngines();
        if (extractSubscriptions != null) {
            extractSubscriptions.clear();
        }
        if (subscriptions != null) {
            subscriptions.clear();
        }
        if (faceProcessor != null) {
            // Stores the processor's camera id, which onCameraOpened reads back through
            // ConfigUtil.getCameraId when it builds the first processor next time.
            ConfigUtil.setCameraId(this, faceProcessor.getCameraId());
            faceProcessor.release();
            faceProcessor = null;
        }
        if (detectEngine != null) {
            detectEngine.unInit();
            detectEngine = null;
        }
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Receives asynchronous results from FaceProcessor keyed by track id (requestId). Feature
        // results drive faceStatusMap, and liveness results drive livenessMap.
        FaceCallback faceCallback = new FaceCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e(tag, "onFail: " + e.getMessage());
            }

            @Override
            public void onFaceDetected(@Nullable FaceFeature faceFeature,
                                       Integer requestId, Integer errorCode) {
                if (null != faceFeature) {
                    // An alive track is marked 1. Otherwise, while faceStatusMap still holds this
                    // track, the observer below calls onFaceDetected again with the same
                    // arguments, so the check repeats until liveness is confirmed or
                    // cleanupTracks removes the track.
                    Integer liveness = livenessMap.get(requestId);
                    if (liveness != null && liveness == LivenessInfo.ALIVE) {
                        // STATE_DONE turns the box green and stops onPreviewFrame from sending
                        // more liveness or extraction requests for this track.
                        faceStatusMap.put(requestId, STATE_DONE);
                    } else if (faceStatusMap.containsKey(requestId)) {
                        // 人脸仍在跟踪中时，稍后再次处理
                        Observable.timer(100L, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                            Disposable subscription;

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                subscription = disposable;
                                extractSubscriptions.add(subscription);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                onTimer(aLong);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                extractSubscriptions.remove(subscription);
                            }

                            public void onTimer(Long aLong) {
                                onFaceDetected(faceFeature, requestId, errorCode);
                            }
                        });
                    }
                } else {
                    // Example: the 1st to 3rd null results set status 3, so the next frame
                    // extracts again. The 4th result goes past MAX_RETRY_COUNT, so it resets the
                    // count, shows a notice and marks the track failed through scheduleRecheck.
                    int failCount = increaseCount(extractFailCounts, requestId);
                    if (failCount > MAX_RETRY_COUNT) {
                        extractFailCounts.put(requestId, 0);
                        String errorReason;
                        // A null errorCode is shown as "ExtractCode:null", and only code 81925
                        // uses the low-confidence text.
                        if (errorCode != null && errorCode == 81925) {
                            errorReason = getString(R.string.low_confidence_level);
                        } else {
                            errorReason = "ExtractCode:" + errorCode;
                        }
                        faceProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice, errorReason));
                        faceStatusMap.put(requestId, STATE_FAILED);
                        scheduleRecheck(requestId);
                    } else {
                        faceStatusMap.put(requestId, 3);
                    }
                }

            }

            @Override
            public void onLivenessDetected(@Nullable LivenessInfo livenessInfo,
                                           Integer requestId, Integer errorCode) {
                if (null != livenessInfo) {
                    int liveness = livenessInfo.getLiveness();
                    // Once ALIVE is stored, a pending 100 ms retry in onFaceDetected can finish
                    // the track. NOT_ALIVE shows a notice, and after one second scheduleRecognize
                    // clears it to -1.
                    livenessMap.put(requestId, liveness);
                    if (liveness == LivenessInfo.NOT_ALIVE) {
                        faceProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice, "NOT_ALIVE"));
                        scheduleRecognize(requestId);
                    }
                } else {
                    // Below the limit, -1 is stored, which is outside 0, 1 and 10, so the next
                    // frame requests liveness again. Past the limit, a notice is shown and the
                    // track is reset after one second.
                    int failCount = increaseCount(processFailCounts, requestId);
                    if (failCount > MAX_RETRY_COUNT) {
                        processFailCounts.put(requestId, 0);
                        String errorReason;
                        if (errorCode != null && errorCode == 81925) {
                            errorReason = getString(R.string.low_confidence_level);
                        } else {
                            errorReason = "ProcessCode:" + errorCode;
                        }
                        faceProcessor.showNotice(requestId, getString(R.string.recognize_failed_notice, errorReason));
                        scheduleRecognize(requestId);
                    } else {
                        livenessMap.put(requestId, -1);
                    }
                }
            }

        };

        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera camera,
                                       int cameraId,
                                       int displayOrientation,
                                       boolean isMirror) {

                // The previous size is kept so a camera switch that changes the preview size can
                // be detected below.
                Camera.Size lastPreviewSize = previewSize;
                previewSize = camera.getParameters().getPreviewSize();
                // Rebuilt on every open, because orientation, mirroring and camera id can change
                // with a switch. It maps preview coordinates onto the view for drawing.
                drawHelper = new FacePreviewDrawer(previewSize.width, previewSize.height, previewView.getWidth(), previewView.getHeight(), displayOrientation
                        , cameraId, isMirror, false, false);
                Log.i(tag, "onCameraOpened: " + drawHelper.toString());

                // A new processor is built on the first open or when the preview size differs. A
                // rebuild keeps the old processor's camera id, and only the first build reads it
                // from ConfigUtil.
                if (faceProcessor == null || lastPreviewSize == null
                        || lastPreviewSize.width != previewSize.width || lastPreviewSize.height != previewSize.height) {
                    //切换相机的时候可能会导致预览尺寸发生变化
                    Integer lastCameraId = null;
                    if (faceProcessor != null) {
                        lastCameraId = faceProcessor.getCameraId();
                        faceProcessor.release();
                    }
                    faceProcessor = new FaceProcessor.FaceProcessorBuilder()
                            .setFtEngine(ftEngine)
                            .setFrEngine(frEngine)
                            .setFlEngine(flEngine)
                            .setFtThreads(THREAD_COUNT)
                            .setFrThreads(THREAD_COUNT)
                            .setPreviewSize(previewSize)
                            .setCallback(faceCallback)
                            .setCameraId(lastCameraId == null ? ConfigUtil.getCameraId(getApplicationContext()) : lastCameraId)
                            .build();
                }
            }

            @Override
            public void onPreviewFrame(byte[] nv21, Camera camera) {
                // Clearing on every frame removes boxes left from the last frame when no face is
                // found.
                if (faceRectView != null) {
                    faceRectView.clear();
                }
                List<FacePreviewInfo> facePreviewInfos = faceProcessor.detectFaces(nv21);


                if (facePreviewInfos != null && faceRectView != null && drawHelper != null) {
                    drawFaces(facePreviewInfos);

                }
                // The capture runs on the current faces before cleanupTracks and before the
                // per-face requests below, which also receive this same nv21 array.
                registerFromFrame(nv21, facePreviewInfos);
                // Dropping state for vanished tracks here means a track id that returns is handled
                // as new by the loop below.
                cleanupTracks(facePreviewInfos);

                if (facePreviewInfos != null && facePreviewInfos.size() > 0 && previewSize != null) {
                    for (int i = 0; i < facePreviewInfos.size(); i++) {
                        Integer status = faceStatusMap.get(facePreviewInfos.get(i).getTrackId());
                        // status is read once at the top of the loop, so the extraction check
                        // below uses the same value even when this block changes other maps.
                        if (registerEnabled && (status == null || status != STATE_DONE)) {
                            Integer liveness = livenessMap.get(facePreviewInfos.get(i).getTrackId());
                            // A request is sent when the track has no liveness yet or holds -1.
                            // Writing 10 first makes frames that arrive while the request is in
                            // flight skip the track, so duplicate requests are not sent.
                            if (liveness == null
                                    || (liveness != LivenessInfo.ALIVE && liveness != LivenessInfo.NOT_ALIVE && liveness != 10)) {
                                livenessMap.put(facePreviewInfos.get(i).getTrackId(), 10);
                                faceProcessor.detectLiveness(nv21, facePreviewInfos.get(i).getFaceInfo(), previewSize.width, previewSize.height, FaceEngine.CP_PAF_NV21,
                                        facePreviewInfos.get(i).getTrackId(), CameraType.RGB);
                            }
                        }

                        // New tracks (null) and tracks set to 3 are extracted again. Setting
                        // STATE_WAITING first keeps later frames from resending while the result
                        // is pending.
                        if (status == null || status == 3) {
                            faceStatusMap.put(facePreviewInfos.get(i).getTrackId(), STATE_WAITING);
                            faceProcessor.extractFeature(nv21, facePreviewInfos.get(i).getFaceInfo(),
                                    previewSize.width, previewSize.height, FaceEngine.CP_PAF_NV21, facePreviewInfos.get(i).getTrackId());
                        }
                    }
                }
            }


            @Override
            public void onCameraClosed() {
                Log.i(tag, "onCameraClosed: ");
            }

            @Override
            public void onCameraError(Exception e) {
                Log.i(tag, "onCameraError: " + e.getMessage());
            }

            @Override
            public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
                // Only the drawing orientation follows the change here. FaceProcessor is not
                // rebuilt.
                if (drawHelper != null) {
                    drawHelper.setDisplayOrientation(displayOrientation);
                }
                Log.i(tag, "onCameraConfigurationChanged: " + cameraID + "  " + displayOrientation);
            }
        };

        // Uses the measured view size that onGlobalLayout made available, and the current display
        // rotation.
        cameraHelper = new CameraHelper.CameraPreviewBuilder()
                .setPreviewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .setRotation(getWindowManager().getDefaultDisplay().getRotation())
                .setCameraId(cameraId != null ? cameraId : Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setMirror(false)
                .setPreviewView(previewView)
                .setCameraListener(cameraListener)
                .build();

        // After init and start, frames arrive at cameraListener, which first receives
        // onCameraOpened to create drawHelper and faceProcessor.
        cameraHelper.init();
        cameraHelper.start();

    }

    private void registerFromFrame(byte[] nv21, List<FacePreviewInfo> facePreviewInfos) {
        // One capture per tap. The register button moves the state from 2 to 0, the first frame
        // with a face moves it to 1 and saves that face, and onError or a failed capture puts it
        // back to 2.
        // While the state is 1, later frames and taps do nothing.
        if (registerState == STATE_WAITING && facePreviewInfos != null && facePreviewInfos.size() > 0) {
            // Only the first detected face is saved. clone gives registerNv21 its own copy of the
            // frame, separate from the array that liveness and extraction receive later in this
            // frame.
            registerState = STATE_DONE;
            registerNv21(this, nv21.clone(), previewSize.width, previewSize.height,
                    facePreviewInfos.get(0).getFaceInfo(), user.getUserIdCard());
        }
    }


    /**
     * Colours: yellow by default, red for STATE_FAILED, green for STATE_DONE, and red whenever
     * liveness is NOT_ALIVE. For example, a track that is DONE but not alive is drawn red.
     */
    private void drawFaces(List<com.dg.entiy.FacePreviewInfo> facePreviewInfos) {
        List<com.dg.entiy.DrawInfo> drawInfoList = new ArrayList<>();
        for (int i = 0; i < facePreviewInfos.size(); i++) {
            String name = faceProcessor.getTrackName(facePreviewInfos.get(i).getTrackId());
            Integer liveness = livenessMap.get(facePreviewInfos.get(i).getTrackId());
            Integer recognizeStatus = faceStatusMap.get(facePreviewInfos.get(i).getTrackId());
            int color = Color.YELLOW;
            if (recognizeStatus != null) {
                if (recognizeStatus == STATE_FAILED) {
                    color = Color.RED;
                }
                if (recognizeStatus == STATE_DONE) {
                    color = Color.GREEN;
                }
            }
            if (liveness != null && liveness == LivenessInfo.NOT_ALIVE) {
                color = Color.RED;
            }

            // The face rectangle is converted into view coordinates by drawHelper. A missing
            // liveness value is passed as -1, and a missing name as an empty string.
            drawInfoList.add(new com.dg.entiy.DrawInfo(drawHelper.convertRect(facePreviewInfos.get(i).getFaceInfo().getRect()),
                    -1, 0,
                    liveness == null ? -1 : liveness, color,
                    name == null ? "" : name));
        }
        drawHelper.draw(faceRectView, drawInfoList);
    }


    void handlePermissionResult(int requestCode, boolean granted) {
        switch (requestCode) {
            case ACTION_REQUEST_PERMISSIONS:
                if (granted) {
                    initEngines();
                    initCamera();
                } else {
                    // On denial, engines and camera are never created, and the init codes stay at
                    // -1.
                    ToastUtils.showShort("权限没定义");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 清除FaceList中不在facePreviewInfoList中的人脸ID
     *
     * @param facePreviewInfoList 当前帧的人脸信息
     */
    private void cleanupTracks(List<FacePreviewInfo> facePreviewInfoList) {
        // When a frame has no faces, all per-track state is dropped and pending 100 ms retries are
        // cancelled, so a face that comes back starts from scratch.
        if (facePreviewInfoList == null || facePreviewInfoList.size() == 0) {
            faceStatusMap.clear();
            livenessMap.clear();
            processFailCounts.clear();
            extractFailCounts.clear();
            if (extractSubscriptions != null) {
                extractSubscriptions.clear();
            }
            return;
        }
        // The keys of a ConcurrentHashMap can be enumerated while entries are removed. Only tracks
        // present in faceStatusMap are checked against the frame.
        Enumeration<Integer> keys = faceStatusMap.keys();
        while (keys.hasMoreElements()) {
            int key = keys.nextElement();
            boolean found = false;
            for (FacePreviewInfo facePreviewInfo : facePreviewInfoList) {
                if (facePreviewInfo.getTrackId() == key) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                faceStatusMap.remove(key);
                livenessMap.remove(key);
                processFailCounts.remove(key);
                extractFailCounts.remove(key);
            }
        }
    }

    /**
     * 切换相机。注意：若切换相机发现检测不到人脸，则极有可能是检测引擎和传入的参数不一致导致的，需要销毁后重新创建
     */
    public void switchCamera() {
        if (cameraHelper != null) {
            // The camera helper is expected to reopen the camera, and onCameraOpened rebuilds the
            // processor only if the preview size changes.
            boolean success = cameraHelper.switchCamera();
            if (!success) {
                ToastUtils.showShort("切换摄像头失败");
            }
        }
    }

    /**
     * 检查所有需要的权限是否已被授予
     *
     * @param neededPermissions 所需权限
     * @return 是否所有需要的权限都被授予了
     */
    protected boolean checkPermissions(String[] neededPermissions) {
        // No permissions to check counts as all granted.
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            // The loop uses &= without stopping early, so every permission is checked, and a
            // single denial makes the result false.
            allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            isAllGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        // Granted only if there is at least one result and every result is granted. An empty
        // result array counts as not granted.
        handlePermissionResult(requestCode, isAllGranted);

    }

    /**
     * 字典内特定key对应的计数自增
     *
     * @param countMap 待增长的字典
     * @param key      字典内的特定key
     * @return 自增后的值
     */
    public int increaseCount(Map<Integer, Integer> countMap, int key) {
        // A null map returns 0 and stores nothing.
        if (countMap == null) {
            return 0;
        }
        // Example: an absent key stores and returns 1, and a stored 3 becomes 4.
        Integer value = countMap.get(key);
        if (value == null) {
            value = 0;
        }
        countMap.put(key, ++value);
        return value;
    }

    /**
     * 延时1秒后重置该人脸的活体状态
     *
     * @param trackId 人脸对应的ID
     */
    private void scheduleRecognize(Integer trackId) {
        // Observable.timer emits once after one second and then completes, by default on RxJava's
        // computation scheduler, so onComplete writes the maps from that thread.
        Observable.timer(ONE_SECOND_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscription = disposable;
                        subscriptions.add(subscription);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTimer(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (registerEnabled) {
                            faceProcessor.showNotice(trackId, Integer.toString(trackId));
                        }
                        // -1 makes the next frame in onPreviewFrame send a fresh liveness request
                        // for this track.
                        livenessMap.put(trackId, -1);
                        subscriptions.remove(subscription);
                    }

                    public void onTimer(Long aLong) {

                    }
                });
    }

    /**
     * 标记为失败，延时1秒后置为待重新提取
     *
     * @param trackId 人脸对应的ID
     */
    private void scheduleRecheck(Integer trackId) {
        // The track turns red at once. One second later onComplete sets 3, so onPreviewFrame
        // extracts again, and the notice is replaced by the track id.
        faceStatusMap.put(trackId, STATE_FAILED);
        Observable.timer(ONE_SECOND_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscription = disposable;
                        subscriptions.add(subscription);
                    }

                    @Override
                    public void onNext(Long aLong) {

                        onTimer(aLong);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        faceProcessor.showNotice(trackId, Integer.toString(trackId));
                        faceStatusMap.put(trackId, 3);
                        subscriptions.remove(subscription);
                    }

                    public void onTimer(Long aLong) {

                    }
                });
    }

    @OnClick({R.id.iv_finsh, R.id.iv_select, R.id.iv_switch, R.id.line_finsh, R.id.iv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finsh:
                finish();
                break;
            case R.id.iv_select:
                // Picks one image with a square crop, compressed into getCompressDir. The result
                // comes back in onActivityResult under request code 188.
                PictureSelector.create(HomeHelpAddArcFaceActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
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
            case R.id.iv_switch:
                switchCamera();
                break;
            case R.id.line_finsh:
                // Submits the user without a face image by clearing the handheld file before
                // calling the presenter.
                user.setIdCardHandheldFile(null);
                presenter.showAddAppUser(user);
                break;
            case R.id.iv_register:
                // Arms a capture only from STATE_FAILED. Taps while a capture is pending or done
                // are ignored.
                if (registerState == STATE_FAILED) {
                    registerState = STATE_WAITING;
                }
                break;
        }
    }

    private String getCompressDir() {
        // The same path is returned whether mkdirs creates the folder, finds it already there or
        // fails.
        String originalDir = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(originalDir);
        if (file.mkdirs()) {
            return originalDir;
        }
        return originalDir;
    }

    //Picture selection
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // picture callback
            if (requestCode == 188) {
                // Only the first picked item is used, and its compressed path is decoded to a
                // bitmap and used as the submitted file name.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                String path = selectedMedia.get(0).getCompressPath();
                Log.e("paht", path);
                registerBitmap(BitmapFactory.decodeFile(path), path);
            }
        }
    }

    public void registerBitmap(Bitmap bitmap, String path) {
        // A file that cannot be decoded gives a null bitmap and the same no-face dialog as a
        // failed detection.
        if (bitmap == null) {
            ConfirmDialogHelper.showConfirmDialog(this, "提示", "未检测到人脸头像", "知道了", (dialog, which) -> onAlertDismissF(dialog, which));

            return;
        }
        // registerBgr24 rejects widths not divisible by 4, and this aligned bitmap is what gets
        // converted and measured.
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            ConfirmDialogHelper.showConfirmDialog(this, "提示", "未检测到人脸头像", "知道了", (dialog, which) -> onAlertDismissE(dialog, which));
            return;
        }

        // The buffer is sized for BGR24, and registerBgr24 requires exactly width*height*3 bytes,
        // for example 480000 for 400x400.
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != ArcSoftImageUtilError.CODE_SUCCESS) {
            ConfirmDialogHelper.showConfirmDialog(this, "提示", "未检测到人脸头像", "知道了", (dialog, which) -> onAlertDismissD(dialog, which));
            return;
        }
        registerBgr24(this, bgr24, bitmap.getWidth(), bitmap.getHeight(), path);
    }

    public void registerBgr24(Context context, byte[] bgr24, int width, int height, String name) {
        // Invalid input is only logged. No dialog is shown and the presenter is not called.
        if (detectEngine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
            Log.e(tag, "registerBgr24:  invalid params");
            return;
        }

        List<FaceInfo> faceInfoList = new ArrayList<>();
        int result = detectEngine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24,
                faceInfoList);
        // Only the first detected face is used. The feature is extracted just to confirm the face
        // can be used and is not stored, and on success the picked file path is submitted.
        if (result == ErrorInfo.MOK && faceInfoList.size() > 0) {
            FaceFeature faceFeature = new FaceFeature();
            result = detectEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), faceFeature);
            try {
                if (result == ErrorInfo.MOK) {

                    user.setIdCardHandheldFile(new File(name));
                    presenter.showAddAppUser(user);
                } else {
                    ConfirmDialogHelper.showConfirmDialog(this, "提示", "未检测到人脸头像", "知道了", (dialog, which) -> onAlertDismissC(dialog, which));
                    Log.e(tag, "registerBgr24: extract face feature failed, code is " + result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ConfirmDialogHelper.showConfirmDialog(this, "提示", "未检测到人脸头像", "知道了", (dialog, which) -> onAlertDismissB(dialog, which));
        }
    }

    private static void onAlertDismissB(DialogInterface dialog, int which) {

    }

    /**
     * Crops first, then rotates by orient: 2 means 270 degrees, 3 means 90, 4 means 180, and any
     * other value means no rotation. For example, a 200x240 crop with orient 2 becomes a 240x200
     * bitmap. Failures throw RuntimeException, which registerNv21 catches.
     */
    private Bitmap cropAndRotate(byte[] data,
                                 int width,
                                 int height,
                                 int orient,
                                 Rect cropRect,
                                 ArcSoftImageFormat imageFormat) {
        byte[] result = ArcSoftImageUtil.createImageData(cropRect.width(), cropRect.height(), imageFormat);
        int transformCode = ArcSoftImageUtil.cropImage(data, result, width, height, cropRect, imageFormat);
        if (transformCode != ArcSoftImageUtilError.CODE_SUCCESS) {
            throw new RuntimeException("crop image failed, code is " + transformCode);
        }
        int outputWidth = (orient == 2 || orient == 3) ? cropRect.height() : cropRect.width();
        int outputHeight = (orient == 2 || orient == 3) ? cropRect.width() : cropRect.height();
        byte[] rotateResult = null;
        ArcSoftRotateDegree imageOrientation = null;
        switch (orient) {
            case 2:
                imageOrientation = ArcSoftRotateDegree.DEGREE_270;
                break;
            case 3:
                imageOrientation = ArcSoftRotateDegree.DEGREE_90;
                break;
            case 4:
                imageOrientation = ArcSoftRotateDegree.DEGREE_180;
                break;
            default:
                rotateResult = result;
                break;
        }
        if (imageOrientation != null) {
            rotateResult = new byte[result.length];
            // The source size is the unrotated crop size, and the output buffer has the same byte
            // count because rotation only swaps the dimensions.
            transformCode = ArcSoftImageUtil.rotateImage(result, rotateResult, cropRect.width(), cropRect.height(),
                    imageOrientation, imageFormat);
            if (transformCode != ArcSoftImageUtilError.CODE_SUCCESS) {
                throw new RuntimeException("rotate image failed, code is " + transformCode);
            }
        }
        Bitmap rotateBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.RGB_565);
        transformCode = ArcSoftImageUtil.imageDataToBitmap(rotateResult, rotateBitmap, imageFormat);
        if (transformCode != ArcSoftImageUtilError.CODE_SUCCESS) {
            throw new RuntimeException("failed to transform image data to bitmap");
        }
        return rotateBitmap;
    }

    /**
     * Every failure path sets registerState back to STATE_FAILED so the register button can arm a
     * new try. On success the state stays STATE_DONE until onError.
     */
    public void registerNv21(Context context, byte[] nv21, int width, int height, FaceInfo faceInfo, String name) {
        synchronized (this) {
            // An NV21 frame must be exactly width*height*3/2 bytes, for example 460800 for
            // 640x480, and its width must be a multiple of 4.
            if (detectEngine == null || context == null || nv21 == null || width % 4 != 0 || nv21.length != width * height * 3 / 2) {
                Log.e(tag, "registerNv21: invalid params");
                registerState = STATE_FAILED;
                return;
            }

            // rootDir is static, so the first instance sets it from the app files directory and
            // later instances reuse it.
            if (rootDir == null) {
                rootDir = context.getFilesDir().getAbsolutePath();
            }
            File imageDir = new File(rootDir + File.separator + imagesDirName);
            if (!imageDir.exists()) {
                if (!imageDir.mkdirs()) {
                    Log.e(tag, "registerNv21: can not create image directory");
                    registerState = STATE_FAILED;
                    return;
                }
            }

            FaceFeature faceFeature = new FaceFeature();
            // Extracting a feature only confirms the face is usable. The feature itself is not
            // saved.
            int extractCode = detectEngine.extractFaceFeature(nv21, width, height, FaceEngine.CP_PAF_NV21, faceInfo, faceFeature);
            if (extractCode != ErrorInfo.MOK) {
                Log.e(tag, "registerNv21: extractFaceFeature failed , code is " + extractCode);
                registerState = STATE_FAILED;
                return;
            }

            try {
                Rect cropRect = fitRectInBounds(width, height, faceInfo.getRect());
                if (cropRect == null) {
                    Log.e(tag, "registerNv21: cropRect is null!");
                    registerState = STATE_FAILED;
                    return;
                }
                // Clearing the low two bits rounds each edge down to a multiple of 4, so the crop
                // width and height are multiples of 4. For example, left 101 becomes 100 and right
                // 318 becomes 316.
                cropRect.left &= ~3;
                cropRect.top &= ~3;
                cropRect.right &= ~3;
                cropRect.bottom &= ~3;
                // Named after the user's id card value, so a second capture for the same user
                // overwrites the earlier file.
                File imgFile = new File(imageDir + File.separator + name + IMAGE_SUFFIX);
                Bitmap nv21Bitmap = cropAndRotate(nv21, width, height, faceInfo.getOrient(),
                        cropRect, ArcSoftImageFormat.NV21);
                FileOutputStream fos = new FileOutputStream(imgFile);
                nv21Bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                // On success the JPEG file is set on the user, who is then passed to the
                // presenter.
                user.setIdCardHandheldFile(imgFile);
                presenter.showAddAppUser(user);

            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                registerState = STATE_FAILED;
            }
        }
    }

    /**
     * 将矩形框调整到图像范围内
     *
     * @param width      图像宽度
     * @param height     图像长度
     * @param srcRect    待调整的矩形
     * @return 返回调整后的矩形，srcRect为null时返回null
     */
    private static Rect fitRectInBounds(int width,
                                        int height,
                                        Rect srcRect) {
        if (null == srcRect) {
            return null;
        } else {
            Rect dstRect = new Rect(srcRect);
            // inset is how far the rect sticks out past the worst edge. Example: for 640x480 with
            // rect (-20,10,300,400), inset = max(20,-10,-340,-80) = 20, which shrinks it to
            // (0,30,280,380).
            int inset = Math.max(-dstRect.left, Math.max(-dstRect.top, Math.max(dstRect.right - width, dstRect.bottom - height)));
            if (inset >= 0) {
                // 超出边界，向内收缩
                dstRect.inset(inset, inset);
                return dstRect;
            } else {
                // A rect fully inside is grown by half its height on every side when all sides
                // stay strictly inside. For 640x480, (200,100,300,220) becomes (140,40,360,280).
                int outset = dstRect.height() / 2;
                boolean canExpand = (dstRect.left - outset) > 0
                        && (dstRect.right + outset) < width
                        && (dstRect.top - outset) > 0
                        && (dstRect.bottom + outset) < height;
                if (!canExpand) {
                    // Otherwise it grows by the smallest edge margin. For example,
                    // (200,50,300,170) would need 60 but top allows 50, so it becomes
                    // (150,0,350,220).
                    outset = Math.min(Math.min(Math.min(dstRect.left, width - dstRect.right), height - dstRect.bottom), dstRect.top);
                }
                dstRect.inset(-outset, -outset);
                return dstRect;
            }
        }
    }

    /**
     * The presenter's view interface. It is set only in onResult and used by the finish button,
     * the gallery path and the camera capture.
     */
    AddAppUserContract.AddAppUserView presenter;

    @Override
    public void onResult(AddAppUserContract.AddAppUserView presenter) {
        this.presenter = presenter;
    }

    private static void onAlertDismissA(DialogInterface dialog, int which) {

    }

    @Override
    public void onError(String msg) {
        // Re-arms the capture, so the next tap on the register button takes a new photo.
        registerState = STATE_FAILED;
        ConfirmDialogHelper.showConfirmDialog(this, "提示", msg, "知道了", (dialog, which) -> onAlertDismissA(dialog, which));
    }


    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel model) {
        // Returns silently unless the model, its data and its user are all present. The teamId
        // extra is forwarded from this activity's own intent.
        if (model == null || model.getData() == null || model.getData().getUser() == null) {
            return;
        }
        HelpInfoSureModel.DataBean.UserBean data = model.getData().getUser();
        Intent intent = new Intent(this, HomeRegisterSuccessActivity.class);
        intent.putExtra("userBean", data);
        intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
        startActivity(intent);

    }

    private static void onAlertDismissC(DialogInterface dialog, int which) {

    }

    private static void onAlertDismissD(DialogInterface dialog, int which) {

    }

    private static void onAlertDismissE(DialogInterface dialog, int which) {

    }

    private static void onAlertDismissF(DialogInterface dialog, int which) {

    }
}
