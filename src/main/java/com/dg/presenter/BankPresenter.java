/*
 * Binds a bank card to a team member, using two calls: loadBankList fetches the list of banks with
 * an authorized GET, and bindBankCard posts the card details as an authorized form. Both calls
 * follow the same pattern. They show the loading indicator, fire the request, and then in either
 * callback hide the indicator before handing the parsed model or the error text to the view. The
 * constructor must run before either call, because it hands this presenter to the view through
 * onResult.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.BankCardBind;
import com.dg.entiy.BankList;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BankPresenter implements BankCardBind.BankCardBindPresenter {
    private BankCardBind.BankCardBindView view;

    public BankPresenter(BankCardBind.BankCardBindView view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }
    @Override
    public void loadBankList() {
        view.showLoading();
        // The request carries no parameters; null is passed typed as a Map<String, String>.
        HttpUtils.getAuthorized("api/bankInfo/open/getBanks/v1", (Map<String, String>)null,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();

                Log.e("TAG",object.toString());

                // The success payload is turned back into text with toString and parsed by Gson
                // into BankList; if the text does not match, fromJson throws inside the callback
                // after hideLoading has already run.
                BankList bankList = gson.fromJson(object.toString(),BankList.class);

                view.showBankList(bankList);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.showError(Error);
            }
        });
    }

    @Override
    public void bindBankCard(String teamId, String userId, String workTypeId, String bankCard, String bankId, String bankAddr) {
        view.showLoading();

        // Every argument is put into the form as given, and HashMap accepts null values, so a null
        // argument is still stored under its key.
        Map<String,String> parmes = new HashMap<>();
        parmes.put("teamId",teamId);
        parmes.put("userId",userId);
        parmes.put("workTypeId",workTypeId);
        parmes.put("bankCard",bankCard);
        parmes.put("bankId",bankId);
        parmes.put("bankAddre",bankAddr);

        Log.e("parmes",parmes.keySet().toString());
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", parmes,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                // The reply is parsed as a plain BaseModel and passed to showResult, with no typed
                // payload.
                BaseModel baseModel = gson.fromJson(object.toString(),BaseModel.class);
                view.showResult(baseModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.showError(Error);
            }
        });
    }

}
