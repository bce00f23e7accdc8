/*
 * Fetches the bag project list for a team and user with an authorized GET and shows the parsed
 * BaoWorkModel in a BaoWorkView. The loading indicator is hidden in both callbacks.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BaoWork.BaoWorkPresenter;
import com.dg.contract.BaoWork.BaoWorkView;
import com.dg.entiy.BaoWorkModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BagProjectPresenter2 implements BaoWorkPresenter {

    private BaoWorkView view;

    public BagProjectPresenter2(BaoWorkView view) {
        this.view = view;

        // Gives the view a reference to this presenter so it can call loadBaoWork.
        view.onResult(this);
    }

    @Override
    public void loadBaoWork(String teamId, String userId) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);

        Log.e("parmes", map.toString());

        HttpUtils.getAuthorized("api/payWay/getBagProjectList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The view receives a model parsed from the payload's string form; the baseModel
                // argument passed to the callback is not used.
                BaoWorkModel model = gson.fromJson(o.toString(), BaoWorkModel.class);
                view.showBaoWork(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
