/*
 * Loads one borrow record's details by id with an authorized GET and shows them in a
 * BorrowDetailView. The loading indicator is hidden in both callbacks.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.BorrowDetail.BorrowDetailPresenter;
import com.dg.contract.BorrowDetail.BorrowDetailView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.BorrowDetailModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WageBorrowDetailPresenter implements BorrowDetailPresenter {

    private BorrowDetailView view;

    public WageBorrowDetailPresenter(BorrowDetailView view) {
        this.view = view;

        // Gives the view this presenter so it can call loadBorrowDetail.
        view.onResult(this);
    }

    @Override
    public void loadBorrowDetail(String id) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        // The record id is the only query value.
        map.put("id", id);

        HttpUtils.getAuthorized("api/userBorrow/getWageBorrowDetails", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The view receives a BorrowDetailModel parsed from the payload's string form.
                BorrowDetailModel model = gson.fromJson(o.toString(), BorrowDetailModel.class);
                view.showBorrowDetail(model);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
