/*
 * Lists a team's point records, submits a new record, and edits an existing one, each through one
 * HTTP call. Listing and editing send string maps. Submitting instead serialises a whole
 * PointSubmitModel to JSON. Every callback hides the loading indicator and passes a parsed model
 * or the error text to the object given to the constructor, which receives this instance through
 * onResult.
 */
package com.dg.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.dg.base.ModelCallback;
import com.dg.contract.PointSubmitContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PintListModel;
import com.dg.entiy.PointSubmitModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PointRecordPresenter implements PointSubmitContract.PointSubmitView {

    private PointSubmitContract.PointSubmitPresenter view;

    public PointRecordPresenter(PointSubmitContract.PointSubmitPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showPointStatus(String teamId, String queryDate, String keyWord, boolean isRefresh) {
        // The indicator is shown only when isRefresh is true. A call with isRefresh false shows no
        // spinner, but both callbacks still call hideLoading when it ends.
        if (isRefresh) view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("teamId", teamId);
        parmes.put("queryDate", queryDate);
        parmes.put("keyWord", keyWord);
        HttpUtils.getAuthorized("api/pointRecord/getPointRecordList/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                PintListModel result = gson.fromJson(request.toString(), PintListModel.class);
                view.onPointListLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }

    @Override
    public void submitPoint(PointSubmitModel pointSubmitModel) {
        view.showLoading();
        // The model is serialised with the shared Gson from GsonUtils. The reply, by contrast, is
        // parsed with the Gson the callback supplies.
        String json = GsonUtils.getGson().toJson(pointSubmitModel);
        // The JSON string goes through postJson rather than the map-based helpers the other calls
        // use.
        HttpUtils.postJson("api/pointRecord/addPointRecord/v1", json, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);
                view.onBaseLoaded(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });

    }

    /**
     * Edits a record by id. The spinner shown here is hidden in both callbacks, before onBaseSaved
     * or onError.
     */
    @Override
    public void showPointDialog(String id, String confirmDay, String remark) {
        view.showLoading();
        Map<String, String> parmes = new HashMap<>();
        parmes.put("id", id);
        parmes.put("confirmDay", confirmDay);
        parmes.put("remark", remark);
        HttpUtils.postFormAuthorized("api/pointRecord/editPointRecord/v1", parmes, new ModelCallback() {
            @Override
            public void handleSuccess(Object request, Gson gson, BaseModel baseModel) {
                // Here the reply is parsed before hideLoading, the reverse of the order used in
                // the other success callbacks.
                BaseModel result = gson.fromJson(request.toString(), BaseModel.class);

                view.hideLoading();
                view.onBaseSaved(result);
            }

            @Override
            public void handleFailure(String error) {
                view.hideLoading();
                view.onError(error);
            }
        });
    }
}
