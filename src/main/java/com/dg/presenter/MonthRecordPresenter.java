/*
 * Reads and saves one worker's monthly wage record for a team. showMonthDetail fetches the record
 * for a month through an authorized GET and returns a MonthDetailModel. showMonthDetailFull posts
 * the subsidy, deduction and remark as an authorized form and returns a BaseModel. Both methods
 * show the loading indicator, hide it in either callback and send errors to onError.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.MonthDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthDetailModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MonthRecordPresenter  implements MonthDetailContract.MonthDetailView {
    private MonthDetailContract.MonthDetailPresenter view;

    public MonthRecordPresenter(MonthDetailContract.MonthDetailPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showMonthDetailFull(String teamId, String userId, String salaryDate,String subSidySalary,String deductSalary,String remark,String monthId) {
        view.showLoading();

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("salaryDate",salaryDate);
        parms.put("subsidySalary",subSidySalary);
        parms.put("deductSalary",deductSalary);
        parms.put("userId",userId);
        parms.put("remark",remark);
        // TextUtils.isEmpty treats both null and an empty string as empty, so either case leaves
        // out the id key; any other value, for example "7", is sent as id=7.
        if (!TextUtils.isEmpty(monthId)){
            parms.put("id",monthId);
        }
        Log.e("parems",parms.toString());

        HttpUtils.postFormAuthorized("api/monthRecord/addMonthRecord/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                BaseModel model = gson.fromJson(object.toString(),BaseModel.class);
                view.onBaseLoaded(model);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showMonthDetail(String teamId, String salaryDate, String userId) {
        view.showLoading();

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        // Here the salaryDate argument goes under the key queryDate, while the save form sends it
        // under salaryDate.
        parms.put("queryDate",salaryDate);
        parms.put("userId",userId);

        HttpUtils.getAuthorized("api/monthRecord/getMonthRecordDetail/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                MonthDetailModel monthDetailModel = gson.fromJson(object.toString(),MonthDetailModel.class);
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
