/*
 * Defines a view interface that shows clock records from plain strings and a presenter interface,
 * parameterized on that view through ValueCallback2, whose callbacks take a DakaDetailModel, a
 * PageClockModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.DakaDetailModel;
import com.dg.entiy.PageClockModel;

public interface ClockDetailContract {

    public interface ClockDetailView extends BaseMarker {
        /**
         * Six positional strings, with the clock date and the clock time passed as separate values
         * rather than as one.
         */
        void showClockDetail(String title, String company, String type, String clockDate, String clockTime, String add);
        void showClock(String address, String date, String hint);
    }

    public interface ClockDetailPresenter extends ValueCallback2<ClockDetailView> {
        void showLoading();
        void hideLoading();
        void onDakaDetailLoaded(DakaDetailModel response);
        void onPageClockLoaded(PageClockModel response);
        void onError(String message);
    }
}
