/*
 * Adds a user to a team site with a work type by posting to addTeamSiteUser. After hiding loading,
 * it shows the parsed BaseModel or the error message on the Confirm view.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.Confirm;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TeamSiteUserPresenter2 implements Confirm.ConfirmPresenter {
    private Confirm.ConfirmView view;

    public TeamSiteUserPresenter2(Confirm.ConfirmView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void confirmRequest(String siteId, String userId, String typeId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        // siteId is sent as teamId and typeId as workTypeId, so callers pass the team id in the
        // siteId argument.
        map.put("teamId", siteId);
        map.put("userId", userId);
        map.put("workTypeId", typeId);
        Log.e("parmes",map.toString());
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The result is parsed again from the response string rather than taken from the
                // baseModel argument.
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
