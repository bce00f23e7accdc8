/*
 * Runs three authorized GET requests for the contract-signing flow and relays the results to the
 * SignPresenter it wraps, which it registers with through onResult in the constructor. Re-signing
 * and signer lookup show loading and hide it on both outcomes. They pass caller-supplied values
 * such as signerId or siteName straight through to the callbacks. Fetching contract content shows
 * no loading and uses the outcome only to pick the next step.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SignContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersoinSigerModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractSignPresenter implements SignContract.SignView {

    private SignContract.SignPresenter view;

    public ContractSignPresenter(SignContract.SignPresenter view) {

        this.view = view;
        this.view.onResult(this);
    }

    /*
      重新签署合同
     */
    @Override
    public void showDialog(String contractNo, String signerId) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("contractNo", contractNo);
        // Only contractNo is sent; signerId is not part of the request and is only echoed back in
        // onSignSaved.
        HttpUtils.getAuthorized("api/contract/reSignContract/v2", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object response, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                view.onSignSaved(baseModel, signerId);

            }

            @Override
            public void handleFailure(String msg) {
                view.hideLoading();
                view.onError(msg);
            }
        });
    }

    @Override
    public void showSignResult(String contractNo, String siteName, String tenType, String phone) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("contractNo", contractNo);
        HttpUtils.getAuthorized("api/contract/open/personSignerId", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object response, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The signer is read from the raw response as PersoinSigerModel rather than from
                // the supplied baseModel.
                PersoinSigerModel model = gson.fromJson(response.toString(), PersoinSigerModel.class);
                view.onSignerLoaded(model, siteName, tenType, phone);
            }

            @Override
            public void handleFailure(String msg) {
                view.hideLoading();
                view.onError(msg);
            }
        });
    }

    @Override
    public void showSignDetail(String siteId, String signUserId, String tenType, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", siteId);
        map.put("singUserId", signUserId);
        // The response body is ignored: success leads to submitSign and failure to startSign.
        HttpUtils.getAuthorized("api/contract/getContractContent/v2", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object response, Gson gson, BaseModel baseModel) {
                view.submitSign(signUserId, tenType, phone);
            }

            @Override
            public void handleFailure(String msg) {
                view.startSign();
            }
        });
    }


}
