/*
 * Sits between the face screen and the add-user request by implementing both presenter contracts.
 * The constructor creates an AddAppUserPresenter with this object and hands itself to the view.
 * addUser forwards the model to the request view, and the loading, error and result callbacks are
 * passed on to the face view.
 */
package com.dg.presenter;

import com.dg.base.BaseActivity;
import com.dg.contract.AddAppUserContract;
import com.dg.contract.AddFaceContract;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.HelpInfoSureModel;

/**
 * Creates the user for the face screens through AddAppUserPresenter's request (ID card photos
 * plus the face photo), and reports back in the face screens' terms.
 */
public class RegisterPresenterImpl implements AddFaceContract.AddFacePresenter, AddAppUserContract.AddAppUserPresenter {

    private final AddFaceContract.AddFaceView view;
    /**
     * Null until onResult runs; addUser calls a method on it, so onResult must come first.
     */
    private AddAppUserContract.AddAppUserView request;

    public RegisterPresenterImpl(AddFaceContract.AddFaceView view) {
        this.view = view;
        new AddAppUserPresenter(this);
        view.onResult(this);
    }

    @Override
    public void onResult(AddAppUserContract.AddAppUserView value) {
        request = value;
    }

    @Override
    public void addUser(AddAppUserModel user) {
        request.showAddAppUser(user);
    }

    /**
     * Casts the view, so the AddFaceView given to the constructor must also be a BaseActivity.
     */
    @Override
    public void showLoading() {
        ((BaseActivity) view).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) view).hideLoading();
    }

    @Override
    public void onError(String message) {
        view.showMessage(message);
    }

    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel response) {
        view.showRegisterSuccess(response);
    }
}
