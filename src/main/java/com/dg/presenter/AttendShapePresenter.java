/*
 * Fetches a team's clock-in shape data for a date and delivers it as HomeAttendTwoModel to the
 * held HomeAttendPresenter collaborator.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.HomeAttendContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HomeAttendTwoModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AttendShapePresenter implements HomeAttendContract.HomeAttendView{
    private HomeAttendContract.HomeAttendPresenter view;

    public AttendShapePresenter(HomeAttendContract.HomeAttendPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showAttend(String teamId, String queryDate, boolean isPull) {
        // A pull first calls refresh on the collaborator. Both callback branches then call
        // loadMore, so loadMore follows every request whether or not refresh was called.
        if (isPull) {
            view.refresh();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("queryDate", queryDate);
        HttpUtils.getAuthorized("api/appUser/getInPlayClockShape/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.loadMore();
                HomeAttendTwoModel homeModel = gson.fromJson(result.toString(), HomeAttendTwoModel.class);
                view.onAttendLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.loadMore();
                // A failure reports a fixed message instead of the errorMsg it received.
                view.onError("失败");

            }
        });
    }
}
