/*
 * Serves a team member screen with three requests that all take the same pair of ids. showDialog
 * loads the member's site info as a TeamPersoInfoModel, showDialogExtra loads the bag project list
 * as a SelectContractModel, and showDialogDetail posts a callUp form. In all three, the first
 * argument is sent as teamId and the second as userId. The two reads show and hide the loading
 * indicator and hand their parsed models to the view, and errors from every request go to onError.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.ContractSelectContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SelectContractModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TeamSiteUserPresenter implements ContractSelectContract.ContractSelectView {
    private ContractSelectContract.ContractSelectPresenter view;

    public TeamSiteUserPresenter(ContractSelectContract.ContractSelectPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showDialog(String userId, String teamId) {

        view.showLoading();
        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",userId);
        parms.put("userId",teamId);
        Log.e("parmes",parms.toString());

        HttpUtils.getAuthorized("api/teamUser/getTeamSiteUser/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                TeamPersoInfoModel teamPersoInfoModel = gson.fromJson(object.toString(),TeamPersoInfoModel.class);
                view.onTeamInfoLoaded(teamPersoInfoModel);

            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showDialogDetail(String userId, String teamId) {
        // showDialogDetail never shows the indicator and on success only hides it; the response
        // body is neither parsed nor passed on.
        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",userId);
        parms.put("userId",teamId);

        HttpUtils.postFormAuthorized("api/teamUser/callUp/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showDialogExtra(String userId, String teamId) {
        view.showLoading();

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",userId);
        parms.put("userId",teamId);

        HttpUtils.getAuthorized("api/payWay/getBagProjectList/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();

                // The bag project list is parsed into SelectContractModel here, while
                // PayWayPresenter parses the same endpoint into BaoWorkModel.
                SelectContractModel workModels = gson.fromJson(object.toString(),SelectContractModel.class);
                view.onSelectLoaded(workModels);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

}
