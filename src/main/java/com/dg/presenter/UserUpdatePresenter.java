/*
 * Fetches the team users updated since lastUpdateTime, filtered by keyWord, and delivers the
 * TimePersionModel or the error to the held TimePersonPresenter collaborator.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.TimePersonContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserUpdatePresenter implements TimePersonContract.TimePersonView{
    private TimePersonContract.TimePersonPresenter view;
    public UserUpdatePresenter(TimePersonContract.TimePersonPresenter view) {
        this.view = view;
        // Registers this instance with the collaborator through onResult.
        view.onResult(this);
    }

    @Override
    public void showTimePerson(String teamId, String lastUpdateTime, String keyWord, boolean isPull) {
        // Loading is shown only for pulls, but both completions hide it, so a non-pull refresh
        // still issues a hideLoading.
        if (isPull){
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        // Uses the same endpoint and parameter set as showFenceStatus in the geofence presenters.
        map.put("lastUpdateTime", lastUpdateTime);
        HttpUtils.getAuthorized("api/teamUser/teamUserUpdateList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TimePersionModel personModel = gson.fromJson(result.toString(), TimePersionModel.class);
                view.onTimePersonLoaded(personModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);

            }
        });
    }
}
