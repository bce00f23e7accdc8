/*
 * Fetches a team's wage statistics for a type and date, and its wage borrow list for a date, and
 * parses both as WageStatisticsModel. The statistics go to showWageStatistics and the borrow list
 * to showWageDetail. The two replies therefore share a model class but reach different view
 * methods. Both callbacks of each call hide the loading indicator, and failures go to showError.
 * The view receives this presenter through onResult in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.WageStatistics;
import com.dg.entiy.BaseModel;
import com.dg.entiy.WageStatisticsModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WageStatisticsPresenter implements WageStatistics.WageStatisticsPresenter {

    private WageStatistics.WageStatisticsView view;

    public WageStatisticsPresenter(WageStatistics.WageStatisticsView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void filterWageStatistics(String teamId, String type, String queryDate, boolean isRefresh) {

        // The spinner appears only for a refresh, yet hideLoading runs every time a request
        // completes.
        if (isRefresh)
            view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("type", type);
        parmes.put("queryDate", queryDate);
        HttpUtils.getAuthorized("api/wageStatistics/getWageStatistics/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                WageStatisticsModel result = gson.fromJson(request.toString(), WageStatisticsModel.class);
                view.showWageStatistics(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadWageStatistics(String teamId, String queryDate) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        // The queryDate argument is sent under the key borrowDate, not under queryDate as in
        // filterWageStatistics.
        parmes.put("borrowDate", queryDate);
        HttpUtils.getAuthorized("api/userBorrow/getWageBorrowList/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                WageStatisticsModel result = gson.fromJson(request.toString(), WageStatisticsModel.class);
                view.showWageDetail(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
