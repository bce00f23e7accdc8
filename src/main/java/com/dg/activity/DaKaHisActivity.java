/*
 * Shows a team's clock-in history: a calendar whose days carry a clock count, and below it a list
 * that header tabs switch between workers who clocked in and those absent on the selected day. The
 * presenter reaches this class only through onResult, after initView creates PlayClockPresenter
 * with this. initListeners and onCalendarSelect format the chosen date and make the presenter
 * requests. Replies arrive as onCalendarLoaded, which marks days, and onListLoaded, which fills
 * both adapters and the tab counts. Both adapters keep their data, so switching tabs only swaps
 * which one the RecyclerView shows.
 */
package com.dg.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.adapter.NotWorkerClockAdapter;
import com.dg.adapter.WorkerClockAdapter;
import com.dg.base.BaseActivity;
import com.dg.contract.PlayClockContract;
import com.dg.presenter.PlayClockPresenter;
import com.dg.entiy.PlayClockCalendarModel;
import com.dg.entiy.PlayClockListModel2;
import com.dg.entiy.TeamPersoInfoModel;
import com.gyf.barlibrary.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class DaKaHisActivity extends BaseActivity implements PlayClockContract.PlayClockPresenter, CalendarView.OnCalendarSelectListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_year_moth)
    TextView tv_year_moth;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    /**
     * monthStr and dateStr are the yyyy-MM and yyyy-MM-dd forms of the last clicked day, passed to
     * both adapters on each list reply.
     */
    String monthStr;
    String dateStr;
    String extraInfo;
    /**
     * Year and month of the last selection, used by onCalendarLoaded to place every returned day.
     */
    int curYear;
    int curMonth;
    String teamId;
    WorkerClockAdapter workerAdapter;
    NotWorkerClockAdapter notWorkerAdapter;
    /**
     * The same month in the 年/月 form sent with the month request.
     */
    String selectedYearMonth;
    TeamPersoInfoModel.DataBean teamInfo;
    /**
     * Set only by onResult; every request goes through it, so it must be set before initListeners
     * runs.
     */
    PlayClockContract.PlayClockView presenter;
    View headerView;
    TextView workerCountView;
    TextView notWorkerCountView;



    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        // The chain takes effect only at the final init call.
        ImmersionBar.with(this).c().b().c(0.2F).a().e(true).a(false).a(R.color.colorPrimary1).init();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void onCalendarLoaded(PlayClockCalendarModel tModel) {
        PlayClockCalendarModel.DataBean playClockRecord = tModel.getData();
        // An empty or missing list leaves the previous month's marks in place, since setSchemeDate
        // is then not called.
        if (playClockRecord != null && playClockRecord.getList() != null && playClockRecord.getList().size() > 0) {

            Map<String, Calendar> scheme = new HashMap<>();
            for (int i = 0; i < tModel.getData().getList().size(); i++) {
                // Each record becomes a Calendar keyed by its toString, so records for the same
                // day overwrite each other. Every record is placed in curYear/curMonth, so the
                // data must belong to the month that was last selected, the only one whose reply
                // the presenter hands on.
                scheme.put(buildSchemeDate(curYear, curMonth, playClockRecord.getList().get(i).getDays(), 0xff40db25, playClockRecord.getList().get(i)).toString(),
                        buildSchemeDate(curYear, curMonth, playClockRecord.getList().get(i).getDays(), 0xff40db25, playClockRecord.getList().get(i)));
            }
            mCalendarView.setSchemeDate(scheme);
        }
    }

    /**
     * Fills both tab adapters on every reply, whichever tab is showing. getData and both lists are
     * used without null checks, so the reply must carry them, empty lists included.
     */
    @Override
    public void onListLoaded(PlayClockListModel2 playClockListModel) {
        //设置工友数据
        if (playClockListModel.getData().getWorkerList().size() <= 0) {
            workerAdapter.setEmptyView(R.layout.calarder_empty_view);
        }
        workerAdapter.setList(playClockListModel.getData().getWorkerList());
        workerAdapter.setQueryDate(monthStr);
        workerAdapter.setQueryDate1(dateStr);

        //设置缺勤人员数据
        if (playClockListModel.getData().getNotWorkerList().size() <= 0) {
            notWorkerAdapter.setEmptyView(R.layout.calarder_empty_view);
        }
        notWorkerAdapter.setList(playClockListModel.getData().getNotWorkerList());
        notWorkerAdapter.setQueryDate(monthStr);
        notWorkerAdapter.setQueryDate1(dateStr);

        // Tab labels carry the reply's counts, not list sizes: a workerNum of 5 gives 到岗(5).
        String txtSetStr1 = "到岗(" + playClockListModel.getData().getWorkerNum() + ")";
        String txtSetStr2 = "缺勤(" + playClockListModel.getData().getNotWorkerNum() + ")";

        workerCountView.setText(txtSetStr1);
        notWorkerCountView.setText(txtSetStr2);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        teamId = getIntent().getStringExtra("teamId");

        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();

        // Zero-pads month and day: month 8 and day 7 become 08 and 07, while 11 stays 11.
        String queryMonthDate = "";
        String queryDate = "";
        if (curMonth < 10) {
            queryMonthDate += "0" + curMonth;
        } else {
            queryMonthDate += curMonth + "";
        }

        if (curDay < 10) {
            queryDate += "0" + curDay;
        } else {
            queryDate += curDay + "";
        }

        tv_year_moth.setText(mCalendarView.getCurYear() + "年" + queryMonthDate + "月");

        // Today's month goes to showDialog in 年/月 form, and today's full date goes to
        // showConfirmDialog with an empty second argument.
        selectedYearMonth = curYear+"年"+queryMonthDate+"月";
        monthStr = curYear + "-" + queryMonthDate;
        dateStr = curYear + "-" + queryMonthDate + "-" + queryDate;
        presenter.showDialog(teamId, selectedYearMonth);
        presenter.showConfirmDialog(teamId, "", curYear + "-" + queryMonthDate + "-" + queryDate);
    }

    @Override
    protected void initView() {
        super.initView();
        // The returned object is not stored; presenter is assigned only in onResult.
        new PlayClockPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Both adapters start with null data and share one row layout; the worker adapter is shown
        // first, matching the worker tab selected below.
        workerAdapter = new WorkerClockAdapter(R.layout.item_dakahis1, null, this);
        notWorkerAdapter = new NotWorkerClockAdapter(R.layout.item_dakahis1, null, this);
        mRecyclerView.setAdapter(workerAdapter);


        // Passing the RecyclerView as parent with attach false gives the header layout params
        // without adding it; addHeaderView below inserts it.
        headerView = LayoutInflater.from(this).inflate(R.layout.dakahis_header, mRecyclerView, false);
        workerCountView = headerView.findViewById(R.id.tv_data);
        notWorkerCountView = headerView.findViewById(R.id.tv_data1);
        workerCountView.setSelected(true);
        workerCountView.setOnClickListener(this::selectWorkerTab);
        notWorkerCountView.setOnClickListener(this::selectNotWorkerTab);




        iv_image.setOnClickListener(this::onPrevClick);
        iv_image1.setOnClickListener(this::onNextClick);
        mRecyclerView.addHeaderView(headerView);
    }
    /**
     * Toggles the selected state of the two labels and swaps the adapter; nothing is reloaded, as
     * each adapter keeps its last data.
     */
    private void selectWorkerTab(View view){
        workerCountView.setSelected(true);
        notWorkerCountView.setSelected(false);
        mRecyclerView.setAdapter(workerAdapter);
    }
    /**
     * Mirror of selectWorkerTab for the absent list.
     */
    private void selectNotWorkerTab(View view){
        workerCountView.setSelected(false);
        notWorkerCountView.setSelected(true);
        mRecyclerView.setAdapter(notWorkerAdapter);
    }
    /**
     * Moves the calendar one month back; any data reload happens in onCalendarSelect's non-click
     * branch.
     */
    private void onPrevClick(View view) {
        mCalendarView.scrollToPre();
    }

    private void onNextClick(View view) {
        mCalendarView.scrollToNext();
    }

    /**
     * Scheme text is the clock count; a count above 0 gets white and others light blue, so 3
     * clocks show 3 in white and 0 shows 0 in light blue.
     */
    private Calendar buildSchemeDate(int year, int month, int day, int color, PlayClockCalendarModel.DataBean.ListBean playClockRecordListBean) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if(playClockRecordListBean.getClockNum() > 0){
            calendar.setSchemeColor(Color.parseColor("#ffffff"));
        }else{
            calendar.setSchemeColor(Color.parseColor("#8ABAF6"));
        }
        calendar.setScheme("" + playClockRecordListBean.getClockNum());
        return calendar;
    }

    @Override
    protected void initData() {
        super.initData();
        // Selections reach onCalendarSelect only after this registration.
        mCalendarView.setOnCalendarSelectListener(this);
    }

    /**
     * Dates outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // curYear and curMonth change on every selection, click or not, so a month reply is placed
        // in the month last chosen.
        curYear = calendar.getYear();
        curMonth = calendar.getMonth();

        int curDay = calendar.getDay();

        String queryMonthDate = "";
        String queryDate = "";
        if (curMonth < 10) {
            queryMonthDate += "0" + curMonth;
        } else {
            queryMonthDate += curMonth + "";
        }

        if (curDay < 10) {
            queryDate += "0" + curDay;
        } else {
            queryDate += curDay + "";
        }

        selectedYearMonth = curYear+"年"+queryMonthDate+"月";

        // A clicked day updates the day strings and requests that day's lists without touching the
        // title; a non-click selection requests the month and updates the title but keeps the
        // previous day strings.
        if (isClick) {
            //完整格式为：2020-08
            monthStr = curYear + "-" + queryMonthDate;
            //完整格式为：2020-08-07
            dateStr = curYear + "-" + queryMonthDate + "-" + queryDate;
            presenter.showConfirmDialog(teamId, "", calendar.getYear() + "-" + queryMonthDate + "-" + queryDate);
        } else {
            presenter.showDialog(teamId, selectedYearMonth);
            String baseMonthDate = calendar.getYear()+"年"+queryMonthDate+"月";
            tv_year_moth.setText(baseMonthDate);
        }
    }

    @Override
    public void onResult(PlayClockContract.PlayClockView presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dakahistory;
    }


}
