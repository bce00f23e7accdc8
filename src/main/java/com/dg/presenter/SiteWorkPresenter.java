/*
 * Posts a site work update for a team member as an authorized form, and reports the parsed
 * BaseModel or the error text to the view. The loading indicator stays shown until either callback
 * runs.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SimpleActionContract;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SiteWorkPresenter  implements SimpleActionContract.SimpleActionView {
    private SimpleActionContract.SimpleActionPresenter view;

    public SiteWorkPresenter(SimpleActionContract.SimpleActionPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }
    @Override
    public void showDialog(String userId, String teamId) {
        view.showLoading();
        Map<String,String> parms = new HashMap<>();
        // Keys follow argument position: the first argument is sent as teamId and the second as
        // userId.
        parms.put("teamId",userId);
        parms.put("userId",teamId);
        HttpUtils.postFormAuthorized("api/siteUser/updateSiteWork/v1", parms,new ModelCallback() {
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

}
