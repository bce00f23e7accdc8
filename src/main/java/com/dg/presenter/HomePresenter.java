/*
 * Runs four independent loads for the held HomePresenter collaborator: the home page summary, the
 * clock-in shape, today's record and the team user shape. Each is parsed into its own model and
 * delivered through its own callback method. Only showHomeStatus touches the loading indicator,
 * showing it on a pull and hiding it on every completion. No state is shared beyond the
 * collaborator.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.HomeContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HomeAttendTwoModel;
import com.dg.entiy.HomeModel;
import com.dg.entiy.HomePersoinTwoModel;
import com.dg.entiy.HomePointTwoModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter implements HomeContract.HomeView {
    private HomeContract.HomePresenter view;

    public HomePresenter(HomeContract.HomePresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String phone) {
        Map<String, String> map = new HashMap<>();
        // The value passed as phone is sent under the key teamId.
        map.put("teamId", phone);
        HttpUtils.getAuthorized("api/appUser/getHomePage/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                HomeModel homeModel = gson.fromJson(result.toString(), HomeModel.class);
                view.onHomeLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.onError(errorMsg);
            }
        });
    }

    @Override
    public void showHomeStatus(String teamId, String queryDate, boolean isPull) {
        if (isPull) {
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // Uses the same endpoint as AttendShapePresenter.showAttend, but this map carries only
        // teamId.
        map.put("teamId", teamId);
        HttpUtils.getAuthorized("api/appUser/getInPlayClockShape/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                HomeAttendTwoModel homeModel = gson.fromJson(result.toString(), HomeAttendTwoModel.class);
                view.onAttendLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                // A failure reports a fixed message instead of errorMsg.
                view.onError("失败");

            }
        });
    }

    @Override
    public void showHomeError(String teamId) {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // Uses the same endpoint as TodayRecordPresenter, sent with teamId only and no payWay
        // entry.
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

    @Override
    public void showHomeStatusDetail(String teamId, String queryDate, boolean isPull) {
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // Sends only teamId to the team-user-shape endpoint, and the parsed result goes to
        // onPersonLoaded.
        HttpUtils.getAuthorized("api/appUser/getTeamUserShape/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                HomePersoinTwoModel homeModel = gson.fromJson(result.toString(), HomePersoinTwoModel.class);
                view.onPersonLoaded(homeModel);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.onError(errorMsg);
            }
        });
    }
}
