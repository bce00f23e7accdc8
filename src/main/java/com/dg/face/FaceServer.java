/*
 * Keeps one shared face engine and an in-memory list of a team's registered faces, and uses them
 * to register, match and clock in people. Registration takes a downloaded photo, converts it to
 * BGR24, detects the first face, extracts its feature, crops a face thumbnail and saves all of it
 * through PersonDatabaseManager. Matching compares a live feature with every loaded entry and
 * keeps the highest score. A clock-in crops the face from an NV21 frame and either posts the
 * record or stores it locally. initEngine must succeed before registration, matching or clock-in
 * do anything, and loadFaces must fill the list before matchFeature can return a match.
 */
package com.dg.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.arcsoft.imageutil.ArcSoftRotateDegree;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.base.ModelCallback;
import com.dg.base.PersonDatabaseManager;
import com.dg.entiy.BaseModel;
import com.dg.face.util.ImageEncoder;
import com.dg.fragment.FaceManagerNoFragment;
import com.dg.fragment.FaceManagerokFragment;
import com.dg.greenbean.FaceRegisterInfo;
import com.dg.greenbean.PlayClockInfo;
import com.dg.utils.HttpUtils;
import com.dg.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

public class FaceServer {
    private static final String TAG = "FaceServer";
    /**
     * Absolute app files directory, set lazily by countRegisteredFiles the first time it runs with
     * a context.
     */
    public static String rootDir;
    public static final String JPG_SUFFIX = ".jpg";
    public static final String IMG_DIR = "register" + File.separator + "imgs";
    private static final String FEATURE_DIR = "register" + File.separator + "features";
    private static final String DATA_DIR = "register" + File.separator + "mydata";
    /**
     * Downloaded photos are written here with the user id as the file name and no suffix.
     */
    private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "download";
    /**
     * Static engine shared by every call. It stays null until initEngine succeeds and returns to
     * null in release.
     */
    private static FaceEngine engine = null;
    /**
     * Replaced by loadFaces and read by matchFeature. release sets it to null, while clearFaces
     * only empties it.
     */
    private static List<FaceRegisterInfo> faceList;
    private static List<FaceRegisterInfo> pendingFaces;
    /**
     * Set for the length of one matchFeature scan, so a call that overlaps the scan returns null
     * instead of scanning.
     */
    private boolean isMatching = false;
    private static FaceServer instance = null;

