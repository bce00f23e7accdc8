/*
 * Manages a worker's pay arrangements within a team through four requests. showDialog loads the
 * pay-way list, showWorkStatus loads the bag project list, submitWorkWithFlag saves a pay way, and
 * submitWork saves a bag project. Reads use authorized GETs and saves use authorized form POSTs,
 * and each response is parsed with Gson into the model the view expects. The loading indicator is
 * always shown for the pay-way list, shown behind a flag for showWorkStatus and
 * submitWorkWithFlag, and never shown for submitWork. Every error text goes to onError.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.WorkContract;
import com.dg.entiy.BaoWorkModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PayWayModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PayWayPresenter implements WorkContract.WorkView {
    private WorkContract.WorkPresenter view;

    public PayWayPresenter(WorkContract.WorkPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void showDialog(String teamId, String userId) {
        view.showLoading();

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("userId",userId);

        HttpUtils.getAuthorized("api/payWay/getPayWayList/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                PayWayModel moneyDetailsModel = gson.fromJson(object.toString(),PayWayModel.class);
                view.onPayWayLoaded(moneyDetailsModel);

            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showWorkStatus(String teamId, String userId,boolean isLoading) {

        // When isLoading is false the request runs without showing the indicator, but hideLoading
        // is still called in both callbacks.
        if (isLoading){
            view.showLoading();
        }
        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("userId",userId);

        HttpUtils.getAuthorized("api/payWay/getBagProjectList/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                // The bag project list is parsed into BaoWorkModel here, while
                // TeamSiteUserPresenter parses the same endpoint into SelectContractModel.
                BaoWorkModel moneyDetailsModel = gson.fromJson(object.toString(),BaoWorkModel.class);
                view.onWorkLoaded(moneyDetailsModel);

            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void submitWorkWithFlag(String teamId, String userId, String payWay, String salary, String status, String id, boolean isloading) {
        if (isloading){
            view.showLoading();
        }

        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",teamId);
        parms.put("userId",userId);
        parms.put("payWay",payWay);
        parms.put("salary",salary);
        parms.put("status",status);
        // Unlike the monthly record save, id is always put with no emptiness check, so a null id
        // is stored under its key.
        parms.put("id",id);
        Log.e("parmes",parms.toString());
        HttpUtils.postFormAuthorized("api/payWay/addPayWay/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();

                BaseModel baseModel = gson.fromJson(object.toString(),BaseModel.class);
                view.onBaseLoaded(baseModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void submitWork(String userId, String id, String teamId,String projectName,String unit,String number,String cellPrice, String uuid, String code) {

        // Form keys follow argument position, in this order: teamId, userId, bagName, bagSalary,
        // proId, proName, unitName, status, id. For example, a value of "1" passed in the eighth
        // position (uuid) is sent as status=1.
        Map<String,String> parms = new HashMap<>();
        parms.put("teamId",userId);
        parms.put("userId",id);
        parms.put("bagName",teamId);
        parms.put("bagSalary",projectName);
        parms.put("proId",unit);
        parms.put("proName",number);
        parms.put("unitName",cellPrice);
        parms.put("status",uuid);
        parms.put("id",code);
        Log.e("parmes",parms.toString());
        HttpUtils.postFormAuthorized("api/payWay/addBagProject/v1", parms,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                BaseModel baseModel = gson.fromJson(object.toString(),BaseModel.class);
                // Success is reported through onBaseSaved rather than onBaseLoaded, and neither
                // callback touches the loading indicator.
                view.onBaseSaved(baseModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.onError(Error);
            }
        });
    }

}
