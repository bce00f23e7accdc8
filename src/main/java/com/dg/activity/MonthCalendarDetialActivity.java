/*
 * Shows a team member's salary entries for one year. The year starts as the current year and later
 * comes from a year-only picker, and each change asks the presenter to load that year's detail.
 * The presenter reaches the activity through onResult, and its answer arrives in
 * onMonthDetailLoaded, which fills the total and the list adapter. The picker's custom layout has
 * its own confirm and cancel buttons, so a selection reaches updateDate only through returnData.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.adapter.MonthCalendarDetailAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.MonthCalendarDetailContract;
import com.dg.entiy.MonthCalendarDetailModel;
import com.dg.presenter.WageCalendarPresenter;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements the contract's presenter-side callback interface while holding the contract's
 * view-named type as its presenter; requests go out through presenter and results come back
 * through onMonthDetailLoaded and onError.
 */
public class MonthCalendarDetialActivity extends BaseActivity implements MonthCalendarDetailContract.MonthCalendarDetailPresenter {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_je)
    TextView tv_je;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * date only ever holds a year as text, and that one value serves both the label and the query
     * argument.
     */
    String date, userId;
    String teamId;
    MonthCalendarDetailAdapter adapter;
    MonthCalendarDetailContract.MonthCalendarDetailView presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthcalendar;
    }

    private com.bigkoo.pickerview.view.TimePickerView pickerView;

    @Override
    protected void initView() {
        super.initView();
        // The created presenter is not stored here; the field is filled only when onResult is
        // called, and showMonthDetail in initListeners needs it set by then.
        new WageCalendarPresenter(this);
        // The adapter starts with no data and is filled by setList once a result arrives.
        adapter = new MonthCalendarDetailAdapter(R.layout.item_month_detail_calard, null, this);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        initPicker();

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText(getResources().getString(R.string.month_detail));
        // teamId and userId come from the launching intent, are null if the caller omitted them,
        // and are passed unchanged to every query.
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        date = Calendar.getInstance().get(Calendar.YEAR) + "";
        tv_data.setText(String.format("%s年", date));
        presenter.showMonthDetail(teamId, userId, date);
    }

    /**
     * Errors are ignored, so the previous total and list stay on screen.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onMonthDetailLoaded(MonthCalendarDetailModel info) {
        MonthCalendarDetailModel.DataBean bean = info.getData();
        // The total is shown as returned through %s, so a value of 1200.5 reads "累计金额: ¥1200.5".
        tv_je.setText(String.format("累计金额: ¥%s", bean.getTotalSalary()));
        adapter.setList(info.getData().getList());

    }


    @OnClick({R.id.back_icon, R.id.line_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.line_select_time:
                // The picker is built once in initView and reused each time it opens.
                pickerView.show();
                break;
        }
    }

    @Override
    public void onResult(MonthCalendarDetailContract.MonthCalendarDetailView presenter) {
        this.presenter = presenter;
    }

    //日历选择icker
    private void initPicker() {
        // Only the first type flag is true, so the picker shows just the year wheel, and
        // updateDate reads only the year from the chosen Date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 here means the second month.
        startDate.set(2014, 1, 23);
        // The range ends ten years after now; startDate keeps the current time of day, and only
        // its year, month and day are replaced.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);


        //时间选择器 ，自定义布局
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onTimeSelected)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, this::setupPickerLayout)
                .setContentTextSize(18)
                .setType(new boolean[]{true, false, false, false, false, false}) //以年月日时分秒分别表示是否显示年月日时分秒，true代表是，false代表否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3388F6).build();

    }

    private void onTimeSelected(Date date, View v) {
        updateDate(date);
    }

    private void setupPickerLayout(View view) {
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        TextView iv_cance = (TextView) view.findViewById(R.id.iv_cancel);
        tv_finish.setOnClickListener(this::onConfirmClick);
        iv_cance.setOnClickListener(this::onCancelClick);
    }

    private void onConfirmClick(View v) {
        // returnData hands the wheel's current value to onTimeSelected; cancel only dismisses, so
        // the shown year and data stay unchanged.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onCancelClick(View v) {
        pickerView.dismiss();
    }

    private void updateDate(Date date) {

        // Setting date, the label and the query from the same year keeps the screen and the loaded
        // data in step.
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        int year = ca.get(Calendar.YEAR);
        this.date = year + "";
        tv_data.setText(String.format("%s年", this.date));
        presenter.showMonthDetail(teamId, userId, this.date);


    }
}
