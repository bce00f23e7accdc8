/*
 * Fetches a worker's wage calendar for a team and a year through an authorized GET, and passes the
 * parsed MonthCalendarDetailModel or the error text to the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.MonthCalendarDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthCalendarDetailModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WageCalendarPresenter  implements MonthCalendarDetailContract.MonthCalendarDetailView {
    private MonthCalendarDetailContract.MonthCalendarDetailPresenter view;

    public WageCalendarPresenter(MonthCalendarDetailContract.MonthCalendarDetailPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showMonthDetail(String teamId, String userId, String salaryDate) {

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("userId",userId);
        // The salaryDate argument is sent under the key queryYear.
        parms.put("queryYear",salaryDate);


        // No showLoading call comes before this request, yet both callbacks call hideLoading, so
        // any indicator must have been shown by the caller.
        HttpUtils.getAuthorized("api/wageStatistics/getWageMonthCalender/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                MonthCalendarDetailModel monthDetailModel = gson.fromJson(object.toString(),MonthCalendarDetailModel.class);
                view.onMonthDetailLoaded(monthDetailModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }
}
