/*
 * Backs the bank-card screen with two authorized requests: binding a card through editUserBank and
 * loading the bank list through getBanks. Each shows loading first and hides it in both callbacks.
 * Each then passes the result or the error message to the BankCard view it registers with in the
 * constructor.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BankCard;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BankPresenter3 implements BankCard.BankCardPresenter {
    private BankCard.BankCardView view;

    public BankPresenter3(BankCard.BankCardView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void bindBankCard(String userId, String bankCard, String bankName, String openBank) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        // Parameters are sent under other server names: userId goes as ubId and bankName as
        // bankId. Callers must therefore pass the bank's id in bankName.
        map.put("ubId", userId);
        map.put("bankCard", bankCard);
        map.put("bankId", bankName);
        map.put("bankAddress", openBank);
        // Only the key names are logged, not the card values.
        Log.e("addbank", map.keySet().toString());
        HttpUtils.postFormAuthorized("api/userBank/editUserBank/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Log.e("TAG", object.toString());
                // The response body is logged but not parsed; the view only gets showEmpty as the
                // success signal.
                view.showEmpty();
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }

    @Override
    public void loadBankList() {
        view.showLoading();
        // The bank list request takes no query parameters, hence null.
        HttpUtils.getAuthorized("api/bankInfo/open/getBanks/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                Log.e("TAG", object.toString());
                BankList bankList = gson.fromJson(object.toString(), BankList.class);
                view.showBankList(bankList);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);

            }


        });
    }
}
