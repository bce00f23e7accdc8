/*
 * A single-message view is paired with a presenter, typed on it through ValueCallback2, that takes
 * a message string or a LoginModel on success.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.LoginModel;

public interface LoginContract {


    public interface LoginView extends BaseMarker {
        void showMessage(String message);
    }

    public interface LoginPresenter extends ValueCallback2<LoginView> {
        void showLoading();
        void hideLoading();
        void onMessage(String message);
        void onLoginSuccess(LoginModel response);
    }
}
