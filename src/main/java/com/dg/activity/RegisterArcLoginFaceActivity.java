package com.dg.activity;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.entiy.HelpInfoSureModel;

/**
 * Face-capture step of the self-registration flow (after InfoSurerActivity): the same screen as
 * HelpAddArcFaceActivity, which takes the "item" user, captures the face and registers the user;
 * here the new user is the one using the phone, so the token is kept and the flow ends on
 * RegisterSuccessActivity (as RegisterFaceActivity does).
 */
public class RegisterArcLoginFaceActivity extends HelpAddArcFaceActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerarcloginface;
    }

    @Override
    public void onHelpInfoLoaded(HelpInfoSureModel model) {
        if (model != null && model.getData() != null && model.getData().getAuthorization() != null) {
            SPUtils.getInstance().put("Authorization", model.getData().getAuthorization());
            openActivity(RegisterSuccessActivity.class);
        }
    }
}
