/*
 * Fetches the monthly wage details for one salary record by salaryId through an authorized GET,
 * and hands the parsed MonthLookDetailModel to the view. Instead of the loading indicator, it
 * calls refresh before sending the request and reset in both callbacks.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.MonthLookDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthLookDetailModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MonthDetailPresenter  implements MonthLookDetailContract.MonthLookDetailView {
    private MonthLookDetailContract.MonthLookDetailPresenter view;

    public MonthDetailPresenter(MonthLookDetailContract.MonthLookDetailPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showMessage(String salaryId) {
        view.refresh();
        Map<String,String> parms = new HashMap<>();
        parms.put("salaryId",salaryId);

        HttpUtils.getAuthorized("api/wageStatistics/getWageMonthDetails/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                // Because reset runs before parsing, the view leaves its refresh state even if
                // fromJson throws.
                view.reset();
                MonthLookDetailModel monthDetailModel = gson.fromJson(object.toString(),MonthLookDetailModel.class);
                view.onMonthLookLoaded(monthDetailModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.reset();
                view.onError(Error);
            }
        });
    }
}
