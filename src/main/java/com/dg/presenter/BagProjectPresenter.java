/*
 * Backs a bag project screen: it loads the project list for a team, submits a bag project and
 * searches existing ones by keyword, each through an authorized HTTP helper. Replies arrive
 * asynchronously on the view, which receives this object through onResult in the constructor.
 * Every request logs its parameter map before sending, and each failure goes to view.onError.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.ProjectContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BagProjectPresenter implements ProjectContract.ProjectView {

    private ProjectContract.ProjectPresenter view;

    public BagProjectPresenter(ProjectContract.ProjectPresenter view) {
        this.view = view;
        view.onResult(this);
    }


    @Override
    public void showDialog(String teamId, String keyWord) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        // The second argument, named keyWord, is sent under the key userId, not as a keyword.
        params.put("userId", keyWord);
        Log.e("parmes", params.toString());
        HttpUtils.getAuthorized("api/product/open/getProject/v1", params, new ModelCallback() {

            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                ProjectModel model = gson.fromJson(result.toString(), ProjectModel.class);
                view.onProjectLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });
    }

    @Override
    public void submitProject(String teamId, String userId, String bag_name, String money, String project, String proId, String safe_desc, String user_type, String id) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("bagName", bag_name);
        params.put("bagSalary", money);
        // Parameter positions do not follow their names: the project argument is sent as proId,
        // proId as proName, safe_desc as unitName and user_type as status.
        params.put("proId", project);
        params.put("proName", proId);
        params.put("unitName", safe_desc);
        params.put("status", user_type);
        // id is put even when null or empty; HashMap accepts a null value.
        params.put("id", id);
        Log.e("parmes", params.toString());
        HttpUtils.postFormAuthorized("api/payWay/addBagProject/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The form reply is parsed again from the result string into a fresh BaseModel,
                // not taken from the baseModel argument.
                BaseModel baseModel1=gson.fromJson(result.toString(),BaseModel.class);
                view.onBaseLoaded(baseModel1);
            }

            @Override
            public void handleFailure(String msg) {
                view.hideLoading();
                view.onError(msg);
            }
        });
    }

    @Override
    public void showConfirmDialog(String teamId, String userId, String keyWord) {
        // There is no showLoading here and no hideLoading in either callback, so this search
        // leaves the loading indicator as it is.
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        Log.e("parmes", params.toString());
        HttpUtils.getAuthorized("api/bagProject/searchBagProject/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                // The search reply is parsed into SearchBagProjectModel and handed to
                // onSearchResult.
                SearchBagProjectModel model = gson.fromJson(result.toString(), SearchBagProjectModel.class);
                view.onSearchResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.onError(message);
            }
        });
    }
}
