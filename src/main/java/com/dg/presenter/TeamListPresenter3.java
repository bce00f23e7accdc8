/*
 * Fetches the team list from getTeamList and gives the parsed TeamModel or the error message to
 * the Team view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.Team;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

public class TeamListPresenter3 implements Team.TeamPresenter {
    private Team.TeamView view;

    public TeamListPresenter3(Team.TeamView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadTeam() {
        // showEmpty and hideEmpty bracket the request here in place of showLoading and
        // hideLoading, and hideEmpty runs on both success and failure.
        view.showEmpty();
        HttpUtils.getAuthorized("api/teamUser/getTeamList/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideEmpty();
                TeamModel teamModel = gson.fromJson(object.toString(), TeamModel.class);
                view.showTeam(teamModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideEmpty();
                view.showError(message);
            }


        });
    }
}
