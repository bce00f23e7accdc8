/*
 * A form submission made of eight positional strings sits on the view, while the presenter, typed
 * on it through ValueCallback2, receives a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface FormSubmitContract {


    public interface FormSubmitView extends BaseMarker {
        void submitForm(String token, String url, String title, String time, String fomInfo, String family, String bank, String id);
    }

    public interface FormSubmitPresenter extends ValueCallback2<FormSubmitView> {
        void showLoading();
        void hideLoading();
        void onBaseLoaded(BaseModel response);
        void onError(String msg);
    }
}
