/*
 * Shows a screen with two ways to close it and one way on to SelectBankCardActivity. initListeners
 * copies teamId, userId, userName and workTypeId from the launching intent. The bank option
 * forwards the first three of these and then closes this screen, so it does not stay in the back
 * stack.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class SetBanckActivity extends BaseActivity {

    /**
     * Start as empty strings, but initListeners overwrites all four with the intent extras, which
     * are null for any extra the caller left out.
     */
    String teamId="";
    String userId="";
    String userName="";
    String workTypeId="";


    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent=getIntent();
        teamId=intent.getStringExtra("teamId");
        userId=intent.getStringExtra("userId");
        userName=intent.getStringExtra("userName");
        workTypeId=intent.getStringExtra("workTypeId");
    }

    /**
     * Overrides the base status bar setup with its own ImmersionBar chain and makes no super call,
     * so the base version does not run here.
     */
    @Override
    protected void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .c(true)
                .init();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setbanck;
    }

    @OnClick({R.id.line_banck, R.id.tv_finish, R.id.tv_setbank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // line_banck and tv_finish share one case, and both just close the screen.
            case R.id.line_banck:
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_setbank:
                Intent intent=new Intent(this,SelectBankCardActivity.class);
                intent.putExtra("teamId",teamId);
                intent.putExtra("userId",userId);
                intent.putExtra("userName",userName);
                startActivity(intent);
                // Finishing after the start means back from bank card selection does not return
                // here.
                finish();
                break;
        }
    }
}
