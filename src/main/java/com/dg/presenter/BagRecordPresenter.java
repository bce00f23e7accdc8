/*
 * Lets a BaoView list bag records for a team and month, add a new record and edit an existing one.
 * Listing is an authorized GET; adding and editing are form POSTs. Each request hides the loading
 * indicator in both callbacks. Replies go to separate view methods: showBao for the list,
 * showResult after adding, showSubmitResult after editing.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.Bao.BaoPresenter;
import com.dg.contract.Bao.BaoView;
import com.dg.entiy.BaoModel;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BagRecordPresenter implements BaoPresenter {

    private BaoView view;

    public BagRecordPresenter(BaoView view) {
        this.view = view;

        view.onResult(this);
    }

    @Override
    public void filterBao(String teamId, String queryDate, String keyWord, boolean needLoading) {
        // With needLoading false the indicator is not shown, but both callbacks still call
        // hideLoading, so a hide can arrive without a matching show.
        if (needLoading) {
            view.showLoading();
        }

        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("queryDate", queryDate);
        // keyWord and queryDate are put in as given; a null or empty value is not filtered out
        // here.
        map.put("keyWord", keyWord);

        HttpUtils.getAuthorized("api/bagRecord/getBagRecordList/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaoModel model = gson.fromJson(o.toString(), BaoModel.class);
                view.showBao(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void updateBao(String userId, String teamId, String bagProId, String workAmount, String queryDate, String remark) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("teamId", teamId);
        map.put("bagProId", bagProId);
        map.put("workAmount", workAmount);
        map.put("queryDate", queryDate);
        // remark is always included here, even when empty, unlike the optional remark in
        // BorrowPresenter and ComplainPresenter.
        map.put("remark", remark);

        Log.e("parmes", map.toString());

        HttpUtils.postFormAuthorized("api/bagRecord/addBagRecord/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                view.showResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    @Override
    public void submitBao(String bagRecordId, String bagProId, String workAmount, String remark) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        // The record is addressed by bagRecordId; user, team and date are not sent when editing.
        map.put("bagRecordId", bagRecordId);
        map.put("bagProId", bagProId);
        map.put("workAmount", workAmount);
        map.put("remark", remark);

        Log.e("parmes", map.toString());

        HttpUtils.postFormAuthorized("api/bagRecord/editBagRecord/v1", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                BaseModel model = gson.fromJson(o.toString(), BaseModel.class);
                // Editing reports through showSubmitResult, so the view can tell an edit from an
                // add, which reports through showResult.
                view.showSubmitResult(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
