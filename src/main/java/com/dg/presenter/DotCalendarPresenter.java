/*
 * Feeds an attendance calendar. One request returns per-day marks for a team member; the other
 * returns the clock list for a chosen date. Both show loading, call an authorized GET endpoint and
 * hide loading in either callback. Only the calendar request records its date in lastQueryDate and
 * drops stale replies. The detail request has no such check, so its replies are shown in the order
 * they arrive.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.ModelCallback;
import com.dg.contract.DotCalendContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.DotCalendModel;
import com.dg.entiy.PlayClockListModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DotCalendarPresenter implements DotCalendContract.DotCalendView {

    private DotCalendContract.DotCalendPresenter view;
    /** The month asked for last; a reply for any other month is dropped. */
    private String lastQueryDate;

    public DotCalendarPresenter(DotCalendContract.DotCalendPresenter view) {
        this.view = view;
        view.onResult(this);
    }


    /**
     * date is optional. It is left out of the request when null or empty. A reply that arrives
     * after another date was asked for is not shown.
     */
    @Override
    public void showDotCalendar(String teamId, String userId, String date) {
        view.showLoading();
        // The field is set before sending, so a later call overwrites it; the callback below
        // compares its own captured date with this field. Example: the view asks for month A and
        // then month B. If A's reply lands last, its date is A while lastQueryDate is B, so the
        // reply is discarded.
        lastQueryDate = date;
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        if (!TextUtils.isEmpty(date))
            params.put("date", date);
        HttpUtils.getAuthorized("api/clock/getDotCalendar/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                // Loading is hidden before the staleness check, so a dropped reply still clears
                // the indicator.
                view.hideLoading();
                // TextUtils.equals treats two nulls as equal, so repeated calls with a null date
                // are not dropped.
                if (!TextUtils.equals(date, lastQueryDate)) {
                    return;
                }
                DotCalendModel model = gson.fromJson(result.toString(), DotCalendModel.class);
                view.onDotCalendLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });

    }

    @Override
    public void showDotCalendarDetail(String siteId, String userId, String date) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        // siteId is sent as teamId.
        params.put("teamId", siteId);
        params.put("userId", userId);
        // As with the calendar, date is optional, but no lastQueryDate check applies to this
        // request.
        if (!TextUtils.isEmpty(date))
            params.put("date", date);
        HttpUtils.getAuthorized("api/clock/getPlayClockList/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                PlayClockListModel model = gson.fromJson(result.toString(), PlayClockListModel.class);
                view.onPlayClockListLoaded(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });

    }
}
