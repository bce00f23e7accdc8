/*
 * Pairs a confirm dialog and a plain dialog on the view with a presenter, typed on it through
 * ValueCallback2, that receives a PlayClockCalendarModel, a PlayClockListModel2 or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.PlayClockCalendarModel;
import com.dg.entiy.PlayClockListModel2;

public interface PlayClockContract {

    public interface PlayClockView extends BaseMarker {
        /**
         * Puts the title last, after text and time, while showDialog takes the title first.
         */
        void showConfirmDialog(String text, String time, String title);
        void showDialog(String title, String message);
    }

    public interface PlayClockPresenter extends ValueCallback2<PlayClockView> {
        void showLoading();
        void hideLoading();
        void onCalendarLoaded(PlayClockCalendarModel response);
        void onListLoaded(PlayClockListModel2 response);
        void onError(String message);
    }
}
