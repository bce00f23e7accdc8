/*
 * Creates or renames a team by posting its name to the authorized addTeamUser endpoint. It then
 * hands the parsed TeamSuccessModel or the failure message to the TeamSuccess view. Loading is
 * shown before the request and hidden in both callbacks.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.TeamSuccess;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamSuccessModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddTeamUserPresenter implements TeamSuccess.TeamSuccessPresenter{
    private TeamSuccess.TeamSuccessView view;

    public AddTeamUserPresenter(TeamSuccess.TeamSuccessView view) {
        this.view = view;
        view.onResult(this);
    }


    @Override
    public void loadTeamSuccess(String teamName, String edit) {
        view.showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("bzName", teamName);
        // An empty or null edit leaves out the id key, so the request carries only bzName; a
        // non-empty value is sent as id.
        if(!TextUtils.isEmpty(edit)){
            map.put("id", edit);
        }
        Log.e("parmes" ,map.toString());
        HttpUtils.postFormAuthorized("api/teamUser/addTeamUser/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The body is parsed from the response object's string form, so it must be JSON
                // that fits TeamSuccessModel.
                TeamSuccessModel teamSuccessModel = gson.fromJson(object.toString(), TeamSuccessModel.class);
                view.showTeamSuccess(teamSuccessModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }
}
