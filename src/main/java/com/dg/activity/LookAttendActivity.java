/*
 * Shows one team member's attendance as a month calendar with marked days, plus a list of records
 * for the selected day. The Serializable extra "item" supplies the team and user ids.
 * initListeners sends a day query and a month query for today through the presenter, and
 * onCalendarSelect later sends one or the other as the selection changes. Month results come back
 * in onDotCalendLoaded, which marks each listed day; day results come back in
 * onPlayClockListLoaded, which fills the list. The year and month fields are shared between the
 * select handler and the month callback.
 */
package com.dg.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.PlayClockAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.DotCalendContract;
import com.dg.entiy.DotCalendModel;
import com.dg.entiy.PlayClockListModel;
import com.dg.entiy.TeamPersoInfoModel;
import com.dg.presenter.DotCalendarPresenter;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工队考勤详情
 */
public class LookAttendActivity extends BaseActivity implements DotCalendContract.DotCalendPresenter,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnCalendarRangeSelectListener,
        CalendarView.OnCalendarSelectListener {

    PlayClockAdapter adapter;  //用户考勤列表
    /**
     * Assigned only in onResult, and every query goes through it, so onResult must have run before
     * initListeners or any calendar selection.
     */
    DotCalendContract.DotCalendView presenter;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    /**
     * Belongs to the list header inflated in initView, not to the activity layout, so it is looked
     * up by hand there instead of being bound.
     */
    TextView dateText;
    /**
     * Year and month of the latest selection. onDotCalendLoaded stamps every marked day with them,
     * so they decide which month the returned days are drawn into.
     */
    int year, month;
    /**
     * teamId and userId stay null when the intent carries no "item", and are then passed as null
     * to every query.
     */
    String teamId;
    String userId;
    TeamPersoInfoModel.DataBean teamInfo;
    View headerView;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("考勤情况");
        teamInfo = (TeamPersoInfoModel.DataBean) getIntent().getSerializableExtra("item");
        if (teamInfo != null) {
            teamId = teamInfo.getTeamId();
            userId = teamInfo.getUserId();
        }
        // The labels use unpadded numbers, but the query strings below use a two-digit month and
        // day. Month 3 and day 7 show as 3月7日 but are queried as 03月07日.
        tv_year_moth.setText(String.format("%s年%s月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        dateText.setText(String.format("%s年%s月%s日", mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay()));
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        int day = mCalendarView.getCurDay();
        String strMonth;
        String strDay;
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = month + "";
        }
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = day + "";
        }
        // Reads dateText and presenter, so initView and onResult must both have run before this
        // method.
        presenter.showDotCalendarDetail(teamId, userId, year + "年" + strMonth + "月" + strDay + "日");
        presenter.showDotCalendar(teamId, userId, year + "年" + strMonth + "月");

    }

    @Override
    public void onDotCalendLoaded(DotCalendModel dotCalendModel) {
        //年月日标记
        DotCalendModel.DataBean data = dotCalendModel.getData();
        tv_2.setText(String.format("累计到岗: %s天  累计工日: %s", data.getMountDay(), data.getTotalWorkDay()));
        Map<String, Calendar> map = new HashMap<>();
        // Each list item becomes a Calendar for the current year and month with the item's day,
        // keyed by that Calendar's toString. Two items with the same day therefore leave only the
        // last one. createScheme runs twice per item, once to build the key and once to build the
        // value.
        for (int i = 0; i < dotCalendModel.getData().getList().size(); i++) {
            map.put(createScheme(year, month,
                    dotCalendModel.getData().getList().get(i).getDay(),
                    0xFF40db25, dotCalendModel.getData().getList().get(i)).toString(),
                    createScheme(year, month,
                            dotCalendModel.getData().getList().get(i).getDay(),
                            0xFF40db25, dotCalendModel.getData().getList().get(i)));
        }
        //标记日期数据
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onPlayClockListLoaded(PlayClockListModel playClockListModel) {
        // The empty layout is installed only when the list has no entries; setList then replaces
        // the rows in either case.
        if (playClockListModel.getData().getList().size() <= 0) {
            adapter.setEmptyView(R.layout.calarder_empty_view);
        }
        //用户月考勤详情
        adapter.setList(playClockListModel.getData().getList());
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    protected void initView() {
        super.initView();
        // The created presenter is not kept here; the field is filled when it reports back through
        // onResult.
        new DotCalendarPresenter(this);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        // 1 is the vertical orientation constant.
        lm.setOrientation(1);
        mRecyclerView.setLayoutManager(lm);
        adapter = new PlayClockAdapter(R.layout.item_playclocklist, null, this);
        mRecyclerView.setAdapter(adapter);
        // Inflated against the list but not attached, so that addHeaderView can place it above the
        // attendance rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.recyclerview_header, mRecyclerView, false);
        dateText = headerView.findViewById(R.id.tv_data);
        mRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void onResult(DotCalendContract.DotCalendView presenter) {
        this.presenter = presenter;
    }

    /**
     * 创建带工日和到岗状态标记的日历项
     */
    private Calendar createScheme(int year, int month, int day, int color, DotCalendModel.DataBean.ListBean item) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        List<Calendar.Scheme> schemes = new ArrayList<>();
        // Each day gets two schemes in this order: first the worked-days value as text, then 到岗 in
        // green when isMount is true, or 缺勤 in red otherwise.
        Calendar.Scheme workScheme = new Calendar.Scheme();
        workScheme.setScheme(item.getWorkDay());
        Calendar.Scheme statusScheme = new Calendar.Scheme();
        if (item.isMount()) {
            statusScheme.setScheme("到岗");
            statusScheme.setShcemeColor(Color.parseColor("#00FF00"));
        } else {
            statusScheme.setScheme("缺勤");
            statusScheme.setShcemeColor(Color.parseColor("#ff0000"));
        }
        schemes.add(workScheme);
        schemes.add(statusScheme);
        calendar.setSchemes(schemes);
        return calendar;
    }

    @Override
    protected void initData() {
        super.initData();
        // Without these registrations, taps would trigger no day or month queries and no
        // out-of-range toasts.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarRangeSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // year and month are overwritten on every selection, taps included, so the next month
        // result is stamped with the selected month.
        year = calendar.getYear();
        month = calendar.getMonth();
        int day = calendar.getDay();
        String strMonth;
        String strDay;
        if (month < 10) {
            strMonth = "0" + month;
        } else {
            strMonth = month + "";
        }
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = day + "";
        }
        // A tap reloads the day list and the header date. A selection that did not come from a tap
        // reloads the month marks and the month label instead.
        if (isClick) {
            dateText.setText(String.format("%s年%s月%s日", calendar.getYear(), strMonth, strDay));
            presenter.showDotCalendarDetail(teamId, userId, calendar.getYear() + "年" + strMonth + "月" + strDay + "日");
            //查询此日期考勤信息
        } else {
            presenter.showDotCalendar(teamId, userId, calendar.getYear() + "年" + strMonth + "月");
            //月考勤信息查询
            tv_year_moth.setText(String.format("%s年%s月", calendar.getYear(), strMonth));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookattend;
    }

    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_icon) {
            finish();
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("onCalendarIntercept", calendar.toString());
        int day = calendar.getDay();
        // No day is intercepted; every date can be selected.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Reached only for intercepted days; onCalendarIntercept returns false for every day.
        Toast.makeText(this, calendar.toString() + ((isClick) ? "拦截不可点击" : "拦截设定为无效日期"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
        // isOutOfMinRange picks the message: before the minimum range or past the maximum.
        Toast.makeText(this, calendar.toString() + ((isOutOfMinRange) ? "小于最小选择范围" : "超过最大选择范围"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

}
