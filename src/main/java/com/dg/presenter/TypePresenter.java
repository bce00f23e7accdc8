/*
 * Loads the list of work types and saves a chosen type for a user in a team. loadTypes sends a GET
 * with no parameters and hands a TypeModel to showType. saveType posts a form and hands the parsed
 * BaseModel to showResult. Both methods show the loading indicator first and hide it in each
 * callback, and failures go to showError. The TypeSelectView receives this presenter through
 * onResult in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.TypeSelect;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TypeModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TypePresenter implements TypeSelect.TypeSelectPresenter {

    private TypeSelect.TypeSelectView view;

    public TypePresenter(TypeSelect.TypeSelectView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadTypes() {
        view.showLoading();
        HttpUtils.getAuthorized("api/type/open/getType/v1", null, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                TypeModel result = gson.fromJson(request.toString(), TypeModel.class);
                view.showType(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }

    @Override
    public void saveType(String teamId, String userId, String type) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("userId", userId);
        // The type argument is sent under the key workTypeId. It goes to the same addTeamSiteUser
        // endpoint the bank presenters post to, but without any bank fields.
        parmes.put("workTypeId", type);
        HttpUtils.postFormAuthorized("api/teamUser/addTeamSiteUser/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                view.showResult(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.showError(error);
            }
        });
    }
}
