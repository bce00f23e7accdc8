/*
 * A single status-and-message dialog on the view is paired with a presenter, typed on it through
 * ValueCallback2, that receives a BaseModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.BaseModel;

public interface SimpleActionContract {

    public interface SimpleActionView extends BaseMarker {
        void showDialog(String status, String mesage);
    }

    public interface SimpleActionPresenter extends ValueCallback2<SimpleActionView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onBaseLoaded(BaseModel response);
    }
}
