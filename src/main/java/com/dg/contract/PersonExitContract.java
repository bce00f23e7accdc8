/*
 * The view shows exit status and single in-work or out-work items, typed as PersionExitModel's
 * nested beans, and its presenter is typed on that view through ValueCallback2.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PersionExitModel;

public interface PersonExitContract {

    public interface PersonExitView extends BaseMarker{
        void showExitStatus(String id, String teamId, boolean isHas);
        void showInWorkItem(PersionExitModel.DataBean.InWorkListBean bean);
        void showOutWorkItem(PersionExitModel.DataBean.OutWorkListBean bean);
    }

    public interface PersonExitPresenter extends ValueCallback2<PersonExitView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onExitLoaded(PersionExitModel response);
        void onBaseLoaded(BaseModel response);
        /**
         * Shares its whole parameter list with onBaseSubmitted, so only the method name separates
         * a save outcome from a submit outcome.
         */
        void onBaseSaved(BaseModel projectCard, String token, String operation, String name, String id);
        void onBaseSubmitted(BaseModel projectCard, String token, String operation, String name, String id);

    }
}
