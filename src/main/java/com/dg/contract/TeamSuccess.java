/*
 * The presenter takes title and remark Strings. The view receives a TeamSuccessModel, an error
 * string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TeamSuccessModel;

public interface TeamSuccess {
    interface TeamSuccessView extends ValueCallback2<TeamSuccessPresenter>{
        void showTeamSuccess(TeamSuccessModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface TeamSuccessPresenter extends BaseMarker{
        void loadTeamSuccess(String title,String remark);
    }
}
