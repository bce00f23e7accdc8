/*
 * Repeats FenceCheckContract's members with identical signatures, then adds a detail method to the
 * view and a saved callback to the presenter; the interfaces are unrelated types, so an
 * implementation of one cannot stand in for the other.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;

public interface FenceTimeContract {
    public interface FenceTimeView extends BaseMarker {
        void showFenceStatus(String userId, String userName, String token, boolean isChecked);
        void showMessage(String message);
        void showFenceDetail(String startDate, String endDate, String personId, boolean isCheck);
    }

    public interface FenceTimePresenter extends ValueCallback2<FenceTimeView> {
        void showLoading();
        void hideLoading();
        void onFenceLoaded(GenFenceModel response);
        void onError(String message);
        void onTimePersonLoaded(TimePersionModel response);
        void onTimePersonSaved(TimePersionModel saveTimePerson);

    }
}
