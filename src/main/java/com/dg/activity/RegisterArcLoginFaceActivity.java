package com.dg.activity;

import com.dg.R;

/**
 * Face-capture step of the self-registration flow (after InfoSurerActivity): the same screen as
 * HelpAddArcFaceActivity, which takes the "item" user, captures the face and registers the user.
 */
public class RegisterArcLoginFaceActivity extends HelpAddArcFaceActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registerarcloginface;
    }
}
