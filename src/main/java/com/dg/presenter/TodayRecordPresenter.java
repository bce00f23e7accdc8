/*
 * Fetches today's record for a team, filtered by payment type, and delivers either the
 * HomePointTwoModel or the error message to the held HomePointPresenter collaborator. No loading
 * indicator is shown.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.HomePointContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HomePointTwoModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TodayRecordPresenter implements HomePointContract.HomePointView{
    private HomePointContract.HomePointPresenter view;

    public TodayRecordPresenter(HomePointContract.HomePointPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showPoint(String teamId, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // The payType argument is sent under the key payWay.
        map.put("payWay", payType);
        // This is the v2 today-record endpoint, which HomePresenter.showHomeError also calls
        // without payWay.
        HttpUtils.getAuthorized("api/appUser/getTodayRecord/v2", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                HomePointTwoModel homeModel = gson.fromJson(result.toString(), HomePointTwoModel.class);
                view.onPointLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.onError(errorMsg);
            }
        });
    }
}
