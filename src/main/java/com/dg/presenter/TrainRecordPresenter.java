/*
 * Creates or updates a training record with attachments by sending text fields and files as one
 * multipart request to trainRecord/upsert. Loading is shown before the request and hidden in both
 * callbacks. The callbacks then pass the parsed BaseModel or the error message to the FileSubmit
 * view.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.FileSubmit;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainRecordPresenter implements FileSubmit.FileSubmitPresenter {
    private FileSubmit.FileSubmitView view;

    public TrainRecordPresenter(FileSubmit.FileSubmitView view) {
        this.view = view;
        view.onResult(this);

    }

    @Override
    public void submitWithFiles(String projectName, String workerCode, String trainTime, String trainTimeEnd, String trainAddress, String modelName, List<File> files) {
        view.showLoading();
        Map<String ,String> textParams = new HashMap<>();
        Map<String ,File> fileparams = new HashMap<>();
        textParams.put("name",projectName);
        textParams.put("hours",trainTime);
        textParams.put("trainDate",trainTimeEnd);
        textParams.put("detail", trainAddress);
        textParams.put("siteId", modelName);
        textParams.put("type", workerCode);
        Log.e("parems" ,textParams.toString());
        // files must not be null, and an empty list still goes through postFileList. A repeated
        // file name gets the list index as a prefix so every file is kept.
        for (int i = 0; i <files.size() ; i++) {
            String key = fileparams.containsKey(files.get(i).getName()) ? i + "_" + files.get(i).getName() : files.get(i).getName();
            fileparams.put(key,files.get(i));
        }

        // "files" names the multipart field, and the text map goes in the same request.
        HttpUtils.postFileList("api/trainRecord/upsert", "files",fileparams,textParams, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel baseModel1 = gson.fromJson(object.toString(), BaseModel.class);
                view.showResult(baseModel1);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }
}
