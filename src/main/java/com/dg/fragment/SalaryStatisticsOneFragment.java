/*
 * Shows one team's wage statistics for a query date: a header with the total wage cost, a pay-way
 * filter and a bar chart, above a list of wage records. Every load goes through the presenter's
 * filterWageStatistics with the current teamId, payWay and queryDate. Results come back in
 * showWageStatistics or showError, and both stop the pull-to-refresh indicator. The presenter
 * field is filled only through onResult, and the header views, adapter and filter popup are
 * created in initData, so the listeners and loads depend on both having happened.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dg.R;
import com.dg.activity.BaoDetailActivity;
import com.dg.activity.MonthLookDetailActivity;
import com.dg.activity.PointDetailActivity;
import com.dg.adapter.WageStatisticsAdapter;
import com.dg.base.BaseStatusBarFragment;
import com.dg.contract.WageStatistics;
import com.dg.entiy.WageStatisticsModel;
import com.dg.presenter.WageStatisticsPresenter;
import com.dg.view.FilterPopup;
import com.dg.view.XYMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SalaryStatisticsOneFragment extends BaseStatusBarFragment implements WageStatistics.WageStatisticsView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    WageStatistics.WageStatisticsPresenter presenter;
    WageStatisticsAdapter adapter;

    TextView totalText;
    TextView filterText;
    ImageView filterIcon;
    BarChart chart;

    /**
     * Pay-way code sent with every load. It starts at "-1" and changes only through the filter
     * popup, which offers -1, 1, 2 and 3.
     */
    String payWay="-1";
    String teamId;
    String queryDate;

    /**
     * Packs teamId and queryDate into the fragment arguments, where b reads them back. A fragment
     * built without this factory has no arguments, so getArguments() in b would return null.
     */
    public static SalaryStatisticsOneFragment newInstance(String teamId,String queryDate){
        Bundle args=new Bundle();
        args.putString("teamId",teamId);
        args.putString("queryDate",queryDate);
        SalaryStatisticsOneFragment fragment=new SalaryStatisticsOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_salarystatisone;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Restores the values given to newInstance and starts the first load. The presenter must
        // already have been supplied through onResult, or this call throws NullPointerException.
        teamId=getArguments().getString("teamId");
        queryDate=getArguments().getString("queryDate");
        presenter.filterWageStatistics(teamId,payWay,queryDate,true);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        filterText.setOnClickListener(this::onFilterTextClick);
        filterIcon.setOnClickListener(this::onFilterIconClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions are shifted down by one to skip the header view added to the list in
                // initData, so position 1 maps to data index 0.
                WageStatisticsModel.DataBean.ListBean model= (WageStatisticsModel.DataBean.ListBean) adapter.getData().get(position-1);
                // Only pay ways "1", "2" and "3" open a detail screen, each a different activity
                // given the record's salaryId. Any other value makes the click do nothing.
                if("1".equals(model.getPayWay())){
                    Intent intent=new Intent(getActivity(), PointDetailActivity.class);
                    intent.putExtra("salaryId",model.getSalaryId());
                    startActivity(intent);
                }else if( "2".equals(model.getPayWay())){
                    Intent intent=new Intent(getActivity(), BaoDetailActivity.class);
                    intent.putExtra("salaryId",model.getSalaryId());
                    startActivity(intent);
                }else if("3".equals(model.getPayWay())){
                    Intent intent=new Intent(getActivity(), MonthLookDetailActivity.class);
                    intent.putExtra("salaryId",model.getSalaryId());
                    startActivity(intent);
                }
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }
    /**
     * The selection listener is registered each time the popup opens, so the handler set here
     * receives the chosen code.
     */
    private void onFilterTextClick(View view){
        filterPopup.show(R.id.iv_sx);
        filterPopup.setOnSelectedListener(this::applyPayWayFilter);
    }
    /**
     * Stores the chosen code, sets the header label for the four known codes and reloads. An
     * unrecognised code is still stored and sent, but the label keeps its previous text.
     */
    private void applyPayWayFilter(FilterPopup.FilterListener listener,String payWay){
        this.payWay=payWay;
        if("-1".equals(this.payWay)){
            filterText.setText("点工、包工");
        }else if("1".equals(this.payWay)){
            filterText.setText("点工");
        }else if("2".equals(this.payWay)){
            filterText.setText("包工");
        }else if("3".equals(this.payWay)){
            filterText.setText("月薪");
        }
        presenter.filterWageStatistics(teamId,this.payWay,queryDate,true);
    }
    /**
     * Does the same as tapping the label text: both call show with the filter icon's id.
     */
    private void onFilterIconClick(View view){
        filterPopup.show(R.id.iv_sx);
        filterPopup.setOnSelectedListener(this::applyPayWayFilterByType);
    }
    /**
     * Uses the same code-to-label mapping as applyPayWayFilter, then requests a reload with the
     * new code.
     */
    private void applyPayWayFilterByType(FilterPopup.FilterListener listener,String type){
        this.payWay=type;
        if("-1".equals(this.payWay)){
            filterText.setText("点工、包工");
        }else if("1".equals(type)){
            filterText.setText("点工");
        }else if("2".equals(type)){
            filterText.setText("包工");
        }else if("3".equals(type)){
            filterText.setText("月薪");
        }
        presenter.filterWageStatistics(teamId,this.payWay,queryDate,true);
    }
    /**
     * Pull-to-refresh reloads with the current filter and date, passing false where the other load
     * paths pass true.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout){
        presenter.filterWageStatistics(teamId,payWay,queryDate,false);
    }



    @Override
    protected void initData() {
        super.initData();
        // The presenter object is not kept here; the presenter field is assigned only when
        // onResult is called with it.
        new WageStatisticsPresenter(this);
        // The adapter starts with no data, and showWageStatistics fills it through setList.
        adapter=new WageStatisticsAdapter(R.layout.item_salarypay,null,getActivity());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The header holding the total, filter controls and chart is inflated with the list as
        // parent but not attached, then added as the list's header. This is why item positions are
        // offset by one.
        View headerView= LayoutInflater.from(getActivity()).inflate(R.layout.layout_salarystatistics,recyclerView,false);
        totalText=headerView.findViewById(R.id.tv_total);
        filterIcon=headerView.findViewById(R.id.iv_sx);
        filterText=headerView.findViewById(R.id.tv_sx);
        chart=headerView.findViewById(R.id.chart1);
        recyclerView.addHeaderView(headerView);
        // Zooming, dragging and scaling are all turned off, so the chart always shows its full x
        // range.
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setScaleEnabled(false);
        chart.setDragYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);

        XAxis xAxis=chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(10);
        xAxis.setDrawAxisLine(false);
        // Axis labels are whole numbers. 3.0 is shown as "3", and a fractional 3.7 would be
        // truncated to "3". Granularity 1 keeps the labels at whole steps.
        ValueFormatter formatter=new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return (int) value+"";
            }
        };
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis=chart.getAxisLeft();
        leftAxis.setLabelCount(8,false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars always start from zero, and setSpaceTop leaves 15 percent headroom above the
        // tallest bar.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis=chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8,false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l=chart.getLegend();
        l.setEnabled(false);

        // The marker reuses the x formatter, so the tapped bar's x value appears as a whole
        // number.
        XYMarkerView mv=new XYMarkerView(getActivity(),formatter,"日","元","doubleTag");
        mv.setChartView(chart);
        chart.setMarker(mv);

        // These codes match the ones applyPayWayFilter maps to labels and the ones sent to the
        // presenter.
        String[] payWays={"-1","1","2","3"};
        filterPopup=new FilterPopup(getActivity(),payWays);
    }

    FilterPopup  filterPopup;
    /**
     * Stores the date even before a presenter exists, but reloads only once onResult has supplied
     * one.
     */
    public void setQueryDate(String queryDate){
        this.queryDate=queryDate;
        if(presenter==null){
            return;
        }
        presenter.filterWageStatistics(teamId,payWay,queryDate,true);
    }
    @Override
    public void showError(String msg) {
        // The view binding's unbind sets refreshLayout to null, so an error arriving after the
        // views are gone is dropped instead of crashing.
        if(refreshLayout==null){
            return;
        }
        refreshLayout.finishRefresh();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWageStatistics(WageStatisticsModel model) {
        // The refresh indicator is stopped on success just as on error.
        if(refreshLayout!=null){
            refreshLayout.finishRefresh();
        }
        WageStatisticsModel.DataBean dataBean=model.getData();
        totalText.setText("累计工资成本:"+dataBean.getTotalSalary());
        // When there is nothing to chart, the list gets the empty view. The chart is still redrawn
        // and the list still replaced.
        if(dataBean.getShapeList().size()>0){

        }else{
            adapter.setEmptyView(R.layout.status_empty_view);
        }
        drawBarChart(dataBean.getShapeList());
        adapter.setList(dataBean.getList());
    }

    @Override
    public void showWageDetail(WageStatisticsModel model) {

    }

    @Override
    public void onResult(WageStatistics.WageStatisticsPresenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Converts each shape point's string x and y into a bar entry and pads the series with
     * zero-height bars. It then either updates the chart's existing data set in place or builds a
     * new one on the first call. A non-numeric x or y makes Float.parseFloat throw.
     */
    private void drawBarChart(List<WageStatisticsModel.DataBean.ShapeListBean> values){
        ArrayList<BarEntry> yVals=new ArrayList<BarEntry>();
        for(int i=0;i<values.size();i++){
            float val=Float.parseFloat(values.get(i).getY());
            float xVal=Float.parseFloat(values.get(i).getX());
            yVals.add(new BarEntry(xVal,val));
        }
        YAxis leftAxis=chart.getAxisLeft();
        if(values.size()>0){
            // minX starts at 5, so it ends as the smaller of 5 and the lowest x. Because 5 is
            // above 1, a zero bar at x 1 is added whenever no point lies at x 1 or below.
            int minX=5;
            int maxY=0;
            for(BarEntry barEntry:yVals){
                int val=(int)barEntry.getY();
                if(maxY<val){
                    maxY=val;
                }
            }
            int maxX=0;
            for(BarEntry barEntry:yVals){
                int val=(int) barEntry.getX();
                if(maxX<val){
                    maxX=val;
                }
            }
            // Uses four y labels by default. When the largest value is below 4 (integer division
            // gives 0), the count is forced to maxY itself: maxY 3 gives exactly three labels.
            leftAxis.setLabelCount(4);
            if(maxY/4<1){
                leftAxis.setLabelCount(maxY, true);
            }
            for(BarEntry barEntry:yVals){
                int val=(int) barEntry.getX();
                if(val<minX){
                    minX=val;
                }
            }
            // Empty bars keep the x axis reaching from 1 to at least 10
            if(minX>1){
                yVals.add(0,new BarEntry(1f,0f));
            }
            if(maxX<10){
                BarEntry barEntry=new BarEntry(10f,0f);
                yVals.add(barEntry);
            }
        }
        // After the first draw the chart already holds one data set. Later calls only swap its
        // values and notify the data and chart to recalculate, which keeps the styling applied in
        // the else branch.
        if(chart.getData()!=null && ((BarData)chart.getData()).getDataSetCount()>0){
            BarDataSet set1=(BarDataSet)((BarData)chart.getData()).getDataSetByIndex(0);
            set1.setValues(yVals);
            ((BarData)chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }else{
            // On the first draw, the set's label never appears because the legend is disabled, and
            // values are not printed on the bars.
            BarDataSet set1=new BarDataSet(yVals,"The year 2017");
            set1.setDrawValues(false);
            set1.setDrawIcons(false);
            set1.setGradientColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark),ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright));
            int startColor=ContextCompat.getColor(getActivity(), R.color.colorPrimary1);
            int endColor=ContextCompat.getColor(getActivity(), R.color.colorPrimary_start);
            List<GradientColor> gradients=new ArrayList<GradientColor>();
            gradients.add(new GradientColor(startColor,endColor));
            set1.setGradientColors(gradients);
            ArrayList<IBarDataSet> dataSets=new ArrayList<>();
            dataSets.add(set1);
            BarData data=new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 x units leaves a small gap between neighbouring whole-number x
            // positions.
            data.setBarWidth(0.9f);
            chart.setData(data);
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }
}
