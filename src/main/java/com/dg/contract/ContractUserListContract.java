/*
 * A view method taking a token, company name, start value and an isShow flag is matched by a
 * presenter interface, typed on that view through ValueCallback2, that receives a
 * ContractUserListV2Model or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.ContractUserListV2Model;

public interface ContractUserListContract {


    public interface ContractUserListView extends BaseMarker {
        void showUserList(String token, String companyName, String startContract, boolean isShow);
    }

    public interface ContractUserListPresenter extends ValueCallback2<ContractUserListView> {
        void showLoading();
        void hideLoading();
        void onUserListLoaded(ContractUserListV2Model response);
        void onError(String message);
    }
}
