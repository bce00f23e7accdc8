/*
 * Loads the team list through an authorized GET with no parameters, and shows the loading
 * indicator until either callback runs. It then passes the parsed TeamModel or the error text to
 * the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.TeamContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.Map;

public class TeamListPresenter implements TeamContract.TeamView {
    private TeamContract.TeamPresenter view;

    public TeamListPresenter(TeamContract.TeamPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }
    @Override
    public void loadTeam() {
        view.showLoading();
        HttpUtils.getAuthorized("api/teamUser/getTeamList/v1", (Map<String,String>)null,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();

                // MainPresenter.checkVersion uses the same endpoint and model but does not call
                // showLoading.
                TeamModel teamModel = gson.fromJson(object.toString(),TeamModel.class);
                view.onTeamLoaded(teamModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

}
