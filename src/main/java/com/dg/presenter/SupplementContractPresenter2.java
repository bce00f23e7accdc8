/*
 * Loads the supplement contract for one contract id with an authorized GET and shows it in an
 * AgreeView. Loading is shown before the request and hidden in both callbacks.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.Agree.AgreePresenter;
import com.dg.contract.Agree.AgreeView;
import com.dg.entiy.AugreeModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SupplementContractPresenter2 implements AgreePresenter {

    private AgreeView view;

    public SupplementContractPresenter2(AgreeView view) {
        this.view = view;

        // Registers this presenter with the view so it can call loadAgree.
        view.onResult(this);
    }

    @Override
    public void loadAgree(String contractId) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("contractId", contractId);

        HttpUtils.getAuthorized("api/supplementContract/getSupplementContract/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The view gets an AugreeModel parsed from the payload's string form, not the
                // callback's baseModel.
                AugreeModel model = gson.fromJson(o.toString(), AugreeModel.class);
                view.showAgree(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
