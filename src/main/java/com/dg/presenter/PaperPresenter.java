/*
 * Drives the certificate form. submitKill uploads the form fields plus attached files as one
 * multipart request to addPaper, while loadKillDetail, loadKillList and cancelKill fetch lookup
 * data. Every method shows loading first and hides it on both success and failure before calling
 * the Kill view. loadKillDetail parses a single TypeModel object through ModelCallback. The two
 * dictionary calls use BaseJsonCallback and parse a bare JSON array into a list of KillModel.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.BaseJsonCallback;
import com.dg.base.ModelCallback;
import com.dg.contract.Kill;
import com.dg.entiy.BaseModel;
import com.dg.entiy.KillModel;
import com.dg.entiy.TypeModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperPresenter implements Kill.KillPresenter {
    private Kill.KillView view;

    public PaperPresenter(Kill.KillView view) {
        this.view = view;
        view.onResult(this);

    }

    @Override
    public void submitKill(String workerCode,String kindCode,String dateStart, String dateEnd,String killName,String killCode,String level,String levelName,String levelCode,String editId,List<File> files) {
        view.showLoading();
        Map<String ,String > params = new HashMap<>();
        Map<String ,File> filparams = new HashMap<>();
        params.put("userId",workerCode);
        params.put("childId",kindCode);
        params.put("firstDate", dateStart);
        params.put("endDate",dateEnd);
        params.put("paperName",killName);
        params.put("licenceOrg",killCode);
        params.put("paperState",level);
        params.put("paperNumber",levelName);
        params.put("paperLeve",levelCode);
        // A blank or null editId sends no id; a non-empty one is sent as id.
        if(!TextUtils.isEmpty(editId)){
            params.put("id", editId);
        }
        // files must not be null. The request is always multipart, even for an empty list, and
        // a repeated file name gets the list index as a prefix so every file is uploaded.
        for (int i = 0; i <files.size() ; i++) {
            String key = filparams.containsKey(files.get(i).getName()) ? i + "_" + files.get(i).getName() : files.get(i).getName();
            filparams.put(key,files.get(i));
        }
        Log.e("parems",params+"");
        // "files" is the multipart field name for the file map, and the text params travel in the
        // same request.
        HttpUtils.postFileList("api/userPaper/addPaper/v1", "files",filparams,params, new ModelCallback() {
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

    @Override
    public void loadKillDetail() {
        view.showLoading();
        // No query parameters are needed, so null is passed.
        HttpUtils.getAuthorized("api/type/open/getType/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TypeModel typeModel = gson.fromJson(object.toString(), TypeModel.class);
                view.showType(typeModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }

    @Override
    public void loadKillList() {
        view.showLoading();
        HttpUtils.getAuthorized("api/dictionary/open/getPersonneKill",null, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object object, Gson gson) {
                view.hideLoading();
                // The anonymous TypeToken subclass keeps the generic List<KillModel> type, so Gson
                // builds KillModel elements instead of untyped maps.
                List<KillModel> secondsCategories = gson.fromJson(object.toString(), new TypeToken<List<KillModel>>() {
                }.getType());
                view.showKillList(secondsCategories);
            }

            @Override
            public void FailResponse(String oid) {
                view.hideLoading();
                view.showError(oid);
            }

        });
    }

    @Override
    public void cancelKill() {
        view.showLoading();
        // Reads the status dictionary, which has the same KillModel list shape as loadKillList.
        // The result is routed to appendKillList instead of showKillList.
        HttpUtils.getAuthorized("api/dictionary/open/getQualifCertifStatus",null, new BaseJsonCallback() {
            @Override
            public void SuccessResponse(Object object, Gson gson) {
                view.hideLoading();
                List<KillModel> levels = gson.fromJson(object.toString(), new TypeToken<List<KillModel>>() {
                }.getType());
                view.appendKillList(levels);
            }

            @Override
            public void FailResponse(String oid) {
                view.hideLoading();
                view.showError(oid);
            }

        });
    }
}
