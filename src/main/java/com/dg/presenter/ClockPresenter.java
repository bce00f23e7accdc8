/*
 * Backs an AttendCardView with two authorized GETs: one loads a team's time card, the other asks
 * whether a geofence is set up for a site. Both show loading first, hide it in either callback,
 * and pass the parsed model or the error message to the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.AttendCard.AttendCardPresenter;
import com.dg.contract.AttendCard.AttendCardView;
import com.dg.entiy.AttendCardModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.IsKaitongWeiModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ClockPresenter implements AttendCardPresenter {

    private AttendCardView view;

    public ClockPresenter(AttendCardView view) {
        this.view = view;

        // Returns this presenter to the view so the view can start either request.
        view.onResult(this);
    }

    @Override
    public void loadAttendCard(String teamId) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        // teamId is the only query value sent.
        map.put("teamId", teamId);

        HttpUtils.getAuthorized("api/clock/getTimeCard/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                AttendCardModel attendCardModel = gson.fromJson(o.toString(), AttendCardModel.class);
                view.showAttendCard(attendCardModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void checkKaitongWei(String siteId) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("siteId", siteId);

        // This request passes a full URL instead of an api-relative path like the other calls, and
        // sends only siteId.
        HttpUtils.getAuthorized("https://iot-platform.example/iot/api/geofence/projectGeofence", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                IsKaitongWeiModel model = gson.fromJson(o.toString(), IsKaitongWeiModel.class);
                view.showKaitongWei(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
