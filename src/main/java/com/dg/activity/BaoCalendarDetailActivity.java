/*
 * Shows one month of a bag project's work and pay on a calendar, and opens the salary record of a
 * clicked day. initView creates the presenter, which reaches this activity through onResult.
 * initListeners reads bagProId and requests the current month, and showBaoCalendar turns the reply
 * into day marks. A selection that is not a click reloads that month; clicking a marked day starts
 * BaoDetailLookActivity with the salary id kept in the day's third scheme. The year and month
 * fields are shared by these steps and date every mark.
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
import com.dg.contract.BaoCalendar;
import com.dg.entiy.BaoCalendarModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.BagCalendarPresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoCalendarDetailActivity extends BaseActivity implements BaoCalendar.BaoCalendarView, CalendarView.OnCalendarSelectListener {
    BaoCalendar.BaoCalendarPresenter presenter;
    /**
     * Year and month of the last request; showBaoCalendar stamps every day mark with them, so they
     * must be updated before each load.
     */
    int year;
    int month;
    String bagProId;
    String yearMonth;
    TeamPersoInfoModel.DataBean teamInfo;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.title)
    TextView title;
    /**
     * Unit text from the last reply, which buildScheme appends to each work amount;
     * showBaoCalendar sets it before building the marks.
     */
    String unitName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baocalendardetail;
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showBaoCalendar(BaoCalendarModel calendar) {
        BaoCalendarModel.DataBean data = calendar.getData();
        tv_2.setText(String.format("累计金额: %s元 累计完成: %s%s", data.getTotalSalary(), data.getTotalWorkAmount(), data.getUnitName()));
        title.setText(""+data.getBagName());
        unitName=data.getUnitName();
        Map<String, Calendar> map = new HashMap<>();
        // Each day is dated with the year and month fields, not with values from the response:
        // the presenter hands on only the reply for the month asked for last.
        for (int i=0;i<calendar.getData().getList().size();i++){
            // The key is the string form of a blue-marked Calendar for the day, and the value is a
            // pink-marked Calendar for the same day; a repeated day number overwrites the earlier
            // entry.
            map.put(buildScheme(year, month, calendar.getData().getList().get(i).getDays(), 0xff3388f6,calendar.getData().getList().get(i))
                    .toString(),buildScheme(year, month, calendar.getData().getList().get(i).getDays(), 0xfffca0b1,calendar.getData().getList().get(i)));
        }
        mCalendarView.setSchemeDate(map);

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        bagProId=getIntent().getStringExtra("bagProId");
        tv_year_moth.setText(String.format("%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        year=mCalendarView.getCurYear();
        month=mCalendarView.getCurMonth();
        // Pads the month to two digits: month 3 becomes "03" and month 11 stays "11", giving text
        // of the form year+"-03".
        String s1 = (month < 10 ? "0" + month : month + "");
        yearMonth=year+"-"+s1;
        // This call needs presenter to have been set through onResult already.
        presenter.loadBaoCalendar(bagProId,yearMonth);
    }

    @Override
    protected void initData() {
        super.initData();
        mCalendarView.setOnCalendarSelectListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        new BagCalendarPresenter(this);
    }

    /**
     * The only place presenter is set; every load call depends on it.
     */
    @Override
    public void onResult(BaoCalendar.BaoCalendarPresenter presenter) {
        this.presenter = presenter;
    }
    /**
     * Builds a marked day with three schemes in a fixed order: work amount, salary, salary id.
     * onCalendarSelect reads the id at index 2, so the order must not change. An amount is shown
     * only when it contains a comma or parses above zero. For example, workAmount "12.5" with
     * unitName "m" shows "12.5m", "0" shows blank, and "1,200" is shown unparsed. A null amount
     * also shows blank.
     */
    private Calendar buildScheme(int year, int month, int day, int color, BaoCalendarModel.DataBean.ListBean dataBean) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        List<Calendar.Scheme> schemes = new ArrayList<>();
        Calendar.Scheme workScheme = new Calendar.Scheme();
        Calendar.Scheme salaryScheme = new Calendar.Scheme();
        workScheme.setShcemeColor(Color.parseColor("#ff853c"));
        salaryScheme.setShcemeColor(Color.parseColor("#1296db"));
        if (dataBean.getWorkAmount()!=null&&(dataBean.getWorkAmount().contains(",")||Double.parseDouble(dataBean.getWorkAmount())>0)){
            workScheme.setScheme(dataBean.getWorkAmount()+unitName);
        }else {
            workScheme.setScheme("");
        }
        if (dataBean.getBagSalary()!=null&&(dataBean.getBagSalary().contains(",")||Double.parseDouble(dataBean.getBagSalary())>0)){
            salaryScheme.setScheme("¥"+dataBean.getBagSalary());
        }else {
            salaryScheme.setScheme("");
        }
        // the third scheme carries the salary id opened when the day is clicked
        Calendar.Scheme idScheme = new Calendar.Scheme();
        idScheme.setScheme(dataBean.getSalaryId()+"");
        schemes.add(workScheme);
        schemes.add(salaryScheme);
        schemes.add(idScheme);
        calendar.setSchemes(schemes);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * A click opens the day's record; any other selection, such as moving to another month,
     * reloads that month and updates the header.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A click with no calendar or an empty calendar.getSchemes() list shows no_data and stops.
        // Non-click selections pass this check.
        if (isClick&&(calendar == null || calendar.getSchemes() == null|| calendar.getSchemes().size()<=0)) {
            ToastUtils.showShort(getResources().getString(R.string.no_data));
            return;
        }
        // Updated before the reload so that showBaoCalendar dates the new marks with the selected
        // month.
        year=calendar.getYear();
        month=calendar.getMonth();
        String s1 = (month < 10 ? "0" + month : month + "");
        if (isClick){
            // A salary id of "0" is treated as no record for that day.
            if ("0".equals(calendar.getSchemes().get(2).getScheme())){
                ToastUtils.showShort(getResources().getString(R.string.no_data));
                return;
            }
            Intent intent=new Intent(this, BaoDetailLookActivity.class);
            intent.putExtra("salaryId",calendar.getSchemes().get(2).getScheme()+"");
            startActivity(intent);
        }else{
            presenter.loadBaoCalendar(bagProId,year+"-"+s1);

            tv_year_moth.setText(String.format("%s年%s月", calendar.getYear(), calendar.getMonth()));
        }
    }
}
