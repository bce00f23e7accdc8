package com.dg.contract;

import com.dg.base.BaseMarker;
import com.dg.base.ValueCallback2;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;

/**
 * Registration with a face photo: the face screens (AddFaceView) and RegisterPresenterImpl
 * (AddFacePresenter), which creates the user.
 */
public interface AddFaceContract {

    interface AddFaceView extends ValueCallback2<AddFacePresenter> {
        void showMessage(String message);
        void showRegisterSuccess(HelpInfoSureModel model);
    }

    interface AddFacePresenter extends BaseMarker {
        void addUser(AddAppUserModel user);
    }
}
