/*
 * Adds a user with a work type to a team's site list by form POST and reports the outcome to the
 * held ReportPresenter collaborator. Loading is shown before the request and hidden in both
 * callback branches.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.ReportContract;
import com.dg.entiy.BaseModel;
import com.google.gson.Gson;
import com.dg.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SiteUserPresenter implements ReportContract.ReportView{
    private ReportContract.ReportPresenter view;

    public SiteUserPresenter(ReportContract.ReportPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showReport(String teamId, String userId, String workId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);
        // workId is sent under the key workTypeId.
        map.put("workTypeId", workId);
        Log.e("parmes", map.toString());
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The body is parsed again as BaseModel, instead of using the envelope the
                // callback already supplies.
                BaseModel baseModel1 = gson.fromJson(result.toString(), BaseModel.class);
                view.onBaseLoaded(baseModel1);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                view.onError(errorMsg);
            }
        });
    }
}
