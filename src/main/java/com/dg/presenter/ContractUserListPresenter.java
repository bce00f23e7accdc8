/*
 * Loads a team's contract user list, filtered by keyword and type. The parsed
 * ContractUserListV2Model or the error message goes to the view registered in the constructor.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.ContractUserListContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractUserListPresenter implements ContractUserListContract.ContractUserListView {

    private ContractUserListContract.ContractUserListPresenter view;

    public ContractUserListPresenter(ContractUserListContract.ContractUserListPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showUserList(String id, String planStatus, String keyWord, boolean isShowLoading) {
        // With isShowLoading false no indicator is shown, yet both callbacks still call
        // hideLoading, so the view receives a hide without a matching show.
        if (isShowLoading)
            view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("teamId", id);
        params.put("keyWord", keyWord);
        // planStatus is sent under the key type.
        params.put("type", planStatus);
        HttpUtils.getAuthorized("api/contract/contractUserList/v2", params, new ModelCallback() {

            @Override
            public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                view.hideLoading();

                // The result string is parsed into ContractUserListV2Model before reaching the
                // view.
                ContractUserListV2Model model = gson.fromJson(result.toString(), ContractUserListV2Model.class);
                view.onUserListLoaded(model);

            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();

                view.onError(message);
            }
        });
    }

}
