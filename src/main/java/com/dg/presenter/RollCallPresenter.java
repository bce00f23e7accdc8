/*
 * Loads a team's roll-call list, optionally filtered by keyword, and submits one clock-in for a
 * user at a given position. Unlike several sibling presenters, this class implements the Presenter
 * interface and talks to a RollCallView, which receives it through onResult in the constructor.
 * Both callbacks hide the loading indicator. Results go to showRollCallList or showResult. Errors
 * go to showError for the list but to showMessage for the clock-in.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.RollCall;
import com.dg.entiy.BaseModel;
import com.dg.entiy.RollCallModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RollCallPresenter implements RollCall.RollCallPresenter {

    private RollCall.RollCallView view;

    public RollCallPresenter(RollCall.RollCallView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void markRollCall(String teamId, String keyWord, boolean isRefresh) {
        // Only a refresh shows the spinner, but hideLoading still runs in both callbacks on every
        // call.
        if (isRefresh)
            view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("keyWord", keyWord);
        HttpUtils.getAuthorized("api/teamUser/getRollCallClockPage/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                RollCallModel result = gson.fromJson(request.toString(), RollCallModel.class);
                view.showRollCallList(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void submitRollCall(String teamId, String userId, String clockType, String lat, String long2) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("clockType", clockType);
        parmes.put("lat", lat);
        // The long2 argument is sent under the key lng, paired with lat. Both stay as the strings
        // given.
        parmes.put("lng", long2);
        // The whole map, including lat and lng, is written to the error log.
        Log.e("parmes", parmes.toString());
        HttpUtils.postFormAuthorized("api/clock/playRollClock/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                view.showResult(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showMessage(error);
            }
        });
    }
}
