/*
 * The view uploads one File together with a token, a project id, a team id and one further string,
 * and its presenter, typed on it through ValueCallback2, receives a FaceSuccessModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.FaceSuccessModel;

import java.io.File;

public interface FaceRecognitionContract {

    public interface FaceRecognitionView extends BaseMarker {
        void uploadFace(String token, File file, String projectId, String teamId, String good);
    }

    public interface FaceRecognitionPresenter extends ValueCallback2<FaceRecognitionView> {
        void showLoading();
        void hideLoading();
        void onFaceSuccess(FaceSuccessModel response);
        void onError(String message);
    }
}
