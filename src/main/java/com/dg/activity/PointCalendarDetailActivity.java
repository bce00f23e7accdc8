/*
 * Shows a month calendar of one member's pay records. initListeners works out the current month as
 * "year-MM" and asks the presenter for it; the presenter must already be set through onResult.
 * onPointCalendarLoaded writes the month totals and marks each recorded day with schemes built by
 * getSchemeCalendar. onCalendarSelect opens a clicked day's record by the salary id stored in its
 * third scheme; for other selections it reloads the month of the given day.
 */
package com.dg.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.contract.PointCalendarContract;
import com.dg.entiy.PointCalendarModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.WagePointCalendarPresenter;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointCalendarDetailActivity extends BaseActivity implements PointCalendarContract.PointCalendarPresenter, CalendarView.OnCalendarSelectListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;


    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;

    @BindView(R.id.tv_2)
    TextView tv_2;
    PointCalendarContract.PointCalendarView presenter;

    TeamPersoInfoModel.DataBean dataBean;

    String teamId;
    String userId;

    /**
     * These hold the month on screen; onCalendarSelect overwrites them before requesting a new
     * month.
     */
    int year;
    int month;
    String yearMonth;

    @OnClick({R.id.back_icon,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPointCalendarLoaded(PointCalendarModel data) {
        PointCalendarModel.DataBean item2 = data.getData();
        // Shows the month totals exactly as the reply gives them, with no formatting of the
        // numbers.
        tv_2.setText(String.format("累计金额: ¥%s   累计工天: %sd", item2.getTotalSalary(), item2.getTotalConfirmDays()));

        // Days are placed in the month held in year and month: the presenter hands on only the
        // reply for the month asked for last.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < data.getData().getList().size(); i++) {
            // Each entry's key is the toString of a twin Calendar coloured blue. The stored value
            // is the pink Calendar carrying the schemes, and both are built from the same list
            // item.
            map.put(getSchemeCalendar(year, month, data.getData().getList().get(i).getDays(), 0xff3388f6, data.getData().getList().get(i)).toString(),
                    getSchemeCalendar(year, month, data.getData().getList().get(i).getDays(), 0xfffca0b1, data.getData().getList().get(i)));
        }
        mCalendarView.setSchemeDate(map);
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("点工工资详情");
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        tv_year_moth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        String month1 = "";
        // Zero-pads the month, so 3 becomes "03" and 11 stays "11", giving yearMonth the form year
        // + "-03".
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = month + "";
        }
        yearMonth = year + "-" + month1;
        // The presenter is used without a null check, so onResult must have run before
        // initListeners.
        presenter.showPointDetail(teamId, userId, yearMonth);
    }

    @Override
    protected void initView() {
        super.initView();
        new WagePointCalendarPresenter(this);

    }

    @Override
    public void onResult(PointCalendarContract.PointCalendarView presenter) {
        this.presenter = presenter;
    }

    /**
     * 标记日期，重要日以及自定义背景标记
     *
     * @param day          标记几号呢
     * @param color        自定义标记的颜色（小圆点和圆环背景）
     * @param daysDataBean 当天的工天、工资和工资记录
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, PointCalendarModel.DataBean.ListBean daysDataBean) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);

        // The order is fixed: index 0 holds the days, 1 the salary and 2 the salary id, and
        // onCalendarSelect reads index 2.
        List<Calendar.Scheme> list1 = new ArrayList<>();
        Calendar.Scheme confirmDayScheme = new Calendar.Scheme();
        Calendar.Scheme salaryScheme = new Calendar.Scheme();
        Calendar.Scheme salaryIdScheme = new Calendar.Scheme();

        salaryIdScheme.setScheme("" + daysDataBean.getSalaryId());
        salaryScheme.setShcemeColor(Color.parseColor("#23ce4b"));
        confirmDayScheme.setShcemeColor(Color.parseColor("#ff853c"));

        // A value containing a comma is shown unparsed. Any other value must parse as a number,
        // and only positive ones are shown, e.g. "150" gives "¥150" and "0" gives empty text.
        if (daysDataBean.getDaySalary().contains(",") || (Double.parseDouble(daysDataBean.getDaySalary()) > 0)) {
            salaryScheme.setScheme("¥" + daysDataBean.getDaySalary());
        } else {
            salaryScheme.setScheme("");
        }
        // The same rule applies to confirmed days: "1.5" shows "1.5d" and "0" shows nothing.
        if (daysDataBean.getConfirmDay().contains(",") || (Double.parseDouble(daysDataBean.getConfirmDay()) > 0)) {
            confirmDayScheme.setScheme(daysDataBean.getConfirmDay() + "d");
        } else {
            confirmDayScheme.setScheme("");
        }
        list1.add(confirmDayScheme);
        list1.add(salaryScheme);
        list1.add(salaryIdScheme);

        calendar.setSchemes(list1);
        return calendar;
    }

    @Override
    protected void initData() {
        super.initData();
        mCalendarView.setOnCalendarSelectListener(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (isClick) {
            // A clicked day with no schemes only shows a toast and returns before year and month
            // change.
            if (calendar != null && calendar.getSchemes() != null && calendar.getSchemes().size() > 0) {
            } else {
                ToastUtils.showShort("暂无数据!");
                return;
            }
        }
        String month1 = "";
        // year and month are updated before branching, so a later onPointCalendarLoaded places
        // days in this calendar's month.
        year = calendar.getYear();
        month = calendar.getMonth();
        if (month < 10) {
            month1 = "0" + month;
        } else {
            month1 = month + "";
        }
        if (isClick) {

            // A stored salary id of "0" is treated the same as a day with no record.
            if ("0".equals(calendar.getSchemes().get(2).getScheme())) {
                ToastUtils.showShort("暂无数据!");
                return;
            }
            Intent intent = new Intent(PointCalendarDetailActivity.this, PointDetaillookActivity.class);
            intent.putExtra("salaryId", "" + calendar.getSchemes().get(2).getScheme());
            startActivity(intent);
        } else {
            // Refetches the given Calendar's month and updates the header; unlike the request, the
            // header month is not zero-padded.
            presenter.showPointDetail(teamId, userId, year + "-" + month1);
            tv_year_moth.setText(String.format("%d年%d月", calendar.getYear(), calendar.getMonth()));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pointsalardetail;
    }
}
