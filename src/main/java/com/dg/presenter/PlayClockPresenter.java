/*
 * Serves a team clock-in screen. One request loads a calendar for a date; the other loads the list
 * of clock records. Both show loading, query an authorized GET endpoint and hide loading in either
 * callback. The parsed model or the error then goes to the view registered in the constructor.
 */
package com.dg.presenter;

import android.text.TextUtils;

import com.dg.base.ModelCallback;
import com.dg.contract.PlayClockContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PlayClockCalendarModel;
import com.dg.entiy.PlayClockListModel2;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PlayClockPresenter implements PlayClockContract.PlayClockView {

    private PlayClockContract.PlayClockPresenter view;
    /** The month asked for last; a reply for any other month is dropped. */
    private String lastQueryDate;

    public PlayClockPresenter(PlayClockContract.PlayClockPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * date is optional. When it is null or empty, the request carries only teamId. A reply that
     * arrives after another date was asked for is not shown.
     */
    @Override
    public void showDialog(String teamId, String date) {
        view.showLoading();
        // Recorded before the request, so a newer call replaces it; the success callback compares
        // its captured date with this field. Example: calls for month A and then month B. If A's
        // reply arrives after B was requested, A differs from lastQueryDate B and the reply is
        // dropped.
        lastQueryDate = date;
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);

        if (!TextUtils.isEmpty(date))
            params.put("date", date);
        HttpUtils.getAuthorized("api/clock/getPlayClockCalendar/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                // Hidden before the staleness check, so a dropped reply still clears the
                // indicator.
                view.hideLoading();
                // TextUtils.equals counts two nulls as equal, so a null date matches a null
                // lastQueryDate.
                if (!TextUtils.equals(date, lastQueryDate)) {
                    return;
                }

                PlayClockCalendarModel model = gson.fromJson(result.toString(), PlayClockCalendarModel.class);
                view.onCalendarLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.onError(message);
            }
        });

    }

    @Override
    public void showConfirmDialog(String teamId, String userId, String date) {
        // The list request carries teamId and, when non-empty, date. It has no stale-reply check,
        // so the view gets replies in the order they arrive.
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        if (!TextUtils.isEmpty(date))
            params.put("date", date);

        HttpUtils.getAuthorized("api/clock/getPlayClockList/v2", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The result string is parsed into PlayClockListModel2 for onListLoaded.
                PlayClockListModel2 model = gson.fromJson(result.toString(), PlayClockListModel2.class);
                view.onListLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });
    }
}
