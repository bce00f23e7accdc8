/*
 * Fetches the team list with no parameters and passes the parsed TeamModel, or the error text, to
 * the object given to the constructor. No loading indicator is shown or hidden here. On success,
 * loadMore is called on the view before parsing; on failure, only onError runs.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.TeamMemberContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

public class TeamListPresenter2 implements TeamMemberContract.TeamMemberView {

    private TeamMemberContract.TeamMemberPresenter view;

    public TeamListPresenter2(TeamMemberContract.TeamMemberPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadMembers() {

        HttpUtils.getAuthorized("api/teamUser/getTeamList/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.loadMore();
                TeamModel result = gson.fromJson(request.toString(), TeamModel.class);
                view.onTeamLoaded(result);


            }

            @Override
            public void handleFailure(String error) {
                view.onError(error);
            }
        });
    }
}
