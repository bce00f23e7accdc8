/*
 * Requests a team's wage grant data for one query date. The parsed SalaryPayModel, or the error
 * text, goes to the SalaryPayView given to the constructor. hideLoading runs in both callbacks
 * whatever isRefresh was.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SalaryPay;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SalaryPayModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WageGrantPresenter implements SalaryPay.SalaryPayPresenter {

    private SalaryPay.SalaryPayView view;

    public WageGrantPresenter(SalaryPay.SalaryPayView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void requestSalaryPay(String teamId, String queryDate, boolean isRefresh) {
        // Only a refresh shows the spinner. A call with isRefresh false runs without one, yet
        // still calls hideLoading when it completes.
        if (isRefresh)
            view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("queryDate", queryDate);
        HttpUtils.getAuthorized("api/wage/getWageGrant/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                SalaryPayModel result = gson.fromJson(request.toString(), SalaryPayModel.class);
                view.showSalaryPay(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
