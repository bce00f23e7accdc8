/*
 * The view takes only an isSign flag, and its presenter, typed on it through ValueCallback2,
 * receives a PersionModel or an error.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.PersionModel;

public interface PersonContract {

    public interface PersonView extends BaseMarker {
        void showPersonStatus(boolean isSign);
    }

    public interface PersonPresenter extends ValueCallback2<PersonView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onPersionLoaded(PersionModel response);
    }
}
