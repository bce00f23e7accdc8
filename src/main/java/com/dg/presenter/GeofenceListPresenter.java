/*
 * Loads a team's geofences and the list of team users changed since a given time, and delivers
 * GenFenceModel and TimePersionModel to the held FencePresenter collaborator. Both requests are
 * authorized GETs whose callbacks hide loading before passing on a result or an error.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FenceContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GeofenceListPresenter implements FenceContract.FenceView{
    private FenceContract.FencePresenter view;

    public GeofenceListPresenter(FenceContract.FencePresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String teamId) {
        // The geofence fetch always shows loading, while showFenceStatus shows it only for pulls.
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        HttpUtils.getAuthorized("api/geofence/teamGeofences", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                GenFenceModel fenceModel = gson.fromJson(result.toString(), GenFenceModel.class);
                view.onFenceLoaded(fenceModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }

    @Override
    public void showFenceStatus(String teamId, String lastUpdateTime, String keyWord, boolean isPull) {
        // Only a pull shows loading, but both callback branches call hideLoading, so a non-pull
        // request still ends with a hide.
        if (isPull){
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        // keyWord and lastUpdateTime are put as given. HashMap accepts null values, so a null
        // argument still becomes an entry passed to HttpUtils.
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
