/*
 * The presenter takes probrand, serial and imei as Strings. The view receives a BaseModel result,
 * an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface Confirm {
    interface ConfirmView extends ValueCallback2<ConfirmPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface ConfirmPresenter extends BaseMarker{
        /**
         * All three parameters are Strings, so their order is not checked by the compiler.
         */
        void confirmRequest(String probrand,String serial,String imei);
    }
}
