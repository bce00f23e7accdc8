/*
 * A screen shown after a team is added. One button opens RegisterSiteUserAddActivity for the
 * teamId from the intent. The other button, like the override of f(), opens MainActivity and calls
 * ActivityRegistry.finishAll().
 */
package com.dg.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

public class RegisterTeamAddActivity extends BaseActivity {

    /**
     * Read from the intent in initListeners and may be null if the extra is missing.
     */
    String teamId;

    @Override
    protected void initListeners() {
        super.initListeners();
        teamId=getIntent().getStringExtra("teamId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamadd;
    }

    @Override
    protected void initView() {
        super.initView();
        ActivityRegistry.add(this);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).c(true).init();
    }

    @OnClick({R.id.tv_shao_yis,R.id.tv_finah})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_shao_yis) {
            Intent intent=new Intent(RegisterTeamAddActivity.this,RegisterSiteUserAddActivity.class);
            // String concatenation sends a null teamId as the text "null" rather than as a missing
            // extra.
            intent.putExtra("teamId",""+teamId);
            startActivity(intent);
        }else if(id==R.id.tv_finah){
            // MainActivity is requested before finishAll runs.
            openActivity(MainActivity.class);
            ActivityRegistry.finishAll();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that initView added.
        ActivityRegistry.remove(this);
    }

    /** Back (Fragmentation's onBackPressedSupport). */
    @Override
    public void f() {
        // Back never just finishes this screen; it always resets to MainActivity.
        openActivity(MainActivity.class);
        ActivityRegistry.finishAll();
    }
}
