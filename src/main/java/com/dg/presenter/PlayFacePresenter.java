/*
 * Uploads a face photo for a clock-in, together with the team, clock type and location. The parsed
 * FaceSuccessModel or the failure text then goes to the view, which received this object through
 * onResult in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FaceRecognitionContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.FaceSuccessModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PlayFacePresenter implements FaceRecognitionContract.FaceRecognitionView {


    private FaceRecognitionContract.FaceRecognitionPresenter view;

    public PlayFacePresenter(FaceRecognitionContract.FaceRecognitionPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void uploadFace(String teamId, File file, String type, String lat, String lng) {
        // No loading indicator is shown before this upload. The success path leaves the indicator
        // untouched; only the failure path calls hideLoading.
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("clockType", type);
        // lat and lng are sent as the strings given, unchanged.
        params.put("lat", lat);
        params.put("lng", lng);
        // The photo goes up under the multipart field name file, alongside the four text
        // parameters.
        HttpUtils.postSingleFile("api/clock/playFace/v1", "file", file, params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                // The result string is parsed into FaceSuccessModel for onFaceSuccess.
                FaceSuccessModel model = gson.fromJson(result.toString(), FaceSuccessModel.class);
                view.onFaceSuccess(model);
            }

            @Override
            public void handleFailure(String message) {

                view.hideLoading();
                view.onError(message);
            }
        });
    }

}
