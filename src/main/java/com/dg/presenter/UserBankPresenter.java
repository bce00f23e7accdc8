/*
 * Reads a user's bank cards for a team, marks one card as the pay card, and saves bank details
 * while adding the user to a team site. Each method shows the loading indicator and sends one
 * request through HttpUtils. Both callbacks hide the indicator before passing a parsed model to
 * the view method for that call, or the error text to showError. The pay-card choice uses
 * getAuthorized with ubId and teamId, while the save posts a form. The UserBankAddView receives
 * this presenter through onResult in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.UserBankAdd;
import com.dg.entiy.BaseModel;
import com.dg.entiy.UserBankModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserBankPresenter implements UserBankAdd.UserBankAddPresenter {

    private UserBankAdd.UserBankAddView view;

    public UserBankPresenter(UserBankAdd.UserBankAddView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void checkUserBank(String teamId, String userId) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        HttpUtils.getAuthorized("api/userBank/getUserBankList/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                UserBankModel result = gson.fromJson(request.toString(), UserBankModel.class);
                view.showUserBank(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void verifyUserBank(String ubId, String teamId) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("ubId", ubId);
        parmes.put("teamId", teamId);
        // setPayCard goes through getAuthorized like the read call, not through
        // postFormAuthorized.
        HttpUtils.getAuthorized("api/userBank/setPayCard/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                // showVerifyResult receives the whole BaseModel; no code is checked here.
                view.showVerifyResult(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void saveUserBank(String teamId, String userId, String workTypeId, String bankCard, String bank, String bankAddress) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("workTypeId", workTypeId);
        parmes.put("bankCard", bankCard);
        // The bank argument is sent under the key bankId and bankAddress under the key bankAddre.
        // These match the keys the other addTeamSiteUser callers use.
        parmes.put("bankId", bank);
        parmes.put("bankAddre", bankAddress);
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                view.showResult(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
