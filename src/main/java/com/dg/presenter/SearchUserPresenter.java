/*
 * Searches a team's users by keyword through the authorized searchUser endpoint. The parsed
 * SiteUserAddModel or the error message goes to the SiteUserAdd view. addSiteUser only runs this
 * search and posts nothing.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SiteUserAdd;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SiteUserAddModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SearchUserPresenter implements SiteUserAdd.SiteUserAddPresenter {
    private SiteUserAdd.SiteUserAddView view;
    public SearchUserPresenter(SiteUserAdd.SiteUserAddView view) {
        this.view = view;
        view.onResult(this);

    }

    @Override
    public void addSiteUser(String teamId, String key,boolean loadstart) {
        // A loadstart of false skips showLoading, yet hideLoading still runs in both callbacks.
        if(loadstart) {
            view.showLoading();
        }
        Map<String,String> map = new HashMap<>();
        map.put("teamId", teamId);
        // No emptiness check is done, so the key is sent as given.
        map.put("keyWord", key);
        HttpUtils.getAuthorized("api/teamUser/searchUser/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                SiteUserAddModel siteUserModel = gson.fromJson(object.toString(), SiteUserAddModel.class);
                view.showSiteUserAdded(siteUserModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }
}
