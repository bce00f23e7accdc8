/*
 * Shows a screen with a fixed title whose only action, back_icon, closes it.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class AddRecruitActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addrecruit;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("添加招募");
    }

    /**
     * Only back_icon is wired, so the switch has a single case.
     */
    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
