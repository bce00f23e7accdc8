/*
 * The view takes uId, value, time and an isTile flag, and its presenter, typed on it through
 * ValueCallback2, receives a MonthModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.MonthModel;

public interface MonthContract {

    public interface MonthView extends BaseMarker {
        void showMonth(String uId, String value, String time, boolean isTile);
    }

    public interface MonthPresenter extends ValueCallback2<MonthView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onMonthLoaded(MonthModel response);
    }
}
