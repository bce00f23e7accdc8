/*
 * Loads the selectable work sites for a user type from getSiteWork. The parsed SiteSelectModel or
 * the error message goes to the SiteSelect view. No loading indicator is shown, and both callbacks
 * call hideEmpty before delivering the result.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.SiteSelect;
import com.dg.entiy.BaseModel;
import com.dg.entiy.SiteSelectModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SiteWorkPresenter2 implements SiteSelect.SiteSelectPresenter {
    private SiteSelect.SiteSelectView view;

    public SiteWorkPresenter2(SiteSelect.SiteSelectView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadSites(int userType) {
        Map<String, String> params = new HashMap<>();
        // userType becomes its decimal string, e.g. 2 becomes "2", because the request map holds
        // only strings.
        params.put("userType", String.valueOf(userType));
        HttpUtils.getAuthorized("api/adminUser/getSiteWork/v1", params, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideEmpty();
                // 解析模型
                SiteSelectModel siteSelectModel = gson.fromJson(object.toString(), SiteSelectModel.class);
                view.showSites(siteSelectModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideEmpty();
                view.showError(message);
            }


        });
    }
}
