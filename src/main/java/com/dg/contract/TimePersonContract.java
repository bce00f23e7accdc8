/*
 * The view takes status, id, token and an isDialog flag, and its presenter, typed on it through
 * ValueCallback2, receives a TimePersionModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.TimePersionModel;

public interface TimePersonContract {
    public interface TimePersonView extends BaseMarker{
        void showTimePerson(String status, String id, String token, boolean isDialog);
    }

    public interface TimePersonPresenter extends ValueCallback2<TimePersonView> {
        void showLoading();
        void hideLoading();
        void onTimePersonLoaded(TimePersionModel response);
        void onError(String message);
    }

}
