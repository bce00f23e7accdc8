/*
 * Shows salary records in three tabs, each backed by its own fragment placed in R.id.content.
 * initView first recovers any fragments the fragment manager already holds under the tags "point",
 * "baoWork" and "month", then opens the first tab. Tab clicks go through onClick to showFragment
 * and selectTab. showFragment hides every existing fragment, then shows or creates only the chosen
 * one, so fragments are created on first use and kept alive between switches. The activity joins
 * ActivityRegistry in initView and leaves it in onDestroy.
 */
package com.dg.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity1;
import com.dg.fragment.BaoWorkFragment;
import com.dg.fragment.MonthFragment;
import com.dg.fragment.PonintFragment;
import com.dg.utils.ActivityHelper;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 工资记录
 */
public class PointSalaryActivity extends BaseActivity1 implements View.OnClickListener {
    /**
     * The tab layouts are LinearLayouts despite the field names, and selectTab marks the current
     * one through setSelected.
     */
    @BindView(R.id.tab_1_layout)
    LinearLayout relativeLayout1;
    @BindView(R.id.tab_2_layout)
    LinearLayout relativeLayout2;
    @BindView(R.id.tab_3_layout)
    LinearLayout relativeLayout3;

    /**
     * null until its tab is first shown, unless initView recovers it by tag.
     */
    private PonintFragment pointFragment;
    private BaoWorkFragment baoWorkFragment;
    private MonthFragment monthFragment;

    private ActivityHelper activityHelper;

    /**
     * Only back_icon is bound here; the three tabs reach onClick instead.
     */
    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .c()
                .b()
                .c(0.2f)
                .a()
                .e(true)
                .a(false)
                .a(R.color.btn_write)
                .c(true)
                .init();
    }

    @Override
    protected void initView() {
        // Paired with the remove call in onDestroy.
        ActivityRegistry.add(this);
        activityHelper = new ActivityHelper(this);
        // After recreation, the fragment manager restores fragments it already added. Finding them
        // by the same tags that showFragment uses keeps showFragment from adding a second copy.
        pointFragment = (PonintFragment) getSupportFragmentManager().findFragmentByTag("point");
        baoWorkFragment = (BaoWorkFragment) getSupportFragmentManager().findFragmentByTag("baoWork");
        monthFragment = (MonthFragment) getSupportFragmentManager().findFragmentByTag("month");
        // Example: on a first start all three fields are null, so showFragment(0) hides nothing
        // and adds a new PonintFragment tagged "point".
        showFragment(0);
        selectTab(relativeLayout1);
    }


    @Override
    protected void initListeners() {
        // This activity listens to all three tabs, and onClick picks the tab by view id.
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_1_layout:
                showFragment(0);
                selectTab(relativeLayout1);
                break;
            case R.id.tab_2_layout:
                showFragment(1);
                selectTab(relativeLayout2);
                break;
            case R.id.tab_3_layout:
                showFragment(2);
                selectTab(relativeLayout3);
                break;
        }
    }

    private void selectTab(LinearLayout relativeLayout) {
        // Clearing all three first leaves only the passed layout selected.
        relativeLayout1.setSelected(false);
        relativeLayout2.setSelected(false);
        relativeLayout3.setSelected(false);
        relativeLayout.setSelected(true);

    }

    /**
     * 隐藏Fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Null checks skip tabs that have never been opened.
        if (pointFragment != null) {
            fragmentTransaction.hide(pointFragment);
        }
        if (baoWorkFragment != null) {
            fragmentTransaction.hide(baoWorkFragment);
        }
        if (monthFragment != null) {
            fragmentTransaction.hide(monthFragment);
        }

    }

    private void showFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding every fragment before showing one keeps a single tab visible. For example, moving
        // from tab 0 to tab 2 hides the point fragment and adds or shows the month fragment in one
        // transaction.
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (pointFragment == null) {
                    pointFragment = PonintFragment.newInstance();
                    // This tag must match the one looked up in initView, or a restored fragment
                    // would not be found and a duplicate would be added.
                    fragmentTransaction.add(R.id.content, pointFragment, "point");
                } else {
                    fragmentTransaction.show(pointFragment);
                }
                break;
            case 1:
                if (baoWorkFragment == null) {
                    baoWorkFragment = BaoWorkFragment.newInstance();
                    fragmentTransaction.add(R.id.content, baoWorkFragment, "baoWork");
                } else {
                    fragmentTransaction.show(baoWorkFragment);
                }
                break;
            case 2:
                if (monthFragment == null) {
                    monthFragment = MonthFragment.newInstance();
                    fragmentTransaction.add(R.id.content, monthFragment, "month");
                } else {
                    fragmentTransaction.show(monthFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once. An index outside 0 to 2
        // only hides the existing fragments.
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in initView.
        ActivityRegistry.remove(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pointsalary;
    }
}
