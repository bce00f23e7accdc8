/*
 * The view takes a company and start and end dates as strings, and its presenter, typed on it
 * through ValueCallback2, receives a MonthCalendarDetailModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.MonthCalendarDetailModel;

public interface MonthCalendarDetailContract {

    public interface MonthCalendarDetailView extends BaseMarker {
        void showMonthDetail(String company, String startDate, String endDate);
    }

    public interface MonthCalendarDetailPresenter extends ValueCallback2<MonthCalendarDetailView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onMonthDetailLoaded(MonthCalendarDetailModel response);
    }
}
