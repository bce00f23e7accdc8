/*
 * Loads the bank list, adds a bank card for a user, and adds a user to a team site with bank
 * details, each through one HttpUtils call. Every method shows the loading indicator first and
 * hides it in both callbacks, and failures always go to showError. Results reach the
 * BankCardEditView in different ways: the bank list as a BankList, the team-site add as a parsed
 * BaseModel, and the card add only as a hideEmpty call. The view receives this presenter through
 * onResult in the constructor.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BankCardEdit;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UserBankAddPresenter implements BankCardEdit.BankCardEditPresenter {

    private BankCardEdit.BankCardEditView view;

    public UserBankAddPresenter(BankCardEdit.BankCardEditView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * Sends both bank (as bankName) and bankId. The address key here is bankAddres, which differs
     * from bankAddre used by addTeamSiteUser, and the keys must match what each endpoint reads.
     * Only the parameter names are written to the log.
     */
    @Override
    public void updateBankCard(String teamId, String userId, String bankCardNo, String bank, String bankId, String bankAddres) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("bankCard", bankCardNo);
        parmes.put("bankName", bank);
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("bankId", bankId);

        parmes.put("bankAddres", bankAddres);
        Log.e("addbank", parmes.keySet().toString());
        HttpUtils.postFormAuthorized("api/userBank/addUserBank/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Log.e("TAG", request.toString());
                // The reply is only logged, not parsed, so hideEmpty is the sole signal the view
                // gets on success.
                view.hideEmpty();
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void loadBankCard() {
        view.showLoading();
        // This uses the same endpoint and parsing as BankPresenter2.loadBank, with the list going
        // to showBankList.
        HttpUtils.getAuthorized("api/bankInfo/open/getBanks/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Log.e("TAG", request.toString());
                BankList result = gson.fromJson(request.toString(), BankList.class);
                view.showBankList(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void addBankCard(String teamId, String userId, String workTypeId, String bankCard, String bankName, String bankingAddress) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("workTypeId", workTypeId);
        parmes.put("bankCard", bankCard);
        // The bankName argument is sent under the key bankId and bankingAddress under the key
        // bankAddre. The other addTeamSiteUser callers use these same key names.
        parmes.put("bankId", bankName);
        parmes.put("bankAddre", bankingAddress);
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                // The parsed BaseModel goes to showResult without any code check here.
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
