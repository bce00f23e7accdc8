/*
 * Captures a face photo for the user passed in the launching intent, and hands it, or a gallery
 * image, to the add-user view. After the preview view is laid out and permissions are granted,
 * three face engines are created and the camera is started. Each preview frame goes through
 * FaceProcessor for detection, then for liveness and feature requests. Their asynchronous results
 * arrive in the FaceCallback and update per-track state maps, which drive box colours and retries.
 * A tap on the register button arms registerState, and the next frame with a face is cropped,
 * saved as a JPEG named after userModel's ID card value and submitted through view.showAddAppUser.
 * A separate image-mode detectEngine checks that a feature can be extracted before submitting, and
 * onError re-arms capture.
 */
package com.dg.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.arcsoft.imageutil.ArcSoftRotateDegree;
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
import com.dg.contract.AddAppUserContract;
import com.dg.dialog.common.DialogUtil;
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
 * Acts both as the layout listener that delays camera start-up and as the callback object of
 * AddAppUserContract; view is filled in through onResult and used by every submission path.
 */
public class HelpAddArcFaceActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, AddAppUserContract.AddAppUserPresenter {
    String TAG = "RegisterArcLoginFaceActivity";

    View previewView;
    FaceRectView faceRectView;
    private CameraHelper cameraHelper;
    private FacePreviewDrawer drawer;
    /**
     * Camera id handed to CameraHelper at start-up; the front-facing constant is used only if this
     * is null.
     */
    private Integer cameraId = 1;
    /**
     * A video-mode tracking engine and two image-mode engines, all handed to FaceProcessor; each
     * is created in initEngines and released in unInitEngines only if its init code was 0.
     */
    private FaceEngine ftEngine;
    private FaceEngine frEngine;
    private FaceEngine flEngine;
    /**
     * These stay -1 until initEngines runs, so unInitEngines skips engines that were never
     * initialised.
     */
    private int ftInitCode = -1;
    private int frInitCode = -1;
    private int flInitCode = -1;
    /**
     * Rebuilt in onCameraOpened when the preview size changes. onPreviewFrame uses it without a
     * null check, so frame handling relies on onCameraOpened having built it first.
     */
    FaceProcessor faceProcessor;
    /**
     * Size of the current camera preview; the width and height handed to the engines with each
     * NV21 buffer, and the register crop, come from it.
     */
    private Camera.Size previewSize;
    /**
     * Gates new liveness requests in onPreviewFrame and the delayed notice in scheduleRecognition.
     */
    private boolean isRecognizing = true;
    /**
     * Starts as STATE_FAILED, so the first register tap arms capture. onError or a failed capture
     * sets it back, so the button can arm capture again.
     */
    private int registerState = STATE_FAILED;
    /**
     * Per-track recognition state. 0 means an extraction is outstanding, 1 means a feature arrived
     * with passed liveness, 2 means repeated extraction failures and 3 means the next frame should
     * extract again; a missing key also triggers extraction.
     */
    ConcurrentHashMap<Integer, Integer> trackStates = new ConcurrentHashMap<>();
    /**
     * Per-track count of feature callbacks that came back without a feature.
     */
    ConcurrentHashMap<Integer, Integer> recognizeFailCounts = new ConcurrentHashMap<>();
    /**
     * Per-track liveness: 10 while a request is outstanding, -1 to request again, 1 passed and 0
     * shown as not alive. Any other value from the engine is stored as is and also leads to a new
     * request on the next frame.
     */
    ConcurrentHashMap<Integer, Integer> livenessStates = new ConcurrentHashMap<>();
    /**
     * Per-track count of liveness callbacks that came back without a result.
     */
    ConcurrentHashMap<Integer, Integer> livenessFailCounts = new ConcurrentHashMap<>();
    //回调的注册与注销
    io.reactivex.disposables.CompositeDisposable callbackDisposables = new io.reactivex.disposables.CompositeDisposable();
    //定时器的注册与注销
    private io.reactivex.disposables.CompositeDisposable timerDisposables = new io.reactivex.disposables.CompositeDisposable();
    private static final int MIN_COMPRESS_SIZE = 100;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Passed to FaceProcessor as both its ft and fr thread count.
     */
    private static final int THREAD_COUNT = 10;
    /**
     * The counters are incremented before being compared with >, so a track fails only on the
     * fourth miss in a row.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * STATE_DONE and STATE_PASSED share the value 1, and STATE_WAITING (0) is also compared with
     * liveness results, so these constants serve registerState, trackStates and livenessStates at
     * once.
     */
    private static final int STATE_DONE = 1;
    private static final int STATE_PASSED = 1;
    private static final long DELAY_MS = 1000;
    private static final float MIN_CONFIDENCE = 0.8f;
    private static final int STATE_FAILED = 2;
    private static final int STATE_WAITING = 0;
    /**
     * Both must be granted before the engines and camera start; request code 1 ties the answer
     * back to onPermissionResult.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    @BindView(R.id.tv_username)
    TextView tv_username;
    /**
     * Set only by onResult; every submission calls showAddAppUser on it.
     */
    AddAppUserContract.AddAppUserView view;
    /**
     * Read from the intent in initListeners. Its ID card value names the saved JPEG, and its
     * handheld file field carries each submission.
     */
    AddAppUserModel userModel;
    DaoSession daoSession;
    /**
     * Captured faces are written under rootPath/register/imgs.
     */
    public static final String IMAGE_DIR = "register" + File.separator + "imgs";
    private static final String FEATURE_DIR = "register" + File.separator + "features";
    public static final String JPG_SUFFIX = ".jpg";
    /**
     * Static, so the files directory resolved by the first registerNv21 call is reused by later
     * instances.
     */
    public static String rootPath;
    /**
     * Image-mode engine kept apart from FaceProcessor's engines; registerNv21 and registerBgr24
     * use it to confirm that a feature can be extracted before they submit.
     */
    private FaceEngine detectEngine;
    @BindView(R.id.tv_issp)
    TextView tv_issp;
    String mediaPath;
    String imageSavePath;

