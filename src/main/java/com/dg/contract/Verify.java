/*
 * The presenter takes a single code String. The view receives a BaseModel result, an error string,
 * and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface Verify {
    interface VerifyView extends ValueCallback2<VerifyPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface VerifyPresenter extends BaseMarker{
        void requestVerify(String code);
    }
}
