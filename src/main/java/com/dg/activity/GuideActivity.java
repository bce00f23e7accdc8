/*
 * A four-page onboarding pager, where back must be pressed twice within two seconds to leave the
 * app. initView finds the ViewPager and fills it with the four guide fragments in a fixed order;
 * the page-change callbacks do nothing.
 */
package com.dg.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.fragment.GuideFragment;
import com.dg.fragment.GuideOneFragment;
import com.dg.fragment.GuideThreeFragment;
import com.dg.fragment.GuideTwoFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    //fragment列表
    private ArrayList<Fragment> fragments;
    //Fragment适配器
    private FragmentListAdapter pagerAdapter;
    //滑动的ViewPager
    private ViewPager viewPager;
    //判断是否完成退出计时的标志
    private static Boolean isExit = false;

    //实例化控件
    private void initFragments() {
        // The pages appear in the order they are added to the list: one, two, three, then the
        // final GuideFragment.
        GuideOneFragment guideOneFragment = new GuideOneFragment();
        GuideTwoFragment guideTwoFragment = new GuideTwoFragment();
        GuideThreeFragment guideThreeFragment = new GuideThreeFragment();
        GuideFragment guideFragmentFour = new GuideFragment();
        fragments = new ArrayList<>();
        fragments.add(guideOneFragment);
        fragments.add(guideTwoFragment);
        fragments.add(guideThreeFragment);
        fragments.add(guideFragmentFour);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // viewPager must already be set by initView, which finds it before calling this.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
    }
    @Override
    protected void initView() {
        super.initView();

        viewPager = (ViewPager) findViewById(R.id.guide_ViewPager);
        initFragments();
    }

    @Override
    protected void initStatusBar() {
        // Hides the status bar so the guide pages fill the screen.
        com.gyf.barlibrary.ImmersionBar.with(this).c(true).hideBar(com.gyf.barlibrary.BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Only the back key triggers exit(); super is not called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        }
        return false;
    }

    /**
     * The first press sets the static flag, shows a toast and schedules a timer that clears the
     * flag after 2000 ms. A second press within that window sends the home intent and then ends
     * the process with System.exit(0). Because the flag is static, it is shared by every instance.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    timer.cancel();
                }
            }, 2000);

        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            System.exit(0);
        }
    }
}
