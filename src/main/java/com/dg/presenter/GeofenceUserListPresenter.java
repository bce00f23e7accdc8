/*
 * Loads a team's geofences and its recently updated users for the held FenceTimePresenter
 * collaborator. showFenceStatus and showFenceDetail send the same GET to the same endpoint with
 * the same three parameters. They differ only in which method receives the TimePersionModel:
 * onTimePersonLoaded or onTimePersonSaved. This lets the collaborator tell the two results apart,
 * and every callback branch hides loading before delivering.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.FenceTimeContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GeofenceUserListPresenter implements FenceTimeContract.FenceTimeView{
    /**
     * Receives the loading toggles, parsed models and errors, and is set once in the constructor.
     */
    private FenceTimeContract.FenceTimePresenter view;
    public GeofenceUserListPresenter(FenceTimeContract.FenceTimePresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String teamId) {
        // The geofence fetch always shows loading, while the two user-list fetches show it only
        // when isPull is true.
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        HttpUtils.getAuthorized("api/geofence/teamGeofences", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                GenFenceModel genFenceModel = gson.fromJson(result.toString(), GenFenceModel.class);
                view.onFenceLoaded(genFenceModel);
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
        // With isPull false no spinner is shown, but hideLoading still runs on completion.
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
     * Sends the same request as showFenceStatus. Use this method when the result must arrive
     * through onTimePersonSaved.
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
                // This routing is the only difference from showFenceStatus. If the two must stay
                // the same query, any change to the endpoint or parameters here has to be made in
                // both places.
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
