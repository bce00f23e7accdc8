/*
 * Checks a phone number against the user endpoint and reports either the parsed LoginModel or the
 * failure message to the held LoginPresenter collaborator.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.LoginContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.LoginModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PhoneCheckPresenter implements LoginContract.LoginView{
    private LoginContract.LoginPresenter view;

    public PhoneCheckPresenter(LoginContract.LoginPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String phone) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        // The number is sent as the userPhone parameter.
        HttpUtils.getAuthorized("api/appUser/open/check-user-phone/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                LoginModel model = gson.fromJson(result.toString(), LoginModel.class);
                view.onLoginSuccess(model);
            }

            @Override
            public void handleFailure(String errorMsg) {
                view.hideLoading();
                // Failures go to onMessage instead of onError, unlike the other presenters here,
                // so the collaborator receives them through onMessage.
                view.onMessage(errorMsg);
            }
        });
    }
}
