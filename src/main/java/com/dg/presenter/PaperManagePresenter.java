/*
 * Loads a team's paper management list for a keyword. The parsed DocumentModel or the error text
 * goes to the view that received this object in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.DocumentContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.DocumentModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PaperManagePresenter implements DocumentContract.DocumentView {

    private DocumentContract.DocumentPresenter view;

    public PaperManagePresenter(DocumentContract.DocumentPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showDocument(String teamId, String keyWord, boolean isRefresh) {
        // With isRefresh false the indicator is not shown, but both callbacks still call
        // hideLoading.
        if (isRefresh)
            view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("keyWord", keyWord);

        HttpUtils.getAuthorized("api/userPaper/getPaperManageList/v1", params, new ModelCallback() {

            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                // The result string is parsed into DocumentModel for onDocumentLoaded.
                DocumentModel model = gson.fromJson(result.toString(), DocumentModel.class);
                view.onDocumentLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.onError(message);

            }
        });
    }

}
