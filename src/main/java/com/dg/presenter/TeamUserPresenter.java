/*
 * Feeds a TimePersionView with a team's member list from two authorized GETs: a keyword filter,
 * and an update list that also sends lastUpdateTime. Loading can be skipped by passing needLoading
 * false, yet both callbacks still hide it. Errors go to showError.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.TimePersion.TimePersionPresenter;
import com.dg.contract.TimePersion.TimePersionView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.CategoryModel;
import com.dg.entiy.TimePersionModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TeamUserPresenter implements TimePersionPresenter {

    private TimePersionView view;

    public TeamUserPresenter(TimePersionView view) {
        this.view = view;

        view.onResult(this);
    }

    /**
     * keyWord is final so the success callback can pass it back with the result, letting the view
     * know which search the list answers.
     */
    @Override
    public void filterTimePersion(String teamId, final String keyWord, boolean needLoading) {
        if (needLoading) {
            view.showLoading();
        }

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // keyWord is sent as given, even when null or empty.
        map.put("keyWord", keyWord);

        HttpUtils.getAuthorized("api/teamUser/getTeamUserList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                CategoryModel model = gson.fromJson(o.toString(), CategoryModel.class);
                view.showCategory(model, keyWord);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void loadTimePersion(String teamId, String lastUpdateTime, String keyWord, boolean needLoading) {
        if (needLoading) {
            view.showLoading();
        }

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyWord);
        // lastUpdateTime is sent as given; a null value is not filtered out here.
        map.put("lastUpdateTime", lastUpdateTime);

        HttpUtils.getAuthorized("api/teamUser/teamUserUpdateList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                TimePersionModel model = gson.fromJson(o.toString(), TimePersionModel.class);
                // This result goes to showTimePersion without the keyword, unlike
                // filterTimePersion.
                view.showTimePersion(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
