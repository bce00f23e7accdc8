/*
 * Confirmation screen shown once a team has been added. One button opens HomeSiteUserAddActivity
 * for the same team, and the other closes the whole flow through ActivityRegistry. teamId is read
 * from the intent in initListeners and only used when the first button is clicked.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class HomeTeamAddSuccActivity extends BaseActivity {

    String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamadd;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        teamId = getIntent().getStringExtra("teamId");
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered with ActivityRegistry so finishAll can close it, and removed again in
        // onDestroy.
        ActivityRegistry.add(this);
    }

    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this).c().b()
                .c(0.2f).a().e(true).a(false).c(true).init();
    }

    @OnClick({R.id.tv_shao_yis, R.id.tv_finah})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shao_yis://稍后录入
                Intent intent = new Intent(HomeTeamAddSuccActivity.this,
                        HomeSiteUserAddActivity.class);
                // Concatenation always yields a non-null String; a missing extra is passed on as
                // the text "null".
                intent.putExtra("teamId", "" + teamId);
                startActivity(intent);
                break;
            case R.id.tv_finah://完成
                // HomeSiteUserAddActivity joins the same registry, so it is included when the flow
                // is closed.
                ActivityRegistry.finishAll();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in initView, so the registry never keeps a destroyed activity.
        ActivityRegistry.remove(this);
    }
}
