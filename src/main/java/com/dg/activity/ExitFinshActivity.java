/*
 * Shows the screen that appears after leaving, titled "退场完成", and offers follow-up actions for one
 * user and team. The user, team, name and picture values are copied from the launching Intent into
 * fields during initListeners. onViewClicked then reads those fields to close the screen or to
 * start the evaluation or complaint screen with them. Clicks are routed here by the generated
 * binding class.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

//退场后出现的界面
public class ExitFinshActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    private String userId;
    private String userName;
    private String userPic;
    private String teamId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_exitfinsh;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("退场完成");
        // getStringExtra returns null for an absent key, so a missing extra is stored as null and
        // forwarded unchanged to the next screen.
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        userPic = getIntent().getStringExtra("userPic");
        teamId = getIntent().getStringExtra("teamId");
    }

    @OnClick({R.id.back_icon, R.id.tv_evaiate, R.id.tv_ts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                // Closes only this screen; nothing is sent back to the caller.
                finish();
                break;
            case R.id.tv_evaiate:
                // The evaluation screen receives all four values, including name and picture.
                Intent intent = new Intent(ExitFinshActivity.this, EvaluatetActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("userName", userName);
                intent.putExtra("userPic", userPic);
                startActivity(intent);
                break;
            case R.id.tv_ts:
                // The complaint screen receives only the user and team ids, not the name or
                // picture.
                Intent intet = new Intent(ExitFinshActivity.this, ComplaintActivity.class);
                intet.putExtra("userId", userId);
                intet.putExtra("teamId", teamId);
                startActivity(intet);
                break;
        }
    }
}
