/*
 * Offers three view dialogs, two taking a title and content and one taking an image and a hint,
 * alongside a presenter interface typed on that view through ValueCallback2 that receives
 * SelectContractModel or TeamPersoInfoModel results or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.SelectContractModel;
import com.dg.entiy.TeamPersoInfoModel;

public interface ContractSelectContract {


    public interface ContractSelectView extends BaseMarker {
        void showDialogDetail(String title, String content);
        void showDialog(String title, String content);
        void showDialogExtra(String image, String hint);
    }

    public interface ContractSelectPresenter extends ValueCallback2<ContractSelectView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onSelectLoaded(SelectContractModel response);
        void onTeamInfoLoaded(TeamPersoInfoModel response);
    }
}
