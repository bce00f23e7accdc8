/*
 * Serves a PersonSignerView with two authorized GETs keyed by a contract number. One asks for the
 * contract to be signed again and returns the callback's baseModel as is; the other fetches a
 * signer model. Loading is shown before each call and hidden in both callbacks.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.PersonSigner.PersonSignerPresenter;
import com.dg.contract.PersonSigner.PersonSignerView;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersoinSigerModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ReSignContractPresenter implements PersonSignerPresenter {

    private PersonSignerView view;

    public ReSignContractPresenter(PersonSignerView view) {
        this.view = view;

        // Hands this presenter to the view so it can call either request.
        view.onResult(this);
    }

    @Override
    public void requestSigner(String contractNo) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("contractNo", contractNo);

        HttpUtils.getAuthorized("api/contract/reSignContract/v2", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // No payload is parsed here; the view receives the baseModel supplied to the
                // callback.
                view.showResult(baseModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }

    /**
     * accountId and name are not sent to the server. They are final so the callback can capture
     * them and hand them back to the view along with the fetched model.
     */
    @Override
    public void saveSigner(String contractNo, final String accountId, final String name) {
        view.showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("contractNo", contractNo);

        HttpUtils.getAuthorized("api/contract/open/personSignerId", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object o, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                PersoinSigerModel model = gson.fromJson(o.toString(), PersoinSigerModel.class);
                view.showSigner(model, accountId, name);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.showError(message);
            }
        });
    }
}
