/*
 * Runs a home dashboard screen that loads a team's figures through a presenter and shows them as
 * text fields, three circular gauges and two bar charts. The team id comes from SPUtils in
 * onActivityCreated, from updateSiteName or from a refresh broadcast. Each reload goes through the
 * presenter field, and the results come back through onHomeLoaded, onAttendLoaded, onPersonLoaded,
 * onPointLoaded or onError, each of which ends the pull-to-refresh animation. The presenter is set
 * only through onResult, after initData creates a HomePresenter with this fragment, so the
 * presenter calls assume onResult has already run. A scroll listener fades the toolbar in and
 * moves a parallax image, and the refresh header drag feeds it an offset.
 */
package com.dg.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.dg.utils.ReceiverUtils;
import com.dg.R;
import com.dg.base.BaseFragment2;
import com.dg.contract.HomeContract;
import com.dg.entiy.HomeAttendTwoModel;
import com.dg.entiy.HomeModel;
import com.dg.entiy.HomePersoinTwoModel;
import com.dg.entiy.HomePointTwoModel;
import com.dg.presenter.HomePresenter;
import com.dg.view.CircleProgress;
import com.dg.view.XYMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the HomeContract.HomePresenter callbacks, and it receives its request object of type
 * HomeContract.HomeView through onResult.
 */
