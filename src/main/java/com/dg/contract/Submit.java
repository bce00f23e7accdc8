/*
 * The presenter submits six Strings in a fixed order, so a reordering still compiles. The view
 * receives a BaseModel result, an error string, and show/hide loading calls.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface Submit {
    interface SubmitView extends ValueCallback2<SubmitPresenter>{
        void showResult(BaseModel pi);
        void showError(String pi);
        void showLoading();
        void hideLoading();
    }

    interface SubmitPresenter extends BaseMarker{
        void submitForm(String dateSelect,String realName,String position,String weight,String email,String direction);
    }
}
