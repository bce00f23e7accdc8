/*
 * The view shows fence status, messages and a detail built from start date, end date, team and a
 * flag, and its presenter is typed on that view through ValueCallback2.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;

public interface FenceListContract {
    public interface FenceListView extends BaseMarker {
        void showFenceStatus(String token, String status, String id, boolean isShow);
        void showMessage(String message);
        void showFenceDetail(String startDate, String endDate, String team, boolean isSymbol);
    }

    public interface FenceListPresenter extends ValueCallback2<FenceListView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onFenceLoaded(GenFenceModel response);
        void onTimePersonLoaded(TimePersionModel response);
        /**
         * Takes the same TimePersionModel type as onTimePersonLoaded, so only the method called
         * separates a saved result from a loaded one.
         */
        void onTimePersonSaved(TimePersionModel saveTimePerson);

    }
}
