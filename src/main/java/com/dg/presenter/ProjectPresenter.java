/*
 * Handles project lookups and bag-project creation for a team. searchProjects and
 * searchProjectsByStatus are authorized GETs that return ProjectModel and SearchBagProjectModel.
 * searchProjectsAdvanced is an authorized form post to addBagProject whose BaseModel result goes
 * to showResult. The first two methods wrap their request in showLoading/hideLoading, while
 * searchProjectsByStatus leaves the loading state alone.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.ProjectSearch;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ProjectModel;
import com.dg.entiy.SearchBagProjectModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProjectPresenter implements ProjectSearch.ProjectSearchPresenter {
    private ProjectSearch.ProjectSearchView view;

    public ProjectPresenter(ProjectSearch.ProjectSearchView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void searchProjects(String teamId, String key) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        // The key argument is sent as userId.
        map.put("userId", key);
        Log.e("parmes", map.toString());
        HttpUtils.getAuthorized("api/product/open/getProject/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                ProjectModel projectModel = gson.fromJson(object.toString(), ProjectModel.class);
                view.showProject(projectModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }


        });
    }

    @Override
    public void searchProjectsAdvanced(String teamId, String userId, String baoguan, String salary, String proId, String proName, String unit,String status) {
        view.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("teamId",teamId);
        map.put("userId", userId);
        map.put("bagName",baoguan);
        map.put("bagSalary", salary);
        map.put("proId", proId);
        map.put("proName", proName);
        map.put("unitName", unit);
        map.put("status", status);
        Log.e("parmes", map.toString());
        HttpUtils.postFormAuthorized("api/payWay/addBagProject/v1", map, new ModelCallback() {
           @Override
           public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
               view.hideLoading();
               // The raw response is parsed again into a BaseModel rather than taken from the
               // baseModel argument.
               BaseModel baseModel1 = gson.fromJson(object.toString(), BaseModel.class);
               view.showResult(baseModel1);
           }

           @Override
           public void handleFailure(String message) {
               view.hideLoading();
               view.showError(message);
           }


       });
    }

    @Override
    public void searchProjectsByStatus(String teamId, String userId, String key) {
        // There is no showLoading here and no hideLoading in the callbacks, so this search never
        // changes the loading state.
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userId", userId);
        // Here key is the search keyword, unlike searchProjects, where key is sent as userId.
        map.put("keyWord", key);
        Log.e("parmes", map.toString());
        HttpUtils.getAuthorized("api/bagProject/searchBagProject/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                SearchBagProjectModel bagProjectSearchModel = gson.fromJson(object.toString(), SearchBagProjectModel.class);
                view.showSearchResult(bagProjectSearchModel);
            }

            @Override
            public void handleFailure(String message) {
                view.showError(message);
            }


        });
    }
}
