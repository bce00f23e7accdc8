/*
 * Loads a team's geofences and the users updated since a given time for the held
 * FenceCheckPresenter collaborator, and delivers GenFenceModel and TimePersionModel. The geofence
 * fetch never touches the loading indicator. The user-list fetch shows it only on a pull and hides
 * it on every completion.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FenceCheckContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GeofenceRefreshPresenter implements FenceCheckContract.FenceCheckView{
    private FenceCheckContract.FenceCheckPresenter view;

    public GeofenceRefreshPresenter(FenceCheckContract.FenceCheckPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String teamId) {
        // There is no showLoading or hideLoading here, so the collaborator sees only the parsed
        // result or the error.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        HttpUtils.getAuthorized("api/geofence/teamGeofences", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                GenFenceModel genFenceModel = gson.fromJson(result.toString(), GenFenceModel.class);
                view.onFenceLoaded(genFenceModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.onError(errorMsg);
            }
        });
    }

    @Override
    public void showFenceStatus(String teamId, String lastUpdateTime, String keyWord, boolean isPull) {
        // showLoading runs only for pulls, but both completions call hideLoading.
        if (isPull){
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        // All three keys are put unconditionally, unlike the optional comment field in
        // AppraisePresenter, so an empty keyWord is still an entry.
        map.put("lastUpdateTime", lastUpdateTime);
        HttpUtils.getAuthorized("api/teamUser/teamUserUpdateList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TimePersionModel timePersionModel = gson.fromJson(result.toString(), TimePersionModel.class);
                view.onTimePersonLoaded(timePersionModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }
}
