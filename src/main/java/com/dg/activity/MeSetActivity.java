/*
 * Settings screen that sets its title and routes taps on the back icon and three rows either to
 * finish or to the agreement, about and feedback screens. On exit it empties the stored
 * "Authorization" value and then broadcasts a logout action for any registered receiver.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.base.BaseActivity;

public class MeSetActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("设置");
    }

    @OnClick({R.id.back_icon, R.id.line_1, R.id.line_3, R.id.ll_feedbook, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_1:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.line_3:
                openActivity(AbouttActivity.class);
                break;
            case R.id.ll_feedbook:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.tv_exit:
                logout();
                break;
        }
    }
    private void logout(){
        Intent intent = new Intent("com.gesoft.admin.loginout");
        // The value is emptied before the broadcast goes out, so a receiver that reads it already
        // finds it blank; logout does not finish this screen itself.
        SPUtils.getInstance().put("Authorization", "");
        sendBroadcast(intent);
    }
}
