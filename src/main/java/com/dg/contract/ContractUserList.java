/*
 * The presenter takes tree_id, contractId, name and a boolean refresh. The view receives a
 * ContractUserListV2Model, an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.ContractUserListV2Model;

public interface ContractUserList {
    interface ContractUserListView extends ValueCallback2<ContractUserListPresenter>{
        void showContractUsers(ContractUserListV2Model pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface ContractUserListPresenter extends BaseMarker{
        void loadContractUsers(String tree_id,String contractId,String name,boolean refresh);
    }
}
