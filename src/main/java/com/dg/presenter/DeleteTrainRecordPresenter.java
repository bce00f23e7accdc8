/*
 * Deletes one training record by id through the authorized trainRecord/delete form post, using the
 * Verify contract. requestVerify takes the record id. After loading is hidden, the parsed
 * BaseModel or the error message goes back to the view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.Verify;
import com.dg.entiy.BaseModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DeleteTrainRecordPresenter implements Verify.VerifyPresenter {
    private Verify.VerifyView view;

    public DeleteTrainRecordPresenter(Verify.VerifyView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void requestVerify(String trainId) {
        view.showLoading();
        Map<String,String> map  = new HashMap<>();
        map.put("id", trainId);
        HttpUtils.postFormAuthorized("api/trainRecord/delete", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The success body is parsed again from the response object rather than taken from
                // the baseModel argument.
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
}
