/*
 * Loads the wage bag details for one salary id and shows them in a BaoDetailView. Loading is shown
 * before the authorized GET and hidden in both the success and failure callbacks.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.BaoDetail.BaoDetailPresenter;
import com.dg.contract.BaoDetail.BaoDetailView;
import com.dg.entiy.BaoDetailModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BagDetailPresenter implements BaoDetailPresenter {

    private BaoDetailView view;

    public BagDetailPresenter(BaoDetailView view) {
        this.view = view;

        // Registers this presenter with the view so the view can trigger loadBaoDetail.
        view.onResult(this);
    }

    @Override
    public void loadBaoDetail(String salaryId) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("salaryId", salaryId);

        HttpUtils.getAuthorized("api/wageStatistics/getWageBagDetails/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The payload's string form is parsed into BaoDetailModel; the view receives that
                // model, not the generic baseModel.
                BaoDetailModel model = gson.fromJson(o.toString(), BaoDetailModel.class);
                view.showBaoDetail(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
