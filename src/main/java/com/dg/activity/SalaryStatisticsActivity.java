/*
 * Hosts two salary statistics pages in a ViewPager below a pair of tab rows, plus a year/month
 * picker that both pages share. initView builds the picker, marks the first tab, derives the
 * current month, and creates both fragments with that month and the team id from SPUtils. Tab
 * clicks and page swipes both end in selectTab, which leaves exactly one tab row selected.
 * Confirming a month reformats it and passes it to both existing fragments through setQueryDate
 * instead of recreating them.
 */
package com.dg.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseActivity;
import com.dg.fragment.SalaryStatisticsOneFragment;
import com.dg.fragment.SalaryStatisticsTwoFragment;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SalaryStatisticsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * selectTab toggles the selected state of these two rows.
     */
    @BindView(R.id.tab_1_layout)
    LinearLayout relativeLayout1;
    @BindView(R.id.tab_2_layout)
    LinearLayout relativeLayout2;
    /**
     * Kept as fields so setSelectedDate can hand a new month to the same instances the pager
     * displays.
     */
    SalaryStatisticsOneFragment oneFragment;
    SalaryStatisticsTwoFragment twoFragment;
    private TimePickerView timePicker;
    private ArrayList<Fragment> fragments;
    /**
     * month holds the year, a dash and a two-digit month. For example, month 7 becomes "07".
     */
    String teamId, month;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("工资统计");
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).c().b().c(0.2f).a().e(true).a(false).a(R.color.colorPrimary1).init();
    }

    @Override
    protected void initData() {
        super.initData();
        view_pager.addOnPageChangeListener(pageChangeListener);
    }

    @OnClick({R.id.back_icon, R.id.iv_down, R.id.tab_1_layout, R.id.tab_2_layout, R.id.tv_select_time})
    public void onViewClicked(View view) {
        // Both date views, iv_down and tv_select_time, open the month picker.
        switch (view.getId()) {
            case R.id.iv_down:
            case R.id.tv_select_time:
                timePicker.show();
                break;

            case R.id.back_icon:
                finish();
                break;

            case R.id.tab_1_layout:
                selectTab(relativeLayout1);
                // Passing false turns off the page animation. onPageSelected then calls selectTab
                // again with the same row, which leaves the same selection.
                view_pager.setCurrentItem(0, false);
                break;

            case R.id.tab_2_layout:
                selectTab(relativeLayout2);
                view_pager.setCurrentItem(1, false);
                break;

        }
    }

    /**
     * Keeps the tabs in step when the user swipes. Page indices other than 0 and 1 change nothing.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                selectTab(relativeLayout1);
            }
            if (i == 1) {
                selectTab(relativeLayout2);
            }

        }
    };

    private void selectTab(LinearLayout view) {
        // Clearing both rows first means only the passed row ends up selected, whatever was
        // selected before.
        relativeLayout1.setSelected(false);
        relativeLayout2.setSelected(false);
        view.setSelected(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The picker is built first, so it exists before any click on the date views can reach
        // onViewClicked.
        initTimePicker();
        selectTab(relativeLayout1);
        teamId = SPUtils.getInstance().getString("teamId");
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        String monthStr = month1 < 10 ? "0" + month1 : month1 + "";
        month = year + "-" + monthStr;
        tv_select_time.setText(month);
        fragments = new ArrayList<>();
        // Both fragments start with the same team id and month.
        oneFragment = SalaryStatisticsOneFragment.newInstance(teamId, month);
        twoFragment = SalaryStatisticsTwoFragment.newInstance(teamId, month);

        fragments.add(oneFragment);
        fragments.add(twoFragment);
        // The order of the list fixes the page indices: oneFragment is page 0, which matches the
        // first tab row.
        view_pager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));

    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();


        // Only the year and month wheels are shown. The custom layout's finish and cancel buttons
        // are wired in bindPickerButtons.
        timePicker = new TimePickerBuilder(this, this::onTimeSelected).setDate(selectedDate)
                .setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, this::bindPickerButtons).setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(Color.parseColor("#3388F6")).build();

    }

    private void onTimeSelected(Date date, View v) {
        setSelectedDate(date);
    }

    private void bindPickerButtons(View v) {
        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
        TextView cancel = (TextView) v.findViewById(R.id.iv_cancel);
        finish.setOnClickListener(this::onConfirmClicked);
        cancel.setOnClickListener(this::onCancelClicked);
    }

    private void onConfirmClicked(View v) {
        // returnData hands the wheels' date to onTimeSelected. Cancel only closes the picker, so
        // the previous month stays.
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onCancelClicked(View v) {
        timePicker.dismiss();
    }

    private void setSelectedDate(Date date) {
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(date);
        int year = currentDate.get(Calendar.YEAR);
        int month1 = currentDate.get(Calendar.MONTH) + 1;
        String monthStr = month1 < 10 ? "0" + month1 : month1 + "";
        int day = currentDate.get(Calendar.DATE);
        month = year + "-" + monthStr;
        tv_select_time.setText(month);
        // Both fragments receive the new month, including the page that is not on screen.
        oneFragment.setQueryDate(month);
        twoFragment.setQueryDate(month);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salarystatistics;
    }
}
