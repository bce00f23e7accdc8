/*
 * Hosts a two-page ViewPager with a tab header, a date label that opens a year/month/day picker,
 * and a search box, and sends all loading and submitting through a presenter object. initData
 * creates PointRecordPresenter with this fragment, and that object is handed back through
 * onResult; it also builds the picker, the three tab lists and the two child pages. initViews
 * issues the first load for today and the stored teamId, and initListeners wires the tabs, the
 * text box and the pager. The presenter's callbacks fill both child pages, update the tab counts
 * and re-enable input.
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
import com.dg.contract.PointSubmitContract;
import com.dg.entiy.BaseModel;
import com.dg.entiy.PintListModel;
import com.dg.entiy.PointSubmitModel;
import com.dg.presenter.PointRecordPresenter;
import com.dg.view.ClearEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PonintFragment extends BaseLoadingFragment implements PointSubmitContract.PointSubmitPresenter,
        PonintOneFragment.OnSubmitListener, PonintOneFragment.OnStateChangeListener,
        PonintTwoFragment.OnPriceSubmitListener, PonintTwoFragment.PanelVisibilityListener {


    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tab_1_layout)
    LinearLayout relativeLayout1;
    @BindView(R.id.tab_2_layout)
    LinearLayout relativeLayout2;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_time_show)
    TextView tv_time_show;
    @BindView(R.id.et_input)
    ClearEditText editText;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * 选择的日期,默认是当天日期,按该日期请求数据
     */
    String selectedDate;
    /**
     * Read from SPUtils under key "teamId" in initViews; it is sent with every load and every
     * submit.
     */
    String teamId;


    /**
     * Assigned only in onResult, and every load and submit call goes through it.
     */
    PointSubmitContract.PointSubmitView presenter;

    private ArrayList<Fragment> fragments;

    /**
     * 时间选择
     */
    private TimePickerView pickerView;

    PonintOneFragment oneFragment;
    PonintTwoFragment twoFragment;


    /**
     * Set on the first text change and not cleared anywhere in this class, so from then on every
     * onPointListLoaded may switch pages by itself.
     */
    boolean hasTextChanged = false;

    /**
     * Passed as the last argument when the search text changes, and reset to false by every
     * presenter callback.
     */
    boolean submitting = false;

    public static PonintFragment newInstance() {

        Bundle args = new Bundle();
        PonintFragment fragment = new PonintFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();
        /**
         *  默认是当天日期
         */
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; month index 2 becomes 3 and is padded to
        // "03", and day 5 becomes "05", giving a yyyy-MM-dd string.
        String year = calendar.get(Calendar.YEAR) + "";
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String monthStr = month < 10 ? "0" + month : month + "";
        String dayStr = day < 10 ? "0" + day : day + "";
        selectedDate = year + "-" + monthStr + "-" + dayStr;


        teamId = SPUtils.getInstance().getString("teamId");
        // The first load uses empty search text and true as the last argument, and it is skipped
        // only when no teamId string comes back.
        if (teamId != null) {
            presenter.showPointStatus(teamId,selectedDate,"",true);
        }
        tv_time_show.setText(selectedDate);


    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The cursor stays hidden until the user first taps the field.
        editText.setCursorVisible(false);
        editText.setOnClickListener(v -> {

            editText.setCursorVisible(true);
        });

        // Each tab's handler first runs getTabIndex, which unselects every tab, then marks the
        // clicked one and moves the pager. The index only works because tabLayouts, tabTitles and
        // tabLines share the same order.
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(v -> {
                int position = getTabIndex(v);
                tabTitles.get(position).setSelected(true);
                tabLines.get(position).setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(position);

            });
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke reloads with the current text, so typing "ab" sends two
                // requests: "a", then "ab".
                hasTextChanged = true;
                String text = "";
                // Clearing the box sends "" as the filter.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {
                    text = charSequence.toString();
                }
                presenter.showPointStatus(teamId, selectedDate, text, submitting);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        viewPager.addOnPageChangeListener(pageChangeListener);
        // Calling onPageSelected(0) by hand styles the tabs for the starting page, since adding
        // the listener does not call it for the page already shown.
        pageChangeListener.onPageSelected(0);


    }


    @OnClick({ R.id.tv_time_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_time_show:
                pickerView.show();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The constructed presenter is not kept here; the object that is used arrives through
        // onResult.
        new PointRecordPresenter(this);

        // Must run before any tap on tv_time_show, because onViewClicked calls pickerView.show()
        // without a null check.
        initPicker();

        // Index 0 in all three tab lists is the first tab and index 1 the second, matching the
        // pager pages added below.
        tabLayouts.add(relativeLayout1);
        tabLayouts.add(relativeLayout2);

        tabTitles.add(tab_1);
        tabTitles.add(tab_2);


        tabLines.add(tv_line_1);
        tabLines.add(tv_line_2);

        tabTitles.get(0).setSelected(true);
        tabLines.get(0).setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();

        oneFragment = PonintOneFragment.newInstance();
        oneFragment.setSubmitListener(this);
        oneFragment.setStateListener(this);

        twoFragment = PonintTwoFragment.newInstance();
        twoFragment.setPanelListener(this);
        twoFragment.setSubmitListener(this);

        fragments.add(oneFragment);
        fragments.add(twoFragment);
        // Page order must match tab order: page 0 is oneFragment and page 1 is twoFragment, which
        // is what pageChangeListener and onPointListLoaded assume.
        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));



    }


    /**
     * These lists are created with the object, so initData can fill them as soon as it runs.
     */
    private ArrayList<LinearLayout> tabLayouts = new ArrayList<>();
    private ArrayList<TextView> tabLines = new ArrayList<>();
    private ArrayList<TextView> tabTitles = new ArrayList<>();


    /**
     * Also clears the selection and underline of every tab as a side effect. It returns 0 when v
     * is null or matches no tab layout.
     */
    private int getTabIndex(View v) {
        int selectedIndex = 0;
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitles.get(i).setSelected(false);
            tabLines.get(i).setVisibility(View.INVISIBLE);

            if (v != null && tabLayouts.get(i).equals(v)) {
                selectedIndex = i;
            }
        }
        return selectedIndex;
    }

    /**
     * Handles only positions 0 and 1; any other position leaves the tab styling unchanged.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            if (position == 0) {
                tabTitles.get(0).setSelected(true);
                tabLines.get(0).setVisibility(View.VISIBLE);

                tabTitles.get(1).setSelected(false);
                tabLines.get(1).setVisibility(View.INVISIBLE);
            }

            if (position == 1) {
                tabTitles.get(0).setSelected(false);
                tabLines.get(0).setVisibility(View.INVISIBLE);

                tabTitles.get(1).setSelected(true);
                tabLines.get(1).setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onError(String error) {
        submitting = false;
        // The editText null check guards the case where the views were already unbound when the
        // callback arrives.
        if(editText != null){
            tv_time_show.setEnabled(true);
            editText.setEnabled(true);
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void onPointListLoaded(PintListModel model) {

        submitting = false;
        if(editText != null){
            tv_time_show.setEnabled(true);
            editText.setEnabled(true);
        }

        // Neither data nor its two lists are null-checked, so the model must carry all three.
        PintListModel.DataBean data = model.getData();

        List<PintListModel.DataBean.NoRecordListBean> noRecordList = data.getNoRecordList();
        List<PintListModel.DataBean.OkRecordListBean> okRecordList = data.getOkRecordList();


        if (oneFragment != null) {
            oneFragment.setList(noRecordList);
        }
        if (twoFragment != null) {
            twoFragment.setRecords(okRecordList);
        }

        // The counts come from the model's getNoRecord and getOkRecord fields, not from the list
        // sizes, so a value of 5 gives the first tab the title 未记工(5人).
        tabTitles.get(0).setText(String.format("未记工(%s人)", data.getNoRecord()));
        tabTitles.get(1).setText(String.format("已记工(%s人)", data.getOkRecord()));


        // Switches pages only after a search edit and only when exactly one list is empty: 0
        // unrecorded and 3 recorded opens page 1. When both lists are empty or both have entries,
        // the page stays where it is.
        if (hasTextChanged) {

            if (noRecordList.size() <= 0 && okRecordList.size() > 0) {
                viewPager.setCurrentItem(1);

            }

            if (noRecordList.size() > 0 && okRecordList.size() <= 0) {
                viewPager.setCurrentItem(0);

            }

        }


        // Each child gets one of two state calls, chosen by whether its own list is empty.
        if (noRecordList.size() <= 0) {
            oneFragment.showLoading6();
        } else {
            oneFragment.showEmpty();
        }

        if (okRecordList.size() <= 0) {
            twoFragment.showLoading7();
        } else {
            twoFragment.showEmpty();
        }




    }

    @Override
    public void onBaseLoaded(BaseModel baseModel) {

        // Broadcasts the refresh action together with the teamId so that receivers elsewhere can
        // reload.
        Intent intent = new Intent();
        intent.putExtra("teamId", teamId);
        intent.setAction("android.com.HomePointTwoFragment.refresh");
        getActivity().sendBroadcast(intent);

        submitting = false;
        // Clearing the text fires the TextWatcher, which issues another showPointStatus with an
        // empty filter, so the lists reload after a submit.
        editText.setText("");
        ToastUtils.showShort(baseModel.getUserMsg());
        oneFragment.resetSelection();

    }

    @Override
    public void onBaseSaved(BaseModel baseModel) {
        // Like onBaseLoaded, but sends no broadcast and keeps oneFragment's selection; clearing
        // the text still triggers a reload through the TextWatcher.
        ToastUtils.showShort(baseModel.getUserMsg());
        submitting = false;
        editText.setText("");


    }

    @Override
    public void onResult(PointSubmitContract.PointSubmitView v) {
        presenter = v;
    }

    /**
     * 设置时间选择器控件
     */
    private void initPicker() {

        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The range ends at the current moment, so no future day can be picked.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();

        // The picker shows only year, month and day columns, uses the custom layout wired in
        // initPickerLayout, and opens on the current date.
        pickerView = new TimePickerBuilder(getActivity(), (date, v) -> {
            onDatePicked(date, v);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::initPickerLayout)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(-13399818)
                .build();
    }

    /**
     * Called by the picker once returnData runs; it passes the chosen date on.
     */
    private void onDatePicked(Date date, View v) {
        updateDate(date);
    }


    /**
     * With a custom layout, the picker's own buttons are replaced by these two views, so confirm
     * and cancel must be wired here.
     */
    private void initPickerLayout(View layoutView) {

        TextView tv_sure = layoutView.findViewById(R.id.tv_finish);
        TextView tv_cancel = layoutView.findViewById(R.id.iv_cancel);

        tv_sure.setOnClickListener(this::onPickerConfirm);
        tv_cancel.setOnClickListener(this::onPickerCancel);
    }


    private void onPickerConfirm(View v) {
        // returnData hands the date currently shown in the wheels to the onDatePicked callback,
        // and dismiss then closes the picker.
        pickerView.returnData();
        pickerView.dismiss();

    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();

    }


    /**
     * 更新日期
     */
    private void updateDate(Date date) {

        // Uses the same zero-padded yyyy-MM-dd format as initViews, so selectedDate keeps one
        // shape for the server.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = calendar.get(Calendar.YEAR) + "";
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : month + "";
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayStr = day < 10 ? "0" + day : day + "";
        selectedDate = year + "-" + monthStr + "-" + dayStr;


        // The search text box is left as it is, and this reload sends its current text as the filter.
        tv_time_show.setText(String.format("%s-%s-%s", year, monthStr, dayStr));

        presenter.showPointStatus(teamId, selectedDate, editText.getText().toString(), true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_point;
    }

    /**
     * Called by PonintOneFragment. It packs the team, the selected date as salary date, the
     * checked state, the chosen unrecorded entries and the remark into one submit model.
     */
    @Override
    public void onSubmit(String haveChecked, List<String> noRecord, String remark) {
        PointSubmitModel model = new PointSubmitModel();
        model.setConfirmDay(haveChecked);
        model.setTeamId(teamId);
        model.setSalaryDate(selectedDate);
        model.setList(noRecord);
        model.setRemark(remark);
        presenter.submitPoint(model);
    }

    @Override
    public void onStateChanged(boolean enable) {
        editText.setEnabled(enable);
        tv_time_show.setEnabled(enable);
    }

    /**
     * This onSubmit overload, told apart by its three String parameters, comes from
     * PonintTwoFragment and only asks the presenter to show its dialog with these values.
     */
    @Override
    public void onSubmit(String sureNum, String notSureNum, String price) {
        presenter.showPointDialog(sureNum,notSureNum,price);
    }


}
