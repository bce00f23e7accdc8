/*
 * Lists a team's workers still on site and those who have left, and updates one worker's site-work
 * state. showExitStatus loads a PersionExitModel from getWorkerExitList. showInWorkItem and
 * showOutWorkItem post the same teamId/userId form to updateSiteWork and differ only in which
 * callback receives the result. The class implements PersonExitContract.PersonExitView and holds
 * the PersonExitPresenter it reports to, registering with it through onResult in the constructor.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.PersonExitContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersionExitModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WorkerExitPresenter implements PersonExitContract.PersonExitView {
    private PersonExitContract.PersonExitPresenter view;

    public WorkerExitPresenter(PersonExitContract.PersonExitPresenter view) {
        this.view = view;
        view.onResult(this);

    }

    @Override
    public void showExitStatus(String teamId, String keyWord,boolean loadStart) {
        // A loadStart of false skips showLoading, but hideLoading still runs in both callbacks.
        if(loadStart) {
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        HttpUtils.getAuthorized("api/siteUser/getWorkerExitList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                PersionExitModel persionExitModel = gson.fromJson(object.toString(), PersionExitModel.class);
                view.onExitLoaded(persionExitModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }


        });
    }

    @Override
    public void showInWorkItem(final PersionExitModel.DataBean.InWorkListBean item) {
        // No loading is shown for either item update, and failures go only to onError.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", item.getTeamId());
        map.put("userId", item.getUserId());
        Log.e("parems" ,map.toString());
        HttpUtils.postFormAuthorized("api/siteUser/updateSiteWork/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                BaseModel baseModel1 = gson.fromJson(object.toString(), BaseModel.class);
                view.onBaseSubmitted(baseModel1,item.getUserId(),item.getTeamId(),item.getUserPic(),item.getUserName());
            }

            @Override
            public void handleFailure(String message) {
                view.onError(message);
            }


        });
    }


    @Override
    public void showOutWorkItem(final PersionExitModel.DataBean.OutWorkListBean item) {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", item.getTeamId());
        map.put("userId", item.getUserId());
        HttpUtils.postFormAuthorized("api/siteUser/updateSiteWork/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                BaseModel baseModel1 = gson.fromJson(object.toString(), BaseModel.class);
                view.onBaseSaved(baseModel1,item.getUserId(),item.getTeamId(),item.getUserPic(),item.getUserName());
            }

            @Override
            public void handleFailure(String message) {
                view.onError(message);
            }


        });
    }
}
