/*
 * Fetches the point details for one salary record and passes them to the object given to the
 * constructor. The request is framed by refresh before it is sent and by reset in both callbacks.
 * That pair plays the part showLoading and hideLoading play in the other presenters.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.PointDetailContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PointDetailModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PointDetailPresenter implements PointDetailContract.PointDetailView {

    private PointDetailContract.PointDetailPresenter view;

    public PointDetailPresenter(PointDetailContract.PointDetailPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showMessage(String salaryId) {
        view.refresh();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("salaryId", salaryId);
        HttpUtils.getAuthorized("api/wageStatistics/getWagePointDetails/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.reset();
                // Parsing happens after reset has run, so a parse error still leaves the view
                // reset.
                PointDetailModel result = gson.fromJson(request.toString(), PointDetailModel.class);
                view.onPointDetailLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.reset();
                view.onError(error);
            }
        });
    }
}
