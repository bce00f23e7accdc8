/*
 * Uploads one face image file as a multipart request, together with a user's id-card value and a
 * team id, then reports success or failure. Unlike the ModelCallback presenters, it uses an okhttp
 * Callback directly. parseNetworkResponse turns the response body into a string, and onResponse
 * parses that string and checks the result code itself. The loading indicator is hidden in both
 * onError and onResponse.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.contract.FileSubmitContract;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FaceEntryPresenter2 implements FileSubmitContract.FileSubmitView {

    private FileSubmitContract.FileSubmitPresenter view;

    public FaceEntryPresenter2(FileSubmitContract.FileSubmitPresenter view) {
        this.view = view;
        view.onResult(this);
    }


    @Override
    public void uploadFile(File file, String userid, String teamId) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        // The userid argument is sent under the key idCard. Only the key names, not the values,
        // are logged below.
        parmes.put("idCard", userid);
        parmes.put("teamId", teamId);
        Log.e("parmes", parmes.keySet().toString());
        HttpUtils.postSingleFile("api/face/open/faceAddUser/v1", "file", file, parmes, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // string() reads the whole body in one go. That string becomes the response object
                // that onResponse receives.
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
                // A fixed message is shown in place of the exception's own text.
                view.onError("录入人脸失败");
            }

            @Override
            public void onResponse(Object response, int id) {
                Log.e("response", response.toString());
                view.hideLoading();
                BaseModel result = new Gson().fromJson(response.toString(), BaseModel.class);
                // Success means the code is the string "200". Any other code, including a missing
                // one, sends the server's user message to onError instead.
                if ("200".equals(result.getCode())) {
                    view.onBaseLoaded(result);
                } else {
                    view.onError(result.getUserMsg());
                }

            }
        });
    }


}