public class HomeFragment extends BaseFragment2 implements HomeContract.HomePresenter {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView) NestedScrollView scrollView;

    @BindView(R.id.tv_time)  TextView tv_time;


    @BindView(R.id.tv_1)  TextView tv_1;
    @BindView(R.id.tv_2)  TextView tv_2;
    @BindView(R.id.tv_gz_1)  TextView tv_gz_1;
    @BindView(R.id.tv_gz_2)  TextView tv_gz_2;
    @BindView(R.id.kq_1)  TextView kq_1;
    @BindView(R.id.kq_2)  TextView kq_2;
    @BindView(R.id.tv_online)  TextView tv_online;
    @BindView(R.id.tv_person_1)  TextView tv_person_1;
    @BindView(R.id.tv_person_2)  TextView tv_person_2;
    @BindView(R.id.tv_pont_1)  TextView tv_pont_1;
    @BindView(R.id.tv_pont_2)  TextView tv_pont_2;
    @BindView(R.id.tv_pont_3)  TextView tv_pont_3;

    @BindView(R.id.tv_pnum_1)  TextView tv_pnum_1;
    @BindView(R.id.tv_pnum_2)  TextView tv_pnum_2;
    @BindView(R.id.tv_pnum_3)  TextView tv_pnum_3;
    @BindView(R.id.tv_site_name)  TextView tv_site_name;
    @BindView(R.id.tv_site_name1)  TextView tv_site_name1;
    @BindView(R.id.chart1) BarChart chart1;
    @BindView(R.id.chart2) BarChart chart2;

    @BindView(R.id.circle_1)
    CircleProgress circle_1;
    @BindView(R.id.circle_2)
    CircleProgress circle_2;
    @BindView(R.id.circle_3)
    CircleProgress circle_3;

    /**
     * Team id shared by every reload path. onActivityCreated, onRefresh and refreshData skip
     * loading when it is null or empty, while the broadcast receiver and updateSiteName pass it on
     * unchecked.
     */
    String teamId;
    @BindView(R.id.parallax) ImageView parallax;

    /**
     * Optional listener, and while it is null a toolbar click does nothing.
     */
    private ToolbarClickListener toolbarListener = null;
    /**
     * Assigned only in onResult, and every load request in this class goes through it.
     */
    HomeContract.HomeView presenter;
    /**
     * Half of the refresh header's pull offset, written by onHeaderMoving and read by the scroll
     * listener when it places the parallax image.
     */
    private int parallaxOffset = 0;
    /**
     * Scroll position clamped to the fade threshold, used both for the toolbar alpha and the
     * parallax shift.
     */
    private int toolbarScrollY = 0;

    /**
     * Creates the fragment with an empty arguments bundle, since nothing in this class reads
     * arguments.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Creates the presenter with this fragment, then configures both charts once, so later data
     * updates only replace the chart entries.
     */
    @Override
    protected void initData() {
        super.initData();
        new HomePresenter(this);
        setupChart1();
        setupChart2();
    }

    /**
     * Loads the saved team id and fires all four requests for it. An empty or missing id leaves
     * every field and chart unloaded.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        teamId = SPUtils.getInstance().getString("teamId");
        if (!TextUtils.isEmpty(teamId)){
            presenter.showMessage(teamId);
            presenter.showHomeStatus(teamId,null,false);
            presenter.showHomeStatusDetail(teamId,null,false);
            presenter.showHomeError(teamId);
        }
    }
     /**
      * Only the toolbar id is handled. A click on any other bound view falls through the switch
      * without action.
      */
     @OnClick({2131296642, 2131296907}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar: {
                if(toolbarListener != null){
                    toolbarListener.onToolbarClick();
                }
            }break;
        }
    }

    /**
     * Stores the toolbar callback, and passing null turns toolbar clicks back into no-ops.
     */
    public void setToolbarClickListener(ToolbarClickListener toolbarListener) {
        this.toolbarListener = toolbarListener;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A pull refresh repeats the same four requests as onActivityCreated, and it sends nothing
        // while teamId is empty.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(teamId)){
                    presenter.showMessage(teamId);
                    presenter.showHomeStatus(teamId,null,false);
                    presenter.showHomeStatusDetail(teamId,null,false);
                    presenter.showHomeError(teamId);
                }

            }
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // A header pulled 200 px gives a parallax offset of 100, and the toolbar alpha 1 -
                // min(percent, 1) falls from 1 to 0 as percent reaches 1.
                parallaxOffset = offset / 2;
                toolbar.setAlpha(1.0f - Math.min(percent, 1.0f));
            }
        });
        // Fades the toolbar background from transparent to a fixed color over the first 170 dp of
        // scroll and moves the parallax image up by the same clamped amount.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int previousScrollY = 0;
            private int threshold = com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(170f);
            // The alpha byte is cleared so that the computed alpha can be OR'ed into the top 8
            // bits.
            private int color = ContextCompat.getColor(getActivity(),R.color.colorPrimarytwo) & 0x00FFFFFF;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates only while the previous event was below the threshold, so once the view
                // scrolls past it, later events leave the toolbar fully opaque. The stored
                // position is the clamped value here and the raw value otherwise.
                if (previousScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    toolbarScrollY = scrollY > threshold ? threshold : scrollY;
                    // The alpha is toolbarScrollY * 255 / threshold in integer math. For example,
                    // with a 510 px threshold a scroll of 255 gives alpha 127, and a scroll of 510
                    // or more gives 255.
                    toolbar.setBackgroundColor(((toolbarScrollY * 255 / threshold) << 24) | color);
                    parallax.setTranslationY((float) parallaxOffset - toolbarScrollY);
                }
                previousScrollY = scrollY;
            }
        });
        // Starts transparent to match the scroll position of 0, before any scroll event has run.
        toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Keeps the request object that every later load, refresh and broadcast uses.
     */
    @Override public void onResult(HomeContract.HomeView presenter) {
        this.presenter = presenter;
    }
    /**
     * Only stops the refresh indicator, and all views keep the values they already show.
     */
    @Override
    public void onError(String msg) {
        if (refreshLayout!= null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onHomeLoaded(HomeModel bean) {
        // refreshLayout.finishRefresh() runs before the null check, so it is called for every payload and also
        // in onError.
        if (refreshLayout!= null){
            refreshLayout.finishRefresh();
        }
        // With no data the texts keep their old values. Each section below is checked separately,
        // so a payload with some sections updates only those.
        HomeModel.DataBean data = bean.getData();
        if (data==null){
            return;
        }
        // Shows the server's system date after a "data as of" label.
        tv_time.setText(String.format("数据截止 %s", data.getSystemDate()));
        HomeModel.DataBean.RecordMoneyBean recordMoney = data.getRecordMoney();
        if (recordMoney!= null){
            tv_1.setText(String.format("%s", recordMoney.getTotalMoney()));
            // Only the borrowed amount is prefixed with ¥. The total is shown bare.
            tv_2.setText(String.format("¥%s", recordMoney.getBorrowMoney()));
        }
        HomeModel.DataBean.TodayWorkBean todayWork = data.getTodayWork();
        if (todayWork!=null){
            kq_1.setText(String.format("%s", todayWork.getNowWorkNum()));
            kq_2.setText(String.format("%s", todayWork.getNotPlayClockNum()));
            tv_online.setText(String.format("%s", todayWork.getOnLineNum()));
        }
        HomeModel.DataBean.TodayTallyBean todayTally =data.getTodayTally();
        if (todayTally!=null){
            tv_gz_1.setText(String.format("%s", todayTally.getTodaySalary()));
            tv_gz_2.setText(String.format("%s", todayTally.getTodayBorrow()));
        }
        HomeModel.DataBean.TodayStaffTurnoverBean todayStaffTurnover =data.getTodayStaffTurnover();
        if (todayStaffTurnover!=null){
            tv_person_1.setText(String.format("%s", todayStaffTurnover.getIncumbencyNumber()));
            tv_person_2.setText(String.format("%s", todayStaffTurnover.getQuitNumber()));
        }
    }


    /**
     * Invalidates before the update. updateAttendChart then notifies the chart of its new entries
     * itself.
     */
    @Override
    public void onAttendLoaded(com.dg.entiy.HomeAttendTwoModel bean) {
        if (refreshLayout!= null){
            refreshLayout.finishRefresh();
        }
        chart1.invalidate();
        updateAttendChart(bean);
    }

    @Override
    public void onPersonLoaded(com.dg.entiy.HomePersoinTwoModel bean) {
        if (refreshLayout!= null){
            refreshLayout.finishRefresh();
        }
        chart2.invalidate();
        updatePersonChart(bean);
    }

    /**
     * Maps payWay 1, 2 and 3 to gauges 1, 2 and 3 with their money and count labels, and ignores
     * other values. If the list repeats a payWay, the later entry wins.
     */
    @Override
    public void onPointLoaded(HomePointTwoModel bean) {
        if (refreshLayout!= null){
            refreshLayout.finishRefresh();
        }
        List<HomePointTwoModel.DataBean>  data = bean.getData();
        // An empty or missing list leaves the gauges and labels as they were.
        if (data==null || data.size()<=0){
            return;
        }

        // Each array holds one resource color twice. Gauge 2 gets case_3 and gauge 3 gets case_2.
        int[] case_1 = {getActivity().getResources().getColor(R.color.main_cirle_1), getActivity().getResources().getColor(R.color.main_cirle_1), };
        int[] case_2 = {getActivity().getResources().getColor(R.color.main_cirle_2),getActivity().getResources().getColor(R.color.main_cirle_2)};
        int[] case_3 = {getActivity().getResources().getColor(R.color.main_cirle_3),getActivity().getResources().getColor(R.color.main_cirle_3)};

        for (int i=0;i<data.size();i++){
            int payWay = data.get(i).getPayWay();
            int recordNumber = data.get(i).getRecordNumber();
            String recordMoney = data.get(i).getRecordMoney();

            if (payWay==1){
                int  teamPeopleNumber = data.get(i).getTeamPeopleNumber();
                tv_pont_1.setText(String.format("%s", recordMoney));
                circle_1.setGradientColors(case_1);
                // A team size of 0 gets a maximum of 100 and a value of 0, so the gauge never has
                // a zero maximum. Otherwise, for example, 5 records out of 20 people give 5 of 20.
                if (teamPeopleNumber==0){
                    circle_1.setMaxValue(100);
                    circle_1.setValue(0);
                }else {
                    circle_1.setMaxValue(teamPeopleNumber);
                    circle_1.setValue(recordNumber);
                }
                tv_pnum_1.setText(String.format("%s", recordNumber));
            }else if (payWay==2){
                int  teamPeopleNumber = data.get(i).getTeamPeopleNumber();
                tv_pont_2.setText(String.format("%s", recordMoney));
                circle_2.setGradientColors(case_3);
                if (teamPeopleNumber==0){
                    circle_2.setMaxValue(100);
                    circle_2.setValue(0);
                }else {
                    circle_2.setMaxValue(teamPeopleNumber);
                    circle_2.setValue(recordNumber);
                }
                tv_pnum_2.setText(String.format("%s", recordNumber));
            }
            else  if (payWay ==3){
                int  teamPeopleNumber = data.get(i).getTeamPeopleNumber();
                tv_pont_3.setText(String.format("%s", recordMoney));
                circle_3.setGradientColors(case_2);
                if (teamPeopleNumber==0){
                    circle_3.setMaxValue(100);
                    circle_3.setValue(0);
                }else {
                    circle_3.setValue(recordNumber);
                    circle_3.setMaxValue(teamPeopleNumber);
                }
                tv_pnum_3.setText(String.format("%s", recordNumber));
            }
        }
    }


    /**
     * Reissues only the first of the four requests, and it does nothing while teamId is empty.
     */
    public void refreshData() {
        if(TextUtils.isEmpty(teamId)){
            return;
        }
        presenter.showMessage(teamId);
    }

    /**
     * A null team id returns before anything changes. An empty id is stored and still sent to all
     * four requests, unlike onActivityCreated.
     */
    public void updateSiteName(String title,String subtitle,String teamId){
        if (teamId== null){
            return;
        }
        this.teamId = teamId;
        // With no title, the app name is shown as the title. The subtitle is replaced by the
        // no-team text only when the team id is also empty.
        if (TextUtils.isEmpty(title)){
            tv_site_name1.setText(getResources().getString(R.string.app_name));
            if (TextUtils.isEmpty(teamId)){
                tv_site_name.setText(getResources().getString(R.string.home_nocreateteam));
            }else {
                tv_site_name.setText(subtitle);
            }
        }else {
            tv_site_name1.setText(title);
            tv_site_name.setText(subtitle);
        }
        presenter.showMessage(this.teamId);
        presenter.showHomeStatus(this.teamId,null,false);
        presenter.showHomeStatusDetail(this.teamId,null,false);
        presenter.showHomeError(this.teamId);
    }

    /**
     * Maps each refresh action to one request, so another screen can reload one section without
     * reloading the whole dashboard.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // This path and the last two use the current teamId as it is. Only the staff action
            // can replace it, and only with a non-empty extra.
            if(intent.getAction().equals("android.com.HomeFragment.refresh")){
                presenter.showMessage(teamId);
            }
            else if(intent.getAction().equals("android.com.HomePersoinTwoFragment.refresh")){
                //刷新用人
                if (!TextUtils.isEmpty(intent.getStringExtra("teamId"))){
                    teamId = intent.getStringExtra("teamId");
                }
                presenter.showHomeStatusDetail(teamId,null,false);
            }else if(intent.getAction().equals("android.com.HomeAttendaceTwoFragment.refresh")){
                // 刷新考勤
                presenter.showHomeStatus(teamId,null,false);
            }else if(intent.getAction().equals("android.com.HomePointTwoFragment.refresh")){
                //刷新计件
                presenter.showHomeError(teamId);
            }

        }
    };
    /**
     * Registers the receiver for the four refresh actions at the highest priority through
     * ReceiverUtils. onDestroy undoes this, so the two must stay paired.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.com.HomeFragment.refresh");
        filter.addAction("android.com.HomePersoinTwoFragment.refresh");
        filter.addAction("android.com.HomeAttendaceTwoFragment.refresh");
        filter.addAction("android.com.HomePointTwoFragment.refresh");
        filter.setPriority(Integer.MAX_VALUE);
        ReceiverUtils.registerNotExported(getActivity(), refreshReceiver, filter);
    }

    /**
     * Unregisters the receiver registered in onCreate, using the same activity.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
/**
 * Turns the attendance rows into bar entries, pads them so the x axis shows at least days 1 to 10,
 * and fills chart1. A null model or empty list gives an empty chart. Each x and y is parsed with
 * Float.parseFloat, so a non-numeric string throws NumberFormatException out of this method.
 */
private void updateAttendChart(HomeAttendTwoModel model) {
    List<HomeAttendTwoModel.DataBean> dataList = new ArrayList<>();
    ArrayList<BarEntry> values = new ArrayList<>();
    if (model!=null){
        if (model.getData() != null) {
            dataList = model.getData();
        }
        values.clear();
        for (int i = 0; i < dataList.size(); i++) {
            float y = Float.parseFloat(dataList.get(i).getY());
            float x = Float.parseFloat(dataList.get(i).getX());
            values.add(new BarEntry(x, y));
        }
    }

    YAxis left = chart1.getAxisLeft();
    if (dataList.size()>0){
        int maxcounts = 0;//y坐标
        int maxdaycount = 0;//x坐标
        //查找用量最大值
        for (BarEntry entry : values) {
            //值取整
            int count = (int) entry.getY();
            // Both maxima truncate toward zero, so y 2.9 counts as 2.
            if (maxcounts < count) {
                maxcounts = count;
            }
        }
        for (BarEntry entry : values) {
            //值取整
            int count = (int) entry.getX();
            if (maxdaycount < count) {
                maxdaycount = count;
            }
        }
        // Sets four labels first, and the branch below replaces this only for small maxima.
        left.setLabelCount(4);
        // Integer division makes this true only for maxcounts 0 to 3 (e.g. 3/4 == 0). Larger
        // maxima keep only the left.setLabelCount(4) setting.
        if (maxcounts/4<1){
            left.setLabelCount(maxcounts, true);
        }
        // Starts at 5, so only an x below 5 lowers it. A smallest x of 8 leaves it at 5, which
        // still triggers the padding at 1.
        int viewLimit = 5;
        for (BarEntry entry : values) {
            //值取整
            int count = (int) entry.getX();
            if (count < viewLimit) {
                viewLimit = count;
            }
        }
        // A zero bar at 1 is added when nothing starts at 1. For readings 3..7, viewLimit is 3 and
        // BarEntry(1, 0) is put first, keeping the entries sorted by x.
        if (viewLimit>1){
            values.add(0, new BarEntry(1, 0));
        }

        // Pads the right edge when the latest day is before 10. Readings for days 3 to 7 end up as
        // entries at 1, 3–7 and 10.
        if (maxdaycount<10){
            values.add(new BarEntry(10, 0));
        }
    }
    // After the first call the existing data set is reused and only its values are replaced.
    // Otherwise a styled data set is built once.
    if (chart1.getData() != null && chart1.getData().getDataSetCount() > 0) {
        ((BarDataSet)chart1.getData().getDataSetByIndex(0)).setValues(values);
        chart1.getData().notifyDataChanged();
        chart1.notifyDataSetChanged();
    } else {
        BarDataSet set = new BarDataSet(values, "");
        set.e(Color.parseColor("#ffffff"));
        set.setDrawIcons(false);

        // Both colors are resource colors forming a single gradient for every bar.
        int startColor = ContextCompat.getColor(getActivity(),R.color.colorPrimary1);
        int endColor = ContextCompat.getColor(getActivity(),R.color.colorPrimary_start);

        List<GradientColor> gradientColors = new ArrayList<>();
        gradientColors.add(new GradientColor(startColor, endColor));
        set.setGradientColors(gradientColors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);
        // Bars are 0.9 x-units wide, which leaves a gap between days one unit apart.
        data.setBarWidth(0.9f);
        chart1.setData(data);
        chart1.notifyDataSetChanged();
        chart1.invalidate();
    }

}
    /**
     * Configures chart2 like chart1, but with x granularity 0, a forced count of four left-axis
     * labels and a left-axis formatter. Touch, zoom and drag are turned off, and a marker shows
     * the tapped bar.
     */
    public void setupChart2() {
        chart2.setDrawBarShadow(false);
        // 柱状图值是否在顶部
        chart2.setDrawValueAboveBar(true);
        // 模式名
        chart2.getDescription().setEnabled(false);
        // 没有数据时的文字
        chart2.setNoDataText("");
        // 最大绘制的值个数
        chart2.setMaxVisibleValueCount(60);
        // 缩放
        chart2.setScaleEnabled(false);
        //拖动
        chart2.setDragYEnabled(false);
        //双击缩放
        chart2.setDoubleTapToZoomEnabled(false);
        // 拖动
        chart2.setDragEnabled(false);
        // 缩放
        chart2.setPinchZoom(false);
        // 背景线
        chart2.setDrawGridBackground(false);
        XAxis xAxis = chart2.getXAxis();
        //坐标放置位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 0 places no minimum spacing between x labels, unlike the granularity of
        // 1 on chart1.
        xAxis.setGranularity(0f);
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#A6A7AB"));//A6A7AB
        ValueFormatter xAxisTagFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value, so 3.7 is shown as "3".
                int index = ((int) value);
                String day = index+"";
                return day;
            }
        };
        xAxis.setValueFormatter(xAxisTagFormatter);
        YAxis leftAxis = chart2.getAxisLeft();
        leftAxis.setLabelCount(4, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(Color.parseColor("#A6A7AB"));

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Logs each left-axis label value at error level, then shows it truncated to an
                // integer.
                Log.e("value", value+"");
                return (int) value+"";
            }
        });
        YAxis rightAxis = chart2.getAxisRight();
        rightAxis.setEnabled(false);
        chart2.getLegend().setEnabled(false);
        // Shares the axis formatter so that the marker shows the same day numbers as the x axis.
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisTagFormatter,"日","人","intTag");
        mv.setChartView(chart2); // For bounds control
        chart2.setMarker(mv); // Set the marker to the chart

    }
    /**
     * Sets up chart1 the same way as chart2, but with x granularity 1 and left-axis labels not
     * forced. The right axis is disabled even though its settings are still made.
     */
    public void  setupChart1(){
        chart1.setDrawBarShadow(false);
        // 柱状图值是否在顶部
        chart1.setDrawValueAboveBar(true);
        // 模式名
        chart1.getDescription().setEnabled(false);
        // 没有数据时的文字
        chart1.setNoDataText("");
        // 最大绘制的值个数
        chart1.setMaxVisibleValueCount(60);
        // 缩放
        chart1.setScaleEnabled(false);
        //拖动
        chart1.setDragYEnabled(false);
        //双击缩放
        chart1.setDoubleTapToZoomEnabled(false);
        // 拖动
        chart1.setDragEnabled(false);
        // 缩放
        chart1.setPinchZoom(false);
        // 背景线
        chart1.setDrawGridBackground(false);
        XAxis xAxis = chart1.getXAxis();
        //坐标放置位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#A6A7AB"));//A6A7AB
        ValueFormatter xValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = ((int) value);
                String dataString = index+"";
                return dataString;
            }
        };
        xAxis.setValueFormatter(xValueFormatter);
        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setLabelCount(4, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(Color.parseColor("#A6A7AB"));//A6A7AB
        YAxis rightAxis = chart1.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        chart1.getLegend().setEnabled(false);

        XYMarkerView mv = new XYMarkerView(getActivity(), xValueFormatter,"日","人","intTag");
        mv.setChartView(chart1); // For bounds control
        chart1.setMarker(mv); // Set the marker to the chart
    }
    /**
     * Builds chart2's entries the same way updateAttendChart builds chart1's, with the same
     * padding at x 1 and 10, truncated maxima, small-maximum label count and NumberFormatException
     * on non-numeric strings.
     */
    private void updatePersonChart(HomePersoinTwoModel model) {
        ArrayList<BarEntry> values = new ArrayList<>();
        List<HomePersoinTwoModel.DataBean> dataList = new ArrayList<>();
        if (model!=null){
            if (model.getData() != null) {
                dataList =  model.getData();
            }
            values.clear();
            for (int i = 0; i < dataList.size(); i++) {
                float y = Float.parseFloat(dataList.get(i).getY());
                float x = Float.parseFloat(dataList.get(i).getX());
                values.add(new BarEntry(x, y));
            }
        }
        YAxis left = chart2.getAxisLeft();
        if (dataList.size()>0){
            int maxcounts = 0;//y坐标
            int maxdaycount = 0;//x坐标
            //查找用量最大值
            for (BarEntry entry : values) {
                //值取整
                int count = (int) entry.getY();
                if (maxcounts < count) {
                maxcounts = count;
                }
            }
            for (BarEntry entry : values) {
                //值取整
                int count = (int) entry.getX();
                if (maxdaycount < count) {
                maxdaycount = count;
                }
            }
            left.setLabelCount(4);
            if (maxcounts/4<1){
                left.setLabelCount(maxcounts, true);
            }
            int viewLimit = 5;
            for (BarEntry entry : values) {
                //值取整
                int count = (int) entry.getX();
                if (count < viewLimit) {
                    viewLimit = count;
                }
            }
            // Adds a zero bar at day 1 unless a reading already starts at 1 or below, and keeps
            // the entries in x order.
            if (viewLimit>1){
                values.add(0, new BarEntry(1, 0));
            }

            if (maxdaycount<10){
                values.add(new BarEntry(10, 0));
            }
        }

        if (chart2.getData() != null && chart2.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart2.getData().getDataSetByIndex(0)).setValues(values);
            chart2.getData().notifyDataChanged();
            chart2.notifyDataSetChanged();
        } else {
            // The data set label is never displayed, because setupChart2 disables the legend.
            BarDataSet set = new BarDataSet(values,
                    "The year 2017");
            set.setDrawIcons(false);
            int startColor = ContextCompat.getColor(getActivity(),R.color.colorPrimary1);
            int endColor = ContextCompat.getColor(getActivity(),R.color.colorPrimary_start);

            List<GradientColor> gradientColors = new ArrayList<> ();
            gradientColors.add(new GradientColor(startColor, endColor));
            set.setGradientColors(gradientColors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setDrawValues(false);
            chart2.setData(data);
            chart2.notifyDataSetChanged();
            chart2.invalidate();
        }

    }

    /**
     * Single callback fired by onViewClicked when the toolbar is clicked.
     */
    public interface ToolbarClickListener{
        void onToolbarClick();
    }
}
