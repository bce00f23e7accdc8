/*
 * Loads the project training record list with one HttpUtils.getAuthorized call. The parsed
 * ProjectTrainModel, or the error text, goes to the object given to the constructor. The loading
 * indicator is shown before the call and hidden in both callbacks before the result is passed on.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.ProjectTrainContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectTrainModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProjectTrainPresenter implements ProjectTrainContract.ProjectTrainView {

    private ProjectTrainContract.ProjectTrainPresenter view;

    public ProjectTrainPresenter(ProjectTrainContract.ProjectTrainPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadTrain() {
        view.showLoading();
        // An empty map is passed where the other no-parameter calls pass null; nothing is ever
        // added to it.
        Map<String, String> parmes = new HashMap<>();
        HttpUtils.getAuthorized("api/trainRecord/list", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                ProjectTrainModel result = gson.fromJson(request.toString(), ProjectTrainModel.class);
                view.onTrainLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
