/*
 * Shows the daily work-record screen for the team whose id is stored in shared preferences under
 * "teamId": a date label, a search box and two pager pages with tabs, one for members without a
 * record and one for members with a record. Each date pick or search edit asks the presenter to
 * filter with teamId, selectedDate and the search text, and showBao spreads the result over both
 * pages and the tab titles. The tab text and underline views sit in three parallel lists, so index
 * 0 always means the first page and index 1 the second. Submit and update callbacks from the pages
 * go to the presenter, and success clears the search box, which triggers a fresh filter.
 */
package com.dg.fragment;

import android.content.Intent;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.FragmentListAdapter;
import com.dg.base.BaseLoadingFragment;
import com.dg.contract.Bao;
import com.dg.entiy.BaoModel;
import com.dg.entiy.BaseModel;
import com.dg.presenter.BagRecordPresenter;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaoWorkFragment extends BaseLoadingFragment implements Bao.BaoView,BaoOneFragment.OnSubmitListener,
                                                                            BaoOneFragment.OnPanelCloseListener,
                                                                            BaoTwoFragment.OnSubmitListener,
                                                                            BaoTwoFragment.OnPanelCloseListener {

    @BindView(R.id.et_input)
    ClearEditText editText;
    @BindView(R.id.tv_time_show)
    TextView tv_time_show;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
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

    /**
     * Set on the first text edit and never reset in this class, so from then on showBao may switch
     * pages to the non-empty list.
     */
    boolean textChanged = false;

    /**
     * Parallel lists filled in initData in page order; indexOfTab, onTabClicked and the page
     * listener rely on all three having the same size and order.
     */
    private ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTexts = new ArrayList<>();

    private TimePickerView timePicker;
    /**
     * Both pages are created once in initData, so the adapter and the fields below refer to the
     * same instances that showBao updates.
     */
    private ArrayList<Fragment> fragments;
    BaoOneFragment unworkedFragment;
    BaoTwoFragment workedFragment;

    /**
     * Assigned only in onResult; every filterBao, submitBao and updateBao call needs it to be set
     * first.
     */
    Bao.BaoPresenter presenter;
    String teamId;
    /**
     * Date in yyyy-MM-dd form, shared by every filter, update and the date label.
     */
    String selectedDate;

    public static BaoWorkFragment newInstance() {

        Bundle args = new Bundle();

        BaoWorkFragment fragment = new BaoWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_bao;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Calendar months are zero-based, so 1 is added; month or day values below 10 get a
        // leading zero, e.g. month 3 becomes "03" while 11 stays "11".
        Calendar calendar = Calendar.getInstance();
        String year = "" + calendar.get(Calendar.YEAR);
        int monthInt = calendar.get(Calendar.MONTH) + 1;
        int dateInt = calendar.get(Calendar.DAY_OF_MONTH);
        String month = monthInt < 10 ? "0" + monthInt : monthInt+"";
        String day = dateInt < 10 ? "0" + dateInt : dateInt+"";

        selectedDate = year+"-"+month+"-"+day;

        // teamId is set in initData. No request is made while it is still null.
        if (teamId != null) {
            presenter.filterBao(teamId,selectedDate,"",true);
        }
        tv_time_show.setText(selectedDate);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        editText.setCursorVisible(false);
        // The cursor stays hidden until the box is tapped, so the field does not look active on
        // open.
        editText.setOnClickListener(this::onInputClicked);
        // Only layouts already in tabLayouts get a listener. The list is filled in
        // initData.
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this::onTabClicked);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including a programmatic setText(""), refilters with false as the
                // last argument, unlike the date-driven loads that pass true.
                textChanged = true;
                String key = "";
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() > 0) {
                        key = s.toString();
                    }
                }
                presenter.filterBao(teamId,selectedDate,key,false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Forces the first tab into its selected look at once, since the pager does not report its
        // starting page to a newly added listener.
        pageChangeListener.onPageSelected(0);
    }
    private void onInputClicked(View v) {
        editText.setCursorVisible(true);
    }
    /**
     * indexOfTab clears every tab first, so only the clicked tab is then marked; this matters when
     * the clicked page is already current and no page-change event fires.
     */
    private void onTabClicked(View v) {
        int index = indexOfTab(v);

        tabTexts.get(index).setSelected(true);
        tabLines.get(index).setVisibility(View.VISIBLE);

        viewPager.setCurrentItem(index);
    }

    /**
     * Opens the date picker built in initTimePicker; choosing a date ends in updateDate.
     */
    @OnClick({R.id.tv_time_show})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_time_show) {
            timePicker.show();
        }
    }
    @Override
    protected void initData() {
        super.initData();
        // The presenter is not kept from this call; the field is filled later through onResult.
        new BagRecordPresenter(this);
        initTimePicker();
        tabLayouts.add(relativeLayout1);
        tabLayouts.add(relativeLayout2);
        tabTexts.add(tab_1);
        tabTexts.add(tab_2);
        tabLines.add(tv_line_1);
        tabLines.add(tv_line_2);
        // Marks the first tab before any page event, matching the pager's default page 0.
        tabTexts.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);

        // The same id is handed to both pages and used for every presenter request from this
        // screen.
        teamId = SPUtils.getInstance().getString("teamId");
        fragments = new ArrayList<>();
        unworkedFragment  = BaoOneFragment.newInstance(teamId);
        unworkedFragment.setOnSubmitListener(this);
        unworkedFragment.setOnPanelCloseListener(this);
        workedFragment  = BaoTwoFragment.newInstance(teamId);
        workedFragment.setOnSubmitListener(this);
        workedFragment.setOnPanelCloseListener(this);
        fragments.add(unworkedFragment);
        fragments.add(workedFragment);
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(),fragments));
    }
    /**
     * Resets all tabs to unselected as a side effect and returns the position of the matching
     * layout; a view that matches none, or null, gives 0, e.g. the second layout gives 1.
     */
    private int indexOfTab(View v) {
        int num = 0;
        for (int i = 0; i < tabTexts.size(); i++) {
            tabTexts.get(i).setSelected(false);
            tabLines.get(i).setVisibility(View.INVISIBLE);
            if (v != null) {
                if (tabLayouts.get(i).equals(v)) {
                    num = i;
                }
            }
        }
        return num;
    }
    /**
     * Keeps tab looks in step with swipes: page 0 selects tab 0 and clears tab 1, page 1 the
     * reverse; other indexes change nothing.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                tabTexts.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);

                tabTexts.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }
            if (i == 1) {
                tabTexts.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);

                tabTexts.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void showError(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Pushes each list to its page and writes the member counts into the tab titles through the
     * "%s" slots.
     */
    @Override
    public void showBao(BaoModel model) {

        BaoModel.DataBean dataBean = model.getData();
        List<BaoModel.DataBean.NoRecordListBean> data1 = dataBean.getNoRecordList();
        List<BaoModel.DataBean.OkRecordListBean> data2 = dataBean.getOkRecordList();

        if (unworkedFragment != null) {
            unworkedFragment.setNoRecordList(data1);
        }
        if (workedFragment != null) {
            workedFragment.setOkRecordList(data2);
        }

        tabTexts.get(0).setText(String.format("未记工(%s人)",dataBean.getNoRecord()));
        tabTexts.get(1).setText(String.format("已记工(%s人)",dataBean.getOkRecord()));

        // A page switch is made only when exactly one list is empty, e.g. 0 unrecorded and 3
        // recorded members moves to page 1; with both empty or both filled the page stays.
        if (textChanged) {
            if (data1.size() <= 0 && data2.size() > 0) {
                viewPager.setCurrentItem(1);
            }
            if (data1.size() > 0 && data2.size() <= 0) {
                viewPager.setCurrentItem(0);
            }
        }


        if (data1.size() <= 0) {
            unworkedFragment.showLoading2();
        } else {
            unworkedFragment.showEmptyView();
        }
        if (data2.size() <= 0) {
            workedFragment.showLoading3();
        } else {
            workedFragment.showEmptyView();
        }
    }

    /**
     * After a successful update, broadcasts a refresh action carrying teamId so a receiver
     * elsewhere can reload, then clears the search text, which refilters through the text watcher.
     */
    @Override
    public void showResult(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        Intent intent = new Intent();
        intent.putExtra("teamId", teamId);
        intent.setAction("android.com.HomePointThreeFragment.refresh");
        getActivity().sendBroadcast(intent);
        editText.setText("");
    }
    @Override
    public void showSubmitResult(BaseModel model) {
        ToastUtils.showShort(model.getUserMsg());
        // Clearing the text also fires onTextChanged, so the lists reload with an empty key.
        editText.setText("");
    }

    /**
     * The picker offers year, month and day only, starting on today and bounded from a fixed start
     * date up to today; Calendar months are zero-based, which is why the month argument is 1.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        timePicker = new TimePickerBuilder(getActivity(), this::onTimeSelected)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::bindPickerButtons)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6)
                .build();
    }
    private void onTimeSelected(Date date, View v) {
        updateDate(date);
    }
    /**
     * Called by the picker with its custom layout so the layout's own confirm and cancel views
     * drive it.
     */
    private void bindPickerButtons(View v) {

        TextView confirmTv = (TextView) v.findViewById(R.id.tv_finish);
        TextView cancelTv = (TextView) v.findViewById(R.id.iv_cancel);
        confirmTv.setOnClickListener(this::onConfirmClicked);
        cancelTv.setOnClickListener(this::onCancelClicked);

    }
    private void onConfirmClicked(View v) {
        // returnData hands the wheel's date to onTimeSelected, so it must run before dismiss;
        // cancel only dismisses and keeps selectedDate unchanged.
        timePicker.returnData();
        timePicker.dismiss();
    }
    private void onCancelClicked(View v) {
        timePicker.dismiss();
    }

    /**
     * Uses the same yyyy-MM-dd form as initViews. A new date reloads with the current search text.
     */
    private void updateDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = "" + calendar.get(Calendar.YEAR);
        int monthInt = calendar.get(Calendar.MONTH) + 1;
        String month = monthInt < 10 ? "0" + monthInt : monthInt+"";
        int dateInt = calendar.get(Calendar.DAY_OF_MONTH);
        String day = dateInt < 10 ? "0" + dateInt : dateInt+"";
        selectedDate = year+"-"+month+"-"+day;
        tv_time_show.setText(String.format("%s-%s-%s",year,month,day));
        // Passes true as initViews does, whereas typing passes false.
        presenter.filterBao(teamId,selectedDate,editText.getText().toString(),true);
    }

    @Override
    public void onResult(Bao.BaoPresenter presenter) {
        this.presenter = presenter;
    }
    ///////////////////////////////////////  委托回调  ///////////////////////////////////////////////////

    @Override
    public void onClose(boolean state) {
        // A page reports whether its panel closed; the same flag enables or disables the search
        // box and date label, so neither can change the filter while a panel is open.
        editText.setEnabled(state);
        tv_time_show.setEnabled(state);
    }
    /**
     * Adds the fragment's teamId and selectedDate to the four values from the page before asking
     * for an update.
     */
    @Override
    public void onSubmit2(String one, String two, String three, String four) {
        // 更新
        presenter.updateBao(one,teamId,two,three,selectedDate,four);
    }

    /**
     * Forwards the four values unchanged; unlike onSubmit2 no team or date is added here.
     */
    @Override
    public void onSubmit(String one, String two, String three, String four) {
        // 提交
        presenter.submitBao(one,two,three,four);
    }

}
