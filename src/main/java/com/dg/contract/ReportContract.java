/*
 * The view takes token, month and user id, and its presenter, typed on it through ValueCallback2,
 * receives a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface ReportContract {

    public interface ReportView extends BaseMarker {
        void showReport(String token, String month, String userId);
    }

    public interface ReportPresenter extends ValueCallback2<ReportView> {
        void showLoading();
        void hideLoading();
        void onBaseLoaded(BaseModel response);
        void onError(String message);
    }
}
