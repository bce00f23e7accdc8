/*
 * The view takes a type and a file passed as a String, not a File, and its presenter, typed on it
 * through ValueCallback2, receives an IdbackModel, an SfzModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.IdbackModel;
import com.dg.entiy.SfzModel;

public interface IdCardContract {
    public interface  IdCardView extends BaseMarker {
            void showIdCard(String type, String file);
    }

    public interface IdCardPresenter extends ValueCallback2<IdCardView> {
        void showLoading();
        void hideLoading();
        void onError(String msg);
        void onIdbackLoaded(IdbackModel response);
        void onSfzLoaded(SfzModel response);
    }
}
