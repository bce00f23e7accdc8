/*
 * The view takes a path, content and a title, and its presenter, typed on it through
 * ValueCallback2, receives a PointCalendarModel or an error string.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.PointCalendarModel;

public interface PointCalendarContract {

    public interface PointCalendarView extends BaseMarker {
        void showPointDetail(String path, String content, String title);
    }

    public interface PointCalendarPresenter extends ValueCallback2<PointCalendarView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onPointCalendarLoaded(PointCalendarModel response);
    }
}
