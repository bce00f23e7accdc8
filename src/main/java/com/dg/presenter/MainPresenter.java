/*
 * Runs two lookups for the main screen, neither of which calls showLoading. downloadVersion
 * fetches the latest app version record, and checkVersion fetches the user's team list, each
 * through an authorized GET with no parameters. The results are parsed with Gson into
 * AppVersionModel and TeamModel and passed to the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.AppVersionContract;
import com.dg.entiy.AppVersionModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.TeamModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.Map;

public class MainPresenter implements AppVersionContract.AppVersionView {
    private AppVersionContract.AppVersionPresenter view;

    public MainPresenter(AppVersionContract.AppVersionPresenter view) {
        this.view = view;
        this.view.onResult(this);   //实例化Presenter之后需要进行绑定
    }

    @Override
    public void downloadVersion() {
        HttpUtils.getAuthorized("api/appVersion/open/latest", (Map<String,String>)null,new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {

                AppVersionModel versionModel = gson.fromJson(object.toString(),AppVersionModel.class);
                view.onVersionLoaded(versionModel);

            }

            // When the version lookup fails, the view receives neither a result nor an error.
            @Override
            public void handleFailure(String Error) {
            }
        });
    }

    @Override
    public void checkVersion() {
        HttpUtils.getAuthorized("api/teamUser/getTeamList/v1", (Map<String,String>)null, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel base) {
                view.hideLoading();
                // The team-list endpoint is parsed into TeamModel and reported through
                // onTeamLoaded.
                TeamModel versionModel = gson.fromJson(object.toString(),TeamModel.class);
                view.onTeamLoaded(versionModel);
            }

            @Override
            public void handleFailure(String Error) {
                view.onError(Error);
            }
        });
    }
}
