/*
 * Loads the contract projects for a user in a team. The parsed SelectContractModel, or the error
 * text, goes to the SelectContractView given to the constructor. The constructor hands this
 * instance back through onResult. loadContracts shows the loading indicator, and both callbacks
 * hide it before reporting.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SelectContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SelectContractModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SelectContractPresenter implements SelectContract.SelectContractPresenter{

    private SelectContract.SelectContractView view;

    public SelectContractPresenter(SelectContract.SelectContractView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadContracts(String teamId, String userId) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        HttpUtils.getAuthorized("api/payWay/getBagProjectList/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The reply is parsed from its string form after the spinner is hidden, so a parse
                // failure does not leave the spinner showing.
                SelectContractModel result = gson.fromJson(request.toString(), SelectContractModel.class);
                view.showContracts(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
