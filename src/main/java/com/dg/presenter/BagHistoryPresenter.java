/*
 * Drives a BaoHistoryView through four authorized requests: two GETs that read bag records by
 * month or clock entries by period, and two form POSTs that add or edit a bag record. Every call
 * shows loading, then both callbacks hide it and hand the view either a parsed model or the error
 * text. The field lastQueryDate is the only state shared between calls. loadHistoryByRange sets it
 * and its success callback compares against it, so only the latest month's reply reaches the view.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BaoHistory.BaoHistoryPresenter;
import com.dg.contract.BaoHistory.BaoHistoryView;
import com.dg.entiy.BaoHistoryModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PlayClockListModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BagHistoryPresenter implements BaoHistoryPresenter {

    private BaoHistoryView view;
    /** The month asked for last; a reply for any other month is dropped. */
    private String lastQueryDate;

    public BagHistoryPresenter(BaoHistoryView view) {
        this.view = view;

        view.onResult(this);
    }

    /**
     * All four values go into the query as given. None is checked for null or empty here. A reply
     * that arrives after another month was asked for is not shown.
     */
    @Override
    public void loadHistoryByRange(String userId, String bagProId, String teamId, String queryDate) {
        view.showLoading();
        // Recorded before the request goes out, so a reply to an earlier call that arrives later
        // sees the newer value here.
        lastQueryDate = queryDate;

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("bagProId", bagProId);
        map.put("teamId", teamId);
        map.put("queryDate", queryDate);

        HttpUtils.getAuthorized("api/bagRecord/getBagCalendar/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // TextUtils.equals is null-safe, so two null months match. Example: month A is
                // asked, then month B; A's reply comes back last, finds lastQueryDate is B, and
                // returns after hiding loading, leaving B's data on screen.
                if (!TextUtils.equals(queryDate, lastQueryDate)) {
                    return;
                }

                // The payload is parsed only after the month check, so a dropped reply costs no
                // parsing.
                BaoHistoryModel model = gson.fromJson(o.toString(), BaoHistoryModel.class);
                view.showHistory(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void loadHistoryByPeriod(String teamId, String userId, String date) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);

        // A null or empty date leaves the key out of the query entirely instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(date)) {
            map.put("date", date);
        }

        HttpUtils.getAuthorized("api/clock/getPlayClockList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                PlayClockListModel model = gson.fromJson(o.toString(), PlayClockListModel.class);
                view.showPlayClockList(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void loadHistoryDetail(String userId, String teamId, String bagProId, String workAmount, String queryDate) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("teamId", teamId);
        map.put("bagProId", bagProId);
        map.put("workAmount", workAmount);
        map.put("queryDate", queryDate);

        Log.e("parmes", map.toString());

        // Posts all five values to the add endpoint; the view gets the parsed reply through
        // showResult, the same method exportHistory reports to.
        HttpUtils.postFormAuthorized("api/bagRecord/addBagRecord/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                view.showResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void exportHistory(String bagRecordId, String bagProId, String workAmount) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("bagRecordId", bagRecordId);
        map.put("bagProId", bagProId);
        map.put("workAmount", workAmount);

        Log.e("parmes", map.toString());

        // The record is identified by bagRecordId, and only bagProId and workAmount are sent as
        // new values; unlike loadHistoryDetail, no user, team or date goes out.
        HttpUtils.postFormAuthorized("api/bagRecord/editBagRecord/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                view.showResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
