/*
 * Loads the bank list and submits a worker's bank details over HTTP. Each outcome goes to the
 * object given to the constructor. Each method shows the loading indicator and sends one request
 * through HttpUtils. Both callbacks then hide the indicator before handing on a parsed model or
 * the error text. The constructor stores that object and then passes this instance to its
 * onResult, so the other side holds a reference before any request can be made.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BankCardContract;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BankPresenter2 implements BankCardContract.BankCardView {

    private BankCardContract.BankCardPresenter view;

    public BankPresenter2(BankCardContract.BankCardPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadBank() {
        view.showLoading();
        // No parameters are passed (the map is null). The raw reply is written to the log, then
        // its toString form is parsed as a BankList.
        HttpUtils.getAuthorized("api/bankInfo/open/getBanks/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Log.e("TAG", request.toString());
                BankList result = gson.fromJson(request.toString(), BankList.class);
                view.onBankListLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }

    @Override
    public void submitBank(String teamId, String userId, String workTypeId, String bankCard, String bankName, String bankingAddress) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        parmes.put("workTypeId", workTypeId);
        parmes.put("bankCard", bankCard);
        // The argument named bankName is sent under the key bankId, and bankingAddress under the
        // key bankAddre.
        parmes.put("bankId", bankName);
        parmes.put("bankAddre", bankingAddress);
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // No result code is checked here; the parsed BaseModel goes to onBaseLoaded as it
                // is.
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                view.onBaseLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
