/*
 * Loads a team's list of monthly records for a query date and keyword through an authorized GET.
 * It passes the parsed MonthModel, or the error text, to the view, and shows the loading indicator
 * for the whole request.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.MonthContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MonthRecordListPresenter  implements MonthContract.MonthView {
    private MonthContract.MonthPresenter view;

    public MonthRecordListPresenter(MonthContract.MonthPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showMonth(String teamId, String queryDate, String keyWord,boolean isPage) {
        view.showLoading();

        Map<String,String> parems = new HashMap<>();
        parems.put("teamId",teamId);
        parems.put("queryDate",queryDate);
        parems.put("keyWord",keyWord);
        HttpUtils.getAuthorized("api/monthRecord/getMonthRecordList/v1", parems,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();

                MonthModel monthModel = gson.fromJson(object.toString(),MonthModel.class);
                // The whole response is parsed at once; this presenter does no paging and does not
                // merge results from earlier calls.
                view.onMonthLoaded(monthModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }
}
