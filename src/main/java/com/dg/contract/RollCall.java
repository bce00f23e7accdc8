/*
 * The presenter marks a roll call by projectId, date and a refresh flag, or submits one from five
 * Strings that include teamList. The view receives a RollCallModel, a BaseModel, errors, a plain
 * message and loading toggles.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.RollCallModel;

public interface RollCall {
    interface RollCallView extends ValueCallback2<RollCallPresenter>{
        void showRollCallList(RollCallModel pi);
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();

        /**
         * Separate from showError even though both take a plain String.
         */
        void showMessage(String message);
    }

    interface RollCallPresenter extends BaseMarker{
        void markRollCall(String projectId,String date,boolean refresh);
        void submitRollCall(String siteId,String type,String operator,String projectId,String teamList);
    }
}
