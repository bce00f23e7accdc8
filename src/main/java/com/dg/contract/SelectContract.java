/*
 * The presenter takes tree_id and projectId, both Strings and in that order. The view receives a
 * SelectContractModel, an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SelectContractModel;

public interface SelectContract {
    interface SelectContractView extends ValueCallback2<SelectContractPresenter>{
        void showContracts(SelectContractModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface SelectContractPresenter extends BaseMarker{
        void loadContracts(String tree_id, String projectId);
    }
}
