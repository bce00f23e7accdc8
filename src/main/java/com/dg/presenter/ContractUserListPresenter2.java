/*
 * Loads the contract-user list for a team from the v2 contractUserList endpoint, filtered by
 * keyword. The parsed ContractUserListV2Model or the error message goes to the ContractUserList
 * view.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.ContractUserList;
import com.dg.entiy.BaseModel;
import com.dg.entiy.ContractUserListV2Model;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ContractUserListPresenter2 implements ContractUserList.ContractUserListPresenter {
    private ContractUserList.ContractUserListView view;

    public ContractUserListPresenter2(ContractUserList.ContractUserListView view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void loadContractUsers(String teamId, String keyword, String pageIndex, boolean isShowLoading) {
        // Callers pass false for quiet refreshes. hideLoading still runs in both callbacks, so the
        // view must accept a hide without a matching show.
        if (isShowLoading) {
            view.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("keyWord", keyword);
        // The pageIndex argument is sent under the key type.
        map.put("type", pageIndex);
        HttpUtils.getAuthorized("api/contract/contractUserList/v2", map, new ModelCallback() {
            @Override
            public void handleSuccess(Object object, Gson gson, BaseModel baseModel) {
                view.hideLoading();
                ContractUserListV2Model userListModel = gson.fromJson(object.toString(), ContractUserListV2Model.class);
                view.showContractUsers(userListModel);
            }

            @Override
            public void handleFailure(String message) {
                view.hideLoading();
                view.showError(message);
            }
        });
    }
}
