/*
 * Offers a short and a full detail call on the view, with a presenter typed on it through
 * ValueCallback2 receiving MonthDetailModel, BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.MonthDetailModel;

public interface MonthDetailContract {


    public interface MonthDetailView extends BaseMarker {
        void showMonthDetail(String uId, String value, String time);
        /**
         * Seven same-typed strings, so a swapped pair still compiles and only the declared order
         * keeps them apart.
         */
        void showMonthDetailFull(String pjId, String pjUser, String pjTeam, String pjFrom, String userId, String workDate, String takeTime);
    }

    public interface MonthDetailPresenter extends ValueCallback2<MonthDetailView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onMonthDetailLoaded(MonthDetailModel response);
        void onBaseLoaded(BaseModel response);
    }
}
