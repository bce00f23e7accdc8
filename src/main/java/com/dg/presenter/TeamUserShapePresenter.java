/*
 * Fetches a team's user shape data for a date and delivers it as HomePersoinTwoModel to the held
 * HomePersonPresenter collaborator, with no loading indicator on either path.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.HomePersonContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HomePersoinTwoModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TeamUserShapePresenter implements HomePersonContract.HomePersonView{
    private HomePersonContract.HomePersonPresenter view;

    public TeamUserShapePresenter(HomePersonContract.HomePersonPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showPerson(String teamId, String queryDate, boolean isPull) {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // This call includes queryDate, unlike HomePresenter.showHomeStatusDetail, which hits the
        // same endpoint.
        map.put("queryDate", queryDate);
        HttpUtils.getAuthorized("api/appUser/getTeamUserShape/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                HomePersoinTwoModel homeModel = gson.fromJson(result.toString(), HomePersoinTwoModel.class);
                // Results pass straight through with no loading toggles, whatever the value of
                // isPull.
                view.onPersonLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.onError(errorMsg);
            }
        });
    }
}
