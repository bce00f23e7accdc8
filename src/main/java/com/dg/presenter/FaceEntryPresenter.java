/*
 * Lists a team's registered faces and uploads a face photo for a person, and reports both to the
 * held FanceManagerPresenter collaborator. The list call goes through the shared ModelCallback
 * path. The upload uses an okhttp Callback directly, so it reads and checks the response envelope
 * itself.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FanceManagerContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.FanceManagerModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FaceEntryPresenter implements FanceManagerContract.FanceManagerView{
    private FanceManagerContract.FanceManagerPresenter view;

    public FaceEntryPresenter(FanceManagerContract.FanceManagerPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * Fetches the face list for a team, filtered by keyWord. Results go to onManagerLoaded and
     * failures to onError.
     */
    @Override
    public void showManagerStatus(String teamId, String keyWord, boolean isPull) {
        // This method never shows the loading indicator, and only its failure branch hides it. On
        // success the model is handed straight over.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        HttpUtils.getAuthorized("api/appUserDetails/getUserFaceList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                FanceManagerModel fanceManagerModel = gson.fromJson(result.toString(), FanceManagerModel.class);
                view.onManagerLoaded(fanceManagerModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }

    @Override
    public void uploadFile(File file, String idCard, String teamId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("idCard", idCard);
        map.put("teamId", teamId);
        // The file is sent as the part named file, with idCard and teamId as form fields.
        HttpUtils.postSingleFile("api/face/open/faceAddUser/v1", "file", file, map, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // Turns the body into a String, which onResponse receives as its Object argument.
                // An OkHttp body can be read only once.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                // A transport error reports a fixed message, and the exception is not passed on.
                view.onError("录入人脸失败");
            }

            @Override
            public void onResponse(Object response, int i) {
                view.hideLoading();
                Gson gson = new Gson();
                BaseModel baseModel = gson.fromJson(response.toString(), BaseModel.class);
                // Success depends on the envelope's code compared with the string "200". Code
                // "200" goes to onBaseLoaded. Any other value, such as "500" or a null code, sends
                // userMsg to onError.
                if ("200".equals(baseModel.getCode())){
                    view.onBaseLoaded(baseModel);
                }else {
                    view.onError(baseModel.getUserMsg());
                }
            }
        });
    }
}
