/*
 * Shows work status, opens dialogs and submits work in two forms on the view, with a presenter
 * typed on it through ValueCallback2 receiving BaoWorkModel, PayWayModel, BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoWorkModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PayWayModel;

public interface WorkContract {
    public interface WorkView extends BaseMarker {
        void showWorkStatus(String userId, String company, boolean isShow);
        void submitWork(String id, String teamId, String pay, String money, String day, String extra, String date, String remark, String pic);
        /**
         * Drops pay, money and pic from submitWork's list and adds isCard, while the remaining
         * strings keep submitWork's relative order.
         */
        void submitWorkWithFlag(String id, String teamId, String day, String extra, String date, String remark, boolean isCard);
        void showDialog(String title, String content);
    }

    public interface WorkPresenter  extends ValueCallback2<WorkView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onWorkLoaded(BaoWorkModel response);
        void onBaseLoaded(BaseModel response);
        void onPayWayLoaded(PayWayModel response);
        /**
         * Takes the same BaseModel type as onBaseLoaded, so only the method called separates a
         * saved result from a loaded one.
         */
        void onBaseSaved(BaseModel payWay);
    }
}
