/*
 * A screen shown after registration succeeds. The back icon, tv_2 and the override of f() open
 * MainActivity and then call ActivityRegistry.finishAll(). tv_1 opens RegisterAddTeamUserActivity.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("注册成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registersuccess;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this screen, and onDestroy removes it again.
        ActivityRegistry.add(this);
    }

    @OnClick({R.id.back_icon, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_icon) {
            // MainActivity is requested before finishAll runs.
            openActivity(MainActivity.class);
            ActivityRegistry.finishAll();
        } else if (id == R.id.tv_1) {
            openActivity(RegisterAddTeamUserActivity.class);
        } else if (id == R.id.tv_2) {
            openActivity(MainActivity.class);
            ActivityRegistry.finishAll();
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the other screens here, this one removes itself before calling super.onDestroy.
        ActivityRegistry.remove(this);
        super.onDestroy();
    }

    @Override
    public void f() {
        // super.f() runs first, followed by the same reset that the back icon does.
        super.f();
        openActivity(MainActivity.class);
        ActivityRegistry.finishAll();
    }
}
