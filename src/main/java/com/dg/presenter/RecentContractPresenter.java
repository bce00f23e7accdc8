/*
 * Fetches the call-up page for one team, keyed only by teamId. The parsed RecentContractModel, or
 * the error text, goes to the object given to the constructor. The constructor hands this instance
 * back through onResult. showMessage shows the loading indicator, and both callbacks hide it
 * before reporting.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.RecentContractContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.RecentContractModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RecentContractPresenter implements RecentContractContract.RecentContractView {

    private RecentContractContract.RecentContractPresenter view;

    public RecentContractPresenter(RecentContractContract.RecentContractPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String teamId) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        HttpUtils.getAuthorized("api/teamUser/getCallUpPage/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // fromJson works on request.toString(), so the payload's string form must be the
                // JSON text itself.
                RecentContractModel result = gson.fromJson(request.toString(), RecentContractModel.class);
                view.onRecentLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
