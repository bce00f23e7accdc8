/*
 * A single-message view is paired with a presenter, typed on it through ValueCallback2, that has
 * refresh, reset and MonthLookDetailModel and error callbacks.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.MonthLookDetailModel;

public interface MonthLookDetailContract {

    public interface MonthLookDetailView extends BaseMarker {
        void showMessage(String s);
    }

    public interface MonthLookDetailPresenter extends ValueCallback2<MonthLookDetailView> {
        void refresh();
        void reset();
        void onError(String message);
        void onMonthLookLoaded(MonthLookDetailModel response);
    }
}
