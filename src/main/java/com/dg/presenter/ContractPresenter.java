/*
 * Loads a contract's content for a site and signer, and saves a JSON page payload to the server.
 * Both requests show loading, hide it in either callback and report failures through
 * view.showMessage. The view receives this object through onResult in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.ContractContentContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractContentModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractPresenter implements ContractContentContract.ContractContentView {

    private ContractContentContract.ContractContentPresenter view;

    public ContractPresenter(ContractContentContract.ContractContentPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showDialog(String teamId,String userId) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        // teamId is sent as siteId and userId as singUserId.
        params.put("siteId", teamId);
        params.put("singUserId", userId);
        HttpUtils.getAuthorized("api/contract/getContractContent/v2", params, new ModelCallback() {

            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The result string is parsed into ContractContentModel for onContractLoaded.
                ContractContentModel model = gson.fromJson(result.toString(), ContractContentModel.class);
                view.onContractLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showMessage(message);
            }
        });
    }
    /**
     * Despite its name, this method displays nothing: it posts the given JSON string as the
     * request body to the saveRedisPage endpoint.
     */
    @Override
    public void showMessage(String json) {
        view.showLoading();
        HttpUtils.postJson("api/contract/open/saveRedisPage", json, new ModelCallback() {
            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The result itself is ignored; the view receives the BaseModel that the callback
                // already built.
                view.onBaseLoaded(baseModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showMessage(message);
            }
        });
    }
}
