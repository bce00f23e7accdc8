/*
 * Drives phone-number login in two steps. First showMessage asks the server to send an SMS code to
 * the phone, and then showDialog submits the phone number with that code. Each step shows the
 * loading indicator and hides it in both callbacks. It then reports either the parsed model or the
 * error text through onError; the model is a BaseModel for the SMS step and a LoginModel for the
 * login.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.LoginBindContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.LoginModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements LoginBindContract.LoginBindView {
    private LoginBindContract.LoginBindPresenter view;

    public LoginPresenter(LoginBindContract.LoginBindPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showMessage(String userPhone) {
        view.showLoading();
        Map<String,String> parmes = new HashMap<>();
        parmes.put("userPhone",userPhone);
        HttpUtils.getAuthorized("api/sms/open/sendSms/v1", parmes,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                BaseModel baseModel = gson.fromJson(object.toString(),BaseModel.class);
                view.onBaseLoaded(baseModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showDialog(String userPhone, String code) {
        view.showLoading();
        Map<String,String> parems = new HashMap<>();
        parems.put("userPhone",userPhone);
        parems.put("code",code);
        // Unlike the SMS step, which uses getAuthorized, the login request goes through getQuery.
        HttpUtils.getQuery("api/appUser/open/login/v1",  parems,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                // The parsed LoginModel is handed straight to the view; this presenter keeps no
                // state from it.
                LoginModel login = gson.fromJson(object.toString(), LoginModel.class);
                view.onLoginLoaded(login);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }
}
