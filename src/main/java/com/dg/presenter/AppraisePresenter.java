/*
 * Posts a star rating for a team and fetches an existing rating, and reports both to the held
 * PjPresenter collaborator. Each request shows loading before it is sent and hides it in both
 * callback branches. A submit delivers the envelope BaseModel, and a fetch parses the body into
 * Pjmodel.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.ModelCallback;
import com.dg.contract.PjContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.Pjmodel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AppraisePresenter implements PjContract.PjView {
    private PjContract.PjPresenter view;

    public AppraisePresenter(PjContract.PjPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showPjInfo(String userId, String starNumber, String teamId, String comment) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("starNumber", starNumber);
        map.put("teamId", teamId);
        // TextUtils.isEmpty is true for both null and "", so a blank comment leaves the key out
        // instead of sending an empty value. For example, comment "" produces a map holding only
        // userId, starNumber and teamId.
        if (!TextUtils.isEmpty(comment)){
            map.put("comment", comment);
        }
        HttpUtils.postFormAuthorized("api/teamAppraise/addAppraise/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // Only the envelope BaseModel from the callback is passed on, and result is not
                // parsed further.
                view.onBaseLoaded(baseModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }

    @Override
    public void showDialog(String userId, String teamId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("teamId", teamId);

        // The fetch is an authorized GET that sends the same userId and teamId pair as the submit.
        HttpUtils.getAuthorized("api/teamAppraise/getTeamAppraise/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Pjmodel pjmodel = gson.fromJson(result.toString(), Pjmodel.class);
                view.onPjLoaded(pjmodel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });


    }
}
