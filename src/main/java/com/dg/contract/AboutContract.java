/*
 * Pairs a view interface of dialog methods, which take status, title and message strings, with a
 * presenter interface typed through ValueCallback2 on that view, whose callbacks take an
 * AboutModel, a BaseModel or an error string.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AboutModel;
import com.dg.entiy.BaseModel;

public interface AboutContract {

    public interface AboutView extends BaseMarker {
        void showDialog(String status, String message);
        void showConfirmDialog(String title, String message, String confirmText);
    }

    public interface AboutPresenter extends ValueCallback2<AboutView> {
        void showLoading();
        void hideLoading();
        void onAboutLoaded(AboutModel response);
        void onError(String message);
        void onBaseLoaded(BaseModel response);
    }
}