    /**
     * Runs once, after layout has given previewView the measured size that startCamera passes to
     * CameraHelper. The listener is removed first so later layouts don't start a second camera.
     * Without permissions, the start waits for onPermissionResult.
     */
    @Override
    public void onGlobalLayout() {
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!checkPermissions(REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 1);
        } else {
            initEngines();
            startCamera();
        }
    }


    /**
     * Keeps the screen on, hides navigation on API 19 and up, locks orientation and builds
     * detectEngine before the camera exists. The presenter built here with this as its argument is
     * the only one, and view stays null until onResult runs.
     */
    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setAttributes(attributes);
        }
        // Paired with ActivityRegistry.remove in onDestroy.
        ActivityRegistry.add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        initDetectEngine();

        previewView = findViewById(R.id.single_camera_texture_preview);
        //在布局结束后才做初始化操作
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        faceRectView = findViewById(R.id.single_camera_face_rect_view);

        new AddAppUserPresenter(this);
        // The tv_issp notice is shown only while the isActiveEngine preference is false or absent.
        if (SPUtils.getInstance().getBoolean("isActiveEngine")) {
            tv_issp.setVisibility(View.GONE);
        } else {
            tv_issp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restarts the preview only for a helper that reports itself stopped; before startCamera has
     * run, cameraHelper is null and nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cameraHelper != null && cameraHelper.isStopped()) {
            cameraHelper.start();
        }
    }

    /**
     * Its init result isn't kept; onDestroy uninitialises and clears it whenever the field is set.
     */
    private void initDetectEngine() {
        detectEngine = new FaceEngine();
        detectEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 1, 5);
    }

    /**
     * The launching intent must carry an AddAppUserModel under "item"; the on-screen prompt is
     * built from its user name.
     */
    @Override
    protected void initListeners() {
        userModel = (AddAppUserModel) getIntent().getSerializableExtra("item");
        tv_username.setText("请将手机对准“" + userModel.getUserName() + "”进行人脸采集");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(false)
                .a(false)
                .init();
    }

    /**
     * Tracking runs in video mode with the orientation from ConfigUtil, while the other two
     * engines run in image mode at 0 degrees only. A failed init is only logged, and its non-zero
     * code keeps unInitEngines from touching that engine.
     */
    private void initEngines() {
        ftEngine = new FaceEngine();
        ftInitCode = ftEngine.init(this, DetectMode.ASF_DETECT_MODE_VIDEO, ConfigUtil.getFtOrient(this),
                16, 10, 1);
        frEngine = new FaceEngine();
        frInitCode = frEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 10, 4);
        flEngine = new FaceEngine();
        flInitCode = flEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 10, 128);
        Log.i(TAG, "initEngine:  init: " + ftInitCode);
        String error;
        if (ftInitCode != 0) {
            error = getString(R.string.specific_engine_init_failed, "ftEngine", ftInitCode);
            Log.i(TAG, "initEngine: " + error);
        }
        if (frInitCode != 0) {
            error = getString(R.string.specific_engine_init_failed, "frEngine", frInitCode);
            Log.i(TAG, "initEngine: " + error);
        }
        if (flInitCode != 0) {
            error = getString(R.string.specific_engine_init_failed, "flEngine", flInitCode);
            Log.i(TAG, "initEngine: " + error);
        }
    }

    /**
     * Each unInit holds the engine's monitor, so it waits for any other code that synchronises on
     * the same engine object.
     */
    private void unInitEngines() {
        if (ftInitCode == 0 && ftEngine != null) {
            synchronized (ftEngine) {
                int unftInit = ftEngine.unInit();
                Log.i(TAG, "unInitEngine: " + unftInit);
            }
        }
        if (frInitCode == 0 && frEngine != null) {
            synchronized (frEngine) {
                int unfrInit = frEngine.unInit();
                Log.i(TAG, "unInitEngine: " + unfrInit);
            }
        }
        if (flInitCode == 0 && flEngine != null) {
            synchronized (flEngine) {
                int unflInit = flEngine.unInit();
                Log.i(TAG, "unInitEngine: " + unflInit);
            }
        }
    }


    /**
     * The camera is released first, so no more frames reach the engines torn down after it. The
     * processor's camera id is saved through ConfigUtil before release; onCameraOpened reads it
     * back from there when no earlier processor exists.
     */
    @Override
    protected void onDestroy() {
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        unInitEngines();
        // Clearing the composites cancels the pending 100 ms retries and the one-second delayed
        // tasks.
        if (callbackDisposables != null) {
            callbackDisposables.clear();
        }
        if (timerDisposables != null) {
            timerDisposables.clear();
        }
        if (faceProcessor != null) {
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
     * Builds the callback that receives FaceProcessor's asynchronous results and the camera
     * listener that feeds it frames, then starts a preview sized to previewView's measured size.
     */
    private void startCamera() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FaceCallback faceCallback = new FaceCallback() {
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFail: " + e.getMessage());
            }

            @Override
            public void onFaceDetected(@Nullable FaceFeature faceFeature, Integer trackId, Integer errorCode) {

                // With a feature, the track is marked done once liveness has passed. Until then the
                // call is repeated after 100 ms with the same arguments, but only while the track
                // still has a state. Once cleanupTracks drops the track, the repeats stop.
                if (faceFeature != null) {
                    Integer liveness = livenessStates.get(trackId);
                    if (liveness != null && liveness == STATE_PASSED) {
                        trackStates.put(trackId, STATE_DONE);
                    } else if (trackStates.containsKey(trackId)) {
                        // 延迟后再次处理该人脸特征
                        Observable.timer(100, TimeUnit.MILLISECONDS).subscribe(new Observer() {
                            io.reactivex.disposables.Disposable disposable;

                            @Override
                            public void onNext(Object o) {
                                onTick((Long) o);
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                disposable = d;
                                callbackDisposables.add(disposable);
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                callbackDisposables.remove(disposable);
                            }

                            public void onTick(Long t) {
                                onFaceDetected(faceFeature, trackId, errorCode);
                            }
                        });
                    }
                    return;
                }
                // Example: the fourth miss in a row gives a count of 4 > 3, so the count is reset
                // to 0, the failure notice is shown, the track is marked failed and the one-second
                // reset starts. Misses one to three set the state to 3, so the next frame extracts
                // again.
                if (increaseCount(recognizeFailCounts, trackId) > MAX_RETRY_COUNT) {
                    recognizeFailCounts.put(trackId, 0);
                    final String error;
                    // Only errorCode 81925 gets the low-confidence text; any other code, null
                    // included, is shown after "ExtractCode:".
                    if (errorCode != null && errorCode == 81925) {
                        error = getString(R.string.low_confidence_level);
                    } else {
                        error = "ExtractCode:" + errorCode;
                    }
                    faceProcessor.showNotice(trackId, getString(R.string.recognize_failed_notice, error));
                    trackStates.put(trackId, STATE_FAILED);
                    scheduleReset(trackId);
                } else {
                    // 3：等待重新识别
                    trackStates.put(trackId, 3);
                }
            }

            @Override
            public void onLivenessDetected(@Nullable LivenessInfo livenessInfo, Integer trackId, Integer errorCode) {
                // A result of 0 is treated as not alive: the notice is shown, and after one second
                // scheduleRecognition sets -1 so onPreviewFrame requests liveness again. A result
                // of 1 lets the next feature callback mark the track done.
                if (livenessInfo != null) {
                    int liveness = livenessInfo.getLiveness();
                    livenessStates.put(trackId, liveness);
                    if (liveness == STATE_WAITING) {
                        faceProcessor.showNotice(trackId, getString(R.string.recognize_failed_notice, "NOT_ALIVE"));
                        scheduleRecognition(trackId);
                    }
                } else {
                    // A missing result sets -1, so the next frame retries at once. The fourth miss
                    // instead shows a notice and waits one second through scheduleRecognition.
                    if (increaseCount(livenessFailCounts, trackId) > MAX_RETRY_COUNT) {
                        livenessFailCounts.put(trackId, 0);
                        final String error;
                        if (errorCode != null && errorCode == 81925) {
                            error = getString(R.string.low_confidence_level);
                        } else {
                            error = "ProcessCode:" + errorCode;
                        }
                        faceProcessor.showNotice(trackId, getString(R.string.recognize_failed_notice, error));
                        scheduleRecognition(trackId);
                    } else {
                        livenessStates.put(trackId, -1);
                    }
                }
            }
        };

        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                Camera.Size lastPreviewSize = previewSize;
                previewSize = camera.getParameters().getPreviewSize();
                drawer = new FacePreviewDrawer(previewSize.width, previewSize.height,
                        previewView.getWidth(), previewView.getHeight(),
                        displayOrientation, cameraId, isMirror, false, false);
                Log.i(TAG, "onCameraOpened: " + drawer.toString());
                // 切换相机的时候可能会导致预览尺寸发生变化
                if (faceProcessor == null || lastPreviewSize == null
                        || lastPreviewSize.width != previewSize.width || lastPreviewSize.height != previewSize.height) {
                    Integer trackedFaceCount = null;
                    // 记录切换时的人脸序号
                    if (faceProcessor != null) {
                        // The old processor's camera id carries over to its replacement; a first
                        // build takes it from ConfigUtil instead.
                        trackedFaceCount = faceProcessor.getCameraId();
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
                            .setCameraId(trackedFaceCount == null ? ConfigUtil.getCameraId(getApplicationContext()) : trackedFaceCount)
                            .build();
                }
            }

            @Override
            public void onPreviewFrame(byte[] nv21, Camera camera) {
                if (faceRectView != null) {
                    faceRectView.clear();
                }
                // 处理获取到的帧数据，包括FR、LIVENESS、绘制人脸框
                List<FacePreviewInfo> facePreviewInfoList = faceProcessor.detectFaces(nv21);
                if (facePreviewInfoList != null && faceRectView != null && drawer != null) {
                    drawFaces(facePreviewInfoList);
                }
                tryRegister(nv21, facePreviewInfoList);
                cleanupTracks(facePreviewInfoList);
                if (facePreviewInfoList != null && facePreviewInfoList.size() > 0 && previewSize != null) {
                    for (int i = 0; i < facePreviewInfoList.size(); i++) {
                        Integer status = trackStates.get(facePreviewInfoList.get(i).getTrackId());
                        // Tracks already marked done get no further liveness checks.
                        if (isRecognizing && (status == null || status != STATE_DONE)) {
                            Integer liveness = livenessStates.get(facePreviewInfoList.get(i).getTrackId());
                            // 防止重复提交活体信息，10表示活体检测进行中
                            if (liveness == null || (liveness != STATE_PASSED && liveness != STATE_WAITING && liveness != 10)) {
                                livenessStates.put(facePreviewInfoList.get(i).getTrackId(), 10);
                                faceProcessor.detectLiveness(nv21, facePreviewInfoList.get(i).getFaceInfo(), previewSize.width, previewSize.height, 2050, facePreviewInfoList.get(i).getTrackId(), CameraType.RGB);
                            }
                        }
                        // A missing state or 3 starts exactly one extraction. Setting 0 before the
                        // call keeps later frames from extracting again until onFaceDetected moves
                        // the track on.
                        if (status == null || status == 3) {
                            trackStates.put(facePreviewInfoList.get(i).getTrackId(), STATE_WAITING);
                            faceProcessor.extractFeature(nv21, facePreviewInfoList.get(i).getFaceInfo(), previewSize.width, previewSize.height, 2050, facePreviewInfoList.get(i).getTrackId());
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
                // Keeps the mapping of face boxes in step with display rotation.
                if (drawer != null) {
                    drawer.setDisplayOrientation(displayOrientation);
                }
                Log.i(TAG, "onCameraConfigurationChanged: " + cameraID + "  " + displayOrientation);
            }
        };

        cameraHelper = new CameraHelper.CameraPreviewBuilder()
                .setPreviewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .setRotation(getWindowManager().getDefaultDisplay().getRotation())
                .setCameraId(cameraId != null ? cameraId : Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setMirror(false)
                .setPreviewView(previewView)
                .setCameraListener(cameraListener)
                .build();
        cameraHelper.init();
        cameraHelper.start();
    }

    /**
     * Setting STATE_DONE before registerNv21 makes this a one-shot capture: later frames skip it
     * until a failure or onError sets STATE_FAILED and the button is tapped again. The first face
     * in the list is used, and the frame is cloned so registerNv21 works on its own copy.
     */
    private void tryRegister(byte[] nv21, List<FacePreviewInfo> facePreviewInfoList) {
        if (registerState == STATE_WAITING && facePreviewInfoList != null && facePreviewInfoList.size() > 0) {
            registerState = STATE_DONE;
            registerNv21(this, nv21.clone(), previewSize.width, previewSize.height,
                    facePreviewInfoList.get(0).getFaceInfo(), userModel.getUserIdCard());
        }
    }

    /**
     * Boxes are yellow by default, red for a failed track and green for a done track. Liveness 0
     * turns the box red even over green. The liveness value, or -1 when unknown, travels with each
     * box, along with the processor's track name or an empty string.
     */
    private void drawFaces(List<FacePreviewInfo> facePreviewInfoList) {
        List<DrawInfo> drawInfoList = new ArrayList<>();
        for (int i = 0; i < facePreviewInfoList.size(); i++) {
            String name = faceProcessor.getTrackName(facePreviewInfoList.get(i).getTrackId());
            Integer liveness = livenessStates.get(facePreviewInfoList.get(i).getTrackId());
            Integer recognizeStatus = trackStates.get(facePreviewInfoList.get(i).getTrackId());
            int color = Color.YELLOW;
            if (recognizeStatus != null) {
                if (recognizeStatus == STATE_FAILED) {
                    color = Color.RED;
                }
                if (recognizeStatus == STATE_DONE) {
                    color = Color.GREEN;
                }
            }
            if (liveness != null && liveness == STATE_WAITING) {
                color = Color.RED;
            }
            DrawInfo drawInfo = new DrawInfo(drawer.convertRect(facePreviewInfoList.get(i).getFaceInfo().getRect()), -1, 0,
                    liveness == null ? -1 : liveness, color, name == null ? "" : name);
            drawInfoList.add(drawInfo);
        }
        drawer.draw(faceRectView, drawInfoList);

    }

    /**
     * Only request code 1, the one used in onGlobalLayout, starts the engines and camera. A denial
     * only shows a toast, and the preview never starts.
     */
    void onPermissionResult(int requestCode, boolean granted) {
        if (requestCode == 1) {
            if (granted) {
                initEngines();
                startCamera();
            } else {
                ToastUtils.showShort("权限没定义");
            }
        }
    }

    /**
     * 删除已经离开的人脸
     *
     * @param facePreviewInfoList 人脸和trackId列表
     */
    private void cleanupTracks(List<FacePreviewInfo> facePreviewInfoList) {
        // A null or empty detection result means no faces, so every per-track map is cleared and
        // the 100 ms retries in callbackDisposables are cancelled. Delayed tasks in
        // timerDisposables keep running.
        if (facePreviewInfoList == null || facePreviewInfoList.size() == 0) {
            trackStates.clear();
            livenessStates.clear();
            livenessFailCounts.clear();
            recognizeFailCounts.clear();
            if (callbackDisposables != null) {
                callbackDisposables.clear();
            }
            return;
        }
        // Only keys present in trackStates are checked, and ConcurrentHashMap's enumeration
        // tolerates the removals made inside the loop. Each id absent from this frame loses its
        // entries in all four maps.
        Enumeration<Integer> keys = trackStates.keys();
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
                trackStates.remove(key);
                livenessStates.remove(key);
                livenessFailCounts.remove(key);
                recognizeFailCounts.remove(key);
            }
        }
    }

    /**
     * 切换相机
     */
    public void switchCamera() {
        // Does nothing before startCamera has created the helper; a false result only shows a
        // toast.
        if (cameraHelper != null) {
            boolean success = cameraHelper.switchCamera();
            if (!success) {
                ToastUtils.showShort("切换摄像头失败");
            }
        }
    }

    /**
     * 检查所需要的权限
     *
     * @param neededPermissions 所需的权限
     * @return 是否全真
     */
    protected boolean checkPermissions(String[] neededPermissions) {
        // A null or empty list counts as granted. Otherwise every permission must be granted,
        // since a single denial clears allGranted.
        if (neededPermissions == null || neededPermissions.length == 0) {
            return true;
        }
        boolean allGranted = true;
        for (String neededPermission : neededPermissions) {
            allGranted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return allGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isAllGranted = grantResults.length > 0;
        // An empty grantResults array counts as not granted.
        for (int grantResult : grantResults) {
            isAllGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        onPermissionResult(requestCode, isAllGranted);
    }


    /**
     * 增加记录值
     *
     * @param counter 表
     * @param key     键
     * @return 添加后的值
     */
    public int increaseCount(Map<Integer, Integer> counter, int key) {
        // Counts start from 1: a missing key reads as 0, so the first call stores and returns 1. A
        // null map returns 0 and stores nothing.
        if (counter == null) {
            return 0;
        }
        Integer now = counter.get(key);
        if (now == null) {
            now = 0;
        }
        Integer increased = now + 1;
        counter.put(key, increased);
        return increased;
    }

    /**
     * Waits DELAY_MS and does its work in onComplete, since the timer emits one value and then
     * completes; onTick is empty. Setting liveness to -1 there makes the next frame request
     * liveness again for that track.
     */
    private void scheduleRecognition(final Integer trackId) {
        Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS).subscribe(new Observer() {
            io.reactivex.disposables.Disposable disposable;

            @Override
            public void onNext(Object o) {
                onTick((Long) o);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable = d;
                timerDisposables.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                if (isRecognizing) {
                    faceProcessor.showNotice(trackId, Integer.toString(trackId));
                }
                livenessStates.put(trackId, -1);
                timerDisposables.remove(disposable);
            }

            public void onTick(Long t) {

            }
        });
    }

    /**
     * Holds the track in STATE_FAILED, drawn red, for one second. It then shows the track id as
     * its notice and sets 3, so the next frame extracts a feature again. Its timer lives in
     * timerDisposables, so cleanupTracks does not cancel it.
     */
    private void scheduleReset(final Integer trackId) {
        trackStates.put(trackId, STATE_FAILED);
        Observable.timer(DELAY_MS, TimeUnit.MILLISECONDS).subscribe(new Observer() {
            io.reactivex.disposables.Disposable disposable;

            @Override
            public void onNext(Object o) {
                onTick((Long) o);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposable = d;
                timerDisposables.add(disposable);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                faceProcessor.showNotice(trackId, Integer.toString(trackId));
                trackStates.put(trackId, 3);
                timerDisposables.remove(disposable);
            }

            public void onTick(Long t) {

            }
        });
    }

    /**
     * The register button arms capture only from STATE_FAILED, so taps while a capture is armed or
     * after a successful one change nothing until onError. The gallery result comes back in
     * onActivityResult under request 188, and line_finsh submits the user with no face file.
     */
    @OnClick({R.id.iv_finsh, R.id.iv_register, R.id.iv_select, R.id.iv_switch, R.id.line_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finsh:
                finish();
                break;
            case R.id.iv_register:
                if (registerState == STATE_FAILED) {
                    registerState = STATE_WAITING;
                }
                break;
            case R.id.iv_select:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .cropCompressQuality(80)
                        .minimumCompressSize(MIN_COMPRESS_SIZE)
                        .isDragFrame(true)
                        .scaleEnabled(true)
                        .maxSelectNum(1)
                        .withAspectRatio(1, 1)
                        .compressSavePath(getCompressSavePath())
                        .forResult(188);

                break;
            case R.id.iv_switch:
                switchCamera();
                break;
            case R.id.line_finsh:
                userModel.setIdCardHandheldFile(null);
                this.view.showAddAppUser(userModel);
                break;
        }
    }

    /**
     * 获取压缩保存路径
     *
     * @return 保存路径
     */
    private String getCompressSavePath() {
        // Returns the same path whether or not mkdirs created the directory, so a directory that
        // already exists is fine.
        String savePath = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(savePath);
        return file.mkdirs() ? savePath : savePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, through its compressed path; maxSelectNum(1)
        // limits the selection to one image.
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            registerFile(selectedMedia.get(0).getCompressPath());
        }
    }

    /**
     * 检查位图中的人脸并提交
     *
     * @param bitmap 图像
     * @param name   图像文件路径
     */
    public void registerBitmap(Bitmap bitmap, String name) {
        // Each failure path shows the same no-face tip and stops. The bitmap is aligned with
        // ArcSoftImageUtil and converted to BGR24, then handed on with name as the file path;
        // registerBgr24 itself rejects widths not divisible by 4.
        if (bitmap == null) {
            DialogUtil.showTip(this, "提示", "未检测到人脸头像", "知道了", (d, w) -> {
            });
            return;
        } else {
            bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
            if (bitmap == null) {
                DialogUtil.showTip(this, "提示", "未检测到人脸头像", "知道了", (d, w) -> {
                });
                return;
            }
        }
        byte[] bgr24 = ArcSoftImageUtil
                .createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            DialogUtil.showTip(this, "提示", "未检测到人脸头像", "知道了", (d, w) -> {
            });
            return;
        }
        registerBgr24(this, bgr24, bitmap.getWidth(), bitmap.getHeight(),
                name);
    }

    /**
     * 选择的图像文件
     *
     * @param path 图像路径
     */
    public void registerFile(String path) {
        // Submits the chosen file directly, with no face detection.
        userModel.setIdCardHandheldFile(new File(path));
        this.view.showAddAppUser(userModel);
    }

    /**
     * 从BGR24图像中提取人脸特征
     *
     * @param context 应用上下文
     * @param bgr24   BGR原数据
     * @param width   图像宽度
     * @param height  图像高度
     * @param name    图像文件路径
     */
    public void registerBgr24(Context context, byte[] bgr24, int width, int height, String name) {
        // The buffer must hold exactly three bytes per pixel, so 640 by 480 needs 921600 bytes. A
        // size mismatch, a width not divisible by 4 or a missing engine is only logged.
        if (detectEngine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
            Log.e(TAG, "registerBgr24:  invalid params");
            return;
        }
        List<FaceInfo> faceInfoList = new ArrayList<>();
        int detectCode = detectEngine.detectFaces(bgr24, width, height, 513, faceInfoList);
        // Only the first detected face is checked. A successful extraction submits the file at
        // name, and the feature serves only as that check.
        if (detectCode == 0 && faceInfoList.size() > 0) {
            FaceFeature fGet = new FaceFeature();
            int extractCode = detectEngine.extractFaceFeature(bgr24, width, height, 513, faceInfoList.get(0), fGet);
            try {
                if (extractCode == 0) {
                    userModel.setIdCardHandheldFile(new File(name));
                    this.view.showAddAppUser(userModel);
                } else {
                    DialogUtil.showTip(this, "提示", "未检测到人脸头像", "知道了", (d, w) -> {
                    });
                    Log.e(TAG, "registerBgr24: extract face feature failed, code is " + extractCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DialogUtil.showTip(this, "提示", "未检测到人脸头像", "知道了", (d, w) -> {
            });
        }
    }

    /**
     * 将NV21数据中指定区域的数据转化为bitmap返回
     *
     * @param nv21Data  NV21原数据
     * @param width     NV21图像宽度
     * @param height    NV21图像高度
     * @param orient    人脸朝向
     * @param faceInfo  需要裁剪的区域
     * @param imageMode 转换模式
     * @return 裁剪到的图像
     */
    private Bitmap cropToBitmap(byte[] nv21Data, int width, int height, int orient, Rect faceInfo, ArcSoftImageFormat imageMode) {
        // Crops the rect out of the frame, rotates it for orientations 2, 3 and 4, and converts it
        // into an RGB_565 bitmap. Any non-zero library code throws, which registerNv21 catches.
        // For orientation 2 or 3, width and height swap: a 200 by 240 crop becomes a 240 by 200
        // bitmap.
        byte[] cropedData = ArcSoftImageUtil.createImageData(faceInfo.width(), faceInfo.height(), imageMode);
        int cropCode = ArcSoftImageUtil.cropImage(nv21Data, cropedData, width, height, faceInfo, imageMode);
        if (cropCode != 0) {
            throw new RuntimeException("crop image failed, code is " + cropCode);
        }
        width = orient == 2 || orient == 3 ? faceInfo.height() : faceInfo.width();
        height = orient == 2 || orient == 3 ? faceInfo.width() : faceInfo.height();
        byte[] rotateData = null;
        ArcSoftRotateDegree rotateDegree = null;
        switch (orient) {
            case 2:
                rotateDegree = ArcSoftRotateDegree.DEGREE_270;
                break;
            case 3:
                rotateDegree = ArcSoftRotateDegree.DEGREE_90;
                break;
            case 4:
                rotateDegree = ArcSoftRotateDegree.DEGREE_180;
                break;
            default:
                // Any other orientation keeps the cropped bytes unrotated.
                rotateData = cropedData;
                break;
        }
        if (rotateDegree != null) {
            rotateData = new byte[cropedData.length];
            int rotateCode = ArcSoftImageUtil.rotateImage(cropedData, rotateData, faceInfo.width(), faceInfo.height(), rotateDegree, imageMode);
            if (rotateCode != 0) {
                throw new RuntimeException("rotate image failed, code is " + rotateCode);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int transformCode = ArcSoftImageUtil.imageDataToBitmap(rotateData, bitmap, imageMode);
        if (transformCode != 0) {
            throw new RuntimeException("failed to transform image data to bitmap");
        }
        return bitmap;
    }

    /**
     * 提取nv21数据中的人脸特征，成功后裁剪人脸保存为jpg并提交
     */
    public void registerNv21(Context context, byte[] nv21Data, int width, int height, FaceInfo faceInfo, String name) {
        // Called from tryRegister during frame handling, with the activity's monitor held. An NV21
        // frame has 1.5 bytes per pixel, so 640 by 480 must be 460800 bytes. Each failure sets
        // STATE_FAILED so the register button can arm again.
        synchronized (this) {
            if (detectEngine == null || context == null || nv21Data == null || width % 4 != 0 || nv21Data.length != width * height * 3 / 2) {
                Log.e(TAG, "registerNv21: invalid params");
                registerState = STATE_FAILED;
                return;
            }
            if (rootPath == null) {
                rootPath = context.getFilesDir().getAbsolutePath();
            }

            File nv21Dir = new File(rootPath + File.separator + IMAGE_DIR);
            if (!nv21Dir.exists()) {
                if (!nv21Dir.mkdirs()) {
                    Log.e(TAG, "registerNv21: can not create image directory");
                    registerState = STATE_FAILED;
                    return;
                }
            }

            FaceFeature fGet = new FaceFeature();
            // The feature is extracted only to confirm the face is usable; a non-zero code stops
            // before any file is written.
            int extractCode = detectEngine.extractFaceFeature(nv21Data, width, height, 2050, faceInfo, fGet);
            if (extractCode != 0) {
                Log.e(TAG, "registerNv21: extractFaceFeature failed , code is " + extractCode);
                registerState = STATE_FAILED;
                return;
            }

            try {
                Rect cropRect = fitRect(width, height, faceInfo.getRect());
                if (cropRect == null) {
                    Log.e(TAG, "registerNv21: cropRect is null!");
                    registerState = STATE_FAILED;
                    return;
                }
                // Clearing the two low bits rounds each edge down to a multiple of 4, for example
                // 203 to 200, so the crop's width and height are multiples of 4 as well.
                cropRect.left &= ~3;
                cropRect.top &= ~3;
                cropRect.right &= ~3;
                cropRect.bottom &= ~3;
                // The file is named after the user's ID card value, so a later capture for the
                // same user replaces it.
                File file = new File(nv21Dir + File.separator + name + JPG_SUFFIX);
                Bitmap bitmap = cropToBitmap(nv21Data, width, height, faceInfo.getOrient(), cropRect, ArcSoftImageFormat.NV21);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

                userModel.setIdCardHandheldFile(file);
                this.view.showAddAppUser(userModel);
            } catch (IOException | RuntimeException e) {
                registerState = STATE_FAILED;
                e.printStackTrace();
            }
        }
    }

    /**
     * When the rect touches or leaves the frame, padding is how far it sticks out the most, and
     * the rect shrinks by that on every side: in 640 by 480, (-10, 50, 200, 300) gives 10 and
     * becomes (0, 60, 190, 290).
     */
    private static Rect fitRect(int width, int height, Rect rect) {
        if (rect == null) {
            return null;
        }
        Rect boundRect = new Rect(rect);
        int padding = Math.max(-boundRect.left, Math.max(-boundRect.top, Math.max(boundRect.right - width, boundRect.bottom - height)));
        if (padding >= 0) {
            boundRect.inset(padding, padding);
        } else {
            // Inside the frame, the rect grows by half its height: (200, 100, 300, 220) grows by
            // 60 to (140, 40, 360, 280). If that would reach an edge, it grows only by the
            // smallest gap to an edge, so (20, 100, 120, 200) grows by 20 to (0, 80, 140, 220).
            int smallestPadding = boundRect.height() / 2;
            if (boundRect.left - smallestPadding <= 0 || boundRect.right + smallestPadding >= width || boundRect.top - smallestPadding <= 0 || boundRect.bottom + smallestPadding >= height) {
                int minPadding = Math.min(Math.min(Math.min(boundRect.left, width - boundRect.right), height - boundRect.bottom), boundRect.top);
                boundRect.inset(-minPadding, -minPadding);
            } else {
                boundRect.inset(-smallestPadding, -smallestPadding);
            }
        }
        return boundRect;
    }

    /**
     * Resets registerState so the register button can arm a new capture, then shows the message.
     */
    @Override
    public void onError(String message) {
        registerState = STATE_FAILED;
        DialogUtil.showTip(this, "提示", message,
                "知道了", (d, w) -> {
                });
    }

    /**
     * Opens the success screen only when data and its user are both present; otherwise nothing
     * happens.
     */
    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel helpInfoSureModel) {
        if (helpInfoSureModel != null) {
            if (helpInfoSureModel.getData() != null) {
                if (helpInfoSureModel.getData().getUser() != null) {
                    Intent intent = new Intent(this, AddHelpRegisterSuccessActivity.class);
                    intent.putExtra("userBean", helpInfoSureModel.getData().getUser());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * The contract hands back its view here, and this is the only place view is set.
     */
    @Override
    public void onResult(AddAppUserContract.AddAppUserView midAliveView) {
        this.view = midAliveView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registercomm_arcface;
    }
}
