/*
 * Binds a team to a site in two steps. First showDialog fetches the binding info for a site and
 * labor company through an authorized GET and hands the parsed AboutModel to the view. Then
 * showConfirmDialog posts the team, site and labor company ids as an authorized form to the
 * team-bind-site endpoint. Both steps show the loading indicator, hide it in either callback and
 * send errors to onError.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.AboutContract;
import com.dg.entiy.AboutModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SiteBindPresenter implements AboutContract.AboutView {
    private AboutContract.AboutPresenter view;

    public SiteBindPresenter(AboutContract.AboutPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }
    @Override
    public void showDialog(String siteId, String laborCompanyId) {
        view.showLoading();
        Map<String,String> parems = new HashMap<>();
        parems.put("siteId",siteId);
        parems.put("laborCompanyId",laborCompanyId);

        HttpUtils.getAuthorized("api/siteUser/open/teamBindInfoVo/v1", parems,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                AboutModel aboutModel = gson.fromJson(object.toString(),AboutModel.class);
                view.onAboutLoaded(aboutModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }

    @Override
    public void showConfirmDialog(String teamId,String siteId, String laborCompanyId) {
        view.showLoading();

        Map<String,String> params = new HashMap<>();
        params.put("teamId",teamId);
        params.put("siteId",siteId);
        params.put("laborCompanyId",laborCompanyId);

        HttpUtils.postFormAuthorized("api/siteUser/open/teamBindSite/v1", params,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                // The confirm step passes on the BaseModel supplied by the callback instead of
                // parsing the object payload as the other presenters do.
                view.onBaseLoaded(base);
            }

            @Override
            public void handleFailure(String Error) {
                view.hideLoading();
                view.onError(Error);
            }
        });
    }


}
