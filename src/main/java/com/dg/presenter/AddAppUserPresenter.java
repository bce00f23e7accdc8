/*
 * Registers a new app user by posting identity fields as form parameters, together with ID card
 * photos, to one endpoint. It uses a three-file upload when a handheld photo exists and a two-file
 * upload otherwise. The constructor hands this object to the view through onResult, so the view
 * can call showAddAppUser and receive every reply. Both branches use identical callbacks: loading
 * is hidden first, then the reply is parsed as HelpInfoSureModel or the failure message goes to
 * onError.
 */
package com.dg.presenter;

import com.dg.base.ModelCallback;
import com.dg.contract.AddAppUserContract;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddAppUserPresenter implements AddAppUserContract.AddAppUserView {

    /**
     * Despite its type name, this is the screen side: it receives loading state, parsed results
     * and errors from this object.
     */
    private AddAppUserContract.AddAppUserPresenter view;

    public AddAppUserPresenter(AddAppUserContract.AddAppUserPresenter view) {
        this.view = view;
        // Gives the view a reference back to this object, so requests can be issued through it.
        view.onResult(this);
    }

    @Override
    public void showAddAppUser(final AddAppUserModel userInfo) {
        // Both callbacks below hide the indicator again, on success and on failure alike.
        view.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("userPhone", userInfo.getUserPhone());
        params.put("userName", userInfo.getUserName());
        params.put("userSex", userInfo.getUserSex());
        params.put("userValidCard", userInfo.getUserValidCard());
        params.put("userBirthdayCard", userInfo.getUserBirthdayCard());
        params.put("userSignOrg", userInfo.getUserSignOrg());
        params.put("userIdCard", userInfo.getUserIdCard());
        params.put("nation", userInfo.getNation());
        params.put("addrDetails", userInfo.getAddrDetails());

        // The handheld photo decides the upload shape. When it is present, the front, back and
        // handheld files go up together. When it is null, only front and back are sent, through a
        // differently named helper. The front and back files are not checked here.
        if (userInfo.getIdCardHandheldFile() != null) {
            HttpUtils.postThreeFiles("api/appUser/open/addAppUser/v1",
                    "idCardFrontFile", userInfo.getIdCardFrontFile(),
                    "idCardBackFile", userInfo.getIdCardBackFile(),
                    "idCardHandheldFile", userInfo.getIdCardHandheldFile(),
                    params, new ModelCallback() {
                        @Override
                        public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                            view.hideLoading();
                            // The result is parsed again from its string form into
                            // HelpInfoSureModel; the BaseModel argument is not used.
                            HelpInfoSureModel model=gson.fromJson(result.toString(),HelpInfoSureModel.class);
                            view.onHelpInfoLoaded(model);
                        }

                        @Override
                        public void handleFailure(String message) {
                            view.hideLoading();
                            view.onError(message);
                        }
                    });
        }else {
            HttpUtils.postTwoFilesVersioned("api/appUser/open/addAppUser/v1",
                    "idCardFrontFile", userInfo.getIdCardFrontFile(),
                    "idCardBackFile", userInfo.getIdCardBackFile(),
                    params, new ModelCallback() {
                        @Override
                        public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                            view.hideLoading();
                            HelpInfoSureModel model=gson.fromJson(result.toString(),HelpInfoSureModel.class);
                            view.onHelpInfoLoaded(model);
                        }

                        @Override
                        public void handleFailure(String message) {
                            view.hideLoading();
                            view.onError(message);
                        }
                    });
        }
    }
}
