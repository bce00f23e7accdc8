/*
 * Fetches attendance clock records for a team member. One call returns a day's record summary; the
 * other returns a page of records, optionally filtered by clock type. Both show loading and call
 * an authorized GET endpoint. Each callback hides loading and passes either a Gson-parsed model or
 * the error to the view registered in the constructor.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.ModelCallback;
import com.dg.contract.ClockDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.DakaDetailModel;
import com.dg.entiy.PageClockModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ClockRecordPresenter implements ClockDetailContract.ClockDetailView {

    private ClockDetailContract.ClockDetailPresenter view;

    public ClockRecordPresenter(ClockDetailContract.ClockDetailPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showClock(String teamId, String userId, String recordtime) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        // recordtime is sent under the key queryDate.
        params.put("queryDate", recordtime);
        HttpUtils.getAuthorized("api/clock/getPlayClockRecord/v2", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                DakaDetailModel model = gson.fromJson(result.toString(), DakaDetailModel.class);
                view.onDakaDetailLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });

    }

    @Override
    public void showClockDetail(String special, String userId, String date, String siteId, String size, String type) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        // Positional arguments are remapped: special becomes teamId, siteId becomes size, and size
        // becomes current.
        params.put("teamId", special);
        params.put("userId", userId);
        params.put("queryDate", date);
        params.put("size", siteId);
        // clockType is added only for a non-empty type; otherwise the filter key is left out of
        // the request.
        if (!TextUtils.isEmpty(type))
            params.put("clockType", type);
        params.put("current", size);

        HttpUtils.getAuthorized("api/clock/pageClockRecord/v2", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The page reply is parsed from the result string into PageClockModel for
                // onPageClockLoaded.
                PageClockModel model = gson.fromJson(result.toString(), PageClockModel.class);
                view.onPageClockLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });
    }
}
