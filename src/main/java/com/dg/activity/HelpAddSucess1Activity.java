package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

/**
 * Result screen on activity_registeraddsuccess. Both buttons close every activity held by
 * ActivityRegistry.
 */
public class HelpAddSucess1Activity extends BaseActivity {

    @OnClick({R.id.tv_fh, R.id.tv_shao_yis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fh:
                // tv_fh also posts through ActivityRegistry after closing the stack. tv_shao_yis
                // only closes it.
                ActivityRegistry.finishAll();
                sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
                break;
            case R.id.tv_shao_yis:
                ActivityRegistry.finishAll();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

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

    /** Back (Fragmentation's onBackPressedSupport): closes this screen and refreshes the roster. */
    @Override
    public void f() {
        super.f();
        // back posts through both helpers, unlike the tv_fh path, which posts only through
        // ActivityRegistry.
        sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
        sendBroadcast(new Intent("android.com.CategoryFragment.fresh"));
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here lets a finishAll from any screen close this one too. onDestroy removes
        // it again.
        ActivityRegistry.add(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeraddsuccess;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.remove(this);
    }

}
