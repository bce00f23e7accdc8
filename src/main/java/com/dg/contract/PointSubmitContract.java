/*
 * Shows point status or a name, address and card dialog, and submits a whole PointSubmitModel, on
 * the view; the presenter is typed on it through ValueCallback2 and also receives a PintListModel.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PintListModel;
import com.dg.entiy.PointSubmitModel;

public interface PointSubmitContract {

    public interface PointSubmitView extends BaseMarker {
        void showPointStatus(String address, String month, String month2, boolean isHas);
        void showPointDialog(String name, String address, String cardNo);
        void submitPoint(PointSubmitModel model);
    }

    public interface PointSubmitPresenter extends ValueCallback2<PointSubmitView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onPointListLoaded(PintListModel response);
        void onBaseLoaded(BaseModel response);
        /**
         * Takes the same BaseModel type as onBaseLoaded, so only the method chosen separates a
         * save result from a load result.
         */
        void onBaseSaved(BaseModel model);
    }
}
