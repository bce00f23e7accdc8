/*
 * Saves a contract template by posting its pay and benefit fields as an authorized form. The view,
 * registered in the constructor, then gets the callback's BaseModel or the error message.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.FormSubmitContract;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractTemplatePresenter implements FormSubmitContract.FormSubmitView {

    private FormSubmitContract.FormSubmitPresenter view;

    public ContractTemplatePresenter(FormSubmitContract.FormSubmitPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void submitForm(String userId, String payCycle, String payRatio, String settle, String payStandard, String userType, String otherWeal, String safeDesc) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        // userId is sent as id only when it is non-empty, so a blank value leaves the key out of
        // the form.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) userId)) {
            params.put("id", userId);
        }
        // The remaining fields are put unconditionally, even when null.
        params.put("payCycle", payCycle);
        params.put("payRatio", payRatio);
        params.put("settle", settle);
        params.put("payStandard", payStandard);
        params.put("userType", userType);
        params.put("otherWeal", otherWeal);
        params.put("safeDesc", safeDesc);
        Log.e("parems", params.toString());
        HttpUtils.postFormAuthorized("api/contractTemplate/addContractTemplate/v1", params, new ModelCallback() {

            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The reply body is not parsed; the BaseModel passed in is forwarded unchanged.
                view.onBaseLoaded(baseModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);
            }
        });
    }

}
