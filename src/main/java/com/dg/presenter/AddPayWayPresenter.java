/*
 * Sends a pay-way form for a team member to the authorized addPayWay endpoint and reports the
 * outcome to the Submit view. The constructor registers this presenter with the view through
 * onResult. submitForm shows loading and builds the form, and both callbacks hide loading before
 * showing the parsed BaseModel or the error message.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.Submit;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddPayWayPresenter implements Submit.SubmitPresenter {
    private Submit.SubmitView view;

    public AddPayWayPresenter(Submit.SubmitView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void submitForm(String teamId, String userId, String payWay, String salary, String status, String id) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);
        map.put("payWay", payWay);
        // status is sent only with a real salary. A salary of "" or "0" drops the status key,
        // while salary itself is still sent below.
        if(!TextUtils.isEmpty(salary) && !"0".equals(salary)){
            map.put("status", status);
        }
        map.put("salary", salary);
        // An id of "0" is left out of the form, so no id key is sent; any other id value is sent.
        if(!"0".equals(id)){
            map.put("id", id);
        }
        Log.e("parmes", map.toString());
        HttpUtils.postFormAuthorized("api/payWay/addPayWay/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel baseModel1 = gson.fromJson(object.toString(), BaseModel.class);
                view.showResult(baseModel1);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }
}
