/*
 * Connects a CompleteView to two authorized HTTP calls. One sends an SMS code to a phone number
 * with a GET; the other posts the phone number and that code as a form. Each call shows loading
 * first, and both callbacks hide it before the view gets either a parsed BaseModel or the error
 * message.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.Complete.CompletePresenter;
import com.dg.contract.Complete.CompleteView;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter implements CompletePresenter {

    private CompleteView view;

    public AccountPresenter(CompleteView view) {
        this.view = view;

        // Hands this presenter back to the view, so the view can call requestComplete or
        // completeWithRemark once both objects exist.
        view.onResult(this);
    }

    @Override
    public void requestComplete(String userPhone) {
        view.showLoading();
        
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", userPhone);

        HttpUtils.getAuthorized("api/sms/open/sendSms/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The raw payload o is parsed again from its string form into a new BaseModel; the
                // baseModel argument passed to the callback is not used.
                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                view.showResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void completeWithRemark(String userPhone, String code) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("userPhone", userPhone);
        map.put("code", code);

        HttpUtils.postFormAuthorized("api/appUser/modifyUser/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                // The modify call reports through showCompleteResult, so the view can tell its
                // reply from the SMS reply that goes to showResult.
                view.showCompleteResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
