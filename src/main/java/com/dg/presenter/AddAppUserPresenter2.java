/*
 * Submits a new app user's profile and two ID-card image files in one multipart POST, then reports
 * progress and outcome to the held HelpInfoPresenter collaborator. The constructor passes this
 * instance to the collaborator through onResult, which gives it a reference back here. Each
 * showAddAppUser call shows loading first, and both callback branches hide it before delivering a
 * result or an error.
 */
package com.dg.presenter;

import android.util.Log;

import com.dg.base.ModelCallback;
import com.dg.contract.HelpInfoContract;
import com.dg.entiy.AddAppUserModel;
import com.dg.entiy.BaseModel;
import com.dg.entiy.HelpInfoSureModel;
import com.dg.utils.HttpUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddAppUserPresenter2 implements HelpInfoContract.HelpInfoView {
    /**
     * Receives the loading toggles, the parsed HelpInfoSureModel and the error messages from every
     * request.
     */
    private HelpInfoContract.HelpInfoPresenter view;

    public AddAppUserPresenter2(HelpInfoContract.HelpInfoPresenter view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void showAddAppUser(AddAppUserModel addAppUserModel) {
        view.showLoading();
        // The nine text fields become form parameters, and the two image files are sent separately
        // as file parts. A new text field therefore needs its own put here.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", addAppUserModel.getUserPhone());
        map.put("userName", addAppUserModel.getUserName());
        map.put("userSex", addAppUserModel.getUserSex());
        map.put("userValidCard", addAppUserModel.getUserValidCard());
        map.put("userBirthdayCard", addAppUserModel.getUserBirthdayCard());
        map.put("userSignOrg", addAppUserModel.getUserSignOrg());
        map.put("userIdCard", addAppUserModel.getUserIdCard());
        map.put("nation", addAppUserModel.getNation());
        map.put("addrDetails", addAppUserModel.getAddrDetails());
        Log.e("addrDetails", map.toString());
        // The text fields and both files go in a single request, sent under the part names
        // idCardFrontFile and idCardBackFile.
        HttpUtils.postTwoFilesVersioned("api/appUser/open/addAppUser/v1", "idCardFrontFile", addAppUserModel.getIdCardFrontFile(),
                "idCardBackFile", addAppUserModel.getIdCardBackFile(), map, new ModelCallback() {
                    @Override
                    public void handleSuccess(Object result, Gson gson, BaseModel baseModel) {
                        view.hideLoading();
                        // On success the body is parsed into HelpInfoSureModel. Failures go to
                        // onError.
                        HelpInfoSureModel infoSureModel = gson.fromJson(result.toString(), HelpInfoSureModel.class);
                        view.onHelpInfoLoaded(infoSureModel);
                    }

                    @Override
                    public void handleFailure(String errorMsg) {
                        view.hideLoading();
                        view.onError(errorMsg);
                    }
                });
    }
}
