/*
 * The view interface receives an AddAppUserModel, and the presenter interface, parameterized on
 * that view through ValueCallback2, has loading toggles, an error string callback and a
 * HelpInfoSureModel callback.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;

public interface AddAppUserContract {

    public interface AddAppUserView extends BaseMarker {
        void showAddAppUser(AddAppUserModel response);
    }

    public interface AddAppUserPresenter extends ValueCallback2<AddAppUserView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onHelpInfoLoaded(HelpInfoSureModel response);
    }
}
