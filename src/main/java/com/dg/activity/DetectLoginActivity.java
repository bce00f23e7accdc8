/*
 * Shows the activity_detectlogin layout and implements the face-recognition callbacks with empty
 * bodies, so the presenter handoff, success results and errors are all ignored.
 */
package com.dg.activity;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.FaceRecognitionContract;
import com.dg.entiy.FaceSuccessModel;

public class DetectLoginActivity extends BaseActivity implements FaceRecognitionContract.FaceRecognitionPresenter {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detectlogin;
    }

    @Override
    public void onResult(FaceRecognitionContract.FaceRecognitionView faceRecognitionView) {

    }

    @Override
    public void onFaceSuccess(FaceSuccessModel faceSuccessModel) {

    }

    @Override
    public void onError(String message) {

    }
}
