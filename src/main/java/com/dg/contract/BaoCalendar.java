/*
 * The presenter takes a tree_id and a date as Strings. The view receives a BaoCalendarModel, an
 * error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaoCalendarModel;

public interface BaoCalendar {
    interface BaoCalendarView extends ValueCallback2<BaoCalendarPresenter>{
        void showBaoCalendar(BaoCalendarModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface BaoCalendarPresenter extends BaseMarker{
        void loadBaoCalendar(String tree_id,String date);
    }
}
