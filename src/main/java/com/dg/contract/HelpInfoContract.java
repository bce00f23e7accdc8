/*
 * Mirrors AddAppUserContract member for member, with the view receiving an AddAppUserModel and the
 * presenter a HelpInfoSureModel, but as distinct types tied through ValueCallback2.
 */
package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;

public interface HelpInfoContract {

    public interface HelpInfoView extends BaseMarker {
        void showAddAppUser(AddAppUserModel response);
    }

    public interface HelpInfoPresenter extends ValueCallback2<HelpInfoView> {
        void showLoading();
        void hideLoading();
        void onError(String message);
        void onHelpInfoLoaded(HelpInfoSureModel response);
    }
}
