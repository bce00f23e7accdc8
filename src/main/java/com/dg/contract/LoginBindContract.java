/*
 * Pairs a view that shows a message or a code-and-message dialog with a presenter, typed on it
 * through ValueCallback2, that receives a BaseModel, a LoginModel or an error string.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;
import com.dg.entiy.LoginModel;

public interface LoginBindContract {

    public interface LoginBindView extends BaseMarker {
        void showMessage(String message);

        void showDialog(String code, String message);
    }

    public interface LoginBindPresenter extends ValueCallback2<LoginBindView> {
        void showLoading();
        void hideLoading();
        void onError(String msg);
        void onBaseLoaded(BaseModel response);
        void onLoginLoaded(LoginModel response);
    }
}
