/*
 * Shows bank name, bank code, month and total as strings, or a title-and-content dialog, on the
 * view; the presenter, typed on it through ValueCallback2, receives a Pjmodel, a BaseModel or an
 * error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.Pjmodel;

public interface PjContract {

    public interface PjView extends BaseMarker {
        void showPjInfo(String bankName, String bankCode, String month, String total);
        void showDialog(String title, String content);
    }

    public interface PjPresenter extends ValueCallback2<PjView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onPjLoaded(Pjmodel response);
        void onBaseLoaded(BaseModel response);
    }
}
