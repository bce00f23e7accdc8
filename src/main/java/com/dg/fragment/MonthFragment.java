/*
 * Shows a team's monthly work-record summary on two ViewPager pages: page 0 (MonthOneFragment)
 * gets the no-record list and page 1 (MonthTwoFragment) the ok-record list. Every query goes
 * through presenter.showMonth with the team id from SPUtils, a year-month string, a search keyword
 * and a boolean. onMonthLoaded hands the result lists to the pages and writes each head count into
 * its tab title. The month comes from a year-and-month picker and the keyword from the search
 * field. initViews needs presenter already set by onResult, while initListeners and onMonthLoaded
 * need the tab lists and pages built in initData.
 */
package com.dg.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.contract.MonthContract;
import com.dg.entiy.MonthModel;
import com.dg.presenter.MonthRecordListPresenter;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 月报记工表
 */
public class MonthFragment extends BaseLoadingFragment implements MonthContract.MonthPresenter  {

    /**
     * Set only by onResult; onResume alone checks it for null before use.
     */
    MonthContract.MonthView presenter;

    @BindView(R.id.tab_1_layout)
    LinearLayout relativeLayout1;
    @BindView(R.id.tab_2_layout)
    LinearLayout relativeLayout2;
    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_time_show)
    TextView tv_time_show;    //月份
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.et_input)
    ClearEditText editText;     //搜索筒子
    /**
     * Year and two-digit month joined by a dash; sent with every query and handed to both pages
     * along with their data.
     */
    String monthText;
    /**
     * Set on the first change to the search text and never reset, after which onMonthLoaded may
     * switch pages toward the list that has results.
     */
    boolean hasSearched = false;
    String teamId;

    /**
     * List order is page order, which onMonthLoaded and the tab index logic both assume: 0 is the
     * no-record page, 1 the ok-record page.
     */
    private ArrayList<Fragment> fragments;
    MonthOneFragment monthOneFragment;
    MonthTwoFragment monthTwoFragment;

    public static MonthFragment newInstance() {
        Bundle args = new Bundle();
        MonthFragment fragment = new MonthFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Three parallel lists indexed by tab position, filled in initData; findTabIndex and the page
     * listener read them by the same index.
     */
    private ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_month;
    }

    /**
     * Builds the current month string, asks for that month's data with an empty keyword, and shows
     * the month in the header.
     */
    @Override
    protected void initViews() {
        super.initViews();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        // Calendar months are zero-based, so month + 1 is padded to two digits: MONTH 2 gives 3,
        // which is below 10 and becomes 03, while MONTH 10 gives 11 unchanged.
        String yueFen = (
                month + 1 < 10 ? "0" +
                        (month + 1) : (month + 1) + "")
                + "";

        monthText = year + "-" + yueFen;
        teamId = SPUtils.getInstance().getString("teamId");
        if (teamId != null) {
            presenter.showMonth(teamId,monthText, "", true);
        }

        tv_time_show.setText(monthText);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        editText.setCursorVisible(false);
        editText.setOnClickListener(this::onEditTextClicked);
        // Depends on initData having filled tabLayouts; with an empty list no tab gets a click
        // listener.
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this::onTabClicked);

        }

        viewPager.addOnPageChangeListener(pageChangeListener);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Each text change, including the clearing done in onResume, marks a search and
                // re-queries the chosen month with false as the last argument, unlike the true
                // used by initViews and updateDate.
                hasSearched = true;
                String content = !TextUtils.isEmpty(sequence) && sequence.length() > 0 ? sequence.toString() : "";
                presenter.showMonth(teamId, monthText, content, false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs the page-0 branch of the listener directly so the tab highlight matches the first
        // page from the start.
        pageChangeListener.onPageSelected(0);
    }

    private void onEditTextClicked(View view) {
        editText.setCursorVisible(true);
    }

    /**
     * findTabIndex first clears every tab's highlight, then the clicked tab is highlighted and the
     * pager moves there; the page listener applies the same state again when the page changes.
     */
    private void onTabClicked(View v) {
        int index = findTabIndex(v);
        tabTitles.get(index).setSelected(true);
        tabLines.get(index).setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(index);


    }

    /**
     * Only indexes 0 and 1 are handled, matching the two pages; for each, one tab is selected with
     * its underline visible and the other is cleared.
     */
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                tabTitles.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);
                tabTitles.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }
            if (i == 1) {
                tabTitles.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);
                tabTitles.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opens the month picker, which initTimePicker must already have built in initData.
     */
    @OnClick({R.id.tv_time_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_show:
                timePicker.show();
                break;
        }
    }

    /**
     * Order matters: the MonthRecordListPresenter is constructed with this fragment and the picker
     * is built, then the tab lists are filled before the first tab is highlighted by index, and
     * both pages exist before the adapter is given to the pager.
     */
    @Override
    protected void initData() {
        super.initData();
        new MonthRecordListPresenter(this);
        initTimePicker();
        tabLayouts.add(relativeLayout1);
        tabLayouts.add(relativeLayout2);
        tabTitles.add(tab_1);
        tabTitles.add(tab_2);
        tabLines.add(tv_line_1);
        tabLines.add(tv_line_2);

        tabTitles.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        monthOneFragment = MonthOneFragment.newInstance();
        monthTwoFragment = MonthTwoFragment.newInstance();
        fragments.add(monthOneFragment);
        fragments.add(monthTwoFragment);
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
    }

    /**
     * Returns the position of view in tabLayouts, clearing every tab's selection and underline on
     * the way; a null or unknown view yields 0. Clicking relativeLayout2 matches at i = 1 and
     * returns 1.
     */
    private int findTabIndex(View view) {
        int result = 0;
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitles.get(i).setSelected(false);
            tabLines.get(i).setVisibility(View.INVISIBLE);
            if (view != null && tabLayouts.get(i).equals(view)) {
                result = i;
            }

        }
        return result;
    }

    private com.bigkoo.pickerview.view.TimePickerView timePicker;

    /**
     * Clearing the search text on each resume fires the text watcher, which re-queries the current
     * month with no keyword; the null check skips this before onResult has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            editText.setText("");
        }
    }

    /**
     * 初始化月份
     */
    private void initTimePicker() {
        Calendar c = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 1 here is the second month; the picker range runs
        // from that day to the current moment.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), this::onTimeSelected)
                .setDate(c)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::initPickerLayout)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6)
                .build();
    }


    private void onTimeSelected(Date date, View view) {
        updateDate(date);

    }


    /**
     * Wires the custom layout's own buttons: confirm calls returnData, which hands the chosen date
     * to onTimeSelected, and then closes the picker; cancel only closes it.
     */
    private void initPickerLayout(View view) {
        TextView tv_finsh = (TextView) view.findViewById(R.id.tv_finish);
        TextView iv_cacle = (TextView) view.findViewById(R.id.iv_cancel);
        tv_finsh.setOnClickListener(this::onPickerConfirm);
        iv_cacle.setOnClickListener(this::onPickerCancel);
    }

    private void onPickerConfirm(View view) {
        timePicker.returnData();
        timePicker.dismiss();
    }

    private void onPickerCancel(View view) {
        timePicker.dismiss();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Both lists go to their pages together with the month they belong to, and each tab title
     * shows its head count, so getNoRecord giving 3 yields 未记工(3人).
     */
    @Override
    public void onMonthLoaded(MonthModel monthModel) {
        MonthModel.DataBean dataBean = monthModel.getData();
        List<MonthModel.DataBean.NoRecordListBean> dataList1 = dataBean.getNoRecordList();
        List<MonthModel.DataBean.OkRecordListBean> dataList2 = dataBean.getOkRecordList();

        if (monthOneFragment != null) {
            monthOneFragment.setData(dataList1, monthText);
        }
        if (monthTwoFragment != null) {
            monthTwoFragment.setData(dataList2, monthText);
        }

        tabTitles.get(0).setText(String.format("未记工(%s人)", dataBean.getNoRecord()));
        tabTitles.get(1).setText(String.format("已记工(%s人)", dataBean.getOkRecord()));
        // A page switch happens only when exactly one list has results; when both or neither do,
        // the current page stays.
        if (hasSearched) {
            // 搜索后切换到有结果的那一页
            if (dataList1.size() <= 0 && dataList2.size() > 0) {
                viewPager.setCurrentItem(1);
            }
            if (dataList1.size() > 0 && dataList2.size() <= 0) {
                viewPager.setCurrentItem(0);
            }
        }

        // Each page's state is chosen only by whether its own list is empty.
        if (dataList1.size() <= 0) {
            monthOneFragment.showLoading4();
        } else {
            monthOneFragment.showEmpty();
        }
        if (dataList2.size() <= 0) {
            monthTwoFragment.showLoading5();
        } else {
            monthTwoFragment.showEmpty();
        }

    }

    @Override
    public void onResult(MonthContract.MonthView presenter) {
        this.presenter = presenter;
    }

    /**
     * A newly picked month is queried with the search field's current text, which is left
     * unchanged.
     */
    private void updateDate(Date date) {
        // Rebuilds monthText from the picked date with the same padding as initViews: a date in
        // MONTH 0 gives month 1, padded to 01.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date2 = c.get(Calendar.DATE);
        String yueFen = (
                month + 1 < 10 ? "0" +
                        (month + 1) : (month + 1) + "")
                + "";
        String riFen = (
                date2 < 10 ? "0" + date2 : date2 + "")
                + "";

        monthText = year + "-" + yueFen;

        tv_time_show.setText(String.format("%s-%s", year, yueFen));


        // Passes true, like initViews, unlike the false sent on text changes.
        presenter.showMonth(teamId,monthText, editText.getText().toString(), true);
    }
}
