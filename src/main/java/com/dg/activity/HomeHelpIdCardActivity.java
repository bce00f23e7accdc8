package com.dg.activity;

import android.content.Intent;

import com.dg.R;

/**
 * The Home flow's ID-card step (from HomeHelpRegisterActivity): the same screen as
 * HelpIdCardActivity, handing the card data and the team on to HomeHelpInfoSurerActivity.
 */
public class HomeHelpIdCardActivity extends HelpIdCardActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homehelpidcard;
    }

    @Override
    protected Intent infoSurerIntent() {
        Intent intent = new Intent(this, HomeHelpInfoSurerActivity.class);
        intent.putExtra("teamId", getIntent().getStringExtra("teamId"));
        return intent;
    }
}
