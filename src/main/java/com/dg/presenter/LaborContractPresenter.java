/*
 * Builds a labor contract from date, pay and benefit fields and sends it to one endpoint. It is
 * sent either as a plain authorized form or as a multipart upload with a signature image. The
 * choice depends only on whether a signature file path is given. Both variants hide loading first,
 * parse the reply into ContractModel for onContractLoaded, and send failures to showToast. The
 * view receives this object through onResult in the constructor.
 */
package com.dg.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.ContractPersonContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LaborContractPresenter implements ContractPersonContract.LaborContractApi {

    private ContractPersonContract.LaborContractView view;

    public LaborContractPresenter(ContractPersonContract.LaborContractView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void addLaborContract(String teamId, String userId, String startYear, String startMonth, String startDay, String endYear, String endMonth, String endDay, String payCycle, String payRatio, String settle, String payStandard, String otherWeal, String safeDesc, final String signPicPath, String preview, String userIds) {
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        // Year, month and day go out as separate string fields for both the start and end dates;
        // the HashMap key order does not matter to the form.
        params.put("startYear", startYear);
        params.put("startMonth", startMonth);
        params.put("startDay", startDay);
        params.put("endYear", endYear);
        params.put("endDay", endDay);
        params.put("endMonth", endMonth);
        params.put("payCycle", payCycle);
        params.put("payRatio", payRatio);
        params.put("settle", settle);
        params.put("payStandard", payStandard);
        params.put("otherWeal", otherWeal);
        params.put("safeDesc", safeDesc);
        // preview is put as given, like the other fields, with no check for null or empty.
        params.put("preview", preview);
        Log.e("parmes", params.toString());

        // A null or empty path sends no file. Otherwise the path becomes a File sent as the
        // signPic part; whether that file exists is not checked here.
        if (TextUtils.isEmpty(signPicPath)) {
            HttpUtils.postFormAuthorized("api/laborWord/open/laborContract/v1", params, new ModelCallback() {
                @Override
                public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                    view.hideLoading();
                    ContractModel model = gson.fromJson(result.toString(), ContractModel.class);

                    view.onContractLoaded(model);

                }

                @Override
                public void handleFailure(String msg) {
                    view.hideLoading();
                    view.showToast(msg);

                }
            });
        } else {
            File signPic = new File(signPicPath);
            HttpUtils.postSingleFile("api/laborWord/open/laborContract/v1", "signPic", signPic, params, new ModelCallback() {
                @Override
                public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                    view.hideLoading();
                    // Both branches parse the reply the same way, so the view cannot tell which
                    // upload form was used.
                    ContractModel model = gson.fromJson(result.toString(), ContractModel.class);
                    view.onContractLoaded(model);

                }

                @Override
                public void handleFailure(String msg) {
                    view.hideLoading();
                    view.showToast(msg);

                }
            });
        }

    }

}
