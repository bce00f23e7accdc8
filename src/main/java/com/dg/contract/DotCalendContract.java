/*
 * Splits calendar display into a month call taking token, month and user id and a detail call
 * taking company, date and time, with a presenter typed on the view through ValueCallback2
 * receiving DotCalendModel, PlayClockListModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.DotCalendModel;
import com.dg.entiy.PlayClockListModel;

public interface DotCalendContract {


    public interface DotCalendView extends BaseMarker {
        void showDotCalendar(String token, String month, String userId);
        void showDotCalendarDetail(String company, String clockDate, String clockTime);
    }

    public interface DotCalendPresenter extends ValueCallback2<DotCalendView> {
        void showLoading();
        void hideLoading();
        void onDotCalendLoaded(DotCalendModel response);
        void onPlayClockListLoaded(PlayClockListModel response);
        void onError(String message);
    }
}
