/*
 * Fetches geofences and updated team users for the held FenceListPresenter collaborator. The
 * geofence call always shows loading. The two user-list calls share one endpoint and parameter set
 * and differ only in whether the TimePersionModel goes to onTimePersonLoaded or onTimePersonSaved.
 * Each success and failure branch calls hideLoading first.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FenceListContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GeofenceUserPresenter implements FenceListContract.FenceListView {
    private FenceListContract.FenceListPresenter view;
    public GeofenceUserPresenter(FenceListContract.FenceListPresenter view) {
        this.view = view;
        // Passing this to onResult gives the collaborator a reference back to this instance.
        view.onResult(this);
    }

    @Override
    public void showMessage(String teamId) {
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
        // Non-pull calls skip showLoading, but hideLoading is still called in both callback
        // branches.
        if (isPull){
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        // A null lastUpdateTime or keyWord is stored as a null map value, because HashMap permits
        // it.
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

    /**
     * Uses the same endpoint and parameters as showFenceStatus, and only the delivery method
     * differs.
     */
    @Override
    public void showFenceDetail(String teamId, String lastUpdateTime, String keyWord, boolean isPull) {
        if (isPull){
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        map.put("lastUpdateTime", lastUpdateTime);
        HttpUtils.getAuthorized("api/teamUser/teamUserUpdateList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TimePersionModel personModel = gson.fromJson(result.toString(), TimePersionModel.class);
                // The result goes to onTimePersonSaved, so the collaborator receives it on a
                // different method from showFenceStatus's result.
                view.onTimePersonSaved(personModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }
}
