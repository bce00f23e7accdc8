/*
 * Pairs a fence view with a presenter typed on it through ValueCallback2 that receives
 * GenFenceModel, TimePersionModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.GenFenceModel;
import com.dg.entiy.TimePersionModel;

public interface FenceContract {
    public interface FenceView extends  BaseMarker {
        /**
         * The strings run token, name, id, unlike FenceCheckContract's showFenceStatus, which
         * begins with the user id.
         */
        void showFenceStatus(String token, String name, String id, boolean status);
        void showMessage(String message);
    }

    public interface FencePresenter extends ValueCallback2<FenceView> {
        void showLoading();
        void onFenceLoaded(GenFenceModel response);
        void onError(String message);
        void onTimePersonLoaded(TimePersionModel response);
        void hideLoading();
    }
}
