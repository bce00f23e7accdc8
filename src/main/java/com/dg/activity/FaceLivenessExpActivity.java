/*
 * Checks the signer's face before a contract is re-signed. A tap opens CameraActivity for a photo,
 * and its result triggers a download of the signer's stored picture into the cache. compare then
 * runs one short-lived FaceEngine over both images and requires liveness only for the new photo.
 * Any failure after the download, from engine start-up to a low score, becomes the "fail" result
 * rather than an error.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.LivenessInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.camer.camera.CameraActivity;
import com.dg.utils.HttpUtils;
import com.dg.utils.ImageUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Face check before re-signing a contract: takes a photo of the signer, checks that it shows a
 * live face matching the signer's picture ("userPic" extra), and returns "result" = "ok" or "fail"
 * under result code 6.
 */
public class FaceLivenessExpActivity extends BaseActivity {

    private static final int REQUEST_PHOTO = 1;
    /**
     * Result code returned with the answer in place of RESULT_OK.
     */
    private static final int RESULT_FACE = 6;
    /**
     * The check is inclusive: a score of exactly 0.8 passes.
     */
    private static final float MIN_SIMILAR = 0.8f;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facelivenessexp;
    }

    public void onViewClicked(View view) {
        // Any other clicked view closes the screen without a result.
        if (view.getId() == R.id.iv_switch) {
            CameraActivity.startForResult(this, REQUEST_PHOTO);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a photo path, or for any other request, nothing happens and the screen stays
        // open for another try.
        String photo = CameraActivity.getImagePath(data);
        if (requestCode != REQUEST_PHOTO || resultCode != RESULT_OK || photo == null) {
            return;
        }
        showLoading();
        HttpUtils.download(HttpUtils.buildUrl(getIntent().getStringExtra("userPic")),
                new FileCallBack(getCacheDir().getAbsolutePath(), "signer_face.jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download sets no result and keeps the screen open, so the user
                        // can take the photo again.
                        hideLoading();
                        ToastUtils.showShort("获取签署人照片失败");
                    }

                    @Override
                    public void onResponse(Object file, int id) {
                        hideLoading();
                        boolean same = compare(photo, ((File) file).getAbsolutePath());
                        // A result is set either way. The caller receives "fail" for a missing
                        // face, a photo that is not live, or a score below MIN_SIMILAR.
                        setResult(RESULT_FACE, new Intent().putExtra("result", same ? "ok" : "fail"));
                        finish();
                    }
                });
    }

    /** True when the photo holds a live face whose similarity to the signer's picture is enough. */
    private boolean compare(String photoPath, String userPicPath) {
        FaceEngine engine = new FaceEngine();
        // Detection, recognition and liveness are all enabled because feature uses all three. If
        // start-up fails, the method returns before the try block, so unInit is not called.
        if (engine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY, 16, 1,
                FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACE_RECOGNITION | FaceEngine.ASF_LIVENESS) != 0) {
            return false;
        }
        try {
            FaceFeature live = feature(engine, photoPath, true);
            FaceFeature signer = feature(engine, userPicPath, false);
            FaceSimilar similar = new FaceSimilar();
            return live != null && signer != null
                    && engine.compareFaceFeature(live, signer, similar) == 0 && similar.getScore() >= MIN_SIMILAR;
        } finally {
            // Runs on every path after a successful init, including an exception while extracting.
            engine.unInit();
        }
    }

    /** The feature of the first face in the image (which must be live when asked), or null. */
    private FaceFeature feature(FaceEngine engine, String path, boolean mustBeLive) {
        // Images are decoded down to fit about 640 by 640 and then aligned to dimensions the
        // engine accepts. If either step fails, the result is null.
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(path, 640, 640);
        bitmap = bitmap == null ? null : ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] bgr24 = ArcSoftImageUtil.createImageData(width, height, ArcSoftImageFormat.BGR24);
        List<FaceInfo> faces = new ArrayList<>();
        if (ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24) != 0
                || engine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faces) != 0 || faces.isEmpty()) {
            return null;
        }
        // Only the first detected face is kept, so liveness and the feature refer to the same
        // person even when several are in view.
        faces = faces.subList(0, 1);
        if (mustBeLive) {
            List<LivenessInfo> liveness = new ArrayList<>();
            // Liveness is asked only of the new photo; the stored signer picture is not a live
            // capture.
            if (engine.process(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faces, FaceEngine.ASF_LIVENESS) != 0
                    || engine.getLiveness(liveness) != 0 || liveness.isEmpty()
                    || liveness.get(0).getLiveness() != LivenessInfo.ALIVE) {
                return null;
            }
        }
        FaceFeature feature = new FaceFeature();
        return engine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faces.get(0), feature) == 0 ? feature : null;
    }
}