    /**
     * Double-checked locking, so the lock is taken only while no instance exists yet.
     */
    public static FaceServer getInstance() {
        if (instance == null) {
            synchronized (FaceServer.class) {
                if (instance == null) {
                    instance = new FaceServer();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a copy of rect fitted to a boundsWidth by boundsHeight image, or null for a null
     * rect. The argument itself is left unchanged.
     */
    private static Rect fitRectToBounds(int boundsWidth, int boundsHeight, Rect rect) {
        if (rect == null) {
            return null;
        }
        Rect result = new Rect(rect);
        // Largest amount by which any edge lies outside the bounds. It is zero or more once an
        // edge touches or crosses them.
        int maxDiffLength = Math.max(-result.left,
                Math.max(-result.top, Math.max(result.right - boundsWidth, result.bottom - boundsHeight)));
        // Out of bounds: shrink every side by the overshoot. For a 640x480 image, (-10,20,200,300)
        // gives an overshoot of 10 and becomes (0,30,190,290). An exact edge touch gives 0 and
        // leaves the rect unchanged.
        if (maxDiffLength >= 0) {
            result.inset(maxDiffLength, maxDiffLength);
        } else {
            // Fully inside: grow every side by half the height, so (100,100,200,200) in 640x480
            // becomes (50,50,250,250).
            int minAddLength = result.height() / 2;
            // If half the height would reach an edge, grow by the smallest margin instead. For
            // example, (30,100,130,200) grows by 30 to (0,70,160,230), which ends flush with the
            // left edge.
            if (result.left - minAddLength <= 0 || result.right + minAddLength >= boundsWidth || result.top - minAddLength <= 0 || result.bottom + minAddLength >= boundsHeight) {
                minAddLength = Math.min(Math.min(Math.min(result.left, boundsWidth - result.right), boundsHeight - result.bottom), result.top);
            }

            result.inset(-minAddLength, -minAddLength);
        }
        return result;
    }

    /**
     * Returns true only when this call created the engine. It returns false when an engine already
     * exists, when the context is null, or when init fails.
     */
    public boolean initEngine(Context context) {
        synchronized (this) {
            if (engine == null && context != null) {
                engine = new FaceEngine();
                // Image mode with the 0-degree orientation only, and with face detection and
                // recognition enabled, which are the two features later calls use.
                int result = engine.init(context, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY
                        , 16, 1, FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACERECOGNITION);
                // The failed engine is dropped so that a later initEngine call can try again.
                if (result != 0) {
                    engine = null;
                    Log.e(TAG, "init: failed! code = " + result);
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * After this, matchFeature returns null until both loadFaces and initEngine have run again.
     */
    public void release() {
        synchronized (this) {
            if (faceList != null) {
                faceList.clear();
                faceList = null;
            }
            if (engine != null) {
                engine.unInit();
                engine = null;
            }
        }
    }

    /**
     * Replaces faceList with the team's rows in the order the query returns them. A null query
     * result leaves an empty list, and the method does not take the instance lock.
     */
    public void loadFaces(Context context, String teamId) {
        List<FaceRegisterInfo> data = PersonDatabaseManager.getInstance(context).
                queryFacesByTeamIdOrdered(teamId);
        Log.e("initface", "faces: " + (data == null ? 0 : data.size()));
        faceList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                Log.e("userid", ((FaceRegisterInfo) data.get(i)).getUserId() + "--" + teamId);
                faceList.add(data.get(i));
            }
        }
    }

    /**
     * 逐个下载并注册人脸
     */
    public void registerAll(Context context, List<FaceRegisterInfo> faceRegisterInfos) {
        // Starts one download per entry and returns before any registration finishes. Failures are
        // only logged.
        for (int i = 0; i < faceRegisterInfos.size(); i++) {
            downloadAndRegister(context, faceRegisterInfos.get(i));
        }
    }

    /**
     * Asynchronous download. The saved file is decoded and registered through
     * registerBitmapNoResult, and download errors are only logged.
     */
    public void downloadAndRegister(final Context context, final FaceRegisterInfo info) {
        HttpUtils.download(info.getUserPic(), new FileCallBack(DOWNLOAD_DIR, info.getUserId() + "") {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e("err", "face photo download failed", e);
            }

            @Override
            public void onResponse(Object file, int id) {
                onFileSaved((File) file, id);
            }

            public void onFileSaved(File file, int id) {
                Bitmap bmp = ImageUtils.getBitmap(file.getPath());
                registerBitmapNoResult(context, bmp, info);
            }
        });
    }

    /**
     * 带进度弹窗提示同步结果
     */
    public void syncWithDialog(final Context context, final FaceRegisterInfo faceRegisterInfosNo, final int total, final LoadingDialog loadingDialog, final FaceManagerNoFragment faceManagerNoFragment, final FaceManagerokFragment faceManagerokFragment) {
        HttpUtils.download(faceRegisterInfosNo.getUserPic(), new FileCallBack(DOWNLOAD_DIR, faceRegisterInfosNo.getUserId() + "") {
            @Override
            public void onError(Call call, Exception e, int id) {
                int sucess = SPUtils.getInstance().getInt("numSucess", 0);
                int errorNum = SPUtils.getInstance().getInt("numError", 0);
                // total is the batch size, so this is the last result when the stored successes plus
                // errors equal total - 1; the last result is not written back to the counters.
                if (sucess + errorNum + 1 == total) {
                    loadingDialog.dismiss();
                    faceManagerNoFragment.reloadFaces();
                    if (faceManagerokFragment != null)
                        faceManagerokFragment.reloadFaces();
                    ToastUtils.showShort("同步成功");
                } else {
                    // A failure that is not the last one is counted so that later results see it.
                    SPUtils.getInstance().put("numError", errorNum + 1);
                }
            }

            @Override
            public void onResponse(Object file, int id) {
                onFileSaved((File) file, id);
            }

            // The counters are read only after registration has finished. For example, with total
            // 3 and stored counts adding up to 2, this result ends the batch: it closes the dialog
            // and reloads the fragments without counting itself.
            public void onFileSaved(File file, int id) {
                boolean success = false;
                Bitmap bmp = ImageUtils.getBitmap(file.getPath());
                success = registerBitmap(context, bmp, faceRegisterInfosNo);
                int sucess = SPUtils.getInstance().getInt("numSucess", 0);
                int errorNum = SPUtils.getInstance().getInt("numError", 0);
                if (sucess + errorNum + 1 == total) {
                    loadingDialog.dismiss();
                    faceManagerNoFragment.reloadFaces();
                    if (faceManagerokFragment != null)
                        faceManagerokFragment.reloadFaces();
                    ToastUtils.showShort("同步成功");
                } else {
                    if (success) {
                        SPUtils.getInstance().put("numSucess", sucess + 1);

                    } else {
                        SPUtils.getInstance().put("numError", errorNum + 1);

                    }
                }
            }
        });
    }

    /**
     * 带进度提示同步结果
     */
    public void syncWithProgress(final Context context, final FaceRegisterInfo faceRegisterInfosNo, final int total, int index, final TextView progressText, final TextView summaryText, final LoadingDialog loadingDialog) {
        HttpUtils.download(faceRegisterInfosNo.getUserPic(), new FileCallBack(DOWNLOAD_DIR, faceRegisterInfosNo.getUserId() + "") {
            @Override
            public void onError(Call call, Exception e, int id) {
                int sucess = SPUtils.getInstance().getInt("numSucess", 0);
                int errorNum = SPUtils.getInstance().getInt("numError", 0);
                // Same completion rule as syncWithDialog; progressText shows the running count,
                // summaryText the final summary.
                if (sucess + errorNum + 1 == total) {
                    summaryText.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.GONE);
                    // The final failure count includes this last error, which is never written
                    // back.
                    summaryText.setText("同步结束:成功" + sucess + "人" + "  失败" + (errorNum + 1) + "人");
                    loadingDialog.dismiss();
                } else {
                    SPUtils.getInstance().put("numError", errorNum + 1);
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText("同步成功:" + sucess + "/" + total);
                }
            }

            @Override
            public void onResponse(Object file, int id) {
                onFileSaved((File) file, id);
            }

            public void onFileSaved(File file, int id) {
                boolean success = false;
                Bitmap bmp = ImageUtils.getBitmap(file.getPath());
                success = registerBitmap(context, bmp, faceRegisterInfosNo);
                int sucess = SPUtils.getInstance().getInt("numSucess", 0);
                int errorNum = SPUtils.getInstance().getInt("numError", 0);
                // For the last result, this outcome is added only to the displayed summary. With
                // stored counts of 4 successes and 1 error, total 6, and a successful
                // registration, it shows 5 successes and 1 failure.
                if (sucess + errorNum + 1 == total) {
                    summaryText.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    summaryText.setText("同步结束:成功" + (success ? sucess + 1 : sucess) + "人" + " 失败" + (success ? errorNum : errorNum + 1) + "人");

                } else {
                    if (success) {
                        SPUtils.getInstance().put("numSucess", sucess + 1);
                    } else {
                        SPUtils.getInstance().put("numError", errorNum + 1);
                    }
                    progressText.setVisibility(View.VISIBLE);
                    // The running count includes this result. A 2nd success out of 10 shows 2/10.
                    progressText.setText("同步成功:" + (success ? sucess + 1 : sucess) + "/" + total);
                }
            }
        });
    }

    /**
     * Downloads and registers before it returns, so it must run off the main thread; false when
     * the download or the registration fails.
     */
    public boolean downloadAndRegisterSync(final Context context, final FaceRegisterInfo faceRegisterInfo) {
        // downloadSync returns null when the download fails, and this is checked before decoding.
        File file = HttpUtils.downloadSync(faceRegisterInfo.getUserPic(), DOWNLOAD_DIR, faceRegisterInfo.getUserId() + "");
        if (file == null) {
            Log.e("err", "face photo download failed");
            return false;
        }
        Bitmap bmp = ImageUtils.getBitmap(file.getPath());
        return registerBitmapChecked(context, bmp, faceRegisterInfo);
    }

    /**
     * 已删除的人员只更新本地记录，其余下载照片并注册
     */
    public void syncFaceInfo(final Context context, final FaceRegisterInfo info, PersonDatabaseManager db) {
        synchronized (this) {
            // delFlag must not be null. A value of "1" deletes the user's record for that team and
            // the user's clock-ins kept from the departure time on, with no download.
            if (info.getDelFlag().equals("1")) {
                db.deleteFacesByUserAndTeam("" + info.getUserId(), info.getTeamId());
                db.deleteClocksByUserAndTime(info.getUserId(), info.getDepartureTime());
                return;
            }
            // The lock covers only the delete branch and the start of the download. Registration
            // in the callback takes its own lock inside registerBgr24.
            HttpUtils.download(info.getUserPic(), new FileCallBack(DOWNLOAD_DIR, info.getUserId() + "") {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e("err", "face photo download failed", e);
                }

                @Override
                public void onResponse(Object file, int id) {
                    onFileSaved((File) file, id);
                }

                public void onFileSaved(File file, int id) {
                    Bitmap bmp = ImageUtils.getBitmap(file.getPath());
                    registerBitmapNoResult(context, bmp, info);
                }
            });
        }
    }

    /**
     * Returns false for a null bitmap, a failed alignment or a failed BGR24 conversion. Otherwise
     * it returns the result of registerBgr24.
     */
    public boolean registerBitmap(Context context, Bitmap bitmap, FaceRegisterInfo faceRegisterInfo) {
        if (bitmap == null) {
            return false;
        }

        // Alignment is needed because registerBgr24 rejects any width that is not a multiple of 4.
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // BGR24 uses three bytes per pixel, so a 640x480 bitmap needs 921,600 bytes, the exact
        // length registerBgr24 requires.
        byte[] bgr24 = ArcSoftImageUtil.createImageData(width, height, ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return false;
        }
        return registerBgr24(context, bgr24, bitmap.getWidth(), bitmap.getHeight(), faceRegisterInfo);
    }


    /**
     * Same pipeline as registerBitmap, with the result discarded, for the asynchronous download
     * callbacks.
     */
    public void registerBitmapNoResult(Context context, Bitmap bitmap, FaceRegisterInfo faceRegisterInfo) {
        if (bitmap == null) {
            return ;
        }

        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        byte[] bgr24 = ArcSoftImageUtil.createImageData(width, height, ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return ;
        }
        Log.e("ccc",bgr24+"---");
        registerBgr24(context, bgr24, bitmap.getWidth(), bitmap.getHeight(), faceRegisterInfo);
    }

    /**
     * Same pipeline as registerBitmap, but it ends in registerBgr24Copy and is used by
     * downloadAndRegisterSync.
     */
    public boolean registerBitmapChecked(Context context, Bitmap bitmap, FaceRegisterInfo faceRegisterInfo) {
        if (bitmap == null) {
            return false;
        }

        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        byte[] bgr24 = ArcSoftImageUtil.createImageData(width, height, ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24);
        if (transformCode != 0) {
            return false;
        }
        return registerBgr24Copy(context, bgr24, bitmap.getWidth(), bitmap.getHeight(), faceRegisterInfo);
    }

    /**
     * Counts the entries in the features and imgs directories under the app files directory. It
     * returns 0 for a null context or for missing directories.
     */
    public int countRegisteredFiles(Context context) {
        synchronized (this) {
            if (context != null) {
                if (rootDir == null) {
                    rootDir = context.getFilesDir().getAbsolutePath();
                }
                int featureCount = 0;
                File featureDir = new File(rootDir + File.separator + FEATURE_DIR);
                if (featureDir.exists() && featureDir.isDirectory()) {
                    String[] features = featureDir.list();
                    if (features != null) {
                        featureCount = features.length;
                    }
                }
                int imgCount = 0;
                File imgDir = new File(rootDir + File.separator + IMG_DIR);
                if (imgDir.exists() && imgDir.isDirectory()) {
                    String[] imgs = imgDir.list();
                    if (imgs != null) {
                        imgCount = imgs.length;
                    }
                }
                // Returns the smaller count, so 10 features and 8 images give 8.
                return featureCount > imgCount ? imgCount : featureCount;
            }
            return 0;
        }
    }

    /**
     * Empties the in-memory list but keeps it non-null, so matchFeature returns null because its
     * size is 0. It also deletes every face row, and it always returns 0.
     */
    public int clearFaces(Context context) {
        synchronized (this) {
            if (context != null) {
                if (faceList != null) {
                    faceList.clear();
                }
                PersonDatabaseManager.getInstance(context).deleteAllFaces();
                return 0;
            }
            return 0;
        }
    }

    /**
     * Registers the first face the engine detects in a BGR24 frame. On success it fills
     * faceRegisterInfo with the thumbnail, id and feature and saves it. The whole detection and
     * save runs under the instance lock.
     */
    public boolean registerBgr24(Context context, byte[] bgr24, int width, int height, FaceRegisterInfo faceRegisterInfo) {
        Log.e("faceEngine", engine + "context" + context + "bgr24" + bgr24);
        synchronized (this) {
            // The frame is rejected unless its width is a multiple of 4 and its length is exactly
            // width*height*3.
            if (engine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
                Log.e(TAG, "registerBgr24:  invalid params");
                return false;
            }
            List<FaceInfo> faceInfoList = new ArrayList<>();
            int code = engine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
            // A nonzero detect code or an empty face list means there is no face to register.
            if (code == 0 && faceInfoList.size() > 0) {
                FaceFeature faceFeature = new FaceFeature();
                code = engine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), faceFeature);

                try {
                    if (code != 0) {
                        Log.e(TAG, "registerBgr24: extract face feature failed, code is " + code);
                        return false;
                    } else {
                        Rect cropRect = fitRectToBounds(width, height, faceInfoList.get(0).getRect());
                        if (cropRect == null) {
                            Log.e(TAG, "registerBgr24: cropRect is null");
                            return false;
                        }
                        // Clearing the low two bits rounds each edge down to a multiple of 4, so
                        // 50 becomes 48 and 250 becomes 248. The crop width and height are then
                        // multiples of 4 as well.
                        cropRect.left &= ~3;
                        cropRect.top &= ~3;
                        cropRect.right &= ~3;
                        cropRect.bottom &= ~3;
                        // cropAndRotate throws on a failed crop, rotation or conversion. The catch
                        // below turns that into a false result.
                        String imagePath = ImageEncoder.toBase64(cropAndRotate(bgr24, width, height, faceInfoList.get(0).getOrient(), cropRect, ArcSoftImageFormat.BGR24));
                        faceRegisterInfo.setImageBase64(imagePath);
                        // The row id is set to the user id before saving.
                        faceRegisterInfo.setId(faceRegisterInfo.getUserId());
                        faceRegisterInfo.setFeatureData(faceFeature.getFeatureData());
                        PersonDatabaseManager.getInstance(context).saveFaceInfo(faceRegisterInfo);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached only after an exception in the crop or save.
                return false;
            } else {
                Log.e(TAG, "registerBgr24: no face detected, code is " + code);
                return false;
            }
        }
    }

    /**
     * Performs the same steps as registerBgr24, and its log messages carry the registerBgr24 name.
     */
    public boolean registerBgr24Copy(Context context, byte[] bgr24, int width, int height, FaceRegisterInfo faceRegisterInfo) {
        Log.e("faceEngine", engine + "context" + context + "bgr24" + bgr24);
        synchronized (this) {
            if (engine == null || context == null || bgr24 == null || width % 4 != 0 || bgr24.length != width * height * 3) {
                Log.e(TAG, "registerBgr24:  invalid params");
                return false;
            }
            List<FaceInfo> faceInfoList = new ArrayList<>();
            int code = engine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
            if (code == 0 && faceInfoList.size() > 0) {
                FaceFeature faceFeature = new FaceFeature();
                code = engine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), faceFeature);

                try {
                    if (code != 0) {
                        Log.e(TAG, "registerBgr24: extract face feature failed, code is " + code);
                        return false;
                    } else {
                        Rect cropRect = fitRectToBounds(width, height, faceInfoList.get(0).getRect());
                        if (cropRect == null) {
                            Log.e(TAG, "registerBgr24: cropRect is null");
                            return false;
                        }
                        cropRect.left &= ~3;
                        cropRect.top &= ~3;
                        cropRect.right &= ~3;
                        cropRect.bottom &= ~3;
                        String imagePath = ImageEncoder.toBase64(cropAndRotate(bgr24, width, height, faceInfoList.get(0).getOrient(), cropRect, ArcSoftImageFormat.BGR24));
                        faceRegisterInfo.setImageBase64(imagePath);
                        faceRegisterInfo.setId(faceRegisterInfo.getUserId());
                        faceRegisterInfo.setFeatureData(faceFeature.getFeatureData());
                        PersonDatabaseManager.getInstance(context).saveFaceInfo(faceRegisterInfo);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            } else {
                Log.e(TAG, "registerBgr24: no face detected, code is " + code);
                return false;
            }
        }
    }

    /**
     * Crops the rectangle out of a frame in the given format, turns it by the face orientation,
     * and returns it as an RGB_565 bitmap. It throws a RuntimeException when any library step
     * returns a nonzero code.
     */
    private Bitmap cropAndRotate(byte[] data, int width, int height, int cameraOrientation, Rect cropRect, ArcSoftImageFormat format) {
        byte[] cropImagedata = ArcSoftImageUtil.createImageData(cropRect.width(), cropRect.height(), format);
        int cropCode = ArcSoftImageUtil.cropImage(data, cropImagedata, width, height, cropRect, format);
        if (cropCode != 0) {
            throw new RuntimeException("crop image failed, code is " + cropCode);
        }

        byte[] rotateImageData;
        int finalWidth, finalHeight;
        ArcSoftRotateDegree rotation;
        // Orientations 2 and 3 are quarter turns, so the output swaps the crop's sides. A 200x240
        // crop becomes a 240x200 bitmap.
        if (cameraOrientation == 2 || cameraOrientation == 3) {
            rotateImageData = new byte[cropImagedata.length];
            finalWidth = cropRect.height();
            finalHeight = cropRect.width();
        } else {
            rotateImageData = cropImagedata;
            finalWidth = cropRect.width();
            finalHeight = cropRect.height();
        }

        // The mapping is 2 to 270 degrees, 3 to 90 degrees and 4 to 180 degrees. Any other code
        // leaves the crop as it is.
        switch (cameraOrientation) {
            case 2:
                rotation = ArcSoftRotateDegree.DEGREE_270;
                break;
            case 3:
                rotation = ArcSoftRotateDegree.DEGREE_90;
                break;
            case 4:
                rotation = ArcSoftRotateDegree.DEGREE_180;
                break;
            default:
                rotation = null;
        }

        if (rotation != null) {
            rotateImageData = new byte[cropImagedata.length];
            int rotateCode = ArcSoftImageUtil.rotateImage(cropImagedata, rotateImageData, cropRect.width(),
                    cropRect.height(), rotation, format);
            if (rotateCode != 0) {
                throw new RuntimeException("rotate image failed, code is " + rotateCode);
            }
        }
        // The bitmap uses the post-rotation size so that it matches the rotated pixel data.
        Bitmap rotatedBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565);

        int transformCode = ArcSoftImageUtil.imageDataToBitmap(rotateImageData, rotatedBitmap, format);
        if (transformCode != 0) {
            throw new RuntimeException("failed to transform image data to bitmap");
        }
        return rotatedBitmap;
    }

    /**
     * Returns the loaded entry with the highest similarity together with its score, or null. No
     * score threshold is applied here, so the caller decides whether the score is high enough.
     */
    public FaceMatch matchFeature(FaceFeature faceFeature) {
        if (engine == null || isMatching || faceFeature == null
                || faceList == null || faceList.size() == 0) {
            return null;
        }

        // One feature and one result object are reused across the whole scan.
        int maxIndex = -1;
        float maxSimilar = 0;
        FaceFeature tmpFaceFeature = new FaceFeature();
        FaceSimilar faceSimilar = new FaceSimilar();
        isMatching = true;

        for (int i = 0; i < faceList.size(); i++) {
            tmpFaceFeature.setFeatureData(faceList.get(i).getFeatureData());
            engine.compareFaceFeature(faceFeature, tmpFaceFeature, faceSimilar);

            // Only a strictly higher score replaces the best one. With scores 0.3, 0.8 and 0.8 the
            // entry at index 1 wins, and if every score is 0 or below, no entry is chosen.
            if (faceSimilar.getScore() > maxSimilar) {
                maxSimilar = faceSimilar.getScore();
                maxIndex = i;
            }
        }
        isMatching = false;

        // maxIndex stays -1 only when no score was above 0.
        if (maxIndex != -1) {
            return new FaceMatch(faceList.get(maxIndex), maxSimilar);
        } else {
            return null;
        }
    }

    /**
     * Records a clock-in for a person who has already been matched, using the face crop from an
     * NV21 frame. It returns nothing, so the caller gets no result, and faceInfo must be non-null.
     */
    public void clockInWithFace(
            Context context,
            byte[] nv21,
            int width,
            int height,
            FaceInfo faceInfo,
            FaceRegisterInfo faceRegisterInfo,
            String teamId,
            int clockInType,
            String latitude,
            String longitude,
            PersonDatabaseManager db
    ) {
        // NV21 uses 1.5 bytes per pixel, so a 640x480 frame must be exactly 460,800 bytes long.
        if (engine == null || context == null || nv21 == null || (width % 4 != 0 || nv21.length != width * height * 3 / 2)
        ) {
            Log.e(TAG, "registerNv21: invalid params");
            return;
        }

        // The crop is fitted and rounded as in registerBgr24, but exceptions from cropAndRotate
        // are not caught here.
        Rect cropRect = fitRectToBounds(width, height, faceInfo.getRect());
        if (cropRect == null) {
            Log.e(TAG, "registerNv21: cropRect is null!");
            return;
        }

        cropRect.left &= ~3;
        cropRect.top &= ~3;
        cropRect.right &= ~3;
        cropRect.bottom &= ~3;
        Bitmap bitmap = cropAndRotate(nv21, width, height, faceInfo.getOrient(), cropRect, ArcSoftImageFormat.NV21);
        String imagePath = ImageEncoder.toBase64(bitmap);
        PlayClockInfo playClock = new PlayClockInfo();
        playClock.setTeamId(teamId);
        playClock.setUserId(faceRegisterInfo.getUserId());
        playClock.setClockType(clockInType);
        playClock.setPlayPic(imagePath);
        // A random client id is generated for each record, while the record id is set to the user
        // id.
        playClock.setClientId("" + UUID.randomUUID());
        playClock.setLat(latitude);
        playClock.setLng(longitude);
        playClock.setId(faceRegisterInfo.getUserId());
        playClock.setCreateTime(TimeUtils.getNowString());
        // When the network is connected, the record is posted as JSON. A successful post stores
        // nothing locally.
        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            HttpUtils.postJson("api/mobile/open/uploadMobilePhoneClockData", GsonUtils.toJson(playClock), new ModelCallback() {
                @Override
                public void handleSuccess(Object response, Gson gson, BaseModel bm) {

                }

                @Override
                public void handleFailure(String exception) {
                    // A failed post stores the record locally with the connected flag set to true.
                    playClock.setIsConnected(true);
                    db.savePlayClock(playClock);
                }
            });
        } else {
            // When offline, the record is stored without setting the connected flag.
            db.savePlayClock(playClock);
        }
    }
}
